/*
 * Produces GetReportUseCase objects: the constructor or create() stores the module and a
 * repository provider, and get() resolves the repository, then routes through
 * provideGetReportUseCase.
 */
package ru.landalix.android.presentation.di.modules.usecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.landalix.android.domain.repositories.remote.RemoteCatalogRepository;
import ru.landalix.android.domain.usecases.GetReportUseCase;

public final class UseCaseModule_ProvideGetReportUseCaseFactory implements Factory<GetReportUseCase> {
  private final UseCaseModule module;

  private final Provider<RemoteCatalogRepository> repositoryProvider;

  public UseCaseModule_ProvideGetReportUseCaseFactory(UseCaseModule module,
      Provider<RemoteCatalogRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetReportUseCase get() {
    return provideGetReportUseCase(module, repositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it adds no checks or caching.
   */
  public static UseCaseModule_ProvideGetReportUseCaseFactory create(UseCaseModule module,
      Provider<RemoteCatalogRepository> repositoryProvider) {
    return new UseCaseModule_ProvideGetReportUseCaseFactory(module, repositoryProvider);
  }

  public static GetReportUseCase provideGetReportUseCase(UseCaseModule instance,
      RemoteCatalogRepository repository) {
    // The module's method decides how the use case is built; the precondition only guards against
    // it returning null, which throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetReportUseCase(repository));
  }
}
