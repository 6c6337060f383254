/*
 * Fills a BottomDialogSellViewModel's session-start use case by assigning its field. The value is
 * pulled from the stored provider in injectMembers, or supplied directly through the static
 * method.
 */
package ru.landalix.android.presentation.ui.on_boarding;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.landalix.android.domain.usecases.StartSessionUseCase;

public final class BottomDialogSellViewModel_MembersInjector implements MembersInjector<BottomDialogSellViewModel> {
  private final Provider<StartSessionUseCase> startSessionUseCaseProvider;

  public BottomDialogSellViewModel_MembersInjector(
      Provider<StartSessionUseCase> startSessionUseCaseProvider) {
    this.startSessionUseCaseProvider = startSessionUseCaseProvider;
  }

  public static MembersInjector<BottomDialogSellViewModel> create(
      Provider<StartSessionUseCase> startSessionUseCaseProvider) {
    return new BottomDialogSellViewModel_MembersInjector(startSessionUseCaseProvider);
  }

  @Override
  public void injectMembers(BottomDialogSellViewModel instance) {
    // Each injection calls get() again, so the instance received depends on how the binding is
    // scoped.
    injectStartSessionUseCase(instance, startSessionUseCaseProvider.get());
  }

  public static void injectStartSessionUseCase(BottomDialogSellViewModel instance,
      StartSessionUseCase startSessionUseCase) {
    // Writes the field directly with no check, so the field must be visible from this package and
    // a null is stored as given.
    instance.startSessionUseCase = startSessionUseCase;
  }
}
