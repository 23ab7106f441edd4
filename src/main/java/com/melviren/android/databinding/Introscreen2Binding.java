/*
 * Holds typed references to the views of the introscreen2 layout, ten of them besides the root.
 * The inflate methods create the tree and pass its root to bind, which resolves nine children by
 * id in a fixed order and takes splash as the root itself. It builds the binding only when every
 * lookup succeeds, and otherwise throws with the name of the first missing id.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

public final class Introscreen2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addressLayout1;

  @NonNull
  public final RelativeLayout addressTitleLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AppCompatTextView loginBtn;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  /**
   * Refers to the same view object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout splash;

  @NonNull
  public final AppCompatImageView splashLogo;

  @NonNull
  public final LinearLayout splashScreen;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Private, so instances come only from bind, which passes every child only after its null check;
   * splash is the exception because it is the root.
   */
  private Introscreen2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addressLayout1, @NonNull RelativeLayout addressTitleLayout,
      @NonNull ImageView backButton, @NonNull AppCompatTextView loginBtn,
      @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText,
      @NonNull RelativeLayout splash, @NonNull AppCompatImageView splashLogo,
      @NonNull LinearLayout splashScreen, @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.addressLayout1 = addressLayout1;
    this.addressTitleLayout = addressTitleLayout;
    this.backButton = backButton;
    this.loginBtn = loginBtn;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.splash = splash;
    this.splashLogo = splashLogo;
    this.splashScreen = splashScreen;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Introscreen2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Introscreen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root that bind expects; the parent only
    // lends layout params here.
    View root = inflater.inflate(R.layout.introscreen2, parent, false);
    // Attaching by hand requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Introscreen2Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so a break leaves id naming the view that failed;
    // e.g. if login_btn and splash_logo are both absent, login_btn is reported because it is
    // checked earlier.
    missingId: {
      id = R.id.address_layout1;
      RelativeLayout addressLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout1 == null) {
        break missingId;
      }

      id = R.id.address_title_layout;
      RelativeLayout addressTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.login_btn;
      AppCompatTextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.primaryText;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // splash is the root itself, so it needs no search and no null check; the cast throws
      // ClassCastException if the passed view is not a RelativeLayout, and no later lookups run.
      RelativeLayout splash = (RelativeLayout) rootView;

      id = R.id.splash_logo;
      AppCompatImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      id = R.id.splash_screen;
      LinearLayout splashScreen = ViewBindings.findChildViewById(rootView, id);
      if (splashScreen == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      return new Introscreen2Binding((RelativeLayout) rootView, addressLayout1, addressTitleLayout,
          backButton, loginBtn, primaryText, secondaryText, splash, splashLogo, splashScreen,
          toolbarLayout);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
