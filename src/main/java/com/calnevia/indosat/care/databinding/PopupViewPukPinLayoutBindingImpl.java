/*
 * Binds a PkDialogData object to the views of a popup layout. setDialogData stores the object and
 * sets bit 0x1 of mDirtyFlags, while invalidateAll sets bit 0x2; each then requests a rebind.
 * executeBindings later takes and clears those flags under the object's lock and reads every field
 * of the stored data once. It replaces each null string except the message with an empty one, then
 * writes the results into the text views, the icon view and the message view's visibility.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class PopupViewPukPinLayoutBindingImpl extends PopupViewPukPinLayoutBinding  {

    /**
     * Maps two view ids to fixed slots in the array that mapBindings fills: ivClose to 9 and
     * tvCopy to 10, the two highest of its 11 slots (0 to 10).
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 9);
        sViewsWithIds.put(R.id.tvCopy, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public PopupViewPukPinLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array from the root view, using sViewsWithIds for the views
        // located by id; the private constructor then reads that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private PopupViewPukPinLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, so no observable fields are tracked. Each cast turns
        // a slot into the view type the superclass expects, and a slot holding another type throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[10]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[1]
            , (com.calnevia.indosat.care.controls.InfoTextView) bindings[6]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[4]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[8]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[5]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[3]
            );
        // Clears the tag on each view this binding writes to; the root LinearLayout, read from
        // slot 0, is cleared the same way before setRootTag.
        this.btSolid.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHeader.setTag(null);
        this.tvInfo.setTag(null);
        this.tvMessage.setTag(null);
        this.tvOutline.setTag(null);
        this.tvPinPuk.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass fills every view even before setDialogData
        // runs; with no data each text becomes empty and the message view is hidden.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 instead of ORing. The bit still falls inside the 0x3 mask that
     * executeBindings tests, so the next pass rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any flag bit is set, that is, after a setter or invalidateAll and before the next
     * executeBindings clears them under the same lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 is accepted and routed to setDialogData; any other id returns false and
     * stores nothing. A non-null value of another type for id 1 throws ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setDialogData((com.calnevia.indosat.care.model.PkDialogData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The data is stored before bit 0x1 is set, so the next pass reads the new object. Null is
     * allowed and blanks every text on that pass. notifyPropertyChanged(1) tells listeners of
     * variable 1 before the rebind is requested.
     */
    @Override
    public void setDialogData(@Nullable com.calnevia.indosat.care.model.PkDialogData DialogData) {
        this.mDialogData = DialogData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Always false, because a local field count of 0 leaves no observed fields whose changes could
     * dirty this binding.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags in one locked step. A setDialogData call that arrives during
        // this pass therefore marks the binding dirty again for a later pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every view below is written from the same object even if mDialogData is
        // replaced mid-pass.
        com.calnevia.indosat.care.model.PkDialogData dialogData = mDialogData;
        java.lang.String dialogDataPkNumber = null;
        java.lang.String dialogDataInfoText = null;
        java.lang.String dialogDataHeaderText = null;
        java.lang.String dialogDataSolidText = null;
        java.lang.String dialogDataTitle = null;
        java.lang.String dialogDataMessage = null;
        int dialogDataIconInt1 = 0;
        java.lang.String dialogDataIconUrl = null;
        java.lang.String dialogDataOutlineText = null;
        boolean dialogDataPkNumberEmpty = false;
        boolean dialogDataInfoTextEmpty = false;
        boolean dialogDataHeaderTextEmpty = false;
        boolean dialogDataSolidTextEmpty = false;
        boolean dialogDataTitleEmpty = false;
        boolean dialogDataIconUrl2Empty = false;
        boolean dialogDataOutlineTextEmpty1 = false;
        boolean dialogDataMessageNotEmpty = false;
        int messageInt2 = 0;

        // Runs when bit 0x1 (setDialogData) or 0x2 (invalidateAll) is set. With a null dialogData
        // every string stays null and the icon int stays 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (dialogData != null) {
                    // read dialogData.pkNumber
                    dialogDataPkNumber = dialogData.getPkNumber();
                    // read dialogData.infoText
                    dialogDataInfoText = dialogData.getInfoText();
                    // read dialogData.headerText
                    dialogDataHeaderText = dialogData.getHeaderText();
                    // read dialogData.solidText
                    dialogDataSolidText = dialogData.getSolidText();
                    // read dialogData.title
                    dialogDataTitle = dialogData.getTitle();
                    // read dialogData.message
                    dialogDataMessage = dialogData.getMessage();
                    // read dialogData.icon
                    dialogDataIconInt1 = dialogData.getIcon();
                    // read dialogData.iconUrl
                    dialogDataIconUrl = dialogData.getIconUrl();
                    // read dialogData.outlineText
                    dialogDataOutlineText = dialogData.getOutlineText();
                }

                    // read (dialogData.pkNumber) == (null)
                    dialogDataPkNumberEmpty = (dialogDataPkNumber) == (null);
                    // read (dialogData.infoText) == (null)
                    dialogDataInfoTextEmpty = (dialogDataInfoText) == (null);
                    // read (dialogData.headerText) == (null)
                    dialogDataHeaderTextEmpty = (dialogDataHeaderText) == (null);
                    // read (dialogData.solidText) == (null)
                    dialogDataSolidTextEmpty = (dialogDataSolidText) == (null);
                    // read (dialogData.title) == (null)
                    dialogDataTitleEmpty = (dialogDataTitle) == (null);
                    // read (dialogData.iconUrl) == (null)
                    dialogDataIconUrl2Empty = (dialogDataIconUrl) == (null);
                    // read (dialogData.outlineText) == (null)
                    dialogDataOutlineTextEmpty1 = (dialogDataOutlineText) == (null);
                // Each of these blocks adds one bit of a pair to the local dirtyFlags copy,
                // depending on whether the field was null. For example, a null pkNumber adds 0x200
                // and a present one adds 0x100.
                if((dirtyFlags & 0x3L) != 0) {
                    if(dialogDataPkNumberEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(dialogDataInfoTextEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(dialogDataHeaderTextEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(dialogDataSolidTextEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(dialogDataTitleEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(dialogDataIconUrl2Empty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(dialogDataOutlineTextEmpty1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // a null message counts as empty
                    dialogDataMessageNotEmpty = ((dialogDataMessage != null) ? (dialogDataMessage.length()) : (0)) > (0);
                // Unlike the other fields, the message is tested by length: "" counts as absent
                // just like null, while " " (length 1) counts as present.
                if((dirtyFlags & 0x3L) != 0) {
                    if(dialogDataMessageNotEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // the message view is hidden when there is no message
                    messageInt2 = (dialogDataMessageNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }

        java.lang.String dialogDataSolidTextString8 = null;
        java.lang.String dialogDataIconUrlString0 = null;
        java.lang.String dialogDataHeaderTextString0 = null;
        java.lang.String dialogDataInfoTextString0 = null;
        java.lang.String dialogDataOutlineTextString1 = null;
        java.lang.String dialogDataPkNumberString1 = null;
        java.lang.String dialogDataTitleString0 = null;
        // Each field falls back to an empty string when null. With a null title and a headerText
        // of "PIN", tvTitle gets "" and tvHeader gets "PIN".
        if ((dirtyFlags & 0x3L) != 0) {

                // read ((dialogData.iconUrl) == (null)) ? (\"\") : (dialogData.iconUrl)
                dialogDataIconUrlString0 = ((dialogDataIconUrl2Empty) ? (""):(dialogDataIconUrl));
                // read ((dialogData.infoText) == (null)) ? (\"\") : (dialogData.infoText)
                dialogDataInfoTextString0 = ((dialogDataInfoTextEmpty) ? ("") : (dialogDataInfoText));
                // read ((dialogData.outlineText) == (null)) ? (\"\") : (dialogData.outlineText)
                dialogDataOutlineTextString1 = ((dialogDataOutlineTextEmpty1) ? (""):(dialogDataOutlineText));
                // read ((dialogData.pkNumber) == (null)) ? (\"\") : (dialogData.pkNumber)
                dialogDataPkNumberString1 = ((dialogDataPkNumberEmpty) ? (""):(dialogDataPkNumber));
                // read ((dialogData.headerText) == (null)) ? (\"\") : (dialogData.headerText)
                dialogDataHeaderTextString0 = ((dialogDataHeaderTextEmpty) ? (""):(dialogDataHeaderText));
                // read ((dialogData.title) == (null)) ? (\"\") : (dialogData.title)
                dialogDataTitleString0 = ((dialogDataTitleEmpty) ? (""):(dialogDataTitle));
                // read ((dialogData.solidText) == (null)) ? (\"\") : (dialogData.solidText)
                dialogDataSolidTextString8 = ((dialogDataSolidTextEmpty) ? ("") : (dialogDataSolidText));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btSolid, dialogDataSolidTextString8);
            // loadImage receives both the URL, empty when absent, and the int icon, which is 0
            // when no data is set; that adapter decides which one is shown.
            com.calnevia.indosat.care.controls.BindingAdapter.loadImage(this.ivIcon, dialogDataIconUrlString0, dialogDataIconInt1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeader, dialogDataHeaderTextString0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo, dialogDataInfoTextString0);
            // tvMessage gets the message unchanged, possibly null, unlike the other texts. The
            // visibility set next hides it when the message is null or empty: "" gives GONE and
            // "Done" gives VISIBLE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, dialogDataMessage);
            this.tvMessage.setVisibility(messageInt2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOutline, dialogDataOutlineTextString1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPinPuk, dialogDataPkNumberString1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dialogDataTitleString0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
