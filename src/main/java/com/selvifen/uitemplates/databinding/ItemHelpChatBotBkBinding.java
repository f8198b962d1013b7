/*
 * Gives typed access to the views of the item_help_chat_bot_bk layout. Both inflate methods build
 * the tree from that layout and pass its root to bind. bind looks up four children by id and
 * either returns a binding holding them or throws, naming the first one it did not find. The
 * constructor is private, so every child field of a returned binding is non-null.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;

public final class ItemHelpChatBotBkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cvNeedHelp;

  @NonNull
  public final AppCompatImageView ivChatBot;

  @NonNull
  public final CustomTextView tvNeedHelpDesc;

  @NonNull
  public final CustomTextView tvNeedHelpTitle;

  private ItemHelpChatBotBkBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvNeedHelp,
      @NonNull AppCompatImageView ivChatBot, @NonNull CustomTextView tvNeedHelpDesc,
      @NonNull CustomTextView tvNeedHelpTitle) {
    this.rootView = rootView;
    this.cvNeedHelp = cvNeedHelp;
    this.ivChatBot = ivChatBot;
    this.tvNeedHelpDesc = tvNeedHelpDesc;
    this.tvNeedHelpTitle = tvNeedHelpTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpChatBotBkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpChatBotBkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. parent only supplies layout params, and addView
    // attaches the root afterwards, so bind always gets the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_help_chat_bot_bk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpChatBotBkBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id on the missing view. For example,
    // if cvNeedHelp is found but ivChatBot is not, the exception names ivChatBot and the last two
    // children are never searched.
    missingId: {
      id = R.id.cvNeedHelp;
      CardView cvNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (cvNeedHelp == null) {
        break missingId;
      }

      id = R.id.ivChatBot;
      AppCompatImageView ivChatBot = ViewBindings.findChildViewById(rootView, id);
      if (ivChatBot == null) {
        break missingId;
      }

      id = R.id.tvNeedHelpDesc;
      CustomTextView tvNeedHelpDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedHelpDesc == null) {
        break missingId;
      }

      id = R.id.tvNeedHelpTitle;
      CustomTextView tvNeedHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedHelpTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new ItemHelpChatBotBkBinding((ConstraintLayout) rootView, cvNeedHelp, ivChatBot,
          tvNeedHelpDesc, tvNeedHelpTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
