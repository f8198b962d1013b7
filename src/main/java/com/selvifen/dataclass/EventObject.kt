/*
 * Holds one analytics event for Gson and folds the many names callers use for the same value into
 * five core fields. The primary constructor resolves each core once: the text fields through
 * firstOf, properties through an elvis chain and params through toParams. The two secondary
 * constructors only place their arguments into the primary one. After construction the alias
 * properties have no storage of their own, so every read and write through any name lands on
 * state, category, subCategory, eventName or properties, and the last write wins. Gson sees only
 * fields with backing storage: the five cores, params and the var constructor parameters.
 */
package com.selvifen.dataclass

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One analytics event. Gson writes subCategory and eventName as "subcategory" and "eventname",
 * as the anti-spam library's EventObject does.
 *
 * Callers name the core fields in several ways (aState, screenName, event_name, eventProperties...):
 * each such name is a constructor parameter and a property that reads and writes the core field, so
 * it is not written twice by Gson. A name given with the core name wins over the other names; an empty
 * name gives way to a non-empty one. params takes a map (copied) or an EventProperties (then used as
 * the properties when none are given); aAction takes an event name or an EventProperties alike.
 * The other named fields the callers pass are kept as they are.
 */
@Keep
open class EventObject(
    state: String? = null,
    category: String? = null,
    subCategory: String? = null,
    eventName: String? = null,
    properties: EventProperties? = null,
    var userInfo: UserInfo? = null,
    params: Any? = null,
    var appTimeStamp: String? = "",
    aState: String? = null,
    screenName: String? = null,
    aScreenName: String? = null,
    lScreenName: String? = null,
    screen: String? = null,
    screen_name: String? = null,
    screenID: String? = null,
    page_Name: String? = null,
    aPageName: String? = null,
    aPageState: String? = null,
    curState: String? = null,
    currentState: String? = null,
    aCurrentState: String? = null,
    page_state: String? = null,
    event_state: String? = null,
    current_screen: String? = null,
    mScreenTo: String? = null,
    pageName: String? = null,
    applicablePage: String? = null,
    name: String? = null,
    type: String? = null,
    aCategory: String? = null,
    mCategory: String? = null,
    mEventCategory: String? = null,
    lEventCategory: String? = null,
    eventCategory: String? = null,
    eventcategory: String? = null,
    event_category: String? = null,
    category_event: String? = null,
    eventCat: String? = null,
    aMainCategory: String? = null,
    aGroup: String? = null,
    websiteArea: String? = null,
    aCamp: String? = null,
    aCategoryName: String? = null,
    screenCategory: String? = null,
    aSubCategory: String? = null,
    subcategory: String? = null,
    aSubcategory: String? = null,
    eventSubCategory: String? = null,
    event_subcategory: String? = null,
    sub_category_event: String? = null,
    aSubGroup: String? = null,
    subAction: String? = null,
    aUseCase: String? = null,
    aEventName: String? = null,
    event: String? = null,
    event_name: String? = null,
    eventname: String? = null,
    eventNames: String? = null,
    mEventName: String? = null,
    lEventName: String? = null,
    aEvent: String? = null,
    aName: String? = null,
    aActionName: String? = null,
    eventAction: String? = null,
    eventActionValue: String? = null,
    widgetClicks: String? = null,
    schemaKey: String? = null,
    eventType: String? = null,
    action: String? = null,
    eventProperties: EventProperties? = null,
    aEventProperties: EventProperties? = null,
    event_properties: EventProperties? = null,
    aProperties: EventProperties? = null,
    mEventProperties: EventProperties? = null,
    lEventParams: EventProperties? = null,
    custom_properties: EventProperties? = null,
    aEventproperty: EventProperties? = null,
    aEventProperty: EventProperties? = null,
    eventData: EventProperties? = null,
    eventProps: EventProperties? = null,
    eventProperty: EventProperties? = null,
    eventLabel: EventProperties? = null,
    data: EventProperties? = null,
    aEventInfo: EventProperties? = null,
    aEventProps: EventProperties? = null,
    property: EventProperties? = null,
    aAction: Any? = null,
    jsonobject: Map<String, Any>? = null,
    var label: String? = null,
    var aLabel: String? = null,
    var eventlabel: String? = null,
    var aTags: String? = null,
    var prevState: String? = null,
    var nextState: String? = null,
    var prevTitle: String? = null,
    var screenTitle: String? = null,
    var screenClass: String? = null,
    var aModuleName: String? = null,
    var aModule: String? = null,
    var aComponentWise: String? = null,
    var groupedType: String? = null,
    var eventStrings: String? = null,
    var funnelName: String? = null,
    var journeyName: String? = null,
    var customeEventName: String? = null,
    var subPageName: String? = null,
    var item_name: String? = null,
    var feature_name: String? = null,
    var other: String? = null,
    var process: String? = null,
    var processIdentifier: String? = null
) {

    /**
     * The KiosPacks form: state, category and subcategory named in their places, then the event name.
     */
    constructor(
        state: String?,
        category: String?,
        subcategory: String?,
        eventName: String?,
        eventProperties: EventProperties?
    ) : this(state, category, subcategory, eventName, eventProperties, null)

    /**
     * The form with the label named in the third place, then the event name and the properties.
     */
    constructor(
        state: String?,
        category: String?,
        label: Any?,
        eventName: String?,
        properties: EventProperties?
    ) : this(state, category, null, eventName, properties, null, label = label?.toString())

    // Inside these initialisers every name is the constructor parameter, not the alias property of
    // the same name. firstOf lets an empty state give way to a later name: state = "", aState =
    // null, screenName = "Home" gives "Home". With state = "" and all others null it gives "",
    // because firstOf returns the empty string, and all null also ends as "". State is therefore
    // non-null after construction, but the alias setters below can still write null into it.
    var state: String? = firstOf(state, aState, screenName, aScreenName, lScreenName, screen, screen_name, screenID, page_Name, aPageName, aPageState, curState, currentState, aCurrentState, page_state, event_state, current_screen, mScreenTo, pageName, applicablePage, name, type) ?: ""
    // Resolved like state, but the type is a non-null String, so the alias setters below turn a
    // null into "" to keep it that way. Example: category = null, aCategory = "", eventCategory =
    // "Home" gives "Home"; if only empty strings are given, the result is "".
    var category: String = firstOf(category, aCategory, mCategory, mEventCategory, lEventCategory, eventCategory, eventcategory, event_category, category_event, eventCat, aMainCategory, aGroup, websiteArea, aCamp, aCategoryName, screenCategory) ?: ""
    // subCategory stays String?, so unlike category its alias setters store null as given,
    // although construction never leaves it null. The label form of the secondary constructor
    // passes no subcategory name at all, so that form always yields "".
    @SerializedName("subcategory")
    var subCategory: String? = firstOf(subCategory, aSubCategory, subcategory, aSubcategory, eventSubCategory, event_subcategory, sub_category_event, aSubGroup, subAction, aUseCase) ?: ""
    // aAction is offered last and only when it is a String; an EventProperties passed as aAction
    // is skipped here and picked up by properties instead. Example: eventName = "", aAction =
    // "tap" gives "tap" unless an earlier name is non-empty. A non-String aAction with no other
    // names gives "".
    @SerializedName("eventname")
    var eventName: String = firstOf(eventName, aEventName, event, event_name, eventname, eventNames, mEventName, lEventName, aEvent, aName, aActionName, eventAction, eventActionValue, widgetClicks, schemaKey, eventType, action, aAction as? String) ?: ""
    // A plain elvis chain: the first non-null EventProperties wins, in the order written, with no
    // emptiness test. The last two fall-backs are aAction and then params, each used only when it
    // is an EventProperties.
    var properties: EventProperties? = properties ?: eventProperties ?: aEventProperties ?: event_properties ?: aProperties ?: mEventProperties ?: lEventParams ?: custom_properties ?: aEventproperty ?: aEventProperty ?: eventData ?: eventProps ?: eventProperty ?: eventLabel ?: data ?: aEventInfo ?: aEventProps ?: property ?: aAction as? EventProperties ?: params as? EventProperties
    // toParams returns null for anything that is not a Map, so an EventProperties in params falls
    // through to jsonobject. An empty map is still a non-null result: params = emptyMap() with
    // jsonobject = mapOf("k" to 1) keeps the empty copy and drops jsonobject. The result is a new
    // HashMap, so later changes to the caller's map do not reach it.
    var params: HashMap<String, in Any>? = toParams(params) ?: toParams(jsonobject)

    // Each alias from here to type reads and writes state itself, with no backing field. Setting
    // screenName = "Cart" makes aState, pageName and all the others return "Cart", and a null is
    // stored as null.
    var aState: String?
        get() = state
        set(value) {
            state = value
        }
    var screenName: String?
        get() = state
        set(value) {
            state = value
        }
    var aScreenName: String?
        get() = state
        set(value) {
            state = value
        }
    var lScreenName: String?
        get() = state
        set(value) {
            state = value
        }
    var screen: String?
        get() = state
        set(value) {
            state = value
        }
    var screen_name: String?
        get() = state
        set(value) {
            state = value
        }
    var screenID: String?
        get() = state
        set(value) {
            state = value
        }
    var page_Name: String?
        get() = state
        set(value) {
            state = value
        }
    var aPageName: String?
        get() = state
        set(value) {
            state = value
        }
    var aPageState: String?
        get() = state
        set(value) {
            state = value
        }
    var curState: String?
        get() = state
        set(value) {
            state = value
        }
    var currentState: String?
        get() = state
        set(value) {
            state = value
        }
    var aCurrentState: String?
        get() = state
        set(value) {
            state = value
        }
    var page_state: String?
        get() = state
        set(value) {
            state = value
        }
    var event_state: String?
        get() = state
        set(value) {
            state = value
        }
    var current_screen: String?
        get() = state
        set(value) {
            state = value
        }
    var mScreenTo: String?
        get() = state
        set(value) {
            state = value
        }
    var pageName: String?
        get() = state
        set(value) {
            state = value
        }
    var applicablePage: String?
        get() = state
        set(value) {
            state = value
        }
    // name and type are state aliases too, so a value written through either of them replaces
    // whatever a screen or page alias wrote before.
    var name: String?
        get() = state
        set(value) {
            state = value
        }
    var type: String?
        get() = state
        set(value) {
            state = value
        }
    // Category aliases: because category is non-null, a null written through any of them becomes
    // "", and reading never returns null.
    var aCategory: String?
        get() = category
        set(value) {
            category = value ?: ""
        }
    var mCategory: String?
        get() = category
        set(value) {
            category = value ?: ""
        }
    var mEventCategory: String?
        get() = category
        set(value) {
            category = value ?: ""
        }
    var lEventCategory: String?
        get() = category
        set(value) {
            category = value ?: ""
        }
    var eventCategory: String?
        get() = category
        set(value) {
            category = value ?: ""
        }
    var eventcategory: String?
        get() = category
        set(value) {
            category = value ?: ""
        }
    var event_category: String?
        get() = category
        set(value) {
            category = value ?: ""
        }
    var category_event: String?
        get() = category
        set(value) {
            category = value ?: ""
        }
    var eventCat: String?
        get() = category
        set(value) {
            category = value ?: ""
        }
    var aMainCategory: String?
        get() = category
        set(value) {
            category = value ?: ""
        }
    var aGroup: String?
        get() = category
        set(value) {
            category = value ?: ""
        }
    var websiteArea: String?
        get() = category
        set(value) {
            category = value ?: ""
        }
    var aCamp: String?
        get() = category
        set(value) {
            category = value ?: ""
        }
    var aCategoryName: String?
        get() = category
        set(value) {
            category = value ?: ""
        }
    var screenCategory: String?
        get() = category
        set(value) {
            category = value ?: ""
        }
    // Subcategory aliases pass the value straight through, so a null written here is stored and
    // read back as null through every subcategory name.
    var aSubCategory: String?
        get() = subCategory
        set(value) {
            subCategory = value
        }
    var subcategory: String?
        get() = subCategory
        set(value) {
            subCategory = value
        }
    var aSubcategory: String?
        get() = subCategory
        set(value) {
            subCategory = value
        }
    var eventSubCategory: String?
        get() = subCategory
        set(value) {
            subCategory = value
        }
    var event_subcategory: String?
        get() = subCategory
        set(value) {
            subCategory = value
        }
    var sub_category_event: String?
        get() = subCategory
        set(value) {
            subCategory = value
        }
    var aSubGroup: String?
        get() = subCategory
        set(value) {
            subCategory = value
        }
    var subAction: String?
        get() = subCategory
        set(value) {
            subCategory = value
        }
    var aUseCase: String?
        get() = subCategory
        set(value) {
            subCategory = value
        }
    // Event name aliases map null to "", keeping eventName non-null. Example: after event_name =
    // null, eventname reads "".
    var aEventName: String?
        get() = eventName
        set(value) {
            eventName = value ?: ""
        }
    var event: String?
        get() = eventName
        set(value) {
            eventName = value ?: ""
        }
    var event_name: String?
        get() = eventName
        set(value) {
            eventName = value ?: ""
        }
    var eventname: String?
        get() = eventName
        set(value) {
            eventName = value ?: ""
        }
    var eventNames: String?
        get() = eventName
        set(value) {
            eventName = value ?: ""
        }
    var mEventName: String?
        get() = eventName
        set(value) {
            eventName = value ?: ""
        }
    var lEventName: String?
        get() = eventName
        set(value) {
            eventName = value ?: ""
        }
    var aEvent: String?
        get() = eventName
        set(value) {
            eventName = value ?: ""
        }
    var aName: String?
        get() = eventName
        set(value) {
            eventName = value ?: ""
        }
    var aActionName: String?
        get() = eventName
        set(value) {
            eventName = value ?: ""
        }
    var eventAction: String?
        get() = eventName
        set(value) {
            eventName = value ?: ""
        }
    var eventActionValue: String?
        get() = eventName
        set(value) {
            eventName = value ?: ""
        }
    var widgetClicks: String?
        get() = eventName
        set(value) {
            eventName = value ?: ""
        }
    var schemaKey: String?
        get() = eventName
        set(value) {
            eventName = value ?: ""
        }
    var eventType: String?
        get() = eventName
        set(value) {
            eventName = value ?: ""
        }
    // action is a String alias of eventName. It is separate from the constructor parameter
    // aAction, which is Any? and is read only during construction.
    var action: String?
        get() = eventName
        set(value) {
            eventName = value ?: ""
        }
    // Properties aliases store and return the same EventProperties instance as properties, null
    // included; no copy is made.
    var eventProperties: EventProperties?
        get() = properties
        set(value) {
            properties = value
        }
    var aEventProperties: EventProperties?
        get() = properties
        set(value) {
            properties = value
        }
    var event_properties: EventProperties?
        get() = properties
        set(value) {
            properties = value
        }
    var aProperties: EventProperties?
        get() = properties
        set(value) {
            properties = value
        }
    var mEventProperties: EventProperties?
        get() = properties
        set(value) {
            properties = value
        }
    var lEventParams: EventProperties?
        get() = properties
        set(value) {
            properties = value
        }
    var custom_properties: EventProperties?
        get() = properties
        set(value) {
            properties = value
        }
    var aEventproperty: EventProperties?
        get() = properties
        set(value) {
            properties = value
        }
    var aEventProperty: EventProperties?
        get() = properties
        set(value) {
            properties = value
        }
    var eventData: EventProperties?
        get() = properties
        set(value) {
            properties = value
        }
    var eventProps: EventProperties?
        get() = properties
        set(value) {
            properties = value
        }
    var eventProperty: EventProperties?
        get() = properties
        set(value) {
            properties = value
        }
    // eventLabel is an EventProperties alias here, not a text label; the text label lives in the
    // separate label and aLabel fields.
    var eventLabel: EventProperties?
        get() = properties
        set(value) {
            properties = value
        }
    var data: EventProperties?
        get() = properties
        set(value) {
            properties = value
        }
    var aEventInfo: EventProperties?
        get() = properties
        set(value) {
            properties = value
        }
    var aEventProps: EventProperties?
        get() = properties
        set(value) {
            properties = value
        }
    // A new name needs both a constructor parameter placed in the matching chain above and a
    // getter-and-setter alias like this one. A property given an initialiser instead would get its
    // own backing field and be serialised as a separate field.
    var property: EventProperties?
        get() = properties
        set(value) {
            properties = value
        }
}

/**
 * The first value that is neither null nor empty, else the first that is not null.
 */
private fun firstOf(vararg aValues: String?): String? {
    // Two passes over the arguments in order: the first finds the earliest value with text, and if
    // there is none the second finds the earliest non-null value, which can only be "". Examples:
    // ("", "a") gives "a", ("", null) gives "" and (null, null) gives null, which the callers then
    // turn into "". This copy is private to this file.
    return aValues.firstOrNull { !it.isNullOrEmpty() } ?: aValues.firstOrNull { it != null }
}

/**
 * A copy of a map's non-null entries under their keys as text; null for anything else.
 */
private fun toParams(aValue: Any?): HashMap<String, Any>? {
    // Anything that is not a Map, including null and an EventProperties, yields null, so the
    // caller's elvis moves on to the next source.
    if (aValue !is Map<*, *>) return null
    val map = HashMap<String, Any>()
    // Keys become text through toString, so keys 1 and "1" both land on "1" and whichever is
    // iterated later overwrites the other. Null keys and null values are dropped: {"a" to 1, "b"
    // to null} gives {"a"=1}.
    aValue.forEach { (key, value) ->
        if (key != null && value != null) map[key.toString()] = value
    }
    // An empty input map gives an empty map, not null.
    return map
}
