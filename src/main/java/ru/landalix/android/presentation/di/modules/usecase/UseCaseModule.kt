/*
 * Tells Dagger how to build each domain use case by passing it one remote repository, chosen by
 * its type (auth, catalog or diagnostic) and by the name held in type_repo. None of the providers
 * has a scope, so every injection gets a new use case instance. Changing type_repo is the single
 * place that moves all use cases between the bindings named "repo" and "mocked" at once.
 */
package ru.landalix.android.presentation.di.modules.usecase

import dagger.Module
import dagger.Provides

import javax.inject.Named

import ru.landalix.android.domain.repositories.remote.RemoteAuthRepository
import ru.landalix.android.domain.repositories.remote.RemoteCatalogRepository
import ru.landalix.android.domain.repositories.remote.RemoteDiagnosticRepository
import ru.landalix.android.domain.usecases.AddPhoneToBasketUseCase
import ru.landalix.android.domain.usecases.AuthorizeUseCase
import ru.landalix.android.domain.usecases.CheckPinCodeUseCase
import ru.landalix.android.domain.usecases.ConfirmBySmsNewUserUseCase
import ru.landalix.android.domain.usecases.ConfirmBySmsUseCase
import ru.landalix.android.domain.usecases.GetAllFiltersUseCase
import ru.landalix.android.domain.usecases.GetBasketUseCase
import ru.landalix.android.domain.usecases.GetBestPreOfferPriceUseCase
import ru.landalix.android.domain.usecases.GetFilterDataUseCase
import ru.landalix.android.domain.usecases.GetListPhoneUseCase
import ru.landalix.android.domain.usecases.GetManufacturerUseCase
import ru.landalix.android.domain.usecases.GetPhoneDataUseCase
import ru.landalix.android.domain.usecases.GetProductsByFiltersUseCase
import ru.landalix.android.domain.usecases.GetRangeDataUseCase
import ru.landalix.android.domain.usecases.GetReportUseCase
import ru.landalix.android.domain.usecases.GetSearchBrandDataUseCase
import ru.landalix.android.domain.usecases.GetSellPhoneListUseCase
import ru.landalix.android.domain.usecases.MergeCartUseCase
import ru.landalix.android.domain.usecases.PutDeliveryNumberUseCase
import ru.landalix.android.domain.usecases.RefreshAccessTokenUseCase
import ru.landalix.android.domain.usecases.SendNewSmsUseCase
import ru.landalix.android.domain.usecases.StartSessionUseCase

/**
 * includes is empty, so the repository bindings these providers ask for must come from other
 * modules installed in the same component.
 */
@Module(includes = [])
class UseCaseModule {

    companion object {
        const val repo = "repo"
        const val mocked_repo = "mocked"
        /**
         * Setting this to mocked_repo renames the dependency for all providers together; the auth,
         * catalog and diagnostic repositories would each then need a binding named "mocked", and
         * MockedRemoteRepositoryModule binds only RemoteAuthRepository under that name.
         */
        const val type_repo = repo
    }

    /**
     * Dagger matches providers by return type and qualifier, not by method name, so each use case
     * type may have only one provider in the component.
     */
    @Provides
    fun provideAuthorizeUseCase(@Named(type_repo) repository: RemoteAuthRepository): AuthorizeUseCase {
        return AuthorizeUseCase(repository)
    }

    @Provides
    fun provideConfirmBySmsUseCase(@Named(type_repo) repository: RemoteAuthRepository): ConfirmBySmsUseCase {
        return ConfirmBySmsUseCase(repository)
    }

    @Provides
    fun provideConfirmBySmsNewUserUseCase(@Named(type_repo) repository: RemoteAuthRepository): ConfirmBySmsNewUserUseCase {
        return ConfirmBySmsNewUserUseCase(repository)
    }



    /**
     * StartSessionUseCase is built on the catalog repository rather than the auth one.
     */
    @Provides
    fun provideStartSessionUseCase(@Named(type_repo) repository: RemoteCatalogRepository): StartSessionUseCase {
        return StartSessionUseCase(repository)
    }

    /**
     * SendNewSmsUseCase shares the auth repository binding with AuthorizeUseCase and the two
     * ConfirmBySms use cases.
     */
    @Provides
    fun provideSendNewSmsUseCase(@Named(type_repo) repository: RemoteAuthRepository): SendNewSmsUseCase {
        return SendNewSmsUseCase(repository)
    }

    @Provides
    fun provideGetListPhoneUseCase(@Named(type_repo) repository: RemoteCatalogRepository): GetListPhoneUseCase {
        return GetListPhoneUseCase(repository)
    }

    @Provides
    fun provideGetPhoneDataUseCase(@Named(type_repo) repository: RemoteCatalogRepository): GetPhoneDataUseCase {
        return GetPhoneDataUseCase(repository)
    }

    @Provides
    fun provideAddPhoneToBasketUseCase(@Named(type_repo) repository: RemoteCatalogRepository): AddPhoneToBasketUseCase {
        return AddPhoneToBasketUseCase(repository)
    }

    @Provides
    fun provideGetBasketUseCase(@Named(type_repo) repository: RemoteCatalogRepository): GetBasketUseCase {
        return GetBasketUseCase(repository)
    }

    @Provides
    fun provideGetManufacturerUseCase(@Named(type_repo) repository: RemoteCatalogRepository): GetManufacturerUseCase {
        return GetManufacturerUseCase(repository)
    }

    @Provides
    fun provideGetAllFiltersUseCase(@Named(type_repo) repository: RemoteCatalogRepository): GetAllFiltersUseCase {
        return GetAllFiltersUseCase(repository)
    }

    @Provides
    fun provideGetProductsByFiltersUseCase(@Named(type_repo) repository: RemoteCatalogRepository): GetProductsByFiltersUseCase {
        return GetProductsByFiltersUseCase(repository)
    }

    @Provides
    fun provideGetFilterUseCase(@Named(type_repo) repository: RemoteCatalogRepository): GetFilterDataUseCase {
        return GetFilterDataUseCase(repository)
    }

    /**
     * The only provider that takes RemoteDiagnosticRepository, so a binding of that type under
     * type_repo's name is needed only for this use case.
     */
    @Provides
    fun provideGetBestPreofferPriceUseCase(@Named(type_repo) repository: RemoteDiagnosticRepository): GetBestPreOfferPriceUseCase {
        return GetBestPreOfferPriceUseCase(repository)
    }

    @Provides
    fun provideGetRangeUseCase(@Named(type_repo) repository: RemoteCatalogRepository): GetRangeDataUseCase {
        return GetRangeDataUseCase(repository)
    }

    @Provides
    fun provideMergeCaUseCase(@Named(type_repo) repository: RemoteCatalogRepository): MergeCartUseCase {
        return MergeCartUseCase(repository)
    }

    @Provides
    fun provideGetReportUseCase(@Named(type_repo) repository: RemoteCatalogRepository): GetReportUseCase {
        return GetReportUseCase(repository)
    }

    @Provides
    fun providePutDeliveryNumberUseCase(@Named(type_repo) repository: RemoteCatalogRepository): PutDeliveryNumberUseCase {
        return PutDeliveryNumberUseCase(repository)
    }

    @Provides
    fun provideGetSearchBrandDataUseCase(@Named(type_repo) repository: RemoteCatalogRepository): GetSearchBrandDataUseCase {
        return GetSearchBrandDataUseCase(repository)
    }

    @Provides
    fun provideGetSellPhoneListUseCase(@Named(type_repo) repository: RemoteCatalogRepository): GetSellPhoneListUseCase {
        return GetSellPhoneListUseCase(repository)
    }

    /**
     * RefreshAccessTokenUseCase uses the auth repository; TokenAuthenticator refreshes tokens with
     * its own OkHttp call and does not go through this use case.
     */
    @Provides
    fun provideRefreshAccessTokenUseCase(@Named(type_repo) repository: RemoteAuthRepository): RefreshAccessTokenUseCase {
        return RefreshAccessTokenUseCase(repository)
    }

    /**
     * CheckPinCodeUseCase is built on the catalog repository, not on the auth repository like the
     * SMS and authorization use cases.
     */
    @Provides
    fun provideCheckPinCodeUseCase(@Named(type_repo) repository: RemoteCatalogRepository): CheckPinCodeUseCase {
        return CheckPinCodeUseCase(repository)
    }


}
