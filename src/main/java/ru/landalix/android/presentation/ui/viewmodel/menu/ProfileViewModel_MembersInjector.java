/*
 * Sets ProfileViewModel's report use case, storage manager and token refresh use case by direct
 * field assignment, each taken from its Provider once per injectMembers call. The static inject
 * methods accept a ready value for a single field, so other code can fill one field without going
 * through the Providers.
 */
package ru.landalix.android.presentation.ui.viewmodel.menu;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.landalix.android.data.LocalDataStorageManager;
import ru.landalix.android.domain.usecases.GetReportUseCase;
import ru.landalix.android.domain.usecases.RefreshAccessTokenUseCase;

/**
 * Injects the report use case, the store and the token refresh into ProfileViewModel fields.
 */
public final class ProfileViewModel_MembersInjector implements MembersInjector<ProfileViewModel> {
  private final Provider<GetReportUseCase> getReportUseCaseProvider;

  private final Provider<LocalDataStorageManager> storeManagerProvider;

  private final Provider<RefreshAccessTokenUseCase> refreshAccessTokenUseCaseProvider;

  /**
   * The providers are only stored here; none is asked for a value before injectMembers.
   */
  public ProfileViewModel_MembersInjector(Provider<GetReportUseCase> getReportUseCaseProvider,
      Provider<LocalDataStorageManager> storeManagerProvider,
      Provider<RefreshAccessTokenUseCase> refreshAccessTokenUseCaseProvider) {
    this.getReportUseCaseProvider = getReportUseCaseProvider;
    this.storeManagerProvider = storeManagerProvider;
    this.refreshAccessTokenUseCaseProvider = refreshAccessTokenUseCaseProvider;
  }

  public static MembersInjector<ProfileViewModel> create(
      Provider<GetReportUseCase> getReportUseCaseProvider,
      Provider<LocalDataStorageManager> storeManagerProvider,
      Provider<RefreshAccessTokenUseCase> refreshAccessTokenUseCaseProvider) {
    return new ProfileViewModel_MembersInjector(getReportUseCaseProvider, storeManagerProvider, refreshAccessTokenUseCaseProvider);
  }

  @Override
  public void injectMembers(ProfileViewModel instance) {
    // Report use case first, then storage manager, then token refresh. A get() that throws leaves
    // the later fields unassigned, and a second injectMembers call fetches and overwrites all
    // three again.
    injectGetReportUseCase(instance, getReportUseCaseProvider.get());
    injectStoreManager(instance, storeManagerProvider.get());
    injectRefreshAccessTokenUseCase(instance, refreshAccessTokenUseCaseProvider.get());
  }

  public static void injectGetReportUseCase(ProfileViewModel instance,
      GetReportUseCase getReportUseCase) {
    instance.getReportUseCase = getReportUseCase;
  }

  public static void injectStoreManager(ProfileViewModel instance,
      LocalDataStorageManager storeManager) {
    instance.storeManager = storeManager;
  }

  /**
   * Replaces whatever the field held, so calling it after injectMembers swaps in the given use
   * case.
   */
  public static void injectRefreshAccessTokenUseCase(ProfileViewModel instance,
      RefreshAccessTokenUseCase refreshAccessTokenUseCase) {
    instance.refreshAccessTokenUseCase = refreshAccessTokenUseCase;
  }
}
