/*
 * Supplies MergeCartUseCase through the module method provideMergeCaUseCase, feeding it a
 * RemoteCatalogRepository drawn from a provider each time get() is called.
 */
package ru.landalix.android.presentation.di.modules.usecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.landalix.android.domain.repositories.remote.RemoteCatalogRepository;
import ru.landalix.android.domain.usecases.MergeCartUseCase;

/**
 * Implements Factory so a dependency graph can request MergeCartUseCase without knowing how the
 * module builds it.
 */
public final class UseCaseModule_ProvideMergeCaUseCaseFactory implements Factory<MergeCartUseCase> {
  private final UseCaseModule module;

  private final Provider<RemoteCatalogRepository> repositoryProvider;

  public UseCaseModule_ProvideMergeCaUseCaseFactory(UseCaseModule module,
      Provider<RemoteCatalogRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MergeCartUseCase get() {
    return provideMergeCaUseCase(module, repositoryProvider.get());
  }

  public static UseCaseModule_ProvideMergeCaUseCaseFactory create(UseCaseModule module,
      Provider<RemoteCatalogRepository> repositoryProvider) {
    return new UseCaseModule_ProvideMergeCaUseCaseFactory(module, repositoryProvider);
  }

  public static MergeCartUseCase provideMergeCaUseCase(UseCaseModule instance,
      RemoteCatalogRepository repository) {
    // Delegates construction entirely to the module; a null return is turned into a
    // NullPointerException by checkNotNullFromProvides, so no null MergeCartUseCase leaves this
    // method.
    return Preconditions.checkNotNullFromProvides(instance.provideMergeCaUseCase(repository));
  }
}
