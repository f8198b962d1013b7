/*
 * Gathers the TV/movie section layout's ConstraintLayout root and its seven required children: two
 * plain views, a RelativeLayout, a DCRecyclerView and three text views. Callers get an instance
 * from bind, either directly or through the inflate methods, which inflate the layout and then
 * call bind. bind looks up each child by id in declaration order and leaves at the first miss. It
 * then throws a NullPointerException carrying that id's resource name, so a partly filled instance
 * is never returned.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.DCRecyclerView;
import com.ixranix.bimatri.R;

public final class ItemTvMovieTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider25;

  @NonNull
  public final View divider26;

  /**
   * findChildViewById is generic over the view type, so if the view with this id is not a
   * RelativeLayout, bind fails at the assignment with ClassCastException rather than reaching the
   * missing-view path.
   */
  @NonNull
  public final RelativeLayout rlTitleSecondary;

  @NonNull
  public final DCRecyclerView rvTvMovieList;

  @NonNull
  public final CustomTextView tvShowAll;

  @NonNull
  public final CustomTextView tvTvMovieTitle;

  @NonNull
  public final CustomTextView tvTvMovieTitleUser;

  private ItemTvMovieTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull View divider25,
      @NonNull View divider26, @NonNull RelativeLayout rlTitleSecondary,
      @NonNull DCRecyclerView rvTvMovieList, @NonNull CustomTextView tvShowAll,
      @NonNull CustomTextView tvTvMovieTitle, @NonNull CustomTextView tvTvMovieTitleUser) {
    this.rootView = rootView;
    this.divider25 = divider25;
    this.divider26 = divider26;
    this.rlTitleSecondary = rlTitleSecondary;
    this.rvTvMovieList = rvTvMovieList;
    this.tvShowAll = tvShowAll;
    this.tvTvMovieTitle = tvTvMovieTitle;
    this.tvTvMovieTitleUser = tvTvMovieTitleUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTvMovieTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere,
    // so the caller must add it and set params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTvMovieTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the returned view is this layout's
    // root, and attaching happens separately below.
    View root = inflater.inflate(R.layout.item_tv_movie_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTvMovieTemplateBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error message.
    int id;
    missingId: {
      // Each step first stores the id in "id" and then looks it up, so "id" always holds the id
      // that was last tried when the block is left.
      id = R.id.divider25;
      View divider25 = ViewBindings.findChildViewById(rootView, id);
      if (divider25 == null) {
        break missingId;
      }

      id = R.id.divider26;
      View divider26 = ViewBindings.findChildViewById(rootView, id);
      if (divider26 == null) {
        break missingId;
      }

      id = R.id.rlTitleSecondary;
      RelativeLayout rlTitleSecondary = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleSecondary == null) {
        break missingId;
      }

      id = R.id.rvTvMovieList;
      DCRecyclerView rvTvMovieList = ViewBindings.findChildViewById(rootView, id);
      if (rvTvMovieList == null) {
        break missingId;
      }

      id = R.id.tvShowAll;
      CustomTextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.tvTvMovieTitle;
      CustomTextView tvTvMovieTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTvMovieTitle == null) {
        break missingId;
      }

      id = R.id.tvTvMovieTitleUser;
      CustomTextView tvTvMovieTitleUser = ViewBindings.findChildViewById(rootView, id);
      if (tvTvMovieTitleUser == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root cast throws ClassCastException if
      // the given view is not a ConstraintLayout.
      return new ItemTvMovieTemplateBinding((ConstraintLayout) rootView, divider25, divider26,
          rlTitleSecondary, rvTvMovieList, tvShowAll, tvTvMovieTitle, tvTvMovieTitleUser);
    }
    // Building the message requires the id to exist in the root view's resources. The ids come
    // from R, so the name lookup resolves for ids in this app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
