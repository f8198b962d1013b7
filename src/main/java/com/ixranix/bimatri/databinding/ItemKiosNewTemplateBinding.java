/*
 * Binds the new template item. inflate builds the tree from R.layout.item_kios_new_template and
 * hands it to bind. bind finds three descendants by id and keeps them, with the root, in a holder
 * whose fields are final. The root must be a ConstraintLayout and fills both rootView and
 * clRootView, so the two fields refer to one view.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class ItemKiosNewTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final CardView cvSellPulsaImage;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final CustomTextView tvTitle;

  private ItemKiosNewTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootView, @NonNull CardView cvSellPulsaImage,
      @NonNull AppCompatImageView ivLogo, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.clRootView = clRootView;
    this.cvSellPulsaImage = cvSellPulsaImage;
    this.ivLogo = ivLogo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, which needs no cast for constraint work.
    return rootView;
  }

  @NonNull
  public static ItemKiosNewTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout attributes yield no LayoutParams. Prefer the
    // three-argument form inside a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKiosNewTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the item root is returned; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_kios_new_template, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKiosNewTemplateBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      // The cast comes before any lookup. It either succeeds or throws ClassCastException and
      // never breaks, so id does not have to be set before it.
      ConstraintLayout clRootView = (ConstraintLayout) rootView;

      // Lookups run in the order cvSellPulsaImage, ivLogo, tvTitle, and the first one absent is
      // the one reported.
      id = R.id.cvSellPulsaImage;
      CardView cvSellPulsaImage = ViewBindings.findChildViewById(rootView, id);
      if (cvSellPulsaImage == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemKiosNewTemplateBinding((ConstraintLayout) rootView, clRootView, cvSellPulsaImage,
          ivLogo, tvTitle);
    }
    // Reached only through a break, with id holding the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
