package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvifen.controls.RecipientNumberWidget;
import com.ixranix.bimatri.R;

/**
 * A view binding class for examining and interacting with views in a layout resource file.
 * <p>
 * Instances of this class hold a reference to the root View and to all views
 * in the layout that have an ID.
 */
@SuppressWarnings("unused")
public final class LayoutInputFieldBinding implements ViewBinding {
  public final RecipientNumberWidget rootView;

  @NonNull
  public final RecipientNumberWidget rnwInputField;

  public LayoutInputFieldBinding(@NonNull RecipientNumberWidget rootView,
      @NonNull RecipientNumberWidget rnwInputField) {
    this.rootView = rootView;
    this.rnwInputField = rnwInputField;
  }

  @Override
  @NonNull
  public RecipientNumberWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view manually when asked; attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputFieldBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this explicit check keeps a null root from producing
    // a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The widget is the layout root, so rootView and rnwInputField are the same object. The cast
    // throws if the root has another type.
    RecipientNumberWidget rnwInputField = (RecipientNumberWidget) rootView;

    return new LayoutInputFieldBinding((RecipientNumberWidget) rootView,
        rnwInputField);
  }
}
