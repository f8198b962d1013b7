/*
 * Binds the item_report_option layout, whose root is a CardView holding one title text view. The
 * card is exposed twice, as rootView and cvReportItem, and both point to the root. bind is the
 * single place the holder is created, after checking that the title exists.
 */
package com.selvifen.antispamlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.antispamlib.R;
import com.selvifen.antispamlib.callmonitor.controls.CustomTextView;

public final class ItemReportOptionBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Same object as rootView; bind never looks it up as a child.
   */
  @NonNull
  public final CardView cvReportItem;

  @NonNull
  public final CustomTextView tvReportTitle;

  private ItemReportOptionBinding(@NonNull CardView rootView, @NonNull CardView cvReportItem,
      @NonNull CustomTextView tvReportTitle) {
    this.rootView = rootView;
    this.cvReportItem = cvReportItem;
    this.tvReportTitle = tvReportTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done below. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_report_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportOptionBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the ID of the first missing view.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a CardView fails with
      // ClassCastException even if the title is present. id is still unset here, but no break can
      // come before it is assigned below.
      CardView cvReportItem = (CardView) rootView;

      id = R.id.tv_report_title;
      CustomTextView tvReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTitle == null) {
        break missingId;
      }

      return new ItemReportOptionBinding(cvReportItem, cvReportItem, tvReportTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
