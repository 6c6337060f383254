package ru.landalix.android.presentation.custom_view.zoomy;

import android.view.View;

/**
 * Interface used to detect long press events on a zoomy view.
 */
public interface LongPressListener {
    /**
     * Called when a view has been long pressed.
     * @param view The view that was long pressed.
     */
    public void onLongPress(View view);
}
