/*
 * Sealed set of navigation destinations, each carrying its route string.
 */
package ru.landalix.android.presentation.compose_screen

sealed class Screen(val route: String) {
    object Login : Screen("login")
}
