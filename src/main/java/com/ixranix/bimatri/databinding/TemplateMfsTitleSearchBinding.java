/*
 * Looks up the five views of R.layout.template_mfs_title_search under a LinearLayout root and
 * exposes them as final fields. inflate creates the tree and delegates to bind, which throws a
 * NullPointerException naming the first id it cannot find, so every instance has all fields set.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomEditText;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

/**
 * {@link ViewBinding} for the layout file {@code template_mfs_title_search.xml}.
 */
public final class TemplateMfsTitleSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomEditText etSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final CustomTextView tvMFSDesc;

  @NonNull
  public final CustomTextView tvMFSTitle;

  private TemplateMfsTitleSearchBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText etSearch, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlSearch, @NonNull CustomTextView tvMFSDesc,
      @NonNull CustomTextView tvMFSTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.rlSearch = rlSearch;
    this.tvMFSDesc = tvMFSDesc;
    this.tvMFSTitle = tvMFSTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMfsTitleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root is left unattached, and layout params declared on its XML
    // element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMfsTitleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout params. When attachToParent is true, parent must
    // be non-null, and the root is added before bind checks the ids.
    View root = inflater.inflate(R.layout.template_mfs_title_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout because of the cast at the end; the ids are checked in the
   * order etSearch, ivClose, rlSearch, tvMFSDesc, tvMFSTitle, and only the first missing one is
   * reported.
   */
  @NonNull
  public static TemplateMfsTitleSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    // Because id is assigned before each lookup, a break leaves the failing id in it, and the code
    // after the block turns that id into a readable name.
    missingId: {
      id = R.id.etSearch;
      CustomEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tvMFSDesc;
      CustomTextView tvMFSDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMFSDesc == null) {
        break missingId;
      }

      id = R.id.tvMFSTitle;
      CustomTextView tvMFSTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMFSTitle == null) {
        break missingId;
      }

      return new TemplateMfsTitleSearchBinding((LinearLayout) rootView, etSearch, ivClose, rlSearch,
          tvMFSDesc, tvMFSTitle);
    }
    // For example, a tree without rlSearch yields a message ending in "id/rlSearch", after the
    // package prefix that getResourceName adds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
