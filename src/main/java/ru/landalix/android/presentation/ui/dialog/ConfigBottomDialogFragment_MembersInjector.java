/*
 * Supplies a ConfigBottomDialogFragment with its delivery-number use case and its local storage
 * manager by writing straight into the fragment's fields. The injectMembers path pulls one value
 * from each stored provider; the static inject methods take values the caller already holds.
 */
package ru.landalix.android.presentation.ui.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.landalix.android.data.LocalDataStorageManager;
import ru.landalix.android.domain.usecases.PutDeliveryNumberUseCase;

public final class ConfigBottomDialogFragment_MembersInjector implements MembersInjector<ConfigBottomDialogFragment> {
  private final Provider<PutDeliveryNumberUseCase> putDeliveryNumberUseCaseProvider;

  private final Provider<LocalDataStorageManager> storeManagerProvider;

  public ConfigBottomDialogFragment_MembersInjector(
      Provider<PutDeliveryNumberUseCase> putDeliveryNumberUseCaseProvider,
      Provider<LocalDataStorageManager> storeManagerProvider) {
    this.putDeliveryNumberUseCaseProvider = putDeliveryNumberUseCaseProvider;
    this.storeManagerProvider = storeManagerProvider;
  }

  public static MembersInjector<ConfigBottomDialogFragment> create(
      Provider<PutDeliveryNumberUseCase> putDeliveryNumberUseCaseProvider,
      Provider<LocalDataStorageManager> storeManagerProvider) {
    return new ConfigBottomDialogFragment_MembersInjector(putDeliveryNumberUseCaseProvider,
        storeManagerProvider);
  }

  @Override
  public void injectMembers(ConfigBottomDialogFragment instance) {
    // Each call asks both providers again, so whether fragments share one instance depends on how
    // those bindings are scoped.
    injectPutDeliveryNumberUseCase(instance, putDeliveryNumberUseCaseProvider.get());
    injectStoreManager(instance, storeManagerProvider.get());
  }

  public static void injectPutDeliveryNumberUseCase(ConfigBottomDialogFragment instance,
      PutDeliveryNumberUseCase putDeliveryNumberUseCase) {
    // The field is assigned directly, so it must stay visible from this package.
    instance.putDeliveryNumberUseCase = putDeliveryNumberUseCase;
  }

  public static void injectStoreManager(ConfigBottomDialogFragment instance,
      LocalDataStorageManager storeManager) {
    // Nothing is checked here: a null passed in is stored as is.
    instance.storeManager = storeManager;
  }
}
