/*
 * Binds the dynamic_mytv_ls_home layout: a tab strip inside a horizontal scroller, a ViewPager2, a
 * divider, two LinearLayouts, a GradientTextView and two CustomTextViews, under a
 * LinearLayoutCompat root. inflate builds the tree, attaches it only when asked, and always
 * finishes in bind. bind walks nine ids in a fixed order, and the first id that resolves to no
 * view aborts the walk with a NullPointerException naming it. Only after all nine are found does
 * the private constructor store them with the root in final fields, so a returned instance never
 * holds a null view.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvifen.controls.CustomHorizontalScrollView;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.GradientTextView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.ixranix.bimatri.R;

public final class DynamicMytvLsHomeBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to LinearLayoutCompat; a layout with any other root class
   * cannot be bound.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final CustomTabLayout ctlCategories;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup; the other
   * fields also require their specific class.
   */
  @NonNull
  public final View divider24;

  @NonNull
  public final CustomHorizontalScrollView hslScroll;

  @NonNull
  public final LinearLayout llPinTitle;

  @NonNull
  public final LinearLayout pinLL;

  @NonNull
  public final GradientTextView tvMFSHeaderTitle;

  @NonNull
  public final CustomTextView tvMFSTitle;

  @NonNull
  public final CustomTextView tvMore;

  @NonNull
  public final ViewPager2 vpDynamicContent;

  /**
   * Parameter order must match the constructor call at the end of bind, since several arguments
   * share a type and a swap would still compile.
   */
  private DynamicMytvLsHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CustomTabLayout ctlCategories, @NonNull View divider24,
      @NonNull CustomHorizontalScrollView hslScroll, @NonNull LinearLayout llPinTitle,
      @NonNull LinearLayout pinLL, @NonNull GradientTextView tvMFSHeaderTitle,
      @NonNull CustomTextView tvMFSTitle, @NonNull CustomTextView tvMore,
      @NonNull ViewPager2 vpDynamicContent) {
    this.rootView = rootView;
    this.ctlCategories = ctlCategories;
    this.divider24 = divider24;
    this.hslScroll = hslScroll;
    this.llPinTitle = llPinTitle;
    this.pinLL = pinLL;
    this.tvMFSHeaderTitle = tvMFSHeaderTitle;
    this.tvMFSTitle = tvMFSTitle;
    this.tvMore = tvMore;
    this.vpDynamicContent = vpDynamicContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicMytvLsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicMytvLsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only; attaching is left to the flag, and a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dynamic_mytv_ls_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicMytvLsHomeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Nine lookups run top to bottom. If llPinTitle and tvMore are both absent, the break at
    // llPinTitle leaves id on it, so llPinTitle alone appears in the message.
    missingId: {
      id = R.id.ctlCategories;
      CustomTabLayout ctlCategories = ViewBindings.findChildViewById(rootView, id);
      if (ctlCategories == null) {
        break missingId;
      }

      id = R.id.divider24;
      // The lookup's result is cast to the declared type on assignment, so for typed fields such
      // as hslScroll, a view with the right id but the wrong class throws ClassCastException
      // rather than taking the missing-id path.
      View divider24 = ViewBindings.findChildViewById(rootView, id);
      if (divider24 == null) {
        break missingId;
      }

      id = R.id.hslScroll;
      CustomHorizontalScrollView hslScroll = ViewBindings.findChildViewById(rootView, id);
      if (hslScroll == null) {
        break missingId;
      }

      id = R.id.llPinTitle;
      LinearLayout llPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPinTitle == null) {
        break missingId;
      }

      id = R.id.pinLL;
      LinearLayout pinLL = ViewBindings.findChildViewById(rootView, id);
      if (pinLL == null) {
        break missingId;
      }

      id = R.id.tvMFSHeaderTitle;
      GradientTextView tvMFSHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMFSHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvMFSTitle;
      CustomTextView tvMFSTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMFSTitle == null) {
        break missingId;
      }

      id = R.id.tvMore;
      CustomTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.vpDynamicContent;
      ViewPager2 vpDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (vpDynamicContent == null) {
        break missingId;
      }

      // Reached only when all nine views exist; the cast requires the layout root to be a
      // LinearLayoutCompat.
      return new DynamicMytvLsHomeBinding((LinearLayoutCompat) rootView, ctlCategories, divider24,
          hslScroll, llPinTitle, pinLL, tvMFSHeaderTitle, tvMFSTitle, tvMore, vpDynamicContent);
    }
    // getResourceName yields the package:type/name form of the id, making the message identify the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
