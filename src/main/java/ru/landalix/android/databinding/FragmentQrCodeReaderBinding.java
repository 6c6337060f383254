/*
 * Defines typed fields and factories for the fragment_qr_code_reader data binding. Its four fields
 * are public and final, set once in the constructor from views that the subclass has already
 * looked up and cast. Factories without a component forward, with DataBindingUtil's default
 * component, to the deprecated overloads. Those pass R.layout.fragment_qr_code_reader to the
 * library's inflateInternal or bind.
 */
package ru.landalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * QR reader screen: the code scanner, back, the enter-PIN button and a progress spinner.
 */
public abstract class FragmentQrCodeReaderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final ru.landalix.android.presentation.custom_view.GradientButton buttonPinCode;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    /**
     * This type comes from the com.budiyev codescanner library, so that dependency must be on the
     * classpath for this class to load.
     */
    @NonNull
    public final com.budiyev.android.codescanner.CodeScannerView scannerView;
    /**
     * _localFieldCount is the number of observable fields the subclass tracks;
     * FragmentQrCodeReaderBindingImpl passes 0.
     */
    protected FragmentQrCodeReaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView back
        , ru.landalix.android.presentation.custom_view.GradientButton buttonPinCode
        , android.widget.ProgressBar progressBar
        , com.budiyev.android.codescanner.CodeScannerView scannerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.buttonPinCode = buttonPinCode;
        this.progressBar = progressBar;
        this.scannerView = scannerView;
    }
    @NonNull
    public static FragmentQrCodeReaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentQrCodeReaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated root to root only when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<FragmentQrCodeReaderBinding>inflateInternal(inflater, ru.landalix.android.R.layout.fragment_qr_code_reader, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentQrCodeReaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentQrCodeReaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller must add the returned root itself.
        return androidx.databinding.ViewDataBinding.<FragmentQrCodeReaderBinding>inflateInternal(inflater, ru.landalix.android.R.layout.fragment_qr_code_reader, null, false, component);
    }
    @NonNull
    public static FragmentQrCodeReaderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentQrCodeReaderBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_qr_code_reader.
        return (FragmentQrCodeReaderBinding)bind(component, view, ru.landalix.android.R.layout.fragment_qr_code_reader);
    }
}
