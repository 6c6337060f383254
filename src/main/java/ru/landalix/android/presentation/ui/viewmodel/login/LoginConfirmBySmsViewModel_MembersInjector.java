/*
 * Fills six fields of LoginConfirmBySmsViewModel by assigning them directly rather than through a
 * constructor: the three SMS use cases, cart merge, basket fetch and the storage manager. create()
 * and the constructor only store the six Providers. injectMembers asks each Provider for a value
 * and hands it to the matching static inject method. Those static methods take a ready value, so a
 * field can be set without a Provider, and they need the fields to be visible from this package.
 */
package ru.landalix.android.presentation.ui.viewmodel.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.landalix.android.data.LocalDataStorageManager;
import ru.landalix.android.domain.usecases.ConfirmBySmsNewUserUseCase;
import ru.landalix.android.domain.usecases.ConfirmBySmsUseCase;
import ru.landalix.android.domain.usecases.GetBasketUseCase;
import ru.landalix.android.domain.usecases.MergeCartUseCase;
import ru.landalix.android.domain.usecases.SendNewSmsUseCase;

/**
 * Injects the SMS confirmation, cart and store dependencies into LoginConfirmBySmsViewModel fields.
 */
public final class LoginConfirmBySmsViewModel_MembersInjector implements MembersInjector<LoginConfirmBySmsViewModel> {
  private final Provider<ConfirmBySmsUseCase> confirmBySmsUseCaseProvider;

  private final Provider<ConfirmBySmsNewUserUseCase> confirmBySmsNewUserUseCaseProvider;

  private final Provider<SendNewSmsUseCase> sendNewSmsUseCaseProvider;

  private final Provider<MergeCartUseCase> mergeCartUseCaseProvider;

  private final Provider<GetBasketUseCase> getBasketUseCaseProvider;

  private final Provider<LocalDataStorageManager> storeManagerProvider;

  /**
   * The six Provider types all differ, so passing arguments in the wrong position here or in
   * create() does not compile.
   */
  public LoginConfirmBySmsViewModel_MembersInjector(Provider<ConfirmBySmsUseCase> confirmBySmsUseCaseProvider,
      Provider<ConfirmBySmsNewUserUseCase> confirmBySmsNewUserUseCaseProvider,
      Provider<SendNewSmsUseCase> sendNewSmsUseCaseProvider,
      Provider<MergeCartUseCase> mergeCartUseCaseProvider,
      Provider<GetBasketUseCase> getBasketUseCaseProvider,
      Provider<LocalDataStorageManager> storeManagerProvider) {
    this.confirmBySmsUseCaseProvider = confirmBySmsUseCaseProvider;
    this.confirmBySmsNewUserUseCaseProvider = confirmBySmsNewUserUseCaseProvider;
    this.sendNewSmsUseCaseProvider = sendNewSmsUseCaseProvider;
    this.mergeCartUseCaseProvider = mergeCartUseCaseProvider;
    this.getBasketUseCaseProvider = getBasketUseCaseProvider;
    this.storeManagerProvider = storeManagerProvider;
  }

  public static MembersInjector<LoginConfirmBySmsViewModel> create(
      Provider<ConfirmBySmsUseCase> confirmBySmsUseCaseProvider,
      Provider<ConfirmBySmsNewUserUseCase> confirmBySmsNewUserUseCaseProvider,
      Provider<SendNewSmsUseCase> sendNewSmsUseCaseProvider,
      Provider<MergeCartUseCase> mergeCartUseCaseProvider,
      Provider<GetBasketUseCase> getBasketUseCaseProvider,
      Provider<LocalDataStorageManager> storeManagerProvider) {
    return new LoginConfirmBySmsViewModel_MembersInjector(confirmBySmsUseCaseProvider, confirmBySmsNewUserUseCaseProvider, sendNewSmsUseCaseProvider, mergeCartUseCaseProvider, getBasketUseCaseProvider, storeManagerProvider);
  }

  /**
   * Values are fetched one at a time in field order, right before each assignment. A Provider that
   * throws stops the run, with the fields before it set and those after it untouched.
   */
  @Override
  public void injectMembers(LoginConfirmBySmsViewModel instance) {
    injectConfirmBySmsUseCase(instance, confirmBySmsUseCaseProvider.get());
    injectConfirmBySmsNewUserUseCase(instance, confirmBySmsNewUserUseCaseProvider.get());
    injectSendNewSmsUseCase(instance, sendNewSmsUseCaseProvider.get());
    // Cart merge and basket fetch come after the three SMS use cases. Whether each get() gives a
    // new or a shared instance depends on the Provider, not on this class.
    injectMergeCartUseCase(instance, mergeCartUseCaseProvider.get());
    injectGetBasketUseCase(instance, getBasketUseCaseProvider.get());
    injectStoreManager(instance, storeManagerProvider.get());
  }

  public static void injectConfirmBySmsUseCase(LoginConfirmBySmsViewModel instance,
      ConfirmBySmsUseCase confirmBySmsUseCase) {
    instance.confirmBySmsUseCase = confirmBySmsUseCase;
  }

  public static void injectConfirmBySmsNewUserUseCase(LoginConfirmBySmsViewModel instance,
      ConfirmBySmsNewUserUseCase confirmBySmsNewUserUseCase) {
    instance.confirmBySmsNewUserUseCase = confirmBySmsNewUserUseCase;
  }

  public static void injectSendNewSmsUseCase(LoginConfirmBySmsViewModel instance,
      SendNewSmsUseCase sendNewSmsUseCase) {
    instance.sendNewSmsUseCase = sendNewSmsUseCase;
  }

  public static void injectMergeCartUseCase(LoginConfirmBySmsViewModel instance,
      MergeCartUseCase mergeCartUseCase) {
    instance.mergeCartUseCase = mergeCartUseCase;
  }

  public static void injectGetBasketUseCase(LoginConfirmBySmsViewModel instance,
      GetBasketUseCase getBasketUseCase) {
    instance.getBasketUseCase = getBasketUseCase;
  }

  /**
   * The storage manager is the last field set, so it is left unset if any earlier get() fails.
   */
  public static void injectStoreManager(LoginConfirmBySmsViewModel instance,
      LocalDataStorageManager storeManager) {
    instance.storeManager = storeManager;
  }
}
