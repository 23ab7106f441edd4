/*
 * Gives typed access to the item_get_gift_scratch layout, whose root is a MaterialCardView, and to
 * its two images, its status text and its status layout. Both inflate overloads end in bind, which
 * checks the four children by id in a fixed order and throws, naming the first one that is
 * missing. getRoot and contentLayout return the same card.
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

import com.google.android.material.card.MaterialCardView;
import com.melviren.android.R;

public final class ItemGetGiftScratchBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView contentLayout;

  @NonNull
  public final AppCompatImageView outputImage;

  @NonNull
  public final AppCompatImageView scratchCard;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final LinearLayout statusLayout;

  private ItemGetGiftScratchBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView contentLayout, @NonNull AppCompatImageView outputImage,
      @NonNull AppCompatImageView scratchCard, @NonNull AppCompatTextView status,
      @NonNull LinearLayout statusLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.outputImage = outputImage;
    this.scratchCard = scratchCard;
    this.status = status;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGetGiftScratchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGetGiftScratchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the card rather than parent.
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_get_gift_scratch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGetGiftScratchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // contentLayout is the root itself, taken by cast because findChildViewById only searches
      // below rootView. The cast happens before id is set, so a root of another type fails with
      // ClassCastException before any lookup.
      MaterialCardView contentLayout = (MaterialCardView) rootView;

      id = R.id.outputImage;
      AppCompatImageView outputImage = ViewBindings.findChildViewById(rootView, id);
      if (outputImage == null) {
        break missingId;
      }

      id = R.id.scratchCard;
      AppCompatImageView scratchCard = ViewBindings.findChildViewById(rootView, id);
      if (scratchCard == null) {
        break missingId;
      }

      id = R.id.status;
      AppCompatTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      return new ItemGetGiftScratchBinding((MaterialCardView) rootView, contentLayout, outputImage,
          scratchCard, status, statusLayout);
    }
    // id holds the failed lookup. For example, it is R.id.scratchCard when outputImage was found
    // but scratchCard was not, and the later ids stay unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
