/*
 * Puts a CheckPinCodeUseCase into a PinCodeViewModel by writing the view model's field. The value
 * comes from the stored provider when injectMembers runs, or from a caller of the static method.
 */
package ru.landalix.android.presentation.ui.fragment.pincode;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.landalix.android.domain.usecases.CheckPinCodeUseCase;

public final class PinCodeViewModel_MembersInjector implements MembersInjector<PinCodeViewModel> {
  private final Provider<CheckPinCodeUseCase> checkPinCodeUseCaseProvider;

  public PinCodeViewModel_MembersInjector(
      Provider<CheckPinCodeUseCase> checkPinCodeUseCaseProvider) {
    this.checkPinCodeUseCaseProvider = checkPinCodeUseCaseProvider;
  }

  public static MembersInjector<PinCodeViewModel> create(
      Provider<CheckPinCodeUseCase> checkPinCodeUseCaseProvider) {
    return new PinCodeViewModel_MembersInjector(checkPinCodeUseCaseProvider);
  }

  @Override
  public void injectMembers(PinCodeViewModel instance) {
    // One get() per call, so repeated injection may swap in a different instance if the binding is
    // unscoped.
    injectCheckPinCodeUseCase(instance, checkPinCodeUseCaseProvider.get());
  }

  public static void injectCheckPinCodeUseCase(PinCodeViewModel instance,
      CheckPinCodeUseCase checkPinCodeUseCase) {
    // The field must be reachable from this package, since it is written directly.
    instance.checkPinCodeUseCase = checkPinCodeUseCase;
  }
}
