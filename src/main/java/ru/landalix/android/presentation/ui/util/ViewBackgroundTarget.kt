/*
 * Base Glide target for loading into a view's background. Clearing puts the placeholder back as
 * the background, and a failed load leaves the view unchanged.
 */
package ru.landalix.android.presentation.ui.util

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomViewTarget

abstract class ViewBackgroundTarget<Z>(view: View) : CustomViewTarget<View, Z>(view) {
    override fun onResourceCleared(placeholder: Drawable?) {
        view?.background = placeholder
    }
    override fun onLoadFailed(errorDrawable: Drawable?) {}
}
