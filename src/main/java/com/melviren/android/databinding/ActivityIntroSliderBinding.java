/*
 * Exposes the six child views of the activity_intro_slider layout as typed fields under a
 * RelativeLayout root, including the app's own IndicatorLayout and a ViewPager. inflate creates
 * the tree and passes the root to bind. bind finds each child by id in turn and either returns a
 * fully populated binding or throws a NullPointerException naming the first id it could not
 * resolve.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melviren.android.R;
import com.melviren.android.activity.intro.IndicatorLayout;

public final class ActivityIntroSliderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final IndicatorLayout indicatorLayout;

  @NonNull
  public final AppCompatTextView locationButton;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final ViewPager vpIntroSlider;

  private ActivityIntroSliderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull IndicatorLayout indicatorLayout,
      @NonNull AppCompatTextView locationButton, @NonNull LinearLayout loginLayout,
      @NonNull ImageView logoImg, @NonNull ViewPager vpIntroSlider) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.indicatorLayout = indicatorLayout;
    this.locationButton = locationButton;
    this.loginLayout = loginLayout;
    this.logoImg = logoImg;
    this.vpIntroSlider = vpIntroSlider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached and has no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the next step, so the inflater hands back the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_intro_slider, parent, false);
    // addView on a null parent throws NullPointerException, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroSliderBinding bind(@NonNull View rootView) {
    int id;
    // Break target: a null from any lookup jumps past the return to the error code, with id naming
    // the view that failed.
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.indicatorLayout;
      // A view with id indicatorLayout whose class is not this app's IndicatorLayout raises
      // ClassCastException at this assignment, not the missing-view error.
      IndicatorLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.location_button;
      AppCompatTextView locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.login_layout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.logo_img;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.vpIntroSlider;
      ViewPager vpIntroSlider = ViewBindings.findChildViewById(rootView, id);
      if (vpIntroSlider == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a RelativeLayout.
      return new ActivityIntroSliderBinding((RelativeLayout) rootView, bottomLayout,
          indicatorLayout, locationButton, loginLayout, logoImg, vpIntroSlider);
    }
    // Converts the failing id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
