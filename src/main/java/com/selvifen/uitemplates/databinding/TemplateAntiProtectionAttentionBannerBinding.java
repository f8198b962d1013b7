/*
 * Wraps the template_anti_protection_attention_banner layout, whose ConstraintLayout root holds a
 * CustomRecyclerView. inflate creates the layout and delegates to bind, which checks the one child
 * it needs and throws NullPointerException naming that id if the child is absent.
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

import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.uitemplates.R;

public final class TemplateAntiProtectionAttentionBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAnti;

  @NonNull
  public final CustomRecyclerView rvAntiProtectionBanner;

  private TemplateAntiProtectionAttentionBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAnti, @NonNull CustomRecyclerView rvAntiProtectionBanner) {
    this.rootView = rootView;
    this.clAnti = clAnti;
    this.rvAntiProtectionBanner = rvAntiProtectionBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateAntiProtectionAttentionBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateAntiProtectionAttentionBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned view is its own root; addView then
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.template_anti_protection_attention_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateAntiProtectionAttentionBannerBinding bind(@NonNull View rootView) {
    // clAnti is the root itself rather than a child, because findChildViewById searches only below
    // rootView. As a result, clAnti and rootView refer to the same object.
    ConstraintLayout clAnti = (ConstraintLayout) rootView;

    int id = R.id.rvAntiProtectionBanner;
    CustomRecyclerView rvAntiProtectionBanner = ViewBindings.findChildViewById(rootView, id);
    if (rvAntiProtectionBanner == null) {
      // Only one view is looked up, so the missing id is reported directly here instead of through
      // a labeled block.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TemplateAntiProtectionAttentionBannerBinding((ConstraintLayout) rootView, clAnti,
        rvAntiProtectionBanner);
  }
}
