/*
 * Binds the dynamic_category_template layout: a tab strip, a horizontal scroll container and a
 * ViewPager2, all under a LinearLayoutCompat root. inflate produces the view tree, attaches it to
 * the parent only when asked and passes the root to bind. bind resolves the three ids in order and
 * either builds the holder or throws a NullPointerException naming the first id it could not find.
 * Callers that connect the tabs to the pager get both from the same instance.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvifen.controls.CustomHorizontalScrollView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.ixranix.bimatri.R;

public final class DynamicCategoryTemplateBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final CustomTabLayout ctlCategories;

  @NonNull
  public final CustomHorizontalScrollView hslScroll;

  @NonNull
  public final ViewPager2 vpDynamicContent;

  /**
   * Reachable only from bind, after every view has been found and checked for null.
   */
  private DynamicCategoryTemplateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CustomTabLayout ctlCategories, @NonNull CustomHorizontalScrollView hslScroll,
      @NonNull ViewPager2 vpDynamicContent) {
    this.rootView = rootView;
    this.ctlCategories = ctlCategories;
    this.hslScroll = hslScroll;
    this.vpDynamicContent = vpDynamicContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicCategoryTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicCategoryTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout params; when attachToParent is true
    // the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.dynamic_category_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicCategoryTemplateBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // A break on any lookup jumps past the return straight to the exception; for example, if only
    // hslScroll is missing, ctlCategories is found and id is left on hslScroll.
    missingId: {
      id = R.id.ctlCategories;
      CustomTabLayout ctlCategories = ViewBindings.findChildViewById(rootView, id);
      if (ctlCategories == null) {
        break missingId;
      }

      id = R.id.hslScroll;
      CustomHorizontalScrollView hslScroll = ViewBindings.findChildViewById(rootView, id);
      if (hslScroll == null) {
        break missingId;
      }

      id = R.id.vpDynamicContent;
      ViewPager2 vpDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (vpDynamicContent == null) {
        break missingId;
      }

      // Requires the root view to be a LinearLayoutCompat; another root class throws
      // ClassCastException at this cast.
      return new DynamicCategoryTemplateBinding((LinearLayoutCompat) rootView, ctlCategories,
          hslScroll, vpDynamicContent);
    }
    // The resource name, not the integer id, goes into the message so the missing view is easy to
    // locate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
