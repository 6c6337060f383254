/*
 * Common contract for containers that expose their root decor view as a ViewGroup.
 */
package ru.landalix.android.presentation.custom_view.zoomy;

import android.view.ViewGroup;

public interface TargetContainer {
    ViewGroup getDecorView();
}
