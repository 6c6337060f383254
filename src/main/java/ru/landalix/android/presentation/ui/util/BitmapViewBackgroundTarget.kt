/*
 * Glide target that sets a loaded bitmap as the view's background, wrapped in a BitmapDrawable
 * that uses the view's resources.
 */
package ru.landalix.android.presentation.ui.util

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.bumptech.glide.request.transition.Transition

class BitmapViewBackgroundTarget(view: View) : ViewBackgroundTarget<Bitmap>(view) {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Nothing is set while the view is null, and the transition is ignored.
        view?.background = BitmapDrawable(
            view?.resources,
            resource
        )
    }
}
