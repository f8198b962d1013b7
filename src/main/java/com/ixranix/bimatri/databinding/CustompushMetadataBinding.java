/*
 * Binds the custompush_metadata layout, rooted at a RelativeLayout, to six child fields: three
 * TextViews and three ImageViews. inflate and bind follow the same path as the other bindings.
 * Lookups run in field order from app_name to timestamp, and the first missing id is reported by
 * resource name in a NullPointerException. Field names are camel-case forms of the snake_case ids,
 * so appName is found under R.id.app_name.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.bimatri.R;

public final class CustompushMetadataBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns it with that type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView sep;

  @NonNull
  public final ImageView sepSubtitle;

  @NonNull
  public final ImageView smallIcon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView timestamp;

  /**
   * Private, so bind is the only way to obtain an instance with all six children present.
   */
  private CustompushMetadataBinding(@NonNull RelativeLayout rootView, @NonNull TextView appName,
      @NonNull ImageView sep, @NonNull ImageView sepSubtitle, @NonNull ImageView smallIcon,
      @NonNull TextView subtitle, @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.appName = appName;
    this.sep = sep;
    this.sepSubtitle = sepSubtitle;
    this.smallIcon = smallIcon;
    this.subtitle = subtitle;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustompushMetadataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to size the root against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustompushMetadataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root. Attaching, when requested, is done
    // separately on the next line.
    View root = inflater.inflate(R.layout.custompush_metadata, parent, false);
    // A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustompushMetadataBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      // The ids are snake_case constants. Renaming one in the layout makes this reference fail to
      // compile, rather than failing at run time.
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.sep;
      // sep and sepSubtitle are both ImageViews under different ids, so swapping those ids in the
      // layout would still bind without error.
      ImageView sep = ViewBindings.findChildViewById(rootView, id);
      if (sep == null) {
        break missingId;
      }

      id = R.id.sep_subtitle;
      ImageView sepSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (sepSubtitle == null) {
        break missingId;
      }

      id = R.id.small_icon;
      ImageView smallIcon = ViewBindings.findChildViewById(rootView, id);
      if (smallIcon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new CustompushMetadataBinding((RelativeLayout) rootView, appName, sep, sepSubtitle,
          smallIcon, subtitle, timestamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout with no timestamp view but all the others present fails here, with id
    // equal to R.id.timestamp.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
