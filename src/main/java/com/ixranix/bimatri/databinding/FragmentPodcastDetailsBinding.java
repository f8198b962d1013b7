/*
 * Gives code typed references to the views of the fragment_podcast_details layout for a podcast
 * details screen, built on the androidx data binding library. The constructor stores each view
 * once in a public final field. Callers either inflate a new view tree through the inflate
 * overloads or wrap an existing one through bind. The overloads without a component argument fill
 * it in from DataBindingUtil.getDefaultComponent, then hand off to the overloads that take one,
 * which do the work through ViewDataBinding.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvifen.common.audioplayer.AudioPlayerView;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomSeeMoreTextView;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixranix.bimatri.R;

/**
 * The class is abstract, so callers never construct it directly; they obtain instances only
 * through inflate or bind, which resolve the layout by its resource ID.
 */
public abstract class FragmentPodcastDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AudioPlayerView audioPlayer;

  @NonNull
  public final CustomMaterialButton btnPodCastListen;

  @NonNull
  public final ConstraintLayout clPodDetails;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CardView cvArtistImage;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;

  @NonNull
  public final AppCompatImageView ivArtistImage;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBlur;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final ShimmerFrameLayout ivShimmerBlur;

  @NonNull
  public final NestedScrollView nsvBottomAccount;

  @NonNull
  public final RecyclerView rvEpisodeDetails;

  @NonNull
  public final ShimmerFrameLayout shimmerFullPage;

  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextView toolbarTitle;

  @NonNull
  public final CustomTextView tvEpisodeMin;

  @NonNull
  public final CustomSeeMoreTextView tvPodCastDetails;

  @NonNull
  public final CustomTextView tvPodCastEpisode;

  @NonNull
  public final CustomTextView tvPodCastEpisodeDate;

  @NonNull
  public final CustomTextView tvPodCastEpisodeName;

  @NonNull
  public final CustomTextView tvPodCastFilter;

  /**
   * The first three arguments go unchanged to ViewDataBinding; each remaining view argument is
   * kept in a final field, so a binding's view references never change after construction.
   */
  public FragmentPodcastDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, AudioPlayerView audioPlayer,
      CustomMaterialButton btnPodCastListen, ConstraintLayout clPodDetails,
      CollapsingToolbarLayout collapsingToolbar, CardView cvArtistImage, View divider7,
      View divider8, AppCompatImageView ivArtistImage, AppCompatImageView ivBack,
      AppCompatImageView ivBlur, AppCompatImageView ivShare, ShimmerFrameLayout ivShimmerBlur,
      NestedScrollView nsvBottomAccount, RecyclerView rvEpisodeDetails,
      ShimmerFrameLayout shimmerFullPage, ShimmerFrameLayout shimmerViewIcon, Toolbar toolbar,
      CustomTextView toolbarTitle, CustomTextView tvEpisodeMin,
      CustomSeeMoreTextView tvPodCastDetails, CustomTextView tvPodCastEpisode,
      CustomTextView tvPodCastEpisodeDate, CustomTextView tvPodCastEpisodeName,
      CustomTextView tvPodCastFilter) {
    // Java requires the superclass call first, so the base binding exists before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.audioPlayer = audioPlayer;
    this.btnPodCastListen = btnPodCastListen;
    this.clPodDetails = clPodDetails;
    this.collapsingToolbar = collapsingToolbar;
    this.cvArtistImage = cvArtistImage;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.ivArtistImage = ivArtistImage;
    this.ivBack = ivBack;
    this.ivBlur = ivBlur;
    this.ivShare = ivShare;
    this.ivShimmerBlur = ivShimmerBlur;
    this.nsvBottomAccount = nsvBottomAccount;
    this.rvEpisodeDetails = rvEpisodeDetails;
    this.shimmerFullPage = shimmerFullPage;
    this.shimmerViewIcon = shimmerViewIcon;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvEpisodeMin = tvEpisodeMin;
    this.tvPodCastDetails = tvPodCastDetails;
    this.tvPodCastEpisode = tvPodCastEpisode;
    this.tvPodCastEpisodeDate = tvPodCastEpisodeDate;
    this.tvPodCastEpisodeName = tvPodCastEpisodeName;
    this.tvPodCastFilter = tvPodCastFilter;
  }

  @NonNull
  public static FragmentPodcastDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so a caller that does not set one up gets the same
    // behaviour as passing null to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPodcastDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attach flag pass straight through: with attachToRoot true the inflated tree is
    // added to root, and with false root only supplies layout parameters.
    return ViewDataBinding.<FragmentPodcastDetailsBinding>inflateInternal(inflater, R.layout.fragment_podcast_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPodcastDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and detached, so the root view gets no layout parameters from a
    // container until someone adds it to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPodcastDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed null parent and false attach flag; the caller must add binding's root view to a
    // container itself.
    return ViewDataBinding.<FragmentPodcastDetailsBinding>inflateInternal(inflater, R.layout.fragment_podcast_details, null, false, component);
  }

  public static FragmentPodcastDetailsBinding bind(@NonNull View view) {
    // Takes a view that already exists rather than inflating one, so it fits when the layout was
    // inflated elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPodcastDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout ID and view, and the cast narrows it to
    // this type, so view must be the root of an inflated fragment_podcast_details tree.
    return (FragmentPodcastDetailsBinding)bind(component, view, R.layout.fragment_podcast_details);
  }
}
