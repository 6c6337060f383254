/*
 * Writes five dependencies into a BasketViewModel: a local storage manager and use cases for
 * getting the basket, sending a new SMS, authorizing and refreshing an access token. The
 * constructor stores one Provider per dependency. injectMembers asks each provider for a value and
 * assigns it through a public static setter, and each setter can also be called on its own. No
 * value is checked, so the view model's fields hold whatever the providers return, null included.
 */
package ru.landalix.android.presentation.ui.viewmodel.basket;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.landalix.android.data.LocalDataStorageManager;
import ru.landalix.android.domain.usecases.AuthorizeUseCase;
import ru.landalix.android.domain.usecases.GetBasketUseCase;
import ru.landalix.android.domain.usecases.RefreshAccessTokenUseCase;
import ru.landalix.android.domain.usecases.SendNewSmsUseCase;

public final class BasketViewModel_MembersInjector implements MembersInjector<BasketViewModel> {
  private final Provider<LocalDataStorageManager> storeManagerProvider;

  private final Provider<GetBasketUseCase> getBasketUseCaseProvider;

  private final Provider<SendNewSmsUseCase> sendNewSmsUseCaseProvider;

  /**
   * Named after the userAuthUseCase field it fills, although it provides an AuthorizeUseCase.
   */
  private final Provider<AuthorizeUseCase> userAuthUseCaseProvider;

  private final Provider<RefreshAccessTokenUseCase> refreshAccessTokenUseCaseProvider;

  public BasketViewModel_MembersInjector(Provider<LocalDataStorageManager> storeManagerProvider,
      Provider<GetBasketUseCase> getBasketUseCaseProvider,
      Provider<SendNewSmsUseCase> sendNewSmsUseCaseProvider,
      Provider<AuthorizeUseCase> userAuthUseCaseProvider,
      Provider<RefreshAccessTokenUseCase> refreshAccessTokenUseCaseProvider) {
    this.storeManagerProvider = storeManagerProvider;
    this.getBasketUseCaseProvider = getBasketUseCaseProvider;
    this.sendNewSmsUseCaseProvider = sendNewSmsUseCaseProvider;
    this.userAuthUseCaseProvider = userAuthUseCaseProvider;
    this.refreshAccessTokenUseCaseProvider = refreshAccessTokenUseCaseProvider;
  }

  public static MembersInjector<BasketViewModel> create(
      Provider<LocalDataStorageManager> storeManagerProvider,
      Provider<GetBasketUseCase> getBasketUseCaseProvider,
      Provider<SendNewSmsUseCase> sendNewSmsUseCaseProvider,
      Provider<AuthorizeUseCase> userAuthUseCaseProvider,
      Provider<RefreshAccessTokenUseCase> refreshAccessTokenUseCaseProvider) {
    return new BasketViewModel_MembersInjector(storeManagerProvider, getBasketUseCaseProvider, sendNewSmsUseCaseProvider, userAuthUseCaseProvider, refreshAccessTokenUseCaseProvider);
  }

  @Override
  public void injectMembers(BasketViewModel instance) {
    // The get() calls run in the order listed. If one provider throws, the fields set before it
    // keep their new values and the ones after it stay as they were.
    injectStoreManager(instance, storeManagerProvider.get());
    injectGetBasketUseCase(instance, getBasketUseCaseProvider.get());
    injectSendNewSmsUseCase(instance, sendNewSmsUseCaseProvider.get());
    injectUserAuthUseCase(instance, userAuthUseCaseProvider.get());
    injectRefreshAccessTokenUseCase(instance, refreshAccessTokenUseCaseProvider.get());
  }

  public static void injectStoreManager(BasketViewModel instance,
      LocalDataStorageManager storeManager) {
    instance.storeManager = storeManager;
  }

  public static void injectGetBasketUseCase(BasketViewModel instance,
      GetBasketUseCase getBasketUseCase) {
    instance.getBasketUseCase = getBasketUseCase;
  }

  public static void injectSendNewSmsUseCase(BasketViewModel instance,
      SendNewSmsUseCase sendNewSmsUseCase) {
    instance.sendNewSmsUseCase = sendNewSmsUseCase;
  }

  public static void injectUserAuthUseCase(BasketViewModel instance,
      AuthorizeUseCase userAuthUseCase) {
    // The field is named userAuthUseCase but holds the AuthorizeUseCase. This direct assignment
    // has to match the view model's field name, so renaming the field there breaks this line at
    // compile time.
    instance.userAuthUseCase = userAuthUseCase;
  }

  public static void injectRefreshAccessTokenUseCase(BasketViewModel instance,
      RefreshAccessTokenUseCase refreshAccessTokenUseCase) {
    instance.refreshAccessTokenUseCase = refreshAccessTokenUseCase;
  }
}
