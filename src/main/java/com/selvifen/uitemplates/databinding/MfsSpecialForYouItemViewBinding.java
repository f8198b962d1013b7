/*
 * Gives typed access to the views of the mfs_special_for_you_item_view card layout. inflate builds
 * the tree from that layout and passes the root to bind, which checks four child ids in order and
 * throws on the first that is absent, naming its resource. Only bind calls the private
 * constructor, so an instance exists only when all required views were found.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class MfsSpecialForYouItemViewBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Same object as rootView: bind casts the root itself to fill this field instead of looking up a
   * child.
   */
  @NonNull
  public final MaterialCardView cvVoucher;

  @NonNull
  public final ShapeableImageView ivNewsEditor;

  @NonNull
  public final ShimmerFrameLayout sflBanner;

  @NonNull
  public final CustomTextView tvEditorNewsTitle;

  @NonNull
  public final CustomTextView tvNewSource;

  private MfsSpecialForYouItemViewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvVoucher, @NonNull ShapeableImageView ivNewsEditor,
      @NonNull ShimmerFrameLayout sflBanner, @NonNull CustomTextView tvEditorNewsTitle,
      @NonNull CustomTextView tvNewSource) {
    this.rootView = rootView;
    this.cvVoucher = cvVoucher;
    this.ivNewsEditor = ivNewsEditor;
    this.sflBanner = sflBanner;
    this.tvEditorNewsTitle = tvEditorNewsTitle;
    this.tvNewSource = tvNewSource;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MfsSpecialForYouItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MfsSpecialForYouItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout parameters without adding the
    // view; addView below does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.mfs_special_for_you_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MfsSpecialForYouItemViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // If the layout root is not a MaterialCardView this cast throws ClassCastException before
      // any child lookup.
      MaterialCardView cvVoucher = (MaterialCardView) rootView;

      id = R.id.ivNewsEditor;
      ShapeableImageView ivNewsEditor = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsEditor == null) {
        break missingId;
      }

      id = R.id.sflBanner;
      ShimmerFrameLayout sflBanner = ViewBindings.findChildViewById(rootView, id);
      if (sflBanner == null) {
        break missingId;
      }

      id = R.id.tvEditorNewsTitle;
      CustomTextView tvEditorNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorNewsTitle == null) {
        break missingId;
      }

      id = R.id.tvNewSource;
      CustomTextView tvNewSource = ViewBindings.findChildViewById(rootView, id);
      if (tvNewSource == null) {
        break missingId;
      }

      return new MfsSpecialForYouItemViewBinding((MaterialCardView) rootView, cvVoucher,
          ivNewsEditor, sflBanner, tvEditorNewsTitle, tvNewSource);
    }
    // Only reached by a break, with id left on the first missing view; if ivNewsEditor and
    // sflBanner are found but tvEditorNewsTitle is not, the message ends with the resource name of
    // R.id.tvEditorNewsTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
