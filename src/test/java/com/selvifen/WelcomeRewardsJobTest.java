/*
 * Drives the welcome rewards pages against a StandInServer that is started once for the class, and
 * each test signs in a number of its own. The first test opens the page from the home link and
 * claims the current month through its pack page and two payment dialogs. It then checks that the
 * counter moves from 0/3 to 1/3 and that a direct navigation to month 1 is refused with a
 * BottomCommonDialog. The other two tests open the special quota page by its page key: one checks
 * that the countdown leads to welcome rewards, the other that going back first stops any redirect.
 */
package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.ixranix.bimatri.R;
import com.selvifen.common.DeeplinkHandler;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.dialogs.BottomCommonDialog;
import com.selvifen.dialogs.PurchaseConfirmationDialog;
import com.selvifen.dialogs.UpgradeDowngradeV2Dialog;
import com.selvifen.modules.buy.PacksDetailsV2Fragment;
import com.selvifen.modules.reloadbalance.StatusFragment;
import com.selvifen.modules.welcomerewards.SpecialQuotaSuccessFragment;
import com.selvifen.modules.welcomerewards.WelcomeRewardsFragment;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.backend.StandInServer;

/**
 * A signed-in number's welcome rewards page (its home link) shows its months of special quota; the month of
 * now is claimed through its pack's page and paid, then shows claimed, and a second claim of it is
 * refused; the special quota page counts down to the welcome rewards page, which a welcomerewards
 * link opens too.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeRewardsJobTest {
  /**
   * Shared by all tests and stopped after the last one.
   */
  private static StandInServer server;

  @BeforeClass
  public static void startBackend() throws Exception {
    FakeAndroidKeyStore.install();
    // Port 0 lets the system choose a free port, which baseUrl then reports.
    server = new StandInServer(0).start();
    System.setProperty("ioh.api.domain", server.baseUrl());
    System.setProperty("ioh.he.domain", server.baseUrl());
  }

  @AfterClass
  public static void stopBackend() {
    server.stop();
  }

  /**
   * Returns null while no fragment is visible or its view is not created yet, so conditions polled
   * during page changes do not throw.
   */
  private static View view(MainActivity main, int id) {
    Fragment page = main.getVisibleFragment();
    return page == null || page.getView() == null ? null : page.getView().findViewById(id);
  }

  private static String text(MainActivity main, int id) {
    View v = view(main, id);
    // Returns an empty string for a missing view or a non-TextView, so equality checks in runUntil
    // stay false until the text appears.
    return v instanceof TextView ? ((TextView) v).getText().toString() : "";
  }

  private static DialogFragment dialog(MainActivity main, Class<? extends DialogFragment> type) {
    Fragment f = main.getSupportFragmentManager().findFragmentByTag(type.getName());
    // The dialog is found by its class name used as a fragment tag. It is returned only once it is
    // added and its Dialog exists, so callers can reach into requireDialog at once.
    return f != null && f.isAdded() && ((DialogFragment) f).getDialog() != null ? (DialogFragment) f : null;
  }

  private static void openWelcomeRewards(AppDriver driver, MainActivity main, String months) throws Exception {
    driver.homeLink(main, "Welcome rewards");
    // Waits until both the page and the expected month counter (for example "0/3") show. The
    // assertion carries the screen description for a failing run.
    driver.runUntil(() -> main.getVisibleFragment() instanceof WelcomeRewardsFragment && months.equals(text(main, R.id.tvMonths)), 10_000);
    assertEquals(AppDriver.describe(main), months, text(main, R.id.tvMonths));
  }

  @Test
  public void theMonthOfNowIsClaimedOnceThenShowsClaimed() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.startSignedIn(server, "628154440001");

    openWelcomeRewards(driver, main, "0/3");
    // the line's three months show as rows, under the claim button in the page's scroll view
    RecyclerView months = ((CustomRecyclerView) view(main, R.id.rvRewardsMonth)).getRvCustomList();
    // The rows load after the page itself, so their count is awaited.
    driver.runUntil(() -> months.getChildCount() == 3, 5_000);
    assertEquals(3, months.getChildCount());
    View claim = view(main, R.id.btnPositive);
    // The button is enabled while the current month is unclaimed.
    assertTrue(claim.isEnabled());
    AppDriver.click(claim);
    // the month's pack, free, once its payment control shows the balance it leaves
    driver.runUntil(() -> main.getVisibleFragment() instanceof PacksDetailsV2Fragment && AppDriver.describe(main).contains("Welcome reward 2GB")
        && view(main, R.id.tvRemainingBalance).isShown() && !text(main, R.id.tvRemainingBalance).isEmpty(), 15_000);
    // The claim is paid through the same continue button as a normal pack purchase.
    assertTrue(AppDriver.describe(main), view(main, R.id.btnContinueBuy).isEnabled());

    // Scrolled first so the tap lands on a button that is on screen.
    driver.scrollTo(view(main, R.id.btnContinueBuy));
    AppDriver.click(view(main, R.id.btnContinueBuy));
    driver.runUntil(() -> dialog(main, UpgradeDowngradeV2Dialog.class) != null, 15_000);
    // The first confirmation dialog must be accepted before the second one appears.
    AppDriver.click(dialog(main, UpgradeDowngradeV2Dialog.class).requireDialog().findViewById(R.id.btnOk));
    driver.runUntil(() -> dialog(main, PurchaseConfirmationDialog.class) != null, 10_000);
    // Accepting the second dialog commits the claim, which ends on the status page.
    AppDriver.click(dialog(main, PurchaseConfirmationDialog.class).requireDialog().findViewById(R.id.btnPositive));
    driver.runUntil(() -> main.getVisibleFragment() instanceof StatusFragment, 15_000);
    assertTrue(AppDriver.describe(main), main.getVisibleFragment() instanceof StatusFragment);

    // the month shows claimed and can not be claimed again
    openWelcomeRewards(driver, main, "1/3");
    // After the claim the counter reads 1/3 and the button is disabled.
    assertFalse(view(main, R.id.btnPositive).isEnabled());
    // Navigating straight to the pack page with activeMonth "1" goes around the disabled button.
    // The refusal then comes from that page and shows as a dialog.
    Bundle month = new Bundle();
    month.putString("activeMonth", "1");
    main.getNavController().navigate(R.id.navigate_packs_v2_details, month);
    driver.runUntil(() -> dialog(main, BottomCommonDialog.class) != null, 10_000);
    String message = ((TextView) dialog(main, BottomCommonDialog.class).requireView().findViewById(R.id.tvMessage)).getText().toString();
    assertEquals("You have already claimed the special quota of this month", message);
  }

  @Test
  public void theSpecialQuotaPageAndTheWelcomeRewardsLinkLeadToTheWelcomeRewards() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, "628154440002"));
    driver.loadAppAssets();
    Bundle args = new Bundle();
    // This is passed unchanged as the page's positive target.
    args.putString("positiveUrl", "MYIM3-REWARDS-SPECIAL-QUOTA");
    DeeplinkHandler.INSTANCE.redirectToPage(main, "SPECIAL_QUOTA", args);
    driver.runUntil(() -> main.getVisibleFragment() instanceof SpecialQuotaSuccessFragment, 5_000);
    assertTrue(AppDriver.describe(main), main.getVisibleFragment() instanceof SpecialQuotaSuccessFragment);

    // No input is given here. The long wait lets the page's own countdown run out and move to
    // welcome rewards.
    driver.runUntil(() -> main.getVisibleFragment() instanceof WelcomeRewardsFragment && "0/3".equals(text(main, R.id.tvMonths)), 15_000);
    assertEquals(AppDriver.describe(main), "0/3", text(main, R.id.tvMonths));

    // a link with action=welcomerewards (a notification's, a banner's) opens the same page
    main.getNavController().popBackStack(R.id.navigation_my_im3, false);
    driver.runUntil(() -> !(main.getVisibleFragment() instanceof WelcomeRewardsFragment), 2_000);
    // The handler reads the link's action parameter to choose the page.
    DeeplinkHandler.INSTANCE.processDeepLinking(main, "https://telco.example/id/personal/app/deeplink?action=welcomerewards");
    driver.runUntil(() -> main.getVisibleFragment() instanceof WelcomeRewardsFragment && "0/3".equals(text(main, R.id.tvMonths)), 10_000);
    assertEquals(AppDriver.describe(main), "0/3", text(main, R.id.tvMonths));
  }

  @Test
  public void theSpecialQuotaPageLeftBeforeItsCountdownEndsLeadsNowhere() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, "628154440003"));
    driver.loadAppAssets();
    Bundle args = new Bundle();
    args.putString("positiveUrl", "MYIM3-REWARDS-SPECIAL-QUOTA");
    DeeplinkHandler.INSTANCE.redirectToPage(main, "SPECIAL_QUOTA", args);
    driver.runUntil(() -> main.getVisibleFragment() instanceof SpecialQuotaSuccessFragment, 5_000);
    assertTrue(AppDriver.describe(main), main.getVisibleFragment() instanceof SpecialQuotaSuccessFragment);

    // the user goes back before the ten seconds are up: the countdown ends with the page, and no redirect follows
    AppDriver.pressBack(main.getWindow());
    driver.runUntil(() -> !(main.getVisibleFragment() instanceof SpecialQuotaSuccessFragment), 5_000);
    assertFalse(AppDriver.describe(main), main.getVisibleFragment() instanceof SpecialQuotaSuccessFragment);
    // Watches until two seconds past the countdown's end. Reaching the time limit ends the loop,
    // while any redirect would end it early and fail the assertion below.
    long until = SystemClock.uptimeMillis() + 12_000;
    driver.runUntil(() -> main.getVisibleFragment() instanceof WelcomeRewardsFragment || SystemClock.uptimeMillis() > until, 20_000);
    assertFalse(AppDriver.describe(main), main.getVisibleFragment() instanceof WelcomeRewardsFragment);
  }
}
