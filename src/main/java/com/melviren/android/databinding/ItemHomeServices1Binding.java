/*
 * Gives typed access to the views of the first services item layout, whose root doubles as the
 * service field. inflate passes the inflated root to bind, which requires a single child, the
 * service image, before building the binding.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemHomeServices1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout service;

  @NonNull
  public final RoundedImageView serviceImage;

  private ItemHomeServices1Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout service, @NonNull RoundedImageView serviceImage) {
    this.rootView = rootView;
    this.service = service;
    this.serviceImage = serviceImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeServices1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeServices1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_services1, parent, false);
    // Needs a non-null parent when true; the inflate call above only used parent for layout
    // parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeServices1Binding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root of another type fails with a ClassCastException
    // rather than the missing-view error.
    RelativeLayout service = (RelativeLayout) rootView;

    // Leaves the block with the resource name of the missing view.
    String missingId;
    missingId: {
      RoundedImageView serviceImage = ViewBindings.findChildViewById(rootView, R.id.service_image);
      if (serviceImage == null) {
        // The name is resolved inside the block because only this one id can be missing, so no id
        // has to be carried out of it.
        missingId = rootView.getResources().getResourceName(R.id.service_image);
        break missingId;
      }

      return new ItemHomeServices1Binding((RelativeLayout) rootView, service, serviceImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
