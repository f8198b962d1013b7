/*
 * Wraps the fragment_news_categories layout, whose LinearLayout root holds a horizontal scroll
 * view, a tab layout and a ViewPager2. The inflate overloads build the view tree and pass it to
 * bind. bind looks up each of the three children by id and either returns a binding holding them
 * or throws, naming the first one that is absent.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvifen.controls.customtabs.CustomTabLayout;
import com.ixranix.bimatri.R;

public final class FragmentNewsCategoriesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView hslScroll;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final ViewPager2 vpCategory;

  private FragmentNewsCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hslScroll, @NonNull CustomTabLayout tabLayout,
      @NonNull ViewPager2 vpCategory) {
    this.rootView = rootView;
    this.hslScroll = hslScroll;
    this.tabLayout = tabLayout;
    this.vpCategory = vpCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so that addView below decides it. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsCategoriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so if both tabLayout and vpCategory are missing, the error
      // names tabLayout.
      id = R.id.hslScroll;
      HorizontalScrollView hslScroll = ViewBindings.findChildViewById(rootView, id);
      if (hslScroll == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vpCategory;
      ViewPager2 vpCategory = ViewBindings.findChildViewById(rootView, id);
      if (vpCategory == null) {
        break missingId;
      }

      // This cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException after all three lookups have passed.
      return new FragmentNewsCategoriesBinding((LinearLayout) rootView, hslScroll, tabLayout,
          vpCategory);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, a missing
    // vpCategory gives a message ending in <package>:id/vpCategory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
