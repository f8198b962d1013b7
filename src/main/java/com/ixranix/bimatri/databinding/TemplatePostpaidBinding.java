/*
 * Binds the template_postpaid layout, a LinearLayout root with a card container, a title text and
 * an included row that gets its own RowPostpaidBillBinding. bind looks up each child in order and
 * builds the binding only when all are present. Otherwise it throws with the first missing id's
 * name.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

/**
 * A view binding for R.layout.template_postpaid, which allows you to easily interact with its
 * Views.
 */
public final class TemplatePostpaidBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The view at R.id.llPostPaidCard.
   */
  @NonNull
  public final LinearLayout llPostPaidCard;

  /**
   * The view at R.id.llPostPaidRow.
   */
  @NonNull
  public final RowPostpaidBillBinding llPostPaidRow;

  /**
   * The view at R.id.tvCardTitle.
   */
  @NonNull
  public final CustomTextView tvCardTitle;

  private TemplatePostpaidBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPostPaidCard, @NonNull RowPostpaidBillBinding llPostPaidRow,
      @NonNull CustomTextView tvCardTitle) {
    this.rootView = rootView;
    this.llPostPaidCard = llPostPaidCard;
    this.llPostPaidRow = llPostPaidRow;
    this.tvCardTitle = tvCardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplatePostpaidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplatePostpaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_postpaid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplatePostpaidBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run llPostPaidCard, llPostPaidRow, tvCardTitle and stop at the first null, leaving
    // id set to that view's id.
    missingId: {
      id = R.id.llPostPaidCard;
      LinearLayout llPostPaidCard = ViewBindings.findChildViewById(rootView, id);
      if (llPostPaidCard == null) {
        break missingId;
      }

      id = R.id.llPostPaidRow;
      // The included row is fetched as a plain View because its own binding, not this one,
      // resolves its inner views.
      View llPostPaidRow = ViewBindings.findChildViewById(rootView, id);
      if (llPostPaidRow == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method before tvCardTitle is checked,
      // so a broken row is reported ahead of a missing title.
      RowPostpaidBillBinding binding_llPostPaidRow = RowPostpaidBillBinding.bind(llPostPaidRow);

      id = R.id.tvCardTitle;
      CustomTextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; another root type throws ClassCastException.
      return new TemplatePostpaidBinding((LinearLayout) rootView, llPostPaidCard,
          binding_llPostPaidRow, tvCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
