/*
 * Binds the content_offline_webview layout, whose LinearLayout root holds a retry button and an
 * error text view. inflate builds the tree and passes its root to bind, which looks up both
 * children by id and returns an object exposing them. A missing child stops bind with a
 * NullPointerException naming the id.
 */
package renvaro.sdk.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renvaro.sdk.lib.R;

public final class ContentOfflineWebviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final LinearLayout layoutOffline;

  @NonNull
  public final TextView tvError;

  public ContentOfflineWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnTryAgain, @NonNull LinearLayout layoutOffline,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.layoutOffline = layoutOffline;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentOfflineWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentOfflineWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the root is added afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_offline_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentOfflineWebviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.btn_try_again;
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      // layoutOffline is the root itself rather than a lookup, so it and rootView are the same
      // object. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutOffline = (LinearLayout) rootView;

      // Checked after btn_try_again, so if both are missing the error names btn_try_again.
      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new ContentOfflineWebviewBinding((LinearLayout) rootView, btnTryAgain, layoutOffline,
          tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
