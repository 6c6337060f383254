/*
 * Narrows Glide's RequestManager so the request builders it returns are the app's GlideRequest and
 * the default options it stores are wrapped as GlideOptions. The as(...) override is the only
 * place in this class where a GlideRequest is constructed. The other overrides call the superclass
 * and cast its result, which works only while the superclass builds its requests through as(...).
 * Changes to the default options reach setRequestOptions, which wraps plain RequestOptions before
 * storing them.
 */
package ru.landalix.android.presentation.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {

    /**
     * Takes the same collaborators as RequestManager and adds no state of its own; the lifecycle
     * passed here decides when this manager's requests pause, resume and clear.
     */
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(RequestOptions requestOptions) {
        // Merges the given options into the current defaults and returns this same manager with
        // the narrower type, so calls can be chained. Because it is synchronized on the manager,
        // default-option updates from different threads run one at a time.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    public synchronized GlideRequests setDefaultRequestOptions(RequestOptions requestOptions) {
        // Replaces the current defaults instead of merging into them as applyDefaultRequestOptions
        // does.
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public synchronized GlideRequests clearOnStop() {
        return (GlideRequests) super.clearOnStop();
    }

    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        // Wrap plain options so every request carries the app's GlideOptions type
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            // In this branch the plain options are applied onto a new GlideOptions, and that
            // result is stored. A GlideOptions argument skips this wrapping and is stored as
            // given.
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceType) {
        // Passing this manager ties each request to the manager's lifecycle. Building any class
        // other than GlideRequest here would make the casts in the methods below throw
        // ClassCastException.
        return new GlideRequest<ResourceType>(glide, this, resourceType, context);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        // The cast succeeds only if the superclass creates the bitmap request through the
        // overridden as(...), so the object is already a GlideRequest.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequest<Drawable> load(Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @Override
    public GlideRequest<Drawable> load(Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @Override
    public GlideRequest<Drawable> load(String string) {
        // Like every load overload here, this starts from a Drawable request, so a caller who
        // wants a Bitmap or a GIF must call asBitmap() or asGif() first and then load.
        return (GlideRequest<Drawable>) super.load(string);
    }

    @Override
    public GlideRequest<Drawable> load(Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @Override
    public GlideRequest<Drawable> load(File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @Override
    public GlideRequest<Drawable> load(Integer integer) {
        return (GlideRequest<Drawable>) super.load(integer);
    }

    @Override
    @Deprecated
    public GlideRequest<Drawable> load(URL url) {
        // Keeps the superclass's deprecation and only narrows the return type of the inherited
        // overload.
        return (GlideRequest<Drawable>) super.load(url);
    }

    @Override
    public GlideRequest<Drawable> load(byte[] bytes) {
        return (GlideRequest<Drawable>) super.load(bytes);
    }

    @Override
    public GlideRequest<Drawable> load(Object o) {
        return (GlideRequest<Drawable>) super.load(o);
    }

    @Override
    public GlideRequest<File> downloadOnly() {
        // Returns a File request that fetches the source into Glide's disk cache without decoding
        // it.
        return (GlideRequest<File>) super.downloadOnly();
    }

    @Override
    public GlideRequest<File> download(Object o) {
        return (GlideRequest<File>) super.download(o);
    }

    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }
}
