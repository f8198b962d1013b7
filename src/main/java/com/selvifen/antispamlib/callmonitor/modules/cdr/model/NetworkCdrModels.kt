/*
 * Serializes a NetworkCdrPayload by hand with org.json. The result is a one-element JSON array
 * whose item has cdr_type "network" and the payload under "data", the same shape as
 * NetworkCdrItem.
 */
package com.selvifen.antispamlib.callmonitor.modules.cdr.model

import org.json.JSONArray
import org.json.JSONObject

fun buildNetworkCdrHttpBody(payload: NetworkCdrPayload, indentSpaces: Int = 2): String {
    // Keys are written explicitly, so a new payload property is left out of the body until a
    // matching put is added here.
    val payloadJson = JSONObject()
    payloadJson.put("a_party", payload.aParty)
    payloadJson.put("b_party", payload.bParty)
    payloadJson.put("call_answered", payload.callAnswered)
    payloadJson.put("call_end_ts", payload.callEndTs)
    payloadJson.put("call_id", payload.callId)
    payloadJson.put("call_landing_ts", payload.callLandingTs)
    payloadJson.put("call_start_ts", payload.callStartTs)
    payloadJson.put("post_call_popup", payload.postCallPopup)
    payloadJson.put("pre_call_popup", payload.preCallPopup)
    payloadJson.put("sim_slot_of_b_party", payload.simSlotOfBParty)
    payloadJson.put("sim_slots_in_device", payload.simSlotsInDevice)

    val itemJson = JSONObject()
    itemJson.put("cdr_type", "network")
    itemJson.put("data", payloadJson)

    // The body is always an array, even though it holds a single record.
    val root = JSONArray()
    root.put(itemJson)

    // With the default of 2, the output is pretty-printed with two-space indentation. A value of 0
    // or less gives compact single-line text.
    return if (indentSpaces > 0) root.toString(indentSpaces) else root.toString()
}
