/*
 * Lets a view model act as a data-binding Observable while keeping its Android lifecycle, so
 * layouts can bind to it directly. Bound views register callbacks in one registry, subclasses call
 * notifyPropertyChanged to push changes, and Rx subscriptions gather in one container that
 * subclasses can empty.
 */
package ru.landalix.android.presentation.ui.util

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.AndroidViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class DatabindingObservable(app: Application) : AndroidViewModel(app), Observable {

    private val mCallBacks: PropertyChangeRegistry by lazy { PropertyChangeRegistry() }
    private val compositeDisposable = CompositeDisposable()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        mCallBacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        mCallBacks.remove(callback)
    }

    fun notifyPropertyChanged() {
        // Id 0 tells data binding that every property changed, so bound views re-read them all.
        mCallBacks.notifyChange(this, 0)
    }

    fun notifyPropertyChanged(viewId: Int) {
        mCallBacks.notifyChange(this, viewId)
    }

    protected fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    protected fun clearDisposables() {
        compositeDisposable.clear()
    }
}
