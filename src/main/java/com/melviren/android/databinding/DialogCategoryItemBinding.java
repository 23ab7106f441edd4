/*
 * Binds an inflated dialog_category_item tree to typed references for its root and two text views.
 * inflate produces the root, and bind resolves the two texts by id. categoryItem is the root
 * itself, so no lookup is needed for it.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

public final class DialogCategoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind takes it from the cast root rather than from an id lookup.
   */
  @NonNull
  public final RelativeLayout categoryItem;

  @NonNull
  public final AppCompatTextView categoryName;

  @NonNull
  public final AppCompatTextView categorySize;

  private DialogCategoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout categoryItem, @NonNull AppCompatTextView categoryName,
      @NonNull AppCompatTextView categorySize) {
    this.rootView = rootView;
    this.categoryItem = categoryItem;
    this.categoryName = categoryName;
    this.categorySize = categorySize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCategoryItemBinding bind(@NonNull View rootView) {
    // Casting before any lookup means a root that is not a RelativeLayout fails with
    // ClassCastException before either text view is searched for.
    RelativeLayout categoryItem = (RelativeLayout) rootView;

    int id;
    // If categoryName is missing, the break leaves id at R.id.category_name, and the message below
    // names that view.
    missingId: {
      id = R.id.category_name;
      AppCompatTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.category_size;
      AppCompatTextView categorySize = ViewBindings.findChildViewById(rootView, id);
      if (categorySize == null) {
        break missingId;
      }

      // rootView and categoryItem are passed as the same view, so both fields refer to one object.
      return new DialogCategoryItemBinding((RelativeLayout) rootView, categoryItem, categoryName,
          categorySize);
    }
    // Runs only after a break; when both lookups succeed the method has already returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
