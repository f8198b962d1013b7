/*
 * Gives typed access to the ten views inside the row_connected_apps layout, whose root must be a
 * LinearLayout. The inflate overloads inflate the layout without attaching it, add it to the
 * parent themselves when asked, and hand the root to bind. bind looks each view up by ID in a
 * fixed order. It either builds the binding from all ten views or throws, naming the first ID it
 * could not find, so a returned binding never holds a null view.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixranix.bimatri.R;
import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for row_connected_apps: a connected partner app (ConnectedAppsAdapter), with its details
 * and the revoke button in a panel that the more arrow opens.
 */
public final class RowConnectedAppsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed LinearLayout because bind casts the root view to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnRevokeAccess;

  @NonNull
  public final ConstraintLayout clExpandedLayout;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final CustomTextView tvConnected;

  @NonNull
  public final CustomTextView tvConnectedTime;

  @NonNull
  public final CustomTextView tvConnectedWith;

  @NonNull
  public final CustomTextView tvConnectedWithValue;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvUrl;

  /**
   * Declared as a plain View, so bind accepts a widget of any type carrying this ID.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked
   * against null.
   */
  private RowConnectedAppsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnRevokeAccess, @NonNull ConstraintLayout clExpandedLayout,
      @NonNull ImageView ivMore, @NonNull CustomTextView tvConnected,
      @NonNull CustomTextView tvConnectedTime, @NonNull CustomTextView tvConnectedWith,
      @NonNull CustomTextView tvConnectedWithValue, @NonNull CustomTextView tvName,
      @NonNull CustomTextView tvUrl, @NonNull View view) {
    this.rootView = rootView;
    this.btnRevokeAccess = btnRevokeAccess;
    this.clExpandedLayout = clExpandedLayout;
    this.ivMore = ivMore;
    this.tvConnected = tvConnected;
    this.tvConnectedTime = tvConnectedTime;
    this.tvConnectedWith = tvConnectedWith;
    this.tvConnectedWithValue = tvConnectedWithValue;
    this.tvName = tvName;
    this.tvUrl = tvUrl;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowConnectedAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build layout params for the root from, so
    // the root's layout_ attributes are dropped until a container assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowConnectedAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets the parent create layout params for the root
    // without adding it, so addView below is the only attach step.
    View root = inflater.inflate(R.layout.row_connected_apps, parent, false);
    // Passing true for attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowConnectedAppsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it holds the ID of the first missing view, and
    // later views are never checked. For example, if every view before tvConnected exists and
    // tvConnected does not, the message names the tvConnected resource.
    missingId: {
      id = R.id.btnRevokeAccess;
      CustomButton btnRevokeAccess = ViewBindings.findChildViewById(rootView, id);
      if (btnRevokeAccess == null) {
        break missingId;
      }
      id = R.id.clExpandedLayout;
      ConstraintLayout clExpandedLayout = ViewBindings.findChildViewById(rootView, id);
      if (clExpandedLayout == null) {
        break missingId;
      }
      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }
      id = R.id.tvConnected;
      CustomTextView tvConnected = ViewBindings.findChildViewById(rootView, id);
      if (tvConnected == null) {
        break missingId;
      }
      id = R.id.tvConnectedTime;
      CustomTextView tvConnectedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedTime == null) {
        break missingId;
      }
      id = R.id.tvConnectedWith;
      CustomTextView tvConnectedWith = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedWith == null) {
        break missingId;
      }
      id = R.id.tvConnectedWithValue;
      CustomTextView tvConnectedWithValue = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedWithValue == null) {
        break missingId;
      }
      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tvUrl;
      CustomTextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      // A root that is not a LinearLayout fails here with a ClassCastException, after every child
      // lookup has succeeded.
      return new RowConnectedAppsBinding((LinearLayout) rootView, btnRevokeAccess, clExpandedLayout,
          ivMore, tvConnected, tvConnectedTime, tvConnectedWith, tvConnectedWithValue, tvName, tvUrl,
          view);
    }
    // getResourceName yields the full package:type/entry name, for example one ending in id/tvUrl
    // when tvUrl is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
