/*
 * Turns an inflated root view into its binding object for the four data-binding layouts and
 * answers the reverse lookups. getDataBinder first maps the R.layout id to a small internal
 * constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root's tag is the one
 * expected for that layout and constructs the matching BindingImpl. getLayoutId maps a tag back to
 * its R.layout id, and convertBrIdToString names a BR id. All three tables are static and are
 * filled once.
 */
package com.melviren.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melviren.android.databinding.FragmentHomeServiceBindingImpl;
import com.melviren.android.databinding.FragmentIntroscreenBindingImpl;
import com.melviren.android.databinding.ItemHomecatOffer2BindingImpl;
import com.melviren.android.databinding.ItemReviewImageBindingImpl;

import java.util.HashMap;

/**
 * The app's data binding mapper, in the form the data binding compiler generates: it maps each
 * data-binding layout (the four whose root carries a "layout/<name>_0" tag) to its *BindingImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout it does not handle.
   */
  private static final int LAYOUT_FRAGMENTHOMESERVICE = 1;

  private static final int LAYOUT_FRAGMENTINTROSCREEN = 2;

  private static final int LAYOUT_ITEMHOMECATOFFER2 = 3;

  private static final int LAYOUT_ITEMREVIEWIMAGE = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_service, LAYOUT_FRAGMENTHOMESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_introscreen, LAYOUT_FRAGMENTINTROSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_homecat_offer2, LAYOUT_ITEMHOMECATOFFER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_review_image, LAYOUT_ITEMREVIEWIMAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout outside the four gives 0, so the block is skipped and the method returns
    // null. fragment_introscreen gives 2 and reaches the second case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every handled layout needs its root tag, so a missing tag is an error rather than a null
      // result.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_FRAGMENTHOMESERVICE: {
          // The constant string is the receiver of equals, so a tag that is not a String compares
          // false and ends in the IllegalArgumentException that prints it.
          if ("layout/fragment_home_service_0".equals(tag)) {
            return new FragmentHomeServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_service is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTINTROSCREEN: {
          if ("layout/fragment_introscreen_0".equals(tag)) {
            return new FragmentIntroscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_introscreen is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMHOMECATOFFER2: {
          if ("layout/item_homecat_offer2_0".equals(tag)) {
            return new ItemHomecatOffer2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_homecat_offer2 is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMREVIEWIMAGE: {
          if ("layout/item_review_image_0".equals(tag)) {
            return new ItemReviewImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_review_image is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of the four layouts has a <merge> root, so there is no multi-view binding.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag not in the table, such as "layout/other_0", returns 0, the same result as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 is known, as "_all"; SparseArray.get returns null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Nested holder classes are initialized on first use, so each table is built only when its
   * lookup method first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/fragment_home_service_0", R.layout.fragment_home_service);
      sKeys.put("layout/fragment_introscreen_0", R.layout.fragment_introscreen);
      sKeys.put("layout/item_homecat_offer2_0", R.layout.item_homecat_offer2);
      sKeys.put("layout/item_review_image_0", R.layout.item_review_image);
    }
  }
}
