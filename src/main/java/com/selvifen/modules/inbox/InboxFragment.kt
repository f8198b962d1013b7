/*
 * Shows the inbox messages on a one-page pager whose single page holds the message list, with a
 * selection mode for deleting messages in bulk. Messages arrive through
 * InboxViewModel.notifications after getNotifications is called at the end of onViewCreated;
 * errors are shown on the page's text view. The adapter reports row taps to onItemClick and
 * checkbox changes to onMultipleDeleteSelection, which keeps mSelected up to date. The delete
 * button hands that set to the view model and ends selection mode. mList is only set once the
 * pager creates its page, so every use of it goes through safe calls.
 */
package com.selvifen.modules.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentInboxBinding
import com.ixranix.bimatri.databinding.FragmentInboxListBinding
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.callbacks.MultipleSelectionCallback
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.model.TabObject
import com.selvifen.modules.inbox.adapter.InboxAdapter
import com.selvifen.modules.inbox.model.InboxListData
import com.selvifen.modules.inbox.viewmodel.InboxViewModel
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import java.util.Collections
import java.util.IdentityHashMap

/**
 * The inbox (navigate_inbox): the number's messages, newest first, each marked until it is read.
 * Opening one marks it read and shows it (INBOX_BROWSER with the message as "inboxDetail"; a
 * transaction's message opens INBOXDETAIL with its id as "transactionId"). The
 * toolbar's end icon turns selection on and off: the checked messages are deleted with the delete
 * button, and the list is read again.
 */
class InboxFragment : BaseFragment(), OnItemClickListener, MultipleSelectionCallback {

    private var mBinding: FragmentInboxBinding? = null
    private var mList: FragmentInboxListBinding? = null
    private val mViewModel: InboxViewModel by viewModels()
    /**
     * Created once for each fragment instance, with this fragment as both the click callback and
     * the selection callback; it outlives the view and is reattached when the pager makes its
     * page.
     */
    private val mAdapter = InboxAdapter(this, this)
    /**
     * Membership is by object identity, not equals, so two messages that compare equal are still
     * checked and unchecked separately.
     */
    private val mSelected: MutableSet<InboxListData> = Collections.newSetFromMap(IdentityHashMap<InboxListData, Boolean>())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentInboxBinding.inflate(inflater, container, false)
        mBinding = binding
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT_IMAGE, R.drawable.ic_arrow_left, mContext.getString(R.string.notification),
            R.drawable.ic_toolbar_more, "", true
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = mBinding ?: return
        // The filter bar is always hidden, and the delete button only appears in selection mode.
        binding.clFilter.visibility = View.GONE
        binding.btnDeleteNotification.visibility = View.GONE
        binding.btnDeleteNotification.setOnClickListener {
            // toList copies the selection before setSelecting clears it; in the other order the
            // view model would get an empty list.
            mViewModel.deleteNotifications(mContext, mSelected.toList())
            setSelecting(false)
        }
        // One page, all messages: the list of the inbox's list page.
        binding.vpInbox.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val page = FragmentInboxListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // ViewPager2 requires its pages to fill it, so the page is given match_parent in
                // both directions.
                page.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                page.rvInboxList.adapter = mAdapter
                // Kept so showMessages can reach the list's empty state. Until the page exists,
                // messages still reach mAdapter, but the empty-state text is skipped.
                mList = page
                return object : RecyclerView.ViewHolder(page.root) {}
            }

            // There is nothing to bind, because the single page is filled through the shared
            // adapter.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

            override fun getItemCount(): Int = 1
        }
        // The tab layout is tied to the pager and given the one "all" tab.
        binding.tlInbox.setViewPager2(binding.vpInbox)
        binding.tlInbox.createTabs(arrayListOf(TabObject(getString(R.string.all))))
        mViewModel.notifications.observe(viewLifecycleOwner) { showMessages(it) }
        mViewModel.apiError.observe(viewLifecycleOwner) {
            // An error that comes before the page exists is not shown.
            mList?.ctvInbox?.apply { setText(it.statusDesc); show() }
        }
        mViewModel.getNotifications(mContext)
    }

    private fun showMessages(aMessages: List<InboxListData>) {
        mAdapter.setItems(ArrayList(aMessages))
        // Every row is redrawn, because the new list is not compared with the old one.
        mAdapter.notifyDataSetChanged()
        mList?.rvInboxList?.apply {
            // An empty list shows the nodatafound message; otherwise the no-record view is hidden.
            if (aMessages.isEmpty()) {
                setNoRecordMessages(arrayOf(getString(R.string.nodatafound)))
                showNoRecordFound()
            } else {
                hideNoRecordFound()
            }
        }
    }

    /** The toolbar's end icon: selection on or off. */
    override fun onEndIconClick() = setSelecting(!mAdapter.mSelecting)

    private fun setSelecting(aSelecting: Boolean) {
        // Every switch, on or off, clears the checked messages, so selection always starts empty.
        mSelected.clear()
        mAdapter.mSelecting = aSelecting
        // A full refresh so every row redraws for the new mode.
        mAdapter.notifyDataSetChanged()
        mBinding?.btnDeleteNotification?.visibility = if (aSelecting) View.VISIBLE else View.GONE
    }

    override fun onMultipleDeleteSelection(inboxListData: InboxListData, isChecked: Boolean, position: Int) {
        // A set ignores adding a message twice or removing one that is absent.
        if (isChecked) mSelected.add(inboxListData) else mSelected.remove(inboxListData)
    }

    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        val message = customObject as? InboxListData ?: return
        // A status of "V", in any case, counts as read; any other status asks the view model to
        // mark the message read before it opens.
        if (!message.status.equals("V", true)) mViewModel.readNotification(mContext, message)
        // A transaction's message (its id is the transaction's) opens the transaction's details.
        if (message.catagory.equals("transaction", true)) {
            // The message's transactionid goes under "transactionId", which InboxDetailFragment
            // reads, turning a null into "".
            DeeplinkHandler.redirectToPage(mActivity, "INBOXDETAIL", Bundle().apply { putString("transactionId", message.transactionid) })
            return
        }
        // Any other message is passed whole, as a parcelable, under "inboxDetail".
        DeeplinkHandler.redirectToPage(mActivity, "INBOX_BROWSER", Bundle().apply { putParcelable("inboxDetail", message) })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both bindings belong to the destroyed view, including the pager's page, so both are
        // released.
        mBinding = null
        mList = null
    }
}
