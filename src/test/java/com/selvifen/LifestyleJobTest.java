/*
 * Robolectric tests that drive the app's lifestyle pages against a local StandInServer and check
 * what each page shows, opens or plays. The server is started once per class and its base URL goes
 * into system properties. Each test then signs a number in and reaches MainActivity, either
 * through the launcher path in startSignedIn or through driver.openHome. From there it opens pages
 * with DeeplinkHandler page keys or with taps, polls with driver.runUntil, and asserts on the
 * visible fragment, the described screen text, browser arguments or player state. The helpers
 * withText, clickable, tap, tile and tapFirstRow walk the view tree to find what a person would
 * tap. Player state is read from shared objects (AudioPlayerManager,
 * ExoPlayerViewManager.instances, ShadowToast), so it carries across tests run in the same JVM.
 */
package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.media3.common.Player;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixranix.bimatri.R;
import com.selvifen.common.DeepLinking;
import com.selvifen.common.DeeplinkHandler;
import com.selvifen.common.ProjectHeaders;
import com.selvifen.common.audioplayer.AudioPlayerManager;
import com.selvifen.modules.browser.BrowserFragment;
import com.selvifen.modules.klikfilm.ContentConsentPage;
import com.selvifen.modules.lifestyle.LifestyleActivity;
import com.selvifen.modules.lifestyle.LifestylePartnerDetailFragment;
import com.selvifen.modules.lifestyle.games.GamesListFragment;
import com.selvifen.modules.lifestyle.news.NewsListingFragment;
import com.selvifen.modules.myim3.MyIm3Fragment;
import com.selvifen.modules.lifestyle.categories.podcast.fragments.player.ExoPlayerViewManager;
import com.selvifen.modules.lifestyle.categories.podcast.fragments.player.PodcastPlayerFragment;
import com.selvifen.modules.lifestyle.categories.podcast.fragments.podcastdetail.CategoryDetailsFragment;
import com.selvifen.modules.lifestyle.categories.podcast.fragments.podcastdetail.PodcastDetailsFragment;
import com.selvifen.modules.lifestyle.partners.PartnerDetailsFragment;
import com.selvifen.modules.radio.RadioListingFragment;
import com.selvifen.modules.shorts.ShortMainPlayerFragment;
import com.selvifen.storage.AppPreference;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import standin.backend.StandInServer;

/**
 * The lifestyle pages that page keys open on the main screen, for a signed-in number, against the
 * stand-in's content: the lifestyle page with its news, games and radio (a station opening its
 * stream), a partner's catalogue, a podcast's episode played, the short videos of a hashtag played
 * in the shorts player, the streaming partner's consent page, and the lifestyle screen
 * (LifestyleActivity) with the pages of its own graph. From the home's Lifestyle link, the page scrolls to the
 * podcast partner's tile, whose page's episode opens its podcast.
 */
@RunWith(RobolectricTestRunner.class)
public class LifestyleJobTest {
  /**
   * The line every test signs in with; each test calls AppDriver.signIn again, so no session is
   * shared between tests.
   */
  private static final String NUMBER = "628151234567";
  /**
   * Shared by all tests for the whole class: started in startBackend, stopped in stopBackend, and
   * its baseUrl() prefixes every expected link and media URL below.
   */
  private static StandInServer server;

  @BeforeClass
  public static void startBackend() throws Exception {
    FakeAndroidKeyStore.install();
    // The port is left to the server (0 is passed), which is why expected URLs are always built
    // from server.baseUrl() and never from a fixed host.
    server = new StandInServer(0).start();
    // Both properties get the same base URL, so the app's API calls and its header calls reach the
    // one server; they are set in @BeforeClass so they exist before any activity launches.
    System.setProperty("ioh.api.domain", server.baseUrl());
    System.setProperty("ioh.he.domain", server.baseUrl());
  }

  @AfterClass
  public static void stopBackend() {
    server.stop();
  }

  /**
   * The main screen's visible fragment; most assertions identify the current page by its class.
   */
  private static Fragment page(MainActivity main) {
    return main.getVisibleFragment();
  }

  /**
   * The wait condition is always false, so this only lets the posted navigation and queued work
   * run for the 300 ms budget; callers follow it with their own runUntil on the condition they
   * need.
   */
  private static void open(AppDriver driver, MainActivity main, String pageKey, Bundle bundle) throws Exception {
    DeeplinkHandler.INSTANCE.redirectToPage(main, pageKey, bundle);
    driver.runUntil(() -> false, 300);
  }

  /**
   * The number signs in (over the stand-in's OTP calls, see AppDriver.signIn), has a profile, and
   * opens the app from the launcher as a returning user: the splash loads the app's assets (the
   * lifestyle page among them) and goes on to the main screen.
   */
  private static MainActivity startSignedIn(AppDriver driver) throws Exception {
    // The same token is used for the direct profile call and for the stored preference, so the app
    // and this test act on one session.
    String token = AppDriver.signIn(server, NUMBER);
    // Gives the account a first name before launch, so the app sees a line that already has a
    // profile.
    post("/profile/update", token, "{\"fname\":\"Lifestyle\"}");
    // These keys make the splash treat the launch as a returning prepaid user with onboarding and
    // permissions already seen, so it goes straight on to the main screen.
    AppPreference prefs = AppPreference.Companion.getInstance(AppDriver.app());
    prefs.addToStore("userType", "PREPAID");
    prefs.addToStore("tokenId", token);
    prefs.addBooleanToStore("isOnBoardingShown", true);
    prefs.addBooleanToStore("isPermissionShown", true);
    // Done after the token is stored and before the launch, so the app starts from ProjectHeaders'
    // reset state rather than from an earlier test's.
    ProjectHeaders.getInstance().onDestroy();
    // Launched through DeepLinking as a launcher intent, the same entry a person uses, so the
    // splash's asset loading runs before the main screen.
    driver.start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(AppDriver.app(), DeepLinking.class.getName()));
    // The nav controller must also be non-null, because later steps call redirectToPage and
    // popBackStack on it; 20 s covers the splash and its asset loading.
    Activity top = driver.runUntil(
        () -> driver.top() instanceof MainActivity && ((MainActivity) driver.top()).getNavController() != null, 20_000);
    // AppDriver.describe dumps the current screen and is used as the failure message here and
    // throughout.
    assertTrue(AppDriver.describe(top), top instanceof MainActivity);
    return (MainActivity) top;
  }

  @Test
  public void theLifestylePageShowsTheContentAndItsRadioListing() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = startSignedIn(driver);
    DeeplinkHandler.INSTANCE.redirectToPage(main, "LIFESTYLE", null);
    // The headline and the radio genre come from different modules of the page, so waiting for
    // both means the news and radio sections have both loaded.
    driver.runUntil(() -> AppDriver.describe(main).contains("Markets rise again")
        && AppDriver.describe(main).contains("Talk"), 15_000);

    String screen = AppDriver.describe(main);
    ViewPager2 pager = main.findViewById(R.id.vpMain);
    // The lifestyle page is pager item 1; opening the radio listing below moves the pager back to
    // item 0.
    assertEquals(1, pager.getCurrentItem());
    assertTrue(screen, screen.contains("Movies") && screen.contains("Podcasts") && screen.contains("Puzzle Quest"));
    assertTrue(screen, screen.contains("Markets rise again") && screen.contains("Music") && screen.contains("Talk"));

    // withText searches depth-first and returns the first visible match, which on this page is the
    // radio module's "See all".
    withText(main.getWindow().getDecorView(), "See all").performClick();
    driver.runUntil(() -> page(main) instanceof RadioListingFragment && AppDriver.describe(main).contains("Jazz FM"), 5_000);
    assertEquals(0, pager.getCurrentItem());
    assertTrue(AppDriver.describe(main), page(main) instanceof RadioListingFragment);

    // a station of the listing opens its stream in the in-app browser
    tapFirstRow(driver, page(main).requireView(), R.id.rvRadio);
    driver.runUntil(() -> page(main) instanceof BrowserFragment, 5_000);
    assertTrue(AppDriver.describe(main), page(main) instanceof BrowserFragment);
    // The station's stream is the server's media file 401; the browser gets it as its "link"
    // argument.
    assertEquals(server.baseUrl() + "/lifestyle/media/401.wav", page(main).requireArguments().getString("link"));
  }

  @Test
  public void thePodcastPartnersTileShowsItsPictureAndItsEpisodeOpensItsPodcast() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = startSignedIn(driver);
    // the home's Lifestyle link opens the page, whose modules lie below its picture: the page scrolls to them
    View home = main.getWindow().getDecorView();
    // The "Lifestyle" label itself may carry no listener, so the wait is on its nearest clickable
    // ancestor, which is also the view that gets tapped.
    driver.runUntil(() -> clickable(withText(home, "Lifestyle")) != null, 10_000);
    tap(driver, clickable(withText(home, "Lifestyle")));
    // tile returns null until the module's row has drawn at least one child, so this polls until
    // the first Podcasts tile exists.
    driver.runUntil(() -> tile(main, "Podcasts") != null, 15_000);
    View tile = tile(main, "Podcasts");
    assertTrue(AppDriver.describe(main), tile != null);
    // the partner's tile shows its picture (the stand-in's plain colour)
    driver.runUntil(() -> ((ImageView) tile.findViewById(R.id.ivImage)).getDrawable() != null, 10_000);
    assertNotNull(((ImageView) tile.findViewById(R.id.ivImage)).getDrawable());
    tap(driver, tile);
    // The partner page and its list may appear before the rows are bound, so the fragment type,
    // the list and a drawn row are all required.
    driver.runUntil(() -> page(main) instanceof LifestylePartnerDetailFragment && episodes(main) != null
        && episodes(main).getChildCount() > 0, 10_000);
    assertTrue(AppDriver.describe(main), page(main) instanceof LifestylePartnerDetailFragment);

    // the Noice page's newest episode opens its podcast's page, which holds it
    RecyclerView list = episodes(main);
    driver.runUntil(() -> list.getChildCount() > 0, 5_000);
    // tap scrolls the page until the episode row is fully on screen before clicking it.
    tap(driver, list.getChildAt(0));
    driver.runUntil(() -> page(main) instanceof PodcastDetailsFragment
        && AppDriver.describe(main).contains("Morning Talk #2: Coffee"), 10_000);
    assertTrue(AppDriver.describe(main), page(main) instanceof PodcastDetailsFragment);
    assertTrue(AppDriver.describe(main), AppDriver.describe(main).contains("Morning Talk #2: Coffee"));
  }

  /** The partner page's list of episodes (its module's row of tiles), or null. */
  private static RecyclerView episodes(MainActivity main) {
    // getView() is checked before requireView(), because requireView() throws while the fragment
    // has no view yet, and this helper is polled during transitions.
    View modules = page(main).getView() == null ? null : page(main).requireView().findViewById(R.id.llContainer);
    return modules == null ? null : modules.findViewById(R.id.rvList);
  }

  /** The first tile of the lifestyle module with this title, once the module shows. */
  private static View tile(MainActivity main, String title) {
    View module = withText(main.getWindow().getDecorView(), title);
    while (module != null && module.findViewById(R.id.rvList) == null) module = module.getParent() instanceof View ? (View) module.getParent() : null;
    RecyclerView tiles = module == null ? null : module.findViewById(R.id.rvList);
    // Null both when no list is found and when the list has no drawn rows, so callers can poll
    // until the first tile exists.
    return tiles == null || tiles.getChildCount() == 0 ? null : tiles.getChildAt(0);
  }

  /** The view that takes the tap on this one (it or its nearest clickable parent), or null. */
  private static View clickable(View v) {
    while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
    return v;
  }

  /** Scrolls the page that holds the view as a person swipes, until the view shows whole, and taps it. */
  private static void tap(AppDriver driver, View v) throws Exception {
    // The nearest NestedScrollView ancestor is what gets scrolled; if there is none, scroll stays
    // null and the loop only waits.
    View page = v;
    while (page != null && !(page instanceof NestedScrollView)) page = page.getParent() instanceof View ? (View) page.getParent() : null;
    NestedScrollView scroll = (NestedScrollView) page;
    driver.runUntil(() -> {
      Rect r = new Rect();
      // A view counts as whole only when its visible rectangle is as high and as wide as the view;
      // a partly clipped view fails.
      boolean whole = v.getGlobalVisibleRect(r) && r.height() == v.getHeight() && r.width() == v.getWidth();
      if (!whole && scroll != null) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Each pass moves 60 px toward the view. For example, with a root 800 px high and the
        // view's top at y=700 (past 400), the page scrolls down by 60 until the view fits; above
        // the middle it scrolls up.
        scroll.scrollBy(0, at[1] > v.getRootView().getHeight() / 2 ? 60 : -60);
      }
      return whole;
    }, 5_000);
    // The click happens even if the 5 s budget ran out without the view showing whole.
    AppDriver.click(v);
  }

  @Test
  public void theNewsAndGamesListingsShowTheirItemsAndOpenOne() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = startSignedIn(driver);
    DeeplinkHandler.INSTANCE.redirectToPage(main, "LIFESTYLE", null);
    // "All news" and "Puzzle Quest" belong to different modules; waiting for both means the news
    // and games sections are drawn.
    driver.runUntil(() -> withText(main.getWindow().getDecorView(), "All news") != null
        && withText(main.getWindow().getDecorView(), "Puzzle Quest") != null, 15_000);

    // the favourite game's "see all" lists the section's games (GAMECONTENT); a row opens its game
    View top = withText(main.getWindow().getDecorView(), "Puzzle Quest");
    while (top.findViewById(R.id.ivSeeAll) == null) top = (View) top.getParent();
    top.findViewById(R.id.ivSeeAll).performClick();
    driver.runUntil(() -> page(main) instanceof GamesListFragment && AppDriver.describe(main).contains("Kart Racer"), 5_000);
    assertTrue(AppDriver.describe(main), AppDriver.describe(main).contains("Puzzle Quest"));
    tapFirstRow(driver, page(main).requireView(), R.id.rvCategory);
    driver.runUntil(() -> page(main) instanceof BrowserFragment, 5_000);
    // The listing's first row opens game 602, while the games page's top card opens 601 (see the
    // back-navigation test).
    assertEquals(server.baseUrl() + "/lifestyle/media/602.wav", page(main).requireArguments().getString("link"));

    // the news module's "see all" lists the feed (NEWSCONTENT); a row opens its item in the in-app browser
    main.getNavController().popBackStack(R.id.navigation_my_im3, false);
    DeeplinkHandler.INSTANCE.redirectToPage(main, "LIFESTYLE", null);
    driver.runUntil(() -> withText(main.getWindow().getDecorView(), "All news") != null, 15_000);
    withText(main.getWindow().getDecorView(), "All news").performClick();
    driver.runUntil(() -> page(main) instanceof NewsListingFragment && AppDriver.describe(main).contains("Rain expected tomorrow"), 5_000);
    String screen = AppDriver.describe(main);
    assertTrue(screen, page(main) instanceof NewsListingFragment && screen.contains("Markets rise again"));
    tapFirstRow(driver, page(main).requireView(), R.id.rvCategory);
    driver.runUntil(() -> page(main) instanceof BrowserFragment, 5_000);
    // The listing's first row opens item 502; the top story card, tested elsewhere, opens 501.
    assertEquals(server.baseUrl() + "/lifestyle/media/502.wav", page(main).requireArguments().getString("link"));
  }

  @Test
  public void backOnTheLifestylePageReturnsHomeAndFromItsPagesToItAndTheTopCardsOpen() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = startSignedIn(driver);
    ViewPager2 pager = main.findViewById(R.id.vpMain);
    View screen = main.getWindow().getDecorView();
    lifestyleLink(driver, main);
    // Back on the lifestyle page moves the pager to item 0 and leaves the activity open, on the
    // home fragment.
    AppDriver.pressBack(main.getWindow());
    driver.runUntil(() -> pager.getCurrentItem() == 0, 2_000);
    assertTrue(AppDriver.describe(main), pager.getCurrentItem() == 0 && !main.isFinishing() && page(main) instanceof MyIm3Fragment);

    // the news listing opened there: its top story's card opens the story; back leads to the listing, then the lifestyle page
    lifestyleLink(driver, main);
    tap(driver, clickable(withText(screen, "All news")));
    driver.runUntil(() -> page(main) instanceof NewsListingFragment && withText(screen, "Markets rise again") != null, 5_000);
    // The listing's top-story card (cvNewsBanner) opens story 501 in the browser.
    tap(driver, page(main).requireView().findViewById(R.id.cvNewsBanner));
    driver.runUntil(() -> page(main) instanceof BrowserFragment, 5_000);
    assertEquals(server.baseUrl() + "/lifestyle/media/501.wav", page(main).requireArguments().getString("link"));
    // The first back returns from the browser to the listing, and the second returns to the
    // lifestyle page, which is pager item 1.
    AppDriver.pressBack(main.getWindow());
    driver.runUntil(() -> page(main) instanceof NewsListingFragment, 2_000);
    AppDriver.pressBack(main.getWindow());
    driver.runUntil(() -> pager.getCurrentItem() == 1, 2_000);
    assertTrue(AppDriver.describe(main), pager.getCurrentItem() == 1 && !main.isFinishing());

    // the games' "see all", whose top game's card opens the game
    View games = withText(screen, "Puzzle Quest");
    while (games.findViewById(R.id.ivSeeAll) == null) games = (View) games.getParent();
    tap(driver, games.findViewById(R.id.ivSeeAll));
    driver.runUntil(() -> page(main) instanceof GamesListFragment && withText(screen, "Kart Racer") != null, 5_000);
    // The games page's top section card opens game 601.
    tap(driver, page(main).requireView().findViewById(R.id.clTopSection));
    driver.runUntil(() -> page(main) instanceof BrowserFragment, 5_000);
    assertEquals(server.baseUrl() + "/lifestyle/media/601.wav", page(main).requireArguments().getString("link"));
  }

  /** Taps the home's Lifestyle link and waits for the lifestyle page's news and games. */
  private static void lifestyleLink(AppDriver driver, MainActivity main) throws Exception {
    // Shared by the back-navigation test, which opens the lifestyle page twice from home.
    View screen = main.getWindow().getDecorView();
    driver.runUntil(() -> clickable(withText(screen, "Lifestyle")) != null, 10_000);
    tap(driver, clickable(withText(screen, "Lifestyle")));
    driver.runUntil(() -> withText(screen, "All news") != null && withText(screen, "Puzzle Quest") != null, 15_000);
  }

  @Test
  public void aPartnerPageShowsThePartnersCatalogue() throws Exception {
    AppDriver driver = new AppDriver();
    // openHome reaches the main screen directly with the given user type and token, skipping the
    // launcher and splash used by startSignedIn.
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, NUMBER));
    Bundle partner = new Bundle();
    partner.putString("NavScreen", "3");
    partner.putString("title", "Vidio");
    // The partner URL is a path, not a full URL; which partner's catalogue loads depends on it.
    partner.putString("partnerUrl", "/lifestyle/partner/details?partner=VIDIO");
    open(driver, main, "PARTNER_DETAILS", partner);
    driver.runUntil(() -> AppDriver.describe(main).contains("series"), 10_000);

    String screen = AppDriver.describe(main);
    assertTrue(screen, page(main) instanceof PartnerDetailsFragment);
    assertTrue(screen, screen.contains("Vidio") && screen.contains("movies") && screen.contains("series"));
    // the catalogue's lists draw their rows: the partner's two tiles and the open tab's first list
    View catalogue = page(main).requireView();
    // Child counts are drawn rows: two partner tiles in rvList and one row in the open tab's
    // rvTvMovieList.
    driver.runUntil(() -> ((ViewGroup) catalogue.findViewById(R.id.rvList)).getChildCount() == 2
        && ((ViewGroup) catalogue.findViewById(R.id.rvTvMovieList)).getChildCount() == 1, 5_000);
    assertEquals(2, ((ViewGroup) catalogue.findViewById(R.id.rvList)).getChildCount());
    assertEquals(1, ((ViewGroup) catalogue.findViewById(R.id.rvTvMovieList)).getChildCount());
  }

  @Test
  public void aPodcastsEpisodePlaysFromTheStandInsAudio() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, NUMBER));
    // The part after "##" selects the podcast: 11 loads "Morning Talk #2: Coffee", while 99 gives
    // the server's error in a later test.
    open(driver, main, "PODCASTDETAILS##11", new Bundle());
    driver.runUntil(() -> AppDriver.describe(main).contains("Morning Talk #2: Coffee"), 10_000);
    assertTrue(AppDriver.describe(main), page(main) instanceof PodcastDetailsFragment);

    driver.click(R.id.btnPodCastListen);
    // A duration of exactly 2 000 ms means the player has read the server's two-second file
    // through to its length, not just been created.
    driver.runUntil(() -> AudioPlayerManager.INSTANCE.getPlayer() != null
        && AudioPlayerManager.INSTANCE.getPlayer().getDuration() == 2_000, 15_000);

    // the page's player holds the stand-in's two-second episode, read through to its length
    Player player = AudioPlayerManager.INSTANCE.getPlayer();
    assertEquals(2_000, player.getDuration());
    assertTrue(player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/lifestyle/media/201.wav"));
    // The player page is looked up by its fragment tag in the activity's own fragment manager.
    assertTrue(main.getSupportFragmentManager().findFragmentByTag("PodcastPlayerFragment") instanceof PodcastPlayerFragment);
    // AudioPlayerManager is a single shared object, so its player is closed here and does not
    // carry into later tests in the JVM.
    AudioPlayerManager.INSTANCE.closeMediaPlayer();
  }

  @Test
  public void aPodcastCategoryListsItsPodcastsAndOpensOne() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, NUMBER));
    Bundle category = new Bundle();
    category.putString("NavScreen", "3");
    category.putString("title", "Talk");
    category.putString("partnerUrl", "/lifestyle/podcast/category?catid=5");
    open(driver, main, "CATEGORYDETAILS", category);
    // The count is the adapter's item count (both podcasts of category 5), not the number of drawn
    // rows.
    driver.runUntil(() -> list(main, R.id.rvCategory) != null && list(main, R.id.rvCategory).getAdapter().getItemCount() == 2, 10_000);
    assertTrue(AppDriver.describe(main), page(main) instanceof CategoryDetailsFragment);
    assertEquals(2, list(main, R.id.rvCategory).getAdapter().getItemCount());

    // The whole decor view is searched, so the list is found whichever fragment holds it.
    tapFirstRow(driver, main.getWindow().getDecorView(), R.id.rvCategory);
    driver.runUntil(() -> AppDriver.describe(main).contains("Morning Talk #2: Coffee"), 10_000);
    assertTrue(AppDriver.describe(main), page(main) instanceof PodcastDetailsFragment);
  }

  @Test
  public void aCategoryLinkWithoutItsListOpensTheCategoryPage() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, NUMBER));
    Bundle category = new Bundle();
    // No partnerUrl and no NavScreen: the page must still open without the URL of its list.
    category.putString("title", "Talk");
    open(driver, main, "CATEGORYDETAILS", category);
    driver.runUntil(() -> page(main) instanceof CategoryDetailsFragment, 5_000);
    assertTrue(AppDriver.describe(main), page(main) instanceof CategoryDetailsFragment);
  }

  @Test
  public void aPartnerLinkWithoutItsPartnerOpensThePartnerPage() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, NUMBER));
    Bundle partner = new Bundle();
    // NavScreen "4" and no partnerUrl: the partner page must still open without a partner to load.
    partner.putString("NavScreen", "4");
    partner.putString("title", "Vidio");
    open(driver, main, "PARTNER_DETAILS", partner);
    driver.runUntil(() -> page(main) instanceof PartnerDetailsFragment, 5_000);
    assertTrue(AppDriver.describe(main), page(main) instanceof PartnerDetailsFragment);
  }

  @Test
  public void aHashtagsShortPlaysInTheShortsPlayer() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, NUMBER));
    Bundle tag = new Bundle();
    tag.putString("hashtag", "travel");
    // Marks the page as opened from a link; the test then expects the hashtag's shorts ("Beach
    // walk") to list.
    tag.putBoolean("isFromDeepLink", true);
    open(driver, main, "HASHTAG", tag);
    driver.runUntil(() -> AppDriver.describe(main).contains("Beach walk"), 10_000);

    tapFirstRow(driver, main.getWindow().getDecorView(), R.id.rvHashTagList);
    driver.runUntil(() -> page(main) instanceof ShortMainPlayerFragment, 5_000);
    String url = server.baseUrl() + "/lifestyle/media/301.wav";
    // ExoPlayerViewManager.instances is keyed by media URL. The wait requires an entry for short
    // 301, a player, the full two-second duration, and playWhenReady, meaning it was told to play.
    driver.runUntil(() -> ExoPlayerViewManager.instances.containsKey(url)
        && ExoPlayerViewManager.instances.get(url).getPlayer() != null
        && ExoPlayerViewManager.instances.get(url).getPlayer().getDuration() == 2_000
        && ExoPlayerViewManager.instances.get(url).getPlayer().getPlayWhenReady(), 15_000);

    // prepared on the stand-in's two-second short, and playing
    Player player = ExoPlayerViewManager.instances.get(url).getPlayer();
    assertEquals(2_000, player.getDuration());
    assertTrue(player.getPlayWhenReady());
  }

  @Test
  public void anUnknownPodcastShowsTheServersMessageAndNothingToPlay() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, NUMBER));
    open(driver, main, "PODCASTDETAILS##99", new Bundle());
    // String.valueOf turns a missing toast (null) into "null", so the comparison never fails on
    // null while polling.
    driver.runUntil(() -> "No such podcast".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10_000);

    assertTrue(page(main) instanceof PodcastDetailsFragment);
    assertEquals("No such podcast", ShadowToast.getTextOfLatestToast());
    // With no podcast loaded, the listen button is hidden (GONE), so nothing can be played.
    assertEquals(View.GONE, main.findViewById(R.id.btnPodCastListen).getVisibility());
  }

  @Test
  public void theLifestyleActivityOpensItsLinkAndThePagesOfItsGraph() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, NUMBER));
    String link = server.baseUrl() + "/lifestyle/media/501.wav";
    // The activity gets its link and title as extras; its graph starts on the in-app browser
    // showing that link.
    main.startActivity(new Intent(main, LifestyleActivity.class).putExtra("link", link).putExtra("title", "Markets rise again"));
    driver.runUntil(() -> driver.top() instanceof LifestyleActivity && AppDriver.describe(driver.top()).contains("Markets rise again"), 10_000);
    LifestyleActivity lifestyle = (LifestyleActivity) driver.top();
    NavController nav = lifestyle.getNavController();
    assertEquals(R.id.navigate_inapp_browser, nav.getCurrentDestination().getId());
    assertTrue(shown(lifestyle) instanceof BrowserFragment);
    assertEquals(link, shown(lifestyle).requireArguments().getString("link"));

    // a page key of the browser's page opens the graph's podcast page over it, and back returns to it
    DeeplinkHandler.INSTANCE.redirectToPage(lifestyle, "PODCASTDETAILS##11", new Bundle());
    driver.runUntil(() -> AppDriver.describe(lifestyle).contains("Morning Talk #2: Coffee"), 10_000);
    assertTrue(AppDriver.describe(lifestyle), shown(lifestyle) instanceof PodcastDetailsFragment);
    assertEquals(R.id.navigate_podcast_detail, nav.getCurrentDestination().getId());

    lifestyle.back();
    // back() only starts the navigation; the always-false wait lets it settle before the
    // destination is checked.
    driver.runUntil(() -> false, 300);
    assertEquals(R.id.navigate_inapp_browser, nav.getCurrentDestination().getId());
  }

  /** The page on the lifestyle screen's graph. */
  private static Fragment shown(LifestyleActivity lifestyle) {
    // Finds the nav host by id, then takes its child manager's primary navigation fragment, which
    // the Navigation host sets to the fragment of the current destination.
    return lifestyle.getSupportFragmentManager().findFragmentById(R.id.nav_lifestyle_host_fragment)
        .getChildFragmentManager().getPrimaryNavigationFragment();
  }

  @Test
  public void agreeingToTheStreamingTermsRecordsTheConsent() throws Exception {
    AppDriver driver = new AppDriver();
    String token = AppDriver.signIn(server, NUMBER);
    MainActivity main = driver.openHome("PREPAID", token);
    // The consent flag is read from the server before the page opens, so the later true can only
    // come from the tap on btnIAgree.
    assertEquals(false, profile(token).getAsJsonObject("data").get("consent").getAsBoolean());

    Bundle movie = new Bundle();
    movie.putString("movieurl", server.baseUrl() + "/lifestyle/media/101.wav");
    movie.putString("partner", "KlikFilm");
    open(driver, main, "KLIKFILMCONSENT", movie);
    driver.runUntil(() -> AppDriver.describe(main).contains("Watching uses your data quota."), 10_000);
    assertTrue(AppDriver.describe(main), page(main) instanceof ContentConsentPage);

    driver.click(R.id.btnIAgree);
    // Nothing on screen signals the consent call ending, so the test waits the full 2 s before
    // asking the server again.
    driver.runUntil(() -> false, 2_000);
    assertEquals(true, profile(token).getAsJsonObject("data").get("consent").getAsBoolean());
  }

  /** The streaming partner's profile of the signed-in line, as the stand-in keeps it. */
  private static JsonObject profile(String token) throws Exception {
    // Posts an empty JSON body; callers read data.consent from the reply.
    return post("/profile/whitelist", token, "{}");
  }

  /** A call of the line's session straight to the stand-in. */
  private static JsonObject post(String path, String token, String body) throws Exception {
    // Requesting output turns the connection into a POST; the token goes in the X-IMI-TOKENID
    // header, so the server ties the call to the signed-in line.
    HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
    c.setDoOutput(true);
    c.setRequestProperty("X-IMI-TOKENID", token);
    try (OutputStream o = c.getOutputStream()) {
      o.write(body.getBytes(StandardCharsets.UTF_8));
    }
    // The whole reply is read as UTF-8 and parsed as one JSON object; for an error status
    // getInputStream throws, which fails the test.
    return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
  }

  /** The shown view whose text is [text]. */
  private static View withText(View v, String text) {
    // A view that is not VISIBLE hides its whole subtree, even children marked VISIBLE.
    if (v.getVisibility() != View.VISIBLE) return null;
    // Matching is exact and covers the whole text: "See all" does not match "See all >".
    // contentEquals also accepts styled CharSequence text.
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
    if (v instanceof ViewGroup) {
      // Depth-first in child order; the first match wins, so the earlier of two equal labels on
      // screen is the one returned.
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = withText(((ViewGroup) v).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** The list (a CustomRecyclerView) of this id on the screen, or null. */
  private static androidx.recyclerview.widget.RecyclerView list(MainActivity main, int listId) {
    return list(main.getWindow().getDecorView(), listId);
  }

  private static androidx.recyclerview.widget.RecyclerView list(View screen, int listId) {
    // The id names a CustomRecyclerView wrapper, and the RecyclerView inside it comes from
    // getRvCustomList; null means the id is not on this screen.
    com.selvifen.controls.customrecycler.CustomRecyclerView list = screen.findViewById(listId);
    return list == null ? null : list.getRvCustomList();
  }

  /** Taps the first row of a list once the page shows it on the screen, as a person would. */
  private static void tapFirstRow(AppDriver driver, View screen, int listId) throws Exception {
    // Polls, then asserts with a screen dump, so a list that never shows fails here rather than
    // with a null pointer at the click.
    driver.runUntil(() -> firstRowShown(screen, listId), 5_000);
    assertTrue(AppDriver.describe(driver.top()), firstRowShown(screen, listId));
    // The row is clicked directly with performClick, without the scrolling that tap does.
    list(screen, listId).getChildAt(0).performClick();
  }

  private static boolean firstRowShown(View screen, int listId) {
    androidx.recyclerview.widget.RecyclerView rv = list(screen, listId);
    // getGlobalVisibleRect is true when any part of the row is on screen, so a partly shown row
    // counts here, unlike tap's whole-view check.
    return rv != null && rv.getChildCount() > 0 && rv.getChildAt(0).getGlobalVisibleRect(new android.graphics.Rect());
  }
}
