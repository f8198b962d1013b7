/*
 * Binds the item_fun_games_template layout: a ConstraintLayout root with a plain View, a
 * DCRecyclerView and two CustomTextView fields. The static inflate methods create the tree and
 * always delegate to bind. bind resolves the four child IDs before the private constructor stores
 * them, so every field of a returned binding holds a found view.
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

public final class ItemFunGamesTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider25;

  @NonNull
  public final DCRecyclerView rvFunGames;

  @NonNull
  public final CustomTextView tvFunGamesTitle;

  @NonNull
  public final CustomTextView tvShowAll;

  private ItemFunGamesTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider25, @NonNull DCRecyclerView rvFunGames,
      @NonNull CustomTextView tvFunGamesTitle, @NonNull CustomTextView tvShowAll) {
    this.rootView = rootView;
    this.divider25 = divider25;
    this.rvFunGames = rvFunGames;
    this.tvFunGamesTitle = tvFunGamesTitle;
    this.tvShowAll = tvShowAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static ItemFunGamesTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed only so the inflater can create fitting layout params. The root is added with
   * addView afterwards, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemFunGamesTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fun_games_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunGamesTemplateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be named in the exception.
    int id;
    // Each failed lookup exits this block with id left on that view. So only the first absent ID,
    // in the order divider25, rvFunGames, tvFunGamesTitle, tvShowAll, reaches the exception.
    missingId: {
      id = R.id.divider25;
      View divider25 = ViewBindings.findChildViewById(rootView, id);
      if (divider25 == null) {
        break missingId;
      }

      id = R.id.rvFunGames;
      DCRecyclerView rvFunGames = ViewBindings.findChildViewById(rootView, id);
      if (rvFunGames == null) {
        break missingId;
      }

      id = R.id.tvFunGamesTitle;
      CustomTextView tvFunGamesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFunGamesTitle == null) {
        break missingId;
      }

      id = R.id.tvShowAll;
      CustomTextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemFunGamesTemplateBinding((ConstraintLayout) rootView, divider25, rvFunGames,
          tvFunGamesTitle, tvShowAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
