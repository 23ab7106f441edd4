/*
 * Turns the popup_tax_layout resource into an object holding typed references to its views:
 * inflate builds the view tree, then bind looks up each required child by id and passes them to
 * the private constructor. A binding exists only if every one of the nine lookups succeeds;
 * otherwise bind throws and no partial object is created. getRoot hands back the LinearLayout at
 * the top of the tree, which callers attach or display themselves.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

/**
 * Every public field is final and set once, so a binding always refers to the same views of one
 * inflated tree.
 */
public final class PopupTaxLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView deliveryAmount;

  @NonNull
  public final AppCompatTextView standardContent;

  @NonNull
  public final LinearLayout standardDelivery;

  @NonNull
  public final AppCompatTextView surgeAmount;

  @NonNull
  public final AppCompatTextView surgeContent;

  @NonNull
  public final LinearLayout surgeDelivery;

  @NonNull
  public final AppCompatTextView taxAmount;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleTemplate;

  /**
   * Private so that only bind can create instances, and only after every child has been found.
   */
  private PopupTaxLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView deliveryAmount, @NonNull AppCompatTextView standardContent,
      @NonNull LinearLayout standardDelivery, @NonNull AppCompatTextView surgeAmount,
      @NonNull AppCompatTextView surgeContent, @NonNull LinearLayout surgeDelivery,
      @NonNull AppCompatTextView taxAmount, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView titleTemplate) {
    this.rootView = rootView;
    this.deliveryAmount = deliveryAmount;
    this.standardContent = standardContent;
    this.standardDelivery = standardDelivery;
    this.surgeAmount = surgeAmount;
    this.surgeContent = surgeContent;
    this.surgeDelivery = surgeDelivery;
    this.taxAmount = taxAmount;
    this.title = title;
    this.titleTemplate = titleTemplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTaxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTaxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater would otherwise return the
    // parent instead of the layout's own root. Attaching is then done by hand, so bind always
    // receives the root itself.
    View root = inflater.inflate(R.layout.popup_tax_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTaxLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup break straight to the error path, skipping the
    // return. id still holds the id that failed; for example, if standard_content is absent, id
    // equals R.id.standard_content and the already found deliveryAmount is discarded.
    missingId: {
      id = R.id.delivery_amount;
      AppCompatTextView deliveryAmount = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAmount == null) {
        break missingId;
      }

      id = R.id.standard_content;
      AppCompatTextView standardContent = ViewBindings.findChildViewById(rootView, id);
      if (standardContent == null) {
        break missingId;
      }

      id = R.id.standard_delivery;
      LinearLayout standardDelivery = ViewBindings.findChildViewById(rootView, id);
      if (standardDelivery == null) {
        break missingId;
      }

      id = R.id.surge_amount;
      AppCompatTextView surgeAmount = ViewBindings.findChildViewById(rootView, id);
      if (surgeAmount == null) {
        break missingId;
      }

      id = R.id.surge_content;
      AppCompatTextView surgeContent = ViewBindings.findChildViewById(rootView, id);
      if (surgeContent == null) {
        break missingId;
      }

      id = R.id.surge_delivery;
      LinearLayout surgeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (surgeDelivery == null) {
        break missingId;
      }

      id = R.id.tax_amount;
      AppCompatTextView taxAmount = ViewBindings.findChildViewById(rootView, id);
      if (taxAmount == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_template;
      AppCompatTextView titleTemplate = ViewBindings.findChildViewById(rootView, id);
      if (titleTemplate == null) {
        break missingId;
      }

      // The cast needs the root view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PopupTaxLayoutBinding((LinearLayout) rootView, deliveryAmount, standardContent,
          standardDelivery, surgeAmount, surgeContent, surgeDelivery, taxAmount, title,
          titleTemplate);
    }
    // Converts the numeric id into its full resource name so the exception names the missing view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
