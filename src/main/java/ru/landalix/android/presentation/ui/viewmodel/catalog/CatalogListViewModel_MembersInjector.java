/*
 * Fills the eight dependency fields of a CatalogListViewModel: the local storage manager and use
 * cases for the phone list, adding to the basket, reading the basket, range data, filter data, all
 * filters and the sell-phone list. The injector keeps one Provider per dependency. injectMembers
 * reads each provider once per call and passes the value to a static setter that writes the field
 * directly. The static setters let one dependency be replaced without going through the providers,
 * and create does the same as the constructor for callers that only need the MembersInjector
 * interface.
 */
package ru.landalix.android.presentation.ui.viewmodel.catalog;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.landalix.android.data.LocalDataStorageManager;
import ru.landalix.android.domain.usecases.AddPhoneToBasketUseCase;
import ru.landalix.android.domain.usecases.GetAllFiltersUseCase;
import ru.landalix.android.domain.usecases.GetBasketUseCase;
import ru.landalix.android.domain.usecases.GetFilterDataUseCase;
import ru.landalix.android.domain.usecases.GetListPhoneUseCase;
import ru.landalix.android.domain.usecases.GetRangeDataUseCase;
import ru.landalix.android.domain.usecases.GetSellPhoneListUseCase;

/**
 * Holds no view model state, so one injector can be reused for any number of instances, and each
 * instance gets the results of new get() calls.
 */
public final class CatalogListViewModel_MembersInjector implements MembersInjector<CatalogListViewModel> {
  /**
   * The other injectors have a field of the same type. Whether they all receive the same
   * LocalDataStorageManager object depends on how the providers are bound.
   */
  private final Provider<LocalDataStorageManager> storeManagerProvider;

  private final Provider<GetListPhoneUseCase> getListPhoneUseCaseProvider;

  private final Provider<AddPhoneToBasketUseCase> addPhoneToBasketUseCaseProvider;

  private final Provider<GetBasketUseCase> getBasketUseCaseProvider;

  private final Provider<GetRangeDataUseCase> getRangeDataUseCaseProvider;

  private final Provider<GetFilterDataUseCase> getFilterDataUseCaseProvider;

  private final Provider<GetAllFiltersUseCase> getAllFiltersUseCaseProvider;

  private final Provider<GetSellPhoneListUseCase> getSellPhoneListUseCaseProvider;

  /**
   * Takes eight parameters in the same order as the fields. Because each Provider has a different
   * type argument, swapping two of them is a compile error rather than a wrong injection.
   */
  public CatalogListViewModel_MembersInjector(
      Provider<LocalDataStorageManager> storeManagerProvider,
      Provider<GetListPhoneUseCase> getListPhoneUseCaseProvider,
      Provider<AddPhoneToBasketUseCase> addPhoneToBasketUseCaseProvider,
      Provider<GetBasketUseCase> getBasketUseCaseProvider,
      Provider<GetRangeDataUseCase> getRangeDataUseCaseProvider,
      Provider<GetFilterDataUseCase> getFilterDataUseCaseProvider,
      Provider<GetAllFiltersUseCase> getAllFiltersUseCaseProvider,
      Provider<GetSellPhoneListUseCase> getSellPhoneListUseCaseProvider) {
    this.storeManagerProvider = storeManagerProvider;
    this.getListPhoneUseCaseProvider = getListPhoneUseCaseProvider;
    this.addPhoneToBasketUseCaseProvider = addPhoneToBasketUseCaseProvider;
    this.getBasketUseCaseProvider = getBasketUseCaseProvider;
    this.getRangeDataUseCaseProvider = getRangeDataUseCaseProvider;
    this.getFilterDataUseCaseProvider = getFilterDataUseCaseProvider;
    this.getAllFiltersUseCaseProvider = getAllFiltersUseCaseProvider;
    this.getSellPhoneListUseCaseProvider = getSellPhoneListUseCaseProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface.
   */
  public static MembersInjector<CatalogListViewModel> create(
      Provider<LocalDataStorageManager> storeManagerProvider,
      Provider<GetListPhoneUseCase> getListPhoneUseCaseProvider,
      Provider<AddPhoneToBasketUseCase> addPhoneToBasketUseCaseProvider,
      Provider<GetBasketUseCase> getBasketUseCaseProvider,
      Provider<GetRangeDataUseCase> getRangeDataUseCaseProvider,
      Provider<GetFilterDataUseCase> getFilterDataUseCaseProvider,
      Provider<GetAllFiltersUseCase> getAllFiltersUseCaseProvider,
      Provider<GetSellPhoneListUseCase> getSellPhoneListUseCaseProvider) {
    return new CatalogListViewModel_MembersInjector(storeManagerProvider, getListPhoneUseCaseProvider, addPhoneToBasketUseCaseProvider, getBasketUseCaseProvider, getRangeDataUseCaseProvider, getFilterDataUseCaseProvider, getAllFiltersUseCaseProvider, getSellPhoneListUseCaseProvider);
  }

  @Override
  public void injectMembers(CatalogListViewModel instance) {
    // Makes eight get() calls per injection, in this order. If, say, the fifth provider (range
    // data) throws, the storage, list, add-to-basket and basket fields are already set, and the
    // last four keep their old values.
    injectStoreManager(instance, storeManagerProvider.get());
    injectGetListPhoneUseCase(instance, getListPhoneUseCaseProvider.get());
    injectAddPhoneToBasketUseCase(instance, addPhoneToBasketUseCaseProvider.get());
    injectGetBasketUseCase(instance, getBasketUseCaseProvider.get());
    injectGetRangeDataUseCase(instance, getRangeDataUseCaseProvider.get());
    injectGetFilterDataUseCase(instance, getFilterDataUseCaseProvider.get());
    injectGetAllFiltersUseCase(instance, getAllFiltersUseCaseProvider.get());
    injectGetSellPhoneListUseCase(instance, getSellPhoneListUseCaseProvider.get());
  }

  public static void injectStoreManager(CatalogListViewModel instance,
      LocalDataStorageManager storeManager) {
    // Overwrites the field on each call, and a null argument is stored as it is.
    instance.storeManager = storeManager;
  }

  public static void injectGetListPhoneUseCase(CatalogListViewModel instance,
      GetListPhoneUseCase getListPhoneUseCase) {
    instance.getListPhoneUseCase = getListPhoneUseCase;
  }

  public static void injectAddPhoneToBasketUseCase(CatalogListViewModel instance,
      AddPhoneToBasketUseCase addPhoneToBasketUseCase) {
    instance.addPhoneToBasketUseCase = addPhoneToBasketUseCase;
  }

  public static void injectGetBasketUseCase(CatalogListViewModel instance,
      GetBasketUseCase getBasketUseCase) {
    instance.getBasketUseCase = getBasketUseCase;
  }

  public static void injectGetRangeDataUseCase(CatalogListViewModel instance,
      GetRangeDataUseCase getRangeDataUseCase) {
    // Like the other setters, this is a public way to assign one dependency outside injectMembers.
    instance.getRangeDataUseCase = getRangeDataUseCase;
  }

  public static void injectGetFilterDataUseCase(CatalogListViewModel instance,
      GetFilterDataUseCase getFilterDataUseCase) {
    instance.getFilterDataUseCase = getFilterDataUseCase;
  }

  public static void injectGetAllFiltersUseCase(CatalogListViewModel instance,
      GetAllFiltersUseCase getAllFiltersUseCase) {
    instance.getAllFiltersUseCase = getAllFiltersUseCase;
  }

  public static void injectGetSellPhoneListUseCase(CatalogListViewModel instance,
      GetSellPhoneListUseCase getSellPhoneListUseCase) {
    // The last of the eight setters. Adding a dependency needs a new field, a new constructor and
    // create parameter, a new line in injectMembers and a setter like this one.
    instance.getSellPhoneListUseCase = getSellPhoneListUseCase;
  }
}
