/*
 * Holds the properties of one analytics event and folds the many names callers use into nine core
 * fields, resolved once at construction. Text cores go through firstOf and Int cores through elvis
 * chains. When nothing is given, moduleId defaults to "1", order, tabOrder and position to 1, and
 * the other text cores to "". Afterwards the alias properties have no storage and read and write
 * those cores. toHashMap builds a flat map of the cores under their JSON names plus extraFields,
 * toBundle copies the Int and String entries of that map into an Android Bundle, and UserInfo gets
 * the same two conversions for its six figures.
 */
package com.selvifen.dataclass

import android.os.Bundle
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Properties of an analytics event. Gson writes moduleId, tabOrder and nextState as "moduleid",
 * "taborder" and "nextstate", as the anti-spam library's EventProperties does.
 *
 * Callers name the core fields in several ways (aOrder, tab_order, aNextState, aLabel...): each such
 * name is a constructor parameter and a property that reads and writes the core field, so it is not
 * written twice by Gson. A name given with the core name wins over the other names. The other named
 * fields the callers pass are kept as they are, and are logged with the core fields.
 */
@Keep
open class EventProperties(
    moduleId: String? = null,
    order: Int? = null,
    tabOrder: Int? = null,
    position: Int? = null,
    nextState: String? = null,
    user: String? = null,
    msisdn: String? = null,
    label: String? = null,
    campaign: String? = null,
    aModuleId: String? = null,
    aModuleID: String? = null,
    moduleID: String? = null,
    module_id: String? = null,
    aModuleIdStr: String? = null,
    aOrder: Int? = null,
    orderNumber: Int? = null,
    order_id: Int? = null,
    sequence: Int? = null,
    slot_order: Int? = null,
    slotNumber: Int? = null,
    displayOrder: Int? = null,
    aTabOrder: Int? = null,
    tab_order: Int? = null,
    tab: Int? = null,
    tabPosition: Int? = null,
    aTabPosition: Int? = null,
    aPosition: Int? = null,
    itemPosition: Int? = null,
    aNextState: String? = null,
    next_state: String? = null,
    nextstate: String? = null,
    nvp_next_state: String? = null,
    aNext: String? = null,
    nextPage: String? = null,
    mNextScreen: String? = null,
    aState: String? = null,
    aLabel: String? = null,
    aLabelText: String? = null,
    aEventLabel: String? = null,
    eventLabel: String? = null,
    mLabel: String? = null,
    @get:JvmName("getCategoryUpper") @set:JvmName("setCategoryUpper")
    var Category: String? = null,
    var Description: String? = null,
    @get:JvmName("getItemNameUpper") @set:JvmName("setItemNameUpper")
    var ItemName: String? = null,
    var MSISDNType: String? = null,
    var aContentId: String? = null,
    var ativityType: String? = null,
    var category: String? = null,
    var categoryName: String? = null,
    var clickLabels: String? = null,
    var clickLinkName: String? = null,
    var contentName: String? = null,
    var currentState: String? = null,
    var daLabel: String? = null,
    var defaultPage: String? = null,
    var dreamDigitId: String? = null,
    var el: String? = null,
    var elementName: String? = null,
    var featureCompleted: String? = null,
    var groupId: String? = null,
    var id: String? = null,
    var inputHint: String? = null,
    var itemName: String? = null,
    var item_name: String? = null,
    var lScreenType: String? = null,
    var linkText: String? = null,
    var location: String? = null,
    var moduleUniqueId: String? = null,
    var name: String? = null,
    var nextPageName: String? = null,
    var pageName: String? = null,
    var pageTitle: String? = null,
    var page_name: String? = null,
    var parent_component: String? = null,
    var responsiveLabel: String? = null,
    var screenName: String? = null,
    var searchValue: String? = null,
    var selectedItemsNames: String? = null,
    var selectedTab: String? = null,
    var serviceName: String? = null,
    var siteEvent89: String? = null,
    var stateChanged: String? = null,
    var subState: String? = null,
    var subject: String? = null,
    var system: String? = null,
    var text: String? = null,
    var userCategory: String? = null,
    var value: String? = null,
    var CreativeBannerId: Int? = null,
    var CreativePosition: Int? = null,
    var CreativeSlot: Int? = null,
    var aCardOrder: Int? = null,
    var aOrderSelected: Int? = null,
    var aTab: Int? = null,
    var aTabView: Int? = null,
    var clickChannel: Int? = null,
    var event_type: Int? = null,
    var initSelState: Int? = null,
    var initStateCount: Int? = null,
    var labelIndex: Int? = null,
    var module_position: Int? = null,
    var pageSection: Int? = null,
    var section: Int? = null,
    var selectedLanguageValue: Int? = null,
    var action: Any? = null
) {
    // Resolved through this file's firstOf, so an empty moduleId gives way to a later non-empty
    // alias: moduleId = "", module_id = "M7" gives "M7". The "1" default applies only when every
    // name is null; moduleId = "" on its own stays "", because firstOf returns the empty string.
    // Alias setters can later store null, and toHashMap then leaves out "moduleid".
    @SerializedName("moduleid")
    var moduleId: String? = firstOf(moduleId, aModuleId, aModuleID, moduleID, module_id, aModuleIdStr) ?: "1"
    // Int values chain by elvis, so 0 counts as given and wins: order = null, sequence = 0 gives
    // 0, and all null gives 1. The core is a non-null Int, so its aliases are Int too and cannot
    // be set to null.
    var order: Int = order ?: aOrder ?: orderNumber ?: order_id ?: sequence ?: slot_order ?: slotNumber ?: displayOrder ?: 1
    // Same rule as order, with its own names; displayOrder belongs to order, not to tabOrder.
    // Example: tab = 3, tabPosition = 5 gives 3, because tab comes first.
    @SerializedName("taborder")
    var tabOrder: Int = tabOrder ?: aTabOrder ?: tab_order ?: tab ?: tabPosition ?: aTabPosition ?: 1
    // Only three names feed position: position = null, itemPosition = 4 gives 4.
    var position: Int = position ?: aPosition ?: itemPosition ?: 1
    // Here aState is a next-state alias, whereas in EventObject aState names the event's own
    // state. An EventProperties built with aState = "Home" therefore has nextState "Home". All
    // null gives "".
    @SerializedName("nextstate")
    var nextState: String? = firstOf(nextState, aNextState, next_state, nextstate, nvp_next_state, aNext, nextPage, mNextScreen, aState) ?: ""
    // user, msisdn and campaign have no aliases. A null becomes "" at construction, but they stay
    // String?, so a later null assignment makes toHashMap omit the key.
    var user: String? = user ?: ""
    var msisdn: String? = msisdn ?: ""
    // label follows firstOf like moduleId: label = "", mLabel = "Tap" gives "Tap".
    var label: String? = firstOf(label, aLabel, aLabelText, aEventLabel, eventLabel, mLabel) ?: ""
    var campaign: String? = campaign ?: ""

    // Module id aliases pass null through, unlike construction, which falls back to "1".
    var aModuleId: String?
        get() = moduleId
        set(value) {
            moduleId = value
        }
    var aModuleID: String?
        get() = moduleId
        set(value) {
            moduleId = value
        }
    var moduleID: String?
        get() = moduleId
        set(value) {
            moduleId = value
        }
    var module_id: String?
        get() = moduleId
        set(value) {
            moduleId = value
        }
    var aModuleIdStr: String?
        get() = moduleId
        set(value) {
            moduleId = value
        }
    // Order aliases all read and write order: writing sequence = 2 makes aOrder, slotNumber and
    // the rest read 2.
    var aOrder: Int
        get() = order
        set(value) {
            order = value
        }
    var orderNumber: Int
        get() = order
        set(value) {
            order = value
        }
    var order_id: Int
        get() = order
        set(value) {
            order = value
        }
    var sequence: Int
        get() = order
        set(value) {
            order = value
        }
    var slot_order: Int
        get() = order
        set(value) {
            order = value
        }
    var slotNumber: Int
        get() = order
        set(value) {
            order = value
        }
    var displayOrder: Int
        get() = order
        set(value) {
            order = value
        }
    var aTabOrder: Int
        get() = tabOrder
        set(value) {
            tabOrder = value
        }
    var tab_order: Int
        get() = tabOrder
        set(value) {
            tabOrder = value
        }
    var tab: Int
        get() = tabOrder
        set(value) {
            tabOrder = value
        }
    var tabPosition: Int
        get() = tabOrder
        set(value) {
            tabOrder = value
        }
    var aTabPosition: Int
        get() = tabOrder
        set(value) {
            tabOrder = value
        }
    var aPosition: Int
        get() = position
        set(value) {
            position = value
        }
    var itemPosition: Int
        get() = position
        set(value) {
            position = value
        }
    var aNextState: String?
        get() = nextState
        set(value) {
            nextState = value
        }
    var next_state: String?
        get() = nextState
        set(value) {
            nextState = value
        }
    var nextstate: String?
        get() = nextState
        set(value) {
            nextState = value
        }
    var nvp_next_state: String?
        get() = nextState
        set(value) {
            nextState = value
        }
    var aNext: String?
        get() = nextState
        set(value) {
            nextState = value
        }
    var nextPage: String?
        get() = nextState
        set(value) {
            nextState = value
        }
    var mNextScreen: String?
        get() = nextState
        set(value) {
            nextState = value
        }
    // This aState writes nextState, so setting it changes what toHashMap reports under
    // "nextstate".
    var aState: String?
        get() = nextState
        set(value) {
            nextState = value
        }
    var aLabel: String?
        get() = label
        set(value) {
            label = value
        }
    var aLabelText: String?
        get() = label
        set(value) {
            label = value
        }
    var aEventLabel: String?
        get() = label
        set(value) {
            label = value
        }
    var eventLabel: String?
        get() = label
        set(value) {
            label = value
        }
    var mLabel: String?
        get() = label
        set(value) {
            label = value
        }

    /**
     * The named fields other than the core ones that are set, under their own names.
     */
    internal fun extraFields(): LinkedHashMap<String, Any> {
        // A LinkedHashMap keeps the keys in the order written below. toHashMap copies them into a
        // plain HashMap, where that order is not kept.
        val map = LinkedHashMap<String, Any>()
        // Category and category, and likewise ItemName and itemName, are separate fields under
        // separate keys. The JvmName annotations only keep their JVM getters and setters from
        // clashing.
        Category?.let { map["Category"] = it }
        Description?.let { map["Description"] = it }
        ItemName?.let { map["ItemName"] = it }
        MSISDNType?.let { map["MSISDNType"] = it }
        aContentId?.let { map["aContentId"] = it }
        ativityType?.let { map["ativityType"] = it }
        category?.let { map["category"] = it }
        categoryName?.let { map["categoryName"] = it }
        clickLabels?.let { map["clickLabels"] = it }
        clickLinkName?.let { map["clickLinkName"] = it }
        contentName?.let { map["contentName"] = it }
        currentState?.let { map["currentState"] = it }
        daLabel?.let { map["daLabel"] = it }
        defaultPage?.let { map["defaultPage"] = it }
        dreamDigitId?.let { map["dreamDigitId"] = it }
        el?.let { map["el"] = it }
        elementName?.let { map["elementName"] = it }
        featureCompleted?.let { map["featureCompleted"] = it }
        groupId?.let { map["groupId"] = it }
        id?.let { map["id"] = it }
        inputHint?.let { map["inputHint"] = it }
        itemName?.let { map["itemName"] = it }
        item_name?.let { map["item_name"] = it }
        lScreenType?.let { map["lScreenType"] = it }
        linkText?.let { map["linkText"] = it }
        location?.let { map["location"] = it }
        moduleUniqueId?.let { map["moduleUniqueId"] = it }
        name?.let { map["name"] = it }
        nextPageName?.let { map["nextPageName"] = it }
        pageName?.let { map["pageName"] = it }
        pageTitle?.let { map["pageTitle"] = it }
        page_name?.let { map["page_name"] = it }
        parent_component?.let { map["parent_component"] = it }
        responsiveLabel?.let { map["responsiveLabel"] = it }
        screenName?.let { map["screenName"] = it }
        searchValue?.let { map["searchValue"] = it }
        selectedItemsNames?.let { map["selectedItemsNames"] = it }
        selectedTab?.let { map["selectedTab"] = it }
        serviceName?.let { map["serviceName"] = it }
        siteEvent89?.let { map["siteEvent89"] = it }
        stateChanged?.let { map["stateChanged"] = it }
        subState?.let { map["subState"] = it }
        subject?.let { map["subject"] = it }
        system?.let { map["system"] = it }
        text?.let { map["text"] = it }
        userCategory?.let { map["userCategory"] = it }
        value?.let { map["value"] = it }
        CreativeBannerId?.let { map["CreativeBannerId"] = it }
        CreativePosition?.let { map["CreativePosition"] = it }
        CreativeSlot?.let { map["CreativeSlot"] = it }
        aCardOrder?.let { map["aCardOrder"] = it }
        aOrderSelected?.let { map["aOrderSelected"] = it }
        aTab?.let { map["aTab"] = it }
        aTabView?.let { map["aTabView"] = it }
        clickChannel?.let { map["clickChannel"] = it }
        event_type?.let { map["event_type"] = it }
        initSelState?.let { map["initSelState"] = it }
        initStateCount?.let { map["initStateCount"] = it }
        labelIndex?.let { map["labelIndex"] = it }
        module_position?.let { map["module_position"] = it }
        pageSection?.let { map["pageSection"] = it }
        section?.let { map["section"] = it }
        selectedLanguageValue?.let { map["selectedLanguageValue"] = it }
        // action is Any?, so the given object goes into the map as it is; toBundle later keeps it
        // only if it is an Int or a String.
        action?.let { map["action"] = it }
        return map
    }
}

/**
 * The first value that is neither null nor empty, else the first that is not null.
 */
private fun firstOf(vararg aValues: String?): String? {
    // Same two-pass rule as the firstOf in EventObject.kt. Each copy is private to its file, so a
    // change to one does not reach the other.
    return aValues.firstOrNull { !it.isNullOrEmpty() } ?: aValues.firstOrNull { it != null }
}

/**
 * Copies the properties into aBundle under their JSON names; null values are left out.
 */
fun EventProperties.toBundle(aBundle: Bundle) {
    // Works from toHashMap, so the keys are the JSON names plus the extra field names. Only Int
    // and String values are copied: order, taborder and position always go in through putInt,
    // while an action of any other type is dropped. Keys already in aBundle are overwritten.
    toHashMap().forEach { (key, value) ->
        when (value) {
            is Int -> aBundle.putInt(key, value)
            is String -> aBundle.putString(key, value)
        }
    }
}

/**
 * The properties under their JSON names; null values are left out.
 */
fun EventProperties.toHashMap(): HashMap<String, Any?> {
    // A new HashMap on each call. Its values are never null despite the Any? type, because nulls
    // are skipped.
    val map = HashMap<String, Any?>()
    moduleId?.let { map["moduleid"] = it }
    // order, taborder and position are non-null Ints, so these three keys are always present; with
    // the defaults they read order=1, taborder=1 and position=1.
    map["order"] = order
    map["taborder"] = tabOrder
    map["position"] = position
    nextState?.let { map["nextstate"] = it }
    user?.let { map["user"] = it }
    msisdn?.let { map["msisdn"] = it }
    label?.let { map["label"] = it }
    campaign?.let { map["campaign"] = it }
    // None of the extra field names equals a core key, so putAll adds entries without replacing
    // any core value.
    map.putAll(extraFields())
    return map
}

/**
 * Copies the user figures into aBundle under their field names.
 */
fun UserInfo.toBundle(aBundle: Bundle) {
    // Each value goes in through the put method of its own type, and a key already in aBundle is
    // replaced.
    aBundle.putDouble("balance", balance)
    aBundle.putInt("impoin", impoin)
    aBundle.putLong("quota", quota)
    aBundle.putDouble("usage", usage)
    aBundle.putString("expdays", expdays)
    aBundle.putString("bill", bill)
}

/**
 * The user figures under their field names.
 */
fun UserInfo.toHashMap(): HashMap<String, Any?> {
    // Unlike EventProperties.toHashMap, no value is filtered out, so all six keys are always
    // present.
    return hashMapOf(
        "balance" to balance,
        "impoin" to impoin,
        "quota" to quota,
        "usage" to usage,
        "expdays" to expdays,
        "bill" to bill
    )
}
