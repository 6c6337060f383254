/*
 * Puts a CheckPinCodeUseCase into a QrCodeReaderViewModel. This is the same use case type the
 * pin-code screen receives, written into the view model's field.
 */
package ru.landalix.android.presentation.ui.fragment.qr;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.landalix.android.domain.usecases.CheckPinCodeUseCase;

public final class QrCodeReaderViewModel_MembersInjector implements MembersInjector<QrCodeReaderViewModel> {
  private final Provider<CheckPinCodeUseCase> checkPinCodeUseCaseProvider;

  public QrCodeReaderViewModel_MembersInjector(
      Provider<CheckPinCodeUseCase> checkPinCodeUseCaseProvider) {
    this.checkPinCodeUseCaseProvider = checkPinCodeUseCaseProvider;
  }

  public static MembersInjector<QrCodeReaderViewModel> create(
      Provider<CheckPinCodeUseCase> checkPinCodeUseCaseProvider) {
    return new QrCodeReaderViewModel_MembersInjector(checkPinCodeUseCaseProvider);
  }

  @Override
  public void injectMembers(QrCodeReaderViewModel instance) {
    // Asks the provider on every call, so sharing one instance with other screens depends on that
    // binding's scope.
    injectCheckPinCodeUseCase(instance, checkPinCodeUseCaseProvider.get());
  }

  public static void injectCheckPinCodeUseCase(QrCodeReaderViewModel instance,
      CheckPinCodeUseCase checkPinCodeUseCase) {
    // A direct write with no null check, so it needs a field visible from this package.
    instance.checkPinCodeUseCase = checkPinCodeUseCase;
  }
}
