/*
 * Wraps the download-report layout, giving typed access to its report list and its period selector
 * text. inflate creates the view tree and passes it to bind, which looks up both children by ID.
 * If one is absent, bind throws a NullPointerException naming the first missing view. bind can
 * also run on a view inflated elsewhere. The root is cast to RelativeLayout, so the layout's top
 * element must be of that type.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.ixranix.bimatri.R;

public final class FragmentDownloadReportBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomRecyclerView rvDownloadReportList;

  @NonNull
  public final CustomTextView tvSelectPeriod;

  private FragmentDownloadReportBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomRecyclerView rvDownloadReportList, @NonNull CustomTextView tvSelectPeriod) {
    this.rootView = rootView;
    this.rvDownloadReportList = rvDownloadReportList;
    this.tvSelectPeriod = tvSelectPeriod;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching separately keeps the returned root as
    // the layout's own view rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_download_report, parent, false);
    // A null parent with attachToParent true fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadReportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // If rvDownloadReportList is absent, the break fires before tvSelectPeriod is looked up, so
    // only the first missing view is ever reported.
    missingId: {
      id = R.id.rvDownloadReportList;
      CustomRecyclerView rvDownloadReportList = ViewBindings.findChildViewById(rootView, id);
      if (rvDownloadReportList == null) {
        break missingId;
      }

      id = R.id.tvSelectPeriod;
      CustomTextView tvSelectPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPeriod == null) {
        break missingId;
      }

      return new FragmentDownloadReportBinding((RelativeLayout) rootView, rvDownloadReportList,
          tvSelectPeriod);
    }
    // getResourceName gives a package:id/entry string, for example ending in id/tvSelectPeriod
    // when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
