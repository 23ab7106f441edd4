/*
 * Holds the seven child views of the item_shop_combo layout behind final fields. The inflate
 * methods inflate that layout and pass its root to bind, and bind looks up each id in turn. The
 * first id that cannot be found stops bind with a NullPointerException naming that id. Several of
 * its ids also appear in the search product item; each binding searches only under its own root
 * view.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.travijuu.numberpicker.library.NumberPicker;

/**
 * Fields are final and filled only by the private constructor, which bind calls once every view
 * has been found.
 */
public final class ItemShopComboBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final AppCompatTextView addButton;

  @NonNull
  public final LinearLayout addToBag;

  @NonNull
  public final AppCompatTextView customizable;

  @NonNull
  public final RelativeLayout layout;

  /**
   * From the travijuu NumberPicker library; a number_picker view of any other class makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final RoundedImageView offerImage;

  private ItemShopComboBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull AppCompatTextView addButton,
      @NonNull LinearLayout addToBag, @NonNull AppCompatTextView customizable,
      @NonNull RelativeLayout layout, @NonNull NumberPicker numberPicker,
      @NonNull RoundedImageView offerImage) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.addButton = addButton;
    this.addToBag = addToBag;
    this.customizable = customizable;
    this.layout = layout;
    this.numberPicker = numberPicker;
    this.offerImage = offerImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attaching turned off so the item's own root, not the parent, comes back and is
   * given to bind. When attachToParent is true, the parent is added to by hand and must be
   * non-null.
   */
  @NonNull
  public static ItemShopComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopComboBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below, and id still holds the
    // missing id; only a run where all seven lookups succeed reaches the return.
    missingId: {
      id = R.id.action_container;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.add_button;
      AppCompatTextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.add_to_bag;
      LinearLayout addToBag = ViewBindings.findChildViewById(rootView, id);
      if (addToBag == null) {
        break missingId;
      }

      id = R.id.customizable;
      AppCompatTextView customizable = ViewBindings.findChildViewById(rootView, id);
      if (customizable == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.number_picker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.offer_image;
      RoundedImageView offerImage = ViewBindings.findChildViewById(rootView, id);
      if (offerImage == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout; any other root class fails this cast.
      return new ItemShopComboBinding((RelativeLayout) rootView, actionContainer, addButton,
          addToBag, customizable, layout, numberPicker, offerImage);
    }
    // Converts the missing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
