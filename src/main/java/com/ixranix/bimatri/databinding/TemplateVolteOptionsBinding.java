/*
 * Gives typed access to three named children of the template_volte_options layout: a
 * ConstraintLayout, a LinearLayout named llVolteOptionList and a title text view. inflate builds
 * the tree and passes its root to bind, which looks the ids up in order and throws on the first
 * missing one. The binding never changes once built.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class TemplateVolteOptionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAntiScamPeace;

  @NonNull
  public final LinearLayout llVolteOptionList;

  @NonNull
  public final CustomTextView tvTitle;

  private TemplateVolteOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAntiScamPeace, @NonNull LinearLayout llVolteOptionList,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.clAntiScamPeace = clAntiScamPeace;
    this.llVolteOptionList = llVolteOptionList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateVolteOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateVolteOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only its layout params here; the view is attached below just when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.template_volte_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateVolteOptionsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a failed lookup can be reported by name.
    int id;
    // The three lookups run in fixed order. If only tvTitle is missing, the first two succeed, id
    // ends as R.id.tvTitle, and the exception names that id.
    missingId: {
      id = R.id.clAntiScamPeace;
      ConstraintLayout clAntiScamPeace = ViewBindings.findChildViewById(rootView, id);
      if (clAntiScamPeace == null) {
        break missingId;
      }

      id = R.id.llVolteOptionList;
      LinearLayout llVolteOptionList = ViewBindings.findChildViewById(rootView, id);
      if (llVolteOptionList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown even though all children were found.
      return new TemplateVolteOptionsBinding((LinearLayout) rootView, clAntiScamPeace,
          llVolteOptionList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
