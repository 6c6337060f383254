/*
 * Supplies Moxy with the single presenter field of BatteryFragment: getPresenterFields returns one
 * PresenterField that creates a new BatteryPresenter through providePresenter and then assigns it
 * to the fragment's presenter property in bind.
 */
package com.ralmefen.diagnosticsdk.hardware.battery.view

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Binder for [fragments][BatteryFragment] from package 'com.ralmefen.diagnosticsdk.hardware.battery.view'
 */
open class `BatteryFragment$$PresentersBinder` : moxy.PresenterBinder<BatteryFragment>() {
    override fun getPresenterFields(): List<PresenterField<in BatteryFragment>> {
        val binders: MutableList<PresenterField<in BatteryFragment>> = ArrayList(1)
        binders.add(PresenterBinder())
        return binders
    }

    open inner class PresenterBinder : PresenterField<BatteryFragment>("presenter", null, BatteryPresenter::class.java) {
        public override fun bind(target: BatteryFragment, presenter: MvpPresenter<*>): Unit {
            // The cast assumes Moxy hands back the instance made by providePresenter; any other
            // presenter type throws ClassCastException.
            target.presenter = presenter as BatteryPresenter
        }

        public override fun providePresenter(target: BatteryFragment): MvpPresenter<*> =
        BatteryPresenter()
    }
}
