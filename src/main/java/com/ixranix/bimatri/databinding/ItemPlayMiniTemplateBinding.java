/*
 * Inflates or wraps the item_play_mini_template layout and exposes its divider, list and two text
 * views as typed fields. The inflate overloads inflate the layout and pass its root to bind, which
 * checks each required child in a fixed order. The first lookup that returns null ends the checks,
 * and bind throws with that view's resource name instead of returning a partial binding.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.DCRecyclerView;
import com.ixranix.bimatri.R;

public final class ItemPlayMiniTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider29;

  @NonNull
  public final DCRecyclerView rvMiniGames;

  @NonNull
  public final CustomTextView tvTodoMiniDesc;

  @NonNull
  public final CustomTextView tvTodoMiniTitle;

  private ItemPlayMiniTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider29, @NonNull DCRecyclerView rvMiniGames,
      @NonNull CustomTextView tvTodoMiniDesc, @NonNull CustomTextView tvTodoMiniTitle) {
    this.rootView = rootView;
    this.divider29 = divider29;
    this.rvMiniGames = rvMiniGames;
    this.tvTodoMiniDesc = tvTodoMiniDesc;
    this.tvTodoMiniTitle = tvTodoMiniTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayMiniTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayMiniTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; the view is attached separately, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_play_mini_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayMiniTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order divider29, rvMiniGames, tvTodoMiniDesc, tvTodoMiniTitle, so when
    // several views are absent the error names the earliest one.
    missingId: {
      id = R.id.divider29;
      // Typed as a plain View, so any widget with this id passes the check.
      View divider29 = ViewBindings.findChildViewById(rootView, id);
      if (divider29 == null) {
        break missingId;
      }

      id = R.id.rvMiniGames;
      DCRecyclerView rvMiniGames = ViewBindings.findChildViewById(rootView, id);
      if (rvMiniGames == null) {
        break missingId;
      }

      id = R.id.tvTodoMiniDesc;
      CustomTextView tvTodoMiniDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoMiniDesc == null) {
        break missingId;
      }

      id = R.id.tvTodoMiniTitle;
      CustomTextView tvTodoMiniTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoMiniTitle == null) {
        break missingId;
      }

      // The root cast needs the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown here.
      return new ItemPlayMiniTemplateBinding((ConstraintLayout) rootView, divider29, rvMiniGames,
          tvTodoMiniDesc, tvTodoMiniTitle);
    }
    // id still holds the lookup that failed, for example R.id.rvMiniGames if the list was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
