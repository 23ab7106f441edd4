/*
 * Binds the banner_sliding layout, which pairs a FrameLayout root with a single GifImageView.
 * inflate creates the layout and hands it to bind, and bind builds the object only if the image is
 * found. The image field is therefore never null on a built binding.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

import pl.droidsonroids.gif.GifImageView;

public final class BannerSlidingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GifImageView image;

  private BannerSlidingBinding(@NonNull FrameLayout rootView, @NonNull GifImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerSlidingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerSlidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the banner root rather than the parent;
    // that is the view bind expects.
    View root = inflater.inflate(R.layout.banner_sliding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerSlidingBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      // This is the only lookup, so any failure names the image id.
      id = R.id.image;
      GifImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // If the inflated root is not a FrameLayout, the cast fails here with a ClassCastException
      // after the image lookup has succeeded.
      return new BannerSlidingBinding((FrameLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
