/*
 * Declares two Koin modules that register the in-app message displayer, manager, repository,
 * interactor, mapper and a Gson instance as singletons, so each lookup of a type returns one
 * shared instance built on first request.
 */
package cloud.galvenor.mobile_sdk.inapp.di

import cloud.galvenor.mobile_sdk.inapp.data.InAppRepositoryImpl
import cloud.galvenor.mobile_sdk.inapp.domain.InAppInteractor
import cloud.galvenor.mobile_sdk.inapp.mapper.InAppMessageMapper
import cloud.galvenor.mobile_sdk.inapp.presentation.InAppMessageManager
import cloud.galvenor.mobile_sdk.inapp.presentation.InAppMessageViewDisplayerImpl
import com.google.gson.Gson
import org.koin.dsl.module

val appModule = module {
    single<InAppMessageViewDisplayerImpl> {
        InAppMessageViewDisplayerImpl()
    }
    single<InAppMessageManager> { InAppMessageManager() }
}

val dataModule = module {
    single<InAppRepositoryImpl> { InAppRepositoryImpl() }
    single<InAppInteractor> {
        InAppInteractor()
    }
    single<InAppMessageMapper> {
        InAppMessageMapper()
    }
    // The type is inferred from the lambda, so this is resolved as Gson.
    single {
        Gson()
    }
}
