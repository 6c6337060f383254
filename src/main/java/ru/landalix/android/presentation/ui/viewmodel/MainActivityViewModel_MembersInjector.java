/*
 * Fills the four dependency fields of a MainActivityViewModel from javax.inject Providers, so the
 * view model gets its storage managers and its basket and price use cases without a constructor
 * that takes them. The providers are held from construction. Each injectMembers call asks every
 * provider for a value once and writes it straight into the instance's fields through the static
 * setters.
 */
package ru.landalix.android.presentation.ui.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.landalix.android.data.LocalDataStorageManager;
import ru.landalix.android.data.LocalReferenceStorageManager;
import ru.landalix.android.domain.usecases.GetBasketUseCase;
import ru.landalix.android.domain.usecases.GetBestPreOfferPriceUseCase;

/**
 * Holds nothing but the providers and never reads the fields it writes, so one injector can serve
 * many view model instances.
 */
public final class MainActivityViewModel_MembersInjector implements MembersInjector<MainActivityViewModel> {
  private final Provider<LocalDataStorageManager> storeManagerProvider;

  private final Provider<LocalReferenceStorageManager> referenceManagerProvider;

  private final Provider<GetBasketUseCase> getBasketUseCaseProvider;

  private final Provider<GetBestPreOfferPriceUseCase> getBestPreOfferPriceUseCaseProvider;

  public MainActivityViewModel_MembersInjector(
      Provider<LocalDataStorageManager> storeManagerProvider,
      Provider<LocalReferenceStorageManager> referenceManagerProvider,
      Provider<GetBasketUseCase> getBasketUseCaseProvider,
      Provider<GetBestPreOfferPriceUseCase> getBestPreOfferPriceUseCaseProvider) {
    this.storeManagerProvider = storeManagerProvider;
    this.referenceManagerProvider = referenceManagerProvider;
    this.getBasketUseCaseProvider = getBasketUseCaseProvider;
    this.getBestPreOfferPriceUseCaseProvider = getBestPreOfferPriceUseCaseProvider;
  }

  /**
   * Does the same as calling the constructor. Each Provider has its own type argument, so passing
   * them in the wrong order fails to compile.
   */
  public static MembersInjector<MainActivityViewModel> create(
      Provider<LocalDataStorageManager> storeManagerProvider,
      Provider<LocalReferenceStorageManager> referenceManagerProvider,
      Provider<GetBasketUseCase> getBasketUseCaseProvider,
      Provider<GetBestPreOfferPriceUseCase> getBestPreOfferPriceUseCaseProvider) {
    return new MainActivityViewModel_MembersInjector(storeManagerProvider, referenceManagerProvider, getBasketUseCaseProvider, getBestPreOfferPriceUseCaseProvider);
  }

  @Override
  public void injectMembers(MainActivityViewModel instance) {
    // Runs the four setters in field order, calling get() for each one. Whether the value is
    // shared or new on each call is up to the provider, and a null from get() is stored without
    // any check.
    injectStoreManager(instance, storeManagerProvider.get());
    injectReferenceManager(instance, referenceManagerProvider.get());
    injectGetBasketUseCase(instance, getBasketUseCaseProvider.get());
    injectGetBestPreOfferPriceUseCase(instance, getBestPreOfferPriceUseCaseProvider.get());
  }

  public static void injectStoreManager(MainActivityViewModel instance,
      LocalDataStorageManager storeManager) {
    // A plain field write, so the field must be visible from this package, and it is overwritten
    // on every injection. The method can also be called on its own to set one dependency without a
    // Provider.
    instance.storeManager = storeManager;
  }

  public static void injectReferenceManager(MainActivityViewModel instance,
      LocalReferenceStorageManager referenceManager) {
    instance.referenceManager = referenceManager;
  }

  public static void injectGetBasketUseCase(MainActivityViewModel instance,
      GetBasketUseCase getBasketUseCase) {
    instance.getBasketUseCase = getBasketUseCase;
  }

  public static void injectGetBestPreOfferPriceUseCase(MainActivityViewModel instance,
      GetBestPreOfferPriceUseCase getBestPreOfferPriceUseCase) {
    instance.getBestPreOfferPriceUseCase = getBestPreOfferPriceUseCase;
  }
}
