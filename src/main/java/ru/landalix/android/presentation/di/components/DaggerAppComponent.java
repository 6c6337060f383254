/*
 * Builds and hands out the app's objects: a caller gets a Factory from factory(), passes the
 * Application and a UUID string to create, and receives a component whose inject methods fill
 * fields on the app object, view models and dialog fragments. Creating the component only builds
 * provider wrappers, and the real objects are made lazily the first time an inject method asks for
 * them. Storage flows from the Application into a preference DataStore and a SharedPreferences.
 * Those feed a LocalDataStorageManager, which, together with the UUID, feeds the HTTP client
 * behind three Retrofit-backed RestService endpoints. Repositories wrap those services and each
 * use case wraps one repository, so every use case reaches the network through one cached
 * RestService per endpoint.
 */
package ru.landalix.android.presentation.di.components;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.landalix.android.CiviMarketApp;
import ru.landalix.android.CiviMarketApp_MembersInjector;
import ru.landalix.android.data.LocalDataStorageManager;
import ru.landalix.android.data.LocalReferenceStorageManager;
import ru.landalix.android.data.api.RestService;
import ru.landalix.android.domain.repositories.remote.RemoteAuthRepository;
import ru.landalix.android.domain.repositories.remote.RemoteCatalogRepository;
import ru.landalix.android.domain.repositories.remote.RemoteDiagnosticRepository;
import ru.landalix.android.domain.usecases.AddPhoneToBasketUseCase;
import ru.landalix.android.domain.usecases.AuthorizeUseCase;
import ru.landalix.android.domain.usecases.CheckPinCodeUseCase;
import ru.landalix.android.domain.usecases.ConfirmBySmsNewUserUseCase;
import ru.landalix.android.domain.usecases.ConfirmBySmsUseCase;
import ru.landalix.android.domain.usecases.GetAllFiltersUseCase;
import ru.landalix.android.domain.usecases.GetBasketUseCase;
import ru.landalix.android.domain.usecases.GetBestPreOfferPriceUseCase;
import ru.landalix.android.domain.usecases.GetFilterDataUseCase;
import ru.landalix.android.domain.usecases.GetListPhoneUseCase;
import ru.landalix.android.domain.usecases.GetManufacturerUseCase;
import ru.landalix.android.domain.usecases.GetPhoneDataUseCase;
import ru.landalix.android.domain.usecases.GetRangeDataUseCase;
import ru.landalix.android.domain.usecases.GetReportUseCase;
import ru.landalix.android.domain.usecases.GetSearchBrandDataUseCase;
import ru.landalix.android.domain.usecases.GetSellPhoneListUseCase;
import ru.landalix.android.domain.usecases.MergeCartUseCase;
import ru.landalix.android.domain.usecases.PutDeliveryNumberUseCase;
import ru.landalix.android.domain.usecases.RefreshAccessTokenUseCase;
import ru.landalix.android.domain.usecases.SendNewSmsUseCase;
import ru.landalix.android.domain.usecases.StartSessionUseCase;
import ru.landalix.android.presentation.di.modules.DataStoreModule;
import ru.landalix.android.presentation.di.modules.DataStoreModule_ProvideEncryptedSharedPreferencesFactory;
import ru.landalix.android.presentation.di.modules.DataStoreModule_ProvideLocalDataStorageManagerFactory;
import ru.landalix.android.presentation.di.modules.DataStoreModule_ProvidePreferenceDataStoreFactory;
import ru.landalix.android.presentation.di.modules.DataStoreModule_ProvideReferenceDataStorageManagerFactory;
import ru.landalix.android.presentation.di.modules.remote.RemoteRepositoryModule;
import ru.landalix.android.presentation.di.modules.remote.RemoteRepositoryModule_ProvideRemoteAuthRepositoryFactory;
import ru.landalix.android.presentation.di.modules.remote.RemoteRepositoryModule_ProvideRemoteCatalogRepositoryFactory;
import ru.landalix.android.presentation.di.modules.remote.RemoteRepositoryModule_ProvideRemoteDiagnosticRepositoryFactory;
import ru.landalix.android.presentation.di.modules.remote.RetrofitModule;
import ru.landalix.android.presentation.di.modules.remote.RetrofitModule_ProvideAuthenticationRetrofitFactory;
import ru.landalix.android.presentation.di.modules.remote.RetrofitModule_ProvideDiagnosticRetrofitFactory;
import ru.landalix.android.presentation.di.modules.remote.RetrofitModule_ProvideOkHttpClientFactory;
import ru.landalix.android.presentation.di.modules.remote.RetrofitModule_ProvideRemoteAuthenticationApiFactory;
import ru.landalix.android.presentation.di.modules.remote.RetrofitModule_ProvideRemoteDiagnosticApiFactory;
import ru.landalix.android.presentation.di.modules.remote.RetrofitModule_ProvideRemoteShopizerApiFactory;
import ru.landalix.android.presentation.di.modules.remote.RetrofitModule_ProvideShopizerRetrofitFactory;
import ru.landalix.android.presentation.di.modules.usecase.UseCaseModule;
import ru.landalix.android.presentation.di.modules.usecase.UseCaseModule_ProvideAddPhoneToBasketUseCaseFactory;
import ru.landalix.android.presentation.di.modules.usecase.UseCaseModule_ProvideAuthorizeUseCaseFactory;
import ru.landalix.android.presentation.di.modules.usecase.UseCaseModule_ProvideCheckPinCodeUseCaseFactory;
import ru.landalix.android.presentation.di.modules.usecase.UseCaseModule_ProvideConfirmBySmsNewUserUseCaseFactory;
import ru.landalix.android.presentation.di.modules.usecase.UseCaseModule_ProvideConfirmBySmsUseCaseFactory;
import ru.landalix.android.presentation.di.modules.usecase.UseCaseModule_ProvideGetAllFiltersUseCaseFactory;
import ru.landalix.android.presentation.di.modules.usecase.UseCaseModule_ProvideGetBasketUseCaseFactory;
import ru.landalix.android.presentation.di.modules.usecase.UseCaseModule_ProvideGetBestPreofferPriceUseCaseFactory;
import ru.landalix.android.presentation.di.modules.usecase.UseCaseModule_ProvideGetFilterUseCaseFactory;
import ru.landalix.android.presentation.di.modules.usecase.UseCaseModule_ProvideGetListPhoneUseCaseFactory;
import ru.landalix.android.presentation.di.modules.usecase.UseCaseModule_ProvideGetManufacturerUseCaseFactory;
import ru.landalix.android.presentation.di.modules.usecase.UseCaseModule_ProvideGetPhoneDataUseCaseFactory;
import ru.landalix.android.presentation.di.modules.usecase.UseCaseModule_ProvideGetRangeUseCaseFactory;
import ru.landalix.android.presentation.di.modules.usecase.UseCaseModule_ProvideGetReportUseCaseFactory;
import ru.landalix.android.presentation.di.modules.usecase.UseCaseModule_ProvideGetSearchBrandDataUseCaseFactory;
import ru.landalix.android.presentation.di.modules.usecase.UseCaseModule_ProvideGetSellPhoneListUseCaseFactory;
import ru.landalix.android.presentation.di.modules.usecase.UseCaseModule_ProvideMergeCaUseCaseFactory;
import ru.landalix.android.presentation.di.modules.usecase.UseCaseModule_ProvidePutDeliveryNumberUseCaseFactory;
import ru.landalix.android.presentation.di.modules.usecase.UseCaseModule_ProvideRefreshAccessTokenUseCaseFactory;
import ru.landalix.android.presentation.di.modules.usecase.UseCaseModule_ProvideSendNewSmsUseCaseFactory;
import ru.landalix.android.presentation.di.modules.usecase.UseCaseModule_ProvideStartSessionUseCaseFactory;
import ru.landalix.android.presentation.ui.dialog.ConfigBottomDialogFragment;
import ru.landalix.android.presentation.ui.dialog.ConfigBottomDialogFragment_MembersInjector;
import ru.landalix.android.presentation.ui.dialog.SellPhoneRootBottomDialogFragment;
import ru.landalix.android.presentation.ui.dialog.SellPhoneRootBottomDialogFragment_MembersInjector;
import ru.landalix.android.presentation.ui.dialog.WebViewDialogFragment;
import ru.landalix.android.presentation.ui.dialog.WebViewDialogFragment_MembersInjector;
import ru.landalix.android.presentation.ui.fragment.catalog.search.SearchListViewModel;
import ru.landalix.android.presentation.ui.fragment.catalog.search.SearchListViewModel_MembersInjector;
import ru.landalix.android.presentation.ui.fragment.pincode.PinCodeViewModel;
import ru.landalix.android.presentation.ui.fragment.pincode.PinCodeViewModel_MembersInjector;
import ru.landalix.android.presentation.ui.fragment.qr.QrCodeReaderViewModel;
import ru.landalix.android.presentation.ui.fragment.qr.QrCodeReaderViewModel_MembersInjector;
import ru.landalix.android.presentation.ui.fragment.splash.SplashViewModel;
import ru.landalix.android.presentation.ui.fragment.splash.SplashViewModel_MembersInjector;
import ru.landalix.android.presentation.ui.on_boarding.BottomDialogSellViewModel;
import ru.landalix.android.presentation.ui.on_boarding.BottomDialogSellViewModel_MembersInjector;
import ru.landalix.android.presentation.ui.viewmodel.MainActivityViewModel;
import ru.landalix.android.presentation.ui.viewmodel.MainActivityViewModel_MembersInjector;
import ru.landalix.android.presentation.ui.viewmodel.basket.BasketViewModel;
import ru.landalix.android.presentation.ui.viewmodel.basket.BasketViewModel_MembersInjector;
import ru.landalix.android.presentation.ui.viewmodel.catalog.CatalogDetailViewModel;
import ru.landalix.android.presentation.ui.viewmodel.catalog.CatalogDetailViewModel_MembersInjector;
import ru.landalix.android.presentation.ui.viewmodel.catalog.CatalogListViewModel;
import ru.landalix.android.presentation.ui.viewmodel.catalog.CatalogListViewModel_MembersInjector;
import ru.landalix.android.presentation.ui.viewmodel.favorite.SellViewModel;
import ru.landalix.android.presentation.ui.viewmodel.favorite.SellViewModel_MembersInjector;
import ru.landalix.android.presentation.ui.viewmodel.login.LoginConfirmBySmsViewModel;
import ru.landalix.android.presentation.ui.viewmodel.login.LoginConfirmBySmsViewModel_MembersInjector;
import ru.landalix.android.presentation.ui.viewmodel.login.LoginViewModel;
import ru.landalix.android.presentation.ui.viewmodel.login.LoginViewModel_MembersInjector;
import ru.landalix.android.presentation.ui.viewmodel.main.MainViewModel;
import ru.landalix.android.presentation.ui.viewmodel.menu.ProfileViewModel;
import ru.landalix.android.presentation.ui.viewmodel.menu.ProfileViewModel_MembersInjector;

/**
 * Holds no state; the private constructor leaves factory() as the only entry point.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * Returns a new stateless Factory on every call. Each create on it yields an independent
   * component with its own cached objects, so two components would each build their own DataStore,
   * SharedPreferences and services.
   */
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(Application application, String appUuid) {
      // Both arguments are checked up front and a null throws NullPointerException here, at
      // creation, rather than inside a provider the first time it is read.
      Preconditions.checkNotNull(application);
      Preconditions.checkNotNull(appUuid);
      // Every module is made with its no-argument constructor, so only the Application and the
      // UUID come from the caller.
      return new AppComponentImpl(new RemoteRepositoryModule(), new RetrofitModule(), new UseCaseModule(), new DataStoreModule(), application, appUuid);
    }
  }

  /**
   * Each instance owns its own provider graph, so cached objects live once per component, not once
   * per process.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Only the three modules that the private builder methods need after construction are kept as
     * fields. The RetrofitModule is used only inside initialize, where the factories capture it.
     */
    private final RemoteRepositoryModule remoteRepositoryModule;

    private final UseCaseModule useCaseModule;

    private final DataStoreModule dataStoreModule;

    private final AppComponentImpl appComponentImpl = this;

    /**
     * Provider fields are assigned in initialize rather than at declaration. They stay null until
     * the constructor has finished, so no builder or inject method may run before that.
     */
    private Provider<String> appUuidProvider;

    /**
     * Unscoped, so each get() builds a new OkHttpClient. It is read only by the three Retrofit
     * factories, each of which sits beneath a cached RestService provider, so a client is built
     * per endpoint when that endpoint's service is first needed.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Unscoped as well; it is read only through the cached shopizer service provider.
     */
    private Provider<Retrofit> provideShopizerRetrofitProvider;

    /**
     * Cached with DoubleCheck in initialize, so the same RestService object goes to every catalog
     * repository and every auth repository built here.
     */
    private Provider<RestService> provideRemoteShopizerApiProvider;

    private Provider<Retrofit> provideAuthenticationRetrofitProvider;

    /**
     * Cached; only the auth repository builder reads it, alongside the shopizer service.
     */
    private Provider<RestService> provideRemoteAuthenticationApiProvider;

    private Provider<Retrofit> provideDiagnosticRetrofitProvider;

    /**
     * Cached; only the diagnostic repository builder reads it.
     */
    private Provider<RestService> provideRemoteDiagnosticApiProvider;

    /**
     * Always returns the Application passed to create; the DataStore and SharedPreferences
     * factories read it.
     */
    private Provider<Application> applicationProvider;

    /**
     * Cached, so every LocalDataStorageManager and LocalReferenceStorageManager built here is
     * handed the same DataStore object.
     */
    private Provider<DataStore<Preferences>> providePreferenceDataStoreProvider;

    /**
     * Cached, so the same SharedPreferences object goes to the app object and to every
     * LocalDataStorageManager.
     */
    private Provider<SharedPreferences> provideEncryptedSharedPreferencesProvider;

    /**
     * Unscoped and read only by the HTTP client factory. View models instead get their managers
     * from localDataStorageManager(). Both routes build new managers over the same two cached
     * stores.
     */
    private Provider<LocalDataStorageManager> provideLocalDataStorageManagerProvider;

    private AppComponentImpl(RemoteRepositoryModule remoteRepositoryModuleParam,
        RetrofitModule retrofitModuleParam, UseCaseModule useCaseModuleParam,
        DataStoreModule dataStoreModuleParam, Application applicationParam, String appUuidParam) {
      this.remoteRepositoryModule = remoteRepositoryModuleParam;
      this.useCaseModule = useCaseModuleParam;
      this.dataStoreModule = dataStoreModuleParam;

      // Runs after the module fields are stored. All provider assignments it makes must finish
      // before any builder method or inject call can work, because those read the fields directly.
      initialize(remoteRepositoryModuleParam, retrofitModuleParam, useCaseModuleParam, dataStoreModuleParam, applicationParam, appUuidParam);

    }

    /**
     * Builds a new RemoteAuthRepository on each call. Both services it receives come from cached
     * providers, so every auth repository talks through the same two RestService objects.
     */
    private RemoteAuthRepository namedRemoteAuthRepository() {
      return RemoteRepositoryModule_ProvideRemoteAuthRepositoryFactory.provideRemoteAuthRepository(remoteRepositoryModule, provideRemoteShopizerApiProvider.get(), provideRemoteAuthenticationApiProvider.get());
    }

    /**
     * Each call yields a new use case over a new repository. For example, injectBasketViewModel
     * calls this once and sendNewSmsUseCase once, producing two separate RemoteAuthRepository
     * objects that still share the same services.
     */
    private AuthorizeUseCase authorizeUseCase() {
      return UseCaseModule_ProvideAuthorizeUseCaseFactory.provideAuthorizeUseCase(useCaseModule, namedRemoteAuthRepository());
    }

    /**
     * Requested by LoginViewModel, LoginConfirmBySmsViewModel and BasketViewModel, and each of
     * them receives its own instance.
     */
    private SendNewSmsUseCase sendNewSmsUseCase() {
      return UseCaseModule_ProvideSendNewSmsUseCaseFactory.provideSendNewSmsUseCase(useCaseModule, namedRemoteAuthRepository());
    }

    /**
     * Builds a new manager per call. The DataStore and SharedPreferences it is given are the
     * cached ones, so managers held by different screens are backed by the same two store objects.
     */
    private LocalDataStorageManager localDataStorageManager() {
      return DataStoreModule_ProvideLocalDataStorageManagerFactory.provideLocalDataStorageManager(dataStoreModule, providePreferenceDataStoreProvider.get(), provideEncryptedSharedPreferencesProvider.get());
    }

    private ConfirmBySmsUseCase confirmBySmsUseCase() {
      return UseCaseModule_ProvideConfirmBySmsUseCaseFactory.provideConfirmBySmsUseCase(useCaseModule, namedRemoteAuthRepository());
    }

    private ConfirmBySmsNewUserUseCase confirmBySmsNewUserUseCase() {
      return UseCaseModule_ProvideConfirmBySmsNewUserUseCaseFactory.provideConfirmBySmsNewUserUseCase(useCaseModule, namedRemoteAuthRepository());
    }

    /**
     * Needs only the shopizer service. Like the auth builder, it returns a new repository each
     * time over the one shared service.
     */
    private RemoteCatalogRepository namedRemoteCatalogRepository() {
      return RemoteRepositoryModule_ProvideRemoteCatalogRepositoryFactory.provideRemoteCatalogRepository(remoteRepositoryModule, provideRemoteShopizerApiProvider.get());
    }

    /**
     * Built over the catalog repository, not the auth one, even though only the SMS confirmation
     * view model requests it.
     */
    private MergeCartUseCase mergeCartUseCase() {
      return UseCaseModule_ProvideMergeCaUseCaseFactory.provideMergeCaUseCase(useCaseModule, namedRemoteCatalogRepository());
    }

    private GetBasketUseCase getBasketUseCase() {
      return UseCaseModule_ProvideGetBasketUseCaseFactory.provideGetBasketUseCase(useCaseModule, namedRemoteCatalogRepository());
    }

    private GetListPhoneUseCase getListPhoneUseCase() {
      return UseCaseModule_ProvideGetListPhoneUseCaseFactory.provideGetListPhoneUseCase(useCaseModule, namedRemoteCatalogRepository());
    }

    private AddPhoneToBasketUseCase addPhoneToBasketUseCase() {
      return UseCaseModule_ProvideAddPhoneToBasketUseCaseFactory.provideAddPhoneToBasketUseCase(useCaseModule, namedRemoteCatalogRepository());
    }

    private GetRangeDataUseCase getRangeDataUseCase() {
      return UseCaseModule_ProvideGetRangeUseCaseFactory.provideGetRangeUseCase(useCaseModule, namedRemoteCatalogRepository());
    }

    private GetFilterDataUseCase getFilterDataUseCase() {
      return UseCaseModule_ProvideGetFilterUseCaseFactory.provideGetFilterUseCase(useCaseModule, namedRemoteCatalogRepository());
    }

    private GetAllFiltersUseCase getAllFiltersUseCase() {
      return UseCaseModule_ProvideGetAllFiltersUseCaseFactory.provideGetAllFiltersUseCase(useCaseModule, namedRemoteCatalogRepository());
    }

    private GetSellPhoneListUseCase getSellPhoneListUseCase() {
      return UseCaseModule_ProvideGetSellPhoneListUseCaseFactory.provideGetSellPhoneListUseCase(useCaseModule, namedRemoteCatalogRepository());
    }

    private GetPhoneDataUseCase getPhoneDataUseCase() {
      return UseCaseModule_ProvideGetPhoneDataUseCaseFactory.provideGetPhoneDataUseCase(useCaseModule, namedRemoteCatalogRepository());
    }

    private GetManufacturerUseCase getManufacturerUseCase() {
      return UseCaseModule_ProvideGetManufacturerUseCaseFactory.provideGetManufacturerUseCase(useCaseModule, namedRemoteCatalogRepository());
    }

    /**
     * Unlike localDataStorageManager, this receives only the preference DataStore and not the
     * SharedPreferences. It shares that DataStore with every LocalDataStorageManager.
     */
    private LocalReferenceStorageManager localReferenceStorageManager() {
      return DataStoreModule_ProvideReferenceDataStorageManagerFactory.provideReferenceDataStorageManager(dataStoreModule, providePreferenceDataStoreProvider.get());
    }

    /**
     * Only getBestPreOfferPriceUseCase uses this repository, and only MainActivityViewModel asks
     * for that use case. The diagnostic Retrofit and service are therefore first built when a
     * MainActivityViewModel is injected.
     */
    private RemoteDiagnosticRepository namedRemoteDiagnosticRepository() {
      return RemoteRepositoryModule_ProvideRemoteDiagnosticRepositoryFactory.provideRemoteDiagnosticRepository(remoteRepositoryModule, provideRemoteDiagnosticApiProvider.get());
    }

    private GetBestPreOfferPriceUseCase getBestPreOfferPriceUseCase() {
      return UseCaseModule_ProvideGetBestPreofferPriceUseCaseFactory.provideGetBestPreofferPriceUseCase(useCaseModule, namedRemoteDiagnosticRepository());
    }

    /**
     * Goes through the auth repository. It is requested by BasketViewModel, SellViewModel,
     * ProfileViewModel and WebViewDialogFragment, each of which gets a separate instance.
     */
    private RefreshAccessTokenUseCase refreshAccessTokenUseCase() {
      return UseCaseModule_ProvideRefreshAccessTokenUseCaseFactory.provideRefreshAccessTokenUseCase(useCaseModule, namedRemoteAuthRepository());
    }

    private GetReportUseCase getReportUseCase() {
      return UseCaseModule_ProvideGetReportUseCaseFactory.provideGetReportUseCase(useCaseModule, namedRemoteCatalogRepository());
    }

    private GetSearchBrandDataUseCase getSearchBrandDataUseCase() {
      return UseCaseModule_ProvideGetSearchBrandDataUseCaseFactory.provideGetSearchBrandDataUseCase(useCaseModule, namedRemoteCatalogRepository());
    }

    private StartSessionUseCase startSessionUseCase() {
      return UseCaseModule_ProvideStartSessionUseCaseFactory.provideStartSessionUseCase(useCaseModule, namedRemoteCatalogRepository());
    }

    /**
     * Shared by QrCodeReaderViewModel and PinCodeViewModel, each getting its own instance over its
     * own catalog repository.
     */
    private CheckPinCodeUseCase checkPinCodeUseCase() {
      return UseCaseModule_ProvideCheckPinCodeUseCaseFactory.provideCheckPinCodeUseCase(useCaseModule, namedRemoteCatalogRepository());
    }

    /**
     * Requested only by ConfigBottomDialogFragment.
     */
    private PutDeliveryNumberUseCase putDeliveryNumberUseCase() {
      return UseCaseModule_ProvidePutDeliveryNumberUseCaseFactory.providePutDeliveryNumberUseCase(useCaseModule, namedRemoteCatalogRepository());
    }

    /**
     * Order matters: each provider is created after every provider passed to its factory, because
     * a factory captures the reference it is given at create time. Moving a line above one of its
     * inputs would hand the factory a null field.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final RemoteRepositoryModule remoteRepositoryModuleParam,
        final RetrofitModule retrofitModuleParam, final UseCaseModule useCaseModuleParam,
        final DataStoreModule dataStoreModuleParam, final Application applicationParam,
        final String appUuidParam) {
      // InstanceFactory returns the same reference on every get(), so both values are fixed for
      // the component's life.
      this.appUuidProvider = InstanceFactory.create(appUuidParam);
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // DoubleCheck makes this lazy and thread-safe: the DataStore is built on the first get(),
      // and that same object is returned afterwards.
      this.providePreferenceDataStoreProvider = DoubleCheck.provider(DataStoreModule_ProvidePreferenceDataStoreFactory.create(dataStoreModuleParam, applicationProvider));
      this.provideEncryptedSharedPreferencesProvider = DoubleCheck.provider(DataStoreModule_ProvideEncryptedSharedPreferencesFactory.create(dataStoreModuleParam, applicationProvider));
      // Left unscoped; it needs the two cached store providers above, which is why they are
      // assigned first.
      this.provideLocalDataStorageManagerProvider = DataStoreModule_ProvideLocalDataStorageManagerFactory.create(dataStoreModuleParam, providePreferenceDataStoreProvider, provideEncryptedSharedPreferencesProvider);
      // The HTTP client takes the UUID provider and the storage-manager provider, so storage must
      // be set up before any networking provider.
      this.provideOkHttpClientProvider = RetrofitModule_ProvideOkHttpClientFactory.create(retrofitModuleParam, appUuidProvider, provideLocalDataStorageManagerProvider);
      // The shopizer, authentication and diagnostic Retrofit providers are built from the same
      // client provider, one per endpoint.
      this.provideShopizerRetrofitProvider = RetrofitModule_ProvideShopizerRetrofitFactory.create(retrofitModuleParam, provideOkHttpClientProvider);
      // Only the service layer is cached. The Retrofit and client providers beneath it are plain,
      // so this DoubleCheck is what keeps one Retrofit per endpoint.
      this.provideRemoteShopizerApiProvider = DoubleCheck.provider(RetrofitModule_ProvideRemoteShopizerApiFactory.create(retrofitModuleParam, provideShopizerRetrofitProvider));
      this.provideAuthenticationRetrofitProvider = RetrofitModule_ProvideAuthenticationRetrofitFactory.create(retrofitModuleParam, provideOkHttpClientProvider);
      this.provideRemoteAuthenticationApiProvider = DoubleCheck.provider(RetrofitModule_ProvideRemoteAuthenticationApiFactory.create(retrofitModuleParam, provideAuthenticationRetrofitProvider));
      this.provideDiagnosticRetrofitProvider = RetrofitModule_ProvideDiagnosticRetrofitFactory.create(retrofitModuleParam, provideOkHttpClientProvider);
      this.provideRemoteDiagnosticApiProvider = DoubleCheck.provider(RetrofitModule_ProvideRemoteDiagnosticApiFactory.create(retrofitModuleParam, provideDiagnosticRetrofitProvider));
    }

    /**
     * Sets the app's SharedPreferences field, which forces creation of the cached
     * SharedPreferences if no earlier call has done so.
     */
    @Override
    public void inject(CiviMarketApp app) {
      injectCiviMarketApp(app);
    }

    /**
     * Every overload here delegates to a private method that calls the matching members injector
     * once per field; the returned instance is discarded.
     */
    @Override
    public void inject(LoginViewModel model) {
      injectLoginViewModel(model);
    }

    @Override
    public void inject(LoginConfirmBySmsViewModel model) {
      injectLoginConfirmBySmsViewModel(model);
    }

    @Override
    public void inject(CatalogListViewModel model) {
      injectCatalogListViewModel(model);
    }

    @Override
    public void inject(CatalogDetailViewModel model) {
      injectCatalogDetailViewModel(model);
    }

    @Override
    public void inject(BasketViewModel model) {
      injectBasketViewModel(model);
    }

    @Override
    public void inject(SellViewModel model) {
      injectSellViewModel(model);
    }

    @Override
    public void inject(MainActivityViewModel model) {
      injectMainActivityViewModel(model);
    }

    @Override
    public void inject(ProfileViewModel model) {
      injectProfileViewModel(model);
    }

    @Override
    public void inject(SplashViewModel model) {
      injectSplashViewModel(model);
    }

    /**
     * Left empty: MainViewModel receives nothing from this component, so calling this has no
     * effect and its fields stay as they were.
     */
    @Override
    public void inject(MainViewModel model) {
    }

    @Override
    public void inject(SearchListViewModel model) {
      injectSearchListViewModel(model);
    }

    @Override
    public void inject(BottomDialogSellViewModel model) {
      injectBottomDialogSellViewModel(model);
    }

    @Override
    public void inject(QrCodeReaderViewModel model) {
      injectQrCodeReaderViewModel(model);
    }

    @Override
    public void inject(PinCodeViewModel model) {
      injectPinCodeViewModel(model);
    }

    /**
     * Dialog fragments are injected the same way as view models. Their fields are set only when
     * this is called, so it has to run before the fragment reads them.
     */
    @Override
    public void inject(ConfigBottomDialogFragment configBottomDialogFragment) {
      injectConfigBottomDialogFragment(configBottomDialogFragment);
    }

    @Override
    public void inject(WebViewDialogFragment webViewDialogFragment) {
      injectWebViewDialogFragment(webViewDialogFragment);
    }

    @Override
    public void inject(SellPhoneRootBottomDialogFragment sellPhoneRootBottomDialogFragment) {
      injectSellPhoneRootBottomDialogFragment(sellPhoneRootBottomDialogFragment);
    }

    /**
     * Returns the same instance it was given; the public inject method ignores it.
     */
    private CiviMarketApp injectCiviMarketApp(CiviMarketApp instance) {
      CiviMarketApp_MembersInjector.injectEncryptedSharedPreferences(instance, provideEncryptedSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Fields are set one after another. If building a dependency throws, the call stops there and
     * the later fields are left unset.
     */
    private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
      LoginViewModel_MembersInjector.injectUserAuthUseCase(instance, authorizeUseCase());
      LoginViewModel_MembersInjector.injectSendNewSmsUseCase(instance, sendNewSmsUseCase());
      LoginViewModel_MembersInjector.injectStoreManager(instance, localDataStorageManager());
      return instance;
    }

    /**
     * This one injection builds three RemoteAuthRepository objects (confirm, confirm new user,
     * send SMS), two RemoteCatalogRepository objects (merge cart, basket) and one
     * LocalDataStorageManager. Even so, all the repositories share the single shopizer
     * RestService, and the auth ones also share the single authentication service.
     */
    private LoginConfirmBySmsViewModel injectLoginConfirmBySmsViewModel(
        LoginConfirmBySmsViewModel instance) {
      LoginConfirmBySmsViewModel_MembersInjector.injectConfirmBySmsUseCase(instance, confirmBySmsUseCase());
      LoginConfirmBySmsViewModel_MembersInjector.injectConfirmBySmsNewUserUseCase(instance, confirmBySmsNewUserUseCase());
      LoginConfirmBySmsViewModel_MembersInjector.injectSendNewSmsUseCase(instance, sendNewSmsUseCase());
      LoginConfirmBySmsViewModel_MembersInjector.injectMergeCartUseCase(instance, mergeCartUseCase());
      LoginConfirmBySmsViewModel_MembersInjector.injectGetBasketUseCase(instance, getBasketUseCase());
      LoginConfirmBySmsViewModel_MembersInjector.injectStoreManager(instance, localDataStorageManager());
      return instance;
    }

    /**
     * Sets eight fields: one storage manager and seven catalog use cases, each over its own
     * RemoteCatalogRepository, all reaching the same cached shopizer service.
     */
    private CatalogListViewModel injectCatalogListViewModel(CatalogListViewModel instance) {
      CatalogListViewModel_MembersInjector.injectStoreManager(instance, localDataStorageManager());
      CatalogListViewModel_MembersInjector.injectGetListPhoneUseCase(instance, getListPhoneUseCase());
      CatalogListViewModel_MembersInjector.injectAddPhoneToBasketUseCase(instance, addPhoneToBasketUseCase());
      CatalogListViewModel_MembersInjector.injectGetBasketUseCase(instance, getBasketUseCase());
      CatalogListViewModel_MembersInjector.injectGetRangeDataUseCase(instance, getRangeDataUseCase());
      CatalogListViewModel_MembersInjector.injectGetFilterDataUseCase(instance, getFilterDataUseCase());
      CatalogListViewModel_MembersInjector.injectGetAllFiltersUseCase(instance, getAllFiltersUseCase());
      CatalogListViewModel_MembersInjector.injectGetSellPhoneListUseCase(instance, getSellPhoneListUseCase());
      return instance;
    }

    /**
     * The basket and add-to-basket use cases here are new objects, distinct from those given to
     * CatalogListViewModel, so any state they keep is not shared between the two view models.
     */
    private CatalogDetailViewModel injectCatalogDetailViewModel(CatalogDetailViewModel instance) {
      CatalogDetailViewModel_MembersInjector.injectGetPhoneDataUseCase(instance, getPhoneDataUseCase());
      CatalogDetailViewModel_MembersInjector.injectAddPhoneToBasketUseCase(instance, addPhoneToBasketUseCase());
      CatalogDetailViewModel_MembersInjector.injectGetBasketUseCase(instance, getBasketUseCase());
      CatalogDetailViewModel_MembersInjector.injectGetManufacturerUseCase(instance, getManufacturerUseCase());
      CatalogDetailViewModel_MembersInjector.injectStoreManager(instance, localDataStorageManager());
      return instance;
    }

    /**
     * Mixes both repository kinds: authorize, send SMS and refresh token each build an auth
     * repository, and the basket use case builds a catalog repository.
     */
    private BasketViewModel injectBasketViewModel(BasketViewModel instance) {
      BasketViewModel_MembersInjector.injectStoreManager(instance, localDataStorageManager());
      BasketViewModel_MembersInjector.injectGetBasketUseCase(instance, getBasketUseCase());
      BasketViewModel_MembersInjector.injectSendNewSmsUseCase(instance, sendNewSmsUseCase());
      BasketViewModel_MembersInjector.injectUserAuthUseCase(instance, authorizeUseCase());
      BasketViewModel_MembersInjector.injectRefreshAccessTokenUseCase(instance, refreshAccessTokenUseCase());
      return instance;
    }

    private SellViewModel injectSellViewModel(SellViewModel instance) {
      SellViewModel_MembersInjector.injectStoreManager(instance, localDataStorageManager());
      SellViewModel_MembersInjector.injectRefreshAccessTokenUseCase(instance, refreshAccessTokenUseCase());
      return instance;
    }

    /**
     * The only injection that reaches the reference manager and the diagnostic chain, so the first
     * call builds the diagnostic Retrofit and its service.
     */
    private MainActivityViewModel injectMainActivityViewModel(MainActivityViewModel instance) {
      MainActivityViewModel_MembersInjector.injectStoreManager(instance, localDataStorageManager());
      MainActivityViewModel_MembersInjector.injectReferenceManager(instance, localReferenceStorageManager());
      MainActivityViewModel_MembersInjector.injectGetBasketUseCase(instance, getBasketUseCase());
      MainActivityViewModel_MembersInjector.injectGetBestPreOfferPriceUseCase(instance, getBestPreOfferPriceUseCase());
      return instance;
    }

    /**
     * The report use case goes through the catalog repository, and the refresh use case through
     * the auth repository.
     */
    private ProfileViewModel injectProfileViewModel(ProfileViewModel instance) {
      ProfileViewModel_MembersInjector.injectGetReportUseCase(instance, getReportUseCase());
      ProfileViewModel_MembersInjector.injectStoreManager(instance, localDataStorageManager());
      ProfileViewModel_MembersInjector.injectRefreshAccessTokenUseCase(instance, refreshAccessTokenUseCase());
      return instance;
    }

    /**
     * Storage only: injecting this alone builds the DataStore and SharedPreferences but no HTTP
     * client, Retrofit or service.
     */
    private SplashViewModel injectSplashViewModel(SplashViewModel instance) {
      SplashViewModel_MembersInjector.injectStoreManager(instance, localDataStorageManager());
      return instance;
    }

    /**
     * The injector's method name and the use case it receives are named differently; the value set
     * is always a GetSearchBrandDataUseCase.
     */
    private SearchListViewModel injectSearchListViewModel(SearchListViewModel instance) {
      SearchListViewModel_MembersInjector.injectGetFilterBrandDataUseCase(instance, getSearchBrandDataUseCase());
      return instance;
    }

    private BottomDialogSellViewModel injectBottomDialogSellViewModel(
        BottomDialogSellViewModel instance) {
      // The session use case is built over the catalog repository, so this injection builds the
      // shopizer service if it does not yet exist.
      BottomDialogSellViewModel_MembersInjector.injectStartSessionUseCase(instance, startSessionUseCase());
      return instance;
    }

    private QrCodeReaderViewModel injectQrCodeReaderViewModel(QrCodeReaderViewModel instance) {
      QrCodeReaderViewModel_MembersInjector.injectCheckPinCodeUseCase(instance, checkPinCodeUseCase());
      return instance;
    }

    private PinCodeViewModel injectPinCodeViewModel(PinCodeViewModel instance) {
      PinCodeViewModel_MembersInjector.injectCheckPinCodeUseCase(instance, checkPinCodeUseCase());
      return instance;
    }

    private ConfigBottomDialogFragment injectConfigBottomDialogFragment(
        ConfigBottomDialogFragment instance) {
      // The delivery-number use case goes through the catalog repository; the storage manager is
      // new but backed by the cached stores.
      ConfigBottomDialogFragment_MembersInjector.injectPutDeliveryNumberUseCase(instance, putDeliveryNumberUseCase());
      ConfigBottomDialogFragment_MembersInjector.injectStoreManager(instance, localDataStorageManager());
      return instance;
    }

    /**
     * Needs only the refresh use case. The first such injection builds the shopizer and
     * authentication services if no earlier injection has.
     */
    private WebViewDialogFragment injectWebViewDialogFragment(WebViewDialogFragment instance) {
      WebViewDialogFragment_MembersInjector.injectRefreshAccessTokenUseCase(instance, refreshAccessTokenUseCase());
      return instance;
    }

    private SellPhoneRootBottomDialogFragment injectSellPhoneRootBottomDialogFragment(
        SellPhoneRootBottomDialogFragment instance) {
      // Storage only, like SplashViewModel; no network objects are built for this fragment.
      SellPhoneRootBottomDialogFragment_MembersInjector.injectStoreManager(instance, localDataStorageManager());
      return instance;
    }
  }
}
