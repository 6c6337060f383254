/*
 * Binds the three remote repository interfaces to their implementations. Each is built over the
 * qualified RestService proxies that the included RetrofitModule provides.
 */
package ru.landalix.android.presentation.di.modules.remote

import dagger.Module
import dagger.Provides
import javax.inject.Named
import ru.landalix.android.data.api.RestService
import ru.landalix.android.data.repositories.remote.RemoteAuthRepositoryImpl
import ru.landalix.android.data.repositories.remote.RemoteCatalogRepositoryImpl
import ru.landalix.android.data.repositories.remote.RemoteDiagnosticRepositoryImpl
import ru.landalix.android.domain.repositories.remote.RemoteAuthRepository
import ru.landalix.android.domain.repositories.remote.RemoteCatalogRepository
import ru.landalix.android.domain.repositories.remote.RemoteDiagnosticRepository

@Module(
    includes = [RetrofitModule::class]
)
open class RemoteRepositoryModule {

    @Provides @Named("repo")
    fun provideRemoteAuthRepository(
        @Shopizer shopizerService: RestService,
        @Authentication authenticationService: RestService
    ): RemoteAuthRepository {
        // The auth repository takes two proxies: the Shopizer one first and the authentication one
        // second, matching the constructor's order.
        return RemoteAuthRepositoryImpl(shopizerService, authenticationService)
    }

    @Provides @Named("repo")
    fun provideRemoteCatalogRepository(
        @Shopizer retrofitService: RestService
    ): RemoteCatalogRepository {
        return RemoteCatalogRepositoryImpl(retrofitService)
    }

    @Provides @Named("repo")
    fun provideRemoteDiagnosticRepository(
        @Diagnostic retrofitService: RestService
    ): RemoteDiagnosticRepository {
        return RemoteDiagnosticRepositoryImpl(retrofitService)
    }
}
