/*
 * Binds the fragment_account_information layout to eight typed child-view references plus its
 * ConstraintLayout root. The inflate overloads build the view tree and delegate to bind. bind
 * looks up each child by id in a fixed order and throws on the first one it cannot find, so a
 * returned instance never holds a null view.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomEditText;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixranix.bimatri.R;

@SuppressWarnings("unused")
public final class FragmentAccountInformationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnContinue;

  @NonNull
  public final CustomEditText etUserName;

  @NonNull
  public final ImageView ivAvatarCamera;

  @NonNull
  public final ShimmerFrameLayout sflIcon;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final CustomTextView tvAvatarComment;

  @NonNull
  public final CustomTextView tvProfilePictureText;

  @NonNull
  public final CustomTextView tvUserNameText;

  /**
   * Reachable only through bind, which has already checked every argument for null.
   */
  private FragmentAccountInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnContinue, @NonNull CustomEditText etUserName,
      @NonNull ImageView ivAvatarCamera, @NonNull ShimmerFrameLayout sflIcon,
      @NonNull ShapeableImageView sivAvatar, @NonNull CustomTextView tvAvatarComment,
      @NonNull CustomTextView tvProfilePictureText, @NonNull CustomTextView tvUserNameText) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etUserName = etUserName;
    this.ivAvatarCamera = ivAvatarCamera;
    this.sflIcon = sflIcon;
    this.sivAvatar = sivAvatar;
    this.tvAvatarComment = tvAvatarComment;
    this.tvProfilePictureText = tvProfilePictureText;
    this.tvUserNameText = tvUserNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become LayoutParams; attaching is
    // left to the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountInformationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, starting with btnContinue and ending with tvUserNameText; the
    // first null result skips the rest and jumps past this block.
    missingId: {
      id = R.id.btnContinue;
      CustomButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etUserName;
      CustomEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.ivAvatarCamera;
      // Declared as a plain ImageView, so any ImageView subclass under this id is accepted.
      ImageView ivAvatarCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarCamera == null) {
        break missingId;
      }

      id = R.id.sflIcon;
      ShimmerFrameLayout sflIcon = ViewBindings.findChildViewById(rootView, id);
      if (sflIcon == null) {
        break missingId;
      }

      id = R.id.sivAvatar;
      ShapeableImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAvatarComment;
      CustomTextView tvAvatarComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarComment == null) {
        break missingId;
      }

      id = R.id.tvProfilePictureText;
      CustomTextView tvProfilePictureText = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilePictureText == null) {
        break missingId;
      }

      id = R.id.tvUserNameText;
      CustomTextView tvUserNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new FragmentAccountInformationBinding((ConstraintLayout) rootView, btnContinue,
          etUserName, ivAvatarCamera, sflIcon, sivAvatar, tvAvatarComment, tvProfilePictureText,
          tvUserNameText);
    }
    // getResourceName turns the failing numeric id back into its package:id/name form. For
    // example, a missing etUserName yields a message ending in id/etUserName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
