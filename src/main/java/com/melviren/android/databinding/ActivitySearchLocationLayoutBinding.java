/*
 * Gives typed access to the views inflated from R.layout.activity_search_location_layout. The
 * inflate methods create the view tree and pass its root to bind. bind resolves eighteen required
 * children by ID and calls the private constructor only after all are found; otherwise it throws
 * naming the first one missing. The binding only locates views: list adapters, search listeners
 * and visibility are left to the caller.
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
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

/**
 * The private constructor makes bind the single entry point, so each public field is guaranteed
 * non-null once an instance exists.
 */
public final class ActivitySearchLocationLayoutBinding implements ViewBinding {
  /**
   * Reached through getRoot. It holds the view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and the other RecyclerView fields are located but not configured. Adapters and layout
   * managers must be set by the caller before items show.
   */
  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final LinearLayout availableAddressLayout;

  @NonNull
  public final RecyclerView availableAddressList;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final LinearLayout enableLocation;

  @NonNull
  public final RecyclerView listPlaces;

  @NonNull
  public final AppCompatTextView locationContent;

  @NonNull
  public final RelativeLayout locationEnabledLayout;

  @NonNull
  public final AppCompatImageView locationIcon;

  @NonNull
  public final AppCompatTextView locationTitle;

  @NonNull
  public final LinearLayout myLocationButton;

  @NonNull
  public final AppCompatImageView poweredByGoogle;

  @NonNull
  public final LinearLayout recentSearchAddressLayout;

  @NonNull
  public final RecyclerView recentSearchAddressList;

  @NonNull
  public final LinearLayout savedAddressLayout;

  @NonNull
  public final LinearLayout searchAddressLayout;

  /**
   * The androidx.appcompat SearchView type, not the framework one. The layout element must be that
   * class, or the assignment in bind fails.
   */
  @NonNull
  public final SearchView searchKeyword;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Stores references only. All presence and type checks have already happened in bind.
   */
  private ActivitySearchLocationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView addressList, @NonNull LinearLayout availableAddressLayout,
      @NonNull RecyclerView availableAddressList, @NonNull AppCompatImageView backButton,
      @NonNull LinearLayout enableLocation, @NonNull RecyclerView listPlaces,
      @NonNull AppCompatTextView locationContent,
      @NonNull RelativeLayout locationEnabledLayout, @NonNull AppCompatImageView locationIcon,
      @NonNull AppCompatTextView locationTitle, @NonNull LinearLayout myLocationButton,
      @NonNull AppCompatImageView poweredByGoogle, @NonNull LinearLayout recentSearchAddressLayout,
      @NonNull RecyclerView recentSearchAddressList, @NonNull LinearLayout savedAddressLayout,
      @NonNull LinearLayout searchAddressLayout, @NonNull SearchView searchKeyword,
      @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.addressList = addressList;
    this.availableAddressLayout = availableAddressLayout;
    this.availableAddressList = availableAddressList;
    this.backButton = backButton;
    this.enableLocation = enableLocation;
    this.listPlaces = listPlaces;
    this.locationContent = locationContent;
    this.locationEnabledLayout = locationEnabledLayout;
    this.locationIcon = locationIcon;
    this.locationTitle = locationTitle;
    this.myLocationButton = myLocationButton;
    this.poweredByGoogle = poweredByGoogle;
    this.recentSearchAddressLayout = recentSearchAddressLayout;
    this.recentSearchAddressList = recentSearchAddressList;
    this.savedAddressLayout = savedAddressLayout;
    this.searchAddressLayout = searchAddressLayout;
    this.searchKeyword = searchKeyword;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchLocationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters without attaching.
    // Attaching is done by addView below, which requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_search_location_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind follows the attach, so a missing view is reported after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchLocationLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    // Exiting by break lands on the code after the block, while success returns from inside it. id
    // is reassigned before each lookup, so after a break it names the view that failed. The order
    // is alphabetical by ID; if location_icon and search_keyword are both absent, location_icon is
    // reported.
    missingId: {
      id = R.id.address_list;
      RecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.available_address_layout;
      LinearLayout availableAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableAddressLayout == null) {
        break missingId;
      }

      id = R.id.available_address_list;
      RecyclerView availableAddressList = ViewBindings.findChildViewById(rootView, id);
      if (availableAddressList == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.enable_location;
      LinearLayout enableLocation = ViewBindings.findChildViewById(rootView, id);
      if (enableLocation == null) {
        break missingId;
      }

      id = R.id.list_places;
      RecyclerView listPlaces = ViewBindings.findChildViewById(rootView, id);
      if (listPlaces == null) {
        break missingId;
      }

      id = R.id.location_content;
      AppCompatTextView locationContent = ViewBindings.findChildViewById(rootView, id);
      if (locationContent == null) {
        break missingId;
      }

      id = R.id.location_enabled_layout;
      RelativeLayout locationEnabledLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationEnabledLayout == null) {
        break missingId;
      }

      id = R.id.location_icon;
      AppCompatImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.location_title;
      AppCompatTextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.my_location_button;
      LinearLayout myLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (myLocationButton == null) {
        break missingId;
      }

      id = R.id.powered_by_google;
      AppCompatImageView poweredByGoogle = ViewBindings.findChildViewById(rootView, id);
      if (poweredByGoogle == null) {
        break missingId;
      }

      id = R.id.recent_search_address_layout;
      LinearLayout recentSearchAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchAddressLayout == null) {
        break missingId;
      }

      id = R.id.recent_search_address_list;
      RecyclerView recentSearchAddressList = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchAddressList == null) {
        break missingId;
      }

      id = R.id.saved_address_layout;
      LinearLayout savedAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (savedAddressLayout == null) {
        break missingId;
      }

      id = R.id.search_address_layout;
      LinearLayout searchAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchAddressLayout == null) {
        break missingId;
      }

      id = R.id.search_keyword;
      // findChildViewById is generic, so the result is cast to SearchView on assignment. A view
      // with this ID but another class throws ClassCastException here instead of breaking out.
      SearchView searchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyword == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Needs the layout's top element to be a RelativeLayout, or this cast throws
      // ClassCastException after every child was found.
      return new ActivitySearchLocationLayoutBinding((RelativeLayout) rootView, addressList,
          availableAddressLayout, availableAddressList, backButton, enableLocation, listPlaces,
          locationContent, locationEnabledLayout, locationIcon, locationTitle, myLocationButton,
          poweredByGoogle, recentSearchAddressLayout, recentSearchAddressList, savedAddressLayout,
          searchAddressLayout, searchKeyword, toolbarLayout);
    }
    // Converts the failed numeric ID to its package:type/entry name, e.g. one ending in
    // id/powered_by_google when that image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller gets a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
