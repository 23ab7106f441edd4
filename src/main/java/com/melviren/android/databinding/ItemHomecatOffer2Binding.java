/*
 * Declares the typed view fields of the second offer item layout on top of the data binding
 * library's ViewDataBinding; a concrete subclass fills them from the mapped views. Every inflate
 * and bind factory delegates to the library. Each one uses the default binding component unless a
 * component is passed. The library returns the binding instance for the layout resource, and that
 * instance is then cast to this type.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melviren.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemHomecatOffer2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView code;

  @NonNull
  public final ImageView codeIcon;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout layout12;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView offerDesc;

  @NonNull
  public final RoundedImageView offerImage;

  @NonNull
  public final AppCompatTextView offerName;

  @NonNull
  public final LinearLayout toplayout;

  /**
   * _localFieldCount tells the base class how many observable fields the binding tracks, and it is
   * passed straight through.
   */
  protected ItemHomecatOffer2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView code, ImageView codeIcon, RelativeLayout layout, RelativeLayout layout12,
      View line, AppCompatTextView offerDesc, RoundedImageView offerImage,
      AppCompatTextView offerName, LinearLayout toplayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.code = code;
    this.codeIcon = codeIcon;
    this.layout = layout;
    this.layout12 = layout12;
    this.line = line;
    this.offerDesc = offerDesc;
    this.offerImage = offerImage;
    this.offerName = offerName;
    this.toplayout = toplayout;
  }

  @NonNull
  public static ItemHomecatOffer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was set as the default through DataBindingUtil, so callers need not
    // pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomecatOffer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and binds the result; when attachToRoot is
    // true, the view is added to root.
    return ViewDataBinding.<ItemHomecatOffer2Binding>inflateInternal(inflater, R.layout.item_homecat_offer2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomecatOffer2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomecatOffer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container.
    return ViewDataBinding.<ItemHomecatOffer2Binding>inflateInternal(inflater, R.layout.item_homecat_offer2, null, false, component);
  }

  @NonNull
  public static ItemHomecatOffer2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomecatOffer2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the library picks the binding class from the layout id
    // passed here, so the view should come from this layout.
    return (ItemHomecatOffer2Binding)bind(component, view, R.layout.item_homecat_offer2);
  }
}
