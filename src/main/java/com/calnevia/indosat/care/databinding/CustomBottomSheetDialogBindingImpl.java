/*
 * Binds a DialogData model to the bottom-sheet dialog layout by pushing the model's texts, icon
 * and visibility flags into its views. The constructor collects the layout's views into an array
 * and passes typed views to the superclass fields. A 64-bit dirty-flag word, guarded by
 * synchronizing on the instance, records pending work: setDialogData sets 0x1, invalidateAll sets
 * 0x2, and requestRebind schedules executeBindings. executeBindings takes and clears the word,
 * then re-applies every bound view when either bit is set.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class CustomBottomSheetDialogBindingImpl extends CustomBottomSheetDialogBinding {

    /**
     * Maps view ids to their slots in the bindings array for the views that have a field but no
     * bound expression, here slots 10 to 17. Slots 0 to 9 hold the root and the views that receive
     * model values.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 10);
        sViewsWithIds.put(R.id.llPaymentGrade, 11);
        sViewsWithIds.put(R.id.cvRow, 12);
        sViewsWithIds.put(R.id.cvContent, 13);
        sViewsWithIds.put(R.id.tvNewValidity, 14);
        sViewsWithIds.put(R.id.tvNewPackName, 15);
        sViewsWithIds.put(R.id.tvCurrentPackValidity, 16);
        sViewsWithIds.put(R.id.tvCurrentPackPackName, 17);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public CustomBottomSheetDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the length of the bindings array, slots 0 to 17, matching the highest slot used in
        // the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private CustomBottomSheetDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange can always
        // return false. Each cast must match the superclass constructor's parameter order and the
        // slot's real view type, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (com.google.android.material.card.MaterialCardView) bindings[12]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[11]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[17]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[16]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[2]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[6]
                , (com.calnevia.indosat.care.controls.InfoTextView) bindings[7]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[5]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[15]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[14]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[9]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[4]
        );
        // Clears the tags on the views that receive model values, leaving each tag free after
        // mapping has located the view.
        this.btSolid.setTag(null);
        this.ivIcon.setTag(null);
        this.layoutHeader.setTag(null);
        // Slot 0 is the layout root. It is kept as a field of this class rather than of the
        // superclass.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDialogTitle.setTag(null);
        this.tvErrorMsg.setTag(null);
        this.tvInfo.setTag(null);
        this.tvMessage.setTag(null);
        this.tvOutline.setTag(null);
        this.tvTitle.setTag(null);
        // Links the root view to this binding, so a later lookup of the binding for the same view
        // finds this instance.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view even if
        // setDialogData is never called. With a null model, all coalesced texts become empty and
        // the icon and header become GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 instead of OR-ing it in. A pending 0x1 is not lost in effect, because
            // executeBindings treats both bits alike through the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the id of the dialogData variable
        if (1 == variableId) {
            setDialogData((com.calnevia.indosat.care.model.DialogData) variable);
        }
        else {
            // Any id other than 1 reports false, so the caller learns that this layout has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialogData(@Nullable com.calnevia.indosat.care.model.DialogData DialogData) {
        // Only the flag update is done under the lock. The model reference itself is written
        // outside it.
        this.mDialogData = DialogData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id that setVariable accepts for dialogData, so listeners on
        // this binding hear about the new model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags under the lock. A setDialogData that runs during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calnevia.indosat.care.model.DialogData dialogData = mDialogData;
        java.lang.String dialogDataInfoText = null;
        boolean dialogDataIsShowIcon = false;
        java.lang.String dialogDataTitle = null;
        int dialogDataIcon = 0;
        java.lang.String dialogDataErrorMsg = null;
        java.lang.String dialogDataIconUrl = null;
        java.lang.String dialogDataDialogHeaderTitle = null;
        java.lang.String dialogDataSolidText = null;
        boolean dialogDataIsShowHeader = false;
        java.lang.String dialogDataMessage = null;
        java.lang.String dialogDataOutlineText = null;
        boolean infoTextNull = false;
        boolean titleNull = false;
        boolean iconUrlNull = false;
        boolean dialogHeaderTitleNull = false;
        boolean solidTextNull = false;
        boolean outlineTextNull = false;
        int ivIconVisibility = 0;
        int layoutHeaderVisibility = 0;
        java.lang.String outlineText = null;
        java.lang.String infoText = null;
        java.lang.String title = null;
        java.lang.String iconUrl = null;
        java.lang.String dialogHeaderTitle = null;
        java.lang.String solidText = null;

        // The 0x3 mask covers both the model bit and the invalidate bit. When dialogData is null,
        // every getter is skipped, so strings stay null, the booleans stay false and the icon
        // stays 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (dialogData != null) {
                dialogDataInfoText = dialogData.getInfoText();
                dialogDataIsShowIcon = dialogData.isShowIcon();
                dialogDataTitle = dialogData.getTitle();
                dialogDataIcon = dialogData.getIcon();
                dialogDataErrorMsg = dialogData.getErrorMsg();
                dialogDataIconUrl = dialogData.getIconUrl();
                dialogDataDialogHeaderTitle = dialogData.getDialogHeaderTitle();
                dialogDataSolidText = dialogData.getSolidText();
                dialogDataIsShowHeader = dialogData.isShowHeader();
                dialogDataMessage = dialogData.getMessage();
                dialogDataOutlineText = dialogData.getOutlineText();
            }

            infoTextNull = dialogDataInfoText == null;
            titleNull = dialogDataTitle == null;
            iconUrlNull = dialogDataIconUrl == null;
            dialogHeaderTitleNull = dialogDataDialogHeaderTitle == null;
            solidTextNull = dialogDataSolidText == null;
            outlineTextNull = dialogDataOutlineText == null;

            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= infoTextNull ? 0x8L : 0x4L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= !dialogDataIsShowIcon ? 0x800L : 0x400L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= titleNull ? 0x20000L : 0x10000L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= iconUrlNull ? 0x200L : 0x100L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= dialogHeaderTitleNull ? 0x8000L : 0x4000L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= solidTextNull ? 0x80L : 0x40L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= !dialogDataIsShowHeader ? 0x20L : 0x10L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= outlineTextNull ? 0x2000L : 0x1000L;
            }

            // For example, isShowIcon true gives VISIBLE, and false gives GONE, so the icon takes
            // up no space. The header follows the same rule through isShowHeader.
            ivIconVisibility = dialogDataIsShowIcon ? View.VISIBLE : View.GONE;
            layoutHeaderVisibility = dialogDataIsShowHeader ? View.VISIBLE : View.GONE;
        }

        // missing texts are shown as empty strings
        if ((dirtyFlags & 0x3L) != 0) {
            outlineText = outlineTextNull ? "" : dialogDataOutlineText;
            infoText = infoTextNull ? "" : dialogDataInfoText;
            title = titleNull ? "" : dialogDataTitle;
            iconUrl = iconUrlNull ? "" : dialogDataIconUrl;
            dialogHeaderTitle = dialogHeaderTitleNull ? "" : dialogDataDialogHeaderTitle;
            solidText = solidTextNull ? "" : dialogDataSolidText;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The solid and outline texts use TextViewBindingAdapter.setText. The other texts go
            // through bindHtmlText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btSolid, solidText);
            this.ivIcon.setVisibility(ivIconVisibility);
            // Visibility is set before the image is loaded, but loadImage still runs when the icon
            // is GONE. It receives the URL, with an empty string in place of null, and the icon
            // resource id.
            com.calnevia.indosat.care.controls.BindingAdapter.loadImage(this.ivIcon, iconUrl, dialogDataIcon);
            this.layoutHeader.setVisibility(layoutHeaderVisibility);
            com.calnevia.indosat.care.controls.BindingAdapter.bindHtmlText(this.tvDialogTitle, dialogHeaderTitle);
            // The error message and the message are not given the empty-string substitution, so
            // bindHtmlText may receive null for them.
            com.calnevia.indosat.care.controls.BindingAdapter.bindHtmlText(this.tvErrorMsg, dialogDataErrorMsg);
            com.calnevia.indosat.care.controls.BindingAdapter.bindHtmlText(this.tvInfo, infoText);
            com.calnevia.indosat.care.controls.BindingAdapter.bindHtmlText(this.tvMessage, dialogDataMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOutline, outlineText);
            com.calnevia.indosat.care.controls.BindingAdapter.bindHtmlText(this.tvTitle, title);
        }
    }

    /**
     * Starts as all ones, so hasPendingBindings reports true until the constructor's invalidateAll
     * narrows the value to 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
