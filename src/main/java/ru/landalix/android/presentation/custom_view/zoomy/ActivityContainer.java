/*
 * Adapts an Activity to TargetContainer by returning its window's root decor view as a ViewGroup.
 */
package ru.landalix.android.presentation.custom_view.zoomy;

import android.app.Activity;
import android.view.ViewGroup;

public class ActivityContainer implements TargetContainer {
    private Activity mActivity;

    ActivityContainer(Activity activity) {
        mActivity = activity;
    }

    @Override
    public ViewGroup getDecorView() {
        // The cast relies on the decor view being a ViewGroup.
        return (ViewGroup) mActivity.getWindow().getDecorView();
    }
}
