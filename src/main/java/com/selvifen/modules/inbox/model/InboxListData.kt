package com.selvifen.modules.inbox.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One message of the number's inbox (inboxNotification), under the backend's keys: its id
 * (transactionid), read state (status "V" once read), title (ltitle: its label), summary and date
 * (created_on), category (catagory) and type (msg_type), the page or link it leads to (data, with
 * ishtml / isurl, and its action in context), and what a push from CleverTap carries (cleverTap,
 * its deeplink's button and link, image). deeplinkurl and external are set when its action is
 * followed.
 */
@Parcelize
data class InboxListData(
    val transactionid: String = "",
    var status: String = "",
    val title: String = "",
    val ltitle: String? = null,
    val summary: String = "",
    val created_on: String = "",
    val catagory: String? = null,
    val msg_type: String? = null,
    val data: String = "",
    val ishtml: Boolean = false,
    val isurl: Boolean = false,
    val context: InboxContext? = null,
    val cleverTap: Boolean = false,
    val deeplink: DeepLink? = null,
    val image: String? = null,
    val tebusPromo: TebusPromo? = null,
    val buttontext: String? = null,
    var deeplinkurl: String? = null,
    var external: Boolean = false
) : Parcelable

/**
 * The action of a message: its button (buttontext / buttonurl, else actionText / actionLink), a
 * voucher code (c), its link (u, external when it opens outside the app) and a banner image (i).
 */
@Parcelize
data class InboxContext(
    val buttontext: String? = null,
    val buttonurl: String? = null,
    val actionText: String? = null,
    val actionLink: String? = null,
    val c: String? = null,
    val u: String? = null,
    val i: String? = null,
    val external: Boolean? = null
) : Parcelable
