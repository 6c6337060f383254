/*
 * Pages through image URLs. Each page loads its image with Glide into the main view, and every
 * page but the first also gets a centre-cropped, blurred copy in the background. A null list gives
 * no pages, and a null entry shows the error icon. Zoom on the image view is registered with Zoomy
 * when a page attaches and unregistered when it detaches, and a tap on the image calls
 * onItemClickListener.
 */
package ru.landalix.android.presentation.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import jp.wasabeef.glide.transformations.BlurTransformation
import ru.landalix.android.R
import ru.landalix.android.databinding.ImageSliderItemBinding
import ru.landalix.android.presentation.custom_view.zoomy.Zoomy
import ru.landalix.android.presentation.ui.util.dpToIntPx

class ViewPagerAdapter(
    var images: List<String>?,
    private val onItemClickListener: () -> Unit = {}
) : RecyclerView.Adapter<ViewPagerAdapter.PictureViewHolder>() {

    class PictureViewHolder(val binding: ImageSliderItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(image: String?, position: Int) {
            val context = binding.root.context

            // A null URL skips both loads below and shows the error icon in the main view instead.
            image?.let {
                // Every image after the first gets a blurred copy of itself as background
                if (position > 0) {
                    Glide.with(context)
                        .load(image)
                        .transform(MultiTransformation(CenterCrop(), BlurTransformation(24)))
                        .into(binding.bg)
                } else {
                    // The first page clears any blurred background left from a recycled holder,
                    // and pads its image by 24 dp at top and bottom instead.
                    Glide.with(context).clear(binding.bg)
                    binding.idIVImage.setPadding(0, context.dpToIntPx(24), 0, context.dpToIntPx(24))
                }

                Glide.with(context)
                    .load(it)
                    .into(binding.idIVImage)
            }
                ?: Glide
                    .with(context)
                    .load(R.drawable.icon_error)
                    .into(binding.idIVImage)
        }

        companion object {
            fun from(parent: ViewGroup): PictureViewHolder {
                val binding = ImageSliderItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return PictureViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        return images?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureViewHolder {
        return PictureViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: PictureViewHolder, position: Int) {
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
        holder.bind(images?.get(holder.bindingAdapterPosition), holder.bindingAdapterPosition)
    }

    override fun onViewAttachedToWindow(holder: PictureViewHolder) {
        super.onViewAttachedToWindow(holder)
        val binding = holder.binding
        // The view's context is cast to FragmentActivity, so the pager must be hosted in one. Each
        // attach makes a new registration, which the detach below removes.
        Zoomy.Builder((binding.root.context as FragmentActivity))
            .target(binding.idIVImage)
            .tapListener { onItemClickListener.invoke() }
            .register()
    }

    override fun onViewDetachedFromWindow(holder: PictureViewHolder) {
        Zoomy.unregister(holder.binding.idIVImage)
        super.onViewDetachedFromWindow(holder)
    }
}
