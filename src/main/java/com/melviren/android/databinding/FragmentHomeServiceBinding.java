/*
 * Declares the typed view fields for the fragment_home_service layout on top of the data-binding
 * base class. A subclass supplies each view through the protected constructor. The static inflate
 * and bind methods never construct an instance themselves: they hand the layout id and a binding
 * component to ViewDataBinding, which creates the matching binding object, and the result is
 * returned as this type. The overloads that take no component use DataBindingUtil's default
 * component.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melviren.android.R;

import pl.droidsonroids.gif.GifImageView;

public abstract class FragmentHomeServiceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final SwitchCompat filter;

  @NonNull
  public final LinearLayout idPBLoading;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final GifImageView loadingImage;

  @NonNull
  public final LinearLayout loadingScreen;

  @NonNull
  public final AppCompatImageView noCart;

  @NonNull
  public final RelativeLayout noServiceLayout;

  @NonNull
  public final SwipeRefreshLayout refreshPage;

  @NonNull
  public final RecyclerView restaurantRecyclerview;

  @NonNull
  public final AppCompatTextView s;

  @NonNull
  public final AppCompatTextView s1;

  @NonNull
  public final AppCompatTextView sectionTitle2;

  @NonNull
  public final AppCompatTextView statusTxt;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * _localFieldCount is passed straight to the base class, which uses it to size its tracking of
   * observable fields. Every view argument is stored unchanged in its public final field.
   */
  protected FragmentHomeServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, SwitchCompat filter, LinearLayout idPBLoading,
      LinearLayout layoutTitle, GifImageView loadingImage, LinearLayout loadingScreen,
      AppCompatImageView noCart, RelativeLayout noServiceLayout, SwipeRefreshLayout refreshPage,
      RecyclerView restaurantRecyclerview, AppCompatTextView s, AppCompatTextView s1,
      AppCompatTextView sectionTitle2, AppCompatTextView statusTxt, RelativeLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.filter = filter;
    this.idPBLoading = idPBLoading;
    this.layoutTitle = layoutTitle;
    this.loadingImage = loadingImage;
    this.loadingScreen = loadingScreen;
    this.noCart = noCart;
    this.noServiceLayout = noServiceLayout;
    this.refreshPage = refreshPage;
    this.restaurantRecyclerview = restaurantRecyclerview;
    this.s = s;
    this.s1 = s1;
    this.sectionTitle2 = sectionTitle2;
    this.statusTxt = statusTxt;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static FragmentHomeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in DataBindingUtil's default component, so callers without a custom component use this
    // overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attach flag, and returns the
    // binding object created for the fragment_home_service layout id.
    return ViewDataBinding.<FragmentHomeServiceBinding>inflateInternal(inflater, R.layout.fragment_home_service, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentHomeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so no container layout params are applied
    // and nothing is attached.
    return ViewDataBinding.<FragmentHomeServiceBinding>inflateInternal(inflater, R.layout.fragment_home_service, null, false, component);
  }

  public static FragmentHomeServiceBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this view and layout id. The cast relies on that
    // lookup producing a FragmentHomeServiceBinding for fragment_home_service.
    return (FragmentHomeServiceBinding)bind(component, view, R.layout.fragment_home_service);
  }
}
