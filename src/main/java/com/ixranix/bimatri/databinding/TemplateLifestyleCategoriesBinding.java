/*
 * Binds the template_lifestyle_categories layout, whose root is a LifeStyleCategoriesControl and
 * is the only bound view: bind stores that one object in both rootView and lccOther, so callers
 * can use either field interchangeably.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvifen.controls.LifeStyleCategoriesControl;
import com.ixranix.bimatri.R;

public final class TemplateLifestyleCategoriesBinding implements ViewBinding {
  @NonNull
  public final LifeStyleCategoriesControl rootView;

  @NonNull
  public final LifeStyleCategoriesControl lccOther;

  private TemplateLifestyleCategoriesBinding(@NonNull LifeStyleCategoriesControl rootView,
      @NonNull LifeStyleCategoriesControl lccOther) {
    this.rootView = rootView;
    this.lccOther = lccOther;
  }

  @Override
  @NonNull
  public LifeStyleCategoriesControl getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateLifestyleCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateLifestyleCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but without attaching, so root is the control
    // itself; addView attaches it only when attachToParent is set.
    View root = inflater.inflate(R.layout.template_lifestyle_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateLifestyleCategoriesBinding bind(@NonNull View rootView) {
    // Rejecting null here keeps both fields non-null; a cast alone would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException.
    LifeStyleCategoriesControl lccOther = (LifeStyleCategoriesControl) rootView;

    return new TemplateLifestyleCategoriesBinding((LifeStyleCategoriesControl) rootView, lccOther);
  }
}
