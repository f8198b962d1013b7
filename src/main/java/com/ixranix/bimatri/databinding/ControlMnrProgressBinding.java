/*
 * Wraps the inflated control_mnr_progress layout so callers get typed, non-null references to its
 * root and its check-in list instead of looking views up by id. Both inflate overloads end in
 * bind, which resolves the RecyclerView or throws with the missing id's resource name. The root
 * view serves as both rootView and llCheckin.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.bimatri.R;

public final class ControlMnrProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView checkInList;

  @NonNull
  public final LinearLayout llCheckin;

  private ControlMnrProgressBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView checkInList, @NonNull LinearLayout llCheckin) {
    this.rootView = rootView;
    this.checkInList = checkInList;
    this.llCheckin = llCheckin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlMnrProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlMnrProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while inflate
    // still returns the layout's own root rather than the parent, so bind always receives the
    // right view; attaching happens separately below.
    View root = inflater.inflate(R.layout.control_mnr_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlMnrProgressBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.checkInList;
      RecyclerView checkInList = ViewBindings.findChildViewById(rootView, id);
      if (checkInList == null) {
        break missingId;
      }

      // The root doubles as llCheckin, so this cast, like the one on the next line, throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout llCheckin = (LinearLayout) rootView;

      return new ControlMnrProgressBinding((LinearLayout) rootView, checkInList, llCheckin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
