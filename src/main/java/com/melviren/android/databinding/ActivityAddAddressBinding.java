/*
 * Binds the add-address layout to typed view references. inflate builds the view tree from
 * R.layout.activity_add_address and passes its root to bind, which finds each required child by id
 * and hands them all to the private constructor. The resulting object only holds final references,
 * so callers reach the views through the public fields and the top-level RelativeLayout through
 * getRoot(). If any required view is absent, bind throws a NullPointerException naming the first
 * missing id instead of returning a partly filled binding.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melviren.android.R;

public final class ActivityAddAddressBinding implements ViewBinding {
  /**
   * Top-level view of the bound layout; bind requires it to be a RelativeLayout, and getRoot()
   * returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final TextInputEditText addressTitle;

  @NonNull
  public final TextInputLayout addressTitleLayout;

  @NonNull
  public final LinearLayout alternateLayout;

  @NonNull
  public final TextInputEditText alternateMobile;

  @NonNull
  public final TextInputLayout alternateMobileLayout;

  @NonNull
  public final TextInputEditText area;

  @NonNull
  public final TextInputLayout areaLayout;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView buttonContinue;

  @NonNull
  public final AppCompatTextView changeButton;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputEditText country;

  @NonNull
  public final TextInputLayout countryLayout;

  @NonNull
  public final LinearLayout editArea;

  @NonNull
  public final TextInputLayout flatLayout;

  @NonNull
  public final TextInputEditText flatNo;

  @NonNull
  public final AppCompatTextView home;

  @NonNull
  public final TextInputEditText landmark;

  @NonNull
  public final TextInputLayout landmarkLayout;

  @NonNull
  public final ListView listPlaces;

  @NonNull
  public final AppCompatTextView other;

  /**
   * Holds the same object as rootView, because bind assigns the root itself here rather than
   * looking up a child.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextInputEditText pincode;

  @NonNull
  public final TextInputLayout pincodeLayout;

  @NonNull
  public final AppCompatImageView poweredByGoogle;

  @NonNull
  public final SearchView searchKeyword;

  @NonNull
  public final LinearLayout searchLaocation;

  @NonNull
  public final TextInputEditText secondaryText;

  @NonNull
  public final TextInputLayout stNameLayout;

  @NonNull
  public final TextInputLayout stNumLayout;

  @NonNull
  public final TextInputEditText state;

  @NonNull
  public final TextInputLayout stateLayout;

  @NonNull
  public final TextInputEditText streetName;

  @NonNull
  public final TextInputEditText streetNumber;

  @NonNull
  public final LinearLayout tipsOverallLayout;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatTextView work;

  /**
   * Private so that bind is the only way to create a binding, which means every argument has
   * already passed bind's null check before the object exists.
   */
  private ActivityAddAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addressLayout, @NonNull TextInputEditText addressTitle,
      @NonNull TextInputLayout addressTitleLayout, @NonNull LinearLayout alternateLayout,
      @NonNull TextInputEditText alternateMobile,
      @NonNull TextInputLayout alternateMobileLayout, @NonNull TextInputEditText area,
      @NonNull TextInputLayout areaLayout, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatTextView buttonContinue, @NonNull AppCompatTextView changeButton,
      @NonNull TextInputEditText city, @NonNull TextInputLayout cityLayout,
      @NonNull TextInputEditText country, @NonNull TextInputLayout countryLayout,
      @NonNull LinearLayout editArea, @NonNull TextInputLayout flatLayout,
      @NonNull TextInputEditText flatNo, @NonNull AppCompatTextView home,
      @NonNull TextInputEditText landmark, @NonNull TextInputLayout landmarkLayout,
      @NonNull ListView listPlaces, @NonNull AppCompatTextView other,
      @NonNull RelativeLayout parent, @NonNull TextInputEditText pincode,
      @NonNull TextInputLayout pincodeLayout, @NonNull AppCompatImageView poweredByGoogle,
      @NonNull SearchView searchKeyword, @NonNull LinearLayout searchLaocation,
      @NonNull TextInputEditText secondaryText, @NonNull TextInputLayout stNameLayout,
      @NonNull TextInputLayout stNumLayout, @NonNull TextInputEditText state,
      @NonNull TextInputLayout stateLayout, @NonNull TextInputEditText streetName,
      @NonNull TextInputEditText streetNumber, @NonNull LinearLayout tipsOverallLayout,
      @NonNull RelativeLayout toolbarLayout, @NonNull AppCompatTextView toolbarTitle,
      @NonNull AppCompatTextView work) {
    // Plain assignments in field order; no argument is checked here because bind has already
    // rejected nulls.
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.addressTitle = addressTitle;
    this.addressTitleLayout = addressTitleLayout;
    this.alternateLayout = alternateLayout;
    this.alternateMobile = alternateMobile;
    this.alternateMobileLayout = alternateMobileLayout;
    this.area = area;
    this.areaLayout = areaLayout;
    this.backButton = backButton;
    this.buttonContinue = buttonContinue;
    this.changeButton = changeButton;
    this.city = city;
    this.cityLayout = cityLayout;
    this.country = country;
    this.countryLayout = countryLayout;
    this.editArea = editArea;
    this.flatLayout = flatLayout;
    this.flatNo = flatNo;
    this.home = home;
    this.landmark = landmark;
    this.landmarkLayout = landmarkLayout;
    this.listPlaces = listPlaces;
    this.other = other;
    this.parent = parent;
    this.pincode = pincode;
    this.pincodeLayout = pincodeLayout;
    this.poweredByGoogle = poweredByGoogle;
    this.searchKeyword = searchKeyword;
    this.searchLaocation = searchLaocation;
    this.secondaryText = secondaryText;
    this.stNameLayout = stNameLayout;
    this.stNumLayout = stNumLayout;
    this.state = state;
    this.stateLayout = stateLayout;
    this.streetName = streetName;
    this.streetNumber = streetNumber;
    this.tipsOverallLayout = tipsOverallLayout;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
    this.work = work;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind was called with, typed as RelativeLayout for callers.
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from a container and nothing is
   * attached.
   */
  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   * Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
   * than parent, while still using parent, if given, to build the root's LayoutParams. The root is
   * then added by hand, so bind always receives the layout root.
   */
  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when attachToParent is true a failed bind throws with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * Checks every required id below rootView in a fixed order and builds the binding only when all
   * are found; rootView must be a RelativeLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after a break, it still holds the id that came back
    // null.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code after it, and reaching
    // the return at its end means every lookup succeeded. For example, if address_layout is found
    // but address_title is not, the second check breaks with id equal to R.id.address_title, and
    // that resource's name ends up in the exception.
    missingId: {
      id = R.id.address_layout;
      // findChildViewById searches the views under rootView for this id and returns null when none
      // matches, which is what each following null check relies on.
      RelativeLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.address_title;
      TextInputEditText addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.address_title_layout;
      TextInputLayout addressTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleLayout == null) {
        break missingId;
      }

      id = R.id.alternate_layout;
      LinearLayout alternateLayout = ViewBindings.findChildViewById(rootView, id);
      if (alternateLayout == null) {
        break missingId;
      }

      id = R.id.alternate_mobile;
      TextInputEditText alternateMobile = ViewBindings.findChildViewById(rootView, id);
      if (alternateMobile == null) {
        break missingId;
      }

      id = R.id.alternate_mobile_layout;
      TextInputLayout alternateMobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (alternateMobileLayout == null) {
        break missingId;
      }

      id = R.id.area;
      TextInputEditText area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.area_layout;
      TextInputLayout areaLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      AppCompatTextView buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.change_button;
      AppCompatTextView changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.city;
      TextInputEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.city_layout;
      TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.country;
      TextInputEditText country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.country_layout;
      TextInputLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.edit_area;
      LinearLayout editArea = ViewBindings.findChildViewById(rootView, id);
      if (editArea == null) {
        break missingId;
      }

      id = R.id.flat_layout;
      TextInputLayout flatLayout = ViewBindings.findChildViewById(rootView, id);
      if (flatLayout == null) {
        break missingId;
      }

      id = R.id.flat_no;
      TextInputEditText flatNo = ViewBindings.findChildViewById(rootView, id);
      if (flatNo == null) {
        break missingId;
      }

      id = R.id.home;
      AppCompatTextView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.landmark;
      TextInputEditText landmark = ViewBindings.findChildViewById(rootView, id);
      if (landmark == null) {
        break missingId;
      }

      id = R.id.landmark_layout;
      TextInputLayout landmarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (landmarkLayout == null) {
        break missingId;
      }

      id = R.id.list_places;
      // Only the view's presence in the tree is required; a hidden or gone view with this id is
      // still found and bound.
      ListView listPlaces = ViewBindings.findChildViewById(rootView, id);
      if (listPlaces == null) {
        break missingId;
      }

      id = R.id.other;
      AppCompatTextView other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      // Not a lookup: the root is cast and reused as parent, so no null check is needed, and a
      // root of any other type throws ClassCastException here.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.pincode;
      TextInputEditText pincode = ViewBindings.findChildViewById(rootView, id);
      if (pincode == null) {
        break missingId;
      }

      id = R.id.pincode_layout;
      TextInputLayout pincodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pincodeLayout == null) {
        break missingId;
      }

      id = R.id.powered_by_google;
      AppCompatImageView poweredByGoogle = ViewBindings.findChildViewById(rootView, id);
      if (poweredByGoogle == null) {
        break missingId;
      }

      id = R.id.search_keyword;
      // The lookup's result is cast to the declared type on assignment, so a view with this id
      // that is not the androidx SearchView throws ClassCastException rather than taking the null
      // path.
      SearchView searchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyword == null) {
        break missingId;
      }

      id = R.id.search_laocation;
      LinearLayout searchLaocation = ViewBindings.findChildViewById(rootView, id);
      if (searchLaocation == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextInputEditText secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.stName_layout;
      TextInputLayout stNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (stNameLayout == null) {
        break missingId;
      }

      id = R.id.stNum_layout;
      TextInputLayout stNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (stNumLayout == null) {
        break missingId;
      }

      id = R.id.state;
      TextInputEditText state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.state_layout;
      TextInputLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.streetName;
      TextInputEditText streetName = ViewBindings.findChildViewById(rootView, id);
      if (streetName == null) {
        break missingId;
      }

      id = R.id.streetNumber;
      TextInputEditText streetNumber = ViewBindings.findChildViewById(rootView, id);
      if (streetNumber == null) {
        break missingId;
      }

      id = R.id.tips_overall_layout;
      LinearLayout tipsOverallLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsOverallLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.work;
      // Last lookup; control reaches the constructor call only after it succeeds.
      AppCompatTextView work = ViewBindings.findChildViewById(rootView, id);
      if (work == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and, through the local parent, as the parent field,
      // so both refer to one object.
      return new ActivityAddAddressBinding((RelativeLayout) rootView, addressLayout, addressTitle,
          addressTitleLayout, alternateLayout, alternateMobile, alternateMobileLayout, area,
          areaLayout, backButton, buttonContinue, changeButton, city, cityLayout, country,
          countryLayout, editArea, flatLayout, flatNo, home, landmark, landmarkLayout, listPlaces,
          other, parent, pincode, pincodeLayout, poweredByGoogle, searchKeyword, searchLaocation,
          secondaryText, stNameLayout, stNumLayout, state, stateLayout, streetName, streetNumber,
          tipsOverallLayout, toolbarLayout, toolbarTitle, work);
    }
    // Reached only via a break. getResourceName turns the numeric id into its package:type/entry
    // name for the message, and it throws Resources.NotFoundException if the resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException at bind time, not later when a field
    // is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
