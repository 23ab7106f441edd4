/*
 * Gives typed access to the views of the activity_forget_otp_verification_layout layout. inflate
 * builds the tree and passes its root to bind, which looks up twelve children by id. bind stops
 * with a NullPointerException that names the first one it cannot find, and otherwise builds the
 * binding through the private constructor. Unlike the others, splash is not searched for: it is
 * the root view itself, so splash and getRoot return the same RelativeLayout.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melviren.android.R;

public final class ActivityForgetOtpVerificationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final RelativeLayout contentPanel;

  @NonNull
  public final AppCompatTextView entryText;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RelativeLayout login;

  @NonNull
  public final TextInputEditText mobile;

  @NonNull
  public final TextInputLayout mobileLayout;

  /**
   * Same object as rootView, since both are assigned from the one root passed to bind.
   */
  @NonNull
  public final RelativeLayout splash;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final ScrollView title;

  @NonNull
  public final AppCompatTextView title1;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Reached only from bind, after each looked-up view has passed its null check.
   */
  private ActivityForgetOtpVerificationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatTextView confirmButton,
      @NonNull RelativeLayout contentPanel, @NonNull AppCompatTextView entryText,
      @NonNull AppCompatImageView image, @NonNull RelativeLayout login,
      @NonNull TextInputEditText mobile, @NonNull TextInputLayout mobileLayout,
      @NonNull RelativeLayout splash, @NonNull AppCompatTextView text, @NonNull ScrollView title,
      @NonNull AppCompatTextView title1, @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.contentPanel = contentPanel;
    this.entryText = entryText;
    this.image = image;
    this.login = login;
    this.mobile = mobile;
    this.mobileLayout = mobileLayout;
    this.splash = splash;
    this.text = text;
    this.title = title;
    this.title1 = title1;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetOtpVerificationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetOtpVerificationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent still shapes the generated
    // layout parameters, and the call returns the layout root that bind needs, not the parent.
    View root = inflater.inflate(R.layout.activity_forget_otp_verification_layout, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetOtpVerificationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup below yields null, the break leaves the block with id still set to that
    // lookup's resource, and control goes straight to building the error message.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.contentPanel;
      RelativeLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.entry_text;
      AppCompatTextView entryText = ViewBindings.findChildViewById(rootView, id);
      if (entryText == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.login;
      RelativeLayout login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextInputEditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.mobile_layout;
      TextInputLayout mobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileLayout == null) {
        break missingId;
      }

      // The root is used directly rather than looked up among its children, so this entry has no
      // null check. The cast throws ClassCastException if the layout's top element is not a
      // RelativeLayout.
      RelativeLayout splash = (RelativeLayout) rootView;

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      ScrollView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      AppCompatTextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      return new ActivityForgetOtpVerificationLayoutBinding((RelativeLayout) rootView, backButton,
          confirmButton, contentPanel, entryText, image, login, mobile, mobileLayout, splash, text,
          title, title1, toolbarLayout);
    }
    // Resolved only on the failure path, giving a message such as Missing required view with ID:
    // com.melviren.android:id/title1 when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
