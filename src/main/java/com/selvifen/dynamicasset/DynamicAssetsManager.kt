/*
 * Downloads zipped asset bundles into app storage and answers page-data requests by reading JSON
 * files from the unpacked folder. processAssetData compares the device timestamps stored in
 * AppPreference with the server timestamps in the request. It then serves the existing folder,
 * starts a full or delta download through DynamicAssetsDownloader, or does both, and the
 * downloader reports back through onStateChange. Page requests from the get* methods wait in
 * mPagesRequests until mFinalPath is set and no foreground download is running. updatePageResponse
 * then hands each one to its own thread, which filters the parsed JSON by rule id and app version
 * and posts the result to the main looper.
 */
package com.selvifen.dynamicasset

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.selvifen.common.callbacks.IZipDownloadEvents
import com.selvifen.common.constants.UserJourneyStages
import com.selvifen.dataclass.AppConfigObject
import com.selvifen.dataclass.BannersObject
import com.selvifen.dataclass.CategoriesObject
import com.selvifen.dataclass.Category
import com.selvifen.dataclass.DataCollectionData
import com.selvifen.dataclass.DataCollectionObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.Item
import com.selvifen.dataclass.PageModuleObject
import com.selvifen.dynamicasset.callbacks.IDownloadCallbacks
import com.selvifen.dynamicasset.model.AssetsDownloadRequestObject
import com.selvifen.dynamicasset.model.AssetsPageRequestObject
import com.selvifen.dynamicasset.utils.FileUtils
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.utils.TraceUtils
import com.google.gson.Gson
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.util.Locale

/**
 * Acts as the downloader's callback target, so every download it starts reports its state back
 * into this same instance.
 */
class DynamicAssetsManager : IDownloadCallbacks {

    /**
     * Receives zip process events built by logZipDownloadEvent; while it is null those events are
     * dropped.
     */
    private var mZipDownloadEventListener: IZipDownloadEvents? = null
    // -1 idle, 0 completed, 1 download in progress, 2 failed
    private var mRequestStatus = -1
    /**
     * Suffix added to a timestamp key to form the preference key under which the device's copy of
     * that timestamp is stored, for example "mainKey" becomes "mainKey_local".
     */
    private val mLocal = "_local"
    /**
     * Placeholder in the asset path templates, replaced with a timestamp key to name a folder
     * under filesDir/assets.
     */
    private val mDynPath = "(DYNPATH)"
    /**
     * The download request in progress; it is set by processAssetData and dropped by clear() after
     * a successful download, and both logging helpers do nothing while it is null.
     */
    private var mRequest: AssetsDownloadRequestObject? = null
    /**
     * Page requests waiting for an asset folder; entries are removed as soon as updatePageResponse
     * dispatches them.
     */
    private val mPagesRequests = mutableListOf<AssetsPageRequestObject>()
    /**
     * Read from the preference stored under zipTimeStampKey, which defaults to true until a
     * completed download writes false there.
     */
    private var isFirstTimeDownload = false
    /**
     * The caller's background flag, which logZipDownloadEvent reads to choose between BG_DWN and
     * FG_DWN.
     */
    private var isBgZipDownloadEnabled = false
    private val mTAG = "DynamicAssetsWatcher: "
    /**
     * Root folder of the unpacked assets that all page readers resolve file names against; while
     * it is null, queued requests are not served.
     */
    private var mFinalPath: File? = null
    /**
     * Sent as the event category in every zip download event.
     */
    private var mUserType = ""

    /**
     * Replaces any earlier listener, because only one is kept.
     */
    fun setIZipDownloadEventListener(aZipDownloadEventListener: IZipDownloadEvents) {
        this.mZipDownloadEventListener = aZipDownloadEventListener
    }

    companion object {
        private var mDynamicAssetsManager: DynamicAssetsManager? = null
        /**
         * Creates the manager on the first call and returns that same object afterwards, so every
         * caller shares its queue, status and folder.
         */
        fun getInstance(): DynamicAssetsManager {
            mDynamicAssetsManager?.let { return it }
            val aMgr = DynamicAssetsManager()
            mDynamicAssetsManager = aMgr
            return aMgr
        }
    }


    /**
     * Must be set before events are logged, because events logged earlier carry the previous value
     * as their category.
     */
    fun setUserType(aUserType: String) {
        mUserType = aUserType
    }

    /**
     * Configures a DynamicAssetsDownloader for either the delta link or the full link and starts
     * it. The main folder id is always zipTimeStampKey, and only the unique folder id switches to
     * the delta key. The "DWN_Initiated" event is logged before the in-progress guard, so it is
     * also logged for a call that returns early.
     */
    private fun initiateDownload(aContext: Context, aRequest: AssetsDownloadRequestObject, source: String = "firstime", isBgZipDownloadEnabled: Boolean) {
        try {
            logZipDownloadEvent(aContext, "DWN_Initiated")

            // Only one download runs at a time; a second call while status is 1 starts nothing.
            if (mRequestStatus == 1) {
                return
            }
            val aDownloader = DynamicAssetsDownloader(aContext, this)
            aDownloader.setDeltaZipDownload(aRequest.isDeltaDownload)
            aDownloader.setFileName(aRequest.fileName)
            aDownloader.setRequestId(aRequest.uniqueId)
            aDownloader.setMainFolderId(aRequest.zipTimeStampKey)
            val downloadPath: String
            if (aRequest.isDeltaDownload) {
                downloadPath = aRequest.deltaLink
                aDownloader.setUniqueFolderId(aRequest.deltaZipTimeStampKey)
            } else {
                downloadPath = aRequest.fullLink
                aDownloader.setUniqueFolderId(aRequest.zipTimeStampKey)
            }
            aDownloader.setBgZipDownloadEnabled(isBgZipDownloadEnabled)
            // Status becomes 1 only after initRequest returns, so an exception thrown while the
            // downloader is being set up leaves the previous status unchanged.
            aDownloader.initRequest(aRequest.uniqueId, downloadPath)
            val userJourney = if (aRequest.isDeltaDownload) UserJourneyStages.DeltaZipDownloadAPICall else UserJourneyStages.ZipDownloadAPICall
            this.logUserJourney(userJourney.stage)

            mRequestStatus = 1
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Builds filesDir/assets/<key>/ and returns that folder only if it exists; with key "zipA",
     * for example, it checks filesDir/assets/zipA/. Any exception is logged and treated as absent.
     */
    private fun checkFileIsAvailable(aContext: Context, aTimeStampKey: String): File? {
        //check if file is available

        try {
            var finalPath: File? = null
            val endLocation = "/assets/(DYNPATH)/".replace(mDynPath, aTimeStampKey)
            finalPath = File(aContext.filesDir, endLocation)
            return if (finalPath.exists()) {
                finalPath
            } else {
                null
            }
        } catch (aException: Exception) {
            TraceUtils.logException(aException)
            return null
        }
    }

    /**
     * Chooses the download path by comparing timestamps. On the first run it forces a foreground
     * full download. If the folder exists and both the full and delta stamps match, it reports
     * ready. If only the delta stamp differs, it downloads the delta, and if the full stamp
     * differs it downloads the full zip. Each of these runs in the background while the existing
     * folder is served only when the flag is on. If the folder is missing, it downloads the full
     * zip. The comparisons ignore case, so "ABC" matches "abc". Returns this so calls can be
     * chained.
     */
    fun processAssetData(mContext: Context, aRequest: AssetsDownloadRequestObject, aIsBgZipDownloadEnabled: Boolean): DynamicAssetsManager {
        this.isBgZipDownloadEnabled = aIsBgZipDownloadEnabled
        mRequest = aRequest
        // A missing preference counts as first time, so a key that has never completed a download
        // makes the method take the first-time branch.
        isFirstTimeDownload = AppPreference.getInstance(mContext).getBooleanFromStore(aRequest.zipTimeStampKey, true)
        val isFirstTime = this.isFirstTimeDownload
        val serverFullTimeStamp = aRequest.zipServerTimeStamp
        val serverDeltaTimeStamp = aRequest.deltaZipTimeStamp
        // A stored timestamp that is missing becomes an empty string, so it only matches a server
        // timestamp that is empty too.
        var deviceFullTimeStamp = AppPreference.getInstance(mContext).getFromStore(aRequest.zipTimeStampKey + mLocal) ?: ""
        var deviceDeltaTimeStamp = AppPreference.getInstance(mContext).getFromStore(aRequest.deltaZipTimeStampKey + mLocal) ?: ""

        if (isFirstTime) {
            this.logUserJourney(UserJourneyStages.ZipDownloadFirstTime.stage)
            //For the first time it will download the initial zip with full name. ///
            aRequest.isDeltaDownload = false
            // The first download always runs in the foreground, whatever flag was passed in; the
            // field set above keeps the caller's value.
            initiateDownload(mContext, aRequest, isBgZipDownloadEnabled = false)
            return this
        }
        // From here the folder's existence decides between serving what is on disk and downloading
        // from scratch.
        var addedPath: File? = checkFileIsAvailable(mContext, aRequest.zipTimeStampKey)
        if (addedPath != null) {
            mRequestStatus = 0
            mFinalPath = addedPath

            // Promotes any unpacked temp folders into place before queued requests are served, so
            // those requests read the newest files on disk.
            checkNProcessTheTempFolder(mContext, aRequest)
            // Serves requests that were queued while no folder was known, now that mFinalPath
            // points at the existing folder.
            updatePageResponse()

            if (deviceFullTimeStamp.equals(serverFullTimeStamp,true)) {
                this.logUserJourney(UserJourneyStages.ZipSameAvailable.stage)
                if (deviceDeltaTimeStamp.equals(serverDeltaTimeStamp,true)) {
                    this.logUserJourney(UserJourneyStages.DeltaZipSameAvailable.stage)
                    logZipDownloadEvent(mContext, "redirectToDesirePage 2", true)
                    // Both stamps match, so the caller is told with status 0 that the assets are
                    // ready and no download starts.
                    mRequest?.assetStatusRefresh?.onStatusRefresh(0, "")
                    return this
                } else {
                    //update the delta file
                    logZipDownloadEvent(mContext, "DWN_Available", aIsBgZipDownloadEnabled)
                    this.logUserJourney(UserJourneyStages.DeltaZipDownloadDateChange.stage)

                    if (aIsBgZipDownloadEnabled) {
                        logZipDownloadEvent(mContext, "redirectToDesirePage 3", true)
                        // The caller is told the assets are ready, and given the existing folder,
                        // before the delta download starts in the background.
                        mRequest?.assetStatusRefresh?.onStatusRefresh(0, addedPath)
                        // The flag is set on the request object itself; initiateDownload,
                        // onStateChange and logZipDownloadEvent read it later to tell a delta
                        // download from a full one.
                        aRequest.isDeltaDownload = true
                        initiateDownload(mContext, aRequest, "delta-background", true)
                        mRequestStatus = 0
                        return this
                    } else {
                        this.logUserJourney(UserJourneyStages.BigZipDWNDisable.stage)
                        aRequest.isDeltaDownload = false
                        // With background downloads off, a changed delta stamp triggers a
                        // foreground full download rather than a delta one.
                        initiateDownload(mContext, aRequest, "full", false)
                    }
                    mRequestStatus = 0
                    return this
                }
            } else {
                //update the normal file
                this.logUserJourney(UserJourneyStages.ZipDownloadDateChange.stage)
                logZipDownloadEvent(mContext, "DWN_Available")

                if (aIsBgZipDownloadEnabled) {
                    logZipDownloadEvent(mContext, "redirectToDesirePage 4")
                    mRequest?.assetStatusRefresh?.onStatusRefresh(0, addedPath)
                    aRequest.isDeltaDownload = false
                    // A changed full stamp always triggers a full download; here it runs in the
                    // background while the current folder stays in use.
                    initiateDownload(mContext, aRequest, "full-background", true)
                    mRequestStatus = 0
                    return this
                } else {
                    this.logUserJourney(UserJourneyStages.BigZipDWNDisable.stage)
                    aRequest.isDeltaDownload = false
                    initiateDownload(mContext, aRequest, "full download again", false)
                }
                mRequestStatus = 0
                return this
            }

        } else {
            this.logUserJourney(UserJourneyStages.ZipDownloadDateChange.stage)
            //initiate full because folder not available
            aRequest.isDeltaDownload = false
            // No folder exists for the main key, so a full download is the only option, whatever
            // the stamps say.
            initiateDownload(mContext, aRequest, "NEW DOWNLOAD AGAIN", false)
            mRequestStatus = 0
            return this
        }
    }

    /**
     * Handles the folders a finished download leaves as assets/<key>temp. For the full zip it
     * deletes the current main folder and moves the temp content into its place. For the delta zip
     * it copies the temp content onto the main folder, which is named by zipTimeStampKey and not
     * by the delta key. In both cases it then deletes the temp folder. Each half has its own try,
     * so a failure in the full step still lets the delta step run.
     */
    private fun checkNProcessTheTempFolder(aContext: Context, aRequest: AssetsDownloadRequestObject) {
        try {
            //full
            var tempPath = "/assets/(DYNPATH)temp/".replace(mDynPath, aRequest.zipTimeStampKey)
            val mMainDir = aContext.filesDir
            val mExistingSourcePath = File(mMainDir, tempPath)
            if (mExistingSourcePath.exists()) {
                var isExistingSourceFiles = mExistingSourcePath.listFiles()
                // A temp folder that is empty, or that cannot be listed, is left untouched.
                if (!isExistingSourceFiles.isNullOrEmpty()) {
                    logZipDownloadEvent(aContext, "Temp_process")
                    tempPath = "/assets/(DYNPATH)/".replace("(DYNPATH)", aRequest.zipTimeStampKey)
                    var mExistingPath = File(aContext.filesDir, tempPath)
                    if (mExistingPath.exists()) {
                        FileUtils.deleteFolder(aContext, mExistingPath)
                    }
                    mExistingPath = File(aContext.filesDir, tempPath)

                    // If the zip unpacked into a child folder named after the lower-cased file
                    // name, that child is used as the content; otherwise the temp folder itself is
                    // used.
                    val unzippedChildPath = File(mExistingSourcePath, aRequest.fileName.lowercase(Locale.getDefault()))
                    val mSourcePath = if (unzippedChildPath.exists()) unzippedChildPath else mExistingSourcePath
                    // The main folder was deleted just above, so this rename makes the temp
                    // content the new main folder.
                    mSourcePath.renameTo(mExistingPath)
                    if (mExistingSourcePath.exists()) {
                        FileUtils.deleteFolder(aContext, mExistingSourcePath)
                    }
                }
            }
        } catch (aException: Exception) {
            TraceUtils.logException(aException)
        }

        try {
            //delta
            var tempPath = "/assets/(DYNPATH)temp/".replace(mDynPath, aRequest.deltaZipTimeStampKey)
            val mMainDir = aContext.filesDir
            val mExistingSourcePath = File(mMainDir, tempPath)
            if (mExistingSourcePath.exists()) {
                var isExistingSourceFiles = mExistingSourcePath.listFiles()

                if (!isExistingSourceFiles.isNullOrEmpty()) {
                    logZipDownloadEvent(aContext, "Temp_process", true)
                    // The delta target path uses the main zip key, so the delta files land inside
                    // the folder that checkFileIsAvailable and mFinalPath point at.
                    tempPath = "/assets/(DYNPATH)/".replace("(DYNPATH)", aRequest.zipTimeStampKey)
                    var mExistingPath = File(aContext.filesDir, tempPath)
                    val unzippedChildPath = File(mExistingSourcePath, aRequest.fileName.lowercase(Locale.getDefault()))
                    val mSourcePath = if (unzippedChildPath.exists()) unzippedChildPath else mExistingSourcePath
                    // Copies rather than renames, so files that exist only in the main folder stay
                    // in place alongside the delta files.
                    FileUtils.copyRecursive(mSourcePath, mExistingPath)
                    FileUtils.deleteFolder(aContext, mExistingSourcePath)

                }
            }
        } catch (aException: Exception) {
            TraceUtils.logException(aException)
        }

    }

    /**
     * Receives the downloader's state codes: 1 for started, 0 for completed, -1 for failed, 4 to
     * log an event label and 5 to log a journey stage. Each branch catches its own exceptions, so
     * a failure in one branch is only logged.
     */
    override fun onStateChange(aContext: Context?, what: Int, isBgZipDownloadEnabled: Boolean, obj: Any?, requestId: Int) {

        when (what) {
            // download started
            1 -> try {
                // Background downloads never set status 1, so page requests keep being served from
                // the current folder while they run.
                if (!isBgZipDownloadEnabled) {
                    mRequestStatus = 1
                }
            } catch (aException: Exception) {
                TraceUtils.logException(aException)
            }

            // download completed
            0 -> try {
                this.logUserJourney(UserJourneyStages.ZipDownloadSuccess.stage)

                // On success the stored preferences are updated so that the next processAssetData
                // with the same server stamps takes the branch where everything matches.
                if (aContext != null && mRequest != null) {
                    if (mRequest!!.isDeltaDownload) {
                        this.logUserJourney(UserJourneyStages.DeltaZipDownloadSuccess.stage)
                        val tempDeltaPrev = mRequest!!.deltaZipTimeStampKey
                        AppPreference.getInstance(aContext).addBooleanToStore(tempDeltaPrev, false)
                        val zipServerTimeStamp = mRequest!!.deltaZipTimeStamp
                        AppPreference.getInstance(aContext).addToStore(tempDeltaPrev + mLocal, zipServerTimeStamp)
                    } else {
                        val zipMainTimeStampPrev = mRequest!!.zipTimeStampKey
                        AppPreference.getInstance(aContext).addBooleanToStore(zipMainTimeStampPrev, false)
                        val zipServerTimeStamp = mRequest!!.zipServerTimeStamp
                        AppPreference.getInstance(aContext).addToStore(zipMainTimeStampPrev + mLocal, zipServerTimeStamp)

                        val tempDeltaPrev = mRequest!!.deltaZipTimeStampKey
                        AppPreference.getInstance(aContext).addBooleanToStore(tempDeltaPrev, false)
                        val zipDailyTimeStamp = mRequest!!.deltaZipTimeStamp
                        AppPreference.getInstance(aContext).addToStore(tempDeltaPrev + mLocal, zipDailyTimeStamp)
                    }
                    if (isFirstTimeDownload) logZipDownloadEvent(aContext, "redirectToDesirePage 1", true)
                    if (!isBgZipDownloadEnabled)
                        // A background download has already reported ready before it started, so
                        // only a foreground download reports ready here.
                        mRequest?.assetStatusRefresh?.onStatusRefresh(0, null)
                }

                // obj is expected to be the unpacked folder; if it is a File, it becomes
                // mFinalPath and the queued requests are served from it.
                processPageResponse(obj)
                // Runs last because the steps above still need mRequest for logging and callbacks;
                // after clear(), logUserJourney and logZipDownloadEvent do nothing.
                clear()
            } catch (aException: Exception) {
                TraceUtils.logException(aException)
            }

            // download failed
            -1 -> try {
                this.logUserJourney(UserJourneyStages.ZipDownloadFailed.stage)
                // A failed foreground download leaves status 2 and serves queued requests from the
                // current folder, if one is known.
                if(!isBgZipDownloadEnabled){
                    mRequestStatus = 2
                    updatePageResponse()
                }
                // This return leaves onStateChange completely, not only this branch.
                if (aContext == null || mRequest == null) return
                // If an older folder still exists, a foreground failure is reported as ready
                // (status 0) so that the old assets are used. Without a folder, -1 is reported,
                // even for a background download.
                checkFileIsAvailable(aContext, mRequest!!.zipTimeStampKey)?.let {
                    this.logUserJourney(if (mRequest?.isDeltaDownload == true) UserJourneyStages.DeltaZipDownloadFailed.stage else UserJourneyStages.UpdatedMainZipDownloadFailed.stage)
                    if(!isBgZipDownloadEnabled)
                        mRequest?.assetStatusRefresh?.onStatusRefresh(0, "")
                } ?: run {
                    this.logUserJourney(UserJourneyStages.ZipDownloadFailed.stage)
                    mRequest?.assetStatusRefresh?.onStatusRefresh(-1, "")
                }
            } catch (aException: Exception) {
                TraceUtils.logException(aException)
            }

            // log event
            4 -> try {
                // obj must be a String; any other type throws a ClassCastException, which the
                // catch below only logs.
                if (mRequest != null && aContext != null) this.logZipDownloadEvent(aContext, obj as String)
            } catch (aException: Exception) {
                TraceUtils.logException(aException)
            }

            // asset logs
            5 -> try {
                this.logUserJourney(obj as String)
            } catch (aException: Exception) {
                TraceUtils.logException(aException)
            }
        }
    }

    /**
     * Queues a request that reads the whole page file into aCls, then serves it at once unless a
     * foreground download is running. In that case it waits for updatePageResponse after the
     * download ends.
     */
    fun getAssetPage(aRequestId: Int, aPageName: String, aResponseCallback: IResponseHandler, aCls: Class<*>) {
        try {
            val aObject = AssetsPageRequestObject()
            aObject.requestId = aRequestId
            aObject.pageName = aPageName
            aObject.responseCallback = aResponseCallback
            addObserver(aObject)
            // cls is assigned after addObserver, but the queued entry is this same object, so it
            // is set before any thread reads it; a duplicate request that was not added never uses
            // it.
            aObject.cls = aCls
            if (mRequestStatus == 1) return

            this.updatePageResponse()
        } catch (aException: Exception) {
            TraceUtils.logException(aException)
        }
    }

    /**
     * Queues a page-modules request (type 100), which processPageModules filters by rule id,
     * display type and app version.
     */
    fun getPageModules(
        aRequestId: Int,
        aPageName: String,
        aRuleId: String,
        aSPTravelLowQuotaId: Int,
        aResponseCallback: IResponseHandler,
        aAppVersion: String,
    ) {
        try {
            val aObject = AssetsPageRequestObject()
            aObject.requestId = aRequestId
            aObject.pageName = aPageName
            aObject.ruleId = aRuleId
            aObject.responseCallback = aResponseCallback
            aObject.requestType = 100
            aObject.spTravelLowQuotaId = aSPTravelLowQuotaId
            aObject.appVersion = aAppVersion
            // If a request with the same requestId and callback is already queued, this new object
            // is discarded and the older one, with its parameters, is the one served.
            addObserver(aObject)
            TraceUtils.logE("Dynamic Asset---", "Dynamic Asset: getPageModules: pageName: $aPageName, requestId: $aRequestId, requestType: ${aObject.requestType}")

            if (mRequestStatus == 1) return
            this.updatePageResponse()
        } catch (aException: Exception) {
            TraceUtils.logException(aException)
        }
    }

    /**
     * Queues a data-collection request (type 101), answered with the item whose itemId matches,
     * ignoring case, after recursive sorting and filtering.
     */
    fun getPageModuleDataCollection(aRequestId: Int, aPageName: String, aItemId: String, aLanguage: String, aRuleId: String, aResponseCallback: IResponseHandler, aAppVersion: String) {
        try {
            val aObject = AssetsPageRequestObject()
            aObject.requestId = aRequestId
            aObject.pageName = aPageName
            aObject.responseCallback = aResponseCallback
            aObject.itemId = aItemId
            aObject.language = aLanguage
            aObject.requestType = 101
            aObject.ruleId = aRuleId
            aObject.appVersion = aAppVersion
            addObserver(aObject)
            TraceUtils.logE("Dynamic Asset--", "Dynamic Asset: getPageModuleDataCollection: pageName: $aPageName, requestId: $aRequestId, requestType: ${aObject.requestType}")

            if (mRequestStatus == 1) return
            this.updatePageResponse()
        } catch (aException: Exception) {
            TraceUtils.logException(aException)
        }
    }

    /**
     * Queues a request (type 104) that returns every item under the matching item whose tile keys
     * contain aTileKeys, ordered by the number in each item's key.
     */
    fun getPageModuleDataCollectionGroup(aRequestId: Int, aPageName: String, aItemId: String, aLanguage: String, aRuleId: String, aResponseCallback: IResponseHandler, aAppVersion: String, aTileKeys: String? = null) {
        try {
            val aObject = AssetsPageRequestObject()
            aObject.requestId = aRequestId
            aObject.pageName = aPageName
            aObject.responseCallback = aResponseCallback
            aObject.itemId = aItemId
            aObject.language = aLanguage
            aObject.requestType = 104
            aObject.ruleId = aRuleId
            aObject.appVersion = aAppVersion
            aObject.tileKeys = aTileKeys
            addObserver(aObject)
            TraceUtils.logE("Dynamic Asset--", "Dynamic Asset: getPageModuleDataCollection: pageName: $aPageName, requestId: $aRequestId, requestType: ${aObject.requestType}")

            if (mRequestStatus == 1) return
            this.updatePageResponse()
        } catch (aException: Exception) {
            TraceUtils.logException(aException)
        }
    }

    /**
     * Queues a request (type 105) that returns the first item in the matching subtree whose
     * mappingKey equals aMappingKey. The key is carried in the tileKeys field.
     */
    fun getPageModuleDataCollectionByMappingKey(
        aRequestId: Int,
        aPageName: String,
        aItemId: String,
        aLanguage: String,
        aRuleId: String,
        aResponseCallback: IResponseHandler,
        aAppVersion: String,
        aMappingKey: String? = null) {
        try {
            val aObject = AssetsPageRequestObject()
            aObject.requestId = aRequestId
            aObject.pageName = aPageName
            aObject.responseCallback = aResponseCallback
            aObject.itemId = aItemId
            aObject.language = aLanguage
            aObject.requestType = 105
            aObject.ruleId = aRuleId
            aObject.appVersion = aAppVersion
            aObject.tileKeys = aMappingKey
            addObserver(aObject)

            if (mRequestStatus == 1) return
            this.updatePageResponse()
        } catch (aException: Exception) {
            TraceUtils.logException(aException)
        }
    }

    /**
     * Queues a banners request (type 103); aItemId must hold a group id as digits, because it is
     * parsed to Int when matched.
     */
    fun getPageModuleBanners(aRequestId: Int, aPageName: String, aItemId: String, aRuleId: String, aResponseCallback: IResponseHandler, aAppVersion: String) {
        try {
            val aObject = AssetsPageRequestObject()
            aObject.requestId = aRequestId
            aObject.pageName = aPageName
            aObject.responseCallback = aResponseCallback
            aObject.itemId = aItemId
            aObject.requestType = 103
            aObject.ruleId = aRuleId
            aObject.appVersion = aAppVersion
            addObserver(aObject)
            TraceUtils.logE("Dynamic Asset", "Dynamic Asset: getPageModuleBanners: pageName: $aPageName, requestId: $aRequestId, requestType: ${aObject.requestType}")

            if (mRequestStatus == 1) return
            this.updatePageResponse()
        } catch (aException: Exception) {
            TraceUtils.logException(aException)
        }
    }

    /**
     * Queues a categories request (type 102), answered with the language's category map after each
     * list in it is filtered and sorted.
     */
    fun getPageModuleCategories(aRequestId: Int, aPageName: String, aLanguage: String, aRuleId: String, aResponseCallback: IResponseHandler, aAppVersion: String) {
        try {
            val aObject = AssetsPageRequestObject()
            aObject.requestId = aRequestId
            aObject.pageName = aPageName
            aObject.responseCallback = aResponseCallback
            aObject.language = aLanguage
            aObject.requestType = 102
            aObject.ruleId = aRuleId
            aObject.appVersion = aAppVersion
            addObserver(aObject)
            TraceUtils.logE("Dynamic Asset", "Dynamic Asset: getPageModuleCategories: pageName: $aPageName, requestId: $aRequestId, requestType: ${aObject.requestType}")

            if (mRequestStatus == 1) return
            this.updatePageResponse()
        } catch (aException: Exception) {
            TraceUtils.logException(aException)
        }
    }

    /**
     * A request counts as a duplicate when it has the same requestId and the same callback; page
     * name and parameters are not compared.
     */
    private fun addObserver(observer: AssetsPageRequestObject) {
        if (hasObserver(observer) == null) {
            mPagesRequests.add(observer)
        }
    }

    private fun hasObserver(aObserver: AssetsPageRequestObject): AssetsPageRequestObject? {
        // Walks backwards, so a removeAt does not shift entries that are still to be visited.
        for (i in mPagesRequests.indices.reversed()) {
            val aObserveObject = mPagesRequests[i]
            if (aObserveObject == null)
                mPagesRequests.removeAt(i)
            else if (aObserveObject.requestId == aObserver.requestId &&
                aObserveObject.responseCallback == aObserver.responseCallback
            ) {
                return aObserveObject
            }
        }
        return null
    }

    private fun removeObserver(aObserver: AssetsPageRequestObject) {
        try {
            mPagesRequests.remove(aObserver)
        } catch (aException: Exception) {
            TraceUtils.logException(aException)
        }
    }

    /**
     * Reads appconfig.json from the current asset folder on the calling thread. With no folder, no
     * file or a parse error, it returns a new default AppConfigObject instead of null.
     */
    fun getPageNames(): AppConfigObject {
        try {
            if (mFinalPath != null) {
                val aFile = File(mFinalPath, "appconfig.json")
                if (aFile.exists()) {
                    val json = aFile.readText()
                    val mObject: AppConfigObject = Gson().fromJson(json, AppConfigObject::class.java)
                    return mObject
                }
            }
        } catch (aException: Exception) {
            TraceUtils.logException(aException)
        }
        return AppConfigObject()
    }

    /**
     * Each request is removed before its thread starts, so it is answered at most once. Requests
     * run on separate threads, and their answers reach the main thread in no fixed order. With no
     * folder yet (mFinalPath null), requests stay queued until one is set.
     */
    private fun updatePageResponse() {
        if (mFinalPath == null) return
        // Uses the iterator's remove so that entries can be taken out during the walk without a
        // ConcurrentModificationException.
        val iterate = mPagesRequests.iterator()
        while (iterate.hasNext()) {
            val aObject = iterate.next()
            iterate.remove()
            Thread {
                // Any requestType other than 100 to 105, including one never set (as in
                // getAssetPage), is read as a whole file into the request's cls.
                when (aObject.requestType) {
                    100 -> processPageModules(aObject)
                    101 -> processDataCollection(aObject)
                    102 -> processCategories(aObject)
                    103 -> processBanners(aObject)
                    104 -> processDataCollectionGroup(aObject)
                    105 -> processDataCollectionMappingKey(aObject)
                    else -> processOther(aObject)
                }
            }.start()
        }
    }

    /**
     * Resets status to 0 whatever obj is, but only a File replaces the folder and serves the
     * queue.
     */
    private fun processPageResponse(obj: Any?) {
        mRequestStatus = 0
        if (obj is File) {
            mFinalPath = obj
            updatePageResponse()
        }
    }

    /**
     * Parses the page file and filters its modules in this order: by rule id, by display type,
     * sub-modules by rule id, then by app version at both levels. The result is sorted by
     * position. Rule ids match case-insensitively on "ALL" and otherwise by substring, so "R1,R2"
     * matches "R1". If the file is missing or pageModules is null, nothing is posted to the
     * callback.
     */
    private fun processPageModules(aAPRObject: AssetsPageRequestObject) {
        try {
            if (mFinalPath == null) return
            val aFile = File(mFinalPath, aAPRObject.pageName)
            if (aFile.exists()) {
                val json = aFile.readText()
                val mObject: PageModuleObject = Gson().fromJson(json, PageModuleObject::class.java)
                with(mObject.pageModules) {
                    this?.let {
                        var pageModules = it.filter {
                            (it.ruleId?.equals("ALL", ignoreCase = true) == true || it.ruleId?.contains(aAPRObject.ruleId) == true)
                        }
                        // A quota id of 4 keeps modules with displayType 4 or 5, and 2 keeps types
                        // 2 or 5; any other id keeps everything except type 2.
                        pageModules = when (aAPRObject.spTravelLowQuotaId) {
                            4, 2 -> pageModules.filter { it.displayType == aAPRObject.spTravelLowQuotaId || it.displayType == 5 }
                            else -> pageModules.filter { it.displayType != 2 }
                        }
                        pageModules.forEach { pageModule ->
                            val subModulesFiltered = pageModule.subModules?.filter { y ->
                                (y.ruleId?.equals("ALL", ignoreCase = true) == true || y.ruleId?.contains(aAPRObject.ruleId) == true)
                            }
                            pageModule.subModules = subModulesFiltered
                        }
                        // The module's appVersion lists versions it is hidden from. "3.1,3.2"
                        // hides it on app 3.2, and an empty value hides it from none.
                        pageModules = pageModules.filterNot {
                            (it.appVersion?.isNotEmpty() == true && it.appVersion?.contains(aAPRObject.appVersion, true) == true)
                        }
                        pageModules.forEach { pageModule ->
                            val subModulesFiltered = pageModule.subModules?.filterNot { y ->
                                (y.appVersion?.isNotEmpty() == true && y.appVersion?.contains(aAPRObject.appVersion, true) == true)
                            }
                            pageModule.subModules = subModulesFiltered
                        }
                        val finalPageModules = pageModules.sortedBy { it.position }
                        // Parsing and filtering run on the worker thread, and only the callback
                        // runs on the main looper.
                        val mainHandler = Handler(Looper.getMainLooper())
                        mainHandler.post {
                            aAPRObject.responseCallback?.onSuccess(aAPRObject.requestId, finalPageModules, false)
                        }
                    }
                }

            } else {
                TraceUtils.logE("---->File not available", aAPRObject.pageName)
            }
        } catch (aException: Exception) {
            // Any read, parse or filter exception becomes an onError with code 0 on the main
            // looper.
            TraceUtils.logException(aException)
            Handler(Looper.getMainLooper()).post {
                aAPRObject.responseCallback?.onError(APIOnError(0, "Failed to get page modules ${aException.message}", 0))
            }
        }
    }

    private fun processDataCollection(aAPRObject: AssetsPageRequestObject) {
        try {
            if (mFinalPath == null) return
            val aFile = File(mFinalPath, aAPRObject.pageName)
            if (aFile.exists()) {
                // Streams the file through a UTF-8 reader instead of loading it as one string, and
                // use closes the stream even when Gson throws.
                val mObject: DataCollectionObject = InputStreamReader(FileInputStream(aFile), Charsets.UTF_8).use { reader ->
                    Gson().fromJson(reader, DataCollectionObject::class.java)
                }
                val dataCollectionData = mObject.dataCollectionData
                if (dataCollectionData != null) {
                    // Only the first item whose itemId matches, ignoring case, is used; if none
                    // matches, null is still posted as a success.
                    val sortedDataCollectionObject: Item? = getDataCollectionData(aAPRObject, dataCollectionData)
                        .firstOrNull { y -> y.itemId?.equals(aAPRObject.itemId, true) == true }
                    sortedDataCollectionObject?.sortNFilter(aAPRObject)
                    val mainHandler = Handler(Looper.getMainLooper())
                    mainHandler.post {
                        aAPRObject.responseCallback?.onSuccess(aAPRObject.requestId, sortedDataCollectionObject, false)
                    }
                }
            }
        } catch (aException: Exception) {
            TraceUtils.logException(aException)
            Handler(Looper.getMainLooper()).post {
                aAPRObject.responseCallback?.onError(APIOnError(0, "Failed to get data collection ${aException.message}", 0))
            }
        }
    }

    /**
     * Finds the item as processDataCollection does, then collects every item in its subtree whose
     * tile keys contain tileKeys, ignoring case. It sorts them before posting. If the data or the
     * item is missing, nothing is posted.
     */
    private fun processDataCollectionGroup(aAPRObject: AssetsPageRequestObject) {
        try {
            if (mFinalPath == null) return
            val aFile = File(mFinalPath, aAPRObject.pageName)
            if (aFile.exists()) {
                val json = aFile.readText()

                val mObject: DataCollectionObject = Gson().fromJson(json, DataCollectionObject::class.java)
                val dataCollectionData = mObject.dataCollectionData ?: return
                val sortedDataCollectionObject: Item? = getDataCollectionData(aAPRObject, dataCollectionData)
                    .firstOrNull { y -> y.itemId?.equals(aAPRObject.itemId, true) == true }
                sortedDataCollectionObject?.sortNFilter(aAPRObject)

                sortedDataCollectionObject?.let {
                    val tileKey = aAPRObject.tileKeys ?: ""
                    // The collection includes the matched item itself when its own tileKeys match.
                    val extractedItem = findAllItemsWithTileKey(it, tileKey)
                    // items are ordered by the number after "<tileKey>#" in their tile keys
                    val sortedExtractedItem = try {
                        extractedItem.sortedBy { item ->
                            val tileKeyRaw = item.tileKeys
                            // Keys are split on commas without trimming, so " promo#1" does not
                            // start with "promo#". An item collected by substring, such as
                            // "promotion#3" when searching for "promo", has no matching key and
                            // sorts last with Int.MAX_VALUE.
                            val tileKeyObj = tileKeyRaw?.split(",")
                                ?.firstOrNull { key ->
                                    key.startsWith(tileKey + "#")
                                }
                            // For tileKeys "home#2,promo#1" and tileKey "promo", the key found is
                            // "promo#1" and the sort value is 1. The prefix test is
                            // case-sensitive, unlike the collecting search.
                            val number = tileKeyObj?.substringAfter("#")?.toIntOrNull()
                            number ?: Int.MAX_VALUE
                        }
                    } catch (exceptionObj: Exception) {
                        TraceUtils.logException(exceptionObj)
                        extractedItem
                    }

                    Handler(Looper.getMainLooper()).post {
                        aAPRObject.responseCallback?.onSuccess(aAPRObject.requestId, sortedExtractedItem, false)
                    }
                    return
                }
            }
        } catch (aException: Exception) {
            TraceUtils.logException(aException)
            Handler(Looper.getMainLooper()).post {
                aAPRObject.responseCallback?.onError(APIOnError(0, "Failed to get data collection ${aException.message}", 0))
            }
        }
    }

    private fun processDataCollectionMappingKey(aAPRObject: AssetsPageRequestObject) {
        try {
            if (mFinalPath == null) return
            val aFile = File(mFinalPath, aAPRObject.pageName)
            if (aFile.exists()) {
                // The return statements inside this with block leave
                // processDataCollectionMappingKey itself.
                with(aFile.readText()) {
                    val mObject: DataCollectionObject = Gson().fromJson(this, DataCollectionObject::class.java)
                    val dataCollectionData = mObject.dataCollectionData ?: return
                    val sortedDataCollectionObject: Item? = getDataCollectionData(aAPRObject, dataCollectionData)
                        .firstOrNull { y -> y.itemId?.equals(aAPRObject.itemId, true) == true }
                    sortedDataCollectionObject?.sortNFilter(aAPRObject)

                    sortedDataCollectionObject?.let {
                        // A null mapping key is searched as an empty string, and a null result is
                        // posted as a success.
                        val extractedItem = findItemByMappingKey(it, aAPRObject.tileKeys ?: "")
                        Handler(Looper.getMainLooper()).post {
                            aAPRObject.responseCallback?.onSuccess(aAPRObject.requestId, extractedItem, false)
                        }
                        return
                    }
                }
            }
        } catch (aException: Exception) {
            TraceUtils.logException(aException)
            Handler(Looper.getMainLooper()).post {
                aAPRObject.responseCallback?.onError(APIOnError(0, "Failed to get data collection ${aException.message}", 0))
            }
        }
    }

    /**
     * Only the exact, case-sensitive "en" selects the English list; every other language value,
     * null included, gets the id list.
     */
    private fun getDataCollectionData(aAPRObject: AssetsPageRequestObject, dataCollectionData: DataCollectionData): List<Item> {
        return if (aAPRObject.language == "en") dataCollectionData.en else dataCollectionData.id
    }

    /**
     * Works in place on the parsed item and recursively on all its descendants. It sorts children
     * by position, with a null position counting as 0. It then keeps children whose ruleId is
     * "ALL" or contains the request's rule id, and finally drops those whose appVersion contains
     * the app version. Only the children that survive are processed further.
     */
    private fun Item.sortNFilter(aAPRObject: AssetsPageRequestObject) {
        this.items = this.items?.sortedBy { it.position?.toInt() ?: 0 }
        this.items = this.items?.filter { it.ruleId?.equals("ALL", ignoreCase = true) == true || it.ruleId?.contains(aAPRObject.ruleId) == true }
        this.items = this.items?.filterNot { it.appVersion?.isNotEmpty() == true && it.appVersion?.contains(aAPRObject.appVersion, true) == true }
        this.items?.forEach { it.sortNFilter(aAPRObject) }
    }

    /**
     * Filters each language list in the categories map, and the categories nested one level below,
     * by rule id. It sorts both levels by position and then drops entries hidden for the app
     * version. The filtered lists are written back under their original keys and the whole map is
     * posted.
     */
    private fun processCategories(aAPRObject: AssetsPageRequestObject) {
        try {
            if (mFinalPath == null) return
            val aFile = File(mFinalPath, aAPRObject.pageName)
            if (aFile.exists()) {
                val json = aFile.readText()
                val mObject: CategoriesObject = Gson().fromJson(json, CategoriesObject::class.java)
                val categoriesData = mObject.categoriesData ?: return
                val categoriesMap = if (aAPRObject.language == "en") categoriesData.en else categoriesData.id
                categoriesMap?.let { map ->
                    map.forEach { (key, value) ->
                        var m = value.filter { it.ruleId?.equals("ALL", ignoreCase = true) == true || it.ruleId?.contains(aAPRObject.ruleId) == true }.
                        sortedBy { it.position }
                        m.forEach { category ->
                            category.categories = category.categories?.filter { x -> x.ruleId?.equals("ALL", ignoreCase = true) == true || x.ruleId?.contains(aAPRObject.ruleId) == true }?.sortedBy { x -> x.position }
                        }
                        // Also keeps entries whose appVersion is only whitespace, so " " hides
                        // nothing.
                        m = m.filterNot {
                            (!it.appVersion.isNullOrEmpty() && it.appVersion?.isBlank() == false && it.appVersion?.contains(aAPRObject.appVersion, true) == true)
                        }

                        m.forEach { category ->
                            category.categories = category.categories?.filterNot { y ->
                                (!y.appVersion.isNullOrEmpty() && y.appVersion?.isBlank() == false && y.appVersion?.contains(aAPRObject.appVersion, true) == true)
                            }
                        }
                        (map as MutableMap<String, List<Category>>)[key] = m
                    }
                    Handler(Looper.getMainLooper()).post {
                        aAPRObject.responseCallback?.onSuccess(aAPRObject.requestId, map, false)
                    }
                }

            }
        } catch (aException: Exception) {
            TraceUtils.logException(aException)
            Handler(Looper.getMainLooper()).post {
                aAPRObject.responseCallback?.onError(APIOnError(0, "Failed to get categories data ${aException.message}", 0))
            }
        }
    }

    /**
     * Applies the rule-id filter to the banners of every group, then posts the first group whose
     * groupId equals itemId, filtered by app version as well. A non-numeric itemId throws in toInt
     * and leads to onError. A null or unmatched itemId posts nothing.
     */
    private fun processBanners(aAPRObject: AssetsPageRequestObject) {
        try {
            if (mFinalPath == null) return
            val aFile = File(mFinalPath, aAPRObject.pageName)
            if (aFile.exists()) {
                val json = aFile.readText()
                val mObject: BannersObject = Gson().fromJson(json, BannersObject::class.java)

                mObject.data.forEach { y ->
                    y.bannerInfo = y.bannerInfo?.filter { x -> x.ruleId?.equals("ALL", ignoreCase = true) == true || x.ruleId?.contains(aAPRObject.ruleId) == true }?.toMutableList()
                }
                for (bannersData in mObject.data) {
                    val itemId = aAPRObject.itemId
                    if (itemId != null && bannersData.groupId == itemId.toInt()) {
                        bannersData.bannerInfo = bannersData.bannerInfo?.filterNot { y -> (y.appVersion?.isNotEmpty() == true && y.appVersion?.contains(aAPRObject.appVersion, true) == true) }?.toMutableList()
                        Handler(Looper.getMainLooper()).post {
                            aAPRObject.responseCallback?.onSuccess(aAPRObject.requestId, bannersData, false)
                        }
                        return
                    }
                }
            }
        } catch (aException: Exception) {
            TraceUtils.logException(aException)
            Handler(Looper.getMainLooper()).post {
                aAPRObject.responseCallback?.onError(APIOnError(0, "Failed to get the banners ${aException.message}", 0))
            }
        }
    }

    /**
     * Uses Gson with the class passed to getAssetPage, so the posted object's type depends on the
     * caller. A missing file posts nothing.
     */
    private fun processOther(aAPRObject: AssetsPageRequestObject) {
        try {
            if (mFinalPath == null) return
            val aFile = File(mFinalPath, aAPRObject.pageName)
            if (aFile.exists()) {
                val json = aFile.readText()
                val mObject: Any? = Gson().fromJson(json, aAPRObject.cls)

                Handler(Looper.getMainLooper()).post {
                    aAPRObject.responseCallback?.onSuccess(aAPRObject.requestId, mObject, false)
                }
            }
        } catch (aException: Exception) {
            TraceUtils.logException(aException)
            Handler(Looper.getMainLooper()).post {
                // Unlike the other readers, this error message does not include the exception
                // text.
                aAPRObject.responseCallback?.onError(APIOnError(0, "Error while reading the page"))
            }
        }
    }

    /**
     * Detaches the status callback from the request object before dropping it, so nothing that
     * still holds that object can reach the listener through it.
     */
    fun clear() {
        mRequest?.assetStatusRefresh = null
        mRequest = null
    }

    /**
     * Sends journey stages as status code 5 through the request's callback; they are lost once
     * clear() has run.
     */
    private fun logUserJourney(aStage: String) {
        mRequest?.assetStatusRefresh?.onStatusRefresh(5, aStage)
    }

    private fun findItemWithTileKey(root: Item, targetKey: String): Item? {
        root.items?.forEach {
            val result = findItemWithTileKey(it, targetKey)
            if (result != null) return result
        }
        return null
    }

    /**
     * Depth-first, starting with the root: each item whose tileKeys contain targetKey as a
     * case-insensitive substring is added in visiting order, with parents before their children.
     */
    private fun findAllItemsWithTileKey(root: Item, targetKey: String): List<Item> {
        val results = mutableListOf<Item>()
        if (root.tileKeys?.lowercase(Locale.ROOT)?.contains(targetKey.lowercase(Locale.ROOT)) == true) {
            results.add(root)
        }
        root.items?.forEach { child ->
            results.addAll(findAllItemsWithTileKey(child, targetKey))
        }
        return results
    }

    /**
     * Depth-first, starting with the root, with an exact case-sensitive match; the first match
     * found is returned and the rest of the tree is not searched.
     */
    private fun findItemByMappingKey(item: Item, mappingKey: String): Item? {
        if (item.mappingKey == mappingKey) {
            return item
        }
        item.items?.forEach {
            val result = findItemByMappingKey(it, mappingKey)
            if (result != null) return result
        }
        return null
    }

    /**
     * Builds a "zip process" event and sends it to the listener with id -1. The process is
     * "zip_dwn_time_delta" for a delta download that is not the first one and "zip_dwn_time"
     * otherwise; for example, a delta download after a first run gives "zip_dwn_time_delta". The
     * type is BG_DWN only when background downloading is on and this is not the first download.
     */
    private fun logZipDownloadEvent(aContext: Context?, aLabel: String, aIsDeltaDownload: Boolean = false) {
        if (aContext == null || mRequest == null) return
        val process = if (mRequest!!.isDeltaDownload || aIsDeltaDownload) {
            if (isFirstTimeDownload) "zip_dwn_time" else "zip_dwn_time_delta"
        } else "zip_dwn_time"
        val downloadType = if (isBgZipDownloadEnabled && !isFirstTimeDownload) "BG_DWN" else "FG_DWN"
        // label may carry an exception text after "|"
        val labelLE = aLabel.split("|")
        // The page is "home" once the stored USER_REACH_MAIN flag is true, and "splash" before
        // that.
        val pageName = if (AppPreference.getInstance(aContext).getBooleanFromStore("USER_REACH_MAIN", false)) "home" else "splash"

        val eventProperties = EventProperties(
            category = mUserType,
            label = if (labelLE.isNotEmpty()) labelLE[0] else aLabel)
        val jsonObj = hashMapOf<String, Any>("type" to downloadType, "isFirstTime" to isFirstTimeDownload)
        // The exception entry is added only when the text after "|" is not blank.
        if (labelLE.size >= 2 && labelLE[1].trim().isNotEmpty()) jsonObj["exception"] = labelLE.get(1)
        val eventObject = EventObject(
            pageName = pageName,
            process = "zip process",
            processIdentifier = process,
            event_properties = eventProperties,
            jsonobject = jsonObj)
        mZipDownloadEventListener?.logEvent(-1, eventObject)
    }
}
