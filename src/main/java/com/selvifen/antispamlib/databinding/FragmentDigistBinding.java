/*
 * Binds the fragment_digist layout's two CustomTextViews, a CustomTabLayout and a FrameLayout to
 * final fields; inflate produces a root, and bind finds all four children by id before calling the
 * private constructor.
 */
package com.selvifen.antispamlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.antispamlib.R;
import com.selvifen.antispamlib.callmonitor.controls.CustomTabLayout;
import com.selvifen.antispamlib.callmonitor.controls.CustomTextView;

public final class FragmentDigistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView textSummarySubTitle;

  @NonNull
  public final CustomTextView textSummaryTitle;

  @NonNull
  public final CustomTabLayout tlCallSMS;

  /**
   * Declared as FrameLayout, so callers get only FrameLayout members on it without a cast.
   */
  @NonNull
  public final FrameLayout viewPagerSummary;

  /**
   * Only bind calls this, and only after every child has been found, so no field is ever null.
   */
  private FragmentDigistBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView textSummarySubTitle, @NonNull CustomTextView textSummaryTitle,
      @NonNull CustomTabLayout tlCallSMS, @NonNull FrameLayout viewPagerSummary) {
    this.rootView = rootView;
    this.textSummarySubTitle = textSummarySubTitle;
    this.textSummaryTitle = textSummaryTitle;
    this.tlCallSMS = tlCallSMS;
    this.viewPagerSummary = viewPagerSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigistBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the call returns the layout's root, which bind needs; with
    // true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_digist, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigistBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // The lookup order sets which error is reported: if text_summary_sub_title and tlCallSMS are
    // both absent, the first check breaks out and only text_summary_sub_title is named.
    missingId: {
      id = R.id.text_summary_sub_title;
      CustomTextView textSummarySubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSummarySubTitle == null) {
        break missingId;
      }

      id = R.id.text_summary_title;
      CustomTextView textSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSummaryTitle == null) {
        break missingId;
      }

      id = R.id.tlCallSMS;
      CustomTabLayout tlCallSMS = ViewBindings.findChildViewById(rootView, id);
      if (tlCallSMS == null) {
        break missingId;
      }

      id = R.id.viewPagerSummary;
      FrameLayout viewPagerSummary = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSummary == null) {
        break missingId;
      }

      return new FragmentDigistBinding((ConstraintLayout) rootView, textSummarySubTitle,
          textSummaryTitle, tlCallSMS, viewPagerSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
