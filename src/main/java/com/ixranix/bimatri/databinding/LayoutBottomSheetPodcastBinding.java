/*
 * Wraps the podcast bottom-sheet layout, with typed fields for its root ConstraintLayout and four
 * identified children. Either inflate overload inflates the layout and passes the result to bind.
 * bind looks up each child by id and then builds the instance. A missing child stops construction
 * with an exception naming that id, so a returned binding holds all five references.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.bimatri.R;

/**
 * A view binding class for examining and interacting with views in a layout resource file.
 * <p>
 * Instances of this class hold a reference to the root View and to all views
 * in the layout that have an ID.
 */
@SuppressWarnings("unused")
public final class LayoutBottomSheetPodcastBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout myView;

  @NonNull
  public final RecyclerView rvSubpackageList;

  @NonNull
  public final View topBarView;

  @NonNull
  public final TextView tvPurchaseDetail;

  public LayoutBottomSheetPodcastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout myView, @NonNull RecyclerView rvSubpackageList,
      @NonNull View topBarView, @NonNull TextView tvPurchaseDetail) {
    this.rootView = rootView;
    this.myView = myView;
    this.rvSubpackageList = rvSubpackageList;
    this.topBarView = topBarView;
    this.tvPurchaseDetail = tvPurchaseDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so attachment happens through addView below, and a
    // non-null parent only supplies layout params. Passing attachToParent as true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetPodcastBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // naming the first child that was not found.
    missingId: {
      id = R.id.my_view;
      ConstraintLayout myView = ViewBindings.findChildViewById(rootView, id);
      if (myView == null) {
        break missingId;
      }

      id = R.id.rv_subpackage_list;
      RecyclerView rvSubpackageList = ViewBindings.findChildViewById(rootView, id);
      if (rvSubpackageList == null) {
        break missingId;
      }

      id = R.id.top_bar_View;
      View topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      id = R.id.tvPurchaseDetail;
      TextView tvPurchaseDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseDetail == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout, and any other root type
      // throws ClassCastException.
      return new LayoutBottomSheetPodcastBinding((ConstraintLayout) rootView, myView,
          rvSubpackageList, topBarView, tvPurchaseDetail);
    }
    // For example, if rv_subpackage_list is absent, id still holds R.id.rv_subpackage_list, and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
