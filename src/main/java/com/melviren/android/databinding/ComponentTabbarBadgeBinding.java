/*
 * Binds the component_tabbar_badge layout: a FrameLayout root holding one text view that shows a
 * badge. inflate creates the layout and passes its root to bind, and bind returns a binding only
 * when that text view is found below the root. Otherwise it throws with the view's resource name.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

public final class ComponentTabbarBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView notificationsBadgeTextView;

  private ComponentTabbarBadgeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView notificationsBadgeTextView) {
    this.rootView = rootView;
    this.notificationsBadgeTextView = notificationsBadgeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTabbarBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTabbarBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false keeps the root of the badge layout as the returned view; the parent, if any,
    // only supplies LayoutParams before the explicit addView.
    View root = inflater.inflate(R.layout.component_tabbar_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTabbarBadgeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      // Only one view is required, so a thrown exception always names notificationsBadgeTextView.
      id = R.id.notificationsBadgeTextView;
      AppCompatTextView notificationsBadgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsBadgeTextView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast runs after the lookup, so a mismatch surfaces as
      // a ClassCastException rather than the missing-view message.
      return new ComponentTabbarBadgeBinding((FrameLayout) rootView, notificationsBadgeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
