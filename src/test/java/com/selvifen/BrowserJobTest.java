package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.webkit.WebView;
import com.selvifen.common.ContainerScriptInterface;
import com.selvifen.common.DeeplinkHandler;
import com.selvifen.modules.browser.BrowserFragment;
import com.selvifen.modules.kios.ui.KiosLandingFragment;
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
 * The in-app browser (J26): a link that asks for its URL ("geturl=t") opens the page the stand-in
 * hands back for the signed-in line. Robolectric's WebView loads no page and runs no JavaScript:
 * the test reads the URL it was given and fetches that page from the stand-in itself, and makes the
 * page's calls to the app's script bridge itself.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserJobTest {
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
  public void theBrowserOpensTheStandInsPageForTheLine() throws Exception {
    PackageInfo webView = new PackageInfo();
    webView.packageName = "com.android.webview";
    ShadowWebView.setCurrentWebViewPackage(webView);
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, "628151234567"));

    Bundle page = new Bundle();
    page.putString("title", "Offers");
    page.putString("link", server.baseUrl() + "/web/page?geturl=t&title=Offers");
    DeeplinkHandler.INSTANCE.redirectToPage(main, "INAPPBROWSER", page);
    driver.runUntil(() -> loaded(main) != null, 10_000);

    String url = loaded(main);
    assertTrue(url, url.startsWith(server.baseUrl() + "/web/page?") && url.contains("title=Offers") && url.contains("&line="));
    assertTrue(AppDriver.describe(main), AppDriver.describe(main).contains("Offers"));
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
    WebView web = ((BrowserFragment) main.getVisibleFragment()).mBinding.cvw.getCustomWebView();
    ContainerScriptInterface bridge = (ContainerScriptInterface) shadowOf(web).getJavascriptInterface("jsInterface");

    // share: the chooser with the page's text and link
    bridge.exec("myim3", "share", "{\"title\":\"Offers\",\"desc\":\"Data offers\",\"url\":\"https://offers.example/1\"}");
    Intent chooser = shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("Data offers https://offers.example/1", share.getStringExtra(Intent.EXTRA_TEXT));

    // a page key opens its page; back returns to the browser
    bridge.exec("indosatooredoo", "spinthewheel", "{\"redirect\":\"KIOS_MAIN\"}");
    driver.runUntil(() -> main.getVisibleFragment() instanceof KiosLandingFragment, 10_000);
    assertTrue(String.valueOf(main.getVisibleFragment()), main.getVisibleFragment() instanceof KiosLandingFragment);
    main.getNavController().popBackStack();
    driver.runUntil(() -> main.getVisibleFragment() instanceof BrowserFragment, 10_000);

    // the page's time-out closes it
    bridge.exec("myim3", "gamificationTimeOut", null);
    driver.runUntil(() -> !(main.getVisibleFragment() instanceof BrowserFragment), 10_000);
    assertTrue(String.valueOf(main.getVisibleFragment()), !(main.getVisibleFragment() instanceof BrowserFragment));
  }

  /** The URL the browser page's web view was told to load, or null. */
  private static String loaded(MainActivity main) {
    if (!(main.getVisibleFragment() instanceof BrowserFragment)) return null;
    WebView web = ((BrowserFragment) main.getVisibleFragment()).mBinding.cvw.getCustomWebView();
    return web == null ? null : shadowOf(web).getLastLoadedUrl();
  }
}
