/*
 * Binds the views of the fragment_benifit layout to eight typed final fields plus the root. Both
 * inflate overloads inflate the layout and pass it to bind, and bind may also receive a tree
 * inflated elsewhere. bind searches for each id in a fixed order and throws with the resource name
 * of the first missing view, so a returned instance never holds a null field. The root here is a
 * NestedScrollView, and bind casts the given root to that type.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentBenifitBinding implements ViewBinding {

  /**
   * A NestedScrollView, so getRoot returns a scrolling container; the other fields are views found
   * inside it.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CardView cvBenefitPerk;

  @NonNull
  public final AppCompatImageView ivBenefitPerk;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ShimmerFrameLayout sflBenefitPerk;

  @NonNull
  public final CustomTextView tvBenefitDesc;

  @NonNull
  public final CustomTextView tvBenefitTitle;

  @NonNull
  public final CustomTextView tvBottomTitle;

  @NonNull
  public final CustomTextView tvLogin;

  private FragmentBenifitBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cvBenefitPerk, @NonNull AppCompatImageView ivBenefitPerk,
      @NonNull LinearLayout llContainer, @NonNull ShimmerFrameLayout sflBenefitPerk,
      @NonNull CustomTextView tvBenefitDesc, @NonNull CustomTextView tvBenefitTitle,
      @NonNull CustomTextView tvBottomTitle, @NonNull CustomTextView tvLogin) {
    this.rootView = rootView;
    this.cvBenefitPerk = cvBenefitPerk;
    this.ivBenefitPerk = ivBenefitPerk;
    this.llContainer = llContainer;
    this.sflBenefitPerk = sflBenefitPerk;
    this.tvBenefitDesc = tvBenefitDesc;
    this.tvBenefitTitle = tvBenefitTitle;
    this.tvBottomTitle = tvBottomTitle;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBenifitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBenifitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. Attaching happens in addView below, which
    // dereferences parent and so needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_benifit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBenifitBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break out of this block skips the return and reaches the throw below, with id holding the
    // id of the failed lookup.
    missingId: {
      id = R.id.cvBenefitPerk;
      CardView cvBenefitPerk = ViewBindings.findChildViewById(rootView, id);
      if (cvBenefitPerk == null) {
        break missingId;
      }

      id = R.id.ivBenefitPerk;
      AppCompatImageView ivBenefitPerk = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitPerk == null) {
        break missingId;
      }

      id = R.id.llContainer;
      // The generic lookup casts to LinearLayout on assignment, so a view of another class with
      // this id throws ClassCastException instead of yielding null.
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.sflBenefitPerk;
      ShimmerFrameLayout sflBenefitPerk = ViewBindings.findChildViewById(rootView, id);
      if (sflBenefitPerk == null) {
        break missingId;
      }

      id = R.id.tvBenefitDesc;
      CustomTextView tvBenefitDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitDesc == null) {
        break missingId;
      }

      id = R.id.tvBenefitTitle;
      CustomTextView tvBenefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitTitle == null) {
        break missingId;
      }

      id = R.id.tvBottomTitle;
      CustomTextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      // tvLogin is searched last, so an error naming it means the seven earlier views were all
      // found.
      id = R.id.tvLogin;
      CustomTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // The cast to NestedScrollView throws ClassCastException if bind is handed a root of another
      // type.
      return new FragmentBenifitBinding((NestedScrollView) rootView, cvBenefitPerk, ivBenefitPerk,
          llContainer, sflBenefitPerk, tvBenefitDesc, tvBenefitTitle, tvBottomTitle, tvLogin);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
