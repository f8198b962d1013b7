/*
 * Binds the custom calendar dialog, whose root holds four included sub-layouts. bind finds each
 * include by id and wraps it in that sub-layout's own binding, so one call checks the whole nested
 * tree. The result gives typed access to the header, date grid, month-and-year header and
 * month-and-year selector.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.bimatri.R;

public final class DialogCustomCalanderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This field and the three after it hold nested bindings, not plain views; each one wraps the
   * root of an included layout.
   */
  @NonNull
  public final LayoutDateCalanderBinding layoutDateSelector;

  @NonNull
  public final LayoutHeaderCalanderBinding layoutHeader;

  @NonNull
  public final LayoutMonthYearHeaderBinding layoutMonthAndYearHeader;

  @NonNull
  public final LayoutMonthYearCalanderBinding layoutMonthAndYearSelector;

  private DialogCustomCalanderBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutDateCalanderBinding layoutDateSelector,
      @NonNull LayoutHeaderCalanderBinding layoutHeader,
      @NonNull LayoutMonthYearHeaderBinding layoutMonthAndYearHeader,
      @NonNull LayoutMonthYearCalanderBinding layoutMonthAndYearSelector) {
    this.rootView = rootView;
    this.layoutDateSelector = layoutDateSelector;
    this.layoutHeader = layoutHeader;
    this.layoutMonthAndYearHeader = layoutMonthAndYearHeader;
    this.layoutMonthAndYearSelector = layoutMonthAndYearSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomCalanderBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomCalanderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached first, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.dialog_custom_calander, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomCalanderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutDateSelector;
      // The include is found as a plain View and handed to its layout's own bind. That nested bind
      // checks its own children and throws its own exception, so a failure can name an id inside
      // the sub-layout rather than this one.
      View layoutDateSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateSelector == null) {
        break missingId;
      }
      LayoutDateCalanderBinding binding_layoutDateSelector = LayoutDateCalanderBinding.bind(layoutDateSelector);

      id = R.id.layoutHeader;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      LayoutHeaderCalanderBinding binding_layoutHeader = LayoutHeaderCalanderBinding.bind(layoutHeader);

      id = R.id.layoutMonthAndYearHeader;
      View layoutMonthAndYearHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonthAndYearHeader == null) {
        break missingId;
      }
      LayoutMonthYearHeaderBinding binding_layoutMonthAndYearHeader = LayoutMonthYearHeaderBinding.bind(layoutMonthAndYearHeader);

      id = R.id.layoutMonthAndYearSelector;
      View layoutMonthAndYearSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonthAndYearSelector == null) {
        break missingId;
      }
      LayoutMonthYearCalanderBinding binding_layoutMonthAndYearSelector = LayoutMonthYearCalanderBinding.bind(layoutMonthAndYearSelector);

      // The root must be a LinearLayout, or the cast throws.
      return new DialogCustomCalanderBinding((LinearLayout) rootView, binding_layoutDateSelector,
          binding_layoutHeader, binding_layoutMonthAndYearHeader,
          binding_layoutMonthAndYearSelector);
    }
    // id still holds the include that was not found, and is turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
