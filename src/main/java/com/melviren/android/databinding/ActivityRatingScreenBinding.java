/*
 * Gives typed access to the views inflated from R.layout.activity_rating_screen. Both inflate
 * methods build the view tree and hand its root to bind. bind finds each required child by ID and
 * calls the private constructor only once all of them are present. The resulting object keeps the
 * root plus one final field per child, so callers read views directly instead of searching the
 * tree. Every field is set in that single pass and never reassigned.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melviren.android.R;

public final class ActivityRatingScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot to satisfy ViewBinding. bind casts it to
   * RelativeLayout before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final TextInputEditText comment;

  @NonNull
  public final LinearLayout deliveryBoyLayout;

  @NonNull
  public final RatingBar deliveryRatingbar;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final AppCompatTextView serviceText;

  @NonNull
  public final LinearLayout shopLayout;

  @NonNull
  public final RatingBar shopRatingbar;

  @NonNull
  public final AppCompatTextView submitButton;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Only stores references and does no checking of its own. bind has already confirmed that each
   * of the twelve child views exists before calling this.
   */
  private ActivityRatingScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull TextInputEditText comment,
      @NonNull LinearLayout deliveryBoyLayout, @NonNull RatingBar deliveryRatingbar,
      @NonNull TextInputLayout nameLayout, @NonNull LinearLayout ratingLayout,
      @NonNull AppCompatTextView serviceText, @NonNull LinearLayout shopLayout,
      @NonNull RatingBar shopRatingbar, @NonNull AppCompatTextView submitButton,
      @NonNull RelativeLayout toolbarLayout, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.comment = comment;
    this.deliveryBoyLayout = deliveryBoyLayout;
    this.deliveryRatingbar = deliveryRatingbar;
    this.nameLayout = nameLayout;
    this.ratingLayout = ratingLayout;
    this.serviceText = serviceText;
    this.shopLayout = shopLayout;
    this.shopRatingbar = shopRatingbar;
    this.submitButton = submitButton;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRatingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRatingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater but always with false, so it is used only to build the
    // root's layout parameters; attaching happens separately below. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_rating_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRatingScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    // The labelled block is left either by returning a complete binding or by break, and the code
    // after the block runs only on the break path. Lookups go in alphabetical order of ID, so if
    // both comment and toolbar_title are absent, only comment is reported.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.comment;
      TextInputEditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.delivery_boy_layout;
      LinearLayout deliveryBoyLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBoyLayout == null) {
        break missingId;
      }

      id = R.id.delivery_ratingbar;
      RatingBar deliveryRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRatingbar == null) {
        break missingId;
      }

      id = R.id.name_layout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.service_text;
      AppCompatTextView serviceText = ViewBindings.findChildViewById(rootView, id);
      if (serviceText == null) {
        break missingId;
      }

      id = R.id.shop_layout;
      LinearLayout shopLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopLayout == null) {
        break missingId;
      }

      id = R.id.shop_ratingbar;
      RatingBar shopRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (shopRatingbar == null) {
        break missingId;
      }

      id = R.id.submit_button;
      AppCompatTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout. Any other root type fails
      // here with ClassCastException instead of the missing-view message.
      return new ActivityRatingScreenBinding((RelativeLayout) rootView, backButton, comment,
          deliveryBoyLayout, deliveryRatingbar, nameLayout, ratingLayout, serviceText, shopLayout,
          shopRatingbar, submitButton, toolbarLayout, toolbarTitle);
    }
    // Turns the numeric ID that failed into its full resource name, of the form
    // package:type/entry. A missing comment view, for example, gives a name ending in id/comment.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
