/*
 * Sets SellViewModel's storage manager and token refresh use case by direct field assignment,
 * taking each from its Provider on every injectMembers call. The static inject methods let other
 * code set one field with a value it already holds.
 */
package ru.landalix.android.presentation.ui.viewmodel.favorite;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.landalix.android.data.LocalDataStorageManager;
import ru.landalix.android.domain.usecases.RefreshAccessTokenUseCase;

/**
 * Injects the store and the token refresh into SellViewModel fields.
 */
public final class SellViewModel_MembersInjector implements MembersInjector<SellViewModel> {
  private final Provider<LocalDataStorageManager> storeManagerProvider;

  private final Provider<RefreshAccessTokenUseCase> refreshAccessTokenUseCaseProvider;

  /**
   * Both providers are stored, not called, so nothing is fetched until injectMembers runs.
   */
  public SellViewModel_MembersInjector(Provider<LocalDataStorageManager> storeManagerProvider,
      Provider<RefreshAccessTokenUseCase> refreshAccessTokenUseCaseProvider) {
    this.storeManagerProvider = storeManagerProvider;
    this.refreshAccessTokenUseCaseProvider = refreshAccessTokenUseCaseProvider;
  }

  public static MembersInjector<SellViewModel> create(
      Provider<LocalDataStorageManager> storeManagerProvider,
      Provider<RefreshAccessTokenUseCase> refreshAccessTokenUseCaseProvider) {
    return new SellViewModel_MembersInjector(storeManagerProvider, refreshAccessTokenUseCaseProvider);
  }

  @Override
  public void injectMembers(SellViewModel instance) {
    // The store is fetched and set before the token refresh; if a get() throws, fields already set
    // stay set and later ones are left as they were.
    injectStoreManager(instance, storeManagerProvider.get());
    injectRefreshAccessTokenUseCase(instance, refreshAccessTokenUseCaseProvider.get());
  }

  public static void injectStoreManager(SellViewModel instance,
      LocalDataStorageManager storeManager) {
    instance.storeManager = storeManager;
  }

  public static void injectRefreshAccessTokenUseCase(SellViewModel instance,
      RefreshAccessTokenUseCase refreshAccessTokenUseCase) {
    instance.refreshAccessTokenUseCase = refreshAccessTokenUseCase;
  }
}
