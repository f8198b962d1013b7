/*
 * Binds a layout whose RelativeLayout root holds a Button, two header TextViews, an ImageView and
 * a FrameLayout container. Both inflate methods go through bind. bind either returns a binding
 * with all five children set or throws a NullPointerException naming the first child not found. It
 * checks them in the order button, header, header_2, image, container.
 */
package renvaro.sdk.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renvaro.sdk.lib.R;

public final class ActivityMulaiPemeriksaanBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView header2;

  @NonNull
  public final ImageView imgPedro;

  @NonNull
  public final FrameLayout snackbarContainer;

  public ActivityMulaiPemeriksaanBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonSubmit, @NonNull TextView header, @NonNull TextView header2,
      @NonNull ImageView imgPedro, @NonNull FrameLayout snackbarContainer) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.header = header;
    this.header2 = header2;
    this.imgPedro = imgPedro;
    this.snackbarContainer = snackbarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMulaiPemeriksaanBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMulaiPemeriksaanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater never attaches. addView below attaches only when
    // asked, and then parent may not be null.
    View root = inflater.inflate(R.layout.activity_mulai_pemeriksaan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMulaiPemeriksaanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.button_submit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // header and header_2 are separate IDs and each must be present, so a layout with only
      // header still fails here.
      id = R.id.header_2;
      TextView header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.img_pedro;
      ImageView imgPedro = ViewBindings.findChildViewById(rootView, id);
      if (imgPedro == null) {
        break missingId;
      }

      id = R.id.snackbar_container;
      FrameLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a RelativeLayout.
      return new ActivityMulaiPemeriksaanBinding((RelativeLayout) rootView, buttonSubmit, header,
          header2, imgPedro, snackbarContainer);
    }
    // The labelled break lands here with id set to the last ID tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
