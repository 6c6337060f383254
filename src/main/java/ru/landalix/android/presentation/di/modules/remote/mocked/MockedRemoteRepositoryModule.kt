/*
 * Supplies Dagger with a RemoteAuthRepository named "mocked", built as a new
 * MockedRemoteAuthRepositoryImpl on every injection because the provider has no scope.
 */
package ru.landalix.android.presentation.di.modules.remote.mocked

import dagger.Module
import dagger.Provides

import javax.inject.Named

import ru.landalix.android.data.repositories.remote.mocked.MockedRemoteAuthRepositoryImpl
import ru.landalix.android.domain.repositories.remote.RemoteAuthRepository

@Module(includes = [])
open class MockedRemoteRepositoryModule {

    @Provides
    @Named("mocked")
    fun provideMockedRemoteAuthRepository(): RemoteAuthRepository {
        return MockedRemoteAuthRepositoryImpl()
    }

}
