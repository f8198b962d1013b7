/*
 * Wraps the theme choice dialog layout: a LinearLayout root holding a title, an icon, a close
 * image, a button, and a radio group with three radio buttons. inflate builds the tree and passes
 * it to bind. bind looks up the eight child views in order and builds the object only when all
 * exist; otherwise it throws a NullPointerException naming the first absent id. The binding only
 * holds references, so callers read or change the selection through the fields.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomRadioButton;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class DialogThemeChangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomButton btnPositive;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * The three radio buttons are looked up from the root, not from rgTheme, so bind does not check
   * that they sit inside that group.
   */
  @NonNull
  public final CustomRadioButton rbDarkTheme;

  @NonNull
  public final CustomRadioButton rbDeviceSetting;

  @NonNull
  public final CustomRadioButton rbLightTheme;

  @NonNull
  public final RadioGroup rgTheme;

  @NonNull
  public final CustomTextView tvTitle;

  public DialogThemeChangeBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnPositive, @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivIcon, @NonNull CustomRadioButton rbDarkTheme,
      @NonNull CustomRadioButton rbDeviceSetting, @NonNull CustomRadioButton rbLightTheme,
      @NonNull RadioGroup rgTheme, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.rbDarkTheme = rbDarkTheme;
    this.rbDeviceSetting = rbDeviceSetting;
    this.rbLightTheme = rbLightTheme;
    this.rgTheme = rgTheme;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThemeChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThemeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params. Attaching is done by hand below and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.dialog_theme_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach has already happened when bind runs, so a failed lookup leaves the root inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogThemeChangeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each break leaves with id set to the lookup that failed, so the code after the block always
    // names a view that was actually missing.
    missingId: {
      id = R.id.btnPositive;
      CustomButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rbDarkTheme;
      CustomRadioButton rbDarkTheme = ViewBindings.findChildViewById(rootView, id);
      if (rbDarkTheme == null) {
        break missingId;
      }

      id = R.id.rbDeviceSetting;
      CustomRadioButton rbDeviceSetting = ViewBindings.findChildViewById(rootView, id);
      if (rbDeviceSetting == null) {
        break missingId;
      }

      id = R.id.rbLightTheme;
      CustomRadioButton rbLightTheme = ViewBindings.findChildViewById(rootView, id);
      if (rbLightTheme == null) {
        break missingId;
      }

      id = R.id.rgTheme;
      RadioGroup rgTheme = ViewBindings.findChildViewById(rootView, id);
      if (rgTheme == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight lookups succeeded here. The root cast needs a LinearLayout root and throws a
      // ClassCastException otherwise.
      return new DialogThemeChangeBinding((LinearLayout) rootView, btnPositive, ivClose, ivIcon,
          rbDarkTheme, rbDeviceSetting, rbLightTheme, rgTheme, tvTitle);
    }
    // getResourceName gives the package-qualified name of the failing id, so the error says which
    // layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
