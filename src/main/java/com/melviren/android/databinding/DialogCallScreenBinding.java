/*
 * Binds an inflated dialog_call_screen tree, a CardView holding call and social-link rows plus two
 * question texts, to typed fields. The inflate methods inflate the layout and pass the root to
 * bind. bind looks up each child by id before building anything. A single missing id makes bind
 * throw, so no instance ever has a null field.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

/**
 * Created only by bind, which checks every view first.
 */
public final class DialogCallScreenBinding implements ViewBinding {
  /**
   * The layout's top view must be a CardView; bind casts to it when building the object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout call;

  @NonNull
  public final LinearLayout facebook;

  @NonNull
  public final LinearLayout instagram;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final AppCompatTextView question1;

  @NonNull
  public final AppCompatTextView question2;

  @NonNull
  public final LinearLayout whatsapp;

  /**
   * Six of the eight child arguments are LinearLayouts, so the compiler cannot catch a wrong order
   * here; the order must match bind's call exactly.
   */
  private DialogCallScreenBinding(@NonNull CardView rootView, @NonNull LinearLayout call,
      @NonNull LinearLayout facebook, @NonNull LinearLayout instagram,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull AppCompatTextView question1, @NonNull AppCompatTextView question2,
      @NonNull LinearLayout whatsapp) {
    this.rootView = rootView;
    this.call = call;
    this.facebook = facebook;
    this.instagram = instagram;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.question1 = question1;
    this.question2 = question2;
    this.whatsapp = whatsapp;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView itself, so callers can reach card-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static DialogCallScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching layout parameters; false keeps the
    // returned view the card root.
    View root = inflater.inflate(R.layout.dialog_call_screen, parent, false);
    // When this is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order. Example: if call and facebook are found but instagram is not, id
    // holds R.id.instagram when the break lands on the throw.
    missingId: {
      id = R.id.call;
      // A view with this id that is not a LinearLayout throws ClassCastException here rather than
      // breaking.
      LinearLayout call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.facebook;
      LinearLayout facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.instagram;
      LinearLayout instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.question1;
      AppCompatTextView question1 = ViewBindings.findChildViewById(rootView, id);
      if (question1 == null) {
        break missingId;
      }

      id = R.id.question2;
      AppCompatTextView question2 = ViewBindings.findChildViewById(rootView, id);
      if (question2 == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      LinearLayout whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new DialogCallScreenBinding((CardView) rootView, call, facebook, instagram, layout1,
          layout2, question1, question2, whatsapp);
    }
    // Turns the id into its resource name, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
