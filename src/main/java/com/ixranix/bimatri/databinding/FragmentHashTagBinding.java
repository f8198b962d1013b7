/*
 * Binds the hashtag layout to references for two shimmer placeholders, a hashtag list, an
 * end-of-list layout, three text views and two plain views. inflate produces the tree and passes
 * it to bind, which resolves the children by id in a fixed order. One field, nestedScrollView, is
 * not looked up. It is the root itself, so it holds the same object as rootView. If any required
 * child is missing, bind throws with that child's resource name instead of returning.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentHashTagBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ShimmerFrameLayout cardShimmerView;

  /**
   * Always the same object as rootView, since bind assigns the cast root to both, so changes
   * through either field affect the same scroll view.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout reachedToEndLayout;

  @NonNull
  public final CustomRecyclerView rvHashTagList;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvBottomText;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvExplore;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private FragmentHashTagBinding(@NonNull NestedScrollView rootView,
      @NonNull ShimmerFrameLayout cardShimmerView, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout reachedToEndLayout, @NonNull CustomRecyclerView rvHashTagList,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomTextView tvBottomText,
      @NonNull CustomTextView tvDesc, @NonNull CustomTextView tvExplore, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.cardShimmerView = cardShimmerView;
    this.nestedScrollView = nestedScrollView;
    this.reachedToEndLayout = reachedToEndLayout;
    this.rvHashTagList = rvHashTagList;
    this.shimmerView = shimmerView;
    this.tvBottomText = tvBottomText;
    this.tvDesc = tvDesc;
    this.tvExplore = tvExplore;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHashTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHashTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false only gives the root parent-derived layout
    // params; addView below does the attaching and requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_hash_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHashTagBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id, which is reported below.
    int id;
    // Because id is set before each lookup, a break leaves it pointing at the first view that was
    // not found, and later lookups are skipped.
    missingId: {
      id = R.id.cardShimmerView;
      ShimmerFrameLayout cardShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (cardShimmerView == null) {
        break missingId;
      }

      // No id lookup here. The root plays this role, so id still holds R.id.cardShimmerView, and a
      // root that is not a NestedScrollView fails with ClassCastException before the remaining
      // lookups run.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.reachedToEndLayout;
      RelativeLayout reachedToEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (reachedToEndLayout == null) {
        break missingId;
      }

      id = R.id.rvHashTagList;
      CustomRecyclerView rvHashTagList = ViewBindings.findChildViewById(rootView, id);
      if (rvHashTagList == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvBottomText;
      CustomTextView tvBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomText == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvExplore;
      CustomTextView tvExplore = ViewBindings.findChildViewById(rootView, id);
      if (tvExplore == null) {
        break missingId;
      }

      // view1 and view2 are requested as View, the widest type, so the only way they fail is if
      // the id is absent.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root appears twice, once as rootView and once as nestedScrollView, matching the
      // constructor's parameter order.
      return new FragmentHashTagBinding((NestedScrollView) rootView, cardShimmerView, nestedScrollView,
          reachedToEndLayout, rvHashTagList, shimmerView, tvBottomText, tvDesc, tvExplore, view1,
          view2);
    }
    // Turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
