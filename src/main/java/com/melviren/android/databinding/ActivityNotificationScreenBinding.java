/*
 * Binds the views of one inflated activity_notification_screen layout, including a RecyclerView
 * inside a NestedScrollView, to typed, non-null fields. The inflate overloads inflate the layout
 * and always hand the result to bind. bind searches below the root for twelve child views in a
 * fixed order and constructs the binding only after all of them are found. Otherwise it throws an
 * exception naming the first missing id. Callers bind once and reuse the instance, and getRoot
 * returns the view that was bound.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

public final class ActivityNotificationScreenBinding implements ViewBinding {
  /**
   * The view bind received, cast to RelativeLayout; getRoot returns this, and it is the view to
   * set as content.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each of these fields is set only by the constructor from values bind has checked, so code
   * using the binding needs no null checks.
   */
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView buttonRetry;

  @NonNull
  public final AppCompatImageView deleteButton;

  @NonNull
  public final AppCompatTextView failureTitle;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RelativeLayout noNotificationError;

  @NonNull
  public final RecyclerView notificationList;

  @NonNull
  public final AppCompatTextView recentNotification;

  @NonNull
  public final LinearLayoutCompat recentNotificationLayout;

  @NonNull
  public final NestedScrollView scrollList;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Private so that every instance comes from bind with all twelve children present.
   */
  private ActivityNotificationScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatTextView buttonRetry,
      @NonNull AppCompatImageView deleteButton, @NonNull AppCompatTextView failureTitle,
      @NonNull AppCompatImageView image, @NonNull RelativeLayout noNotificationError,
      @NonNull RecyclerView notificationList, @NonNull AppCompatTextView recentNotification,
      @NonNull LinearLayoutCompat recentNotificationLayout, @NonNull NestedScrollView scrollList,
      @NonNull RelativeLayout toolbarLayout, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonRetry = buttonRetry;
    this.deleteButton = deleteButton;
    this.failureTitle = failureTitle;
    this.image = image;
    this.noNotificationError = noNotificationError;
    this.notificationList = notificationList;
    this.recentNotification = recentNotification;
    this.recentNotificationLayout = recentNotificationLayout;
    this.scrollList = scrollList;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately so that bind always
    // gets the layout's own root view.
    View root = inflater.inflate(R.layout.activity_notification_screen, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationScreenBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that its last value survives the break and reaches the
    // error message.
    int id;
    missingId: {
      // Setting id before each lookup means a failed lookup leaves id holding exactly the id that
      // was missing.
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

      id = R.id.delete_button;
      AppCompatImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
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

      id = R.id.no_notification_error;
      RelativeLayout noNotificationError = ViewBindings.findChildViewById(rootView, id);
      if (noNotificationError == null) {
        break missingId;
      }

      id = R.id.notification_list;
      // The lookup is generic, so if the view with this id is not a RecyclerView, the assignment
      // throws ClassCastException instead of breaking to the missing-id path.
      RecyclerView notificationList = ViewBindings.findChildViewById(rootView, id);
      if (notificationList == null) {
        break missingId;
      }

      id = R.id.recent_notification;
      AppCompatTextView recentNotification = ViewBindings.findChildViewById(rootView, id);
      if (recentNotification == null) {
        break missingId;
      }

      id = R.id.recent_notification_layout;
      LinearLayoutCompat recentNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentNotificationLayout == null) {
        break missingId;
      }

      id = R.id.scrollList;
      NestedScrollView scrollList = ViewBindings.findChildViewById(rootView, id);
      if (scrollList == null) {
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

      // Reached only when all twelve lookups returned non-null; the root cast still throws if the
      // layout's root is not a RelativeLayout.
      return new ActivityNotificationScreenBinding((RelativeLayout) rootView, backButton,
          buttonRetry, deleteButton, failureTitle, image, noNotificationError, notificationList,
          recentNotification, recentNotificationLayout, scrollList, toolbarLayout, toolbarTitle);
    }
    // For example, if back_button and buttonRetry are found but delete_button is not, id holds
    // delete_button, and the message ends with a name in the form package:id/delete_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
