package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixranix.bimatri.R;

/**
 * Holds typed references to the views of the fragment_inbox_bima layout. Every field is non-null once bind
 * returns, because bind throws rather than return with a view missing.
 */
public final class FragmentInboxBimaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlNotification;

  @NonNull
  public final ViewPager2 vpInboxBima;

  private FragmentInboxBimaBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tlNotification, @NonNull ViewPager2 vpInboxBima) {
    this.rootView = rootView;
    this.tlNotification = tlNotification;
    this.vpInboxBima = vpInboxBima;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxBimaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxBimaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_inbox_bima, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxBimaBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.tlNotification;
      TabLayout tlNotification = ViewBindings.findChildViewById(rootView, id);
      if (tlNotification == null) {
        break missingId;
      }

      id = R.id.vpInboxBima;
      ViewPager2 vpInboxBima = ViewBindings.findChildViewById(rootView, id);
      if (vpInboxBima == null) {
        break missingId;
      }

      return new FragmentInboxBimaBinding((LinearLayout) rootView, tlNotification, vpInboxBima);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
