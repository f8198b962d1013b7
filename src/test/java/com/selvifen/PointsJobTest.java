/*
 * Drives the app under Robolectric through its IMPoin reward pages: redeeming a reward for points,
 * claiming a free voucher, being refused for too few points, browsing the catalogue, and keeping
 * the tabs steady after returning from a reward. All tests share one local server, which starts
 * before any test; the two domain properties point the app's requests at it. Each test signs in
 * its own number and opens the home as a prepaid line. It then moves between pages by tabs, taps
 * or deeplink keys, and polls with driver.runUntil until the wanted view shows. The helpers find
 * cards, texts and dialogs by walking the live view tree.
 */
package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.ixranix.bimatri.R;
import com.selvifen.common.DeeplinkHandler;
import com.selvifen.dialogs.BottomCommonDialog;
import com.selvifen.dialogs.FilterNewDialog;
import com.selvifen.dialogs.IMPoinRedeemPointDialog;
import com.selvifen.modules.rewards.impoin.IMPoinHistroyFragment;
import com.selvifen.modules.rewards.impoin.IMPoinRewardsPaginationFragment;
import com.selvifen.modules.rewards.impoin.IMPoinZQFragment;
import com.selvifen.modules.rewards.impoin.model.Product;
import com.selvifen.modules.rewards.voucherdetails.VoucherDetailsFragment;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import standin.backend.StandInServer;

/**
 * A signed-in number redeems an IMPoin reward from the rewards tab for its points, then finds
 * the voucher with its code among its vouchers and the redemption in its points history; a reward
 * worth more than its points is refused with the server's message; a free voucher is claimed once.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PointsJobTest {
  /**
   * Created once in startBackend and shared by every test in the class; stopped once in
   * stopBackend.
   */
  private static StandInServer server;

  @BeforeClass
  public static void startBackend() throws Exception {
    // Installed before the server and the app start, so the app finds its key store when it first
    // runs.
    FakeAndroidKeyStore.install();
    server = new StandInServer(0).start();
    // Both domains must hold the server's base URL before any test starts the app, so that its API
    // calls reach the local server.
    System.setProperty("ioh.api.domain", server.baseUrl());
    System.setProperty("ioh.he.domain", server.baseUrl());
  }

  @AfterClass
  public static void stopBackend() {
    server.stop();
  }

  /** Opens the rewards tab's page at this position (0 free vouchers, 1 IMPoin, 2 the number's vouchers). */
  private static void openRewardsPage(AppDriver driver, MainActivity main, int page) throws Exception {
    // Clicks the rewards tab only when the current destination is not the rewards tab already, so
    // a rewards page that is already open is reused.
    if (main.getNavController().getCurrentDestination().getId() != R.id.navigation_rewards) {
      driver.click(R.id.navigation_rewards);
    }
    // The tab layout is looked up after it exists; getTabAt returns null for a position past the
    // last tab, so a wrong page index fails here on select().
    driver.runUntil(() -> main.findViewById(R.id.tlRewards) != null, 5_000);
    ((TabLayout) main.findViewById(R.id.tlRewards)).getTabAt(page).select();
  }

  /** The reward card showing this reward, or null. */
  private static View rewardCard(View v, String name) {
    // Depth-first search in child order; a view matches only with the cvVoucher id and a Product
    // tag whose name equals the text exactly (case-sensitive), so the first such card found wins.
    if (v.getId() == R.id.cvVoucher && v.getTag() instanceof Product && name.equals(((Product) v.getTag()).getProductname())) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = rewardCard(((ViewGroup) v).getChildAt(i), name);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** From the IMPoin page: opens the reward's details, taps redeem and confirms. */
  private static void redeem(AppDriver driver, MainActivity main, String reward, String points) throws Exception {
    openRewardsPage(driver, main, 1);
    // Searches the whole window's decor view because the card sits inside nested pages; polls for
    // up to 10 seconds while the catalogue loads.
    driver.runUntil(() -> rewardCard(main.getWindow().getDecorView(), reward) != null, 10_000);
    View card = rewardCard(main.getWindow().getDecorView(), reward);
    assertTrue(AppDriver.describe(main), card != null);
    driver.scrollTo(card);
    AppDriver.click(card);
    driver.runUntil(() -> main.getVisibleFragment() instanceof VoucherDetailsFragment, 5_000);
    assertTrue(AppDriver.describe(main), main.getVisibleFragment() instanceof VoucherDetailsFragment);
    // The redeem button must read "rnp " plus the points, e.g. points "50" gives "rnp 50", which
    // checks the price before anything is spent.
    assertEquals("rnp " + points, ((TextView) main.findViewById(R.id.btnUserVoucher)).getText().toString());
    driver.click(R.id.btnUserVoucher);
    // Waits until the confirm dialog is attached with a view, as dialog() returns null before
    // then.
    driver.runUntil(() -> dialog(main, IMPoinRedeemPointDialog.class) != null, 5_000);
    assertTrue(AppDriver.describe(main) + main.getSupportFragmentManager().getFragments(), dialog(main, IMPoinRedeemPointDialog.class) != null);
    // Returns right after confirming; each caller waits for its own outcome, success text or
    // refusal dialog.
    AppDriver.click(dialog(main, IMPoinRedeemPointDialog.class).requireView().findViewById(R.id.btnPositive));
  }

  /** Whether the view shows whole on the screen, inside the given view (its card). */
  private static boolean showsWithin(View v, View card) {
    Rect r = new Rect();
    Rect c = new Rect();
    // r is the visible part of the view in window coordinates: an equal height means it is not
    // clipped from above or below, and c.contains(r) keeps it inside the card's visible area.
    // Width is not checked.
    return v.isShown() && v.getHeight() > 0 && v.getGlobalVisibleRect(r) && r.height() == v.getHeight()
        && card.getGlobalVisibleRect(c) && c.contains(r);
  }

  /** Taps the nearest clickable view holding this text, as a person taps a list row. */
  private static boolean tapText(View v, String text) {
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
      // Climbs from the matching text through its parents to the first one with a click listener;
      // the loop ends when a parent is not a View. If no ancestor is clickable, the search goes on
      // among the other children.
      for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
        if (p.hasOnClickListeners()) {
          AppDriver.click(p);
          return true;
        }
      }
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (tapText(((ViewGroup) v).getChildAt(i), text)) return true;
    }
    return false;
  }

  /** The texts a view shows, each apart. */
  private static java.util.List<String> cardTexts(View v) {
    java.util.List<String> texts = new java.util.ArrayList<>();
    // Collects texts in pre-order, one entry per TextView, so contains("70") needs a view showing
    // exactly "70", not "170".
    if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts.addAll(cardTexts(((ViewGroup) v).getChildAt(i)));
    return texts;
  }

  private static DialogFragment dialog(MainActivity main, Class<?> type) {
    // Looks the fragment up by its class name as tag; it counts only once its view exists, so
    // callers can poll on a non-null result.
    DialogFragment d = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(type.getName());
    return d != null && d.getView() != null ? d : null;
  }

  @Test
  public void aRewardIsRedeemedForPointsAndShowsAmongVouchersAndInTheHistory() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, "628151110001"));

    redeem(driver, main, "Internet 1GB", "50");
    driver.runUntil(() -> AppDriver.describe(main).contains("Internet 1GB redeemed"), 10_000);
    // Captures the word characters after "your voucher code is "; group(1) is read again later,
    // after find() has matched.
    Matcher code = Pattern.compile("your voucher code is (\\w+)").matcher(AppDriver.describe(main));
    assertTrue(AppDriver.describe(main), code.find());

    // Leaves the voucher details so the rewards tab can be opened again.
    main.getNavController().popBackStack();
    // the IMPoin page's points card shows the points left, as the header does
    openRewardsPage(driver, main, 1);
    // Waits for the points card to show exactly "70" after the redemption, while the header is
    // checked through describe() for "70 ".
    driver.runUntil(() -> cardTexts(main.findViewById(R.id.dashBoard)).contains("70"), 10_000);
    assertTrue(AppDriver.describe(main), AppDriver.describe(main).contains("70 ") && cardTexts(main.findViewById(R.id.dashBoard)).contains("70"));
    // a tier tab shows that tier on the card, in the tier's colour
    TabLayout.Tab gold = ((TabLayout) main.findViewById(R.id.tlImpoin)).getTabAt(1);
    driver.scrollTo(gold.view);
    AppDriver.click(gold.view);
    driver.runUntil(() -> cardTexts(main.findViewById(R.id.dashBoard)).contains("Gold"), 5_000);
    assertTrue(cardTexts(main.findViewById(R.id.dashBoard)).toString(), cardTexts(main.findViewById(R.id.dashBoard)).contains("Gold"));
    // The tier colour is checked only as a background being present on the tab's custom view.
    assertTrue(gold.getCustomView().getBackground() != null);

    openRewardsPage(driver, main, 2);
    // The code read from the success text must appear among the number's vouchers on page 2.
    driver.runUntil(() -> AppDriver.describe(main).contains(code.group(1)), 10_000);
    assertTrue(AppDriver.describe(main), AppDriver.describe(main).contains("Internet 1GB"));

    // The deeplink key opens the points history, where the redemption shows as "- 50".
    DeeplinkHandler.INSTANCE.redirectToPage(main, "LMSMYACTIVITY", null);
    driver.runUntil(() -> AppDriver.describe(main).contains("- 50"), 10_000);
    assertTrue(main.getVisibleFragment() instanceof IMPoinHistroyFragment);
    assertTrue(AppDriver.describe(main), AppDriver.describe(main).contains("Internet 1GB"));
  }

  @Test
  public void showAllListsEveryRewardOfTheCatalogue() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, "628151110004"));
    openRewardsPage(driver, main, 1);
    // Waits for "Cinema ticket" as the sign that the catalogue has loaded, then inspects the
    // "Internet 1GB" card.
    driver.runUntil(() -> rewardCard(main.getWindow().getDecorView(), "Cinema ticket") != null, 10_000);
    // a reward's card shows its name and points within its height
    View card = rewardCard(main.getWindow().getDecorView(), "Internet 1GB");
    assertTrue(showsWithin(card.findViewById(R.id.tvVoucherTitle), card));
    assertEquals("Internet 1GB", ((TextView) card.findViewById(R.id.tvVoucherTitle)).getText().toString());
    assertTrue(showsWithin(card.findViewById(R.id.tvVoucherClaim), card));
    // The points text begins with the value and a space, e.g. "50 " for a 50-point reward.
    assertTrue(((TextView) card.findViewById(R.id.tvVoucherClaim)).getText().toString().startsWith("50 "));

    driver.scrollTo(main.findViewById(R.id.mcShowAll));
    driver.click(R.id.mcShowAll);
    driver.runUntil(() -> main.getVisibleFragment() instanceof IMPoinRewardsPaginationFragment
        && rewardCard(main.getWindow().getDecorView(), "Cinema ticket") != null, 10_000);
    assertTrue(AppDriver.describe(main), rewardCard(main.getWindow().getDecorView(), "Internet 1GB") != null);
    AppDriver.screenshot(main, new File("target/screens/impoin.png"));
  }

  @Test
  public void theRewardTabsStayTheSameAfterReturningFromAReward() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, "628151110005"));
    openRewardsPage(driver, main, 1);
    driver.runUntil(() -> rewardCard(main.getWindow().getDecorView(), "Internet 1GB") != null
        && main.findViewById(R.id.tlReward) != null && ((TabLayout) main.findViewById(R.id.tlReward)).getTabCount() > 1, 10_000);
    // The tab count is read before opening a reward and compared after coming back; an equal count
    // means the return neither added nor dropped tabs.
    int tabs = ((TabLayout) main.findViewById(R.id.tlReward)).getTabCount();
    assertTrue(tabs > 1);
    View card = rewardCard(main.getWindow().getDecorView(), "Internet 1GB");
    driver.scrollTo(card);
    AppDriver.click(card);
    driver.runUntil(() -> main.getVisibleFragment() instanceof VoucherDetailsFragment, 5_000);
    assertTrue(AppDriver.describe(main), main.getVisibleFragment() instanceof VoucherDetailsFragment);
    main.getNavController().popBackStack();
    driver.runUntil(() -> rewardCard(main.getWindow().getDecorView(), "Internet 1GB") != null
        && main.findViewById(R.id.tlReward) != null && ((TabLayout) main.findViewById(R.id.tlReward)).getTabCount() > 1, 10_000);
    // The condition never holds, so this call only lets a second pass for late work to land before
    // the count is compared.
    driver.runUntil(() -> false, 1_000);
    assertEquals(tabs, ((TabLayout) main.findViewById(R.id.tlReward)).getTabCount());
  }

  @Test
  public void aRewardWorthMorePointsThanTheNumberHasIsRefused() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, "628151110002"));

    redeem(driver, main, "Cinema ticket", "500");
    driver.runUntil(() -> dialog(main, BottomCommonDialog.class) != null, 10_000);
    String message = ((TextView) dialog(main, BottomCommonDialog.class).requireView().findViewById(R.id.tvMessage)).getText().toString();
    // The server's message carries both figures: the number's 120 points and the reward's 500.
    assertEquals("Your IMPoin (120) is not enough for Cinema ticket (500 points)", message);
  }

  @Test
  public void aFreeVoucherIsClaimedOnceAndShowsItsCode() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, "628151110003"));
    openRewardsPage(driver, main, 0);
    driver.runUntil(() -> AppDriver.describe(main).contains("Free donut"), 10_000);

    tapText(main.getWindow().getDecorView(), "Free donut");
    driver.runUntil(() -> AppDriver.describe(main).contains("Free donut, one for each number"), 10_000);
    driver.click(R.id.btnUserVoucher);
    // Claiming reveals the code panel; the 8-character code and the hidden button show the voucher
    // can be claimed only once.
    driver.runUntil(() -> main.findViewById(R.id.clVoucherCode).getVisibility() == View.VISIBLE, 10_000);
    String code = ((TextView) main.findViewById(R.id.tvCouponCode)).getText().toString();
    assertEquals(8, code.length());
    assertEquals(View.GONE, main.findViewById(R.id.btnUserVoucher).getVisibility());

    // the claimed voucher shows on the free tab of the number's vouchers
    main.getNavController().popBackStack();
    openRewardsPage(driver, main, 2);
    driver.runUntil(() -> main.findViewById(R.id.tabLayoutMyVouchar) != null
        && ((TabLayout) main.findViewById(R.id.tabLayoutMyVouchar)).getTabCount() > 1, 10_000);
    // Tab 1 of the number's vouchers is the free tab; the pager's current item must follow it to
    // 1.
    AppDriver.click(((TabLayout) main.findViewById(R.id.tabLayoutMyVouchar)).getTabAt(1).view);
    View vouchers = main.findViewById(R.id.vpActiveVoucher);
    driver.runUntil(() -> cardTexts(vouchers).contains("Free donut"), 10_000);
    assertEquals(1, ((ViewPager2) vouchers).getCurrentItem());
    assertTrue(AppDriver.describe(main), cardTexts(vouchers).contains("Free donut"));
  }

  @Test
  public void theImpoinZqPageSearchesAndFiltersItsGridAndOpensAReward() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, "628151110032"));
    // The IMPOINZQ key opens the grid page; the wait needs both a card and the 120 points on the
    // card.
    DeeplinkHandler.INSTANCE.redirectToPage(main, "IMPOINZQ", null);
    driver.runUntil(() -> rewardCard(main.getWindow().getDecorView(), "Internet 1GB") != null
        && cardTexts(main.findViewById(R.id.dashBoard)).contains("120"), 10_000);
    assertTrue(AppDriver.describe(main), main.getVisibleFragment() instanceof IMPoinZQFragment);
    assertTrue(cardTexts(main.findViewById(R.id.dashBoard)).toString(), cardTexts(main.findViewById(R.id.dashBoard)).contains("120"));
    // the points card shows on the screen, above the grid
    View points = main.findViewById(R.id.dashBoard);
    Rect onScreen = new Rect();
    // The visible height must equal the full height, so the points card is not clipped.
    assertTrue(points.getGlobalVisibleRect(onScreen) && onScreen.height() == points.getHeight());
    int[] card = new int[2];
    int[] grid = new int[2];
    points.getLocationInWindow(card);
    main.findViewById(R.id.crvReward).getLocationInWindow(grid);
    // Window y of the card's bottom must not pass the grid's top, e.g. a card at y 200 with height
    // 300 needs the grid at 500 or below.
    assertTrue(card[1] + points.getHeight() <= grid[1]);
    AppDriver.screenshot(main, new File("target/screens/impoin-zq.png"));
    // the search keeps the rewards that hold the text
    ((TextView) main.findViewById(R.id.etSearch)).setText("cinema");
    // The lower-case search "cinema" must drop "Internet 1GB" from the grid.
    driver.runUntil(() -> rewardCard(main.getWindow().getDecorView(), "Internet 1GB") == null, 5_000);
    assertTrue(AppDriver.describe(main), rewardCard(main.getWindow().getDecorView(), "Internet 1GB") == null);
    ((TextView) main.findViewById(R.id.etSearch)).setText("");
    // the filter asks the catalogue again for the chosen sub-category
    driver.click(R.id.rlFilter);
    driver.runUntil(() -> dialog(main, FilterNewDialog.class) != null, 5_000);
    // The filter dialog has its own window, so its chips are searched from that window's decor
    // view.
    View filters = dialog(main, FilterNewDialog.class).requireDialog().getWindow().getDecorView();
    assertTrue(tapText(filters, "Food"));
    // Waits half a second so the chip shows itself chosen before Apply is tapped.
    driver.runUntil(() -> false, 500); // the chip shows itself chosen
    AppDriver.click(filters.findViewById(R.id.btnApply));
    // After the "Food" filter the grid is reloaded without "Cinema ticket"; the coffee voucher
    // remains and costs 100 points.
    driver.runUntil(() -> rewardCard(main.getWindow().getDecorView(), "Cinema ticket") == null, 5_000);
    assertTrue(AppDriver.describe(main), rewardCard(main.getWindow().getDecorView(), "Internet 1GB") == null);
    View coffee = rewardCard(main.getWindow().getDecorView(), "Coffee voucher Rp25.000");
    driver.scrollTo(coffee);
    AppDriver.click(coffee);
    driver.runUntil(() -> main.getVisibleFragment() instanceof VoucherDetailsFragment, 5_000);
    assertEquals("rnp 100", ((TextView) main.findViewById(R.id.btnUserVoucher)).getText().toString());
  }

  @Test
  public void theLmsTermsKeyOpensTheRewardsTabOnItsIMPoinPage() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, "628151110031"));
    // This key lands on the rewards destination with the reward pager on item 1, the IMPoin page.
    DeeplinkHandler.INSTANCE.redirectToPage(main, "LMSTERMSCONDITIONS", null);
    driver.runUntil(() -> rewardCard(main.getWindow().getDecorView(), "Internet 1GB") != null, 10_000);
    assertEquals(R.id.navigation_rewards, main.getNavController().getCurrentDestination().getId());
    assertEquals(1, ((ViewPager2) main.findViewById(R.id.vpReward)).getCurrentItem());
    assertTrue(AppDriver.describe(main), rewardCard(main.getWindow().getDecorView(), "Internet 1GB") != null);
  }
}
