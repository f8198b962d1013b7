/*
 * Wraps the add_on_details_dialog layout, a linear-layout root holding a web view wrapper, a close
 * image and a progress bar, and exposes each as a final field. inflate builds the tree and hands
 * it to bind. bind looks up the three children by ID and only then calls the private constructor,
 * so every field is non-null.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomWebViewWrapper;
import com.ixranix.bimatri.R;

public final class AddOnDetailsDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomWebViewWrapper cvw;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ProgressBar pbBrowser;

  private AddOnDetailsDialogBinding(@NonNull LinearLayout rootView, @NonNull CustomWebViewWrapper cvw,
      @NonNull AppCompatImageView ivClose, @NonNull ProgressBar pbBrowser) {
    this.rootView = rootView;
    this.cvw = cvw;
    this.ivClose = ivClose;
    this.pbBrowser = pbBrowser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddOnDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddOnDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so a true attachToParent with a null parent
    // fails at addView. A non-null parent is still used for the root's layout params.
    View root = inflater.inflate(R.layout.add_on_details_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddOnDetailsDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception can name the missing one.
    int id;
    // Children are resolved in the order cvw, ivClose, pbBrowser, and the first one not found is
    // the one named in the exception.
    missingId: {
      id = R.id.cvw;
      CustomWebViewWrapper cvw = ViewBindings.findChildViewById(rootView, id);
      if (cvw == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pbBrowser;
      ProgressBar pbBrowser = ViewBindings.findChildViewById(rootView, id);
      if (pbBrowser == null) {
        break missingId;
      }

      // The LinearLayout cast means a root of any other type throws ClassCastException.
      return new AddOnDetailsDialogBinding((LinearLayout) rootView, cvw, ivClose, pbBrowser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
