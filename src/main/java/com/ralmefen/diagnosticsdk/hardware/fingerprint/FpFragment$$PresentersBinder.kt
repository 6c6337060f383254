/*
 * Tells Moxy how to fill FpFragment's presenter field: its single PresenterField, tagged
 * "presenter", builds a new FpPresenter and assigns it to the fragment on bind.
 */
package com.ralmefen.diagnosticsdk.hardware.fingerprint

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `FpFragment$$PresentersBinder` : moxy.PresenterBinder<FpFragment>() {

		inner class PresenterBinder : PresenterField<FpFragment>(
			"presenter",
			null,
			FpPresenter::class.java,
		) {

			override fun bind(targetView: FpFragment, presenter: MvpPresenter<*>) {
				// The cast throws ClassCastException if a presenter of another type is passed in.
				targetView.presenter = presenter as FpPresenter
			}

			override fun providePresenter(delegateView: FpFragment): MvpPresenter<*> {

				// The view is ignored, and each call builds a new FpPresenter with no arguments.
				return FpPresenter()
			}

		}

	override fun getPresenterFields(): List<PresenterField<in FpFragment>> {
		val fields = ArrayList<PresenterField<in FpFragment>>(1)
		fields += PresenterBinder()
		return fields
	}
}
