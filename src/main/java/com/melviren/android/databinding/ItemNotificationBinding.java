/*
 * Wraps the notification item layout, whose root is a CardView, and exposes its six child views as
 * final fields. Callers either use an inflate overload, which creates the view tree and then calls
 * bind, or pass an already inflated root straight to bind. bind looks up each child by id in a
 * fixed order and calls the private constructor only after all six are found, so a built instance
 * holds no null view.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout cardContentRoot;

  @NonNull
  public final AppCompatTextView dateTime;

  @NonNull
  public final AppCompatTextView notificationMsg;

  @NonNull
  public final AppCompatTextView notificationTitle;

  @NonNull
  public final AppCompatTextView notificationType;

  @NonNull
  public final LinearLayoutCompat notificationTypeLayout;

  /**
   * Private, so bind is the only way in, and every argument has already passed its null check.
   */
  private ItemNotificationBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout cardContentRoot, @NonNull AppCompatTextView dateTime,
      @NonNull AppCompatTextView notificationMsg, @NonNull AppCompatTextView notificationTitle,
      @NonNull AppCompatTextView notificationType,
      @NonNull LinearLayoutCompat notificationTypeLayout) {
    this.rootView = rootView;
    this.cardContentRoot = cardContentRoot;
    this.dateTime = dateTime;
    this.notificationMsg = notificationMsg;
    this.notificationTitle = notificationTitle;
    this.notificationType = notificationType;
    this.notificationTypeLayout = notificationTypeLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When a parent is given, it only supplies layout params,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // id is set just before each lookup, so at a break it names the view that was not found. For
    // example, if dateTime is absent, card_content_root is found, the break leaves id at
    // R.id.dateTime, and the message ends with its name in package:id/dateTime form.
    missingId: {
      id = R.id.card_content_root;
      RelativeLayout cardContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardContentRoot == null) {
        break missingId;
      }

      id = R.id.dateTime;
      AppCompatTextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.notification_msg;
      AppCompatTextView notificationMsg = ViewBindings.findChildViewById(rootView, id);
      if (notificationMsg == null) {
        break missingId;
      }

      id = R.id.notification_title;
      AppCompatTextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.notificationType;
      AppCompatTextView notificationType = ViewBindings.findChildViewById(rootView, id);
      if (notificationType == null) {
        break missingId;
      }

      id = R.id.notificationTypeLayout;
      LinearLayoutCompat notificationTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationTypeLayout == null) {
        break missingId;
      }

      // The root itself must be a CardView. A root of another type passes all six lookups and then
      // fails here with ClassCastException.
      return new ItemNotificationBinding((CardView) rootView, cardContentRoot, dateTime,
          notificationMsg, notificationTitle, notificationType, notificationTypeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
