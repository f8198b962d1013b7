/*
 * Binds the promotion_template layout: bind finds eight child views under a ConstraintLayout root
 * and stores them in final fields next to that root. Among them are a Barrier, a nested
 * ConstraintLayout, a ViewPager2 and three CustomTextViews. Both inflate overloads pass the
 * inflated root to bind, which either returns a fully populated binding or throws a
 * NullPointerException that carries the resource name of the first id it could not find.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;

public final class PromotionTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper view with its own id, so bind looks it up like any
   * other child, and a missing barrier fails the whole bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final View divider2;

  @NonNull
  public final View stausPagedivider;

  @NonNull
  public final CustomTextView tvHeaderTitle;

  @NonNull
  public final CustomTextView tvSeeAll;

  @NonNull
  public final CustomTextView tvStatusPageTitle;

  @NonNull
  public final ViewPager2 vpPromotions;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all eight
   * lookups have returned non-null views.
   */
  private PromotionTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clStatus, @NonNull View divider2,
      @NonNull View stausPagedivider, @NonNull CustomTextView tvHeaderTitle,
      @NonNull CustomTextView tvSeeAll, @NonNull CustomTextView tvStatusPageTitle,
      @NonNull ViewPager2 vpPromotions) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clStatus = clStatus;
    this.divider2 = divider2;
    this.stausPagedivider = stausPagedivider;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvSeeAll = tvSeeAll;
    this.tvStatusPageTitle = tvStatusPageTitle;
    this.vpPromotions = vpPromotions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while attachToRoot is false lets the parent's layout params apply to the root
   * without the inflater returning the parent; the explicit addView then attaches the root when
   * asked, which needs parent to be non-null.
   */
  @NonNull
  public static PromotionTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promotion_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first null. Because id is updated before each
    // one, the throw after the block reports that view; for example, a missing tvSeeAll leaves id
    // at R.id.tvSeeAll even though barrier through tvHeaderTitle were all found.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.clStatus;
      ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStatus == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.stausPagedivider;
      View stausPagedivider = ViewBindings.findChildViewById(rootView, id);
      if (stausPagedivider == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      CustomTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      CustomTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tvStatusPageTitle;
      CustomTextView tvStatusPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusPageTitle == null) {
        break missingId;
      }

      id = R.id.vpPromotions;
      ViewPager2 vpPromotions = ViewBindings.findChildViewById(rootView, id);
      if (vpPromotions == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new PromotionTemplateBinding((ConstraintLayout) rootView, barrier, clStatus, divider2,
          stausPagedivider, tvHeaderTitle, tvSeeAll, tvStatusPageTitle, vpPromotions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
