package com.selvifen.modules.appWidget

/** What triggered a widget API log line. */
enum class WidgetApiLogTrigger(val label: String) {
    /**
     * Each label is the lowercase snake_case form of its constant name.
     */
    FIRST_LOAD("first_load"),
    MANUAL_REFRESH("manual_refresh"),
    ON_UPDATE("on_update"),
    API_CALLBACK("api_callback"),
}
