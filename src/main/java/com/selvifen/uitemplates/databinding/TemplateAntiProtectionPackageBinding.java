/*
 * Wraps the template_anti_protection_package layout: a ConstraintLayout root containing a
 * CustomButton, a CustomRecyclerView and a CustomTextView title. inflate creates the layout and
 * attaches it if asked, then bind gathers the three children by id. bind returns a holder only if
 * every child is found and otherwise throws NullPointerException with the missing id's name.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.uitemplates.R;

public final class TemplateAntiProtectionPackageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnExplorePackage;

  /**
   * This refers to the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout clAntiScamPeace;

  @NonNull
  public final CustomRecyclerView rvPackList;

  @NonNull
  public final CustomTextView tvTitle;

  private TemplateAntiProtectionPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnExplorePackage, @NonNull ConstraintLayout clAntiScamPeace,
      @NonNull CustomRecyclerView rvPackList, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnExplorePackage = btnExplorePackage;
    this.clAntiScamPeace = clAntiScamPeace;
    this.rvPackList = rvPackList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateAntiProtectionPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateAntiProtectionPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false returns the layout root with params suited to
    // parent. The manual addView keeps bind receiving that root rather than the parent.
    View root = inflater.inflate(R.layout.template_anti_protection_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateAntiProtectionPackageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnExplorePackage is checked first, so a layout missing both it and rvPackList reports
      // btnExplorePackage.
      id = R.id.btnExplorePackage;
      CustomButton btnExplorePackage = ViewBindings.findChildViewById(rootView, id);
      if (btnExplorePackage == null) {
        break missingId;
      }

      // This value is taken from the root by cast between two lookups. It does not change id, so a
      // later failure still names the view whose lookup failed.
      ConstraintLayout clAntiScamPeace = (ConstraintLayout) rootView;

      id = R.id.rvPackList;
      CustomRecyclerView rvPackList = ViewBindings.findChildViewById(rootView, id);
      if (rvPackList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again for the constructor; it is the same instance already held as
      // clAntiScamPeace.
      return new TemplateAntiProtectionPackageBinding((ConstraintLayout) rootView,
          btnExplorePackage, clAntiScamPeace, rvPackList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
