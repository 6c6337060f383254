/*
 * Hands out a RemoteAuthRepository taken from MockedRemoteRepositoryModule. Unlike the other
 * factories in this set it has no provider inputs, because the module method takes no arguments.
 */
package ru.landalix.android.presentation.di.modules.remote.mocked;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.landalix.android.domain.repositories.remote.RemoteAuthRepository;

public final class MockedRemoteRepositoryModule_ProvideMockedRemoteAuthRepositoryFactory implements Factory<RemoteAuthRepository> {
  private final MockedRemoteRepositoryModule module;

  public MockedRemoteRepositoryModule_ProvideMockedRemoteAuthRepositoryFactory(
      MockedRemoteRepositoryModule module) {
    this.module = module;
  }

  @Override
  public RemoteAuthRepository get() {
    // Calls the module each time, and the factory itself keeps no repository instance.
    return provideMockedRemoteAuthRepository(module);
  }

  public static MockedRemoteRepositoryModule_ProvideMockedRemoteAuthRepositoryFactory create(
      MockedRemoteRepositoryModule module) {
    return new MockedRemoteRepositoryModule_ProvideMockedRemoteAuthRepositoryFactory(module);
  }

  public static RemoteAuthRepository provideMockedRemoteAuthRepository(
      MockedRemoteRepositoryModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // of get() always receive a non-null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideMockedRemoteAuthRepository());
  }
}
