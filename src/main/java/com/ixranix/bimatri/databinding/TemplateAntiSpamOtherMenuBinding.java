/*
 * Gives typed access to the three required child views of the template_anti_spam_other_menu
 * layout, whose root is a LinearLayout. inflate creates the view tree and hands it to bind. bind
 * finds each child by ID in turn and throws NullPointerException naming the first missing ID, so a
 * returned instance never holds a null field.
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

public final class TemplateAntiSpamOtherMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAntiScamPeace;

  @NonNull
  public final LinearLayout llVolteOptionList;

  @NonNull
  public final CustomTextView tvTitle;

  private TemplateAntiSpamOtherMenuBinding(@NonNull LinearLayout rootView,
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
  public static TemplateAntiSpamOtherMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateAntiSpamOtherMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it while attachToRoot stays false;
    // attaching below keeps root pointing at the inflated layout.
    View root = inflater.inflate(R.layout.template_anti_spam_other_menu, parent, false);
    // A null parent here throws NullPointerException when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateAntiSpamOtherMenuBinding bind(@NonNull View rootView) {
    int id;
    // If clAntiScamPeace is found but llVolteOptionList is not, id keeps R.id.llVolteOptionList,
    // the exception below reports it, and tvTitle is never looked up.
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

      return new TemplateAntiSpamOtherMenuBinding((LinearLayout) rootView, clAntiScamPeace,
          llVolteOptionList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
