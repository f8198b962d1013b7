/*
 * Fills the custom loading bottom sheet from a DialogData: an icon's visibility and image, and an
 * HTML title and message. setDialogData (or setVariable with id 1) stores the data, sets a dirty
 * bit and requests a rebind. executeBindings later takes and clears the flags under the lock,
 * reads the data once and pushes values to the views. Only the progress bar has an id mapping; the
 * other three views are found in slots 1 to 3 of the 5-slot mapped array.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class BottomsheetCustomLoadingBindingImpl extends BottomsheetCustomLoadingBinding {

    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // pending rebind flags
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.progress, 4);
    }

    public BottomsheetCustomLoadingBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private BottomsheetCustomLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0, since nothing here is observed for changes.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ProgressBar) bindings[4]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[3]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[2]
        );
        // Each bound view's tag is cleared once it has been mapped into its slot.
        this.ivIcon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvMessage.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 falls inside the 0x3 mask tested in executeBindings, so a full invalidation
            // re-reads everything just like a new dialogData.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is dialogData; any other id stores nothing and returns false.
        if (1 == variableId) {
            setDialogData((com.calnevia.indosat.care.model.DialogData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialogData(@Nullable com.calnevia.indosat.care.model.DialogData dialogData) {
        // Stored before the dirty bit is set, so a binding pass that sees 0x1 reads the new value.
        this.mDialogData = dialogData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property 1 to any observers, then schedules the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every field change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot of the flags and clears the field under the lock; a change arriving
            // after this sets the flags again and causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.calnevia.indosat.care.model.DialogData dialogData = mDialogData;

        boolean dialogDataShowIcon = false;
        int dialogDataIcon = 0;
        java.lang.String dialogDataMessage = null;
        java.lang.String dialogDataIconUrl = null;
        java.lang.String dialogDataTitle = null;
        boolean dialogDataIconUrlIsNull = false;
        boolean dialogDataTitleIsNull = false;
        boolean iconHidden = false;
        int ivIconVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With null data every value keeps its default: the icon is hidden, the image URL and
            // title become empty strings, the icon is 0 and the message is null.
            if (dialogData != null) {
                // read dialogData.message
                dialogDataMessage = dialogData.getMessage();
                // read dialogData.icon
                dialogDataIcon = dialogData.getIcon();
                // read dialogData.iconUrl
                dialogDataIconUrl = dialogData.getIconUrl();
                // read dialogData.showIcon
                dialogDataShowIcon = dialogData.isShowIcon();
                // read dialogData.title
                dialogDataTitle = dialogData.getTitle();
            }

            // The bits 0x4/0x8, 0x10/0x20 and 0x40/0x80 set below record which way each null or
            // showIcon test went. They are set only on the local copy and are never written back
            // to the field.
            dialogDataIconUrlIsNull = dialogDataIconUrl == null;
            // read !dialogData.showIcon
            iconHidden = !dialogDataShowIcon;
            dialogDataTitleIsNull = dialogDataTitle == null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (dialogDataIconUrlIsNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (iconHidden) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (dialogDataTitleIsNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // read !dialogData.showIcon ? View.GONE : View.VISIBLE
            ivIconVisibility = ((iconHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Null iconUrl and title are replaced with empty strings; the message is passed on exactly
        // as read, and may be null.
        if ((dirtyFlags & 0x3L) != 0) {
                // read dialogData.iconUrl == null ? "" : dialogData.iconUrl
                dialogDataIconUrl = ((dialogDataIconUrlIsNull) ? ("") : (dialogDataIconUrl));
                // read dialogData.title == null ? "" : dialogData.title
                dialogDataTitle = ((dialogDataTitleIsNull) ? ("") : (dialogDataTitle));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Visibility is set before the image is loaded, and loadImage receives both the URL
            // and the icon resource value.
            this.ivIcon.setVisibility(ivIconVisibility);
            com.calnevia.indosat.care.controls.BindingAdapter.loadImage(this.ivIcon, dialogDataIconUrl, dialogDataIcon);
            com.calnevia.indosat.care.controls.BindingAdapter.bindHtmlText(this.tvMessage, dialogDataMessage);
            com.calnevia.indosat.care.controls.BindingAdapter.bindHtmlText(this.tvTitle, dialogDataTitle);
        }
    }
}
