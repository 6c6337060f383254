/*
 * Supplies a CatalogDetailViewModel with its phone-data, add-to-basket, basket and manufacturer
 * use cases plus the local storage manager. The providers are captured at construction and used
 * only inside injectMembers, which pulls one value from each and hands it to the matching static
 * setter. Each setter is a single direct field write. Because the values come from get() at
 * injection time, a provider that builds a new object on each call gives every injected view model
 * its own use case instances.
 */
package ru.landalix.android.presentation.ui.viewmodel.catalog;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.landalix.android.data.LocalDataStorageManager;
import ru.landalix.android.domain.usecases.AddPhoneToBasketUseCase;
import ru.landalix.android.domain.usecases.GetBasketUseCase;
import ru.landalix.android.domain.usecases.GetManufacturerUseCase;
import ru.landalix.android.domain.usecases.GetPhoneDataUseCase;

public final class CatalogDetailViewModel_MembersInjector implements MembersInjector<CatalogDetailViewModel> {
  private final Provider<GetPhoneDataUseCase> getPhoneDataUseCaseProvider;

  private final Provider<AddPhoneToBasketUseCase> addPhoneToBasketUseCaseProvider;

  private final Provider<GetBasketUseCase> getBasketUseCaseProvider;

  private final Provider<GetManufacturerUseCase> getManufacturerUseCaseProvider;

  /**
   * Comes last here, and the constructor and create also take it last, matching this field order.
   */
  private final Provider<LocalDataStorageManager> storeManagerProvider;

  public CatalogDetailViewModel_MembersInjector(
      Provider<GetPhoneDataUseCase> getPhoneDataUseCaseProvider,
      Provider<AddPhoneToBasketUseCase> addPhoneToBasketUseCaseProvider,
      Provider<GetBasketUseCase> getBasketUseCaseProvider,
      Provider<GetManufacturerUseCase> getManufacturerUseCaseProvider,
      Provider<LocalDataStorageManager> storeManagerProvider) {
    this.getPhoneDataUseCaseProvider = getPhoneDataUseCaseProvider;
    this.addPhoneToBasketUseCaseProvider = addPhoneToBasketUseCaseProvider;
    this.getBasketUseCaseProvider = getBasketUseCaseProvider;
    this.getManufacturerUseCaseProvider = getManufacturerUseCaseProvider;
    this.storeManagerProvider = storeManagerProvider;
  }

  /**
   * A static factory with the same argument order as the constructor; it returns the
   * MembersInjector interface, so callers don't depend on this class.
   */
  public static MembersInjector<CatalogDetailViewModel> create(
      Provider<GetPhoneDataUseCase> getPhoneDataUseCaseProvider,
      Provider<AddPhoneToBasketUseCase> addPhoneToBasketUseCaseProvider,
      Provider<GetBasketUseCase> getBasketUseCaseProvider,
      Provider<GetManufacturerUseCase> getManufacturerUseCaseProvider,
      Provider<LocalDataStorageManager> storeManagerProvider) {
    return new CatalogDetailViewModel_MembersInjector(getPhoneDataUseCaseProvider, addPhoneToBasketUseCaseProvider, getBasketUseCaseProvider, getManufacturerUseCaseProvider, storeManagerProvider);
  }

  @Override
  public void injectMembers(CatalogDetailViewModel instance) {
    // For one view model this makes five get() calls, one per provider, before returning.
    // Injecting a second view model repeats all five calls.
    injectGetPhoneDataUseCase(instance, getPhoneDataUseCaseProvider.get());
    injectAddPhoneToBasketUseCase(instance, addPhoneToBasketUseCaseProvider.get());
    injectGetBasketUseCase(instance, getBasketUseCaseProvider.get());
    injectGetManufacturerUseCase(instance, getManufacturerUseCaseProvider.get());
    injectStoreManager(instance, storeManagerProvider.get());
  }

  public static void injectGetPhoneDataUseCase(CatalogDetailViewModel instance,
      GetPhoneDataUseCase getPhoneDataUseCase) {
    // The direct assignment needs the getPhoneDataUseCase field to be non-private and in this
    // package. Any existing value is replaced, not merged.
    instance.getPhoneDataUseCase = getPhoneDataUseCase;
  }

  public static void injectAddPhoneToBasketUseCase(CatalogDetailViewModel instance,
      AddPhoneToBasketUseCase addPhoneToBasketUseCase) {
    instance.addPhoneToBasketUseCase = addPhoneToBasketUseCase;
  }

  public static void injectGetBasketUseCase(CatalogDetailViewModel instance,
      GetBasketUseCase getBasketUseCase) {
    instance.getBasketUseCase = getBasketUseCase;
  }

  public static void injectGetManufacturerUseCase(CatalogDetailViewModel instance,
      GetManufacturerUseCase getManufacturerUseCase) {
    instance.getManufacturerUseCase = getManufacturerUseCase;
  }

  public static void injectStoreManager(CatalogDetailViewModel instance,
      LocalDataStorageManager storeManager) {
    instance.storeManager = storeManager;
  }
}
