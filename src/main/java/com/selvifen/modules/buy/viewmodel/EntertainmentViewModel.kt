/*
 * Fetches the entertainment content, package lists, zone-id verification and zone-verification
 * popups through a repository, and publishes each result to its own LiveData. Every request passes
 * this view model as the callback together with its own request id, and onSuccess and onError use
 * that id to decide how to cast the result and which LiveData to set. getPopupData stores the
 * status in mZoneStatus before it requests the popups, so the popup callback reads whichever
 * status was stored last. Only the five network requests report failures through apiError; a
 * failed popup request sets nothing.
 */
package com.selvifen.modules.buy.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.CommonObject
import com.selvifen.dataclass.NCItem
import com.selvifen.dataclass.PackagesObject
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.modules.buy.model.EntertainmentObject
import com.selvifen.modules.buy.model.ZoneVerificationPopups
import com.selvifen.modules.buy.repositories.EntertainmentRepository
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.AndroidBaseViewModel
import org.json.JSONObject

class EntertainmentViewModel(application: Application) : AndroidBaseViewModel(application) {

    private var mRepository: EntertainmentRepository = EntertainmentRepository()
    val apiError: MutableLiveData<APIOnError> = MutableLiveData()
    val mContents: MutableLiveData<Map<String, MutableList<NCItem>>> = MutableLiveData()
    val mBillerContents: MutableLiveData<List<CommercialPackage>?> = MutableLiveData()
    /** A game's packs: its combo packs and its game credits (its two sub-categories' lists). */
    val mComboContents: MutableLiveData<List<CommercialPackage>?> = MutableLiveData()
    val mGameCreditContents: MutableLiveData<List<CommercialPackage>?> = MutableLiveData()
    /** The zone verification's status ("0": the customer id is registered with the game). */
    val mZoneIdRegistered: MutableLiveData<String?> = MutableLiveData()
    val mZoneRegisteredPopupContent: MutableLiveData<CommonDialogDisplayData?> = MutableLiveData()
    val mZoneNotRegisteredPopupContent: MutableLiveData<CommonDialogDisplayData?> = MutableLiveData()
    var mTransId: String = ""
    /**
     * Request ids from 100 to 105, each one distinct, so onSuccess and onError can tell the
     * callbacks apart.
     */
    private val mContentAPIRId = 100
    private val mBillerContentAPIRId = 101
    private val mComboContentAPIRId = 102
    private val mGameCreditContentAPIRId = 103
    val mZoneVerificationAPIRId = 104
    private val mZonePopupsRId = 105
    /**
     * Set by getPopupData and read when the popups arrive; two overlapping calls both use the
     * later status.
     */
    private var mZoneStatus = ""

    fun getEntertainmentContent(aContext: Context, aAPIUrl: String) {
        // "{}" sends an empty JSON object as the request body.
        mRepository.getEntertainmentContent(mContentAPIRId, aContext, aAPIUrl, "{}", this)
    }

    /**
     * The biller (games) category's packs, from the category's own apiURL; the answer is a package
     * list.
     */
    fun getBillerEntertainmentContent(aContext: Context, aAPIUrl: String) {
        mRepository.getPackageContent(mBillerContentAPIRId, aContext, aAPIUrl, "{}", this)
    }

    fun getComboContent(aContext: Context, aAPIUrl: String) {
        mRepository.getPackageContent(mComboContentAPIRId, aContext, aAPIUrl, "{}", this)
    }

    fun getGameCreditContent(aContext: Context, aAPIUrl: String) {
        mRepository.getPackageContent(mGameCreditContentAPIRId, aContext, aAPIUrl, "{}", this)
    }

    /** Checks that the customer id (and zone id) is registered with the game of the pack. */
    fun verifyZoneId(aContext: Context, aZoneId: String, aCustomerId: String, aPvrCode: String) {
        // The body has the shape {"zoneid":…,"customerid":…,"pvrcode":…}.
        val lBody = JSONObject().put("zoneid", aZoneId).put("customerid", aCustomerId).put("pvrcode", aPvrCode)
        mRepository.verifyZoneId(mZoneVerificationAPIRId, aContext, lBody.toString(), this)
    }

    /** The popup of popup.json, in the app's language, for a zone verification's status. */
    fun getPopupData(aStatus: String) {
        // The status has to be stored before the request, because the callback picks the popup
        // from this field and not from an argument.
        mZoneStatus = aStatus
        mRepository.getZoneVerificationPopups(mZonePopupsRId, this)
    }

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        // If a result has an unexpected type, the cast throws; the exception is logged here and
        // the matching LiveData keeps its old value.
        try {
            when (aRequestId) {
                mContentAPIRId -> {
                    aResults as EntertainmentObject
                    mContents.value = aResults.data
                }
                mBillerContentAPIRId -> {
                    aResults as PackagesObject
                    mBillerContents.value = aResults.data.commercialPackage
                }
                mComboContentAPIRId -> mComboContents.value = (aResults as PackagesObject).data.commercialPackage
                mGameCreditContentAPIRId -> mGameCreditContents.value = (aResults as PackagesObject).data.commercialPackage
                // The status is turned into a string, so observers can compare it with "0".
                mZoneVerificationAPIRId -> mZoneIdRegistered.value = (aResults as CommonObject).status.toString()
                mZonePopupsRId -> {
                    val lPopups = aResults as ZoneVerificationPopups
                    // Only the status "0" selects the registered popup; every other value,
                    // including the empty initial one, selects the not-registered popup.
                    val lPopup = if (mZoneStatus == "0") lPopups.registered else lPopups.notRegistered
                    // The English text is used only when the current activity's language is "en";
                    // otherwise, and also when there is no activity, the id variant is used. A
                    // missing popup gives null.
                    val lData = if (mApplication.getActivity()?.mLanguageId == "en") lPopup?.en else lPopup?.id
                    val lContent = if (mZoneStatus == "0") mZoneRegisteredPopupContent else mZoneNotRegisteredPopupContent
                    // Active observers get the popup right away, and the value is then cleared to
                    // null. Because LiveData replays its latest value, an observer that subscribes
                    // later gets null instead of showing the popup a second time, so observers
                    // must ignore null.
                    lContent.value = lData
                    lContent.value = null
                }
            }
        } catch (aException: Exception) {
            TraceUtils.logException(aException)
        }
    }

    override fun onError(aOnError: APIOnError) {
        when (aOnError.aRequestId) {
            // mZonePopupsRId is left out on purpose of this list, so a failed popup request is
            // silently dropped.
            mContentAPIRId, mBillerContentAPIRId, mComboContentAPIRId, mGameCreditContentAPIRId, mZoneVerificationAPIRId -> {
                apiError.value = aOnError
            }
        }
    }
}
