package ru.landalix.android.presentation.custom_view.zoomy;

import android.view.View;

/**
 * Interface used to detect tap events on a zoomy view.
 */
public interface TapListener {
    /**
     * Called when a view has been tapped.
     * @param view     The view that was tapped.
     */
    void onTap(View view);
}
