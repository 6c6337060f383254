/*
 * Base presenter for fullscreen screens that reads the SDK singleton, its context and the tests
 * manager when a subclass is constructed. Rx subscriptions registered through collect() share one
 * CompositeDisposable, which is cleared on demand or on destroy.
 */
package com.ralmefen.diagnosticsdk.base

import android.content.Context
import com.ralmefen.diagnosticsdk.DiagnosticSdk
import com.ralmefen.diagnosticsdk.QuestionsTestsManager
import com.ralmefen.diagnosticsdk.entity.HardwareTest
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.MvpPresenter

open class BaseFullscreenPresenter<V: BaseFullscreenView>: MvpPresenter<V>() {
    val sdk = DiagnosticSdk.sdkInstance
    val testsManager = QuestionsTestsManager.instance
    val context: Context = DiagnosticSdk.sdkInstance.context

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Read on each access, so it follows whatever test the manager currently points at.
     */
    val test: HardwareTest
        get() = testsManager.getCurrentTest()

    // Keeps the disposable so it is cleared together with the presenter.
    fun Disposable.collect() {
        compositeDisposable.add(this)
    }

    /**
     * clear() disposes current subscriptions but leaves the container usable for later collect()
     * calls.
     */
    fun clearDisposables() {
        compositeDisposable.clear()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }
}
