/*
 * Binds the views of one inflated activity_location_select_bg layout to typed, non-null fields.
 * The inflate overloads inflate the layout and pass the result to bind. bind looks up eleven child
 * views in order and also uses the root itself for the splash field. It throws an exception that
 * names the first missing id if any lookup fails. After that, getRoot and splash return the same
 * view object.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityLocationSelectBgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView addressIcon;

  @NonNull
  public final RelativeLayout addressLayout1;

  @NonNull
  public final AppCompatTextView addressTitle;

  @NonNull
  public final RelativeLayout addressTitleLayout;

  @NonNull
  public final AppCompatImageView header;

  @NonNull
  public final AppCompatImageView header1;

  /**
   * A GifImageView from the pl.droidsonroids.gif library; the layout must declare that exact
   * class, or the typed assignment in bind fails.
   */
  @NonNull
  public final GifImageView loadingImage;

  @NonNull
  public final LinearLayout locationLoading;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  /**
   * Holds the same object as rootView, because bind assigns the root here instead of searching for
   * it.
   */
  @NonNull
  public final RelativeLayout splash;

  @NonNull
  public final RelativeLayout splashScreen;

  private ActivityLocationSelectBgBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView addressIcon, @NonNull RelativeLayout addressLayout1,
      @NonNull AppCompatTextView addressTitle, @NonNull RelativeLayout addressTitleLayout,
      @NonNull AppCompatImageView header, @NonNull AppCompatImageView header1,
      @NonNull GifImageView loadingImage, @NonNull LinearLayout locationLoading,
      @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText,
      @NonNull RelativeLayout splash, @NonNull RelativeLayout splashScreen) {
    this.rootView = rootView;
    this.addressIcon = addressIcon;
    this.addressLayout1 = addressLayout1;
    this.addressTitle = addressTitle;
    this.addressTitleLayout = addressTitleLayout;
    this.header = header;
    this.header1 = header1;
    this.loadingImage = loadingImage;
    this.locationLoading = locationLoading;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.splash = splash;
    this.splashScreen = splashScreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationSelectBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach, so the root gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationSelectBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so that bind receives the layout's own root, whichever way
    // attachToParent is set.
    View root = inflater.inflate(R.layout.activity_location_select_bg, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationSelectBgBinding bind(@NonNull View rootView) {
    // Kept outside the block so that the throw after it can report the id that failed last.
    int id;
    missingId: {
      // Every lookup stores its id first, so a break leaves id pointing at the missing view.
      id = R.id.address_icon;
      AppCompatImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.address_layout1;
      RelativeLayout addressLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout1 == null) {
        break missingId;
      }

      id = R.id.address_title;
      AppCompatTextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.address_title_layout;
      RelativeLayout addressTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleLayout == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header1;
      AppCompatImageView header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.loading_image;
      GifImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.location_loading;
      LinearLayout locationLoading = ViewBindings.findChildViewById(rootView, id);
      if (locationLoading == null) {
        break missingId;
      }

      id = R.id.primaryText;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The root is used directly because the child lookup searches only below the root, so the
      // root's own id would never be found. If the root is not a RelativeLayout, this cast throws
      // ClassCastException before splash_screen is looked up.
      RelativeLayout splash = (RelativeLayout) rootView;

      id = R.id.splash_screen;
      RelativeLayout splashScreen = ViewBindings.findChildViewById(rootView, id);
      if (splashScreen == null) {
        break missingId;
      }

      // rootView appears twice in this call, once as the root and once as splash, and both fields
      // therefore hold one object.
      return new ActivityLocationSelectBgBinding((RelativeLayout) rootView, addressIcon,
          addressLayout1, addressTitle, addressTitleLayout, header, header1, loadingImage,
          locationLoading, primaryText, secondaryText, splash, splashScreen);
    }
    // For example, if only splash_screen is absent, id still holds splash_screen when the loop of
    // lookups breaks, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
