/*
 * Gives a SellPhoneRootBottomDialogFragment its local storage manager by assigning the fragment's
 * field with a value taken from one stored provider.
 */
package ru.landalix.android.presentation.ui.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.landalix.android.data.LocalDataStorageManager;

public final class SellPhoneRootBottomDialogFragment_MembersInjector implements MembersInjector<SellPhoneRootBottomDialogFragment> {
  private final Provider<LocalDataStorageManager> storeManagerProvider;

  public SellPhoneRootBottomDialogFragment_MembersInjector(
      Provider<LocalDataStorageManager> storeManagerProvider) {
    this.storeManagerProvider = storeManagerProvider;
  }

  public static MembersInjector<SellPhoneRootBottomDialogFragment> create(
      Provider<LocalDataStorageManager> storeManagerProvider) {
    return new SellPhoneRootBottomDialogFragment_MembersInjector(storeManagerProvider);
  }

  @Override
  public void injectMembers(SellPhoneRootBottomDialogFragment instance) {
    // The provider is asked on every call, so injecting the same fragment twice may replace its
    // manager, depending on how the binding is scoped.
    injectStoreManager(instance, storeManagerProvider.get());
  }

  public static void injectStoreManager(SellPhoneRootBottomDialogFragment instance,
      LocalDataStorageManager storeManager) {
    // A direct field write, which only works while storeManager is visible from this package.
    instance.storeManager = storeManager;
  }
}
