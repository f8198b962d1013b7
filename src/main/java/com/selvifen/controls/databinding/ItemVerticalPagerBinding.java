/*
 * Binds the item_vertical_pager layout: a ConstraintLayout root with two Buttons, a title TextView
 * and a plain View used as a line. inflate builds the tree and passes its root to bind. bind finds
 * each of the four children by id and throws NullPointerException naming the resource of the first
 * one it cannot find.
 */
package com.selvifen.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.R;

public final class ItemVerticalPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button bt;

  @NonNull
  public final Button btReload;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vvLine;

  private ItemVerticalPagerBinding(@NonNull ConstraintLayout rootView, @NonNull Button bt,
      @NonNull Button btReload, @NonNull TextView tvTitle, @NonNull View vvLine) {
    this.rootView = rootView;
    this.bt = bt;
    this.btReload = btReload;
    this.tvTitle = tvTitle;
    this.vvLine = vvLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerticalPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticalPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root. When attachToParent is true, parent
    // must be non-null, because the root is then added to it with addView.
    View root = inflater.inflate(R.layout.item_vertical_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticalPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Children are checked in the order bt, btReload, tvTitle, vvLine, and id is set before each
    // lookup. For example, if bt and btReload exist but tvTitle does not, the break leaves id at
    // R.id.tvTitle and the message names it.
    missingId: {
      id = R.id.bt;
      Button bt = ViewBindings.findChildViewById(rootView, id);
      if (bt == null) {
        break missingId;
      }

      id = R.id.btReload;
      Button btReload = ViewBindings.findChildViewById(rootView, id);
      if (btReload == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vvLine;
      // vvLine is bound as a plain View, so any view type carrying this id satisfies the lookup.
      View vvLine = ViewBindings.findChildViewById(rootView, id);
      if (vvLine == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException after
      // all four children have been found.
      return new ItemVerticalPagerBinding((ConstraintLayout) rootView, bt, btReload, tvTitle,
          vvLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
