/*
 * Defines the app-wide Dagger component, scoped @Singleton, whose graph comes from repository,
 * use-case and storage modules. The factory binds the Application and a device UUID string when
 * the component is created. The inject methods then fill the @Inject members of the app class,
 * view models and dialog fragments, which Dagger does not construct itself. The component must be
 * created before any of these objects asks to be injected.
 */
package ru.landalix.android.presentation.di.components

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import ru.landalix.android.CiviMarketApp
import ru.landalix.android.presentation.di.modules.DataStoreModule
import ru.landalix.android.presentation.di.modules.remote.RemoteRepositoryModule
import ru.landalix.android.presentation.di.modules.remote.mocked.MockedRemoteRepositoryModule
import ru.landalix.android.presentation.di.modules.usecase.UseCaseModule
import ru.landalix.android.presentation.ui.dialog.ConfigBottomDialogFragment
import ru.landalix.android.presentation.ui.dialog.SellPhoneRootBottomDialogFragment
import ru.landalix.android.presentation.ui.dialog.WebViewDialogFragment
import ru.landalix.android.presentation.ui.fragment.catalog.search.SearchListViewModel
import ru.landalix.android.presentation.ui.fragment.pincode.PinCodeViewModel
import ru.landalix.android.presentation.ui.fragment.qr.QrCodeReaderViewModel
import ru.landalix.android.presentation.ui.fragment.splash.SplashViewModel
import ru.landalix.android.presentation.ui.on_boarding.BottomDialogSellViewModel
import ru.landalix.android.presentation.ui.viewmodel.MainActivityViewModel
import ru.landalix.android.presentation.ui.viewmodel.basket.BasketViewModel
import ru.landalix.android.presentation.ui.viewmodel.catalog.CatalogDetailViewModel
import ru.landalix.android.presentation.ui.viewmodel.catalog.CatalogListViewModel
import ru.landalix.android.presentation.ui.viewmodel.favorite.SellViewModel
import ru.landalix.android.presentation.ui.viewmodel.login.LoginConfirmBySmsViewModel
import ru.landalix.android.presentation.ui.viewmodel.login.LoginViewModel
import ru.landalix.android.presentation.ui.viewmodel.main.MainViewModel
import ru.landalix.android.presentation.ui.viewmodel.menu.ProfileViewModel

@Component(modules = [MockedRemoteRepositoryModule::class, RemoteRepositoryModule::class, UseCaseModule::class, DataStoreModule::class])
@Singleton
interface AppComponent {
  fun inject(application: CiviMarketApp)
  /**
   * Each overload is chosen by the static type of the argument and fills members of that class and
   * its superclasses. A subclass passed as its parent type would therefore miss its own fields.
   */
  fun inject(viewModel: SplashViewModel)

  fun inject(fragment: WebViewDialogFragment)
  fun inject(viewModel: SearchListViewModel)
  fun inject(dialogFragment: SellPhoneRootBottomDialogFragment)
  fun inject(viewModel: PinCodeViewModel)
  fun inject(viewModel: QrCodeReaderViewModel)
  fun inject(viewModel: LoginViewModel)
  fun inject(viewModel: LoginConfirmBySmsViewModel)
  fun inject(viewModel: MainViewModel)
  fun inject(viewModel: ProfileViewModel)
  fun inject(viewModel: BasketViewModel)
  fun inject(viewModel: CatalogDetailViewModel)
  fun inject(viewModel: CatalogListViewModel)
  fun inject(fragment: ConfigBottomDialogFragment)

  fun inject(viewModel: BottomDialogSellViewModel)
  fun inject(viewModel: MainActivityViewModel)
  fun inject(viewModel: SellViewModel)

  /**
   * appUuid is bound as a plain String, so it is the only unqualified String allowed in the graph;
   * RetrofitModule sends it as the galvenorDeviceId header.
   */
  @Component.Factory
  interface Factory {
    // Both arguments become instance bindings. DataStoreModule needs the Application to build its
    // storage objects.
    fun create(
      @BindsInstance application: Application,
      @BindsInstance appUuid: String
    ): AppComponent
  }
}
