/*
 * Gives typed access to the eight named child views of the dialog_bottom_common_pin_section
 * layout, among them a PulseControl and a LinearLayout. Both inflate overloads hand the inflated
 * root to bind. bind finds every child by ID in a fixed order and constructs the binding only when
 * all are present; otherwise it throws a NullPointerException naming the first missing ID. The
 * root must be a NestedScrollView, because bind casts it and getRoot returns it as that type.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.PulseControl;
import com.ixranix.bimatri.R;

public final class DialogBottomCommonPinSectionBinding implements ViewBinding {
  /**
   * The same object bind received, typed as NestedScrollView for getRoot.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llPinSection;

  /**
   * A PulseControl from the custom controls package, found and stored like the other views;
   * nothing here configures it.
   */
  @NonNull
  public final PulseControl ripplePulse;

  @NonNull
  public final CustomTextView tvMessage;

  /**
   * A separate text view from tvMessage with its own ID; both must exist in the layout.
   */
  @NonNull
  public final CustomTextView tvMessage2;

  @NonNull
  public final CustomTextView tvPinSection;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Private, so bind is the only way to build one, and it passes only views it has found.
   */
  private DialogBottomCommonPinSectionBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivClose,
      @NonNull LinearLayout llPinSection, @NonNull PulseControl ripplePulse,
      @NonNull CustomTextView tvMessage, @NonNull CustomTextView tvMessage2,
      @NonNull CustomTextView tvPinSection, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivClose = ivClose;
    this.llPinSection = llPinSection;
    this.ripplePulse = ripplePulse;
    this.tvMessage = tvMessage;
    this.tvMessage2 = tvMessage2;
    this.tvPinSection = tvPinSection;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root with its narrower NestedScrollView type, as Java permits when overriding.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * A null parent means no LayoutParams from a container and no attaching.
   */
  @NonNull
  public static DialogBottomCommonPinSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static DialogBottomCommonPinSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; the root is attached below only
    // on request, and bind always sees the layout root.
    View root = inflater.inflate(R.layout.dialog_bottom_common_pin_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs are searched among rootView's children, and rootView must be a NestedScrollView for
   * construction to succeed.
   */
  @NonNull
  public static DialogBottomCommonPinSectionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // Breaking out of this block skips the return, so control reaches the throw with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.frameLayout;
      // A null here means either the ID is absent or rootView is not a ViewGroup; both lead to the
      // throw.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llPinSection;
      LinearLayout llPinSection = ViewBindings.findChildViewById(rootView, id);
      if (llPinSection == null) {
        break missingId;
      }

      id = R.id.ripplePulse;
      // The result is cast to PulseControl on assignment, so a view with this ID of another class
      // throws ClassCastException instead of returning null.
      PulseControl ripplePulse = ViewBindings.findChildViewById(rootView, id);
      if (ripplePulse == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessage2;
      CustomTextView tvMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage2 == null) {
        break missingId;
      }

      id = R.id.tvPinSection;
      CustomTextView tvPinSection = ViewBindings.findChildViewById(rootView, id);
      if (tvPinSection == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. A root that is not a NestedScrollView fails
      // with ClassCastException at this cast.
      return new DialogBottomCommonPinSectionBinding((NestedScrollView) rootView, frameLayout,
          ivClose, llPinSection, ripplePulse, tvMessage, tvMessage2, tvPinSection, tvTitle);
    }
    // The message names the full resource, e.g. "com.ixranix.bimatri:id/ripplePulse", which
    // identifies the missing view without a lookup table.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers receive either a fully populated binding or this exception, never a partly filled
    // one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
