/*
 * Qualifier marking the Retrofit and RestService bindings for diagnostics.
 */
package ru.landalix.android.presentation.di.modules.remote

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class Diagnostic
