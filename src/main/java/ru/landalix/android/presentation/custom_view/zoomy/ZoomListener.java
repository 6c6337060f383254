package ru.landalix.android.presentation.custom_view.zoomy;

import android.view.View;

/**
 * Interface used to detect zoom events on a zoomy view.
 */
public interface ZoomListener {
    /**
     * Called right before a view has been zoomed.
     * @param view The view being zoomed.
     */
    public void onViewStartedZooming(View view);

    /**
     * Called at the end when the view is being moved back to its original
     * position after being zoomed out.
     * @param view The view being zoomed.
     */
    public void onViewEndedZooming(View view);
}
