/*
 * Connects BluetoothFragment's presenter field with Moxy. getPresenterFields lists that one field,
 * providePresenter builds a new BluetoothPresenter when Moxy holds none for the fragment, and bind
 * writes it into the lateinit field.
 */
package com.ralmefen.diagnosticsdk.hardware.bluetooth

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `BluetoothFragment$$PresentersBinder` : moxy.PresenterBinder<BluetoothFragment>() {
    inner class PresenterBinder :
        PresenterField<BluetoothFragment>("presenter", null, BluetoothPresenter::class.java) {
        override fun bind(fragment: BluetoothFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter builds only BluetoothPresenter for this
            // field.
            fragment.presenter = presenter as BluetoothPresenter
        }

        override fun providePresenter(fragment: BluetoothFragment): MvpPresenter<*> =
            BluetoothPresenter()
    }

    override fun getPresenterFields(): List<PresenterField<in BluetoothFragment>> {
        val list = ArrayList<PresenterField<in BluetoothFragment>>(1)
        list.add(PresenterBinder())
        return list
    }
}
