package ru.landalix.android.presentation.ui.util;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options type that GlideRequests stores as its default options; it adds no
 * options of its own to RequestOptions.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
