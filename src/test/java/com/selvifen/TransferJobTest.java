package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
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
import com.selvifen.modules.reloadbalance.StatusPageFragment;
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
 * Balance transfer (J8): the transfer page lists the stand-in's amounts against the line's balance (50.000);
 * an amount and another number start the transfer, shown on its confirmation page, whose one-time code, typed into the OTP screen, confirms
 * and commits it (a wrong code is refused): the amount with its fee leaves the sender and the amount reaches
 * the other number. An amount the balance does not cover can't be chosen, a number outside the network gets
 * the app's error, and the backend refuses the sender's own number. A pack built of one's own quota and days
 * (page key BYOP) gets the price the stand-in computes for them, and a chosen add-on adds its own; its buy button opens the confirmation
 * page, which pays it from the balance through the gateway's two confirmations to the status page.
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
    view(main, R.id.cbPayNow).performClick();
    // the confirmation page: the other number, the amount, its fee and the total
    driver.runUntil(() -> main.getVisibleFragment() instanceof BalanceConfirmationFragment, 10_000);
    assertEquals("081598765432", text(main, R.id.tvRecipientValue));
    assertTrue(text(main, R.id.tvTotalAmount), text(main, R.id.tvTotalAmount).contains("11.000"));
    view(main, R.id.cbTransferNow).performClick();
    driver.runUntil(() -> main.getVisibleFragment() instanceof OtpFragment, 10_000);
    String code = server.codeFor("6281534500041");
    assertTrue(AppDriver.describe(main), main.getVisibleFragment() instanceof OtpFragment && code != null);

    ((TextView) view(main, R.id.etOtpView)).setText((code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
    view(main, R.id.btnVerify).performClick();
    driver.runUntil(() -> view(main, R.id.errorView).getVisibility() == View.VISIBLE, 10_000);
    assertTrue(AppDriver.describe(main), main.getVisibleFragment() instanceof OtpFragment);

    ((TextView) view(main, R.id.etOtpView)).setText(code);
    view(main, R.id.btnVerify).performClick();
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
    view(main, R.id.cbPayNow).performClick();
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

    // 30 days chosen on the validity bar: its range starts at 5 GB, at Rp8.000 each
    ByopGraphCardLayoutBinding graph = ((ByopFragment) main.getVisibleFragment()).getMBinding().graphLayout;
    SeekBar validity = (SeekBar) graph.validitySeekbar.getChildAt(0);
    validity.setProgress(3);
    shadowOf(validity).getOnSeekBarChangeListener().onStopTrackingTouch(validity);
    assertFalse(view(main, R.id.btnBuy).isEnabled());
    driver.runUntil(() -> view(main, R.id.btnBuy).isEnabled(), 10_000);
    assertTrue(AppDriver.describe(main), text(main, R.id.tv_offer_price).contains("40.000"));
    assertTrue(text(main, R.id.tvFinalPrice), text(main, R.id.tvFinalPrice).contains("45.000"));
    assertEquals("5", graph.tvByopQuota.getText().toString());
    assertEquals("30", graph.tvByopValidity.getText().toString());
  }

  @Test
  public void aPackBuiltOfQuotaAndDaysIsBoughtOnTheConfirmationPage() throws Exception {
    AppDriver driver = new AppDriver();
    String token = AppDriver.signIn(server, "6281534500044");
    MainActivity main = driver.openHome("PREPAID", token);
    driver.runUntil(() -> balance(main).contains("50.000"), 10_000);
    DeeplinkHandler.INSTANCE.redirectToPage(main, "BYOP", null);
    driver.runUntil(() -> main.getVisibleFragment() instanceof ByopFragment && view(main, R.id.btnBuy).isEnabled(), 10_000);
    view(main, R.id.btnBuy).performClick();
    // the confirmation page: the pack and its price (2 GB for 7 days, Rp10.000), paid from the balance
    driver.runUntil(() -> main.getVisibleFragment() instanceof ConfirmationFragment && view(main, R.id.btnContinueBuy).isShown()
        && ((TextView) view(main, R.id.tvRemainingBalance)).getText().length() > 0, 15_000);
    String screen = AppDriver.describe(main);
    assertTrue(screen, screen.contains("Custom data 2 GB, 7 days") && screen.contains("10.000"));
    pay(driver, main);
    // the stand-in took the price off the balance
    MainActivity home = driver.openHome("PREPAID", token);
    driver.runUntil(() -> balance(home).contains("40.000"), 10_000);
    assertTrue(balance(home), balance(home).contains("40.000"));
  }

  @Test
  public void aPackSentToAnotherNumberIsPaidByTheSenderAndLandsOnThatNumber() throws Exception {
    AppDriver driver = new AppDriver();
    String token = AppDriver.signIn(server, "6281534500045");
    MainActivity main = driver.openHome("PREPAID", token);
    driver.runUntil(() -> balance(main).contains("50.000"), 10_000);
    DeeplinkHandler.INSTANCE.redirectToPage(main, "SENDPACKAGE", null);
    driver.runUntil(() -> main.getVisibleFragment() instanceof SendPackageFragment, 10_000);
    // the receiving number, then the buy tab's packs for it
    number(main, "081598765431");
    driver.runUntil(() -> packRow(main, "Internet 10GB 30 days") != null, 10_000);
    packRow(main, "Internet 10GB 30 days").performClick();
    driver.runUntil(() -> main.getVisibleFragment() instanceof PacksDetailsV2Fragment && view(main, R.id.tvRemainingBalance).isShown()
        && text(main, R.id.tvRemainingBalance).length() > 0, 15_000);
    pay(driver, main);
    // the sender paid (50.000) and the other number holds the pack (its 10GB and the pack's)
    MainActivity home = driver.openHome("PREPAID", token);
    driver.runUntil(() -> balance(home).contains("0"), 10_000);
    assertFalse(balance(home), balance(home).contains("50.000"));
    MainActivity receiver = driver.openHome("PREPAID", AppDriver.signIn(server, "6281598765431"));
    driver.runUntil(() -> quota(receiver).equals("20GB"), 10_000);
    assertEquals("20GB", quota(receiver));
  }

  /** Continue on the payment control, then the gateway's two confirmations, to the status page. */
  private static void pay(AppDriver driver, MainActivity main) throws Exception {
    view(main, R.id.btnContinueBuy).performClick();
    driver.runUntil(() -> dialog(main, UpgradeDowngradeV2Dialog.class) != null, 15_000);
    dialog(main, UpgradeDowngradeV2Dialog.class).requireDialog().findViewById(R.id.btnOk).performClick();
    driver.runUntil(() -> dialog(main, PurchaseConfirmationDialog.class) != null, 10_000);
    dialog(main, PurchaseConfirmationDialog.class).requireDialog().findViewById(R.id.btnPositive).performClick();
    driver.runUntil(() -> main.getVisibleFragment() instanceof StatusPageFragment, 15_000);
    assertTrue(AppDriver.describe(main), main.getVisibleFragment() instanceof StatusPageFragment);
  }

  /** The row of the pack in the open category's list of the send package page, scrolled to as a person would. */
  private static View packRow(MainActivity main, String name) {
    for (Fragment page : main.getVisibleFragment().getChildFragmentManager().getFragments()) {
      if (!(page instanceof PacksListFragment) || page.getView() == null) continue;
      RecyclerView list = ((CustomRecyclerView) page.getView().findViewById(R.id.rvPackList)).getRvCustomList();
      if (!(list.getAdapter() instanceof PackListAdapter)) continue;
      List<CommercialPackage> items = ((PackListAdapter) list.getAdapter()).getItems();
      for (int i = 0; i < items.size(); i++) {
        if (!name.equals(items.get(i).getPackageName())) continue;
        list.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        return holder == null ? null : holder.itemView;
      }
    }
    return null;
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
