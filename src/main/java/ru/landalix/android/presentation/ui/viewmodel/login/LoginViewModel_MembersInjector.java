/*
 * Sets LoginViewModel's sign-in use case, SMS sending use case and storage manager by direct field
 * assignment, taking each value from its Provider when injectMembers runs. The constructor and
 * create() only keep the Providers, so nothing is built until injection.
 */
package ru.landalix.android.presentation.ui.viewmodel.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.landalix.android.data.LocalDataStorageManager;
import ru.landalix.android.domain.usecases.AuthorizeUseCase;
import ru.landalix.android.domain.usecases.SendNewSmsUseCase;

/**
 * Injects the sign-in use cases and the store into LoginViewModel fields.
 */
public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  /**
   * Its value goes into the field userAuthUseCase, a name that differs from the AuthorizeUseCase
   * type it holds.
   */
  private final Provider<AuthorizeUseCase> userAuthUseCaseProvider;

  private final Provider<SendNewSmsUseCase> sendNewSmsUseCaseProvider;

  private final Provider<LocalDataStorageManager> storeManagerProvider;

  public LoginViewModel_MembersInjector(Provider<AuthorizeUseCase> userAuthUseCaseProvider,
      Provider<SendNewSmsUseCase> sendNewSmsUseCaseProvider,
      Provider<LocalDataStorageManager> storeManagerProvider) {
    this.userAuthUseCaseProvider = userAuthUseCaseProvider;
    this.sendNewSmsUseCaseProvider = sendNewSmsUseCaseProvider;
    this.storeManagerProvider = storeManagerProvider;
  }

  public static MembersInjector<LoginViewModel> create(
      Provider<AuthorizeUseCase> userAuthUseCaseProvider,
      Provider<SendNewSmsUseCase> sendNewSmsUseCaseProvider,
      Provider<LocalDataStorageManager> storeManagerProvider) {
    return new LoginViewModel_MembersInjector(userAuthUseCaseProvider, sendNewSmsUseCaseProvider, storeManagerProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    // The three gets run in this order, each followed at once by its assignment; a failing get()
    // leaves the fields after it as they were.
    injectUserAuthUseCase(instance, userAuthUseCaseProvider.get());
    injectSendNewSmsUseCase(instance, sendNewSmsUseCaseProvider.get());
    injectStoreManager(instance, storeManagerProvider.get());
  }

  /**
   * Static, so a value already at hand can be set without a Provider; the target field must be
   * visible from this package.
   */
  public static void injectUserAuthUseCase(LoginViewModel instance,
      AuthorizeUseCase userAuthUseCase) {
    instance.userAuthUseCase = userAuthUseCase;
  }

  public static void injectSendNewSmsUseCase(LoginViewModel instance,
      SendNewSmsUseCase sendNewSmsUseCase) {
    instance.sendNewSmsUseCase = sendNewSmsUseCase;
  }

  public static void injectStoreManager(LoginViewModel instance,
      LocalDataStorageManager storeManager) {
    instance.storeManager = storeManager;
  }
}
