/*
 * Sets the search use case on a SearchListViewModel. The value is taken from one stored provider
 * when injectMembers runs, or passed straight to the static method by a caller that already has
 * it.
 */
package ru.landalix.android.presentation.ui.fragment.catalog.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.landalix.android.domain.usecases.GetSearchBrandDataUseCase;

public final class SearchListViewModel_MembersInjector implements MembersInjector<SearchListViewModel> {
  /**
   * Holds a provider of GetSearchBrandDataUseCase, even though its name and the target field use
   * the word Filter.
   */
  private final Provider<GetSearchBrandDataUseCase> getFilterBrandDataUseCaseProvider;

  public SearchListViewModel_MembersInjector(
      Provider<GetSearchBrandDataUseCase> getFilterBrandDataUseCaseProvider) {
    this.getFilterBrandDataUseCaseProvider = getFilterBrandDataUseCaseProvider;
  }

  public static MembersInjector<SearchListViewModel> create(
      Provider<GetSearchBrandDataUseCase> getFilterBrandDataUseCaseProvider) {
    return new SearchListViewModel_MembersInjector(getFilterBrandDataUseCaseProvider);
  }

  @Override
  public void injectMembers(SearchListViewModel instance) {
    // A fresh get() happens on every injection, and whether that yields a new object depends on
    // the binding's scope.
    injectGetFilterBrandDataUseCase(instance, getFilterBrandDataUseCaseProvider.get());
  }

  public static void injectGetFilterBrandDataUseCase(SearchListViewModel instance,
      GetSearchBrandDataUseCase getFilterBrandDataUseCase) {
    // Needs a target field that this package can reach, since it is written directly.
    instance.getFilterBrandDataUseCase = getFilterBrandDataUseCase;
  }
}
