/*
 * Keeps the dialog it was built with and, on each call, returns that dialog's window decor view as
 * the group to draw into.
 */
package ru.landalix.android.presentation.custom_view.zoomy;

import android.app.Dialog;
import android.view.ViewGroup;

/**
 * Draws the zoom over a dialog's window.
 */
public class DialogContainer implements TargetContainer {
    private Dialog mDialog;

    DialogContainer(Dialog dialog) {
        mDialog = dialog;
    }

    @Override
    public ViewGroup getDecorView() {
        return (ViewGroup) mDialog.getWindow().getDecorView();
    }
}
