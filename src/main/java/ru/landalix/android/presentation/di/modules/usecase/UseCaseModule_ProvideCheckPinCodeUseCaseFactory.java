/*
 * Creates CheckPinCodeUseCase objects from UseCaseModule, feeding in a RemoteCatalogRepository
 * that is obtained from repositoryProvider at the moment get() runs.
 */
package ru.landalix.android.presentation.di.modules.usecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.landalix.android.domain.repositories.remote.RemoteCatalogRepository;
import ru.landalix.android.domain.usecases.CheckPinCodeUseCase;

public final class UseCaseModule_ProvideCheckPinCodeUseCaseFactory implements Factory<CheckPinCodeUseCase> {
  private final UseCaseModule module;

  private final Provider<RemoteCatalogRepository> repositoryProvider;

  /**
   * Only stores its arguments. Neither the module nor the provider is called until get(), so
   * constructing the factory triggers no work.
   */
  public UseCaseModule_ProvideCheckPinCodeUseCaseFactory(UseCaseModule module,
      Provider<RemoteCatalogRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckPinCodeUseCase get() {
    return provideCheckPinCodeUseCase(module, repositoryProvider.get());
  }

  public static UseCaseModule_ProvideCheckPinCodeUseCaseFactory create(UseCaseModule module,
      Provider<RemoteCatalogRepository> repositoryProvider) {
    return new UseCaseModule_ProvideCheckPinCodeUseCaseFactory(module, repositoryProvider);
  }

  public static CheckPinCodeUseCase provideCheckPinCodeUseCase(UseCaseModule instance,
      RemoteCatalogRepository repository) {
    // Unlike get(), this takes the repository directly, which lets a caller that already holds one
    // skip the provider. A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckPinCodeUseCase(repository));
  }
}
