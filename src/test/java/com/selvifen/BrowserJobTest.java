/*
 * Each test runs the app on the JVM through AppDriver against one StandInServer that is started
 * for the whole class and reached through the ioh.api.domain and ioh.he.domain properties. The two
 * browser tests reach MainActivity's BrowserFragment through DeeplinkHandler, and the onboarding
 * test goes from the launcher to OnboardActivityV1's navigation host. The helpers at the end read
 * the web view's shadow for the last URL it was told to load. They return null until the page is
 * in place, which lets runUntil poll them.
 */
package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.example.oninstalldynamicfeature.R;
import com.selvifen.common.ContainerScriptInterface;
import com.selvifen.common.DeepLinking;
import com.selvifen.common.DeeplinkHandler;
import com.selvifen.controls.CustomWebViewWrapper;
import com.selvifen.modules.browser.BrowserFragment;
import com.selvifen.modules.kios.ui.KiosLandingFragment;
import com.selvifen.onboarding.OnboardActivityV1;
import com.selvifen.onboarding.OnboardingBrowserFragment;
import com.selvifen.onboarding.OnboardingFragment;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;
import standin.backend.StandInServer;

/**
 * The in-app browser: a link that asks for its URL ("geturl=t") opens the page the stand-in
 * hands back for the signed-in line. Robolectric's WebView loads no page and runs no JavaScript:
 * the test reads the URL it was given and fetches that page from the stand-in itself, and makes the
 * page's calls to the app's script bridge itself. The onboarding page's terms link opens its page
 * in the onboarding browser.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserJobTest {
  /**
   * Shared by every test of the class; the two browser tests sign in different lines on it.
   */
  private static StandInServer server;

  @BeforeClass
  public static void startBackend() throws Exception {
    // Installed first, before the server starts and before any test starts the app.
    FakeAndroidKeyStore.install();
    // Port 0 lets the system pick a free port, and baseUrl() is read after start, so it carries
    // the port that was chosen.
    server = new StandInServer(0).start();
    // Set once, before any test starts the app, so that both domains the app reads point at the
    // local server.
    System.setProperty("ioh.api.domain", server.baseUrl());
    System.setProperty("ioh.he.domain", server.baseUrl());
  }

  @AfterClass
  public static void stopBackend() {
    // Runs once after the last test of the class.
    server.stop();
  }

  @Test
  public void theBrowserOpensTheStandInsPageForTheLine() throws Exception {
    // Registers a WebView package with Robolectric's shadow so that the platform reports one as
    // installed; each test does this before it starts the app.
    PackageInfo webView = new PackageInfo();
    webView.packageName = "com.android.webview";
    ShadowWebView.setCurrentWebViewPackage(webView);
    AppDriver driver = new AppDriver();
    // openHome lands on MainActivity's home for a prepaid line that is signed in with the token
    // the server issued for this number.
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, "628151234567"));

    Bundle page = new Bundle();
    page.putString("title", "Offers");
    // With geturl=t, the assertions below expect the server's address with the title kept and a
    // line parameter added, not the link as given here.
    page.putString("link", server.baseUrl() + "/web/page?geturl=t&title=Offers");
    // Goes through the same handler a deep link uses, with the in-app browser's page key and the
    // bundle's title and link.
    DeeplinkHandler.INSTANCE.redirectToPage(main, "INAPPBROWSER", page);
    // loaded() stays null until BrowserFragment is visible and its web view has a URL, so this one
    // wait covers both steps.
    driver.runUntil(() -> loaded(main) != null, 10_000);

    String url = loaded(main);
    // The link given above had no line parameter, so its presence shows that the URL came back
    // from the server for the signed-in line.
    assertTrue(url, url.startsWith(server.baseUrl() + "/web/page?") && url.contains("title=Offers") && url.contains("&line="));
    assertTrue(AppDriver.describe(main), AppDriver.describe(main).contains("Offers"));
    // Fetching the URL outside the app shows that the server answers it with a page headed by the
    // requested title.
    try (InputStream in = new URL(url).openStream()) {
      String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      assertTrue(html, html.contains("<h1>Offers</h1>"));
    }
  }

  @Test
  public void thePagesCallsToTheScriptBridgeShareOpenAPageAndClose() throws Exception {
    PackageInfo webView = new PackageInfo();
    webView.packageName = "com.android.webview";
    ShadowWebView.setCurrentWebViewPackage(webView);
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, "628151234568"));
    Bundle page = new Bundle();
    page.putString("title", "Offers");
    page.putString("link", server.baseUrl() + "/web/page?geturl=t&title=Offers");
    DeeplinkHandler.INSTANCE.redirectToPage(main, "INAPPBROWSER", page);
    driver.runUntil(() -> loaded(main) != null, 10_000);
    // The wrapper in mBinding.cvw holds the web view the app created; the test then reaches the
    // bridge the app registered on it under the name jsInterface.
    WebView web = ((BrowserFragment) main.getVisibleFragment()).mBinding.cvw.getCustomWebView();
    ContainerScriptInterface bridge = (ContainerScriptInterface) shadowOf(web).getJavascriptInterface("jsInterface");

    // share: the chooser with the page's text and link
    bridge.exec("myim3", "share", "{\"title\":\"Offers\",\"desc\":\"Data offers\",\"url\":\"https://offers.example/1\"}");
    // The share call starts a chooser that wraps the send intent; getNextStartedActivity takes
    // that chooser off the shadow's queue.
    Intent chooser = shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    // The title is left out of the shared text: only desc and url, joined by one space.
    assertEquals("Data offers https://offers.example/1", share.getStringExtra(Intent.EXTRA_TEXT));

    // a page key opens its page; back returns to the browser
    bridge.exec("indosatooredoo", "spinthewheel", "{\"redirect\":\"KIOS_MAIN\"}");
    // The redirect value is a page key, and KIOS_MAIN is expected to bring up KiosLandingFragment
    // over the browser.
    driver.runUntil(() -> main.getVisibleFragment() instanceof KiosLandingFragment, 10_000);
    assertTrue(String.valueOf(main.getVisibleFragment()), main.getVisibleFragment() instanceof KiosLandingFragment);
    // Back from the kiosk page must return to the same browser page, because its bridge is used
    // again below.
    AppDriver.pressBack(main.getWindow());
    driver.runUntil(() -> main.getVisibleFragment() instanceof BrowserFragment, 10_000);

    // the page's time-out closes it
    bridge.exec("myim3", "gamificationTimeOut", null);
    // The wait ends once any page other than BrowserFragment is visible; it does not name which
    // page that is.
    driver.runUntil(() -> !(main.getVisibleFragment() instanceof BrowserFragment), 10_000);
    assertTrue(String.valueOf(main.getVisibleFragment()), !(main.getVisibleFragment() instanceof BrowserFragment));
  }

  @Test
  public void theOnboardingTermsLinkOpensItsPageInTheOnboardingBrowser() throws Exception {
    PackageInfo webView = new PackageInfo();
    webView.packageName = "com.android.webview";
    ShadowWebView.setCurrentWebViewPackage(webView);
    AppDriver driver = new AppDriver();
    driver.start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(AppDriver.app(), DeepLinking.class.getName()));
    // terms() stays null until the terms line is visible and holds a link; the limit is 20 seconds
    // because the launch chain runs first.
    Activity onboarding = driver.runUntil(() -> driver.top() instanceof OnboardActivityV1 && terms(driver.top()) != null, 20_000);
    assertTrue(AppDriver.describe(onboarding), terms(onboarding) != null);

    TextView line = onboarding.findViewById(R.id.tvTermsCondition);
    // The span's onClick is called with the terms line as its widget, as a tap on the link would
    // call it.
    terms(onboarding).onClick(line);
    driver.runUntil(() -> onboardingBrowserUrl(onboarding) != null, 10_000);
    String url = onboardingBrowserUrl(onboarding);
    // The title's space is percent-encoded, and unlike the main browser's link, no line parameter
    // is added.
    assertEquals(server.baseUrl() + "/web/page?title=Terms%20of%20Service", url);
    TextView title = onboardingPage(onboarding).getView().findViewById(R.id.toolbarTitle);
    assertEquals("Terms of Service", title.getText().toString());
    try (InputStream in = new URL(url).openStream()) {
      String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      assertTrue(html, html.contains("<h1>Terms of Service</h1>"));
    }

    // The onboarding browser's back arrow pops its page, so the host's primary fragment is
    // expected to be OnboardingFragment again.
    driver.click(R.id.ivBack);
    driver.runUntil(() -> onboardingPage(onboarding) instanceof OnboardingFragment, 10_000);
    assertTrue(String.valueOf(onboardingPage(onboarding)), onboardingPage(onboarding) instanceof OnboardingFragment);
  }

  /** The onboarding page's link to its terms (the first link of its terms line), or null before the line shows. */
  private static ClickableSpan terms(Activity onboarding) {
    TextView line = onboarding.findViewById(R.id.tvTermsCondition);
    // Null while the line is missing, not VISIBLE, or still holds plain text instead of spanned
    // text.
    if (line == null || line.getVisibility() != View.VISIBLE || !(line.getText() instanceof Spanned)) return null;
    Spanned text = (Spanned) line.getText();
    ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
    // Only the first span that getSpans returns counts; an empty array gives null so that callers
    // can poll.
    return links.length == 0 ? null : links[0];
  }

  /** The page the onboarding screen shows. */
  private static Fragment onboardingPage(Activity onboarding) {
    // The NavHostFragment sits in the activity's fragment manager, and the page on show is the
    // primary navigation fragment of its child manager; the result is null while the host is
    // absent.
    Fragment host = ((FragmentActivity) onboarding).getSupportFragmentManager().findFragmentById(R.id.onboard_v1_nav_host_fragment);
    return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  /** The URL the onboarding browser's web view was told to load, or null. */
  private static String onboardingBrowserUrl(Activity onboarding) {
    Fragment page = onboardingPage(onboarding);
    // Null until the visible page is an OnboardingBrowserFragment whose view has been created.
    if (!(page instanceof OnboardingBrowserFragment) || page.getView() == null) return null;
    CustomWebViewWrapper wrapper = page.getView().findViewById(R.id.onboarding_browser_webview_wrapper);
    WebView web = wrapper.getCustomWebView();
    // getLastLoadedUrl gives the URL last passed to loadUrl, or null before any load.
    return web == null ? null : shadowOf(web).getLastLoadedUrl();
  }

  /** The URL the browser page's web view was told to load, or null. */
  private static String loaded(MainActivity main) {
    // Null unless BrowserFragment is the visible page; its binding's cvw wrapper holds the web
    // view.
    if (!(main.getVisibleFragment() instanceof BrowserFragment)) return null;
    WebView web = ((BrowserFragment) main.getVisibleFragment()).mBinding.cvw.getCustomWebView();
    return web == null ? null : shadowOf(web).getLastLoadedUrl();
  }
}
