/*
 * Gives a SplashViewModel its local storage manager by writing the view model's field with a value
 * from one stored provider.
 */
package ru.landalix.android.presentation.ui.fragment.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.landalix.android.data.LocalDataStorageManager;

public final class SplashViewModel_MembersInjector implements MembersInjector<SplashViewModel> {
  private final Provider<LocalDataStorageManager> storeManagerProvider;

  public SplashViewModel_MembersInjector(
      Provider<LocalDataStorageManager> storeManagerProvider) {
    this.storeManagerProvider = storeManagerProvider;
  }

  public static MembersInjector<SplashViewModel> create(
      Provider<LocalDataStorageManager> storeManagerProvider) {
    return new SplashViewModel_MembersInjector(storeManagerProvider);
  }

  @Override
  public void injectMembers(SplashViewModel instance) {
    // The provider is consulted anew each time this runs.
    injectStoreManager(instance, storeManagerProvider.get());
  }

  public static void injectStoreManager(SplashViewModel instance,
      LocalDataStorageManager storeManager) {
    // Direct assignment, which requires storeManager to be reachable from this package.
    instance.storeManager = storeManager;
  }
}
