package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.ixranix.bimatri.R;
import com.selvifen.common.DeeplinkHandler;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.dataclass.CommercialPackage;
import com.selvifen.dialogs.CSATDialog;
import com.selvifen.modules.e2e.E2ECaseFragment;
import com.selvifen.modules.e2e.model.Record;
import com.selvifen.modules.e2e.search.E2ESearchFragment;
import com.selvifen.modules.e2e.search.E2ESearchListFragment;
import com.selvifen.modules.e2e.search.adapter.SearchListAdapter;
import com.selvifen.modules.help.HelpArticleDetailFragment;
import com.selvifen.modules.help.HelpCenterFragment;
import com.selvifen.modules.help.SearchHelpFragment;
import com.selvifen.modules.myim3.MyIm3Fragment;
import com.selvifen.modules.outletlocation.OutletLocationFragment;
import com.selvifen.modules.help.adapter.SearchHintAdapter;
import com.selvifen.templates.help.article.SearchHelpAdapter;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import standin.backend.StandInServer;

/**
 * Help: searching the help centre's articles (from its search field) lists those of the stand-in that hold the term, a row
 * opens its article, whose feedback the stand-in takes, as does a help link's category, and a term that no article holds opens the article
 * page with none; the search keeps its terms newest first, each once; a complaint case opened on the
 * new-case page with a text and a picture from the gallery brings the satisfaction survey, whose rating
 * the stand-in thanks for, then shows on its own page with its attachment, and is listed on the case
 * search page, whose search field's end icon clears the search; the outlet page lists the stand-in's
 * outlets and its search keeps those whose address holds the text. Lists are read from their adapters, and
 * rows are tapped as the lists show them on the default screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpJobTest {
  private static StandInServer server;

  @BeforeClass
  public static void startBackend() throws Exception {
    FakeAndroidKeyStore.install();
    server = new StandInServer(0).start();
    System.setProperty("ioh.api.domain", server.baseUrl());
    System.setProperty("ioh.he.domain", server.baseUrl());
  }

  @AfterClass
  public static void stopBackend() {
    server.stop();
  }

  @Test
  public void searchingHelpShowsTheArticlesThatHoldTheTermAndOneIsRead() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.startSignedIn(server, "628151234567");
    search(driver, main, "balance");

    assertEquals(List.of("How do I check my balance?", "How do I reload my balance?"), articles(main));

    AppDriver.click(itemView(main.getVisibleFragment().getView().findViewById(R.id.crvSearchHelp), 1));
    driver.runUntil(() -> main.getVisibleFragment() instanceof HelpArticleDetailFragment, 5_000);
    View article = main.getVisibleFragment().getView();
    assertEquals("How do I reload my balance?", ((TextView) article.findViewById(R.id.tvArticleTitle)).getText().toString());
    assertEquals("Choose Reload on the home tab, pick an amount and a payment channel.",
        ((TextView) article.findViewById(R.id.tvArticleDescription)).getText().toString());
    AppDriver.click(article.findViewById(R.id.tvYes));
    driver.runUntil(() -> article.findViewById(R.id.tvYes).getVisibility() == View.GONE, 10_000);
    assertEquals("the page thanks for the answer", "article_feedback_yes", ((TextView) article.findViewById(R.id.tvFbDesc)).getText().toString());

    // a help link to a category lists its articles, and a row opens its article
    DeeplinkHandler.INSTANCE.processDeepLinking(main, "https://telco.example/id/personal/app/deeplink?action=page&pagename=faq&category=HC2");
    driver.runUntil(() -> AppDriver.describe(main).contains("Why is my internet slow?"), 10_000);
    itemView(main.getVisibleFragment().getView().findViewById(R.id.crvSearchHelp), 0).performClick();
    driver.runUntil(() -> AppDriver.describe(main).contains("refresh the network from the help centre"), 5_000);
    assertEquals("Why is my internet slow?",
        ((TextView) main.getVisibleFragment().getView().findViewById(R.id.tvArticleTitle)).getText().toString());

    openSearch(driver, main); // a term that no article holds opens the article page with none
    EditText search = main.findViewById(R.id.etSearch);
    search.setText("router");
    search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    driver.runUntil(() -> main.getVisibleFragment() instanceof HelpArticleDetailFragment, 10_000);
    RecyclerView none = main.getVisibleFragment().getView().findViewById(R.id.crvSearchHelp);
    assertEquals(0, none.getAdapter().getItemCount());
  }

  /** The row of a list as the list shows it. */
  private static View itemView(RecyclerView list, int position) {
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  @Test
  public void theHelpSearchKeepsEachTermOnceNewestFirst() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.startSignedIn(server, "628151234568");
    search(driver, main, "balance");
    search(driver, main, "slow");
    search(driver, main, "balance");

    openSearch(driver, main);
    RecyclerView hints = main.findViewById(R.id.crvSearchHint);
    assertEquals(List.of("balance", "slow"), ((SearchHintAdapter) hints.getAdapter()).getItems());
  }

  @Test
  public void theOutletPageListsTheOutletsAndFindsOneByItsAddress() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.startSignedIn(server, "628151234567");

    driver.homeLink(main, "Outlets");
    driver.runUntil(() -> AppDriver.describe(main).contains("Gallery Bekasi"), 10_000);
    assertTrue(main.getVisibleFragment() instanceof OutletLocationFragment);
    assertTrue(AppDriver.describe(main), AppDriver.describe(main).contains("1.2 km\n  Gallery Sudirman\n  Jl. Jend. Sudirman 10, Jakarta"));
    ((EditText) main.findViewById(R.id.etSearch)).setText("bekasi");
    assertTrue(AppDriver.describe(main).contains("Gallery Bekasi"));
    assertFalse(AppDriver.describe(main).contains("Gallery Sudirman"));
  }

  /** Opens the help search page from the help centre's search field (the help centre from its link on the home). */
  private static void openSearch(AppDriver driver, MainActivity main) throws Exception {
    driver.homeLink(main, "Help");
    driver.runUntil(() -> main.getVisibleFragment() instanceof HelpCenterFragment, 5_000);
    AppDriver.click(main.findViewById(R.id.tvSearch));
    driver.runUntil(() -> main.getVisibleFragment() instanceof SearchHelpFragment, 5_000);
  }

  /** Searches help for the term from the keyboard, and waits for its articles. */
  private static void search(AppDriver driver, MainActivity main, String term) throws Exception {
    openSearch(driver, main);
    EditText search = main.findViewById(R.id.etSearch);
    search.setText(term);
    search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    driver.runUntil(() -> articles(main).stream().anyMatch(a -> a.toLowerCase().contains(term)), 10_000);
  }

  /** The questions of the articles that the help search page lists. */
  private static List<String> articles(MainActivity main) {
    List<String> found = new ArrayList<>();
    if (!(main.getVisibleFragment() instanceof SearchHelpFragment)) return found;
    RecyclerView list = main.getVisibleFragment().getView().findViewById(R.id.crvSearchHelp);
    for (CommercialPackage article : ((SearchHelpAdapter) list.getAdapter()).getItems()) found.add(article.getPackageName());
    return found;
  }

  @Test
  public void aCaseOpenedWithItsAttachmentIsShownAndListedOnTheCaseSearch() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.startSignedIn(server, "628159876543");

    driver.homeLink(main, "New case");
    driver.runUntil(() -> main.getVisibleFragment() instanceof E2ECaseFragment
        && ((Spinner) main.findViewById(R.id.spinnerCategory)).getAdapter() != null, 10_000);
    ((EditText) main.findViewById(R.id.edTvSubject)).setText("No signal at home");
    ((EditText) main.findViewById(R.id.edTvDescription)).setText("No signal in Bekasi since Monday");
    Uri picture = Uri.parse("content://media/picker/signal.png");
    shadowOf(main.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[] {(byte) 0x89, 'P', 'N', 'G'}));
    AppDriver.click(main.findViewById(R.id.ivCaptureImage)); // the gallery picks the picture
    shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picture));
    driver.click(R.id.btnCreateCase);

    driver.runUntil(() -> main.getSupportFragmentManager().findFragmentByTag(CSATDialog.class.getName()) != null, 10_000);
    DialogFragment survey = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(CSATDialog.class.getName());
    AppDriver.click(survey.getView().findViewById(R.id.llEmoji5));
    AppDriver.click(survey.getView().findViewById(R.id.btnGetStarted));
    driver.runUntil(() -> "Thank you for rating us 5 of 5".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10_000);
    assertEquals("Thank you for rating us 5 of 5", String.valueOf(ShadowToast.getTextOfLatestToast()));

    // the page then shows the opened case, its text and its attachment
    driver.runUntil(() -> main.getNavController().getCurrentDestination().getId() == R.id.navigate_case_detail
        && attachmentOf(main) != null && subjectOf(main).equals("No signal at home"), 10_000);
    assertEquals("No signal at home", subjectOf(main));
    assertEquals("No signal in Bekasi since Monday",
        ((TextView) main.getVisibleFragment().getView().findViewById(R.id.tvTicketDesc)).getText().toString());
    assertEquals("signal.png", attachmentOf(main));

    driver.homeLink(main, "My cases"); // the case list
    driver.runUntil(() -> main.getVisibleFragment() instanceof E2ESearchFragment && casesShownOn(main, "all") == 1
        && casesShownOn(main, "e2e_new") == 1, 10_000);
    driver.runUntil(() -> false, 1_000); // the other tabs' answers land too
    Record listed = caseOn(main, "all");
    assertEquals("00000001", listed.getCaseNumber());
    assertEquals("No signal at home", listed.getSubject());
    assertEquals(1, casesShownOn(main, "all"));
    assertEquals("a new case is on the new tab", 1, casesShownOn(main, "e2e_new"));
    assertEquals(0, casesShownOn(main, "e2e_in_progress"));
    ((EditText) main.findViewById(R.id.etSearch)).setText("router");
    assertEquals(0, casesShownOn(main, "all"));
    EditText search = main.findViewById(R.id.etSearch);
    search.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, search.getRight() - 1, 1, 0));
    assertEquals("the end icon clears the search", "", search.getText().toString());
    assertEquals(1, casesShownOn(main, "all"));
    search.setText("bekasi");
    assertEquals(1, casesShownOn(main, "all"));

    // a case's row opens the case
    driver.runUntil(() -> listOf(main, "all").findViewHolderForAdapterPosition(0) != null, 5_000);
    AppDriver.click(itemView(listOf(main, "all"), 0));
    // the case's attachments may answer before its details, which bring the subject
    driver.runUntil(() -> main.getVisibleFragment() instanceof E2ECaseFragment && attachmentOf(main) != null
        && subjectOf(main).equals("No signal at home"), 10_000);
    assertEquals(R.id.navigate_case_detail, main.getNavController().getCurrentDestination().getId());
    assertEquals("No signal at home", subjectOf(main));

    // the next case's survey closes by its close icon, unrated
    for (int i = 0; i < 3 && !(main.getVisibleFragment() instanceof MyIm3Fragment); i++) { // back to the home
      AppDriver.pressBack(main.getWindow());
      driver.runUntil(() -> false, 500);
    }
    driver.homeLink(main, "New case");
    driver.runUntil(() -> main.getVisibleFragment() instanceof E2ECaseFragment
        && ((Spinner) main.findViewById(R.id.spinnerCategory)).getAdapter() != null, 10_000);
    ((EditText) main.findViewById(R.id.edTvSubject)).setText("Slow data");
    ((EditText) main.findViewById(R.id.edTvDescription)).setText("Slow data in Depok since Friday");
    driver.click(R.id.btnCreateCase);
    driver.runUntil(() -> main.getSupportFragmentManager().findFragmentByTag(CSATDialog.class.getName()) != null, 10_000);
    survey = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(CSATDialog.class.getName());
    AppDriver.click(survey.getView().findViewById(R.id.imClose));
    driver.runUntil(() -> main.getSupportFragmentManager().findFragmentByTag(CSATDialog.class.getName()) == null, 5_000);
    assertEquals(null, main.getSupportFragmentManager().findFragmentByTag(CSATDialog.class.getName()));
  }

  /** The rows of the case search page's tab of this status (its title); -1 before the tab is there. */
  private static int casesShownOn(MainActivity main, String status) {
    SearchListAdapter rows = rowsOf(main, status);
    return rows == null ? -1 : rows.getItemCount();
  }

  private static Record caseOn(MainActivity main, String status) {
    return rowsOf(main, status).getItems().get(0);
  }

  private static SearchListAdapter rowsOf(MainActivity main, String status) {
    RecyclerView list = listOf(main, status);
    return list == null ? null : (SearchListAdapter) list.getAdapter();
  }

  /** The list of the case search page's tab of this status; null before the tab is there. */
  private static RecyclerView listOf(MainActivity main, String status) {
    if (!(main.getVisibleFragment() instanceof E2ESearchFragment)) return null;
    for (Fragment page : main.getVisibleFragment().getChildFragmentManager().getFragments()) {
      if (page instanceof E2ESearchListFragment && page.getView() != null && page.getArguments().getString("status").equals(status)) {
        return ((CustomRecyclerView) page.getView().findViewById(R.id.rvSearchItem)).getRvCustomList();
      }
    }
    return null;
  }

  /** The file name of the first attachment of the case page's conversation; null before it shows. */
  private static String subjectOf(MainActivity main) {
    return ((TextView) main.getVisibleFragment().getView().findViewById(R.id.tvSubject)).getText().toString();
  }

  private static String attachmentOf(MainActivity main) {
    if (!(main.getVisibleFragment() instanceof E2ECaseFragment)) return null;
    RecyclerView files = main.getVisibleFragment().getView().findViewById(R.id.rvConversionAttachment);
    if (files == null || files.getAdapter() == null || files.getAdapter().getItemCount() == 0) return null;
    return String.valueOf(itemView(files, 0).findViewById(R.id.ivAttachment).getContentDescription());
  }
}
