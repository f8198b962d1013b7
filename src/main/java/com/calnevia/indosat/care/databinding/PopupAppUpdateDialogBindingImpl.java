/*
 * Binds an InAppUpdateDialogData to the views of popup_app_update_dialog. setDialogData stores the
 * object and sets dirty bit 0x1, and invalidateAll sets bit 0x2. Either bit makes the next
 * executeBindings pass read each getter once, replace null strings with empty ones, and push the
 * texts, the icon and the visibility of the LinearLayouts at slots 4 and 6. The flag word is
 * copied and cleared under the object's lock, so a change that lands during a pass sets a fresh
 * bit and the following pass picks it up.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calnevia.indosat.care.controls.BindingAdapter;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.model.InAppUpdateDialogData;

public class PopupAppUpdateDialogBindingImpl extends PopupAppUpdateDialogBinding {

  @NonNull
  public final LinearLayout mboundView0;
  @NonNull
  public final LinearLayout mboundView4;
  @NonNull
  public final LinearLayout mboundView6;

  public PopupAppUpdateDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // No id map is passed, so mapBindings fills the ten slots from the views' binding tags, and
    // slot 0 is the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
  }
  private PopupAppUpdateDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent's parameter order, so the slot numbers jump: btSolid is 8,
    // tvOutline is 9 and tvTitle is 2.
    super(bindingComponent, root, 0
        , (CustomTextView) bindings[8]
        , (ImageView) bindings[1]
        , (CustomTextView) bindings[5]
        , (CustomTextView) bindings[3]
        , (CustomTextView) bindings[9]
        , (CustomTextView) bindings[2]
        , (CustomTextView) bindings[7]
        );
    // Clears the tags that mapBindings used to find these views, so they do not stay on the views.
    this.btSolid.setTag(null);
    this.ivIcon.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView6 = (LinearLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.tvCurrentVersion.setTag(null);
    this.tvMessage.setTag(null);
    this.tvOutline.setTag(null);
    this.tvTitle.setTag(null);
    this.tvUpdateVersion.setTag(null);
    setRootTag(root);
    // This call runs last, so the first rebind sees every field already assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 means rebind everything, and the 0x3 test in executeBindings covers it together
      // with the variable bit.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 1 is the dialogData variable, and any other id returns false so the caller knows the
    // value was not taken. A value of another type fails the cast with ClassCastException.
    if (1 == variableId) {
      setDialogData((InAppUpdateDialogData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDialogData(@Nullable InAppUpdateDialogData DialogData) {
    this.mDialogData = DialogData;
    // Only the variable bit is ORed in, so a pending 0x2 bit from invalidateAll survives.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    // requestRebind schedules executeBindings instead of running it, so several setDialogData
    // calls in a row end in one pass that uses the last value.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing under the lock means a setDialogData on another thread either
      // lands in this copy or leaves a new bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    InAppUpdateDialogData dialogData = mDialogData;
    String dialogDataSolidText = null;
    String dialogDataUpdateVersion = null;
    int dialogDataIcon = 0;
    String dialogDataOutlineText = null;
    String dialogDataMessage = null;
    String dialogDataCurrentVersion = null;
    String dialogDataIconUrl = null;
    boolean dialogDataAlreadyUpdated = false;
    String dialogDataTitle = null;
    int alreadyUpdatedViewGONEViewVISIBLE = 0;
    boolean dialogDataSolidTextNull = false;
    boolean dialogDataUpdateVersionNull = false;
    boolean dialogDataOutlineTextNull = false;
    boolean dialogDataIconUrlNull = false;
    boolean dialogDataCurrentVersionNull = false;
    boolean dialogDataTitleNull = false;

    if ((dirtyFlags & 0x3L) != 0) {



                // With null data every local keeps its default: the strings are null, the icon is
                // 0 and alreadyUpdated is false.
                if (dialogData != null) {
                    dialogDataSolidText = dialogData.getSolidText();
                    dialogDataUpdateVersion = dialogData.getUpdateVersion();
                    dialogDataIcon = dialogData.getIcon();
                    dialogDataOutlineText = dialogData.getOutlineText();
                    dialogDataMessage = dialogData.getMessage();
                    dialogDataCurrentVersion = dialogData.getCurrentVersion();
                    dialogDataIconUrl = dialogData.getIconUrl();
                    dialogDataAlreadyUpdated = dialogData.isAlreadyUpdated();
                    dialogDataTitle = dialogData.getTitle();
                }
        if((dirtyFlags & 0x3L) != 0) {
            // The bits set here and in the null checks below change only the local copy and never
            // reach mDirtyFlags.
            if(dialogDataAlreadyUpdated) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }


                dialogDataSolidTextNull = (dialogDataSolidText) == (null);
                dialogDataUpdateVersionNull = (dialogDataUpdateVersion) == (null);
                dialogDataOutlineTextNull = (dialogDataOutlineText) == (null);
                dialogDataIconUrlNull = (dialogDataIconUrl) == (null);
                dialogDataCurrentVersionNull = (dialogDataCurrentVersion) == (null);
                dialogDataTitleNull = (dialogDataTitle) == (null);
                // both version rows are hidden once the app is already updated
                alreadyUpdatedViewGONEViewVISIBLE = dialogDataAlreadyUpdated ? View.GONE : View.VISIBLE;
        if((dirtyFlags & 0x3L) != 0) {
            if(dialogDataSolidTextNull) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(dialogDataUpdateVersionNull) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(dialogDataOutlineTextNull) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(dialogDataIconUrlNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(dialogDataCurrentVersionNull) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(dialogDataTitleNull) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        // Null strings become empty ones. For example, null data gives an empty title, empty
        // version texts and empty button texts, while the message is not coalesced and stays null.
        dialogDataSolidText = dialogDataSolidTextNull ? "" : dialogDataSolidText;
        dialogDataUpdateVersion = dialogDataUpdateVersionNull ? "" : dialogDataUpdateVersion;
        dialogDataOutlineText = dialogDataOutlineTextNull ? "" : dialogDataOutlineText;
        dialogDataIconUrl = dialogDataIconUrlNull ? "" : dialogDataIconUrl;
        dialogDataCurrentVersion = dialogDataCurrentVersionNull ? "" : dialogDataCurrentVersion;
        dialogDataTitle = dialogDataTitleNull ? "" : dialogDataTitle;
    }
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.btSolid, dialogDataSolidText);
        // loadImage receives the URL, which is empty when none was given, together with the value
        // from getIcon, which is 0 for null data.
        BindingAdapter.loadImage(this.ivIcon, dialogDataIconUrl, dialogDataIcon);
        // Both containers share one value. For example, isAlreadyUpdated true gives View.GONE to
        // both, while false or null data gives View.VISIBLE.
        this.mboundView4.setVisibility(alreadyUpdatedViewGONEViewVISIBLE);
        this.mboundView6.setVisibility(alreadyUpdatedViewGONEViewVISIBLE);
        TextViewBindingAdapter.setText(this.tvCurrentVersion, dialogDataCurrentVersion);
        TextViewBindingAdapter.setText(this.tvMessage, dialogDataMessage);
        TextViewBindingAdapter.setText(this.tvOutline, dialogDataOutlineText);
        TextViewBindingAdapter.setText(this.tvTitle, dialogDataTitle);
        TextViewBindingAdapter.setText(this.tvUpdateVersion, dialogDataUpdateVersion);
    }
  }
  /**
   * Every bit starts set, so hasPendingBindings is true until the constructor's invalidateAll
   * narrows the word to 0x2.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
