/*
 * Declares three typed views of the fragment_introscreen layout for data binding: a splash logo
 * image and heading and description texts. A subclass passes these views in through the protected
 * constructor. Every inflate and bind overload resolves through ViewDataBinding, which creates the
 * binding object for the layout id. Overloads that take no component use DataBindingUtil's default
 * one.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melviren.android.R;

public abstract class FragmentIntroscreenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView heading;

  @NonNull
  public final AppCompatImageView splashLogo;

  protected FragmentIntroscreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView description, AppCompatTextView heading, AppCompatImageView splashLogo) {
    // The base class receives the component, root and local field count; the three views are then
    // stored as final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.heading = heading;
    this.splashLogo = splashLogo;
  }

  @NonNull
  public static FragmentIntroscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntroscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates fragment_introscreen with the given parent and attach flag and
    // returns its binding.
    return ViewDataBinding.<FragmentIntroscreenBinding>inflateInternal(inflater, R.layout.fragment_introscreen, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentIntroscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntroscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root carries no container layout params.
    return ViewDataBinding.<FragmentIntroscreenBinding>inflateInternal(inflater, R.layout.fragment_introscreen, null, false, component);
  }

  public static FragmentIntroscreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntroscreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning a FragmentIntroscreenBinding for the
    // fragment_introscreen layout id.
    return (FragmentIntroscreenBinding)bind(component, view, R.layout.fragment_introscreen);
  }
}
