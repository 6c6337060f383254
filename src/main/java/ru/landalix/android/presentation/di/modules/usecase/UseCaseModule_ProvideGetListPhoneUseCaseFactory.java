/*
 * Wraps UseCaseModule.provideGetListPhoneUseCase as a Factory for GetListPhoneUseCase, supplying
 * the RemoteCatalogRepository from repositoryProvider each time an instance is requested.
 */
package ru.landalix.android.presentation.di.modules.usecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.landalix.android.domain.repositories.remote.RemoteCatalogRepository;
import ru.landalix.android.domain.usecases.GetListPhoneUseCase;

public final class UseCaseModule_ProvideGetListPhoneUseCaseFactory implements Factory<GetListPhoneUseCase> {
  private final UseCaseModule module;

  private final Provider<RemoteCatalogRepository> repositoryProvider;

  public UseCaseModule_ProvideGetListPhoneUseCaseFactory(UseCaseModule module,
      Provider<RemoteCatalogRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetListPhoneUseCase get() {
    // Repeated calls repeat both the provider lookup and the module call, because this class keeps
    // no instance between them.
    return provideGetListPhoneUseCase(module, repositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetListPhoneUseCaseFactory create(UseCaseModule module,
      Provider<RemoteCatalogRepository> repositoryProvider) {
    // Convenience wrapper around the constructor, used to wire the factory. It accepts the same
    // two arguments and checks neither.
    return new UseCaseModule_ProvideGetListPhoneUseCaseFactory(module, repositoryProvider);
  }

  public static GetListPhoneUseCase provideGetListPhoneUseCase(UseCaseModule instance,
      RemoteCatalogRepository catalogRepository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetListPhoneUseCase(catalogRepository));
  }
}
