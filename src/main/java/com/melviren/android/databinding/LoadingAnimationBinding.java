/*
 * Binds the loading_animation layout, a LinearLayout root around a GifImageView with ID
 * loading_image. The root is exposed through getRoot and again as loadingScreen. inflate creates
 * the tree, and bind resolves the image, throwing with the ID's resource name when it is missing.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

import pl.droidsonroids.gif.GifImageView;

public final class LoadingAnimationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GifImageView loadingImage;

  /**
   * Holds the root itself, filled by casting rootView in bind.
   */
  @NonNull
  public final LinearLayout loadingScreen;

  private LoadingAnimationBinding(@NonNull LinearLayout rootView,
      @NonNull GifImageView loadingImage, @NonNull LinearLayout loadingScreen) {
    this.rootView = rootView;
    this.loadingImage = loadingImage;
    this.loadingScreen = loadingScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater only borrows parent for layout params. The root joins
    // parent below when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.loading_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingAnimationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.loading_image;
      // Only this single child lookup can fail, so any exception from this method's error path
      // names loading_image.
      GifImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      LinearLayout loadingScreen = (LinearLayout) rootView;

      return new LoadingAnimationBinding((LinearLayout) rootView, loadingImage, loadingScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
