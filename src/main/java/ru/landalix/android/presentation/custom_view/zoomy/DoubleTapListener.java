package ru.landalix.android.presentation.custom_view.zoomy;

import android.view.View;

/**
 * Interface used to detect double tap events on a zoomy view.
 */
public interface DoubleTapListener {
    /**
     * Called when a view has been double tapped.
     * @param view The view that was double tapped.
     */
    public void onDoubleTap(View view);
}
