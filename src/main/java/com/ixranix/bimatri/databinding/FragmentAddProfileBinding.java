/*
 * Holds typed references to the views of the add-profile layout: a progress bar, a tab layout, a
 * view pager and two text labels. inflate builds the layout from its resource and passes the root
 * to bind, and bind finds each child by id, in declaration order, before constructing the
 * instance. Construction fails with a NullPointerException naming the first absent id, so a
 * returned instance never holds a null field.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customtabs.CustomTabLayoutSecond;
import com.ixranix.bimatri.R;

public final class FragmentAddProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbProfile;

  @NonNull
  public final CustomTabLayoutSecond tlAddProfile;

  @NonNull
  public final CustomTextView tvLetUsKnowText;

  @NonNull
  public final CustomTextView tvWelcomeText;

  @NonNull
  public final ViewPager2 vpAddProfile;

  private FragmentAddProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbProfile, @NonNull CustomTabLayoutSecond tlAddProfile,
      @NonNull CustomTextView tvLetUsKnowText, @NonNull CustomTextView tvWelcomeText,
      @NonNull ViewPager2 vpAddProfile) {
    this.rootView = rootView;
    this.pbProfile = pbProfile;
    this.tlAddProfile = tlAddProfile;
    this.tvLetUsKnowText = tvLetUsKnowText;
    this.tvWelcomeText = tvWelcomeText;
    this.vpAddProfile = vpAddProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent supplies layout parameters and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns this layout's root, not the parent; the
    // caller's attach request is honoured on the next line, and only then is a non-null parent
    // required.
    View root = inflater.inflate(R.layout.fragment_add_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, after a break out of this block, it identifies
    // exactly the view that was missing.
    missingId: {
      id = R.id.pbProfile;
      ProgressBar pbProfile = ViewBindings.findChildViewById(rootView, id);
      if (pbProfile == null) {
        break missingId;
      }

      id = R.id.tlAddProfile;
      CustomTabLayoutSecond tlAddProfile = ViewBindings.findChildViewById(rootView, id);
      if (tlAddProfile == null) {
        break missingId;
      }

      id = R.id.tvLetUsKnowText;
      CustomTextView tvLetUsKnowText = ViewBindings.findChildViewById(rootView, id);
      if (tvLetUsKnowText == null) {
        break missingId;
      }

      id = R.id.tvWelcomeText;
      CustomTextView tvWelcomeText = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeText == null) {
        break missingId;
      }

      id = R.id.vpAddProfile;
      // The pager is checked last; a layout lacking it still fails only after the four earlier
      // views were found.
      ViewPager2 vpAddProfile = ViewBindings.findChildViewById(rootView, id);
      if (vpAddProfile == null) {
        break missingId;
      }

      // Casts the given root to ConstraintLayout, which throws ClassCastException if the layout's
      // root is some other view type.
      return new FragmentAddProfileBinding((ConstraintLayout) rootView, pbProfile, tlAddProfile,
          tvLetUsKnowText, tvWelcomeText, vpAddProfile);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the error says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
