/*
 * A fragment screen where the user picks a phone number from one of three sources: the managed
 * numbers from the shared view model, the device phone book, or a number typed into the search
 * field. Contacts are read on a background HandlerThread once the contact permission is granted,
 * deduplicated by phone and handed to a paged adapter. Managed numbers arrive through a view-model
 * observer, with the logged-in number removed and only the first three shown until the user
 * expands the list. Each edit of the search field filters both lists, switches the no-data panels
 * and checks the text as a possible new number against the prefix and length limits from settings.
 * A choice goes back to the caller through setFragmentResult under the request key from the
 * arguments, then the screen navigates back.
 */
package com.selvifen.modules.contactretrival

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnClickListener
import android.view.View.OnTouchListener
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.MainActivity
import com.selvifen.analytics.AppAnalytics
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.ActivityResultHandler
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.funtional.permissionchecker.callbacks.PermissionCallback
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.contactretrival.adapter.ManageNumberAdapter
import com.selvifen.modules.contactretrival.adapter.Myim3ContactAdapter
import com.selvifen.modules.contactretrival.model.ContactDetails
import com.selvifen.modules.managenumber.model.OtherNumberListItemData
import com.selvifen.storage.AppPreference
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentMyim3PhoneBookBinding
import java.util.Locale
import org.json.JSONObject

/**
 * Serves as the item-click listener for both adapters and as the permission callback for the
 * contact request, which uses id 5555 in every call here.
 */
class Myim3PhoneBookFragment : BaseFragment(), OnItemClickListener, PermissionCallback {
    private lateinit var binding: FragmentMyim3PhoneBookBinding
    private var mContactAdapter: Myim3ContactAdapter? = null
    private var mManageNumberAdapter: ManageNumberAdapter? = null
    var permissionLauncher: ActivityResultHandler<Array<String>, Map<String, Boolean>>? = null

    private val mSharedViewModel by activityViewModels<SharedViewModel>()
    /**
     * Full phone-book list after duplicates by phone are removed; replaced when the background
     * load finishes and used as the source for search filtering.
     */
    var contactList: ArrayList<ContactDetails> = arrayListOf()
    /**
     * Managed numbers without the logged-in number, rebuilt on every emission of
     * mManageNumberData; searches filter this list, not the raw view-model data.
     */
    var manageNumberList: ArrayList<OtherNumberListItemData> = arrayListOf()
    /**
     * True while the managed section is collapsed to its first three items; expanding sets it
     * false, and every search edit sets it back to true.
     */
    private var seeOtherNumber = true
    /**
     * True only when neither the contacts nor the managed numbers matched the current query;
     * isNumberValid reads it to decide whether to offer the typed number.
     */
    private var isNewNumber = true
    /**
     * Like isManageNumberMatching, this is true when its list is empty or nothing in it matched,
     * and false once at least one item matched.
     */
    private var isContactNumberMatching = true
    private var isManageNumberMatching = true
    /**
     * Default length limits for a typed number; handleObjects replaces them with the settings
     * values when those arrive.
     */
    private var minLength = 9
    private var maxLength = 13
    /**
     * Set in onCreate from the default prefixes, before any view callback can read it, and
     * replaced later by the settings prefixes if those exist.
     */
    private lateinit var mPrefixArray: ArrayList<String>
    /**
     * Number of managed items shown while collapsed; lists longer than this get the "other
     * numbers" row with a count and two avatars.
     */
    private var showFirstThreeManageNumber = 3
    private var contactFilterList: ArrayList<ContactDetails> = arrayListOf()
    private var manageNumberFilterList: ArrayList<OtherNumberListItemData> = arrayListOf()
    /**
     * Analytics state for every event from this screen, resolved once in onCreate.
     */
    private var mState = ""
    private var mCategory = ""
    private var mShowMyNumber = false
    /**
     * The caller must listen for the fragment result under this same key to receive the selection.
     */
    private var mRequestKey = "requestKey"
    private var mTitle = ""
    /**
     * Sent as "selectednewnumber" in the result bundle, with isSelectedParentNumber sent as
     * "selectedparentnumber".
     */
    private var isSelectedNewNumber = false
    private var isSelectedParentNumber = false
    /**
     * Height in viewport units given to a section whose search found nothing;
     * showKiosPurchaseAlert sets it to 0, and 0 makes the setters use WRAP_CONTENT instead.
     */
    private var mNoContactViewHeight = 140

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the defaults stay, so mState becomes just "_contacts" before it is
        // resolved below.
        arguments?.let {
            mState = it.getString("origin", "")
            mCategory = it.getString("origin", "")
            mShowMyNumber = it.getBoolean("showMyNumber", false)
            mRequestKey = it.getString("requestValue", "requestKey")
            mTitle = it.getString("title","")
        }
        // The suffixed key goes to mActivity.getState, and its result becomes the analytics state.
        mState += "_contacts"
        mState = mActivity.getState(mState)
        // The kios category replaces the resolved state with a fixed screen name and logs a
        // Screenview event through logEvent, so the kios balance is attached.
        if(mCategory.lowercase().equals("kios",true)) {
            mState = "Kios select number page"
            logEvent(aEventName = "Screenview", aLabel = "")
        }else{
            AppAnalytics.getAnalyticsInstance(mContext)
                .logScreenView(mContext, mState, mCategory,  aSubCategory = "", aUser = mActivity.mUserType)
        }
        mPrefixArray = AppUtils.getDefaultNumberPrefix()
        // Registered during onCreate; no other method of this class reads the launcher.
        permissionLauncher = ActivityResultHandler.registerPermissionForResult(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater; the inflater and container parameters
        // go unused.
        binding = FragmentMyim3PhoneBookBinding.inflate(layoutInflater)
        // Requests a header with a close icon and the title from the arguments; its close tap
        // arrives as onStartIconClick.
        mListener?.onFragmentInteraction(HeaderTypes.IMAGE_TEXT, com.selvifen.controls.R.drawable.ic_basic_close_small, mTitle, -1, "", true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initialize and handleSuccessResponse observe with viewLifecycleOwner, which only exists
        // once the view is created, so they must run from here and not from onCreate.
        initialize()
        clickListener()
        // Starts the managed-number fetch that the observer registered by handleSuccessResponse
        // displays.
        mSharedViewModel.getNumberList(mContext)
        handleSuccessResponse()
    }

    private fun initialize() {
        // Settings are observed first so that the prefix and length limits are in place before the
        // user types.
        handleObjects()
        // Set false while this screen is open; the permission button and onDestroy set it back to
        // true.
        AppPreference.getInstance(mActivity).addBooleanToStore("isShowContactPermissionPopup", false)

        binding.rvManageNumberList.adapter = ManageNumberAdapter(mContext).also {
            it.setOnItemClickListener(this)
            mManageNumberAdapter = it
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs on every change, including the clearing done by the end icon, so an emptied
                // field restores the unfiltered lists.
                filterList(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // The listener only logs on ACTION_DOWN and returns false, so the touch still reaches the
        // field for focus and cursor handling.
        binding.etSearch.setOnTouchListener(OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (mCategory.lowercase() == "kios") {
                   logEvent(aEventName = "click_input_focus", aLabel = "Input label")
                } else {
                    logEvent(aEventName = "click_input", aLabel = "search")
                }
            }
            false
        })
        // The result comes back through granted or denied; only granted starts loading contacts.
        mActivity.permissionChecker(5555, "CONTACT", this)
        handleManageNumber()
    }

    private fun clickListener() {
        // Expanding sets seeOtherNumber false and refetches, so the observer then passes the full
        // managed list to the adapter instead of the first three.
        InstrumentationCallbacks.setOnClickListenerCalled(binding.tvSeeOtherNum, OnClickListener {
            logEvent(aEventName = "click_btn", aLabel = binding.tvSeeOtherNum.text.toString())
            seeOtherNumber = false
            mSharedViewModel.getNumberList(mContext)
            binding.clOtherNumber.visibility = View.GONE
            binding.tvHide.visibility = View.VISIBLE
        })

        // Collapsing refetches with seeOtherNumber true, so the observer cuts the list back to
        // three through showOtherManageNumber.
        InstrumentationCallbacks.setOnClickListenerCalled(binding.tvHide, OnClickListener {
            seeOtherNumber = true
            mSharedViewModel.getNumberList(mContext)
            binding.clOtherNumber.visibility = View.VISIBLE
            binding.tvHide.visibility = View.GONE
        })

        InstrumentationCallbacks.setOnClickListenerCalled(binding.cbAllowContactPermission, OnClickListener {
            // Sets the stored flag true before asking for the permission again.
            AppPreference.getInstance(mActivity).addBooleanToStore("isShowContactPermissionPopup", true)
            mActivity.permissionChecker(5555,"CONTACT", this)
            logEvent(aEventName = "click_btn_primary", aNextState = "Contact access popup",aLabel = binding.cbAllowContactPermission.text.toString())
        })

        InstrumentationCallbacks.setOnClickListenerCalled(binding.clNumberLooking, OnClickListener {
            // tvNumber holds the zero-prefixed form written by isNumberValid, so that form is what
            // the caller receives.
            selectedNumber(binding.tvNumber.text.toString().trim())
        })

        InstrumentationCallbacks.setOnClickListenerCalled(binding.clMyNumber, OnClickListener {
            selectedNumber(binding.clParentNumber.tvUserNumber.text.toString().trim())
        })
    }

    /**
     * The contact query runs on a HandlerThread through GetContactsThread, and the result returns
     * as a message with what == 1 to a Handler on the main looper, where the views are updated.
     */
    private fun getPhoneBookContacts() {
        try {
            val thread = HandlerThread("ContactThread")
            thread.start()
            val handler =
                Handler(Looper.getMainLooper()) { msg ->
                    try {
                        if (msg.what == 1) {
                            val bundle: Bundle = msg.data
                            // The list is read from the bundle under the key "contacts" and cast
                            // to ContactDetails elements.
                            val contacts = bundle.getStringArrayList("contacts") as ArrayList<ContactDetails>
                            // An empty result stops the shimmer and shows the no-data state, then
                            // still goes on to bind an empty adapter.
                            if (contacts.isEmpty()) {
                                binding.contactShimmerView.apply {
                                    stopShimmer()
                                    visibility = View.GONE
                                }
                                showContactNumberNoDatAView()
                            }
                            // Keeps the first contact for each phone value, in the original order.
                            contactList = removeDuplicateContacts(contacts) as ArrayList<ContactDetails>
                            bindContactList()
                            // Quits the background looper once the first result is handled, so the
                            // thread ends after one load.
                            if (thread.isAlive) {
                                thread.quit()
                            }
                        }
                    } catch (e: Exception) {
                        TraceUtils.logException(e)
                    }
                    false
                }
            // Posts the loader onto the background looper; the stored "msisdn" is passed along, or
            // "" when none is stored.
            Handler(thread.looper).post(
                GetContactsThread(
                    mContext,
                    handler,
                    mPrefixArray,
                    AppPreference.getInstance(mActivity).getFromStore("msisdn")
                        ?: ""
                )
            )
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }


    private fun handleSuccessResponse() {
        // A child login hides the managed section; the filter below also adds nothing in that
        // case, so the list passed to the adapter is empty.
        if (mSharedViewModel.isUserLoggedAsChild()) {
            binding.clManageYouNumber.visibility = View.GONE
        }
        mSharedViewModel.mManageNumberData.observe(viewLifecycleOwner) { data ->
            mManageNumberAdapter?.apply {
                // An empty result collapses and hides the managed section and clears the adapter.
                if(data.size == 0) {
                    seeOtherNumber = false
                    binding.clManageYouNumber.visibility = View.GONE
                    setItems(data)
                    notifyDataSetChanged()
                }else{
                    hideNoDatAView()
                    // A fresh local list is built on each emission and only then assigned to the
                    // field, so a search never sees a half-built list.
                    val manageNumberList: ArrayList<OtherNumberListItemData> = arrayListOf()
                    // The logged-in number itself is left out of the managed numbers
                    if (!mSharedViewModel.isUserLoggedAsChild()) {
                        data.forEach {
                            // Both numbers go through AppUtils.removeZeroAnd62 and are compared
                            // ignoring case, so different prefix forms of the logged-in number are
                            // still excluded.
                            if (AppUtils.removeZeroAnd62(it.msisdn).equals(
                                    AppUtils.removeZeroAnd62(
                                        AppPreference.getInstance(
                                            mActivity
                                        ).getFromStore("msisdn").toString()
                                    ), true
                                ).not()
                            ) {
                                manageNumberList.add(it)
                            }
                        }
                    }
                    this@Myim3PhoneBookFragment.manageNumberList = manageNumberList

                    // While collapsed, only the first three go to the adapter; otherwise the whole
                    // list does.
                    if (seeOtherNumber) {
                        showOtherManageNumber(manageNumberList)
                    } else setItems(manageNumberList)
                    notifyDataSetChanged()
                }
            }
            // Runs after every emission, empty or not, so the shimmer never stays up once data has
            // arrived.
            binding.manageNumberShimmerView.visibility = View.GONE

            binding.rvManageNumberList.visibility = View.VISIBLE

            // Called with the default isFrom = 1, the managed-number case of the kios alert.
            showKiosPurchaseAlert()

            // Resets the managed section to WRAP_CONTENT in case a previous search had set the
            // fixed no-match height.
            setManageNumberViewHeight(0)
        }

    }

    /**
     * Hides the managed section when the full list has items or nothing matched;
     * hideManageNumberAndContactList may then show it again with its no-data panel while search
     * text is present.
     */
    private fun showManageNumberNoDatAView() {
        if (manageNumberList.isNotEmpty() || manageNumberFilterList.isEmpty()) {
            binding.clManageYouNumber.visibility = View.GONE
        }
        hideManageNumberAndContactList()
    }

    private fun showContactNumberNoDatAView() {
        // Same rule as the managed case, using the contact lists and the contact section.
        if (contactList.isNotEmpty() || contactFilterList.isEmpty()) {
            binding.clNumberFromContact.visibility = View.GONE
        }
        hideManageNumberAndContactList()
    }

    private fun hideNoDatAView() {
        // A section and its results come back once its full or filtered list has any item, and its
        // no-data panel is hidden.
        if (manageNumberList.isNotEmpty() || manageNumberFilterList.isNotEmpty()) {
            binding.manageNumberNoData.clNoData.visibility = View.GONE
            binding.clManageYouNumber.visibility = View.VISIBLE
        }
        if (contactList.isNotEmpty() || contactFilterList.isNotEmpty()) {
            binding.contatNumberNoData.clNoData.visibility = View.GONE
            binding.clNumberFromContact.visibility = View.VISIBLE
        }
        hideManageNumberAndContactList()
    }

    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        // Only a ContactDetails posts a result; a click with any other object posts nothing but
        // still navigates back below.
        if (customObject != null && customObject is ContactDetails) {
            if(mCategory.lowercase() == "kios")
                logEvent(aEventName = "click_btn", aLabel = "Contact name", aAdditionalData = JSONObject().put("Msisdn", customObject.phone))
            else
                logEvent(aEventName = "click_card", aNextState = "Reload balance page", aLabel = "contact card")

            isSelectedNewNumber = false
            getSelectedContactDetail(customObject)
        }
        mActivity.back()
    }

    private fun showOtherManageNumber(otherNumberList: ArrayList<OtherNumberListItemData>) {
        // Example: 5 numbers show the first three, the count text "2+", and the avatars of items 4
        // and 5; 4 numbers show "1+" with the fourth avatar and the fifth hidden. With 3 or fewer
        // the whole list is shown and the avatars are left untouched.
        if (otherNumberList.size > showFirstThreeManageNumber) {
            val subList: ArrayList<OtherNumberListItemData> = arrayListOf()
            otherNumberList.forEach {
                // Only indices 0 to 2 pass this check, which gives three items; the rest are still
                // iterated but skipped.
                if (subList.size <= 2) {
                    subList.add(it)
                }
            }
            mManageNumberAdapter?.setItems(subList)
        } else {
            mManageNumberAdapter?.setItems(otherNumberList)
        }
        // The expand row is shown only while collapsed and when more than three numbers exist.
        if (seeOtherNumber && otherNumberList.size > showFirstThreeManageNumber) {
            binding.clOtherNumber.visibility = View.VISIBLE
        } else {
            binding.clOtherNumber.visibility = View.GONE
        }
        binding.tvOtherNumCount.text =
            (otherNumberList.size - showFirstThreeManageNumber).toString() + "+"
        if (otherNumberList.size > 4) {
            loadFourthItemUserPicture(otherNumberList[3].imageUrl, View.VISIBLE)
            loadFifthItemUserPicture(otherNumberList[4].imageUrl, View.VISIBLE)
        } else if (otherNumberList.size > showFirstThreeManageNumber) {
            loadFourthItemUserPicture(otherNumberList[3].imageUrl, View.VISIBLE)
            loadFifthItemUserPicture("", View.GONE)
        }
    }

    /**
     * Loads the avatar for the fourth managed number into the first collapsed-row image, with the
     * dummy profile image as placeholder.
     */
    private fun loadFourthItemUserPicture(imageUrl: String, imageVisibility: Int) {
        binding.ivProfilePic1.visibility = imageVisibility
        binding.sflPictureIcon1.visibility = imageVisibility
        AppImageUtils().loadCircleImage(
            mContext,
            binding.ivProfilePic1,
            imageUrl,
            object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.sflPictureIcon1.stopShimmer()
                    binding.ivProfilePic1.setBackgroundResource(R.drawable.ic_dummy_profile_image)
                    // Returning false lets Glide go on with its own failure handling for the
                    // target after the shimmer stops.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.sflPictureIcon1.apply {
                        stopShimmer()
                        visibility = View.GONE
                    }
                    // The bitmap is made circular here and set directly on the view, while
                    // returning false still lets Glide go on with its own handling.
                    val drawable = (RoundedBitmapDrawableFactory.create(mContext.resources, resource) as RoundedBitmapDrawable).apply {
                        isCircular = true
                    }
                    binding.ivProfilePic1.setImageDrawable(drawable)
                    return false
                }

            }, R.drawable.ic_dummy_profile_image
        )
    }

    /**
     * Same flow as loadFourthItemUserPicture, for the fifth managed number and the second avatar
     * with its shimmer.
     */
    private fun loadFifthItemUserPicture(imageUrl: String, imageVisibility: Int) {
        binding.ivProfilePic2.visibility = imageVisibility
        binding.sflPictureIcon2.visibility = imageVisibility
        AppImageUtils().loadCircleImage(
            mContext, binding.ivProfilePic2, imageUrl, object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.sflPictureIcon2.stopShimmer()
                    binding.ivProfilePic2.setBackgroundResource(R.drawable.ic_dummy_profile_image)
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.sflPictureIcon2.apply {
                        stopShimmer()
                        visibility = View.GONE
                    }
                    val drawable = (RoundedBitmapDrawableFactory.create(mContext.resources, resource) as RoundedBitmapDrawable).apply {
                        isCircular = true
                    }
                    binding.ivProfilePic2.setImageDrawable(drawable)
                    return false
                }

            }, R.drawable.ic_dummy_profile_image
        )
    }

    private fun filterList(query: String) {
        // Each edit starts from the collapsed state and hides the collapse link, so an earlier
        // expand doesn't carry over into new results.
        seeOtherNumber = true
        binding.tvHide.visibility = View.GONE
        contactFilterList.clear()
        manageNumberFilterList.clear()
        // An empty query restores both full lists, the search icon and WRAP_CONTENT heights, and
        // handleManageNumber shows the user's own number row again.
        if (query.isEmpty()) {
            hideNoDatAView()
            binding.clSearchResult.visibility = View.GONE
            binding.clOtherNumber.visibility = View.GONE
            binding.ctSearch.setEndIconDrawable(R.drawable.ic_search)
            mContactAdapter?.setItems(contactList)
            mManageNumberAdapter?.setItems(manageNumberList)
            showOtherManageNumber(manageNumberList)
            setManageNumberViewHeight(0)
            setContactNumberViewHeight(0)
            handleManageNumber()
        } else {
            binding.ctSearch.setEndIconDrawable(com.selvifen.controls.R.drawable.ic_basic_close_small)
            // Clearing the text fires afterTextChanged with an empty string, which takes the
            // restore branch above.
            binding.ctSearch.setEndIconOnClickListener {
                binding.etSearch.text?.clear()
            }
            binding.clSearchResult.visibility = View.VISIBLE
            binding.etSearch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            if (contactList.isNotEmpty()) {
                isContactNumberMatching = false
                contactList.forEach {
                    // Case-insensitive substring match on the phone, the phone with a leading "0",
                    // or the name; for example the query "081" matches the phone "81234" through
                    // "081234".
                    if (it.phone.lowercase()
                            .contains(query.lowercase()) || ("0" + it.phone.lowercase())
                            .contains(query.lowercase()) || it.name.lowercase()
                            .contains(query.lowercase())
                    ) {
                        contactFilterList.add(it)
                    }
                }
                mContactAdapter?.setItems(contactFilterList)
                // No match gives the contact section the fixed no-match height and its no-data
                // panel, and marks the contacts as not matching for isNewNumber.
                if (contactFilterList.isEmpty()) {
                    setContactNumberViewHeight(mNoContactViewHeight)
                    showContactNumberNoDatAView()
                    isContactNumberMatching = true
                } else {
                    hideNoDatAView()
                    setContactNumberViewHeight(0)
                }
            } else {
                // An empty contact list counts as "no match", so it doesn't stop the typed number
                // from being offered.
                isContactNumberMatching = true
            }
            if (manageNumberList.isNotEmpty()) {
                isManageNumberMatching = false
                manageNumberList.forEach {
                    if (it.msisdn.lowercase()
                            .contains(query.lowercase()) || ("0" + it.msisdn.lowercase())
                            .contains(query.lowercase()) || it.name.lowercase()
                            .contains(query.lowercase())
                    ) {
                        manageNumberFilterList.add(it)
                    }
                }
                mManageNumberAdapter?.setItems(manageNumberFilterList)
                if (manageNumberFilterList.isEmpty()) {
                    setManageNumberViewHeight(mNoContactViewHeight)
                    showManageNumberNoDatAView()
                    isManageNumberMatching = true
                } else {
                    hideNoDatAView()
                    setManageNumberViewHeight(0)
                }
            } else {
                isManageNumberMatching = true
            }

            // The user's own number row stays visible only if its number, its zero-prefixed form
            // or its name contains the query.
            if (mShowMyNumber) {
                val myNumber =
                    binding.clParentNumber.tvUserNumber.text.toString().trim().lowercase()
                val myName = binding.clParentNumber.tvUserName.text.toString().trim().lowercase()
                val zeroAppendedMyNumber = "0$myNumber"
                if (myNumber.contains(query.lowercase()) || zeroAppendedMyNumber.contains(query.lowercase()) || myName.contains(
                        query.lowercase()
                    )
                ) {
                    binding.clMyNumber.visibility = View.VISIBLE
                } else {
                    binding.clMyNumber.visibility = View.GONE
                }
            }
            // The typed number is treated as new only when neither list matched; isNumberValid
            // below reads this flag.
            isNewNumber = isManageNumberMatching && isContactNumberMatching
            // Filtered managed results are also cut to three, with the expand row and count based
            // on the filtered size.
            showOtherManageNumber(manageNumberFilterList)
        }
        mContactAdapter?.notifyDataSetChanged()
        mManageNumberAdapter?.notifyDataSetChanged()
        // Must run after isNewNumber is set, because it decides from that flag whether to show the
        // "number you're looking for" row.
        isNumberValid(query)
    }

    /**
     * Shows the error state or the "number you're looking for" row for the current search text; an
     * empty field clears the error and restores the grey border.
     */
    private fun isNumberValid(mMobileNumber: String) {
        var isFieldEmpty = 0
        if (mMobileNumber.isEmpty()) {
            isFieldEmpty = 1
        }

        if (isFieldEmpty == 1) {
            binding.errorView.visibility = View.GONE
            binding.ctSearch.boxStrokeColor = ContextCompat.getColor(mActivity, R.color.light_grey1)
        } else {
            // When AppUtils.isInvalidPrefix flags the text, the error appears only if it starts
            // with a digit, so searching by name shows no error.
            if (AppUtils.isInvalidPrefix(mPrefixArray.toList() as ArrayList<String>, mMobileNumber.trim())) {
                if (Character.isDigit(mMobileNumber.trim()[0])) {
                    binding.ctSearch.boxStrokeColor = ContextCompat.getColor(mActivity, R.color.red1)
                    binding.errorView.visibility = View.VISIBLE
                }
            } else {
                var aNewNumber = mMobileNumber.trim()
                binding.errorView.visibility = View.GONE
                binding.ctSearch.boxStrokeColor = ContextCompat.getColor(mActivity, R.color.light_grey1)
                // Only the part before the first "-" is checked for length and prefix.
                if (aNewNumber.contains("-")) {
                    aNewNumber = aNewNumber.split("-")[0]
                }
                // With the defaults 9 and 13, "0812345678" (10 characters) is in range and can be
                // offered if its prefix passes and no list matched.
                if (aNewNumber.length >= minLength && aNewNumber.length <= maxLength) {
                    // This check uses AppUtils.getDefaultNumberPrefix, not the prefixes from
                    // settings held in mPrefixArray.
                    if (!AppUtils.isInvalidPrefix(AppUtils.getDefaultNumberPrefix(),
                            aNewNumber.trim()
                        ) && isNewNumber
                    ) {
                        binding.clNumberLooking.visibility = View.VISIBLE
                        binding.tvNumber.text =
                            AppUtils.getMsisdnZeroAppended(mMobileNumber.trim())
                    } else binding.clNumberLooking.visibility = View.GONE
                } else binding.clNumberLooking.visibility = View.GONE

                // Text longer than maxLength shows the error and hides both the expand row and the
                // typed-number row.
                if (aNewNumber.length > maxLength) {
                    binding.errorView.visibility = View.VISIBLE
                    binding.clOtherNumber.visibility = View.GONE
                    binding.clNumberLooking.visibility = View.GONE
                }
            }
        }
    }

    private fun setManageNumberViewHeight(mHeight: Int) {
        // 0 means WRAP_CONTENT; any other value is turned into pixels by
        // JavaUtils().getSizeByViewport for the current activity.
        binding.clManageYouNumber.layoutParams.height =
            if (mHeight == 0) ViewGroup.LayoutParams.WRAP_CONTENT else JavaUtils().getSizeByViewport(mHeight,mActivity)
    }

    private fun setContactNumberViewHeight(mHeight: Int) {
        binding.clNumberFromContact.layoutParams.height =
            if (mHeight == 0) ViewGroup.LayoutParams.WRAP_CONTENT else JavaUtils().getSizeByViewport(mHeight, mActivity)
    }

    /**
     * Posts the selection under mRequestKey; the caller reads each field by the keys below, and
     * also the whole object under "ContactDetails".
     */
    private fun getSelectedContactDetail(contactDetails: ContactDetails) {
        setFragmentResult(
            mRequestKey, bundleOf(
                Pair("selectedName", contactDetails.name),
                Pair("selectedMSISDN", contactDetails.phone),
                Pair("selectedPhoto", contactDetails.photoUrl),
                Pair("selectedMsisdnServiceType", contactDetails.serviceType),
                Pair("selectednewnumber", isSelectedNewNumber),
                Pair("selectedparentnumber", isSelectedParentNumber),
                Pair("selectedsegment", contactDetails.segment),
                Pair("ContactDetails", contactDetails)
            )
        )
    }

    override fun granted(aPermissionId: Int) {
        // Only id 5555 hides the permission card and starts the contact load, with the shimmer
        // running until bindContactList or the empty case stops it.
        if (aPermissionId == 5555) {
            binding.mcvPermission.visibility = View.GONE
            binding.contactShimmerView.apply {
                startShimmer()
                visibility = View.VISIBLE
            }
            getPhoneBookContacts()
            // The stored "contactCount" value is removed each time the permission is granted.
            AppPreference.getInstance(mContext).removeFromStore("contactCount")
        }
    }

    /**
     * Shows the permission card and stops the shimmer for any permission id.
     */
    override fun denied(aPermissionId: Int) {
        binding.mcvPermission.visibility = View.VISIBLE
        binding.contactShimmerView.apply {
            stopShimmer()
            visibility = View.GONE

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sets the flag cleared in initialize back to true when the fragment is destroyed.
        AppPreference.getInstance(mActivity).addBooleanToStore("isShowContactPermissionPopup", true)
    }

    private fun handleObjects() {
        // Settings that arrive later replace the prefixes and length limits; a null length falls
        // back to 9 or 13, and a null prefix keeps the current array.
        mSharedViewModel.mSettingsData.observe(viewLifecycleOwner) { data ->
            if (data != null) {

                data.MSISDN_PREFIX?.let { prefix ->
                    mPrefixArray = AppUtils.getNumberPrefix(prefix)
                }
                minLength = data.MSISDN_MIN_LENGTH ?: 9
                maxLength = data.MSISDN_MAX_LENGTH ?: 13

            }
        }
    }

    override fun onStartIconClick() {
        // The next state in the close event depends on the category: "kios page" for kios,
        // otherwise "Reload balance page".
        logEvent(aEventName = "click_close", aNextState = if (mCategory.lowercase() == "kios") "kios page" else "Reload balance page", aLabel = "close")
        mActivity.back()
    }


    /**
     * Builds the event from the screen state and category and sends it to the activity with level
     * 2; any extra data goes along as given.
     */
    private fun logEvent(aEventName:String = "", aNextState: String = "", aLabel: String, aAdditionalData:Any? = null){
        val eventObject = EventObject(mState,
            mCategory,
            eventProperties = EventProperties(aState = aNextState, aLabel = aLabel),
            aEventName = aEventName)
        var objectData: Any? = aAdditionalData
        // For kios, "kios_balance" is added from the kios object's amount, or "0" when missing;
        // extra data that is a JSONObject is extended, and anything else is replaced by a new
        // JSONObject.
        if (mCategory.lowercase().equals("kios", ignoreCase = true)) {
            val balance =
                mSharedViewModel.getKiosObject()?.data?.amount
                    ?: "0"
            objectData = ((aAdditionalData as? JSONObject) ?: JSONObject()).put("kios_balance", balance)
            mActivity.logEvent(eventObject, 2, objectData)
        } else mActivity.logEvent(eventObject, 2, objectData)
    }

    private fun bindContactList() {

        // Creates a new adapter on each call, with the full contact list set before it is attached
        // and the shimmer stopped.
        mContactAdapter = Myim3ContactAdapter(mContext).also {
            it.setOnItemClickListener(this)
            binding.contactShimmerView.apply {
                stopShimmer()
                visibility = View.GONE
            }
            binding.rvContactNumberList.visibility = View.VISIBLE
            it.setItems(contactList)
            binding.rvContactNumberList.adapter = it
            it.notifyDataSetChanged()
        }

        // isFrom = 2 is the contact-list case of the kios alert.
        showKiosPurchaseAlert(2)

        // Load the next page of contacts once the scroll view reaches the bottom
        binding.nsv.setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                mContactAdapter?.loadNextSet()
            }
        }
    }

    private fun handleManageNumber() {
        if (mShowMyNumber) {
            (mContext as MainActivity).setUserProfileImage(
                binding.clParentNumber,
                "Myim3 phone book fragment"
            )
            binding.clParentNumber.view.visibility = View.GONE
            binding.clMyNumber.visibility = View.VISIBLE
        }
    }

    private fun selectedNumber(number: String) {
        // Only the third constructor argument carries the number, and the other four are empty
        // strings; the result then goes out like a picked contact.
        getSelectedContactDetail(
            ContactDetails(
                "",
                "",
                number,
                "",
                ""
            )
        )
        mActivity.back()
    }

    private fun hideManageNumberAndContactList() {
        // Nothing changes while the search field is empty or only whitespace.
        if (binding.etSearch.text.toString().trim().length > 0) {
            // When neither list matched, each section whose full list has items is shown with its
            // no-data panel.
            if (contactFilterList.isEmpty() && manageNumberFilterList.isEmpty()) {
                if (contactList.isNotEmpty()) {
                    binding.contatNumberNoData.clNoData.visibility = View.VISIBLE
                    binding.clNumberFromContact.visibility = View.VISIBLE
                }
                if (manageNumberList.isNotEmpty()) {
                    binding.manageNumberNoData.clNoData.visibility = View.VISIBLE
                    binding.clManageYouNumber.visibility = View.VISIBLE
                }
            }
            else if (contactFilterList.isEmpty() && manageNumberFilterList.isNotEmpty()) {
                binding.clNumberFromContact.visibility = View.GONE
                binding.clManageYouNumber.visibility = View.VISIBLE
            }
            else if (contactList.isNotEmpty() && manageNumberFilterList.isEmpty()) {
                binding.clNumberFromContact.visibility = View.VISIBLE
                binding.clManageYouNumber.visibility = View.GONE
            }
        }
    }

    // Keeps the first item for every key returned by the selector
    private fun <ContactDetails, PhoneNumber> List<ContactDetails>.removeDuplicatesBy(
        selector: (ContactDetails) -> PhoneNumber
    ): List<ContactDetails> {
        val set = HashSet<PhoneNumber>()
        val list = ArrayList<ContactDetails>()
        for (item in this) {
            // HashSet.add returns false for a key already seen, so phones A, B, A give the items
            // for A and B only, in that order.
            if (set.add(selector(item))) {
                list.add(item)
            }
        }
        return list
    }

    private fun removeDuplicateContacts(contacts: List<ContactDetails>): List<ContactDetails> =
        contacts.removeDuplicatesBy { it.phone }

    private fun showKiosPurchaseAlert(isFrom: Int = 1) {
        // Only the kios category shows these alerts, and it also sets the no-match height to 0 so
        // empty sections fall back to WRAP_CONTENT.
        if (mCategory.lowercase().equals("kios", true)) {
            mNoContactViewHeight = 0

            // isFrom = 1 (managed data) counts only with managed numbers present, and isFrom = 2
            // (contacts bound) counts only with none present.
            val isValidValue =
                isFrom == 1 && manageNumberList.isNotEmpty() || (isFrom == 2 && manageNumberList.isEmpty())

            val alertNumber = if (isValidValue) isFrom else -1
            // -1 matches no branch, so both alerts keep their current visibility.
            when(alertNumber) {
                1 -> {
                    binding.ctKiosTLCAlert.visibility = View.GONE
                    binding.ctKiosTMNAlert.visibility = View.VISIBLE
                }
                2 -> {
                    binding.ctKiosTLCAlert.visibility = View.VISIBLE
                    binding.ctKiosTMNAlert.visibility = View.GONE
                }
            }
        }
    }
}
