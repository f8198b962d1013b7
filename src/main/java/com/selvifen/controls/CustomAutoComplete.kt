/*
 * Extends the Material auto-complete field so a host can receive typed text and picked items
 * through one AutoCompleteActions listener. Both constructors register the view as its own text
 * watcher and item-click listener. Edits and picks are forwarded only while a listener is set.
 */
package com.selvifen.controls

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView

import com.google.android.material.textfield.MaterialAutoCompleteTextView

class CustomAutoComplete<T> : MaterialAutoCompleteTextView, TextWatcher, AdapterView.OnItemClickListener {
    var aContext: Context? = null

    var mActionsListener: AutoCompleteActions<T>? = null

    interface AutoCompleteActions<T> {
        /***
         * Entered text above 3 chars will be sent using this.
         * @param aText
         */
        fun enteredText(aText: String)

        /***
         * User selected item from the list will receive using this.
         * @param item
         */
        fun selectedItem(item: T)
    }

    /***
     * interface will communicate to host
     * @param aActionsListener
     */
    fun setAutoCompleteActionsListener(aActionsListener: AutoCompleteActions<T>) {
        this.mActionsListener = aActionsListener
    }

    constructor(ctx: Context) : super(ctx) {
        this.aContext = ctx
        addTextChangedListener(this)
        onItemClickListener = this
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        this.aContext = ctx
        addTextChangedListener(this)
        onItemClickListener = this
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, after: Int) {
    }

    /**
     * This one override serves both TextView's own callback and the TextWatcher method, and it
     * only defers to TextView.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
    }

    override fun afterTextChanged(s: Editable?) {
        // Fires on every change while the text has four or more characters, e.g. once each for the
        // 4th and 5th typed character. The host gets the view's full current text.
        if (s?.length!! > 3) {
            if (mActionsListener != null) {
                mActionsListener!!.enteredText(this.editableText.toString())
            }
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (mActionsListener != null) {
            // Reads the item from the adapter at the tapped position, so the adapter attached to
            // this view must hold items of type T.
            val item = parent?.adapter?.getItem(position)
            mActionsListener!!.selectedItem(item as T)
        }
    }
}
