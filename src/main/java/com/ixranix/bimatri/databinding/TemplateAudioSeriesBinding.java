/*
 * Binds the template_audio_series layout, whose ConstraintLayout root holds a DCRecyclerView, two
 * text views and a plain View, to typed fields. Both inflate overloads end in bind, which can also
 * wrap an already inflated tree. bind resolves the four IDs in order and stops at the first
 * missing one with a NullPointerException that names it.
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

public final class TemplateAudioSeriesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DCRecyclerView rvAudioSeries;

  @NonNull
  public final CustomTextView tvSeeAll;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Typed only as View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewAudioSeries;

  private TemplateAudioSeriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull DCRecyclerView rvAudioSeries, @NonNull CustomTextView tvSeeAll,
      @NonNull CustomTextView tvTitle, @NonNull View viewAudioSeries) {
    this.rootView = rootView;
    this.rvAudioSeries = rvAudioSeries;
    this.tvSeeAll = tvSeeAll;
    this.tvTitle = tvTitle;
    this.viewAudioSeries = viewAudioSeries;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateAudioSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateAudioSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment, when requested, happens through
    // addView below.
    View root = inflater.inflate(R.layout.template_audio_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateAudioSeriesBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it holds the failing ID, for example
    // R.id.tvSeeAll when rvAudioSeries was found and tvSeeAll was not.
    missingId: {
      id = R.id.rvAudioSeries;
      DCRecyclerView rvAudioSeries = ViewBindings.findChildViewById(rootView, id);
      if (rvAudioSeries == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      CustomTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewAudioSeries;
      View viewAudioSeries = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioSeries == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view error.
      return new TemplateAudioSeriesBinding((ConstraintLayout) rootView, rvAudioSeries, tvSeeAll,
          tvTitle, viewAudioSeries);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
