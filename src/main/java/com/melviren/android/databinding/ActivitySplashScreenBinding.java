/*
 * Gives typed access to the activity_splash_screen layout. The inflate overloads inflate it and
 * hand the root to bind, which checks for two required children and throws a NullPointerException
 * naming the first one that is absent.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView. bind takes it from the root itself rather than looking
   * it up.
   */
  @NonNull
  public final RelativeLayout splash;

  @NonNull
  public final RelativeLayout splashScreen;

  @NonNull
  public final GifImageView successImage;

  private ActivitySplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout splash, @NonNull RelativeLayout splashScreen,
      @NonNull GifImageView successImage) {
    this.rootView = rootView;
    this.splash = splash;
    this.splashScreen = splashScreen;
    this.successImage = successImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root is returned. When attachToParent is
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // splash needs no lookup, so it can never trigger the missing-ID path. A root that is not a
      // RelativeLayout fails here with ClassCastException before any child is checked.
      RelativeLayout splash = (RelativeLayout) rootView;

      id = R.id.splash_screen;
      RelativeLayout splashScreen = ViewBindings.findChildViewById(rootView, id);
      if (splashScreen == null) {
        break missingId;
      }

      id = R.id.success_image;
      // GifImageView comes from pl.droidsonroids.gif. A view with this ID but of another class
      // fails with ClassCastException at this assignment.
      GifImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      return new ActivitySplashScreenBinding((RelativeLayout) rootView, splash, splashScreen,
          successImage);
    }
    // Builds the message from the ID left in id by the break, so a missing success_image is
    // reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
