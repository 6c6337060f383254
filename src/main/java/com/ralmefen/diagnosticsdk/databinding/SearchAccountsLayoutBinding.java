/*
 * Wraps search_accounts_layout, a RelativeLayout holding a ProgressBar and a TextView. The inflate
 * overloads inflate the layout detached, add it to the parent only when asked, and pass the view
 * to bind. bind resolves both children by id and throws NullPointerException naming the first one
 * absent, so an instance never holds null views.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmefen.diagnosticsdk.R;

public final class SearchAccountsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView searchAccounts;

  private SearchAccountsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView searchAccounts) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.searchAccounts = searchAccounts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAccountsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent; the caller must add getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAccountsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The view is added afterwards so that bind receives the layout's
    // own root, not the parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.search_accounts_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAccountsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run progressBar first, then search_accounts. If both are missing, the message names
    // progressBar.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_accounts;
      TextView searchAccounts = ViewBindings.findChildViewById(rootView, id);
      if (searchAccounts == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other type throws ClassCastException here.
      return new SearchAccountsLayoutBinding((RelativeLayout) rootView, progressBar,
          searchAccounts);
    }
    // Converts the id left by the failed lookup into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
