/*
 * Binds the download report item. inflate builds the tree from R.layout.item_kios_download_report
 * and hands it to bind. bind finds five descendants by id, in a fixed order, and wraps them with
 * the root card in a holder whose fields are final. The root must be a MaterialCardView and fills
 * both rootView and mcvPdf. The first missing descendant ends binding with a NullPointerException
 * that carries its resource name.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class ItemKiosDownloadReportBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final CustomButton btnDownload;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Same object as rootView; bind takes it from the root cast, not from a lookup.
   */
  @NonNull
  public final MaterialCardView mcvPdf;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final ShimmerFrameLayout sflIcon;

  @NonNull
  public final CustomTextView tvMonthName;

  private ItemKiosDownloadReportBinding(@NonNull MaterialCardView rootView,
      @NonNull CustomButton btnDownload, @NonNull AppCompatImageView ivIcon,
      @NonNull MaterialCardView mcvPdf, @NonNull RelativeLayout rlIcon,
      @NonNull ShimmerFrameLayout sflIcon, @NonNull CustomTextView tvMonthName) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.ivIcon = ivIcon;
    this.mcvPdf = mcvPdf;
    this.rlIcon = rlIcon;
    this.sflIcon = sflIcon;
    this.tvMonthName = tvMonthName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKiosDownloadReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes are not turned into LayoutParams.
    // Prefer the three-argument form inside a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKiosDownloadReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams and attach stays false. Attaching below keeps the
    // return value as the item root.
    View root = inflater.inflate(R.layout.item_kios_download_report, parent, false);
    // Needs a non-null parent when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKiosDownloadReportBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // Lookup order decides which id gets reported. If both ivIcon and tvMonthName are absent, only
    // ivIcon is named.
    missingId: {
      id = R.id.btnDownload;
      CustomButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // A cast instead of a lookup. A root of another type throws ClassCastException here and
      // never reaches the missing-id report.
      MaterialCardView mcvPdf = (MaterialCardView) rootView;

      id = R.id.rlIcon;
      RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.sflIcon;
      ShimmerFrameLayout sflIcon = ViewBindings.findChildViewById(rootView, id);
      if (sflIcon == null) {
        break missingId;
      }

      id = R.id.tvMonthName;
      CustomTextView tvMonthName = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthName == null) {
        break missingId;
      }

      return new ItemKiosDownloadReportBinding((MaterialCardView) rootView, btnDownload, ivIcon,
          mcvPdf, rlIcon, sflIcon, tvMonthName);
    }
    // Runs only after a break, so id holds the failed lookup's id, such as R.id.rlIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
