/*
 * Exercises MainActivity's missions pages against one StandInServer shared by the class, with each
 * test signing in under its own number. Helpers wrap the waits. openMissions navigates by page key
 * and waits for a filled rank title. missions finds a tab's list through the child fragment tagged
 * "f" plus the tab index and waits until every adapter item has a laid-out row. answerPopup waits
 * for a BottomCommonDialog with the expected title, presses its button and waits for it to go.
 * Rows are read by adapter position, so rows that may be off screen are first brought in with
 * scrollTo.
 */
package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.ixranix.bimatri.R;
import com.selvifen.common.DeeplinkHandler;
import com.selvifen.controls.MnRCustomCheckin;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.dialogs.BottomCommonDialog;
import com.selvifen.modules.authentication.viewmodel.LoginViewModel;
import com.selvifen.modules.buy.BuyFragment;
import com.selvifen.modules.lifestyle.missionandrank.MissionAndRankFragment;
import com.selvifen.modules.lifestyle.missionandrank.MissionOnboardingFragment;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.backend.StandInServer;

/**
 * Missions and rank: the page key MISSIONS shows the line's rank, points and challenge; a
 * daily check-in counts once a day; the invitation mission shares the line's code and, once a
 * number joined with it, is listed among the completed missions; a mission's card opens its page. The
 * missions onboarding (MISSIONSONBOARDING), reached from the lifestyle page's missions module, shows its stories,
 * which a tap on a story's right half moves on, and its button opens the missions page.
 */
@RunWith(RobolectricTestRunner.class)
public class MissionsJobTest {
  /**
   * Started once for the class; tests keep their records apart by using different numbers.
   */
  private static StandInServer server;

  @BeforeClass
  public static void startBackend() throws Exception {
    // Key store first, then the server, then both domain properties pointing at it, all before any
    // activity starts.
    FakeAndroidKeyStore.install();
    server = new StandInServer(0).start();
    System.setProperty("ioh.api.domain", server.baseUrl());
    System.setProperty("ioh.he.domain", server.baseUrl());
  }

  @AfterClass
  public static void stopBackend() {
    server.stop();
  }

  private static MissionAndRankFragment openMissions(AppDriver driver, MainActivity main) throws Exception {
    // Navigates by the page key through the deeplink handler rather than by tapping through the
    // home.
    DeeplinkHandler.INSTANCE.redirectToPage(main, "MISSIONS", null);
    // A non-empty tvTitle marks the rank data as arrived; the fragment alone can be visible before
    // that.
    driver.runUntil(() -> main.getVisibleFragment() instanceof MissionAndRankFragment
        && !text(main.getVisibleFragment().getView(), R.id.tvTitle).isEmpty(), 10_000);
    // describe(main) serves as the failure message if another fragment is showing.
    assertTrue(AppDriver.describe(main), main.getVisibleFragment() instanceof MissionAndRankFragment);
    return (MissionAndRankFragment) main.getVisibleFragment();
  }

  /** The rows of the tab's missions list (tab 0 active, 1 completed) once it holds them. */
  private static RecyclerView missions(AppDriver driver, MissionAndRankFragment page, int tab) throws Exception {
    // A one-element array lets the lambda pass out the list it found, since a lambda can only
    // capture effectively final locals.
    RecyclerView[] list = new RecyclerView[1];
    driver.runUntil(() -> {
      // Tab fragments are looked up by the tag "f" plus the tab index, so tab 1 is "f1".
      Fragment f = page.getChildFragmentManager().findFragmentByTag("f" + tab);
      // A missing fragment and a fragment without a view both leave null, and the wait goes on.
      list[0] = f == null || f.getView() == null ? null
          : ((CustomRecyclerView) f.getView().findViewById(R.id.rvList)).getRvCustomList();
      // Done only when every adapter item has a child row: with 3 missions it waits for 3
      // children, so row() can then reach each position.
      return list[0] != null && list[0].getAdapter() != null && list[0].getChildCount() == list[0].getAdapter().getItemCount();
    }, 10_000);
    assertEquals(list[0].getAdapter().getItemCount(), list[0].getChildCount());
    return list[0];
  }

  private static View row(RecyclerView list, int position) {
    // findViewHolderForAdapterPosition gives null for a row that is not laid out, and itemView
    // would then throw; scrollTo guards the rows that may be off screen.
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  /** Scrolls the list to the row and waits for it to be laid out. */
  private static View scrollTo(AppDriver driver, RecyclerView list, int position) throws Exception {
    // scrollToPosition only requests a layout, so the holder is polled for instead of being read
    // at once.
    list.scrollToPosition(position);
    driver.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 5_000);
    return row(list, position);
  }

  private static String text(View root, int id) {
    // A null root, a missing view or a view that is not a TextView all read as the empty string,
    // so the waits can compare text without null checks.
    View v = root == null ? null : root.findViewById(id);
    return v instanceof TextView ? ((TextView) v).getText().toString() : "";
  }

  /** Waits for the check-in's popup, checks its title and presses its button. */
  private static void answerPopup(AppDriver driver, MainActivity main, String title) throws Exception {
    driver.runUntil(() -> {
      // The dialog is found under the tag equal to BottomCommonDialog's class name.
      Fragment f = main.getSupportFragmentManager().findFragmentByTag(BottomCommonDialog.class.getName());
      // Because the title is checked inside the wait, a popup with a different title never
      // satisfies it.
      return f != null && ((DialogFragment) f).getDialog() != null && title.equals(text(f.getView(), R.id.tvTitle));
    }, 10_000);
    View popup = main.getSupportFragmentManager().findFragmentByTag(BottomCommonDialog.class.getName()).getView();
    assertEquals(title, text(popup, R.id.tvTitle));
    AppDriver.click(popup.findViewById(R.id.btnPositive));
    // Waiting until the dialog has left the fragment manager means the next answerPopup cannot
    // find this popup again.
    driver.runUntil(() -> main.getSupportFragmentManager().findFragmentByTag(BottomCommonDialog.class.getName()) == null, 5_000);
  }

  @Test
  public void theMissionsOnboardingShowsItsStoriesAndJoinsTheMissions() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.startSignedIn(server, "628156660009");
    // the lifestyle page's missions module (the home's Lifestyle link) leads there by its more link
    driver.homeLink(main, "Lifestyle");
    // The missions module is found by its card title and may take up to 15,000 ms to appear.
    driver.runUntil(() -> AppDriver.titled(main.getWindow().getDecorView(), "How missions work") != null, 15_000);
    // the module's first two cards lie side by side, whole, within the window
    RecyclerView cards = ((View) AppDriver.titled(main.getWindow().getDecorView(), "How missions work").getParent()).findViewById(R.id.rvItems);
    // Brings the card list into view so the visible rectangles below are measured on screen.
    driver.scrollTo(cards);
    driver.runUntil(() -> cards.findViewHolderForAdapterPosition(1) != null, 5_000);
    assertTrue("one card per row", cards.findViewHolderForAdapterPosition(1) != null);
    View first = row(cards, 0).findViewById(R.id.clRootView), second = row(cards, 1).findViewById(R.id.clRootView);
    Rect firstShown = new Rect(), secondShown = new Rect();
    // getGlobalVisibleRect gives the shown part, so equal widths mean a card is not clipped; the
    // second card starting at or past the first's right edge with the same top puts both cards on
    // one row.
    assertTrue(first.isShown() && first.getWidth() > 0 && first.getGlobalVisibleRect(firstShown) && firstShown.width() == first.getWidth());
    assertTrue(second.isShown() && second.getGlobalVisibleRect(secondShown) && secondShown.width() == second.getWidth() && secondShown.left >= firstShown.right && secondShown.top == firstShown.top);
    driver.tap(AppDriver.titled(main.getWindow().getDecorView(), "How missions work"));
    driver.runUntil(() -> main.getVisibleFragment() instanceof MissionOnboardingFragment
        && "Complete missions".equals(text(main.getVisibleFragment().getView(), R.id.tvOnboardTitle)), 10_000);
    View page = main.getVisibleFragment().getView();
    assertTrue(page.findViewById(R.id.ivImage).getHeight() > 0); // the story's picture, above its title
    AppDriver.click(page.findViewById(R.id.next)); // the story's right half moves it on
    // One tap moves from the first story, "Complete missions", to "Rise in rank", whose button
    // joins the missions.
    assertEquals("Rise in rank", text(page, R.id.tvOnboardTitle));
    assertEquals("Join the missions", text(page, R.id.btnLoginin));
    AppDriver.click(page.findViewById(R.id.btnLoginin));
    driver.runUntil(() -> main.getVisibleFragment() instanceof MissionAndRankFragment
        && !text(main.getVisibleFragment().getView(), R.id.tvTitle).isEmpty(), 10_000);
    // A line that has just joined shows the rank Newbie.
    assertEquals("Newbie", text(main.getVisibleFragment().getView(), R.id.tvTitle));
  }

  @Test
  public void theMissionsModulesLastCardOpensTheMissionsOnboarding() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.startSignedIn(server, "628156660010");
    driver.homeLink(main, "Lifestyle");
    driver.runUntil(() -> AppDriver.titled(main.getWindow().getDecorView(), "How missions work") != null, 15_000);
    RecyclerView cards = ((View) AppDriver.titled(main.getWindow().getDecorView(), "How missions work").getParent()).findViewById(R.id.rvItems);
    driver.scrollTo(cards);
    // The last adapter position holds the see-all card.
    int last = cards.getAdapter().getItemCount() - 1;
    View seeAll = scrollTo(driver, cards, last).findViewById(R.id.clRootView);
    assertEquals(View.VISIBLE, seeAll.findViewById(R.id.showAllMission).getVisibility());
    driver.tap(seeAll);
    driver.runUntil(() -> main.getVisibleFragment() instanceof MissionOnboardingFragment, 10_000);
    assertTrue(AppDriver.describe(main), main.getVisibleFragment() instanceof MissionOnboardingFragment);
  }

  @Test
  public void aLineChecksInOnceADayAndCompletesItsInvitation() throws Exception {
    AppDriver driver = new AppDriver();
    String token = AppDriver.signIn(server, "628156660001");
    // Opens MainActivity as a prepaid line with the token from signIn.
    MainActivity main = driver.openHome("PREPAID", token);
    MissionAndRankFragment page = openMissions(driver, main);
    // Starting values for this line: rank Newbie, 120 XP, and 0 of 150 points toward the weekly
    // challenge.
    assertEquals("Newbie", text(page.getView(), R.id.tvTitle));
    assertEquals("120 XP", text(page.getView(), R.id.tvPoints));
    assertEquals("Weekly challenge", text(page.getView(), R.id.tvDesc));
    assertEquals("0/150", text(page.getView(), R.id.tvOutOfValue));
    RecyclerView active = missions(driver, page, 0);
    assertEquals(3, active.getAdapter().getItemCount());

    // the daily check-in counts once; a second one the same day is refused
    driver.scrollTo(row(active, 0).findViewById(R.id.btnCheckin));
    // Row 0 is the daily check-in mission.
    AppDriver.click(row(active, 0).findViewById(R.id.btnCheckin));
    answerPopup(driver, main, "Checked in");
    // One check-in out of seven shows as 1/7 and as one checked day in the check-in control.
    assertEquals("1/7", text(row(active, 0), R.id.tvCompletedPoints));
    assertEquals(1, ((MnRCustomCheckin) row(active, 0).findViewById(R.id.mnrCustomCheckin)).getCheckedCount());
    driver.scrollTo(row(active, 0).findViewById(R.id.btnCheckin));
    AppDriver.click(row(active, 0).findViewById(R.id.btnCheckin));
    // A second press on the same day gets the other popup, and the row then swaps its button for
    // the already-checked-in text.
    answerPopup(driver, main, "Already checked in");
    assertEquals(View.VISIBLE, row(active, 0).findViewById(R.id.tvAlreadyCheckedInText).getVisibility());
    assertEquals(View.GONE, row(active, 0).findViewById(R.id.btnCheckin).getVisibility());

    // the invitation mission shares the line's code
    assertEquals("Invite a friend", text(scrollTo(driver, active, 2), R.id.tvText));
    driver.tap(row(active, 2).findViewById(R.id.clType1ListItem));
    // The share is sent as a chooser; the wrapped intent sits in EXTRA_INTENT and carries the
    // message in EXTRA_TEXT.
    Intent share = shadowOf(AppDriver.app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    String shared = share.getStringExtra(Intent.EXTRA_TEXT);
    assertTrue(shared, shared.startsWith("Join with my code "));
    // Split on spaces, "Join with my code X" gives Join, with, my, code and X, so index 4 is the
    // code.
    String code = shared.split(" ")[4];

    // the pack mission's card opens the buy page
    assertEquals("Buy a package", text(scrollTo(driver, active, 1), R.id.tvText));
    // The buy page may open in a new MainActivity, so driver.top() is read rather than main.
    driver.tap(row(active, 1).findViewById(R.id.clType1ListItem));
    driver.runUntil(() -> driver.top() instanceof MainActivity
        && ((MainActivity) driver.top()).getVisibleFragment() instanceof BuyFragment, 10_000);
    assertTrue(AppDriver.describe(driver.top()), ((MainActivity) driver.top()).getVisibleFragment() instanceof BuyFragment);

    // a number joins with the code: the invitation is done, and listed among the completed missions
    MainActivity invited = driver.openHome("PREPAID", AppDriver.signIn(server, "628156660002"));
    LoginViewModel login = new LoginViewModel(AppDriver.app());
    // Redeems the code through a LoginViewModel constructed directly on the app, not taken from a
    // provider.
    login.getReferralCode(invited, code);
    driver.runUntil(() -> login.getMReferralCodeData().getValue() != null, 10_000);
    // Reopens a home with the first line's original token so that its missions are loaded again.
    MainActivity again = driver.openHome("PREPAID", token);
    MissionAndRankFragment done = openMissions(driver, again);
    // The completed invitation adds 30 points, taking the challenge from 0/150 to 30/150.
    assertEquals("30/150", text(done.getView(), R.id.tvOutOfValue));
    ((TabLayout) done.getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
    // Tab 1 is the completed list, whose fragment is tagged "f1".
    RecyclerView completed = missions(driver, done, 1);
    assertEquals(1, completed.getAdapter().getItemCount());
    assertEquals("Invite a friend", text(row(completed, 0), R.id.tvText));
  }
}
