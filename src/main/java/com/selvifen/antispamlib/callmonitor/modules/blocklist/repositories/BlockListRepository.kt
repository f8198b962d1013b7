/*
 * Sends block-list changes and reads the current block list, both against the URL stored under the
 * "blockList" setting. Each call builds a fresh ApiService with the caller's IResponseHandler,
 * calls disableProgress on it, then calls initRequest. The sync passes 1, a Gson JSON body and
 * BlockListResponse. The read passes 2, an empty body, BlockListGetResponse and "GET".
 */
package com.selvifen.antispamlib.callmonitor.modules.blocklist.repositories

import android.content.Context
import com.selvifen.antispamlib.callmonitor.modules.blocklist.model.BlockListGetResponse
import com.selvifen.antispamlib.callmonitor.modules.blocklist.model.BlockListRequest
import com.selvifen.antispamlib.callmonitor.modules.blocklist.model.BlockListResponse
import com.selvifen.antispamlib.callmonitor.network.ApiService
import com.selvifen.antispamlib.callmonitor.network.BaseRepository
import com.selvifen.antispamlib.callmonitor.network.callbacks.IResponseHandler
import com.selvifen.antispamlib.callmonitor.network.common.AppSettings
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.google.gson.Gson

class BlockListRepository : BaseRepository() {
    fun syncBlockList(
        aContext: Context,
        addNumbers: List<String>,
        deleteNumbers: List<String>,
        aResponseCallback: IResponseHandler,
    ) {
        val url =
            AppSettings.getInstance().getPropertyValue(
                "blockList",
            )

        // Empty lists still produce a request, serialized as [] for that key.
        val requestBody =
            BlockListRequest(
                add = addNumbers,
                delete = deleteNumbers,
            )

        // The same string is logged and sent, so the log shows the exact body.
        val jsonObjStr = Gson().toJson(requestBody)

        TraceUtils.logE(
            "BlockListRepository",
            "Sync blockList request: $jsonObjStr",
        )

        ApiService(
            aContext,
            aResponseCallback,
        ).apply {
            disableProgress()
        }.initRequest(
            1,
            url,
            jsonObjStr,
            BlockListResponse::class.java,
            "",
        )
    }

    fun getBlockList(
        aContext: Context,
        aResponseCallback: IResponseHandler,
    ) {
        // Same settings key as the sync, so both calls use one URL value.
        val url =
            AppSettings.getInstance().getPropertyValue(
                "blockList",
            )

        TraceUtils.logE(
            "BlockListRepository",
            "Get blockList request: $url",
        )

        ApiService(
            aContext,
            aResponseCallback,
        ).apply {
            disableProgress()
        }.initRequest(
            2,
            url,
            "",
            BlockListGetResponse::class.java,
            "",
            "",
            "GET",
        )
    }
}
