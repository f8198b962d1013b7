package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.ixranix.bimatri.R;
import com.ixranix.bimatri.databinding.ByopGraphCardLayoutBinding;
import com.selvifen.common.DeeplinkHandler;
import com.selvifen.controls.RecipientNumberWidget;
import com.selvifen.dialogs.PurchaseConfirmationDialog;
import com.selvifen.dialogs.UpgradeDowngradeV2Dialog;
import com.selvifen.modules.payment.ConfirmationFragment;
import com.selvifen.modules.reloadbalance.StatusFragment;
import com.selvifen.modules.authentication.fragments.OtpFragment;
import com.selvifen.modules.buy.PacksDetailsV2Fragment;
import com.selvifen.modules.buy.PacksListFragment;
import com.selvifen.modules.buy.SendPackageFragment;
import com.selvifen.modules.buy.adapter.PackListAdapter;
import com.selvifen.dataclass.CommercialPackage;
import com.selvifen.modules.byop.ByopFragment;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.modules.transferbalance.BalanceConfirmationFragment;
import com.selvifen.modules.transferbalance.TransferBalanceFragment;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import standin.backend.StandInServer;

/**
 * Balance transfer: the transfer page lists the stand-in's amounts against the line's balance (50.000);
 * an amount and another number start the transfer, shown on its confirmation page, whose one-time code, typed into the OTP screen, confirms
 * and commits it (a wrong code is refused): the amount with its fee leaves the sender and the amount reaches
 * the other number. An amount the balance does not cover can't be chosen, a number outside the network gets
 * the app's error, and the backend refuses the sender's own number. A pack built of one's own quota and days
 * (page key BYOP) gets the price the stand-in computes for them, and a chosen add-on adds its own; its buy button opens the confirmation
 * page, which pays it from the balance through the gateway's two confirmations to the status page; the days bar's
 * thumb stands at the days chosen. A pack sent to another number from the home's "Send package" link is paid by the
 * sender and lands on that number.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferJobTest {
  private static StandInServer server;

  @BeforeClass
  public static void startBackend() throws Exception {
    FakeAndroidKeyStore.install();
    System.setProperty("YOUR_ENCRYPTION_KEY", PaymentChannelsJobTest.randomKey());
    server = new StandInServer(0).start();
    System.setProperty("ioh.api.domain", server.baseUrl());
    System.setProperty("ioh.he.domain", server.baseUrl());
  }

  @AfterClass
  public static void stopBackend() {
    server.stop();
  }

  private static MainActivity openTransfer(AppDriver driver, String msisdn) throws Exception {
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, msisdn));
    DeeplinkHandler.INSTANCE.redirectToPage(main, "TRANSFERBALANCE", null);
    driver.runUntil(() -> main.getVisibleFragment() instanceof TransferBalanceFragment && list(main).getAdapter() != null, 10_000);
    assertTrue(AppDriver.describe(main), list(main).getAdapter() != null);
    assertEquals(4, list(main).getAdapter().getItemCount());
    driver.runUntil(() -> list(main).getChildCount() == 4, 5_000);
    assertEquals(AppDriver.describe(main), 4, list(main).getChildCount()); // the rows show
    return main;
  }

  @Test
  public void anAmountSentWithItsCodeLeavesTheSenderAndReachesTheOtherNumber() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = openTransfer(driver, "6281534500041");
    row(main, 1).performClick(); // Rp10.000 and its Rp1.000 fee
    number(main, "081598765432");
    driver.runUntil(() -> view(main, R.id.cbPayNow).isEnabled(), 5_000);
    AppDriver.click(view(main, R.id.cbPayNow));
    // the confirmation page: the other number, the amount, its fee and the total
    driver.runUntil(() -> main.getVisibleFragment() instanceof BalanceConfirmationFragment, 10_000);
    assertEquals("081598765432", text(main, R.id.tvRecipientValue));
    assertTrue(text(main, R.id.tvTotalAmount), text(main, R.id.tvTotalAmount).contains("11.000"));
    AppDriver.click(view(main, R.id.cbTransferNow));
    driver.runUntil(() -> main.getVisibleFragment() instanceof OtpFragment, 10_000);
    String code = server.codeFor("6281534500041");
    assertTrue(AppDriver.describe(main), main.getVisibleFragment() instanceof OtpFragment && code != null);

    ((TextView) view(main, R.id.etOtpView)).setText((code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
    AppDriver.click(view(main, R.id.btnVerify));
    driver.runUntil(() -> view(main, R.id.errorView).getVisibility() == View.VISIBLE, 10_000);
    assertTrue(AppDriver.describe(main), main.getVisibleFragment() instanceof OtpFragment);

    ((TextView) view(main, R.id.etOtpView)).setText(code);
    scrollTo(driver, view(main, R.id.btnVerify)); // the error above it took its room
    AppDriver.click(view(main, R.id.btnVerify));
    driver.runUntil(() -> main.getVisibleFragment() instanceof TransferBalanceFragment && text(main, R.id.tvBalance).contains("39.000"), 10_000);
    assertTrue(AppDriver.describe(main), text(main, R.id.tvBalance).contains("39.000"));
    assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("is sent to 6281598765432"));

    MainActivity receiver = driver.openHome("PREPAID", AppDriver.signIn(server, "6281598765432"));
    driver.runUntil(() -> balance(receiver).contains("60.000"), 10_000);
    assertTrue(balance(receiver), balance(receiver).contains("60.000"));
  }

  @Test
  public void theBalanceBoundsTheAmountsAndOnlyAnotherNumberOfTheNetworkCanReceive() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = openTransfer(driver, "6281534500042");
    assertFalse(row(main, 3).isEnabled()); // Rp100.000, over the 50.000 balance
    assertTrue(row(main, 0).isEnabled());
    assertEquals("amount_seperation 10.000", ((TextView) row(main, 1).findViewById(R.id.tvProductName)).getText().toString());

    row(main, 0).performClick();
    number(main, "081298765432"); // not a prefix of the network
    driver.runUntil(() -> widget(main).getBinding().errorView.getVisibility() == View.VISIBLE, 5_000);
    assertEquals(View.VISIBLE, widget(main).getBinding().errorView.getVisibility());
    assertFalse(view(main, R.id.cbPayNow).isEnabled());

    number(main, "081534500042"); // the sender's own number: the backend refuses it
    driver.runUntil(() -> view(main, R.id.cbPayNow).isEnabled(), 5_000);
    AppDriver.click(view(main, R.id.cbPayNow));
    driver.runUntil(() -> view(main, R.id.llError).getVisibility() == View.VISIBLE, 10_000);
    assertTrue(text(main, R.id.tvError), text(main, R.id.tvError).contains("another valid"));
  }

  @Test
  public void aPackBuiltOfQuotaAndDaysGetsThePriceTheStandInComputes() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, "6281534500043"));
    DeeplinkHandler.INSTANCE.redirectToPage(main, "BYOP", null);
    // the recommended pack sets 7 days, whose range starts at 2 GB: 2 GB at Rp5.000
    driver.runUntil(() -> main.getVisibleFragment() instanceof ByopFragment && view(main, R.id.btnBuy).isEnabled(), 10_000);
    assertTrue(AppDriver.describe(main), view(main, R.id.btnBuy).isEnabled());
    assertTrue(text(main, R.id.tv_offer_price), text(main, R.id.tv_offer_price).contains("10.000"));
    // the stand-in's add-on (Rp5.000) chosen goes onto the final price
    RecyclerView addons = (RecyclerView) view(main, R.id.rv_addon);
    driver.runUntil(() -> addons.getChildCount() > 0, 5_000);
    addons.findViewHolderForAdapterPosition(0).itemView.performClick();
    assertTrue(text(main, R.id.tvFinalPrice), text(main, R.id.tvFinalPrice).contains("15.000"));

    // the days bar's thumb stands at the recommended 7 days, the third of its four steps (1, 3, 7 and 30 days)
    ByopGraphCardLayoutBinding graph = ((ByopFragment) main.getVisibleFragment()).getMBinding().graphLayout;
    SeekBar validity = (SeekBar) graph.validitySeekbar.getChildAt(0);
    assertEquals("7", graph.tvByopValidity.getText().toString());
    assertEquals(2 / 3f, thumbAt(validity), 0.02f);
    // 30 days chosen on the validity bar: its range starts at 5 GB, at Rp8.000 each
    validity.setProgress(3);
    shadowOf(validity).getOnSeekBarChangeListener().onStopTrackingTouch(validity);
    assertFalse(view(main, R.id.btnBuy).isEnabled());
    driver.runUntil(() -> view(main, R.id.btnBuy).isEnabled(), 10_000);
    assertTrue(AppDriver.describe(main), text(main, R.id.tv_offer_price).contains("40.000"));
    assertTrue(text(main, R.id.tvFinalPrice), text(main, R.id.tvFinalPrice).contains("45.000"));
    assertEquals("5", graph.tvByopQuota.getText().toString());
    assertEquals("30", graph.tvByopValidity.getText().toString());
    assertEquals(1f, thumbAt(validity), 0.02f); // the thumb at the bar's end
  }

  /** Where the bar's thumb stands along its track: 0 at the start, 1 at the end. */
  private static float thumbAt(SeekBar bar) {
    int track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight() - bar.getThumb().getIntrinsicWidth()
        + 2 * bar.getThumbOffset();
    return bar.getThumb().getBounds().left / (float) track;
  }

  @Test
  public void aPackBuiltOfQuotaAndDaysIsBoughtOnTheConfirmationPage() throws Exception {
    AppDriver driver = new AppDriver();
    String token = AppDriver.signIn(server, "6281534500044");
    MainActivity main = driver.openHome("PREPAID", token);
    driver.runUntil(() -> balance(main).contains("50.000"), 10_000);
    DeeplinkHandler.INSTANCE.redirectToPage(main, "BYOP", null);
    driver.runUntil(() -> main.getVisibleFragment() instanceof ByopFragment && view(main, R.id.btnBuy).isEnabled(), 10_000);
    RecyclerView addons = (RecyclerView) view(main, R.id.rv_addon);
    driver.runUntil(() -> addons.getChildCount() > 0, 5_000);
    driver.tap(addons.findViewHolderForAdapterPosition(0).itemView);
    driver.tap(view(main, R.id.btnBuy));
    // the confirmation page: the pack (2 GB for 7 days, Rp10.000), the add-on (Rp5.000) and their total, paid from the balance
    driver.runUntil(() -> main.getVisibleFragment() instanceof ConfirmationFragment && view(main, R.id.btnContinueBuy).isShown()
        && ((TextView) view(main, R.id.tvRemainingBalance)).getText().length() > 0, 15_000);
    String screen = AppDriver.describe(main);
    assertTrue(screen, screen.contains("Custom data 2 GB, 7 days") && screen.contains("10.000")
        && screen.contains("Unlimited social media, 30 days") && screen.contains("15.000"));
    pay(driver, main);
    // the stand-in took the pack and the add-on off the balance
    MainActivity home = driver.openHome("PREPAID", token);
    driver.runUntil(() -> balance(home).contains("35.000"), 10_000);
    assertTrue(balance(home), balance(home).contains("35.000"));
  }

  @Test
  public void aPackSentToAnotherNumberIsPaidByTheSenderAndLandsOnThatNumber() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.startSignedIn(server, "6281534500045");
    driver.runUntil(() -> balance(main).contains("50.000"), 10_000);
    // the home's "Send package" link
    driver.runUntil(() -> link(main, "Send package") != null, 10_000);
    scrollTo(driver, link(main, "Send package"));
    AppDriver.click(link(main, "Send package"));
    driver.runUntil(() -> main.getVisibleFragment() instanceof SendPackageFragment, 10_000);
    assertTrue(AppDriver.describe(main), main.getVisibleFragment() instanceof SendPackageFragment);
    // the receiving number, then the buy tab's packs for it
    number(main, "081598765431");
    driver.runUntil(() -> packRow(main, "Internet 10GB 30 days") != null, 10_000);
    View pack = packRow(main, "Internet 10GB 30 days");
    dragUp((View) pack.getParent()); // the number's header scrolls away and the packs take the page
    driver.runUntil(() -> pack.getGlobalVisibleRect(new Rect()), 5_000);
    assertTrue(pack.getGlobalVisibleRect(new Rect()));
    pack.performClick();
    driver.runUntil(() -> main.getVisibleFragment() instanceof PacksDetailsV2Fragment && view(main, R.id.tvRemainingBalance).isShown()
        && text(main, R.id.tvRemainingBalance).length() > 0, 15_000);
    pay(driver, main);
    // the sender paid (50.000) and the other number holds the pack (its 10GB and the pack's)
    MainActivity home = driver.openHome("PREPAID", AppDriver.signIn(server, "6281534500045"));
    driver.runUntil(() -> balance(home).contains("0"), 10_000);
    assertFalse(balance(home), balance(home).contains("50.000"));
    MainActivity receiver = driver.openHome("PREPAID", AppDriver.signIn(server, "6281598765431"));
    driver.runUntil(() -> quota(receiver).equals("20GB"), 10_000);
    assertEquals("20GB", quota(receiver));
  }

  /** Continue on the payment control (the page scrolled to it), then the gateway's two confirmations, to the status page. */
  static void pay(AppDriver driver, MainActivity main) throws Exception {
    scrollTo(driver, view(main, R.id.btnContinueBuy));
    AppDriver.click(view(main, R.id.btnContinueBuy));
    driver.runUntil(() -> dialog(main, UpgradeDowngradeV2Dialog.class) != null, 15_000);
    AppDriver.click(dialog(main, UpgradeDowngradeV2Dialog.class).requireDialog().findViewById(R.id.btnOk));
    driver.runUntil(() -> dialog(main, PurchaseConfirmationDialog.class) != null, 10_000);
    AppDriver.click(dialog(main, PurchaseConfirmationDialog.class).requireDialog().findViewById(R.id.btnPositive));
    driver.runUntil(() -> main.getVisibleFragment() instanceof StatusFragment, 15_000);
    assertTrue(AppDriver.describe(main), main.getVisibleFragment() instanceof StatusFragment);
  }

  /** The row of the pack in the open category's list of the send package page, once the list shows it. */
  private static View packRow(MainActivity main, String name) {
    for (Fragment page : main.getVisibleFragment().getChildFragmentManager().getFragments()) {
      if (!(page instanceof PacksListFragment) || page.getView() == null) continue;
      RecyclerView list = ((CustomRecyclerView) page.getView().findViewById(R.id.rvPackList)).getRvCustomList();
      if (!(list.getAdapter() instanceof PackListAdapter)) continue;
      List<CommercialPackage> items = ((PackListAdapter) list.getAdapter()).getItems();
      for (int i = 0; i < items.size(); i++) {
        if (!name.equals(items.get(i).getPackageName())) continue;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        return holder == null ? null : holder.itemView;
      }
    }
    return null;
  }

  /** The home's link with this title (its clickable row), or null. */
  static View link(MainActivity main, String title) {
    return main.getVisibleFragment() == null || main.getVisibleFragment().getView() == null ? null
        : AppDriver.titled(main.getVisibleFragment().getView(), title);
  }

  /** Drags the page that holds the view, as a finger does, until the view lies whole within the page's window. */
  static void scrollTo(AppDriver driver, View v) throws Exception {
    for (int i = 0; i < 30; i++) {
      View page = (View) v.getParent();
      while (page != null && !page.canScrollVertically(1) && !page.canScrollVertically(-1)) {
        page = page.getParent() instanceof View ? (View) page.getParent() : null;
      }
      if (page == null) return;
      Rect shown = new Rect();
      page.getGlobalVisibleRect(shown);
      int[] at = new int[2];
      v.getLocationInWindow(at);
      int by = at[1] + v.getHeight() > shown.bottom ? at[1] + v.getHeight() - shown.bottom : at[1] < shown.top ? at[1] - shown.top : 0;
      if (by == 0) return;
      drag(page, Math.max(-shown.height() / 2, Math.min(shown.height() / 2, by + Integer.signum(by) * 20)));
      driver.runUntil(() -> false, 200);
    }
  }

  /** A finger's slow drag up the view by dy pixels (down for a negative dy), held still before it lifts. */
  private static void drag(View page, int dy) {
    long t = SystemClock.uptimeMillis();
    float x = page.getWidth() / 2f;
    float y = dy > 0 ? page.getHeight() * 0.75f : page.getHeight() * 0.25f;
    page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    for (int i = 1; i <= 10; i++) page.dispatchTouchEvent(MotionEvent.obtain(t, t += 20, MotionEvent.ACTION_MOVE, x, y - dy * i / 10f, 0));
    page.dispatchTouchEvent(MotionEvent.obtain(t, t += 300, MotionEvent.ACTION_MOVE, x, y - dy, 0));
    page.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y - dy, 0));
  }

  /** Drags the list up by a finger's swipe. */
  private static void dragUp(View list) {
    long t = SystemClock.uptimeMillis();
    list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 150, 0));
    for (int y = 140; y >= -150; y -= 10) list.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, 100, y, 0));
    list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 100, -150, 0));
  }

  private static String quota(MainActivity home) {
    View card = home.findViewById(R.id.cbQuota);
    return card == null ? "" : ((TextView) card.findViewById(R.id.tvPrice)).getText().toString();
  }

  private static DialogFragment dialog(MainActivity main, Class<? extends DialogFragment> type) {
    Fragment f = main.getSupportFragmentManager().findFragmentByTag(type.getName());
    return f != null && f.isAdded() && ((DialogFragment) f).getDialog() != null ? (DialogFragment) f : null;
  }

  /** Types the number: the field skips its first change, as when it is prefilled, so a first digit goes before it. */
  private static void number(MainActivity main, String number) {
    widget(main).getBinding().etMobile.setText(number.substring(0, 1));
    widget(main).getBinding().etMobile.setText(number);
  }

  private static RecipientNumberWidget widget(MainActivity main) {
    return (RecipientNumberWidget) view(main, R.id.rnMobileNumber);
  }

  private static RecyclerView list(MainActivity main) {
    View view = main.getVisibleFragment() == null ? null : main.getVisibleFragment().requireView().findViewById(R.id.rvAmountList);
    return view == null ? new RecyclerView(main) : ((CustomRecyclerView) view).getRvCustomList();
  }

  /** A row of the amounts. */
  private static View row(MainActivity main, int position) {
    return list(main).findViewHolderForAdapterPosition(position).itemView;
  }

  /** A view of the page on show. */
  private static View view(MainActivity main, int id) {
    return main.getVisibleFragment().requireView().findViewById(id);
  }

  private static String text(MainActivity main, int id) {
    return ((TextView) view(main, id)).getText().toString();
  }

  private static String balance(MainActivity home) {
    View card = home.findViewById(R.id.cbBalance);
    return card == null ? "" : ((TextView) card.findViewById(R.id.tvPrice)).getText().toString();
  }
}
