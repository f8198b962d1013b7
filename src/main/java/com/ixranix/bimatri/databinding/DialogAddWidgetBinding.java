/*
 * Wraps the dialog_add_widget layout so callers reach its fourteen named child views through final
 * fields instead of repeated lookups. Both inflate overloads end in bind, and callers may also
 * pass an already inflated tree to bind directly. bind resolves every child by resource ID before
 * calling the private constructor, so a built instance never holds a null view; if a lookup fails,
 * bind throws instead of returning. The root must be a NestedScrollView, because bind casts it to
 * that type and getRoot returns it with that type.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class DialogAddWidgetBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the same object that was passed to bind. It is stored with its
   * NestedScrollView type, so getRoot needs no cast.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * A ConstraintLayout Barrier is a helper view, but it is still looked up by ID and held like any
   * other child here.
   */
  @NonNull
  public final Barrier barrierWidget;

  @NonNull
  public final CustomButton btnPositive;

  @NonNull
  public final ConstraintLayout clMainContainer;

  @NonNull
  public final ImageView ivAndroidChevron;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIosChevron;

  @NonNull
  public final AppCompatImageView ivWidgetPreview;

  /**
   * Held like the other views; nothing in this class starts or stops its shimmer.
   */
  @NonNull
  public final ShimmerFrameLayout sfWidget;

  @NonNull
  public final CustomTextView tvAndroidContent;

  @NonNull
  public final CustomTextView tvAndroidTitle;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvIosContent;

  @NonNull
  public final CustomTextView tvIosTitle;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor only stores the references.
   */
  private DialogAddWidgetBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier barrierWidget, @NonNull CustomButton btnPositive,
      @NonNull ConstraintLayout clMainContainer, @NonNull ImageView ivAndroidChevron,
      @NonNull ImageView ivClose, @NonNull ImageView ivIosChevron,
      @NonNull AppCompatImageView ivWidgetPreview, @NonNull ShimmerFrameLayout sfWidget,
      @NonNull CustomTextView tvAndroidContent, @NonNull CustomTextView tvAndroidTitle,
      @NonNull CustomTextView tvDesc, @NonNull CustomTextView tvIosContent,
      @NonNull CustomTextView tvIosTitle, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.barrierWidget = barrierWidget;
    this.btnPositive = btnPositive;
    this.clMainContainer = clMainContainer;
    this.ivAndroidChevron = ivAndroidChevron;
    this.ivClose = ivClose;
    this.ivIosChevron = ivIosChevron;
    this.ivWidgetPreview = ivWidgetPreview;
    this.sfWidget = sfWidget;
    this.tvAndroidContent = tvAndroidContent;
    this.tvAndroidTitle = tvAndroidTitle;
    this.tvDesc = tvDesc;
    this.tvIosContent = tvIosContent;
    this.tvIosTitle = tvIosTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower NestedScrollView return type, which Java
   * allows for overriding methods.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so the root's
   * layout_ attributes are not applied. The result is not attached to anything.
   */
  @NonNull
  public static DialogAddWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static DialogAddWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and attachToRoot false builds LayoutParams from parent without
    // attaching. Attaching separately below means bind always receives the layout root; with
    // attachToRoot true, inflate would return parent itself.
    View root = inflater.inflate(R.layout.dialog_add_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose descendants carry these IDs, not only one inflated here. The IDs are
   * searched among rootView's children, not on rootView itself.
   */
  @NonNull
  public static DialogAddWidgetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // The labelled block lets each failed lookup jump straight to the throw, with id still holding
    // the ID that was just tried. Only a full pass reaches the return.
    missingId: {
      id = R.id.barrierWidget;
      // findChildViewById returns null both when the ID is absent and when rootView is not a
      // ViewGroup, so either case ends in the throw.
      Barrier barrierWidget = ViewBindings.findChildViewById(rootView, id);
      if (barrierWidget == null) {
        break missingId;
      }

      // Lookup order decides which name is reported. For example, if btnPositive and tvTitle are
      // both absent, the sequence stops at btnPositive, and only that name appears in the message.
      id = R.id.btnPositive;
      CustomButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.clMainContainer;
      ConstraintLayout clMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMainContainer == null) {
        break missingId;
      }

      id = R.id.ivAndroidChevron;
      ImageView ivAndroidChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivAndroidChevron == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIosChevron;
      ImageView ivIosChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivIosChevron == null) {
        break missingId;
      }

      id = R.id.ivWidgetPreview;
      AppCompatImageView ivWidgetPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetPreview == null) {
        break missingId;
      }

      id = R.id.sfWidget;
      ShimmerFrameLayout sfWidget = ViewBindings.findChildViewById(rootView, id);
      if (sfWidget == null) {
        break missingId;
      }

      id = R.id.tvAndroidContent;
      CustomTextView tvAndroidContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAndroidContent == null) {
        break missingId;
      }

      id = R.id.tvAndroidTitle;
      CustomTextView tvAndroidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAndroidTitle == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvIosContent;
      CustomTextView tvIosContent = ViewBindings.findChildViewById(rootView, id);
      if (tvIosContent == null) {
        break missingId;
      }

      id = R.id.tvIosTitle;
      CustomTextView tvIosTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIosTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // the root is some other view type.
      return new DialogAddWidgetBinding((NestedScrollView) rootView, barrierWidget, btnPositive,
          clMainContainer, ivAndroidChevron, ivClose, ivIosChevron, ivWidgetPreview, sfWidget,
          tvAndroidContent, tvAndroidTitle, tvDesc, tvIosContent, tvIosTitle, tvTitle);
    }
    // getResourceName gives the "package:type/entry" form, for example
    // "com.ixranix.bimatri:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a fully populated binding or this exception, never a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
