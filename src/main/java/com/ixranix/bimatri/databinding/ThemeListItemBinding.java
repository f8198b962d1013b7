/*
 * Plain view binding for theme_list_item that finds a CustomRadioButton and a RadioGroup under a
 * ConstraintLayout root and keeps them as final fields. inflate always inflates without attaching
 * and then adds the view itself. Both inflate forms end in bind, the single place where the
 * required children are checked.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomRadioButton;
import com.ixranix.bimatri.R;

public final class ThemeListItemBinding implements ViewBinding {
  @NonNull
  public final CustomRadioButton rbTheme;

  @NonNull
  public final RadioGroup rgThemeType;

  public final ConstraintLayout rootView;

  public ThemeListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRadioButton rbTheme, @NonNull RadioGroup rgThemeType) {
    this.rootView = rootView;
    this.rbTheme = rbTheme;
    this.rgThemeType = rgThemeType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView below keeps attachment explicit; when
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.theme_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view for the error message.
    missingId: {
      id = R.id.rbTheme;
      CustomRadioButton rbTheme = ViewBindings.findChildViewById(rootView, id);
      if (rbTheme == null) {
        break missingId;
      }

      id = R.id.rgThemeType;
      RadioGroup rgThemeType = ViewBindings.findChildViewById(rootView, id);
      if (rgThemeType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ThemeListItemBinding((ConstraintLayout) rootView, rbTheme, rgThemeType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
