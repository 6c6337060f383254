/*
 * Glide target that sets a loaded drawable as a view's background, looping and starting animated
 * GIFs.
 */
package ru.landalix.android.presentation.ui.util

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.transition.Transition

class DrawableViewBackgroundTarget(view: View) : ViewBackgroundTarget<Drawable>(view) {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view!!.background = resource

        if (resource is GifDrawable) {
            val gifDrawable = resource
            // Loops indefinitely rather than stopping after the GIF's own loop count.
            gifDrawable.setLoopCount(
                GifDrawable.LOOP_FOREVER
            )

            gifDrawable.start()
        }
    }

}
