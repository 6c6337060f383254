/*
 * Builds PutDeliveryNumberUseCase on demand: get() takes a RemoteCatalogRepository from the stored
 * provider and passes it, together with the stored module, to providePutDeliveryNumberUseCase,
 * which rejects a null result.
 */
package ru.landalix.android.presentation.di.modules.usecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.landalix.android.domain.repositories.remote.RemoteCatalogRepository;
import ru.landalix.android.domain.usecases.PutDeliveryNumberUseCase;

public final class UseCaseModule_ProvidePutDeliveryNumberUseCaseFactory implements Factory<PutDeliveryNumberUseCase> {
  private final UseCaseModule module;

  private final Provider<RemoteCatalogRepository> repositoryProvider;

  /**
   * Stores its arguments without calling them, so neither the module nor the provider is touched
   * until get().
   */
  public UseCaseModule_ProvidePutDeliveryNumberUseCaseFactory(UseCaseModule module,
      Provider<RemoteCatalogRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PutDeliveryNumberUseCase get() {
    return providePutDeliveryNumberUseCase(module, repositoryProvider.get());
  }

  public static UseCaseModule_ProvidePutDeliveryNumberUseCaseFactory create(UseCaseModule module,
      Provider<RemoteCatalogRepository> repositoryProvider) {
    return new UseCaseModule_ProvidePutDeliveryNumberUseCaseFactory(module, repositoryProvider);
  }

  public static PutDeliveryNumberUseCase providePutDeliveryNumberUseCase(UseCaseModule instance,
      RemoteCatalogRepository repository) {
    // Each call runs the module method anew; whether the result is a fresh object is up to the
    // module.
    return Preconditions.checkNotNullFromProvides(instance.providePutDeliveryNumberUseCase(repository));
  }
}
