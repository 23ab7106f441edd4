/*
 * Wraps the shimmer_item_shop layout in a binding that exposes only its LinearLayout root; no
 * child views are looked up. inflate builds the tree and bind wraps it, following the same
 * inflate-then-bind order as the other bindings.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melviren.android.R;

public final class ShimmerItemShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShimmerItemShopBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root is returned, then adds it to the
    // parent only when asked.
    View root = inflater.inflate(R.layout.shimmer_item_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemShopBinding bind(@NonNull View rootView) {
    // A null root throws at once, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not a LinearLayout.
    return new ShimmerItemShopBinding((LinearLayout) rootView);
  }
}
