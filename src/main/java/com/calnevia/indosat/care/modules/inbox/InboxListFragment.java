/*
 * Shows the notifications of one inbox tab as a list built from two sources: entries in
 * viewModel.cleverTapNotificationsList, which carry "msg_type", and server entries returned by
 * viewModel.requestNotifications, which lack it. refreshList clears the adapter and shows a
 * shimmer, and the server answer reaches onFinish, which calls updateList with tag 1 to rebuild
 * the first part and then with tag 2 to rebuild the second part and end loading. Multi-delete
 * selection is kept in viewModel.deleteMultipleList, on a ViewModel scoped to the parent
 * InboxFragment. Delete, undo and view requests answer through onFinish with tags 2 to 4, and item
 * clicks open a detail fragment chosen by the item's type and category.
 */
package com.calnevia.indosat.care.modules.inbox;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clevertap.android.sdk.inbox.CTInboxMessage;
import com.calnevia.indosat.care.MyIM3ViewModel;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.InboxAdapter;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.callbacks.MultipleSelectionCallback;
import com.calnevia.indosat.care.controls.tooltip.TooltipModel;
import com.calnevia.indosat.care.controls.tooltip.TooltipWalkthrough;
import com.calnevia.indosat.care.controls.tooltip.ViewTooltipNew;
import com.calnevia.indosat.care.databinding.FragmentInboxListBinding;
import com.calnevia.indosat.care.dialogs.InboxOptionsBottomSheetDialog;
import com.calnevia.indosat.care.modules.advpayment.AdvPaymentHistoryDetailsInboxFragment;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.modules.contractrenewal.ContractRenewalInboxDetailFragment;
import com.calnevia.indosat.care.modules.e2e.E2EInboxDetailsFragment;
import com.calnevia.indosat.care.modules.myagent.MyAgentHistoryDetailsInboxFragment;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.common.util.helpers.AppHelpers;

import java.util.ArrayList;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

public class InboxListFragment extends BaseFragment implements View.OnClickListener, IDialogCallbacks,
							MultipleSelectionCallback  {

	public FragmentInboxListBinding binding;
	public InboxAdapter adapter;
	public InboxViewModel viewModel;
	public InboxFragment parentFragment;

	/**
	 * Must be set through setCategoryId before the view is created, because onViewCreated hands it
	 * to the adapter; it also filters CleverTap entries and picks the detail title for C1 to C4.
	 */
	public String categoryId = "";
	/**
	 * Stays -1 until setCategoryId runs; 0 marks the tab that keeps every CleverTap entry
	 * unfiltered, listens to updateAllTab and runs the first-load tooltips.
	 */
	public int tabIndex = -1;

	/**
	 * Overwritten by both onClick and onMultipleDeleteSelection, so it holds whichever item was
	 * touched last.
	 */
	public JSONObject selectedItem;
	/**
	 * Replaced, not appended to, on each delete-selected, so undo only restores the most recent
	 * batch.
	 */
	public ArrayList<String> deletedKeys = new ArrayList<>();
	/**
	 * Found in the parent's view, so it stays null when the parent is not an InboxFragment or the
	 * lookup throws; later uses check for null first.
	 */
	public View deleteSelectedButton;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inbox_list, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// A ViewModelProvider keyed on the parent hands every child that asks the same
		// InboxViewModel instance, so the lists and the selection map are shared through it.
		if (getParentFragment() instanceof InboxFragment) {
			parentFragment = (InboxFragment) getParentFragment();
			viewModel = new ViewModelProvider(parentFragment).get(InboxViewModel.class);

			try {
				// The parent's getView() can be null at this point; the resulting exception is
				// logged and the button stays null.
				deleteSelectedButton = parentFragment.getView().findViewById(R.id.btDeleteSelected);
			} catch (Exception e) {
				TraceUtils.logException(e);
			}

		}

		binding.layoutEmpty.ivEmptyIcon.setImageResource(R.drawable.ic_nodata_inbox);
		AppHelpers.setTextFromResource(mActivity, R.string.nns, binding.layoutEmpty.tvEmptyTitle);

		// Swipe to refresh
		binding.swipeRefresh.setOnRefreshListener(this::refreshList);

		LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
		layoutManager.setOrientation(RecyclerView.VERTICAL);
		adapter = new InboxAdapter(mActivity);
		binding.recyclerView.setLayoutManager(layoutManager);
		binding.recyclerView.setAdapter(adapter);
		adapter.setOnClickListener(this);
		// Reads categoryId as it is now, which is why setCategoryId has to run before this method.
		adapter.setCategoryId(categoryId);
		adapter.setMultipleSelectionCallback(this);

		if (parentFragment != null) {
			binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
				@Override
				public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
					super.onScrolled(recyclerView, dx, dy);
					try {
						LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
						if (layoutManager != null && layoutManager.getItemCount() > 0) {
							// The tab shadow is hidden only while row 0 is fully visible, meaning
							// the list sits at the top; any scroll past it shows the shadow, and
							// an empty list hides it.
							if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
								parentFragment.hideTabsElevation();
							} else {
								parentFragment.showTabsElevation();
							}
						} else {
							parentFragment.hideTabsElevation();
						}
					} catch (Exception e) {
						TraceUtils.logException(e);
					}
				}

				@Override
				public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
					super.onScrollStateChanged(recyclerView, newState);
				}
			});
		}

		// Reloads the list whenever all notifications are reported deleted.
		viewModel.liveDataAllNotificationsDeleted.observe(getViewLifecycleOwner(), isDeleted -> {
			if (isDeleted) {
				refreshList();
			}
		});
		// Each new CleverTap list rebuilds only the msg_type part of the adapter (tag 1), so
		// server entries stay and the loading state is not ended here.
		viewModel.cleverTapNotificationsList.observe(getViewLifecycleOwner(), dataList -> updateList(dataList, 1));
		if (tabIndex == 0) {
			// Only tab 0 observes updateAllTab; the posted value is ignored and the current
			// CleverTap list is merged again.
			viewModel.updateAllTab.observe(getViewLifecycleOwner(), isUpdate -> updateList(viewModel.cleverTapNotificationsList.getValue(), 1));
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		try {
			// The listener is set again on every resume. It shows the undo banner first, then
			// sends one "D" update per selected key, keeping the keys for undo. The button belongs to
			// the parent's view, so a missing button is caught and logged.
			deleteSelectedButton.setOnClickListener(v -> {
				if (!viewModel.deleteMultipleList.isEmpty()) {
					Set<String> keys = viewModel.deleteMultipleList.keySet();
					if (keys.size() > 0) {
						undoDelete();
						for (String key : keys) {
							viewModel.requestNotificationUpdate(mActivity, key, "D", false, InboxListFragment.this);
						}
						deletedKeys = new ArrayList<>(keys);
					}
				}
			});
		} catch (Exception e) {
			TraceUtils.logException(e);
		}

		// listItems reflects the last merge, so the three-dot menu matches what the list held
		// before the pause.
		if (listItems != null && listItems.length() != 0) {
			parentFragment.toggle3DotsMenuIconVisibility(View.VISIBLE);
		} else {
			parentFragment.toggle3DotsMenuIconVisibility(View.INVISIBLE);
		}

		// isInitMode is cleared at the end of the first tag-2 update, so only resumes before the
		// first full load trigger a reload.
		if (isInitMode) {
			refreshList();
		}
	}

	/**
	 * Puts the tab into its loading state and starts a server fetch whose answer comes back
	 * through onFinish or onError with this fragment as callback.
	 */
	public void refreshList() {
		if (deleteSelectedButton != null) {
			deleteSelectedButton.setVisibility(View.GONE);
		}
		adapter.setMultipleSelctionMode(false);
		binding.contentLayout.setVisibility(View.GONE);
		binding.shimmerView.startShimmer();
		binding.shimmerView.setVisibility(View.VISIBLE);
		// Swipe stays disabled until hideShimmerLoading or the empty branch of updateList enables
		// it again, so a pull cannot start a second fetch meanwhile.
		binding.swipeRefresh.setEnabled(false);
		binding.swipeRefresh.setRefreshing(false);
		parentFragment.toggle3DotsMenuIconVisibility(View.INVISIBLE);

		// Emptying the adapter means the tag-1 and tag-2 merges that follow start from nothing.
		adapter.setItems(new JSONArray());
		adapter.notifyDataSetChanged();

		viewModel.requestNotifications(mActivity, categoryId, this);
	}

	public void setCategoryId(int tabIndex, String id) {
		this.tabIndex = tabIndex;
		this.categoryId = id;
	}

	/**
	 * Does nothing before onViewCreated has created the adapter; turning the mode off also empties
	 * the shared selection map, while turning it on keeps it.
	 */
	public void setMultipleSelctionMode(boolean enabled) {

		if (adapter != null) {
			adapter.setMultipleSelctionMode(enabled);
			if (!enabled) {
				viewModel.deleteMultipleList.clear();
			}
		}
	}

	/**
	 * Snapshot of the adapter's sorted items after the last merge, or an empty array when the
	 * merge gave nothing; the empty checks and menu visibility read it.
	 */
	public JSONArray listItems = new JSONArray();
	/**
	 * Tag 1 replaces the entries that have "msg_type" and tag 2 replaces those without, leaving
	 * the other group in place; only tag 2 ends loading. Example: 3 CleverTap plus 5 server items,
	 * then tag 1 with 2 new CleverTap items removes 3 and appends 2, leaving 7.
	 */
	public final void updateList(JSONArray dataList, int tag) {

		try {

			// Before onViewCreated no adapter exists, so one with an empty item array is made to
			// give the merge a list to work on.
			if (adapter == null) {
				adapter = new InboxAdapter(mActivity);
				adapter.setItems(new JSONArray());
			}

			if (adapter.getItems().length() > 0) {
				if (tag == 1) {
					// Runs backward because JSONArray.remove shifts later elements down; a forward
					// pass would skip the element after each removal.
					for (int i = adapter.getItems().length() - 1; i >= 0; i--) {
						if (adapter.getItems().getJSONObject(i).has("msg_type")) {
							adapter.getItems().remove(i);
						}
					}
				} else if (tag == 2) {
					for (int i = adapter.getItems().length() - 1; i >= 0; i--) {
						if (!adapter.getItems().getJSONObject(i).has("msg_type")) {
							adapter.getItems().remove(i);
						}
					}
				}
			}

			for (int i = 0; i < dataList.length(); i++) {

				JSONObject itemObj = dataList.getJSONObject(i);

				// CleverTap entries on tabs other than 0 are kept only when their "category"
				// equals categoryId ignoring case; entries without msg_type and every entry on tab
				// 0 are appended as they are.
				if (itemObj.has("msg_type") && tabIndex != 0) {
					// optString gives "" for a missing category, so such entries match only when
					// categoryId is empty.
					if (itemObj.optString("category").equalsIgnoreCase(categoryId)) {
						adapter.getItems().put(itemObj);
					}
				} else {
					adapter.getItems().put(itemObj);
				}
			}

			// An empty sorted result leaves the adapter's items untouched and sets listItems to a
			// new empty array.
			JSONArray list = viewModel.sortInboxItems(adapter.getItems());
			if (list.length() > 0) {
				TraceUtils.logE("INBOXADAPTER", "FRAGMENT" + list.toString());
				adapter.setItems(list);
				adapter.notifyDataSetChanged();
				listItems = adapter.getItems();
			} else {
				listItems = new JSONArray();
			}

		} catch (Exception e) {
			// Errors while merging end only the merge; the tag-2 finishing steps below sit outside
			// this try and still run.
			TraceUtils.logException(e);
		}

		// Last List
		if (tag == 2) {

			// Posted only on the first completed load of tab 0.
			if (tabIndex == 0 && isInitMode) {
				viewModel.isFirstTabInitiated.postValue(true);
			}

			hideShimmerLoading();

			// With nothing to show, the empty layout is shown inside contentLayout, the list is
			// hidden and swipe is enabled so a pull can reload.
			if (listItems == null || listItems.length() == 0) {
				binding.swipeRefresh.setEnabled(true);
				binding.recyclerView.setVisibility(View.GONE);
				binding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
				binding.contentLayout.setVisibility(View.VISIBLE);
				parentFragment.toggle3DotsMenuIconVisibility(View.INVISIBLE);
				MyIM3ViewModel.isNotificationReceived.postValue("ReadNotification");
			} else {
				// On tab 0's first load the content appears after 860 ms; every other time the
				// delay is 0.
				new Handler(Looper.getMainLooper()).postDelayed(this::showContent, (isInitMode && tabIndex == 0) ? 860 : 0);
			}

			// Refresh List
			binding.recyclerView.setAdapter(null);
			binding.recyclerView.setAdapter(adapter);
			adapter.notifyDataSetChanged();

			// Tooltips
			if (tabIndex == 0 && isInitMode) {
				// With no rows, tooltips show at once; otherwise they wait for the first layout
				// pass that has child views, so the inbox3 tooltip can anchor to row 0, and the
				// listener then removes itself.
				if (adapter.getItemCount() <= 0) {
					showTooltips();
				} else {
					binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

						@Override
						public void onGlobalLayout() {
							if (binding.recyclerView.getLayoutManager() != null) {
								if (binding.recyclerView.getLayoutManager().getChildCount() > 0) {
									showTooltips();
									binding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
								}
							}
						}
					});
				}
			}

			// Clearing this only after tag 2 keeps tag-1 updates from ending the first-load state.
			isInitMode = false;
		}
	}

	/**
	 * Restores every key the last delete-selected sent "D" for.
	 */
	public final View.OnClickListener undoClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			for (String key : deletedKeys) {
				// Uses the same false flag as the "D" requests sent by delete-selected; an empty
				// deletedKeys sends nothing.
				viewModel.requestNotificationUpdate(mActivity, key, "U", false, InboxListFragment.this);
			}
		}
	};

	/**
	 * Hides the content and swipe, then hands this fragment to the failure popup as its callback.
	 */
	public final void showLoadFailed() {
		binding.swipeRefresh.setEnabled(false);
		binding.contentLayout.setVisibility(View.GONE);
		parentFragment.toggle3DotsMenuIconVisibility(View.INVISIBLE);
		viewModel.showFailedToLoadPopup(mActivity, InboxListFragment.this);
	}

	public final void showContent() {
		hideShimmerLoading();
		binding.swipeRefresh.setEnabled(true);
		binding.layoutEmpty.getRoot().setVisibility(View.GONE);
		binding.recyclerView.setVisibility(View.VISIBLE);
		binding.contentLayout.setVisibility(View.VISIBLE);
		parentFragment.toggle3DotsMenuIconVisibility(View.VISIBLE);
	}

	/**
	 * Builds one TooltipModel per known rule in the order of the "inbox" rule array: inbox1 points
	 * at the tab layout, inbox2 at the info view, inbox3 at the description of row 0; other rules
	 * are skipped. For inbox3 the view stays null when row 0 has not been laid out, and the model
	 * is still added.
	 */
	public final void showTooltips() {

		ArrayList<TooltipModel> tooltipModels = new ArrayList<TooltipModel>();
		JSONArray ruleArray = TooltipWalkthrough.getInstance().getTipsArray("inbox");
		if (ruleArray != null && ruleArray.length() > 0) {

			for (int i = 0; i<ruleArray.length(); i++) {
				View v = null;
				ViewTooltipNew.Position position = ViewTooltipNew.Position.BOTTOM;

				if (ruleArray.optJSONObject(i).optString("rule").equalsIgnoreCase("inbox1")) {
					v = parentFragment.getTabLayoutView();
				} else if (ruleArray.optJSONObject(i).optString("rule").equalsIgnoreCase("inbox2")) {
					v = parentFragment.getInfoView();
				} else if (ruleArray.optJSONObject(i).optString("rule").equalsIgnoreCase("inbox3")) {
					if (binding.recyclerView.getLayoutManager() != null && binding.recyclerView.getLayoutManager().findViewByPosition(0) != null) {
						v = binding.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvDesc);
					}
				} else {
					continue;
				}

				tooltipModels.add(new TooltipModel(v, "", "", position, ""));
			}

			TooltipWalkthrough.getInstance().showTipsForCurrentScreen(mActivity, "inbox", tooltipModels, InboxFragment.class.getName());
		}
	}

	public final void hideShimmerLoading() {
		binding.shimmerView.stopShimmer();
		binding.shimmerView.setVisibility(View.GONE);
		binding.swipeRefresh.setEnabled(true);
		binding.swipeRefresh.setRefreshing(false);
	}

	/**
	 * Status "0" means success. Tag 1 is the list load: CleverTap entries are merged first and
	 * server data second, because the tag-2 merge ends loading and checks listItems, which must
	 * already include both sources. Tags 2 to 4 reload this tab and post updateAllTab so tab 0
	 * rebuilds. On failure tag 1 falls back to CleverTap entries alone, and other tags show the
	 * server's message.
	 */
	@Override
	public void onFinish(int tag, Object object, boolean isSuccess) {

		try {
			// A response that is not a JSONObject throws here and is logged by the outer catch.
			JSONObject jsonObject = (JSONObject) object;

			if (jsonObject.optString("status").equalsIgnoreCase("0")) {

				switch (tag) {

					case 1:
						try {
							updateList(viewModel.cleverTapNotificationsList.getValue(), 1);
							updateList(mActivity.getJSONArray(jsonObject, "data"), 2);
						} catch (Exception e) {
							TraceUtils.logException(e);
						}
						break;

					case 2:
						refreshList();
						viewModel.deleteMultipleList.clear();
						viewModel.updateAllTab.postValue(true);
						break;

					case 3:
					case 4:
						refreshList();
						viewModel.updateAllTab.postValue(true);
						// The undo banner is shown here only when exactly one key is selected.
						if (viewModel.deleteMultipleList.size() == 1) {
							undoDelete();
						}
						adapter.setMultipleSelctionMode(false);
						viewModel.deleteMultipleList.clear();
						if (deleteSelectedButton != null) {
							deleteSelectedButton.setVisibility(View.GONE);
						}
						break;

					default:
						break;
				}
			} else {
				// Falls back to the CleverTap entries and shows either them or the failure popup,
				// without running the tag-2 merge.
				if (tag == 1) {
					updateList(viewModel.cleverTapNotificationsList.getValue(), 1);
					if (listItems == null || listItems.length() == 0) {
						showLoadFailed();
					} else {
						showContent();
					}
					return;
				}

				mActivity.showTopAlert("", jsonObject.optString("message"));
			}
		} catch (Exception e) {
			TraceUtils.logException(e);
		}
	}

	@Override
	public void onError(int tag, String errCode) {
		super.onError(tag, errCode);

		// Only a failed load (tag 1) gets the CleverTap fallback; other tags are left to the base
		// class.
		if (tag == 1) {
			updateList(viewModel.cleverTapNotificationsList.getValue(), 1);
			if (listItems == null || listItems.length() == 0) {
				showLoadFailed();
			} else {
				showContent();
			}
		}
	}

	/**
	 * Tagged items whose msg_type is "inbox" are handled through the CleverTap API by "id" and
	 * return early; all other clicks, including ivDots and tvAction, go to the second block and
	 * use "transactionid".
	 */
	@SuppressLint("NonConstantResourceId")
	@Override
	public void onClick(View view) {
		String transID  = "";

		// A view without a JSONObject tag skips to the second block with an empty transID.
		if (view.getTag() instanceof JSONObject) {
			selectedItem = (JSONObject) view.getTag();
			if (selectedItem == null) {
				return;
			}

			transID = selectedItem.optString("transactionid");

			if (selectedItem.has("msg_type")) {
				if (selectedItem.optString("msg_type").equalsIgnoreCase("inbox")) {

					try {
						String pushNotificationMessageId = selectedItem.optString("id");
						int componentID = view.getId();

						if (!TextUtils.isEmpty(pushNotificationMessageId)) {
							if (viewModel.mCleverTapAPI != null) {
								// Records the click, marks the message read and records a view;
								// the list reloads only when the item's status was not already
								// "V", so the read state shows.
								viewModel.mCleverTapAPI.pushInboxNotificationClickedEvent(pushNotificationMessageId);
								CTInboxMessage inboxMessage = viewModel.mCleverTapAPI.getInboxMessageForId(pushNotificationMessageId);
								if (inboxMessage != null) {
									viewModel.mCleverTapAPI.markReadInboxMessage(inboxMessage);
									viewModel.mCleverTapAPI.pushInboxNotificationViewedEvent(inboxMessage.getMessageId());
									if (!selectedItem.optString("status").equalsIgnoreCase("V")) {
										refreshList();
									}
								}
							}

							if (selectedItem != null) {
								mActivity.logPushNotification(pushNotificationMessageId,"inbox");
								String msg_type = selectedItem.optString("type");
								Bundle bundle = new Bundle();
								// Contract types must match exactly after trimming, while the
								// later checks use contains; for example "P2PPULSA_B" is already
								// caught by its "P2PPULSA" check.
								if (msg_type.trim().equalsIgnoreCase
										("adv_renew") || msg_type.trim().equalsIgnoreCase
										("contract_renew") || msg_type.trim().equalsIgnoreCase
										("contract_monthly")|| msg_type.trim().equalsIgnoreCase
										("STOP_RENEWAL")) {
									bundle.putString("transid", selectedItem.optString("transactionid"));
									bundle.putString("obj", selectedItem.toString());
									mActivity.swiftFragments(ContractRenewalInboxDetailFragment.class.getName(), bundle);
								} else if (msg_type.contains("ADVPAYMENT")) {
									bundle.putString("transid", selectedItem.optString("transactionid"));
									bundle.putString("obj", selectedItem.toString());
									mActivity.swiftFragments(AdvPaymentHistoryDetailsInboxFragment.class.getName(), bundle);
								} else if (msg_type.contains("P2PTOPUPMOBO") || msg_type.contains("P2PPULSA")
										|| msg_type.contains("P2PPACKAGE") || msg_type.contains("P2PPULSA_B")
										|| msg_type.contains("P2P_B_PACKAGE")) {
									bundle.putString("transid", selectedItem.optString("transactionid"));
									bundle.putString("obj", selectedItem.toString());
									mActivity.swiftFragments(MyAgentHistoryDetailsInboxFragment.class.getName(), bundle);
								} else if (msg_type.contains("E2E_CASE")) {
									bundle.putString("transid", selectedItem.optString("transactionid"));
									bundle.putString("obj", selectedItem.toString());
									mActivity.swiftFragments(E2EInboxDetailsFragment.class.getName(), bundle);
								} else {
									bundle.putString("data", selectedItem.toString());
									// The key is read as "catagory", unlike the "category" key
									// used by updateList's filter.
									String category = selectedItem.optString("catagory");

									JSONObject deepLinkObj = Utils.getJSONObject(selectedItem, "deeplink");
									String buttonText = deepLinkObj.optString("buttonText");
									boolean isSurveyPage = false;
									if (buttonText.equalsIgnoreCase("survey")) {
										isSurveyPage = true;
									}

									// Because && binds tighter than ||, a survey button always
									// opens InboxDetailFragment; otherwise only categories outside
									// the listed transactional ones do. Example: "PAKET TOPUP"
									// contains "TOPUP", so it opens InboxDetailFragmentNew.
									if (isSurveyPage || !category.equalsIgnoreCase("BUY") && !category.equalsIgnoreCase("GIFT")
												  && !category.equalsIgnoreCase("ACTIVATED") && !category.contains("VOUCHER")
												  && !category.contains("TOPUP") && !category.contains("RELOAD") && !category.contains("TOP UP")
												  && !category.contains("BILL")) {
										mActivity.swiftFragments(InboxDetailFragment.class.getName(), bundle);
									} else {
										// A categoryId outside C1 to C4 puts no title into the
										// bundle.
										if (categoryId.equalsIgnoreCase("C1") || categoryId.equalsIgnoreCase("C2")) {
											bundle.putString("title", mActivity.getResources().getString(R.string.transactiondetail));
										} else if (categoryId.equalsIgnoreCase("C3")) {
											bundle.putString("title", mActivity.getResources().getString(R.string.promotiondetail));
										} else if (categoryId.equalsIgnoreCase("C4")) {
											bundle.putString("title", mActivity.getResources().getString(R.string.informationdetails));
										}
										mActivity.swiftFragments(InboxDetailFragmentNew.class.getName(), bundle);
									}
								}
							}
						}
					} catch (Exception e) {
						TraceUtils.logException(e);
					}

					// Returning here keeps CleverTap inbox items from reaching the server-item
					// path below.
					return;
				}
			}
		}

		try {
			int componentID = view.getId();

			// ivDots opens the options sheet with this fragment as callback; tvAction sends a
			// single-item request with "U" for the current transID.
			if (componentID == R.id.ivDots) {
				InboxOptionsBottomSheetDialog optionsBottomSheetDialog = new InboxOptionsBottomSheetDialog(mActivity, InboxListFragment.this);
				optionsBottomSheetDialog.show();
			} else if (componentID == R.id.tvAction) {
				viewModel.requestNotificationSingleDelete(mActivity, transID, "U", InboxListFragment.this);
			} else {

				// transID is empty for untagged views, so those clicks open nothing.
				if (transID.length() > 0 && selectedItem != null && selectedItem.length() != 0) {
					// Only items not yet marked "V" send the viewed update, the only call here
					// passing true.
					if (!selectedItem.optString("status").equalsIgnoreCase("V")) {
						// Update status to "Viewed"
						viewModel.requestNotificationUpdate(mActivity, transID, "V", true, InboxListFragment.this);
					}

					mActivity.logPushNotification(transID,"inbox");

					String msg_type = selectedItem.optString("type");
					Bundle bundle = new Bundle();
					if (msg_type.trim().equalsIgnoreCase("adv_renew") || msg_type.trim().equalsIgnoreCase(
							"contract_renew") || msg_type.trim().equalsIgnoreCase("contract_monthly") || msg_type.trim().equalsIgnoreCase("STOP_RENEWAL")) {
						bundle.putString("transid", selectedItem.optString("transactionid"));
						bundle.putString("obj", selectedItem.toString());
						mActivity.swiftFragments(ContractRenewalInboxDetailFragment.class.getName(), bundle);
					} else if (msg_type.contains("ADVPAYMENT")) {
						bundle.putString("transid", selectedItem.optString("transactionid"));
						bundle.putString("obj", selectedItem.toString());
						mActivity.swiftFragments(AdvPaymentHistoryDetailsInboxFragment.class.getName(), bundle);
					} else if (msg_type.contains("P2PTOPUPMOBO") || msg_type.contains("P2PPULSA") || msg_type.contains("P2PPACKAGE")
							|| msg_type.contains("P2PPULSA_B") || msg_type.contains("P2P_B_PACKAGE")) {
						bundle.putString("transid", selectedItem.optString("transactionid"));
						bundle.putString("obj", selectedItem.toString());
						mActivity.swiftFragments(MyAgentHistoryDetailsInboxFragment.class.getName(), bundle);
					} else if (msg_type.contains("E2E_CASE")) {
						bundle.putString("transid", selectedItem.optString("transactionid"));
						bundle.putString("obj", selectedItem.toString());
						mActivity.swiftFragments(E2EInboxDetailsFragment.class.getName(), bundle);
					} else {
						bundle.putString("data", selectedItem.toString());
						String category = selectedItem.optString("catagory");
						// The bundle gets the item's own category and title, though the title is
						// overwritten below for C1 to C4.
						bundle.putString("category",category);
						String inboxTitle = selectedItem.optString("title");
						bundle.putString("title",inboxTitle);

						JSONObject promoArray = Utils.getJSONObject(selectedItem, "promo");
						JSONObject deepLinkObj = Utils.getJSONObject(selectedItem, "deeplink");
						String buttonText = deepLinkObj.optString("buttonText");
						boolean isSurveyPage = false;
						if (buttonText.equalsIgnoreCase("survey")) {
							isSurveyPage = true;
						}

						boolean serviceFlag = selectedItem.optBoolean("isurl");
						// This rule is wider than the CleverTap one: a non-empty "promo" object, a
						// survey button or isurl true also opens InboxDetailFragment, and
						// ACTIVATE, DEACTIVATE and DEACTIVATED count as transactional. Example:
						// category "BILL PAYMENT" with no promo, survey or isurl opens
						// InboxDetailFragmentNew.
						if (promoArray.length() != 0 || isSurveyPage || serviceFlag || !(category.equalsIgnoreCase("BUY") || category.equalsIgnoreCase("GIFT")
								|| category.equalsIgnoreCase("ACTIVATED") || category.equalsIgnoreCase("ACTIVATE") || category.equalsIgnoreCase("DEACTIVATE")
								|| category.equalsIgnoreCase("DEACTIVATED") || category.contains("VOUCHER") || category.contains("TOPUP")
								|| category.contains("RELOAD") || category.contains("TOP UP") || category.contains("BILL"))) {
							mActivity.swiftFragments(InboxDetailFragment.class.getName(), bundle);
						} else {
							if (categoryId.equalsIgnoreCase("C1") || categoryId.equalsIgnoreCase("C2")) {
								bundle.putString("title", mActivity.getResources().getString(R.string.transactiondetail));
							} else if (categoryId.equalsIgnoreCase("C3")) {
								bundle.putString("title", mActivity.getResources().getString(R.string.promotiondetail));
							} else if (categoryId.equalsIgnoreCase("C4")) {
								bundle.putString("title", mActivity.getResources().getString(R.string.informationdetails));
							}

							// "BILL" categories get the billing-history button and all others the
							// transaction-history one, and type "imstore" overrides either.
							if (category.contains("BILL")) {
								bundle.putString("buttonText",mActivity.getResources().getString(R.string.see_billing_history));
							} else {
								bundle.putString("buttonText",mActivity.getResources().getString(R.string.see_transaction_history));
							}

							if (selectedItem.optString("type").equalsIgnoreCase("imstore")) {
								bundle.putString("buttonText",mActivity.getResources().getString(R.string.see_transaction_history1));
							}

							mActivity.swiftFragments(InboxDetailFragmentNew.class.getName(), bundle);
						}
					}
				}
			}
		} catch (Exception e) {
			TraceUtils.logException(e);
		}
	}

	/**
	 * Shows an auto-hiding banner whose action runs undoClickListener, replaying deletedKeys with
	 * "U".
	 */
	public void undoDelete() {
		binding.errorView.setAutoHide(true);
		binding.errorView.setActionClickListener(undoClickListener);
		binding.errorView.show();
	}

	/**
	 * Keys an item by "transactionid", or by "id" when msg_type is "inbox", the same key
	 * delete-selected later sends. A repeated selection is ignored and a deselection removes the
	 * key; the delete button is visible only while the map has keys, and an empty map ends
	 * multi-select mode.
	 */
	@Override
	public void onMultipleDeleteSelection(JSONObject selection, boolean isDeleted) {
		selectedItem = selection;
		String transID  = selectedItem.optString("transactionid");
		if (selectedItem.optString("msg_type").equalsIgnoreCase("inbox")) {
			transID = selectedItem.optString("id");
		}

		if (isDeleted) {
			if (!viewModel.deleteMultipleList.containsKey(transID)) {
				viewModel.deleteMultipleList.put(transID, selectedItem);
			}
		} else {
			viewModel.deleteMultipleList.remove(transID);
		}

		// Multi Select
		if (deleteSelectedButton != null) {
			deleteSelectedButton.setVisibility(viewModel.deleteMultipleList.isEmpty() ? View.GONE : View.VISIBLE);
		}
		if (viewModel.deleteMultipleList.isEmpty()) {
			setMultipleSelctionMode(false);
		}
	}


	@Override
	public void onOK(int tag, Object item) {
		// Tag 2 retries the load with a full refresh.
		if (tag == 2) {
			refreshList();
		}
	}

	@Override
	public void onCancel(int tag, Object item) {
		// Tag 2 leaves the screen by passing a back key with a null event to the activity.
		if (tag == 2) {
			mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		}
	}
}
