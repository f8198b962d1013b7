/*
 * Routes deeplinks, Branch links and push payloads to screens of a BaseActivity.
 * processNotificationRequest reads the silent_auth_param, promocontent and pushdata extras that
 * DeepLinking puts on the intent and removes each one it handles. Branch links go through the
 * Branch session callback, other URIs through processDeepLinking, and push JSON through handle.
 * processDeepLinking turns a URI's action and query parameters into a page key and a Bundle.
 * redirectToPage checks the user type, then maps the key to a navigation destination or a
 * BaseActivity method. Source and transaction ids found in links are written to shared fields of
 * Constants.
 */
package com.selvifen.common

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import com.google.gson.Gson
import com.ixranix.bimatri.R
import com.selvifen.base.BaseActivity
import com.selvifen.common.constants.Constants
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.modules.authentication.LoginActivity
import com.selvifen.modules.e2e.model.Record
import com.selvifen.modules.silentauth.SilentAuthViewModel
import com.selvifen.storage.AppPreference
import com.selvifen.utils.PackageUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import io.branch.referral.Branch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject

/**
 * Deeplink feature keys that are not allowed for each kind of user.
 * */
const val notAllowedForGuest = "RELOADBALANCETRANSFERBALANCESENDPACKAGEMOREEDITPROFILELINKTOIM3E2ETRANSHISTORYTRANSACTIONHISTORYSAHABATAI"
/**
 * Page keys withheld from TELCOAGNOSTIC users, joined with no separator. isNotAllowedForGuestTelco
 * runs a contains test on the same joined text, so a fragment of a key also matches.
 */
const val notAllowedForTelco = "RELOADBALANCETRANSFERBALANCESENDPACKAGEE2E"
/**
 * The single key withheld from user types other than GUEST and TELCOAGNOSTIC.
 */
const val notAllowedForPrepaidPostPaid = "LINKTOIM3"

/**
 * Holds no fields of its own. Every method takes the activity to act on, and the only shared state
 * touched is Constants and AppPreference.
 */
object DeeplinkHandler{
    /**
     * Lowercases first, so scheme and host match in any case. A custom-scheme link must start with
     * the prefix, while the hosted link domain may appear anywhere in the string.
     */
    fun isBranchDeepLink(dataUrl: String) : Boolean {
        return dataUrl.lowercase().run {
            startsWith("myim3branch://") || contains("https://myim3.app.link/")
        }
    }
    /**
     * One call works through the intent's extras in a fixed order. Silent auth is handled first
     * and returns immediately. Next, promocontent is routed and removed, except for the
     * payment-SDK prefix, which returns early. Last, pushdata is parsed, routed and removed. An
     * intent carrying both promocontent and pushdata has both handled in the same call.
     */
    fun processNotificationRequest(
        aActivity: BaseActivity,
        aIntent: Intent,
    ){
        // Silent auth takes priority: when this extra is non-blank the call returns after starting
        // the request. Any promocontent or pushdata on the same intent is left untouched by this
        // call.
        aIntent.getStringExtra("silent_auth_param")?.takeIf{ it.isNotBlank()}?.let {
            // Removing the extra first means a second call with the same intent does not request
            // the token again.
            aIntent.removeExtra("silent_auth_param")
            ViewModelProvider(aActivity).get(SilentAuthViewModel::class.java).run {
                // Both observers detach on the first success or the first error, so each result is
                // handled once. The activity is their lifecycle owner, so they also stop when it
                // is destroyed.
                apiSuccess.observe(aActivity) {
                    apiSuccess.removeObservers(aActivity)
                    apiError.removeObservers(aActivity)
                }
                apiError.observe(aActivity) {
                    apiSuccess.removeObservers(aActivity)
                    apiError.removeObservers(aActivity)
                }
                // The request starts only after both observers are attached, so a result delivered
                // straight away is still observed.
                requestSilentAuthToken(aActivity, it)
            }
            return
        }

        // The when covers both values of the boolean. Branch links go to the Branch session; every
        // other link goes to handleTaraDeepLink or to processDeepLinking.
        aIntent.getStringExtra("promocontent")?.let { url ->
            val isBranchDeepLink = isBranchDeepLink(url)

            when{
                isBranchDeepLink -> {
                    aIntent.apply {
                        // These extras are written onto the incoming intent before
                        // getBranchLinkDetails re-initializes the Branch session on this activity.
                        // They tell the Branch SDK which link to resolve and to start a new
                        // session for it.
                        putExtra("branch",url)
                        putExtra("branch_force_new_session",true)
                    }
                    url.toUri().run {
                        getBranchLinkDetails(aActivity,this)
                    }
                }
                !isBranchDeepLink -> {
                    // A link with the payment-SDK prefix is handed to handleTaraDeepLink with a
                    // fixed second argument. The early return skips the removeExtra below, so
                    // promocontent stays on the intent.
                    if (url.startsWith("taraindepay")){
                        aActivity.handleTaraDeepLink(url.toUri(),"taraindepaydf")
                        return
                    }
                    // Calls the private Uri overload. A link without an action parameter does
                    // nothing there.
                    processDeepLinking(aActivity, url.toUri())
                }
            }

            // Removing the extra after routing keeps a later call on the same intent from handling
            // the link again.
            aIntent.removeExtra("promocontent")
        }

        // Push data is parsed as a JSON object, routed by handle, then passed to
        // pushNotificationEvent. A null string skips both calls but still removes the key. Text
        // that is not a JSON object throws before removeExtra, so the error is logged and the key
        // stays.
        aIntent.takeIf { it.hasExtra("pushdata")}?.let{
            try {
                it.getStringExtra("pushdata")?.run {
                    val jsonData=JSONObject(this)
                    handle(aActivity,jsonData)
                    aActivity.pushNotificationEvent(jsonData)
                }
                it.removeExtra("pushdata")
            }catch (e: Exception){
                TraceUtils.logException(e)
            }
        }
    }

     /**
      * Public entry point for links given as strings, such as Branch deeplink paths. A null string
      * is ignored, and an exception while parsing or routing is logged.
      */
     fun processDeepLinking(
        aActivity: BaseActivity,
        aURI: String?
    ) {
        aURI?.let {
            try {
                processDeepLinking(aActivity, it.toUri())
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
        }
    }

    /**
     * Reads the action parameter and switches on its lowercase form. The 'page' action maps
     * pagename and its parameters to a page key and Bundle for redirectToPage. Each other action
     * calls a page or a BaseActivity method directly. A missing or unknown action does nothing,
     * and any exception inside is logged at the end.
     */
    private fun processDeepLinking(
        aActivity: BaseActivity,
        aURI: Uri?
    ) {
        aURI?.let {
            try {
                var action: String? = it.getQueryParameter("action")
                // Also accepts the parameter name with a leading space, so a link where a space
                // precedes 'action' is still routed.
                if (action == null) {
                    action = it.getQueryParameter(" action")
                }
                if (action != null) {
                    // The action is matched ignoring case by lowercasing it. Page names below are
                    // matched with equals and ignoreCase instead.
                    when (action.lowercase()) {
                        "emailverify" -> {
                            // Only the page value is forwarded, as status, to the EMAILVERIFY
                            // page. Without it nothing happens.
                            it.getQueryParameter("page")?.let { status ->
                                val bundle = Bundle()
                                bundle.putString("status", status)
                                redirectToPage(aActivity, "EMAILVERIFY", bundle)
                            }
                        }

                        "page" -> {
                            aActivity.run {
                                // pageName is a var because several branches below only rewrite it
                                // to a fallback key, such as lifestyle, buy, E2E or MISSIONS. The
                                // generic tab, catid and ds handling after the when then uses that
                                // key.
                                var pageName = it.getQueryParameter("pagename")
                                TraceUtils.logE("APDLINK-PAGE", pageName.toString())

                                // A branch that fully handles the link returns. A branch that
                                // falls out of the when lets the generic handling below run with
                                // pageName, possibly renamed.
                                pageName?.let { pName ->
                                    when {
                                        (pName.equals("tencent", true)) -> {
                                            // The mini app opens only with a non-empty id; title
                                            // and mname default to the app name. Without an id the
                                            // when ends and the generic handling runs with the
                                            // original page name.
                                            it.getQueryParameter("id")?.takeIf { pid -> pid.isNotEmpty() }
                                                ?.let { pID ->

                                                    (it.getQueryParameter("title") ?: getString(R.string.app_name)).let { _pTitle ->
                                                        (it.getQueryParameter("mname") ?: getString(R.string.app_name)).let { _mName ->
                                                            openMiniApp(
                                                                pID,
                                                                _pTitle,
                                                                _mName
                                                            )
                                                            // let is an inline function, so this return leaves
                                                            // processDeepLinking itself, not just the lambda.
                                                            // The same holds for every return inside the nested
                                                            // lets below.
                                                            return
                                                        }
                                                    }

                                                }
                                        }

                                        (pName.equals("indepay", true)) -> {
                                            // Uses a fixed URI and the same second argument as
                                            // processNotificationRequest, so none of this link's
                                            // parameters are passed on.
                                            handleTaraDeepLink(Uri.parse("https://indepay.sdk.app.deeplink"), "taraindepaydf")
                                            return
                                        }

                                        pName.equals("shoppingpartner", true) -> {
                                            // Both pcode and category are required; without either
                                            // the generic handling runs with the original page
                                            // name. subcatid, txtid and index are copied as given
                                            // and are null when absent.
                                            it.getQueryParameter("pcode")?.let { pCode ->
                                                it.getQueryParameter("category")
                                                    ?.let { category ->

                                                        val fromShoppingPartners: Bundle = Bundle()
                                                        fromShoppingPartners.putString("pCode", pCode)
                                                        fromShoppingPartners.putString("catId", category)
                                                        fromShoppingPartners.putString(
                                                            "subCatId",
                                                            it.getQueryParameter("subcatid")
                                                        )

                                                        fromShoppingPartners.putString(
                                                            "txtId",
                                                            it.getQueryParameter("txtid")
                                                        )

                                                        fromShoppingPartners.putString(
                                                            "index",
                                                            it.getQueryParameter("index")
                                                        )

                                                        // this is aActivity, because the block runs inside
                                                        // aActivity.run.
                                                        redirectToPage(
                                                            this,
                                                            "HUB_SHOPPING",
                                                            fromShoppingPartners
                                                        )
                                                        return

                                                    }
                                            }
                                        }

                                        // With transid the transaction details load directly.
                                        // Without it, the code falls through to the generic
                                        // handling with TRANSHISTORY as the key, which
                                        // redirectToPage blocks for GUEST users.
                                        pName.equals("TRANSHISTORY", true) -> {
                                            it.getQueryParameter("transid")
                                                ?.let { transId ->
                                                    getTransactionDetails(
                                                        transId
                                                    )
                                                    return
                                                }

                                        }

                                        pName.equals("EMERGENCYLOANOFFER", true) -> {
                                            // Without tab, the generic handling runs with
                                            // EMERGENCYLOANOFFER as the key, which redirectToPage
                                            // maps to emergencyService called with no tab.
                                            it.getQueryParameter("tab")?.let { tab ->
                                                emergencyService(tab)
                                                return
                                            }
                                        }

                                        pName.equals("ADVPAYMENTOFFER", true) -> {
                                            val offerId: String? = it.getQueryParameter("offerid")
                                            // A missing offerid is passed as an empty string, so
                                            // this branch always returns.
                                            processAdvancePayment(offerId ?: "")
                                            return
                                        }

                                        pName.equals("faq", true) -> {
                                            // With both category and faq, the single article
                                            // opens: catId is set to the faq id and hasItems to
                                            // false, and the article title is passed. With
                                            // category alone, the category opens with hasItems
                                            // true.
                                            val categoryId: String? = it.getQueryParameter("category")
                                            categoryId?.let { cId ->
                                                val bundle = Bundle()
                                                val faqid = it.getQueryParameter("faq")

                                                if (faqid != null) {
                                                    bundle.putString("catId", faqid)
                                                    bundle.putBoolean("hasItems", false)
                                                    bundle.putString("tTitle", it.getQueryParameter("title"))
                                                } else {
                                                    bundle.putString("catId", cId)
                                                    bundle.putBoolean("hasItems", true)
                                                }


                                                redirectToPage(
                                                    this,
                                                    "HELPARTICLES",
                                                    bundle
                                                )
                                                return
                                            }

                                            // Reached only without category. subcategory opens
                                            // help articles with the description 'title >
                                            // cattitle'. For example, title Billing and cattitle
                                            // Payments give 'Billing > Payments', and a missing
                                            // part appears as the text null.
                                            val subCatId = it.getQueryParameter("subcategory")
                                            subCatId?.let { catId ->
                                                val b = Bundle()
                                                val title = it.getQueryParameter("title")
                                                val tTitle = it.getQueryParameter("cattitle")
                                                b.putString("catId", catId)
                                                b.putString("title", title)
                                                b.putString("templateTitle", tTitle)
                                                b.putString(
                                                    "desc",
                                                    "$title > $tTitle"
                                                )
                                                redirectToPage(
                                                    this,
                                                    "HELPARTICLES",
                                                    b
                                                )
                                                return
                                            }

                                        }

                                        pName.equals("simswap", true) -> {
                                            // The first action value is 'page', which selected
                                            // this branch, so the sim-swap action is the second
                                            // value of the repeated parameter. For example,
                                            // '?action=page&pagename=simswap&action=pin' gives
                                            // pin. With only one value the index throws, and the
                                            // outer catch logs it.
                                            val simSwapAction = it.getQueryParameters("action")[1]
                                            simSwapAction?.let { action ->
                                                val sim = Bundle()
                                                sim.putString("simswapaction", action)
                                                redirectToPage(
                                                    this,
                                                    "SIMINFORMATION",
                                                    sim
                                                )
                                                return
                                            }
                                        }

                                        // Always returns. tabId is passed even when null, and the
                                        // target is the same as for the USERACTIVEPACKS page name
                                        // below.
                                        pName.equals("quotahistory", true) -> {
                                            redirectToPage(
                                                this,
                                                "USERACTIVEPACKS",
                                                Bundle().apply {
                                                    putString("tabId", it.getQueryParameter("tabId"))
                                                }
                                            )
                                            return
                                        }
                                        // Always returns and opens the rewards page, passing tabId
                                        // under the key tab.
                                        pName.equals("mgm", true) -> {
                                            val tabId: String? =
                                                it.getQueryParameter("tabId")
                                            val bundle = Bundle()
                                            bundle.putString("tab", tabId)
                                            redirectToPage(
                                                this,
                                                "rewards",
                                                bundle
                                            )

                                            return
                                        }
                                        pName.equals("rewards", true) -> {
                                            // Only the lifestyle tab with a campaignid opens
                                            // voucher details. Any other tab, or no campaignid,
                                            // falls through to the generic handling with rewards
                                            // as the key.
                                            val tabId: String? =
                                                it.getQueryParameter("tab")
                                            tabId?.let { tab ->
                                                if (tab.equals("lifestyle", true)) {
                                                    val campaignid: String? =
                                                        it.getQueryParameter("campaignid")
                                                    campaignid?.let { campign ->
                                                        val bundle = Bundle()
                                                        bundle.putString("promotionid", campign)
                                                        redirectToPage(
                                                            this,
                                                            "voucher details",
                                                            bundle
                                                        )
                                                        return
                                                    }
                                                }
                                            }
                                        }
                                        pName.equals("lifestyle", true) -> {
                                            // Each type needs its full parameter set. When one
                                            // parameter is missing the next type check runs, and
                                            // in the end the generic handling uses lifestyle as
                                            // the key.
                                            val type = it.getQueryParameter("type")
                                            type?.let { _type ->
                                                if (_type.equals("gamesclub", true)) {
                                                    val game = it.getQueryParameter("game")
                                                    game?.let { _game ->
                                                        it.getQueryParameter("catid")
                                                            ?.let { _catid ->

                                                                it.getQueryParameter("feedid")
                                                                    ?.let { _feedid ->
                                                                        getGame(
                                                                            _game,
                                                                            _catid,
                                                                            _feedid
                                                                        )
                                                                        return
                                                                    }
                                                            }
                                                    }
                                                }
                                                if (_type.equals("podcast", true) || _type.equals(
                                                        "audioseries",
                                                        true
                                                    )
                                                ) {
                                                    it.getQueryParameter("epid")
                                                        ?.let { episode ->
                                                            it.getQueryParameter("catid")
                                                                ?.let { _catid ->
                                                                    val bundle = Bundle()
                                                                    // Only an all-digit epid is stored as the int
                                                                    // action. type is 1 for podcast and 2 for
                                                                    // audioseries.
                                                                    if (TextUtils.isDigitsOnly(episode)) {
                                                                        bundle.putInt("action", episode.toInt())
                                                                    }
                                                                    bundle.putString("catId", _catid)
                                                                    bundle.putInt(
                                                                        "type",
                                                                        if (_type.equals("podcast", true)) 1 else 2
                                                                    )
                                                                    redirectToPage(
                                                                        this,
                                                                        "PODCASTDETAILS",
                                                                        bundle
                                                                    )
                                                                    return
                                                                }
                                                        }
                                                }
                                                if (_type.equals("mytv", true)) {
                                                    // partner must be present, but only the lowercased
                                                    // name reaches getLiveTv, with an empty first
                                                    // argument.
                                                    it.getQueryParameter("partner")
                                                        ?.let { _ ->
                                                            it.getQueryParameter("name")
                                                                ?.let { name ->
                                                                    getLiveTv("", name.lowercase())
                                                                    return
                                                                }
                                                        }
                                                }
                                            }

                                        }


                                        pName.equals("swipe_left", true) -> {
                                            swipeLeft()
                                            return
                                        }
                                        pName.equals("swipe_right", true) -> {
                                            swipeRight()
                                            return
                                        }

                                        // News needs catid and partner. Video or mytv tries catid
                                        // with partnercode first, then partner with contentid. A
                                        // nativecontent link that none of these consume ends with
                                        // lifestyle as the key.
                                        pName.equals("nativecontent", true) -> {
                                            val nativeType: String? =
                                                it.getQueryParameter("type")
                                            nativeType?.let { _type ->
                                                if (_type.equals("news", true)) {
                                                    val catID: String? =
                                                        it.getQueryParameter("catid")
                                                    catID?.let { _catID ->
                                                        val partner: String? =
                                                            it.getQueryParameter("partner")
                                                        partner?.let { companyID ->
                                                            val newsNav = Bundle()
                                                            newsNav.putString(
                                                                "template",
                                                                "newspartner"
                                                            )
                                                            newsNav.putString(
                                                                "title",
                                                                it.getQueryParameter("title")
                                                                    ?: " "
                                                            )
                                                            // With catid 5 and partner P2 the url is
                                                            // '/content/category?id=5&group=false&partner_code=P2'.
                                                            // A missing title becomes a single space.
                                                            newsNav.putString(
                                                                "url",
                                                                "/content/category?id=$_catID&group=false&partner_code=$companyID"
                                                            )
                                                            redirectToPage(
                                                                this,
                                                                "NEWSCONTENT",
                                                                newsNav
                                                            )
                                                            return
                                                        }
                                                    }
                                                }
                                                if (_type.equals("video", true) || _type.equals(
                                                        "mytv",
                                                        true
                                                    )
                                                ) {
                                                    val tcatID: String? =
                                                        it.getQueryParameter("catid")
                                                    tcatID?.let { _videId ->
                                                        val pCode: String? =
                                                            it.getQueryParameter("partnercode")
                                                        // With catid 7 and partnercode P1 the path is
                                                        // '/content/stream?catid=7&stream_type=ALL&pgroup=true&partner_code=P1'.
                                                        // It is passed as partnerUrl with NavScreen 3.
                                                        pCode?.let { partnerCode ->
                                                            val streamURL =
                                                                "/content/stream?catid=" + _videId + "&stream_type=ALL&pgroup=true" + "&partner_code=" + partnerCode

                                                            val bundle = Bundle()
                                                            bundle.putString("NavScreen", "3")
                                                            bundle.putString(
                                                                "template",
                                                                "videopartner"
                                                            )
                                                            bundle.putString(
                                                                "title", it.getQueryParameter("title")
                                                                    ?: " "
                                                            )
                                                            bundle.putString(
                                                                "partnerUrl",
                                                                streamURL
                                                            )
                                                            redirectToPage(
                                                                this,
                                                                "PARTNER_DETAILS",
                                                                bundle
                                                            )
                                                            return
                                                        }
                                                    }
                                                    // Second attempt for video or mytv. partner must be
                                                    // present, but only contentid reaches getLiveTv.
                                                    val pCode: String? =
                                                        it.getQueryParameter("partner")
                                                    pCode?.let { _ ->
                                                        it.getQueryParameter("contentid")
                                                            ?.let { contentId ->

                                                                getLiveTv(contentId)
                                                                return
                                                            }
                                                    }
                                                }
                                            }
                                            // Any nativecontent link not consumed above continues
                                            // as the lifestyle page, including types other than
                                            // news, video and mytv.
                                            pageName = "lifestyle"
                                        }
                                        pName.equals("games", ignoreCase = true) -> {
                                            // games has no handling of its own and always uses the
                                            // lifestyle key.
                                            pageName = "lifestyle"
                                        }
                                        pName.equals("promotions", true) -> {
                                            val categoryId: String? =
                                                it.getQueryParameter("category")
                                            // category together with catid opens the lifestyle
                                            // group; missing either uses the lifestyle key for the
                                            // generic handling.
                                            categoryId?.let { _categoryId ->
                                                val catId: String? =
                                                    it.getQueryParameter("catid")
                                                catId?.let { _catId ->

                                                    val groupNav =
                                                        Bundle()
                                                    groupNav.putString("catId", _catId)
                                                    groupNav.putString(
                                                        "subCatId",
                                                        it.getQueryParameter("subcatid")
                                                    )
                                                    groupNav.putString(
                                                        "groupname",
                                                        _categoryId
                                                    )
                                                    // redirectToLifeStyle is called directly, so
                                                    // redirectToPage's user-type check does not apply
                                                    // here.
                                                    redirectToLifeStyle(groupNav)
                                                    return
                                                }
                                            }
                                            pageName = "lifestyle"
                                        }
                                        pName.equals("onlinetv", true) -> {
                                            // With id, the content opens through getLiveTv.
                                            // Without it, the link is handled as the lifestyle
                                            // page.
                                            it.getQueryParameter("id")?.let { contentURL ->
                                                getLiveTv(contentURL)
                                                return
                                            }
                                            pageName = "lifestyle"
                                        }

                                        pName.equals("myim3play", true) -> {
                                            // This page name is renamed to MISSIONS before the
                                            // generic handling.
                                            pageName = "MISSIONS"
                                        }

                                        pName.equals("onlyforyou", true) -> {
                                            // category takes priority and opens the carrier
                                            // category with packType. Otherwise categoryid opens
                                            // BUY. With neither, the generic handling runs with
                                            // the original name.
                                            it.getQueryParameter("category")
                                                ?.let { _category ->

                                                    val w = Bundle()
                                                    w.putString(
                                                        "title", it.getQueryParameter("title")
                                                            ?: " "
                                                    )
                                                    w.putString("packType", _category)
                                                    redirectToPage(
                                                        this,
                                                        "CARRIERCATEGORY",
                                                        w
                                                    )
                                                    return
                                                }


                                            // BUY receives the category as catId and subcategoryid
                                            // as subCatId, which may be null.
                                            it.getQueryParameter("categoryid")?.let { _catId ->
                                                val offerYouGo: Bundle = Bundle()
                                                offerYouGo.putString(
                                                    "catId",
                                                    _catId
                                                )
                                                offerYouGo.putString(
                                                    "subCatId",
                                                    it.getQueryParameter("subcategoryid")
                                                )
                                                redirectToPage(
                                                    this,
                                                    "BUY",
                                                    offerYouGo
                                                )
                                                return
                                            }
                                        }
                                        pName.equals("cvminapppopup", true) -> {
                                            // offerid goes to processOnlyForYouPackId with the
                                            // fixed zone cvminapppopup. The ofydetail action below
                                            // can pass its own zone.
                                            it.getQueryParameter("offerid")
                                                ?.let { _offerID ->
                                                    processOnlyForYouPackId(
                                                        _offerID,
                                                        "cvminapppopup"
                                                    )
                                                    return
                                                }
                                        }

                                        pName.equals("imstore", true) -> {
                                            // imstore opens BUY with the same bundle shape as the
                                            // categoryid path of onlyforyou. Without categoryid
                                            // the generic handling runs.
                                            it.getQueryParameter("categoryid")?.let { catId ->
                                                val imStore: Bundle = Bundle()
                                                imStore.putString("catId", catId)
                                                imStore.putString("subCatId", it.getQueryParameter("subcategoryid"))
                                                redirectToPage(
                                                    this,
                                                    "BUY",
                                                    imStore
                                                )
                                                return
                                            }
                                        }
                                        pName.equals("banner", true) -> {
                                            // id82 is tried first and id otherwise. The return
                                            // after the block runs in every case, so the generic
                                            // handling never applies to banner links.
                                            it.getQueryParameter("id82")?.let { bannerId ->
                                                getBanner(bannerId)
                                            } ?: run {
                                                it.getQueryParameter("id")?.let { bannerId ->
                                                    getBanner(bannerId)
                                                }
                                            }
                                            return
                                        }

                                        pName.equals("ofycategory", true) ->{
                                            // ofycategory is renamed to buy, so the generic code
                                            // routes it to the BUY key with its tab, catid or ds.
                                            pageName = "buy"
                                        }

                                        pName
                                            .equals(
                                                "myticket",
                                                true
                                            ) -> {

                                            val caseId: String? =
                                                it.getQueryParameter("id")
                                            // An id opens a single case detail by wrapping it in a
                                            // Record. Without it, the key becomes E2E, which
                                            // redirectToPage blocks for GUEST and TELCOAGNOSTIC
                                            // users.
                                            caseId?.let { _id ->

                                                redirectToPage(
                                                    this,
                                                    "E2EDETAIL",
                                                    Bundle().apply {
                                                        // Only Id is set on the Record, and the detail
                                                        // destination receives it as the parcelable detail.
                                                        putParcelable(
                                                            "detail", Record(
                                                                Id = _id
                                                            )
                                                        )
                                                    }
                                                )
                                                return
                                            }
                                            pageName = "E2E"
                                        }
                                        pName
                                            .equals(
                                                "forcezeroquota",
                                                true
                                            ) -> {
                                            // The stored flag is written before redirectToHome is
                                            // called.
                                            AppPreference.getInstance(this)
                                                .addBooleanToStore("forcezeroquota", true)
                                            redirectToHome()
                                            return
                                        }
                                        pName
                                            .equals(
                                                "videoslider",
                                                true
                                            ) -> {

                                            val hashTag: String? =
                                                it.getQueryParameter("tag")
                                            // An empty tag is treated like a missing one, and the
                                            // generic handling then runs with videoslider as the
                                            // key.
                                            hashTag?.let { _tag ->
                                                if (_tag.isNotEmpty()) {
                                                    val tagBundle = Bundle()
                                                    tagBundle.putString("hashtag", _tag)
                                                    tagBundle.putBoolean("isFromDeepLink", true)
                                                    redirectToPage(
                                                        this,
                                                        "HASHTAG",
                                                        tagBundle
                                                    )
                                                    return
                                                }
                                            }

                                        }
                                        pName.equals(
                                            other = "gopay_dashboard",
                                            ignoreCase = true
                                        ) -> {
                                            // The return runs even without channel, so such a link
                                            // does nothing.
                                            it.getQueryParameter("channel")?.let { _channel ->
                                                handleTokenizationDeeplink(_channel)
                                            }
                                            return
                                        }

                                        pName.equals(
                                            other = "USERACTIVEPACKS",
                                            ignoreCase = true
                                        ) -> {
                                            // Same destination and bundle as the quotahistory
                                            // branch above.
                                            redirectToPage(
                                                aActivity = this,
                                                aPage = "USERACTIVEPACKS",
                                                aBundle = Bundle().apply {
                                                    putString("tabId", it.getQueryParameter("tabId"))
                                                })
                                            return
                                        }

                                        pName.equals(
                                            other ="P2PTRANSACTION",
                                            ignoreCase = true
                                        ) -> {
                                            val tabName = it.getQueryParameter("tab")
                                            // The stored REFRESH_KIOS_BALANCE flag is set before
                                            // kiosClick opens P2PTRANSACTION. The tab name is
                                            // passed even when null.
                                            AppPreference.getInstance(this).addBooleanToStore("REFRESH_KIOS_BALANCE",true)
                                            kiosClick(
                                                screenInfo = Pair(
                                                    first = "P2PTRANSACTION",
                                                    second = Bundle().apply {
                                                        putString("tabName", tabName)
                                                    },
                                                )
                                            )
                                            return
                                        }
                                         pName.equals(
                                             other = "protection",
                                             ignoreCase = true
                                         ) ->{
                                             // Missing catid and subcatid default to '0', and
                                             // hideProgress defaults to 'false'. With a non-blank
                                             // tabId they are joined with '||'; for example, tabId
                                             // 2 alone gives '2||0||0||false'. Without one,
                                             // openAntiProtectionSDK(true) is called instead.
                                             val tabId                     = it.getQueryParameter("tabId")
                                             val categoryId                = it.getQueryParameter("catid")               ?:"0"
                                             val subCategoryId             = it.getQueryParameter("subcatid")            ?:"0"
                                             val isProgressVisible         = it.getQueryParameter("hideProgress")        ?:"false"
                                             var aGAReportingScreenActivity = ""


                                                 tabId?.let { _tId ->
                                                     if (_tId.trim().isNotEmpty()) {
                                                         aGAReportingScreenActivity =
                                                             "${_tId}||${categoryId}||${subCategoryId}||${isProgressVisible}"
                                                     }
                                                 }

                                             if (aGAReportingScreenActivity.isNotEmpty()) {
                                                 openAntiProtectionSDK(aGAReportingScreenActivity)
                                             } else {
                                                 openAntiProtectionSDK(true)
                                             }
                                             return
                                         }
                                            pName.equals(
                                            other ="SEARCH",
                                            ignoreCase = true
                                        ) -> {
                                            // search_term is passed even when null, and the SEARCH
                                            // key then goes through redirectToPage's user-type
                                            // check.
                                            val searchTerm = it.getQueryParameter("search_term")
                                            redirectToPage(
                                                aActivity = this,
                                                aPage = "SEARCH",
                                                aBundle = Bundle().apply {
                                                    putString("search_term", searchTerm)
                                                })
                                            return
                                        }

                                        pName.equals("CLAIM_VOUCHER_BENEFIT", true) ->{
                                            // No parameter is read for this page name.
                                            getVirtualVoucher()
                                            return
                                        }
                                        else -> {}
                                    }

                                    // Generic handling for page names not consumed above. It
                                    // tries, in order: tab (with maintab, catid for starterpack,
                                    // tabId and subTab), then catid with subcatid and filter, then
                                    // ds, and finally a bundle with an empty title. Each path ends
                                    // in redirectToPage with the current pageName.
                                    pageName?.let { page ->
                                        it.getQueryParameter("tab")?.let { tab ->
                                            val tabId = it.getQueryParameter("tabId")

                                            val Params = Bundle()
                                            Params.putString("tab", tab)
                                            // maintab replaces tab in the bundle.
                                            it.getQueryParameter("maintab")?.let { _maintab ->
                                                Params.putString("tab", _maintab)
                                            }
                                            // This check uses tab, not maintab, so
                                            // 'tab=starterpack&maintab=x' still adds catid.
                                            if (tab.equals("starterpack", ignoreCase = true)) {
                                                it.getQueryParameter("catid")?.let { catid ->
                                                    Params.putString("catId", catid)
                                                }
                                            }
                                            tabId?.let { _tabId ->
                                                Params.putString("tabId", _tabId)
                                            }
                                            it.getQueryParameter("subtab")?.let { subTab ->
                                                Params.putString("subTab", subTab)
                                            }
                                            redirectToPage(this, page, Params)
                                            return
                                        }

                                        // Reached only without tab. catid is passed with optional
                                        // subcatid, and the filter parameter becomes filterId.
                                        it.getQueryParameter("catid")?.let { catId ->
                                            val Params = Bundle()
                                            Params.putString(
                                                "catId",
                                                catId
                                            )
                                            Params.putString(
                                                "subCatId",
                                                it.getQueryParameter("subcatid")
                                            )
                                            Params.putString(
                                                "filterId",
                                                it.getQueryParameter("filter")
                                            )
                                            redirectToPage(this, page, Params)
                                            return
                                        }
                                        // Reached only without tab and catid. ds is passed as
                                        // dataSource.
                                        val ds = it.getQueryParameter("ds")
                                        ds?.let { dataSource ->
                                            val dsBundle =
                                                Bundle()
                                            dsBundle.putString("dataSource", dataSource)
                                            redirectToPage(this, page, dsBundle)
                                            return
                                        }

                                        // No usable parameter, so the page opens with an empty
                                        // title. Even a bare '?action=page&pagename=home'
                                        // navigates.
                                        val noParamBundle = Bundle()
                                        noParamBundle.putString("title", "")
                                        redirectToPage(this, page, noParamBundle)
                                        return

                                    }

                                }

                            }
                        }

                        "dpage" -> {
                            aActivity.run {
                                // Opens a page defined by a JSON file. For example, pagename
                                // offers becomes 'offers.json' on BLANKPAGE, with headers shown
                                // and a missing title or state passed as an empty string. Without
                                // pagename nothing happens.
                                val pName = it.getQueryParameter("pagename")
                                if (pName != null) {
                                    val pageName = "$pName.json"
                                    val pTitle = it.getQueryParameter("title") ?: ""
                                    val pageParams = Bundle()
                                    pageParams.putString("page", pageName)
                                    pageParams.putString("title", pTitle)
                                    pageParams.putBoolean("showHeaders", true)

                                    pageParams.putString("state", it.getQueryParameter("state") ?: "")

                                    pageParams.putString(
                                        "txtId",
                                        it.getQueryParameter("txtid")
                                    )

                                    // The user-type check in redirectToPage sees the BLANKPAGE
                                    // key, not the pagename.
                                    redirectToPage(this, "BLANKPAGE", pageParams)
                                    return
                                }
                            }
                        }

                        "video" -> {
                            aActivity.let { _aActivity ->
                                it.getQueryParameter("link")?.let { pUrl ->
                                    val bundle = Bundle()
                                    bundle.putString("url", pUrl)
                                    // The player starts directly, without going through
                                    // redirectToPage, so no user-type check applies. Without link
                                    // nothing happens.
                                    _aActivity.launchVideoPlayer(bundle)
                                }
                            }
                        }

                        "openwebview" -> {
                            aActivity.let { _aActivity ->
                                val aLink = it.getQueryParameter("url")
                                val uriTitle = it.getQueryParameter("title")
                                // A missing title falls back to the app name. Without url nothing
                                // opens.
                                var aTitle = _aActivity.getString(R.string.app_name)
                                if (uriTitle != null) {
                                    aTitle = uriTitle
                                }

                                aLink?.run {
                                    val params = Bundle()
                                    params.putString(
                                        "title", aTitle
                                    )
                                    params.putString("link", aLink)

                                    // The REDIRECT## prefix makes redirectToPage use INAPPBROWSER
                                    // as the page name.
                                    redirectToPage(
                                        _aActivity,
                                        "REDIRECT##INAPPBROWSER", params
                                    )
                                }
                            }
                        }

                        "openexternaldeeplink" -> {
                            aActivity.let { _aActivity ->
                                val aLink = it.getQueryParameter("url")
                                aLink?.run {
                                    // Opens the url in an external browser directly. A missing url
                                    // does nothing.
                                    _aActivity.launchExternalBrowser(aLink)
                                }
                            }
                        }

                        "ofydetail" -> {
                            // zone defaults to ofydetail and is replaced by a zone parameter when
                            // one is present. offerid is required.
                            aActivity.let { _aActivity ->
                                var zone = "ofydetail"
                                it.getQueryParameter("zone")?.let {
                                    zone = it
                                }
                                it.getQueryParameter("offerid")?.let { _offerID ->
                                    _aActivity.processOnlyForYouPackId(
                                        _offerID,
                                        zone
                                    )
                                }
                            }
                        }

                        "dplatinumrewards" -> {
                            aActivity.let {
                                val bundle = Bundle()
                                // Fixed page file, title, state and category; nothing is read from
                                // the link.
                                bundle.putString("page", "myim3-ppp-advantages-withoutprofile.json")
                                bundle.putString("title", "-1")
                                bundle.putString("state", "platinum_splash")
                                bundle.putString("category", "platinum")
                                bundle.putBoolean("showHeaders", true)
                                redirectToPage(it, "BLANKPAGE", bundle)
                            }
                        }

                        "welcomerewards" -> {
                            // No parameter is read, and the call bypasses redirectToPage.
                            aActivity.processWelcomeRewards()
                        }

                        "vasoffer" -> {
                            aActivity.let { _aActivity ->
                                it.getQueryParameter("categoryid")?.let { categoryID ->
                                    val offerYouGo: Bundle = Bundle()
                                    offerYouGo.putString(
                                        "catId",
                                        categoryID
                                    )

                                    offerYouGo.putString(
                                        "subCatId",
                                        it.getQueryParameter("subcategoryid")
                                    )
                                    // vasoffer needs categoryid; subcategoryid may be null.
                                    redirectToPage(
                                        _aActivity,
                                        "BUY",
                                        offerYouGo
                                    )
                                }
                            }
                        }

                        "carrieroffer" -> {
                            aActivity.let { _aActivity ->
                                val position: String? = it.getQueryParameter("tab")
                                // Checked in order: tab=favourite, then roamingcatid, then offerid
                                // alone, then categoryid, and finally redirectToBuy with no
                                // bundle. The first match returns.
                                position?.let { pos ->
                                    if (pos.equals("favourite", true)) {
                                        redirectToPage(_aActivity, "FAVOURITE", null)
                                        return

                                    }
                                }

                                // A non-blank roamingcatid always returns here. A non-blank
                                // offerid is passed as the pack code; otherwise the code is an
                                // empty string.
                                it.getQueryParameter("roamingcatid")?.takeIf{_catId -> _catId.trim().isNotEmpty()}?.let { _catId ->

                                    it.getQueryParameter("offerid")?.let { pvrCode ->
                                        if(pvrCode.trim().isNotEmpty()) {
                                            _aActivity.processRoamingPackId(
                                                _catId,
                                                pvrCode
                                            )
                                            return
                                        }
                                    }

                                        _aActivity.processRoamingPackId(
                                            _catId,
                                            ""
                                        )
                                        return

                                }

                                // Outside roaming, offerid opens the package detail page, with the
                                // id passed as pvrCode.
                                it.getQueryParameter("offerid")?.let { pvrCode ->
                                    val bundle = Bundle()
                                    bundle.putString("pvrCode", pvrCode)
                                    redirectToPage(_aActivity, "PACKAGESDETAILS", bundle)
                                    return
                                }
                                it.getQueryParameter("categoryid")?.let { _catId ->
                                    val offerYouGo: Bundle = Bundle()
                                    offerYouGo.putString("catId", _catId)
                                    offerYouGo.putString("subCatId", it.getQueryParameter("subcategoryid"))
                                    redirectToPage(_aActivity, "BUY", offerYouGo)
                                    return

                                }
                                // None of the parameters above were present, so redirectToBuy is
                                // called with a null bundle.
                                _aActivity.redirectToBuy(null)

                            }
                        }

                        "carriercategory" -> {
                            aActivity.let { _aActivity ->
                                it.getQueryParameter("categoryid")?.let { _catid ->

                                    val catValue: String? = it.getQueryParameter("maincategory")
                                    // With maincategory, BUY opens with maincategory as catId and
                                    // categoryid as subCatId. Without it, CARRIERCATEGORY opens
                                    // with categoryid and subcategoryid.
                                    catValue?.let { value ->
                                        val buyLink: Bundle = Bundle()
                                        buyLink.putString("catId", value)
                                        buyLink.putString("subCatId", _catid)
                                        redirectToPage(_aActivity, "BUY", buyLink)
                                        return

                                    }

                                    val offerYouGo: Bundle = Bundle()
                                    offerYouGo.putString("catId", _catid)
                                    offerYouGo.putString(
                                        "subCatId",
                                        it.getQueryParameter("subcategoryid")
                                    )
                                        redirectToPage(
                                            _aActivity,
                                            "CARRIERCATEGORY",
                                            offerYouGo
                                        )

                                }
                            }
                        }


                    }

                }
            } catch (e: Exception) {
                // Any exception while parsing or navigating is logged and the link is dropped.
                TraceUtils.logException(e)
            }
        }
    }

    /**
     * Returns true when the current user type may not open the page, and redirectToPage then
     * stops. GUEST uses an exact list and shows the login dialog. TELCOAGNOSTIC uses a substring
     * test and shows its own dialog. Every other type is blocked silently, for one key only.
     */
    private fun isNotAllowedForGuestTelco(aActivity: BaseActivity,aPage: String): Boolean{
        when (aActivity.mUserType.uppercase()) {
            "GUEST"-> {
                if (listOf(
                        "RELOAD", "RELOADBALANCE", "TRANSFERBALANCE", "SENDPACKAGE", "MORE", "EDITPROFILE",
                        "LINKTOIM3", "E2E", "TRANSHISTORY", "TRANSACTIONHISTORY", "SAHABATAI"
                    ).contains(
                        aPage.uppercase()
                    )
                ) {
                    // The dialog is shown here, so callers only need to stop when true comes back.
                    aActivity.getLoginDialogData(aActivity)
                    return true
                }
            }

            "TELCOAGNOSTIC" -> {
                // contains on the joined text is a substring test. E2E and RELOADBALANCE match,
                // and so does a fragment such as BALANCE.
                if ("RELOADBALANCETRANSFERBALANCESENDPACKAGEE2E".contains(
                        aPage.uppercase()
                    )
                ) {
                    aActivity.getAgnosticLoginDialogData(aActivity)
                    return true
                }
            }
            else -> {
                // Same substring test, but no dialog is shown, so the page simply does not open.
                if ("LINKTOIM3".contains(
                        aPage.uppercase()
                    )
                ) {
                    return true
                }
            }
        }

        return false
    }

     /**
      * Parses the page key and returns early if isNotAllowedForGuestTelco blocks it. Otherwise it
      * maps the uppercased page name to a navigation action or a BaseActivity call, passing
      * aBundle on unchanged unless noted. A key with no matching branch does nothing. Exceptions,
      * such as navigating with an action the current destination lacks, are logged.
      */
     fun redirectToPage(
        aActivity: BaseActivity,
        aPage: String,
        aBundle: Bundle?
    ) {

         // Defaults for keys without '##': no parameter and no title.
         var pageName = ""
         var paramValue = ""
         var pageTitle = ""
         try {

             // "redirect##PAGE" names the page after the marker; "PAGE##PARAM##...##TITLE" carries a parameter and an optional title
             if (aPage.lowercase().contains("redirect")) {
                 // For example, REDIRECT##INAPPBROWSER gives INAPPBROWSER. A key containing
                 // 'redirect' but no '##' is used whole.
                 val page = aPage.split("##")
                 pageName = if (page.size > 1) page[1] else aPage
             } else if (aPage.lowercase().contains("##")) {
                 // For example, CALL##12345 gives page CALL and parameter 12345. A fourth part, as
                 // in GAMEDETAILPAGE##a##b##Title, sets the title. CALL## gives an empty
                 // parameter.
                 val page = aPage.split("##")
                 pageName = page[0]
                 paramValue = page[1]
                 if (page.size > 3) {
                     pageTitle = page[3]
                 }
             } else {
                 pageName = aPage
             }

             if (isNotAllowedForGuestTelco(aActivity, pageName))
                 return

             TraceUtils.logE("pageName", "***DEEPLINK*****$pageName")
             // Matching uses the uppercased name, so home and Home both reach HOME. A case that
             // only logs the name still passes the user-type check above first.
             when (pageName.uppercase()) {
                 "ACCOUNT" -> {
                     // ACCOUNT, ACTIVE and MORE all call redirectToAccount and ignore the bundle.
                     aActivity.redirectToAccount()
                 }

                 "TRANSACTIONHISTORY", "TRANSHISTORY" -> {
                     // navController is nullable, and a null controller skips navigation without
                     // any message, here and in every case below. Both history keys are blocked
                     // for GUEST before this point.
                     aActivity.navController?.navigate(R.id.navigate_transaction_history, aBundle)
                 }

                 "DELETEACCOUNT" -> {
                     aActivity.navController?.navigate(R.id.navigate_delete_account, aBundle)
                 }
                 "PARTNER_DETAILS"->{
                     aActivity.navController?.navigate(R.id.navigate_partner_details, aBundle)
                 }
                 "PARTNER_CONTENT_MORE" -> {
                     aActivity.navController?.navigate(R.id.navigate_partner_content_more, aBundle)
                 }
                 "TOPUPVOUCHER" -> {
                     aActivity.navController?.navigate(R.id.navigate_voucher_code, aBundle)
                 }

                 "ALLIMPOINREWARD" -> {
                     aActivity.navController?.navigate(R.id.navigate_all_impoin_rewards, aBundle)
                 }

                 "INTEREST", "PREFERENCES" -> {
                     aActivity.navController?.navigate(R.id.navigate_interest, aBundle)
                 }

                 "LMSTERMSCONDITIONS" -> {
                     // Calls handleImpoinDeeplink without the bundle.
                     aActivity.handleImpoinDeeplink()
                 }

                 "IMPOINZQ" -> {
                     aActivity.navController?.navigate(R.id.navigation_impoin_zq, aBundle)
                 }

                 "MAINSCREEN" -> {
                     aActivity.redirectToHome()
                 }

                 "LEGALPOLICIES" -> {
                     aActivity.navController?.navigate(R.id.navigation_legal_policies, aBundle)
                 }

                 "ABOUTMYIM3", "CONTACTUS", "APPINFO" -> {

                     // These keys open the in-app browser only when the bundle carries a link;
                     // otherwise the activity's own about method runs.
                     if (aBundle != null && aBundle.getString("link") != null) {
                         aActivity.navController?.navigate(R.id.navigate_inapp_browser, aBundle)

                     } else {
                         aActivity.openAboutMyIM3()
                     }
                 }

                 "USERACTIVEPACKS" -> {
                     // Reached both from the quotahistory and USERACTIVEPACKS page names and from
                     // keys sent directly.
                     aActivity.navController?.navigate(R.id.navigate_active_user_pack, aBundle)
                 }


                 "PRODUCT_DETAILS" -> {
                     aActivity.navController?.navigate(R.id.navigate_product_details, aBundle)
                 }

                 "VOUCHER DETAILS" -> {
                     aActivity.navController?.navigate(R.id.navigate_voucher_details, aBundle)
                 }

                 "REWARD DETAILS" -> {
                     aActivity.navController?.navigate(R.id.navigate_reward_details, aBundle)
                 }

                 "DEVICEVOLTESETTINGS" -> {
                     // A new Utils instance is created just to open the device's mobile settings.
                     val utils = Utils()
                     utils.openMobileSettings(aActivity)
                 }

                 "TOPUPDETAILS" -> {
                     aActivity.navController?.navigate(R.id.navigate_topup_details, aBundle)
                 }

                 "HELP", "FAQ" -> {
                     aActivity.navController?.navigate(R.id.navigate_help_center, aBundle)
                 }

                 "NOTIFICATION", "INBOX" -> {
                     aActivity.navController?.navigate(R.id.navigate_inbox, aBundle)
                 }

                 "INBOXDETAIL" -> {
                     aActivity.navController?.navigate(R.id.navigate_inbox_details, aBundle)
                 }

                 "MISSIONSONBOARDING" -> {
                     aActivity.navController?.navigate(R.id.navigate_mission_and_rank_onboarding, aBundle)
                 }

                 "MISSIONS" -> {
                     aActivity.navController?.navigate(R.id.navigate_mission_and_rank, aBundle)
                 }

                 "MGMLMSPAGE" -> {
                     // MGMLMSPAGE, LMSMAINPAGE, LMSBROWSEALLREWARDS, LMSMYREWARDS and REWARDS all
                     // call redirectToRewards with the bundle.
                     aActivity.redirectToRewards(aBundle)
                 }

                 "LMSMAINPAGE" -> {
                     aActivity.redirectToRewards(aBundle)
                 }

                 "MYIM3PHONEBOOK" -> {
                     aActivity.navController?.navigate(R.id.navigate_myim3_phone_book, aBundle)
                 }

                 "MYIM3TNC", "TERMSCONDITIONS" -> {
                     aActivity.navController?.navigate(R.id.navigate_terms_condition, aBundle)
                 }

                 "TRACK_ORDER_DETAIL" -> {
                     aActivity.navController?.navigate(R.id.navigate_track_order_details, aBundle)
                 }

                 "SEARCH" -> {
                     aActivity.navController?.navigate(R.id.navigate_search, aBundle)
                 }

                 "SEARCHCASE" -> {
                     aActivity.navController?.navigate(R.id.navigate_serach_case, aBundle)
                 }

                 "INBOX_BROWSER" -> {
                     aActivity.navController?.navigate(R.id.navigation_inbox_browser, aBundle)
                 }


                 "E2E" -> {
                     aActivity.navController?.navigate(R.id.navigate_e2e_page, aBundle)
                 }

                 "NEWSCATEGORIESCONTENT" -> {
                     aActivity.navController?.navigate(R.id.navigate_categories_listing, aBundle)
                 }

                 "INAPPBROWSER", "TERMS" -> {
                     aActivity.navController?.navigate(R.id.navigate_inapp_browser, aBundle)
                 }

                 "DOWNLOAD_BILL" -> {
                     aActivity.downloadBill()
                 }

                 "VIDEOPLAYER" -> {
                     aActivity.launchVideoPlayer(aBundle)
                 }

                 "SIMINFORMATION" -> {
                     aActivity.navController?.navigate(R.id.navigate_sim_information, aBundle)
                 }

                 "REFRESHCACHE" -> {
                     // REFRESHCACHE and REFRESHNETWORK navigate with no arguments, whatever bundle
                     // was given.
                     aActivity.navController?.navigate(R.id.navigate_clear_cache, null)
                 }

                 "RENEWALPLAN", "CONTRACTRENEWAL" -> {
                     aActivity.navController?.navigate(R.id.navigate_contract_renew, aBundle)
                 }

                 "TRANSACTIONHISTORYDETAILS" -> {
                     aActivity.navController?.navigate(R.id.navigate_transaction_history_details, aBundle)
                 }

                 "SPECIAL_QUOTA" -> {
                     aActivity.navController?.navigate(R.id.navigate_special_quota, aBundle)
                 }

                 "CONTRACTRENEWALPLAN" -> {
                     aActivity.navController?.navigate(R.id.navigate_contract_renewal_package, aBundle)
                 }

                 "USAGEBARS" -> {
                     aActivity.navController?.navigate(R.id.navigate_usage_history, aBundle)
                 }

                 "LOGIN" -> {
                     // Starts LoginActivity through the activity's method, ignoring the bundle.
                     aActivity.launchLoginActivity(LoginActivity::class.java)
                 }

                 "CHECKAPPUPDATE" -> {
                     aActivity.checkInAppVersionUpdateAccountPage()
                 }

                 "PAYMENTREMAINDER" -> {
                     // Runs only when the bundle holds transactionId. handle adds it for
                     // PAYMENTREMAINDER pushes whose notifytype is transaction.
                     aBundle?.getString("transactionId")?.let {
                         aActivity.paymentRemainder(it)
                     }
                 }

                 "REFRESHNETWORK" -> {
                     aActivity.navController?.navigate(R.id.navigate_refresh_network, null)
                 }

                 "HUB_SHOPPING" -> {
                     aActivity.navController?.navigate(R.id.navigate_hub_shopping, aBundle)
                 }

                 "PODCAST PLAYER" -> {
                     aActivity.navController?.navigate(R.id.navigate_podcast_player, aBundle)
                 }

                 "EM" -> {
                     // EM, EMERGENCYSERVICE and EMERGENCYLOANOFFER all call emergencyService with
                     // no arguments.
                     aActivity.emergencyService()
                 }

                 "EDITNUMBER", "MANAGEACCOUNT" -> {
                     aActivity.navController?.navigate(R.id.navigate_manage_number, aBundle)
                 }

                 "SUBMIT_PDP_CONSENT" -> {
                     aActivity.agreePdpConsent()
                 }

                 "DEVICEMANAGEMENT", "MANAGEDEVICE" -> {
                     aActivity.navController?.navigate(R.id.navigate_manage_device, aBundle)
                 }

                 "MANAGEPAYMENTCHANNELS" -> {
                     aActivity.navController?.navigate(R.id.navigate_manage_payment_channel, aBundle)
                 }

                 "CONNECTCHANNEL" -> {
                     aActivity.navController?.navigate(R.id.navigate_connect_payment_channel, aBundle)
                 }


                 "ZQDETAILS" -> {
                     aActivity.navController?.navigate(R.id.navigation_special_feature, aBundle)
                 }

                 "ACTIVE" -> {
                     aActivity.redirectToAccount()
                 }

                 "PROMOTIONCONTENT" -> {
                     aActivity.navController?.navigate(R.id.navigate_promotion_contain, aBundle)
                 }

                 "NEWSCONTENT" -> {
                     aActivity.navController?.navigate(R.id.navigate_news_listing, aBundle)
                 }

                 "GAMECONTENT" -> {
                     aActivity.navController?.navigate(R.id.navigate_games_listing, aBundle)
                 }

                 "CHANNELDETAILS" -> {
                     aActivity.navController?.navigate(R.id.navigate_channel_details, aBundle)
                 }

                 "CONNECTEDAPPS" -> {
                     aActivity.navController?.navigate(R.id.navigate_connected_apps, aBundle)
                 }

                 "BILL" -> {
                     // BILL, BILLREADY, SOFTBLOCK, BILLINGREADY and BILLINGOVERDUE all call
                     // inquiryBill with the same bundle.
                     aActivity.inquiryBill(aBundle)
                 }

                 "BILLREADY" -> {
                     aActivity.inquiryBill(aBundle)
                 }

                 "SOFTBLOCK" -> {
                     aActivity.inquiryBill(aBundle)
                 }

                 "BILLINGREADY" -> {
                     aActivity.inquiryBill(aBundle)
                 }

                 "BILLINGOVERDUE" -> {
                     aActivity.inquiryBill(aBundle)
                 }

                 "ANTISPAMOVERTOP" -> {
                     aActivity.navController?.navigate(R.id.navigate_anti_spam_overtop, aBundle)
                 }

                 "ANTISPAMPERMISSION" -> {
                     aActivity.navController?.navigate(R.id.navigate_anti_spam_permission, aBundle)
                 }

                 "PROTECTION_DETAIL" -> {
                     aActivity.navController?.navigate(R.id.navigate_anti_spam_protection_v1, aBundle)
                 }

                 "ANTISPAM_PROTECTION_ONBOARDING" -> {
                     aActivity.navController?.navigate(R.id.navigate_anti_spam_onboarding_v1, aBundle)
                 }

                 "OUTLET", "STORE" -> {
                     aActivity.navController?.navigate(R.id.navigate_outlet_location, aBundle)
                 }
                 //region TOKENIZATION
                 "PAYMENT_MANAGE" ->{
                     aActivity.navController?.navigate(R.id.navigate_payment_method_tokenization, aBundle)
                 }
                 "PAYMENT_WAITING" ->{
                     aActivity.navController?.navigate(R.id.navigate_payment_waiting, aBundle)
                 }


                 "TOKENIZATION_SET_DEFAULT_PAGE" ->{
                     aActivity.navController?.navigate(R.id.navigate_payment_default, aBundle)
                 }
                 //endregion

                 "HOME" -> {
                     aActivity.redirectToHome()
                 }

                 "SENDPACKAGE" -> {
                     // SENDPACKAGE, RELOAD, RELOADBALANCE and TRANSFERBALANCE are blocked for
                     // GUEST and TELCOAGNOSTIC users before this point.
                     aActivity.navController?.navigate(R.id.navigate_send_package, aBundle)
                 }

                 "RELOAD", "RELOADBALANCE" -> {
                     aActivity.navController?.navigate(R.id.navigate_reload_balance, aBundle)
                 }

                 "TRANSFERBALANCE" -> {
                     // When balance_transfer is travel-restricted, the feature popup is shown
                     // instead of navigating.
                     if (aActivity.isSpTravelRestricted("balance_transfer")) aActivity.showFeaturePopup()
                     else {
                         aActivity.navController?.navigate(R.id.navigate_transfer_balance, aBundle)
                     }
                 }

                 "BYOP" -> {
                     aActivity.navController?.navigate(R.id.navigate_byop, aBundle)
                 }

                 "CONFIRMATION" -> {
                     aActivity.navController?.navigate(R.id.navigate_confirmation, aBundle)
                 }

                 "BILLERPRODUCT" -> {
                     // BILLERPRODUCT and BILLERZONE resolve their action ids from another module's
                     // R class.
                     aActivity.navController?.navigate(com.calnevia.indosat.care.R.id.navigate_biller_product, aBundle)
                 }

                 "BILLERZONE" -> {
                     aActivity.navController?.navigate(com.calnevia.indosat.care.R.id.navigate_biller_zone, aBundle)
                 }

                 "PLATINUMVOUCHERSPROMO" -> {
                     aActivity.navController?.navigate(R.id.promoForYouFragment, aBundle)
                 }

                 "SHORTSPLAYER" -> {
                     aActivity.navController?.navigate(R.id.navigate_shorts_main_player, aBundle)
                 }

                 "CATEGORYDETAILS" -> {
                     aActivity.navController?.navigate(R.id.navigate_category_details, aBundle)
                 }

                 "CARRIERCATEGORY" -> {
                     aActivity.navController?.navigate(R.id.navigate_carrier_category, aBundle)
                 }

                 "EDITPROFILE" -> {
                     aActivity.navController?.navigate(R.id.navigate_edit_profile, aBundle)
                 }

                 "VIEWPROFILE", "PROFILE" -> {
                     aActivity.navController?.navigate(R.id.navigate_view_profile, aBundle)
                 }

                 "BILLINGHISTORY" -> {
                     aActivity.openBillingHistory()
                 }

                 "BILLINGHISTORYDETAILS" -> {
                     aActivity.navController?.navigate(R.id.navigate_billing_history_details, aBundle)
                 }

                 "VOLTE" -> {
                     aActivity.navController?.navigate(R.id.navigate_volte_support, aBundle)
                 }

                 "SAHABATAI" -> {
                     aActivity.openSahabatAI()
                 }

                 "LOGOUT" -> {
                     aActivity.showLogoutPopUp()
                 }

                 "WIDGETSETTING"->{
                     aActivity.navController?.navigate(R.id.navigate_widget_setting, aBundle)
                 }

                 "P2PDASHBOARD" -> {
                     // P2PDASHBOARD opens KIOS_MAIN through kiosClick with no bundle.
                     aActivity.kiosClick(
                         screenInfo = Pair(
                             first = "KIOS_MAIN",
                             null
                         )
                     )
                 }
                 "FAVOURITE"->{
                     aActivity.navController?.navigate(R.id.navigate_favourite, aBundle)
                 }

                 "BALANCE CONFIRMATION"->{
                     aActivity.navController?.navigate(R.id.navigate_balance_confirmation, aBundle)
                 }
                 "MYIM3BIMACHAT" -> {
                     aActivity.triviaChat()
                 }
                 "LANGUAGE" -> {
                     // LANGUAGE and CHANGELANGUAGE both show the language popup.
                     aActivity.showLanguagePopUp()
                 }
                 "CHANGELANGUAGE" -> {
                     aActivity.showLanguagePopUp()
                 }

                 "INDEPAY_TERMS_N_CONDITIONS" -> {
                     aActivity.navController?.navigate(R.id.navigate_indepay_tnc, aBundle)
                 }

                 "LMSBROWSEALLREWARDS" -> {
                     aActivity.redirectToRewards(aBundle)
                 }

                 "CHANGETHEME" -> {
                 }

                 "PODCASTDETAILS" -> {
                     // A '##' parameter becomes the int action on the given bundle. A non-numeric
                     // parameter throws and is logged, and with a null bundle the value is
                     // dropped.
                     if (paramValue.isNotEmpty()) {
                         aBundle?.putInt("action", paramValue.toInt())
                     }
                     aActivity.navController?.navigate(R.id.navigate_podcast_detail, aBundle)
                 }

                 "RADIO_CATEGORY_LISTING" -> {
                     aActivity.navController?.navigate(R.id.navigate_radio_listing, aBundle)
                 }

                 "MORE" -> {
                     aActivity.redirectToAccount()
                 }


                 "KIOS_SELL_PACKAGE" -> {
                     aActivity.navController?.navigate(
                         R.id.navigate_kios_package_balance_landing,
                         Bundle().apply {
                             putString("kiosType","sellData")
                             // Both KIOS_SELL keys build their own bundle and ignore aBundle; page
                             // 1 carries sellData and page 2 sellPulsa.
                             putInt("page",1)
                         }
                     )
                 }

                 "KIOS_SELL_AIR_TIME" -> {
                     aActivity.navController?.navigate(
                         R.id.navigate_kios_package_balance_landing,
                         Bundle().apply {
                             putString("kiosType","sellPulsa")
                             putInt("page",2)
                         }
                     )
                 }

                 "WHATSAPP" -> {
                     // WHATSAPP, SMS and CALL take their number from the '##' parameter, as in
                     // SMS##12345, and ignore the bundle. Without '##' they receive an empty
                     // string.
                     PackageUtils.openWhatsApp(aActivity, paramValue)
                 }
                 "SMS" -> {
                     PackageUtils.openSMSApp(aActivity, paramValue)
                 }

                 "CALL" -> {
                     aActivity.openCallPad(aActivity, paramValue)
                 }

                 "MYIM3-REWARDS-SPECIAL-QUOTA" -> {
                     aActivity.navController?.navigate(R.id.navigate_welcome_rewards, aBundle)
                 }

                 "LMSMYACTIVITY" -> {
                     aActivity.navController?.navigate(R.id.navigate_impoin_histroy, aBundle)
                 }

                 "LMSMYREWARDS", "REWARDS" -> {
                     aActivity.redirectToRewards(aBundle)
                 }


                 "EXCLUSIVE_MYIM3_MORE_PAGE" -> {
                     aActivity.navController?.navigate(R.id.navigate_exclusive_myim3, aBundle)
                 }
                 "ACCOUNTBINDING", "SOCIALCONNECT" -> {
                     aActivity.navController?.navigate(R.id.navigate_account_binding, aBundle)
                 }

                 "LINKTOIM3", "TELCOLOGIN" -> {
                     // The joined-key checks let LINKTOIM3 through only for TELCOAGNOSTIC users,
                     // while TELCOLOGIN passes for every user type.
                     aActivity.navController?.navigate(R.id.navigation_telco_login, aBundle)
                 }

                 "TELCONEWUSER" -> {
                     aActivity.navController?.navigate(R.id.navigation_new_user, aBundle)
                 }

                 "TELCOACCOUNTLINK" -> {
                     aActivity.navController?.navigate(R.id.navigation_link_account, aBundle)
                 }

                 "HELPARTICLES" -> {
                     aActivity.navController?.navigate(R.id.helpArticleDetailFragment, aBundle)

                 }
                 "HELPSEARCH" -> {
                     aActivity.navController?.navigate(R.id.searchHelpFragment, aBundle)
                 }
                 "EMERGENCY_SERVICE_LANDING_PAGE" -> {
                     aActivity.navController?.navigate(R.id.navigate_emergency_service, aBundle)
                 }
                 "EMERGENCYSTATUS" -> {
                     aActivity.navController?.navigate(R.id.navigate_emergency_status, aBundle)
                 }

                 "HASHTAG" -> {
                     aActivity.navController?.navigate(R.id.navigation_hash_tag, aBundle)
                 }

                 "EMERGENCYCONFIRMATION" -> {
                     aActivity.navController?.navigate(R.id.navigate_emergency_confirmation, aBundle)
                 }

                 "POSTPAID_USAGE" -> {
                     aActivity.navController?.navigate(R.id.navigate_postpaid_details, aBundle)
                 }

                 "QUICKLINK" -> {
                     aActivity.navController?.navigate(R.id.navigate_view_all_quick_links, aBundle)
                 }

                 "CREATETICKET" -> {
                     aActivity.navController?.navigate(R.id.navigate_new_case, aBundle)
                 }

                 "E2EDETAIL" -> {
                     aActivity.navController?.navigate(R.id.navigate_case_detail, aBundle)
                 }

                 "DELETE ACCOUNT_SUCCESS" -> {
                     aActivity.navController?.navigate(R.id.navigate_delete_account_success, aBundle)
                 }

                 "ADVPAYMENTINFO" -> {
                     aActivity.processAdvancePayment()
                 }

                 "EMERGENCYSERVICE" -> {
                     aActivity.emergencyService()
                 }

                 "KIOS_OFFERS_LIST" -> {
                     aActivity.navController?.navigate(R.id.navigate_kios_offer_for_you, aBundle)
                 }

                 "KIOS_DATA_PACK_DETAIL" -> {
                     aActivity.navController?.navigate(R.id.navigate_packs_kios_details, aBundle)
                 }

                 "SAHABATAI_ONBOARDING"-> {
                     aActivity.navController?.navigate(R.id.navigate_sahabat_ai_onboarding, aBundle)
                 }

                 "BLANKPAGE" -> {
                     aActivity.navController?.navigate(R.id.navigate_blank, aBundle)
                 }

                 "FINANCIAL", "MFS" -> {
                     // With a bundle, the financial page gets a title, headers, an end icon and
                     // its page file. A null bundle navigates to the blank page with no arguments.
                     if (aBundle != null) {
                         aBundle.putString(
                             "title",
                             aActivity.resources.getString(R.string.financialservice)
                         )
                         aBundle.putBoolean("showHeaders", true)
                         aBundle.putBoolean("endIcon", true)
                         aBundle.putString("page", "myim3-mfs-landing.json")
                     }
                     aActivity.navController?.navigate(R.id.navigate_blank, aBundle)
                 }

                 "PACKAGESDETAILS" -> {
                     // Only this destination adds a fade-slide enter animation.
                     val navOptions = NavOptions.Builder()
                         .setEnterAnim(R.anim.fade_slide_in)
                         .build()
                     aActivity.navController?.navigate(
                         R.id.navigate_packs_v2_details,
                         aBundle,
                         navOptions
                     )
                 }

                 "ADVPAYMENT" -> {
                     aActivity.processAdvancePayment()
                 }

                 "NEW_FEATURE_AVAILABLE_PAGE" -> {
                     aActivity.navController?.navigate(R.id.navigate_new_feature, aBundle)
                 }

                 "FLASHSALE_LISTINGPAGE" -> {
                     aActivity.navController?.navigate(R.id.navigate_vas_listing, aBundle)
                 }

                 "KLIKFILMCONSENT" -> {
                     aActivity.navController?.navigate(R.id.navigation_klikfilm_consent, aBundle)
                 }

                 "KIOSREGISTRATIONSUCCESS" -> {
                     aActivity.navController?.navigate(R.id.navigate_kios_registration_success, aBundle)
                 }
                 "KIOS_REGISTRATION" -> {
                     aActivity.navController?.navigate(R.id.navigate_kios_about, aBundle)
                 }

                 "KIOS_DOWNLOAD_REPORT" -> {
                     aActivity.navController?.navigate(R.id.navigate_download_report, aBundle)
                 }

                 "PIN"->{
                     // PIN and PUK reuse the SIM information destination with their own option
                     // bundle and ignore aBundle.
                     aActivity.navController?.navigate(
                         R.id.navigate_sim_information,
                         Bundle().apply {
                             putString("option","PIN")
                         }
                     )
                 }

                 "PUK"->{
                     aActivity.navController?.navigate(
                         R.id.navigate_sim_information,
                         Bundle().apply {
                             putString("option","PUK")
                         }
                     )
                 }

                 "KIOS_HISTORY_DETAIL"->{
                     aActivity.navController?.navigate(R.id.navigate_kios_history_details, aBundle)
                 }

                 "KIOSTOPUP" -> {
                     aActivity.navController?.navigate(R.id.navigate_kios_topup, aBundle)
                 }

                 "KIOSPACKS" -> {
                     aActivity.navController?.navigate(R.id.navigate_kios_packs, aBundle)
                 }

                 "KIOSPACKAGEDETAILS"->{
                     aActivity.navController?.navigate(R.id.navigate_kios_pack_details, aBundle)
                 }

                 "KIOSRESETPIN"->{
                     aActivity.navController?.navigate(R.id.navigate_kios_rest_pin, aBundle)
                 }

                 "VOUCHER_BENEFIT" -> {
                     aActivity.navController?.navigate(R.id.navigate_voucher_benefit_list, aBundle)
                 }

                 "PLATINUMVOUCHERDETAIL"-> {
                     aActivity.navController?.navigate(R.id.navigate_platinum_voucher_details, aBundle)
                 }

                 "PLATINUMREFERRAL_TNC" -> {
                     aActivity.navController?.navigate(R.id.navigate_html_tnc, aBundle)
                 }

                 "LIFESTYLE" -> {
                     aActivity.redirectToLifeStyle(aBundle)
                 }

                 "SETDEFAULTPAGE" -> {
                     aActivity.setDefaultPage()
                 }

                 "LIFESTYLE_PARTNER_DETAIL" -> {
                     aActivity.navController?.navigate(R.id.lifestylePartnerDetailPage, aBundle)
                 }

                 "PLATINUMREFERRAL"->{
                     aActivity.checkConsentAndRedirect()
                 }

                 "EMAILVERIFICATION" -> {
                     aActivity.navController?.navigate(R.id.navigate_email_verification, aBundle)
                 }

                 "VERIFY OTP" -> {
                     aActivity.navController?.navigate(R.id.verifyOtpFragment, aBundle)
                 }

                 "VERIFYEMAIL" -> {
                     aActivity.verifyEmail()
                 }


                 "LEARN_MORE" -> {
                     aActivity.navController?.navigate(R.id.navigate_benefit_im3, aBundle)
                 }

                 "GIFTREDEEM" ->{
                     aActivity.navController?.navigate(R.id.navigate_gift_redeem, aBundle)
                 }

                 "CHAT" ->{
                     aActivity.triviaChat()
                 }
                 "EMAILVERIFY" -> {
                     aActivity.navController?.navigate(R.id.navigate_email_verify, aBundle)
                 }

                 "KIOSSECURITYQUESTION" -> {
                     aActivity.navController?.navigate(R.id.navigate_kios_security_question, aBundle)
                 }

                 "P2PREGISTRATION"->{
                     // P2PREGISTRATION and KIOS call kiosClick with no screen.
                     aActivity.kiosClick()
                 }

                 "P2PSELLESIM" -> {
                     // P2PSELLESIM, P2POFFERS, P2PSELLSIMCARD and P2PTRACKORDER all open KIOS_MAIN
                     // and pass the uppercased key as deepLinkPage.
                     aActivity.kiosClick(screenInfo = Pair(
                         first = "KIOS_MAIN",
                         second = Bundle().apply { putString("deepLinkPage", pageName.uppercase()) }
                     ))
                 }

                 "P2POFFERS" -> {
                     aActivity.kiosClick(screenInfo = Pair(
                         first = "KIOS_MAIN",
                         second = Bundle().apply { putString("deepLinkPage", pageName.uppercase()) }
                     ))
                 }

                 "P2PSELLSIMCARD" -> {
                     aActivity.kiosClick(screenInfo = Pair(
                         first = "KIOS_MAIN",
                         second = Bundle().apply { putString("deepLinkPage", pageName.uppercase()) }
                     ))
                 }

                 "P2PTOPUP"-> {
                     // P2PTOPUP, P2PSELLAIRTIME, P2PSELLPACKAGE, P2PRESETPIN and P2PDOWNLOADREPORT
                     // pass a target screen to kiosClick with no bundle.
                     aActivity.kiosClick(
                         screenInfo = Pair(
                             first = "KIOSTOPUP",
                             null
                         )
                     )
                 }

                 "KIOSTRACKORDER"->{
                     aActivity.navController?.navigate(R.id.navigate_kios_track_order, aBundle)
                 }

                 "P2PTRACKORDER" -> {
                     aActivity.kiosClick(screenInfo = Pair(
                         first = "KIOS_MAIN",
                         second = Bundle().apply { putString("deepLinkPage", pageName.uppercase()) }
                     ))
                 }

                 "P2PSELLAIRTIME" -> {
                     aActivity.kiosClick(
                         screenInfo = Pair(
                             first = "KIOS_SELL_AIR_TIME",
                             null
                         )
                     )
                 }

                 "P2PSELLPACKAGE" -> {
                     aActivity.kiosClick(
                         screenInfo = Pair(
                             first = "KIOS_SELL_PACKAGE",
                             null
                         )
                     )
                 }

                 "P2PRESETPIN"->{
                     aActivity.kiosClick(
                         screenInfo = Pair(
                             first = "KIOSRESETPIN",
                             null
                         )
                     )
                 }

                 "P2PDOWNLOADREPORT"->{
                     aActivity.kiosClick(
                         screenInfo = Pair(
                             first = "KIOS_DOWNLOAD_REPORT",
                             null
                         )
                     )
                 }

                 "KIOS_MAIN"-> {
                     aActivity.navController?.navigate(R.id.navigate_kios_landing, aBundle)
                 }

                 "KIOSPIN"-> {
                     aActivity.navController?.navigate(R.id.navigate_kios_pin, aBundle)
                 }

                 "P2PTRANSACTION" -> {
                     // This key navigates directly. The P2PTRANSACTION page name in
                     // processDeepLinking goes through kiosClick instead and sets a refresh flag
                     // first.
                     aActivity.navController?.navigate(R.id.navigate_kios_transaction_history, aBundle)
                 }

                 "CONSENTPAGE"->{
                     // CONSENTPAGE and PDPCONSENT both call pdpConsent, while SUBMIT_PDP_CONSENT
                     // calls agreePdpConsent.
                     aActivity.pdpConsent()
                 }

                 "EMERGENCYLOANOFFER" -> {
                     aActivity.emergencyService()
                 }

                 "CONTACTLIST" -> {
                     aActivity.navController?.navigate(R.id.navigate_contact, aBundle)
                 }

                 "PDPCONSENT" -> {
                     aActivity.pdpConsent()
                 }

                 "GAMEDETAILPAGE" -> {
                     // The title comes from the fourth '##' part or falls back to a resource
                     // string. content_url is the whole original key, separators included. A null
                     // bundle navigates with no arguments.
                     if (aBundle != null) {
                         if (!TextUtils.isEmpty(pageTitle)) {
                             aBundle.putString(
                                 "title",
                                 pageTitle
                             )
                         } else {
                             aBundle.putString(
                                 "title",
                                 aActivity.resources.getString(R.string.titlebar)
                             )
                         }
                         aBundle.putBoolean(
                             "showHeaders",
                             true
                         )
                         aBundle.putString(
                             "content_url",
                             aPage
                         )
                     }
                     aActivity.navController?.navigate(R.id.navigation_latest_update_details, aBundle)
                 }

                 "WIDGET" -> {
                     aActivity.showWidgetPopup()
                 }

                 "INVITE" -> {
                     aActivity.navController?.navigate(R.id.navigate_invited, aBundle)
                 }

                 "KIOS"->{
                     aActivity.kiosClick()
                 }

                 "4GPLUSMAP", "COVERAGE" -> {
                     aActivity.navController?.navigate(R.id.navigate_network_coverage_5g, aBundle)
                 }

                 "BUY" -> {
                     // Low quota shows the zero-quota popup instead of the buy page.
                     if (aActivity.isLowQuota()) aActivity.showZQPopUp() else
                         aActivity.redirectToBuy(aBundle)
                 }
            }
         } catch (e: Exception) {
             TraceUtils.logException(e)
             TraceUtils.logE("pageNamepageName", "eeeeeeeee = " + e.message)
         }
    }

    /**
     * Serializes any object with Gson and routes it like a push payload through handle. The object
     * must serialize to a JSON object: null or a primitive makes JSONObject throw, and nothing
     * here catches it.
     */
    fun redirectToPage(
        aActivity: BaseActivity,
        customObject: Any?
    ) {
        handle(aActivity, JSONObject(Gson().toJson(customObject)))
    }

    private fun handle(
        aActivity: BaseActivity,
        deepLinkJSON: JSONObject
    ) {
        // getURLValue picks the first non-empty URL field. An empty result takes the page-key
        // branch with an empty key, which matches no case in redirectToPage.
        val url: String = getURLValue(deepLinkJSON)
        TraceUtils.logE("Clickable Url", url)
        // Any value containing http is treated as a web address. Everything else is treated as a
        // page key for redirectToPage.
        if(url.contains("http") || url.contains("https")){

            // A web address containing 'deeplink?' is parsed as an app deeplink. '? ' becomes '?',
            // so a space after the question mark does not join the first parameter name.
            if(url.lowercase().contains("deeplink?")){
                processDeepLinking(aActivity, Uri.parse(url.replace("? ","?")))
                return
            }

            // external set to true, in any case, opens the system browser. Otherwise the in-app
            // browser gets title, link, enableShare (default false) and pageType (default 0).
            if (deepLinkJSON.optString("external").equals("true", true)) {
                aActivity.launchExternalBrowser(url)
            } else {
                val bundle = Bundle()
                bundle.putString(
                    "title",
                    deepLinkJSON.optString("title")
                )
                bundle.putString("link", url)
                bundle.putBoolean(
                    "enableShare",
                    deepLinkJSON.optBoolean("enableShare", false)
                )
                bundle.putInt("pageType", deepLinkJSON.optInt("pageType", 0))
                redirectToPage(
                    aActivity,
                    "REDIRECT##INAPPBROWSER",
                    bundle
                )
            }

        }else {
            // title and header are copied even when absent, as empty strings from optString.
            val bundle = Bundle()
            bundle.putString("title", deepLinkJSON.optString("title"))
            bundle.putString("header", deepLinkJSON.optString("header"))
            // && binds tighter than ||, so an inbox url always gets transactionId.
            // PAYMENTREMAINDER gets it only when notifytype is transaction.
            if (deepLinkJSON.optString("url").equals("inbox", true) ||
                deepLinkJSON
                    .optString("url")
                    .equals("PAYMENTREMAINDER", true) && deepLinkJSON.optString("notifytype").equals("transaction", true)
            ) {
                bundle.putString(
                    "transactionId",
                    deepLinkJSON.optString("transid")
                )
            }

            // widgetCommercialPackage may be a nested object or a JSON string, and both become a
            // string for Gson. An absent key gives an empty string, so no packDetails is added.
            var jsonString = deepLinkJSON
                .optJSONObject("widgetCommercialPackage")
                ?.toString() ?: deepLinkJSON
                .optString("widgetCommercialPackage")

            if (!jsonString.isNullOrBlank()) {
                // Text that is not valid JSON for CommercialPackage makes Gson throw. handle has
                // no catch, so the caller's catch, such as the pushdata block, logs it.
                val commercialPackage = Gson().fromJson(jsonString, CommercialPackage::class.java)

                commercialPackage?.let {
                    bundle.putParcelable("packDetails", it)
                }
            }

            // url doubles as the page key, so '##' parameters and REDIRECT prefixes in it are
            // parsed by redirectToPage.
            redirectToPage(aActivity, url, bundle)
        }
    }

    /**
     * Each value is trimmed before the empty check, so a value of spaces counts as missing. For
     * example, link ' ' with pageurl HOME gives HOME.
     */
    private fun getURLValue(jsonObject: JSONObject): String {
        // Try keys in order; return the first non-empty one, else an empty string
        val url = listOf(
            "url", "aURL", "link", "pageurl", "moreurl", "redirect",
            "linkurl", "deeplinkurl", "apiUrl", "home_banner_url",
            "deeplink", "buttonUrl"
        ).asSequence()
            .map { jsonObject.optString(it).trim() }
            .firstOrNull { it.isNotEmpty() } ?: ""

        // A non-empty free_url overrides every other key
        val freeUrl = jsonObject.optString("free_url")
        // free_url is tested before trimming, so a free_url of only spaces still wins and yields
        // an empty string.
        return if (freeUrl.isNotEmpty()) freeUrl.trim() else url
    }
    private fun getBranchLinkDetails(
        mActivity: BaseActivity,
        aUri: Uri?
    ) {
        // Re-initializes the Branch session on this activity. The callback logs any error and
        // still reads linkData when it is present.
        Branch.sessionBuilder(mActivity).withCallback { linkData, error ->
            if (error != null) {
                TraceUtils.logE("BranchSDK_Tester - handler ", "branch init failed. Caused by -" + error.message)
            }

            linkData?.let {
                var deepLink =
                    it.optString("\$android_deeplink_path").trim()
                // The Android-specific deeplink path is preferred, and the generic one is used
                // when it is blank.
                if (deepLink.isEmpty()) {
                    deepLink =
                        it.optString("\$deeplink_path").trim()
                }
                if (deepLink.isNotEmpty()) {
                    // Tracking ids are stored before the path is routed. An empty path stores
                    // nothing and routes nothing.
                    saveSourceTransId(aLink = deepLink)
                    processDeepLinking(mActivity,deepLink)
                }
            }

        }.reInit()
    }
    /**
     * Same rules as DeepLinking.checkForDeeplinkTransId: source is stored when present, transid
     * takes precedence over tid, and the timestamp changes only when an id is stored.
     */
    private fun saveSourceTransId(
        aLink: String
    ) {
        try {
            val uri: Uri = Uri.parse(aLink)
            val source = uri.getQueryParameter("source")
            source?.let {
                Constants.deeplinkSource = it
            }
            val transId = uri.getQueryParameter("transid")
            transId?.let {
                Constants.deeplinkTransId = it
                Constants.deeplinkInitiatedAt =
                    getTodayDateString()
            } ?: run {
                uri.getQueryParameter("tid")?.let { tid ->
                    Constants.deeplinkTransId = tid
                    Constants.deeplinkInitiatedAt = getTodayDateString()
                }
            }

        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    private fun getTodayDateString(): String {
        // Local time to the second in the English locale, the same format DeepLinking writes to
        // Constants.
        return  SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).run {
            format(Calendar.getInstance().time)
        }
    }
}
