/*
 * Groups pinned pages and rule module replies; either list may be null.
 */
package com.selvifen.modules.myim3.model.dynamicmodule

data class Data(
    var pinnedPages: List<PinnedPage>? = null,
    var ruleModuleResp: List<RuleModuleResp>? = null
)
