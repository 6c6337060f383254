/*
 * Hands a WebViewDialogFragment its token-refresh use case by writing it into the fragment's
 * field. The value comes either from the stored provider through injectMembers or from a caller of
 * the static method.
 */
package ru.landalix.android.presentation.ui.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.landalix.android.domain.usecases.RefreshAccessTokenUseCase;

public final class WebViewDialogFragment_MembersInjector implements MembersInjector<WebViewDialogFragment> {
  private final Provider<RefreshAccessTokenUseCase> refreshAccessTokenUseCaseProvider;

  public WebViewDialogFragment_MembersInjector(
      Provider<RefreshAccessTokenUseCase> refreshAccessTokenUseCaseProvider) {
    this.refreshAccessTokenUseCaseProvider = refreshAccessTokenUseCaseProvider;
  }

  public static MembersInjector<WebViewDialogFragment> create(
      Provider<RefreshAccessTokenUseCase> refreshAccessTokenUseCaseProvider) {
    return new WebViewDialogFragment_MembersInjector(refreshAccessTokenUseCaseProvider);
  }

  @Override
  public void injectMembers(WebViewDialogFragment instance) {
    // Asks the provider once per call, so the fragment gets whatever instance the binding's scope
    // yields at that moment.
    injectRefreshAccessTokenUseCase(instance, refreshAccessTokenUseCaseProvider.get());
  }

  public static void injectRefreshAccessTokenUseCase(WebViewDialogFragment instance,
      RefreshAccessTokenUseCase refreshAccessTokenUseCase) {
    // Plain assignment with no null check, so the field must be accessible from this package.
    instance.refreshAccessTokenUseCase = refreshAccessTokenUseCase;
  }
}
