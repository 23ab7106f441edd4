/*
 * Gives typed access to the views inflated from R.layout.activity_refer_friend. inflate creates
 * the tree and passes its root to bind. bind looks up every required child by ID and builds the
 * binding only when none is missing; otherwise it throws, naming the first absent view. Callers
 * then reach the root through getRoot and each child through its public final field.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

/**
 * Instances exist only through bind, because the constructor is private. This guarantees every
 * field below refers to a view that was found in the tree.
 */
public final class ActivityReferFriendBinding implements ViewBinding {
  /**
   * Private, so ViewBinding users reach it through getRoot; it is the same view bind received,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView codeButton;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView knowMore;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout more;

  @NonNull
  public final AppCompatTextView otpDescription;

  @NonNull
  public final AppCompatTextView referralContent;

  @NonNull
  public final AppCompatTextView shareButton;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final LinearLayout whatsapp;

  /**
   * Assigns the eleven child views and the root without checks. bind guarantees that none of them
   * is null.
   */
  private ActivityReferFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatTextView codeButton,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView knowMore,
      @NonNull LinearLayout layout1, @NonNull LinearLayout more,
      @NonNull AppCompatTextView otpDescription, @NonNull AppCompatTextView referralContent,
      @NonNull AppCompatTextView shareButton, @NonNull RelativeLayout toolbarLayout,
      @NonNull LinearLayout whatsapp) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.codeButton = codeButton;
    this.image = image;
    this.knowMore = knowMore;
    this.layout1 = layout1;
    this.more = more;
    this.otpDescription = otpDescription;
    this.referralContent = referralContent;
    this.shareButton = shareButton;
    this.toolbarLayout = toolbarLayout;
    this.whatsapp = whatsapp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root carries no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to obtain layout parameters, never attaching through the
    // inflater. attachToParent decides whether addView is called, and it needs a non-null parent
    // when true.
    View root = inflater.inflate(R.layout.activity_refer_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach step comes first, so a failing bind leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityReferFriendBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    // Each lookup sets id before the null test, so after a break it holds exactly the ID that
    // failed. IDs are checked alphabetically; if image and whatsapp were both absent, the message
    // would name image.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.code_button;
      AppCompatTextView codeButton = ViewBindings.findChildViewById(rootView, id);
      if (codeButton == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.know_more;
      AppCompatTextView knowMore = ViewBindings.findChildViewById(rootView, id);
      if (knowMore == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.more;
      LinearLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.otp_description;
      AppCompatTextView otpDescription = ViewBindings.findChildViewById(rootView, id);
      if (otpDescription == null) {
        break missingId;
      }

      id = R.id.referral_content;
      AppCompatTextView referralContent = ViewBindings.findChildViewById(rootView, id);
      if (referralContent == null) {
        break missingId;
      }

      id = R.id.share_button;
      AppCompatTextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      LinearLayout whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a RelativeLayout. This check
      // comes only after all children have been found.
      return new ActivityReferFriendBinding((RelativeLayout) rootView, backButton, codeButton,
          image, knowMore, layout1, more, otpDescription, referralContent, shareButton,
          toolbarLayout, whatsapp);
    }
    // getResourceName gives the package:type/entry form of the failed ID, e.g. a name ending in
    // id/share_button when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the view's name is raised instead of returning a half-filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
