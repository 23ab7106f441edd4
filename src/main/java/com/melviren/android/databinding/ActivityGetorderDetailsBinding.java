/*
 * Binds the activity_getorder_details layout to typed fields, so callers reach its nine child
 * views without their own findViewById calls. Either inflate overload creates the tree and
 * delegates to bind. bind checks each child in declaration order and throws a NullPointerException
 * naming the first missing id. Only when all nine exist does it call the private constructor.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

public final class ActivityGetorderDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView buttonRetry;

  @NonNull
  public final AppCompatTextView failureTitle;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RelativeLayout noOrderError;

  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final SwipeRefreshLayout refreshPage;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private ActivityGetorderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatTextView buttonRetry,
      @NonNull AppCompatTextView failureTitle, @NonNull AppCompatImageView image,
      @NonNull RelativeLayout noOrderError, @NonNull RecyclerView orderList,
      @NonNull SwipeRefreshLayout refreshPage, @NonNull RelativeLayout toolbarLayout,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonRetry = buttonRetry;
    this.failureTitle = failureTitle;
    this.image = image;
    this.noOrderError = noOrderError;
    this.orderList = orderList;
    this.refreshPage = refreshPage;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent-derived layout parameters and
   * stays detached until the caller adds it.
   */
  @NonNull
  public static ActivityGetorderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetorderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the layout root that bind expects,
    // while parent still contributes layout parameters; any attaching is done below.
    View root = inflater.inflate(R.layout.activity_getorder_details, parent, false);
    // Throws NullPointerException if a caller asks to attach but passes a null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetorderDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the code after this block, and because id was assigned just
    // before, it identifies that view. With buttonRetry missing, for example, the lookups from
    // failure_title onward never run.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonRetry;
      AppCompatTextView buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.failure_title;
      AppCompatTextView failureTitle = ViewBindings.findChildViewById(rootView, id);
      if (failureTitle == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.no_order_error;
      RelativeLayout noOrderError = ViewBindings.findChildViewById(rootView, id);
      if (noOrderError == null) {
        break missingId;
      }

      id = R.id.order_list;
      RecyclerView orderList = ViewBindings.findChildViewById(rootView, id);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.refresh_page;
      // The type comes from this local's declaration: a view with id refresh_page that is not a
      // SwipeRefreshLayout throws ClassCastException here rather than being reported as missing.
      SwipeRefreshLayout refreshPage = ViewBindings.findChildViewById(rootView, id);
      if (refreshPage == null) {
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

      // The cast demands that the layout root be a RelativeLayout, matching the type getRoot
      // returns.
      return new ActivityGetorderDetailsBinding((RelativeLayout) rootView, backButton, buttonRetry,
          failureTitle, image, noOrderError, orderList, refreshPage, toolbarLayout, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
