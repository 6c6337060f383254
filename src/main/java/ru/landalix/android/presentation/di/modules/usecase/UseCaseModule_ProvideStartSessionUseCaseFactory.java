/*
 * Supplies StartSessionUseCase by resolving a RemoteCatalogRepository from its provider at each
 * get() and passing it to the module's provideStartSessionUseCase, whose result must be non-null.
 */
package ru.landalix.android.presentation.di.modules.usecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.landalix.android.domain.repositories.remote.RemoteCatalogRepository;
import ru.landalix.android.domain.usecases.StartSessionUseCase;

public final class UseCaseModule_ProvideStartSessionUseCaseFactory implements Factory<StartSessionUseCase> {
  private final UseCaseModule module;

  /**
   * Resolved only in get(), which lets this factory be built before any repository exists.
   */
  private final Provider<RemoteCatalogRepository> repositoryProvider;

  public UseCaseModule_ProvideStartSessionUseCaseFactory(UseCaseModule module,
      Provider<RemoteCatalogRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StartSessionUseCase get() {
    // Each call repeats both the provider lookup and the module call; any exception from either
    // propagates to the caller.
    return provideStartSessionUseCase(module, repositoryProvider.get());
  }

  public static UseCaseModule_ProvideStartSessionUseCaseFactory create(UseCaseModule module,
      Provider<RemoteCatalogRepository> repositoryProvider) {
    return new UseCaseModule_ProvideStartSessionUseCaseFactory(module, repositoryProvider);
  }

  public static StartSessionUseCase provideStartSessionUseCase(UseCaseModule instance,
      RemoteCatalogRepository repository) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideStartSessionUseCase(repository));
  }
}
