/*
 * Base binding for the image slider item layout, holding a background image and a main image. The
 * subclass supplies both views to the constructor. The static factories inflate image_slider_item
 * through the library's inflateInternal or bind an existing root, with the component-free
 * overloads passing DataBindingUtil's default component.
 */
package ru.landalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.landalix.android.R;

/**
 * Data-binding base for image_slider_item; the Impl subclass supplies the view lookups.
 */
public abstract class ImageSliderItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView idIVImage;

  /**
   * bg comes before idIVImage. Both are ImageViews, so a subclass passing them reversed would
   * compile and swap the images.
   */
  protected ImageSliderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bg, ImageView idIVImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.idIVImage = idIVImage;
  }

  @NonNull
  public static ImageSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.image_slider_item, root, attachToRoot, component);
  }

  @NonNull
  public static ImageSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent; the caller adds the root where needed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.image_slider_item, null, false, component);
  }

  @NonNull
  public static ImageSliderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageSliderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of image_slider_item; the result is cast to this type.
    return (ImageSliderItemBinding)bind(component, view, R.layout.image_slider_item);
  }
}
