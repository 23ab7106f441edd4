/*
 * Binds the date slot dialog layout, whose root is a CardView, and exposes its six child views as
 * fields, including a RecyclerView and the OK and cancel texts. inflate creates the tree from
 * R.layout.dialog_date_slot and hands it to bind. bind resolves every id before it builds the
 * instance, so no field is null once construction returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

public final class DialogDateSlotBinding implements ViewBinding {
  /**
   * Typed as CardView, so the caller of getRoot needs no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final AppCompatTextView cancelButton;

  /**
   * Typed as plain View, so whatever view type carries R.id.line in the layout binds without a
   * cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView okButton;

  @NonNull
  public final AppCompatTextView question1;

  @NonNull
  public final RecyclerView stationRecyclerview;

  private DialogDateSlotBinding(@NonNull CardView rootView,
      @NonNull LinearLayout bottomContainer, @NonNull AppCompatTextView cancelButton,
      @NonNull View line, @NonNull AppCompatTextView okButton, @NonNull AppCompatTextView question1,
      @NonNull RecyclerView stationRecyclerview) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.cancelButton = cancelButton;
    this.line = line;
    this.okButton = okButton;
    this.question1 = question1;
    this.stationRecyclerview = stationRecyclerview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, and nothing is attached.
   */
  @NonNull
  public static DialogDateSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_date_slot, parent, false);
    // attachToParent true requires a non-null parent; the inflater itself never attaches, so the
    // root is added at most once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a CardView holding the six ids. Otherwise it throws,
   * either a NullPointerException naming the first absent id or a ClassCastException from the cast
   * below.
   */
  @NonNull
  public static DialogDateSlotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ok_button;
      AppCompatTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.question1;
      AppCompatTextView question1 = ViewBindings.findChildViewById(rootView, id);
      if (question1 == null) {
        break missingId;
      }

      id = R.id.station_recyclerview;
      RecyclerView stationRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (stationRecyclerview == null) {
        break missingId;
      }

      return new DialogDateSlotBinding((CardView) rootView, bottomContainer, cancelButton, line,
          okButton, question1, stationRecyclerview);
    }
    // If only station_recyclerview is missing, the five earlier lookups succeed and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
