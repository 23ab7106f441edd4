/*
 * Binds the dialog_update_layout tree, rooted at a LinearLayout, to typed fields: the appClose
 * image, the appVersionName and appVersionFeatures text views, the updateButton text view and the
 * updateImage GifImageView. Callers get an instance from either inflate overload, or from bind on
 * a root they have already inflated. Every path ends in bind, which constructs the holder only
 * when all five lookups succeed. The instance keeps no other state, and its fields never change
 * after construction.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

import pl.droidsonroids.gif.GifImageView;

public final class DialogUpdateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView appClose;

  @NonNull
  public final AppCompatTextView appVersionFeatures;

  @NonNull
  public final AppCompatTextView appVersionName;

  @NonNull
  public final AppCompatTextView updateButton;

  @NonNull
  public final GifImageView updateImage;

  private DialogUpdateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView appClose, @NonNull AppCompatTextView appVersionFeatures,
      @NonNull AppCompatTextView appVersionName, @NonNull AppCompatTextView updateButton,
      @NonNull GifImageView updateImage) {
    this.rootView = rootView;
    this.appClose = appClose;
    this.appVersionFeatures = appVersionFeatures;
    this.appVersionName = appVersionName;
    this.updateButton = updateButton;
    this.updateImage = updateImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than the parent. The
    // explicit addView then performs the attach, and it fails if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_update_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so when a search returns null the labeled
      // break leaves id pointing at that view. The order is appClose, appVersionFeatures,
      // appVersionName, updateButton, updateImage.
      id = R.id.appClose;
      AppCompatImageView appClose = ViewBindings.findChildViewById(rootView, id);
      if (appClose == null) {
        break missingId;
      }

      id = R.id.appVersionFeatures;
      AppCompatTextView appVersionFeatures = ViewBindings.findChildViewById(rootView, id);
      if (appVersionFeatures == null) {
        break missingId;
      }

      id = R.id.appVersionName;
      AppCompatTextView appVersionName = ViewBindings.findChildViewById(rootView, id);
      if (appVersionName == null) {
        break missingId;
      }

      id = R.id.updateButton;
      AppCompatTextView updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.updateImage;
      GifImageView updateImage = ViewBindings.findChildViewById(rootView, id);
      if (updateImage == null) {
        break missingId;
      }

      // Reached only after all five views were found. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new DialogUpdateLayoutBinding((LinearLayout) rootView, appClose, appVersionFeatures,
          appVersionName, updateButton, updateImage);
    }
    // The resource name of the failing id becomes the exception message, which makes a layout that
    // lacks a view easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
