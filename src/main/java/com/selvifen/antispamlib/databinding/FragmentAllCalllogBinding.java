/*
 * Binds the children of the fragment_all_calllog layout (an edit text, a RecyclerView, a nested
 * ItemLoadingBinding and several image and text views) to typed final fields. Both inflate
 * overloads inflate the layout and pass its root to bind, and bind can also be called directly on
 * a root inflated elsewhere. bind resolves every required child by id and calls the private
 * constructor only after all lookups succeed, so a returned instance never holds a null field.
 */
package com.selvifen.antispamlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.antispamlib.R;
import com.selvifen.antispamlib.callmonitor.controls.CustomEditText;
import com.selvifen.antispamlib.callmonitor.controls.CustomTextView;

public final class FragmentAllCalllogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final CustomEditText etSearch;

  @NonNull
  public final AppCompatImageView imgNoData;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ConstraintLayout noLogDataView;

  @NonNull
  public final LinearLayout noLogFoundView;

  /**
   * Holds a nested binding instead of a raw view; bind builds it from the child found under
   * R.id.pagination, so its root is that child.
   */
  @NonNull
  public final ItemLoadingBinding pagination;

  @NonNull
  public final RecyclerView rvCallLogList;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvNoCall;

  @NonNull
  public final CustomTextView tvTxtAppear;

  /**
   * Private so that bind is the only way to create an instance, which ties the non-null field
   * contract to bind's lookups.
   */
  private FragmentAllCalllogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull CustomEditText etSearch,
      @NonNull AppCompatImageView imgNoData, @NonNull AppCompatImageView ivClose,
      @NonNull ConstraintLayout noLogDataView, @NonNull LinearLayout noLogFoundView,
      @NonNull ItemLoadingBinding pagination, @NonNull RecyclerView rvCallLogList,
      @NonNull CustomTextView tvMessage, @NonNull CustomTextView tvNoCall,
      @NonNull CustomTextView tvTxtAppear) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.imgNoData = imgNoData;
    this.ivClose = ivClose;
    this.noLogDataView = noLogDataView;
    this.noLogFoundView = noLogFoundView;
    this.pagination = pagination;
    this.rvCallLogList = rvCallLogList;
    this.tvMessage = tvMessage;
    this.tvNoCall = tvNoCall;
    this.tvTxtAppear = tvTxtAppear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllCalllogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no container to build the root's layout params
    // from; the root gets them only when it is later added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllCalllogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here because inflating with attach true returns the parent
    // rather than the new root, and bind needs the layout's own root; a given parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_all_calllog, parent, false);
    if (attachToParent) {
      // Attaching requires a parent: attachToParent true with a null parent fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllCalllogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block, while the success path returns from
    // inside it, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.clSearch;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      CustomEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_no_data;
      AppCompatImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.noLogDataView;
      ConstraintLayout noLogDataView = ViewBindings.findChildViewById(rootView, id);
      if (noLogDataView == null) {
        break missingId;
      }

      id = R.id.noLogFoundView;
      LinearLayout noLogFoundView = ViewBindings.findChildViewById(rootView, id);
      if (noLogFoundView == null) {
        break missingId;
      }

      id = R.id.pagination;
      View pagination = ViewBindings.findChildViewById(rootView, id);
      if (pagination == null) {
        break missingId;
      }
      ItemLoadingBinding binding_pagination = ItemLoadingBinding.bind(pagination);

      id = R.id.rvCallLogList;
      RecyclerView rvCallLogList = ViewBindings.findChildViewById(rootView, id);
      if (rvCallLogList == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_no_call;
      CustomTextView tvNoCall = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCall == null) {
        break missingId;
      }

      id = R.id.tv_txt_appear;
      CustomTextView tvTxtAppear = ViewBindings.findChildViewById(rootView, id);
      if (tvTxtAppear == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout.
      return new FragmentAllCalllogBinding((ConstraintLayout) rootView, clSearch, etSearch,
          imgNoData, ivClose, noLogDataView, noLogFoundView, binding_pagination, rvCallLogList,
          tvMessage, tvNoCall, tvTxtAppear);
    }
    // Here id is the first missing id in lookup order: if both etSearch and ivClose are absent,
    // the checks stop at etSearch and only that name is reported. getResourceName gives the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
