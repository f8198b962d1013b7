/*
 * Runs a search screen with a text field and four status tabs, each tab backed by an
 * E2ESearchListFragment inside a ViewPager2 that cannot be swiped. onCreate resolves the screen
 * state that every analytics event carries. onViewCreated builds the tab list first, then the
 * pager, then wires the field so each text change is passed as a filter to whichever page is
 * current. Tapping the field's end drawable clears the text, and the watcher then forwards that
 * empty text as a filter too.
 */
package com.selvifen.modules.e2e.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.controls.adapter.BaseViewPagerAdapter
import com.selvifen.controls.model.TabObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.google.android.material.tabs.TabLayoutMediator
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentE2ESearchBinding
import kotlin.jvm.JvmStatic

class E2ESearchFragment : BaseFragment(), View.OnClickListener {

    /**
     * Starts as "helpCentre" and is replaced in onCreate by whatever mActivity.getState returns
     * for it; every logEvent call reports it as the state.
     */
    private var mState : String = "helpCentre"
    /**
     * Its order fixes the page order, so a pager position is also an index into this list.
     */
    private var tabNames: List<TabObject>? = null
    private lateinit var viewPagerAdapter: BaseViewPagerAdapter

    private lateinit var mBinding: FragmentE2ESearchBinding
    companion object {
        @JvmStatic
        fun newInstance(): E2ESearchFragment {
            return E2ESearchFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to run before logScreenView and before any logEvent, because both report
        // mState.
        mState =  mActivity.getState(mState)
        mActivity.logScreenView(mState, 2)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentE2ESearchBinding.inflate(layoutInflater)
        mListener?.onFragmentInteraction(HeaderTypes.NONE,-1,"-1",-1,"",true)
        return mBinding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.ivBack.setOnClickListener(this)
        // setUpViewPager reads tabNames to create pages and tab titles, so it must be filled
        // first.
        tabNames = getTabs()
        setUpViewPager()

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                setFilter(s.toString())
            }
        })

        mBinding.etSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                logEvent("click_input_hint", 1, 1,  aLabel = mBinding.etSearch.hint.toString() )
            }
        }

        // A tap on the end drawable clears the search text.
        mBinding.etSearch.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Index 2 of the relative drawables is the end slot. An UP counts as a clear tap
                // when its x within the field falls within that drawable's width of the field's end edge.
                val endWidth = mBinding.etSearch.compoundDrawablesRelative[2].bounds.width()
                // In RTL the end slot sits on the left, so the check looks for x near 0 instead of
                // near the width. For example, with a width of 600 and a drawable 48 wide, an LTR
                // tap at x=560 clears the text because 560 >= 552.
                val isRtl = mBinding.etSearch.layoutDirection == View.LAYOUT_DIRECTION_RTL
                if ((isRtl && event.x <= endWidth) ||
                    (!isRtl && event.x >= (mBinding.etSearch.width - endWidth))
                ) {
                    logEvent("click_search_clear", 1, 1,  aLabel = mContext.resources.getString(R.string.search_your_ticket))
                    mBinding.etSearch.text?.clear()
                    return@setOnTouchListener true
                }
            }
            // Returning false lets every other touch reach the EditText for its normal focus and
            // cursor handling.
            false
        }
    }

    private fun setUpViewPager() {
        val viewPager = mBinding.vpSearch
        viewPagerAdapter = BaseViewPagerAdapter(childFragmentManager, lifecycle)
        viewPager.adapter = viewPagerAdapter
        val listFragments: ArrayList<Fragment> = arrayListOf()
        // Each tab title goes into the "status" argument of its page. setItems gets the growing
        // list on each pass, so after the loop the adapter holds one page per tab, in tab order.
        tabNames?.forEachIndexed { index, it ->
            val bundle = Bundle()
            bundle.putString("status", it.title)
            listFragments.add(E2ESearchListFragment.newInstance(bundle))
            viewPagerAdapter.setItems(listFragments)
        }
        // Keeps up to two pages on each side of the current one alive, so with four tabs most
        // pages stay loaded.
        mBinding.vpSearch.offscreenPageLimit = 2
        // With swiping off, pages change only through tab taps, which the mediator turns into
        // setCurrentItem calls.
        mBinding.vpSearch.isUserInputEnabled = false
        mBinding.vpSearch.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val title = tabNames?.get(position)?.title ?: ""
                // tabOrder is 1-based: position 0 (the "all" tab) is logged as 1.
                logEvent("click_tab", 1, position+1,  aLabel = title)
            }
        })
        val tabLayout = mBinding.tlSearch
        // attach needs the pager's adapter to be set already, which is why it comes last.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = tabNames?.get(position)?.title
        }.attach()
    }

    /**
     * Only the visible page is filtered. On position 2, typing "ab" calls searchFilterData("ab")
     * on items[2] alone. The cast holds because setUpViewPager only ever adds
     * E2ESearchListFragment pages.
     */
    fun setFilter(str : String) {
        val position = mBinding.vpSearch.currentItem
        val fragment : E2ESearchListFragment = (viewPagerAdapter.getItems())[position] as E2ESearchListFragment
        fragment.searchFilterData(str)
    }

    /**
     * The order here (all, new, in progress, completed) becomes the page order and the 1-based
     * tabOrder values in logs.
     */
    private fun getTabs(): ArrayList<TabObject> {
        val tabs = arrayListOf<TabObject>()
        tabs.add(TabObject(mContext.resources.getString(R.string.all)))
        tabs.add(TabObject(mContext.resources.getString(R.string.e2e_new)))
        tabs.add(TabObject(mContext.resources.getString(R.string.e2e_in_progress)))
        tabs.add(TabObject(mContext.resources.getString(R.string.e2e_completed)))
        return tabs
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                mActivity.back()
            }
        }
    }

    /**
     * Every field has a default, so callers pass only what differs. State always comes from
     * mState, not from the caller.
     */
    fun logEvent(aEventName: String = "", aOrder: Int = 1, aTabOrder: Int = 1,  aNextState : String= "", aLabel: String ="") {
        val eventObject = EventObject(
            state = mState,
            eventName = aEventName,
            eventProperties = EventProperties(
                order = aOrder,
                tabOrder = aTabOrder,
                nextState = aNextState,
                label = aLabel
            ),
        )
        mActivity.logEvent(eventObject, -1, null)
    }
}
