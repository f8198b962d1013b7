/*
 * Inflates or wraps the dialog_report layout and holds typed references to its submit button,
 * close and flag icons, comment field, options list and three text views. The inflate overloads
 * funnel into bind, which checks the eight children in a fixed order and only then calls the
 * private constructor, so every public field is non-null on a built instance. A missing child
 * stops the lookups and raises a NullPointerException carrying that child's resource name.
 */
package com.selvifen.antispamlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.antispamlib.R;
import com.selvifen.antispamlib.callmonitor.controls.CustomButton;
import com.selvifen.antispamlib.callmonitor.controls.CustomEditText;
import com.selvifen.antispamlib.callmonitor.controls.CustomTextView;

public final class DialogReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomButton btnSubmitReport;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final CustomEditText etReportComment;

  @NonNull
  public final AppCompatImageView ivReportFlag;

  /**
   * The list is only linked to its view here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvReportOptions;

  @NonNull
  public final CustomTextView tvCharacterCount;

  @NonNull
  public final CustomTextView tvReportSubtitle;

  @NonNull
  public final CustomTextView tvReportTitle;

  private DialogReportBinding(@NonNull LinearLayout rootView, @NonNull CustomButton btnSubmitReport,
      @NonNull AppCompatImageView closeButton, @NonNull CustomEditText etReportComment,
      @NonNull AppCompatImageView ivReportFlag, @NonNull RecyclerView rvReportOptions,
      @NonNull CustomTextView tvCharacterCount, @NonNull CustomTextView tvReportSubtitle,
      @NonNull CustomTextView tvReportTitle) {
    this.rootView = rootView;
    this.btnSubmitReport = btnSubmitReport;
    this.closeButton = closeButton;
    this.etReportComment = etReportComment;
    this.ivReportFlag = ivReportFlag;
    this.rvReportOptions = rvReportOptions;
    this.tvCharacterCount = tvCharacterCount;
    this.tvReportSubtitle = tvReportSubtitle;
    this.tvReportTitle = tvReportTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the layout's own root. Attaching happens on
    // the next lines instead, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The eight lookups run in this order. If both et_report_comment and tv_report_title are
    // absent, the break at the third lookup means only et_report_comment is reported.
    missingId: {
      id = R.id.btn_submit_report;
      CustomButton btnSubmitReport = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitReport == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.et_report_comment;
      CustomEditText etReportComment = ViewBindings.findChildViewById(rootView, id);
      if (etReportComment == null) {
        break missingId;
      }

      id = R.id.iv_report_flag;
      AppCompatImageView ivReportFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivReportFlag == null) {
        break missingId;
      }

      id = R.id.rv_report_options;
      RecyclerView rvReportOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvReportOptions == null) {
        break missingId;
      }

      id = R.id.tv_character_count;
      CustomTextView tvCharacterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacterCount == null) {
        break missingId;
      }

      id = R.id.tv_report_subtitle;
      CustomTextView tvReportSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_report_title;
      CustomTextView tvReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTitle == null) {
        break missingId;
      }

      // Reached once all eight lookups succeed. The root cast assumes the layout's top view is a
      // LinearLayout and throws ClassCastException otherwise.
      return new DialogReportBinding((LinearLayout) rootView, btnSubmitReport, closeButton,
          etReportComment, ivReportFlag, rvReportOptions, tvCharacterCount, tvReportSubtitle,
          tvReportTitle);
    }
    // The labeled break skips the return and leaves id at the failed lookup. getResourceName
    // resolves that id to a package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
