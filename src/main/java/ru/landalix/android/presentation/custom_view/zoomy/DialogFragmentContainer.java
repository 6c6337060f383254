/*
 * Adapts a DialogFragment by giving DialogContainer the Dialog the fragment holds when
 * constructed.
 */
package ru.landalix.android.presentation.custom_view.zoomy;

import android.app.DialogFragment;

public class DialogFragmentContainer extends DialogContainer {
    DialogFragmentContainer(DialogFragment dialogFragment) {
        super(dialogFragment.getDialog());
    }
}
