package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

import androidx.datastore.preferences.core.MutablePreferences

import com.ralmefen.diagnosticsdk.utils.DataStoreUtils

internal fun FragmentAppearanceAssessment.writeSellPreferences(
    preferences: MutablePreferences
) {
    // Sets the tag to "profile" together with the current sale id so both are written in the same
    // edit.
    preferences[DataStoreUtils.KEY_TAG] = "profile"
    preferences[DataStoreUtils.KEY_OPEN_SAIL_SELL_ID] = presenter.sdk.saleId
}
