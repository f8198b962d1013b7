/*
 * Binds the fragment_mission_and_rank layout's tab strip, four text views and pager. The two
 * inflate overloads inflate without attaching, add the root to the parent only when attachToParent
 * is true, and pass it to bind. bind resolves the six children by ID in field order and creates
 * the binding only if all are present. Otherwise it throws a NullPointerException whose message is
 * the resource name of the first one missing.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

/**
 * Binding for fragment_mission_and_rank: the rank, points and challenge texts, the missions' tabs
 * and their pages.
 */
public final class FragmentMissionAndRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvOutOfValue;

  @NonNull
  public final CustomTextView tvPoints;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so every instance comes from bind with all six views already found.
   */
  private FragmentMissionAndRankBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull CustomTextView tvDesc, @NonNull CustomTextView tvOutOfValue,
      @NonNull CustomTextView tvPoints, @NonNull CustomTextView tvTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvDesc = tvDesc;
    this.tvOutOfValue = tvOutOfValue;
    this.tvPoints = tvPoints;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMissionAndRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMissionAndRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so the returned view is the layout's root and not the
    // parent; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_mission_and_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMissionAndRankBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a break skips the constructor call and lands on the throw with id still set
    // to the ID just looked up. For example, with tabLayout and tvDesc present and tvOutOfValue
    // absent, the message names tvOutOfValue.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvOutOfValue;
      CustomTextView tvOutOfValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfValue == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      CustomTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new FragmentMissionAndRankBinding((LinearLayout) rootView, tabLayout, tvDesc,
          tvOutOfValue, tvPoints, tvTitle, viewPager);
    }
    // Resources.getResourceName throws Resources.NotFoundException for an ID it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
