/*
 * Binds the content_popup_blacklist layout to typed fields. inflate builds the view tree, and bind
 * finds a button, an image and a text view under the LinearLayout root, returning them in one
 * object along with the root. bind throws a NullPointerException with the resource name of the
 * first id it cannot find.
 */
package renvaro.sdk.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renvaro.sdk.lib.R;

public final class ContentPopupBlacklistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnMengerti;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout layoutBlacklist;

  @NonNull
  public final TextView maafUntuk;

  public ContentPopupBlacklistBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnMengerti, @NonNull ImageView imgStatus,
      @NonNull LinearLayout layoutBlacklist, @NonNull TextView maafUntuk) {
    this.rootView = rootView;
    this.btnMengerti = btnMengerti;
    this.imgStatus = imgStatus;
    this.layoutBlacklist = layoutBlacklist;
    this.maafUntuk = maafUntuk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPopupBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so nothing is attached and no parent layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPopupBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent afterwards only when asked. parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.content_popup_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPopupBlacklistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.btn_mengerti;
      Button btnMengerti = ViewBindings.findChildViewById(rootView, id);
      if (btnMengerti == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      // layoutBlacklist reuses the root rather than searching for it, so it and rootView are one
      // object. A root that is not a LinearLayout makes this cast throw.
      LinearLayout layoutBlacklist = (LinearLayout) rootView;

      // This id is checked last. If img_status is also missing, the error names img_status
      // instead, since lookups stop at the first gap.
      id = R.id.maaf_untuk_;
      TextView maafUntuk = ViewBindings.findChildViewById(rootView, id);
      if (maafUntuk == null) {
        break missingId;
      }

      return new ContentPopupBlacklistBinding((LinearLayout) rootView, btnMengerti, imgStatus,
          layoutBlacklist, maafUntuk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
