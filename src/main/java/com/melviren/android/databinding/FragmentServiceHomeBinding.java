/*
 * Holds typed references to the views of the fragment_service_home layout. Both inflate methods
 * build the view tree and hand its root to bind, which looks up each required child by id and
 * either constructs the binding or throws naming the first id it could not find.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

public final class FragmentServiceHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout displayerAttachableView;

  @NonNull
  public final FrameLayout homeFragments;

  private FragmentServiceHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout displayerAttachableView, @NonNull FrameLayout homeFragments) {
    this.rootView = rootView;
    this.displayerAttachableView = displayerAttachableView;
    this.homeFragments = homeFragments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, not the parent, which is
    // what bind needs; the parent still supplies layout params, and attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_service_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id holding the one that failed; with both
    // views missing, displayerAttachableView is reported because it is checked first.
    missingId: {
      id = R.id.displayerAttachableView;
      RelativeLayout displayerAttachableView = ViewBindings.findChildViewById(rootView, id);
      if (displayerAttachableView == null) {
        break missingId;
      }

      id = R.id.home_fragments;
      FrameLayout homeFragments = ViewBindings.findChildViewById(rootView, id);
      if (homeFragments == null) {
        break missingId;
      }

      return new FragmentServiceHomeBinding((RelativeLayout) rootView, displayerAttachableView,
          homeFragments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
