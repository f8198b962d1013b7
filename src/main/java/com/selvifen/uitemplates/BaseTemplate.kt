/*
 * Holds the state shared by UI templates: a language code, a screen name, the template data and
 * two listeners, plus hooks that subclasses override to build and bind views. Each logEvent
 * variant builds an EventObject from the stored template data through getEventData, sets its
 * category, subcategory or state, and hands it to the log listener. If the template data or the
 * listener is unset, the call does nothing. positionTheView inserts a child into a LinearLayout so
 * that the children stay ordered by view id.
 */
package com.selvifen.uitemplates

import android.view.View
import android.widget.LinearLayout

import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.dataclass.Metadata
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.datamodels.TemplateData

open class BaseTemplate {
    var mLanguage: String = ""
    private var mData: TemplateData? = null
    var mItemClickListener: OnItemClickListener? = null
    var mLogEventListener: TemplateEvent? = null
    private var mScreenName = ""
    /**
     * The explicitly named JVM accessors keep these properties from clashing with the hand-written
     * setLanguage, getScreenName, setTemplateData and similar functions.
     */
    var language: String get() = mLanguage
        @JvmName("setLanguageValue") set(value) { mLanguage = value }
    var screenName: String @JvmName("getScreenNameValue") get() = mScreenName
        @JvmName("setScreenNameValue") set(value) { mScreenName = value }
    var templateData: TemplateData? @JvmName("getTemplateDataValue") get() = mData
        @JvmName("setTemplateDataValue") set(value) { mData = value }
    var onItemClickListener: OnItemClickListener? get() = mItemClickListener
        /**
         * A non-null value goes through the open setter, so subclass overrides run; null clears
         * the field directly without calling it.
         */
        @JvmName("setOnItemClickListenerValue") set(value) { if (value != null) setOnItemClickListener(value) else mItemClickListener = null }
    var onLogEventListener: TemplateEvent? get() = mLogEventListener
        @JvmName("setOnLogEventListenerValue") set(value) { if (value != null) setOnLogEventListener(value) else mLogEventListener = null }
    val view: View? @JvmName("getViewValue") get() = getView()

    fun setLanguage(aLang: String) {
        mLanguage = aLang
    }

    fun setScreenName(aScreenName: String) {
        mScreenName = aScreenName
    }

    fun getScreenName(): String {
        return mScreenName
    }

    fun setTemplateData(templateData: TemplateData) {
        mData = templateData
    }

    fun getTemplateData(): TemplateData? {
        return mData
    }

    open fun setOnItemClickListener(clickListener: OnItemClickListener) {
        mItemClickListener = clickListener
    }

    open fun setOnLogEventListener(aLogEventListener: TemplateEvent) {
        mLogEventListener = aLogEventListener
    }

    open fun getView(): View? {
        return null
    }

    /**
     * Only the exact code "id" selects the id attributes; any other value, including the empty
     * default, selects en.
     */
    fun getMetaObject(aMetadata: Metadata): MetaAttributes? {
        return (if (mLanguage == "id") aMetadata.id else aMetadata.en)
    }

    /**
     * Overwrites the child's id with aRequest, then inserts it before the first child whose id is
     * larger, or appends it. Example: with children whose ids are 1, 3 and 5, a request of 4 puts
     * the new view at index 2. A request equal to an existing id lands after that child because
     * the comparison is strict.
     */
    fun positionTheView(llContainer: LinearLayout, aRequest: Int, aChildView: View) {
        aChildView.id = aRequest
        if (llContainer.childCount > 0) {
            for (i in 0..<llContainer.childCount) {
                val v = llContainer.getChildAt(i)
                if (v.id > aRequest) {
                    llContainer.addView(aChildView, i)
                    return
                }
            }
        }
        llContainer.addView(aChildView)
    }

    open fun getEventData(
        aTemplateData: TemplateData,
        aEvent: String,
        aOrder: Int,
        aNextState: String,
        aLabel: String
    ): EventObject {
        // aOrder fills both order and position, and moduleId is turned into a string. state is the
        // current screen name, which the WithState variants replace.
        return EventObject(
            state = mScreenName,
            event = aEvent,
            eventProperties = EventProperties(
                id = aTemplateData.moduleId.toString(),
                order = aOrder,
                position = aOrder,
                section = aTemplateData.positionId,
                nextState = aNextState,
                label = aLabel
            )
        )
    }

    open fun logEvent(
        aEvent: String,
        aCategory: String,
        aType: Int,
        aOrder: Int,
        aNextState: String,
        aLabel: String,
        aAny: Any?
    ) {
        mData?.let {
            val eventData = getEventData(it, aEvent, aOrder, aNextState, aLabel).also { event ->
                event.category = aCategory
            }
            mLogEventListener?.logEvent(eventData, aType, aAny)
        }
    }

    open fun logEvent(
        aEvent: String,
        aCategory: String,
        aSubCategory:String,
        aType: Int,
        aOrder: Int,
        aNextState: String,
        aLabel: String,
        aAny: Any?
    ) {
        mData?.let {
            val eventData = getEventData(it, aEvent, aOrder, aNextState, aLabel).also { event ->
                event.category = aCategory
                event.subCategory = aSubCategory
            }
            mLogEventListener?.logEvent(eventData, aType, aAny)
        }
    }

    open fun logEventWithState(
        aState: String,
        aEvent: String,
        aCategory: String,
        aType: Int,
        aOrder: Int,
        aNextState: String,
        aLabel: String,
        aAny: Any?
    ) {
        mData?.let {
            val eventData = getEventData(it, aEvent, aOrder, aNextState, aLabel).also { event ->
                event.state = aState
                event.category = aCategory
            }
            mLogEventListener?.logEvent(eventData, aType, aAny)
        }
    }

    /**
     * Differs from the overload above in parameter order, with aNextState before aType. It takes a
     * nullable order that falls back to 1 when it is null or omitted.
     */
    open fun logEventWithState(
        aState: String,
        aEvent: String,
        aCategory: String,
        aSubCategory: String,
        aNextState: String,
        aType: Int,
        aLabel: String,
        aOrder: Int? = 1,
        aAny: Any? = null
    ) {
        mData?.let {
            val eventData = getEventData(it, aEvent, aOrder ?: 1, aNextState, aLabel).also { event ->
                event.state = aState
                event.category = aCategory
                event.subCategory = aSubCategory
            }
            mLogEventListener?.logEvent(eventData, aType, aAny)
        }
    }

    /**
     * Empty hooks for subclasses; on the base class they have no effect.
     */
    open fun onDestroyView() {}

    open fun onBindingData(aAny: Any?) {}
}
