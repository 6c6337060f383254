/*
 * Dagger field injection for CiviMarketApp. Each injectMembers call pulls one SharedPreferences
 * from the provider and writes it straight into the instance's field.
 */
package ru.landalix.android;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the encrypted preferences into CiviMarketApp's lateinit field, which stays non-private
 * for this direct assignment.
 */
public final class CiviMarketApp_MembersInjector implements MembersInjector<CiviMarketApp> {
  /**
   * The provider is asked only when injectMembers runs, so the app keeps whatever it returned
   * then.
   */
  private final Provider<SharedPreferences> encryptedSharedPreferencesProvider;

  public CiviMarketApp_MembersInjector(Provider<SharedPreferences> encryptedSharedPreferencesProvider) {
    this.encryptedSharedPreferencesProvider = encryptedSharedPreferencesProvider;
  }

  public static MembersInjector<CiviMarketApp> create(
      Provider<SharedPreferences> encryptedSharedPreferencesProvider) {
    return new CiviMarketApp_MembersInjector(encryptedSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(CiviMarketApp instance) {
    injectEncryptedSharedPreferences(instance, encryptedSharedPreferencesProvider.get());
  }

  /**
   * Static, so a ready SharedPreferences can be set without a provider. It assigns the field and
   * does nothing else.
   */
  public static void injectEncryptedSharedPreferences(CiviMarketApp instance,
      SharedPreferences encryptedSharedPreferences) {
    instance.encryptedSharedPreferences = encryptedSharedPreferences;
  }
}
