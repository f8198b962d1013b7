/*
 * Binds the template_volte_help layout, exposing its ConstraintLayout root and one LinearLayout
 * child. bind looks up only llVolteHelp by id. clAntiScamFaq is the root itself, so getRoot and
 * clAntiScamFaq return the same object. inflate builds the tree and then delegates to bind.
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

import com.ixranix.bimatri.R;

public final class TemplateVolteHelpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set from the cast root in bind, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout clAntiScamFaq;

  @NonNull
  public final LinearLayout llVolteHelp;

  private TemplateVolteHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAntiScamFaq, @NonNull LinearLayout llVolteHelp) {
    this.rootView = rootView;
    this.clAntiScamFaq = clAntiScamFaq;
    this.llVolteHelp = llVolteHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateVolteHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateVolteHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate hands back this layout's root, not parent. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.template_volte_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateVolteHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is made for this field. The cast throws ClassCastException for a root that is
      // not a ConstraintLayout, and that happens before id is assigned.
      ConstraintLayout clAntiScamFaq = (ConstraintLayout) rootView;

      id = R.id.llVolteHelp;
      LinearLayout llVolteHelp = ViewBindings.findChildViewById(rootView, id);
      if (llVolteHelp == null) {
        break missingId;
      }

      return new TemplateVolteHelpBinding((ConstraintLayout) rootView, clAntiScamFaq, llVolteHelp);
    }
    // Reached only when llVolteHelp is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
