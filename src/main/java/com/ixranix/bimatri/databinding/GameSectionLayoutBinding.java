/*
 * Binds the game-section layout's two required children, a DCRecyclerView and a title text view,
 * to final fields. inflate builds R.layout.game_section_layout and passes it to bind. bind either
 * returns the holder or throws a NullPointerException naming the missing view.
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

public final class GameSectionLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DCRecyclerView rvNewGames;

  @NonNull
  public final CustomTextView tvLeaderboard;

  private GameSectionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DCRecyclerView rvNewGames, @NonNull CustomTextView tvLeaderboard) {
    this.rootView = rootView;
    this.rvNewGames = rvNewGames;
    this.tvLeaderboard = tvLeaderboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container LayoutParams are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; the manual addView keeps the returned root as the layout
    // itself, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.game_section_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSectionLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // If rvNewGames is absent, the block exits with that id and tvLeaderboard is never searched.
    missingId: {
      id = R.id.rvNewGames;
      DCRecyclerView rvNewGames = ViewBindings.findChildViewById(rootView, id);
      if (rvNewGames == null) {
        break missingId;
      }

      id = R.id.tvLeaderboard;
      CustomTextView tvLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderboard == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new GameSectionLayoutBinding((ConstraintLayout) rootView, rvNewGames, tvLeaderboard);
    }
    // Gives the error its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
