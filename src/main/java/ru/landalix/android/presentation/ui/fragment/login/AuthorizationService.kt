/*
 * Opens the login or SMS-confirmation screen from a fragment and waits for a fragment result under
 * one shared key. When that result arrives, the listener stores the caller's callback in func and
 * then unregisters itself.
 */
package ru.landalix.android.presentation.ui.fragment.login

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import ru.landalix.android.R

class AuthorizationService {

    companion object {
        val REQUEST_KEY = "123"
    }

    var func: (() -> Unit)? = null

    fun navigateToAuthorization(fragment: Fragment, bundle: Bundle, onFinish: (() -> Unit)?) {
        // Registered before navigating, so a result set under this key while the login screen is
        // shown reaches it; the result's key and bundle are ignored.
        fragment.setFragmentResultListener(REQUEST_KEY) { _, _ ->
            func = onFinish
            // Clearing the listener means each registration reacts to at most one result.
            onDestroy(fragment)
        }
        fragment.findNavController().navigate(R.id.loginFragment, bundle)
    }

    fun onDestroy(fragment: Fragment) {
        fragment.clearFragmentResultListener(REQUEST_KEY)
    }

    fun navigateToConfirmation(fragment: Fragment, bundle: Bundle, onFinish: (() -> Unit)?) {
        fragment.setFragmentResultListener(REQUEST_KEY) { _, _ ->
            func = onFinish
            onDestroy(fragment)
        }
        fragment.findNavController().navigate(R.id.loginConfirmBySmsFragment, bundle)
    }
}
