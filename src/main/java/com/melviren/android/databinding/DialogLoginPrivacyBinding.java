/*
 * Gives typed access to the four required views of the dialog_login_privacy layout, whose root is
 * a CardView holding a WebView and the text views noBtn and yesBtn. inflate builds the tree and
 * passes it to bind. bind checks each id in turn and throws a NullPointerException naming the
 * first one that is absent. Callers that already own the inflated view can call bind directly.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

public final class DialogLoginPrivacyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView noBtn;

  @NonNull
  public final LinearLayout quantityLayout;

  @NonNull
  public final WebView webView;

  @NonNull
  public final AppCompatTextView yesBtn;

  private DialogLoginPrivacyBinding(@NonNull CardView rootView, @NonNull AppCompatTextView noBtn,
      @NonNull LinearLayout quantityLayout, @NonNull WebView webView,
      @NonNull AppCompatTextView yesBtn) {
    this.rootView = rootView;
    this.noBtn = noBtn;
    this.quantityLayout = quantityLayout;
    this.webView = webView;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. addView runs afterwards, and only when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_login_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginPrivacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order no_btn, quantity_layout, webView, yes_btn, and only the first
    // missing view is reported. A layout lacking both webView and yes_btn therefore names webView.
    missingId: {
      id = R.id.no_btn;
      AppCompatTextView noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.quantity_layout;
      LinearLayout quantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      AppCompatTextView yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after all four lookups have
      // succeeded.
      return new DialogLoginPrivacyBinding((CardView) rootView, noBtn, quantityLayout, webView,
          yesBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
