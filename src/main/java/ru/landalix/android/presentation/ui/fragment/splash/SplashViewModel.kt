/*
 * Lets the splash screen ask local storage whether the app has started before, through a storage
 * manager that the app component injects during construction.
 */
package ru.landalix.android.presentation.ui.fragment.splash

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import ru.landalix.android.CiviMarketApp
import ru.landalix.android.data.LocalDataStorageManager

class SplashViewModel : ViewModel() {
    init {
        CiviMarketApp.instance.appComponent.inject(this)
    }

    @Inject
    lateinit var storeManager: LocalDataStorageManager

    suspend fun isStartedBefore(): Boolean {
        return storeManager.isStartedBefore()
    }
}
