/*
 * Binds an item_delivery_instructions row, which holds a rounded image and an instruction text
 * inside a RelativeLayout root. The inflate overloads create the view and delegate to bind, which
 * also accepts rows inflated by other code. bind checks each required child in turn, then wraps
 * them with the cast root. The resulting references are final and set once.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemDeliveryInstructionsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RoundedImageView image;

  public final AppCompatTextView instruction;

  private ItemDeliveryInstructionsBinding(RelativeLayout rootView, RoundedImageView image,
      AppCompatTextView instruction) {
    this.rootView = rootView;
    this.image = image;
    this.instruction = instruction;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the row's layout params are not taken from a container.
   */
  public static ItemDeliveryInstructionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDeliveryInstructionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied manually after inflating, so the returned root is always the row,
    // and the parent is used only for layout params unless attaching.
    View root = inflater.inflate(R.layout.item_delivery_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDeliveryInstructionsBinding bind(View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // image is checked first, so if image and instruction are both missing, the message names
      // image.
      RoundedImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }

      AppCompatTextView instruction = ViewBindings.findChildViewById(rootView, R.id.instruction);
      if (instruction == null) {
        id = R.id.instruction;
        break missingId;
      }

      // Reached only when both children were found; the cast then throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ItemDeliveryInstructionsBinding((RelativeLayout) rootView, image, instruction);
    }
    // The id comes from the same R class the layout uses, so its name resolves for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
