/*
 * Checks, under Robolectric against a local StandInServer, that the named destinations of two
 * navigation graphs open their screens. openEach gets a host through a Supplier and flattens its
 * graph with collect. For each destination that has a class and is not the start, it navigates
 * with arguments(name), then waits until shows finds that class as the top activity or as an added
 * fragment at any depth. Failures from both hosts are gathered as text rather than stopping at the
 * first, and the one test asserts that the list is empty. The server starts once for the class,
 * and its base URL reaches the app through system properties.
 */
package com.selvifen;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.ActivityNavigator;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.FragmentNavigator;
import com.selvifen.base.BaseStateActivity;
import com.selvifen.dataclass.Category;
import com.selvifen.dataclass.CommercialPackage;
import com.selvifen.dataclass.NCItem;
import com.selvifen.dataclass.ShortData;
import com.selvifen.modules.lifestyle.LifestyleActivity;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.backend.StandInServer;

/**
 * Every destination of the main screen's graph (app_navigation) and of LifestyleActivity's (nav_lifestyle_graph) that
 * names a class opens that screen when navigated to with the arguments its callers give. (README lists the
 * destinations that name none: the tree holds no screen for them.)
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationGraphTest {
  /**
   * Shared by every test in the class; startBackend sets it and stopBackend stops it.
   */
  private static StandInServer server;

  @BeforeClass
  public static void startBackend() throws Exception {
    FakeAndroidKeyStore.install();
    server = new StandInServer(0).start();
    // Both app domains point at the same local server, so every request the screens make is
    // answered by it.
    System.setProperty("ioh.api.domain", server.baseUrl());
    System.setProperty("ioh.he.domain", server.baseUrl());
  }

  @AfterClass
  public static void stopBackend() {
    server.stop();
  }

  /**
   * Depth-first walk: a nested graph is entered rather than added, so out holds only leaf
   * destinations, in iteration order.
   */
  private static void collect(NavGraph graph, List<NavDestination> out) {
    for (NavDestination d : graph) {
      if (d instanceof NavGraph) collect((NavGraph) d, out);
      else out.add(d);
    }
  }

  /**
   * Maps a destination to the class it opens, or null when it names none; openEach skips the
   * nulls.
   */
  private static String className(NavDestination d) {
    try {
      return named(d);
    } catch (IllegalStateException unnamed) { // a destination with no android:name
      return null;
    }
  }

  /**
   * Only fragment, dialog and activity destinations can name a class. An activity destination with
   * no component, or any other kind of destination, yields null.
   */
  private static String named(NavDestination d) {
    if (d instanceof FragmentNavigator.Destination) return ((FragmentNavigator.Destination) d).getClassName();
    if (d instanceof DialogFragmentNavigator.Destination) return ((DialogFragmentNavigator.Destination) d).getClassName();
    if (d instanceof ActivityNavigator.Destination && ((ActivityNavigator.Destination) d).getComponent() != null) {
      return ((ActivityNavigator.Destination) d).getComponent().getClassName();
    }
    return null;
  }

  /**
   * True when an added fragment of exactly this class is in fm, or in any fragment's child
   * manager, searched recursively. The && binds before the ||, so the child search runs even for
   * fragments that are not added.
   */
  private static boolean shows(FragmentManager fm, String cls) {
    for (Fragment f : fm.getFragments()) {
      if (f.getClass().getName().equals(cls) && f.isAdded() || shows(f.getChildFragmentManager(), cls)) return true;
    }
    return false;
  }

  /**
   * The activity itself counts, and so do fragments anywhere in a FragmentActivity.
   */
  private static boolean shows(Activity top, String cls) {
    return top.getClass().getName().equals(cls)
        || top instanceof FragmentActivity && shows(((FragmentActivity) top).getSupportFragmentManager(), cls);
  }

  /**
   * Walks the cause chain and returns the first stack frame from the app's own package, so a
   * failure message points into app code rather than framework code; empty if there is none.
   */
  private static String where(Throwable t) {
    for (Throwable c = t; c != null; c = c.getCause()) {
      for (StackTraceElement e : c.getStackTrace()) if (e.getClassName().startsWith("com.selvifen")) return " at " + e;
    }
    return "";
  }

  /** The arguments that the destination's callers give, where it can't open without them. */
  private static Bundle arguments(String name) {
    // Destinations not listed get an empty bundle.
    Bundle args = new Bundle();
    switch (name) {
      case "navigate_category_details":
        args.putString("NavScreen", "4");
        args.putParcelableArrayList("podcast", new ArrayList<NCItem>());
        break;
      case "navigate_partner_details":
        args.putParcelableArrayList("episodeDetails", new ArrayList<NCItem>());
        break;
      case "navigate_biller_product":
        List<Category> lists = new ArrayList<>(); // a game's combo and game-credit lists
        for (String id : new String[] {"G1C", "G1K"}) {
          Category list = new Category();
          // Each list's URL differs only by its catid, "G1C" or "G1K".
          list.setApiURL("/packages/getpackagelist?catid=" + id);
          lists.add(list);
        }
        Category game = new Category();
        game.setCategories(lists);
        args.putParcelable("category", game);
        break;
      case "navigate_biller_zone":
        args.putParcelable("packData", new CommercialPackage());
        break;
      case "navigate_html_tnc":
        // The terms page loads from the local server, not an outside address.
        args.putString("url", server.baseUrl() + "/terms");
        break;
      case "navigate_shorts_main_player":
        args.putParcelableArrayList("shorts", new ArrayList<ShortData>());
        break;
      default:
    }
    return args;
  }

  /** Navigates the host's graph to each destination that names a class, back to the start after each. */
  private static void openEach(AppDriver driver, Supplier<BaseStateActivity> open, List<String> failures) throws Exception {
    // Each call of open gives a fresh host; the loop below calls it again whenever the current
    // host can no longer be reused.
    BaseStateActivity host = open.get();
    List<NavDestination> all = new ArrayList<>();
    collect(host.getNavController().getGraph(), all);
    for (NavDestination d : all) {
      String cls = className(d);
      // Destinations without a class are skipped, and so is the start destination, because the
      // host already shows it.
      if (cls == null || d.getId() == host.getNavController().getGraph().getStartDestinationId()) continue;
      // The resource entry name is both the key for arguments and the label in failure messages.
      String name = AppDriver.app().getResources().getResourceEntryName(d.getId());
      String failure = null;
      for (int attempt = 0; attempt < 2; attempt++) { // a second try on a fresh screen: late calls of an earlier page
        failure = null;
        try {
          NavController nav = host.getNavController();
          nav.navigate(d.getId(), arguments(name));
          // The screen is checked again after the wait, so a wait that ends without it becomes a
          // failure message naming where navigation actually landed.
          Activity top = driver.runUntil(() -> shows(driver.top(), cls), 3_000);
          if (!shows(top, cls)) failure = name + ": " + cls + " not shown; at " + nav.getCurrentDestination().getLabel() + " on " + top.getClass().getSimpleName();
        } catch (Throwable t) {
          // Any throwable, assertion errors included, is recorded instead of ending the test.
          failure = name + ": " + cls + " " + t + where(t);
        }
        // After a failure, or if navigation left or closed the host, a new host is opened.
        // Otherwise popping to the start destination resets the same host for the next one.
        if (failure != null || driver.top() != host || host.isFinishing()) host = open.get();
        else host.getNavController().popBackStack(host.getNavController().getGraph().getStartDestinationId(), false);
        if (failure == null) break;
      }
      // Only the second attempt's outcome is kept.
      if (failure != null) failures.add(failure);
    }
  }

  @Test
  public void everyNamedDestinationOfBothGraphsOpensItsScreen() throws Exception {
    AppDriver driver = new AppDriver();
    // The token from signing in is reused for every home screen opened in the first pass.
    String token = AppDriver.signIn(server, "628151234567");
    List<String> failures = new ArrayList<>();
    openEach(driver, () -> {
      try {
        return driver.openHome("PREPAID", token);
      } catch (Exception e) {
        // A Supplier cannot throw checked exceptions, so they are wrapped.
        throw new AssertionError(e);
      }
    }, failures);
    openEach(driver, () -> {
      try {
        Activity life = driver.start(new Intent().setClassName(AppDriver.app(), LifestyleActivity.class.getName())
            .putExtra("link", server.baseUrl() + "/lifestyle").putExtra("title", "Lifestyle"));
        // The graph is only read once the controller exists.
        driver.runUntil(() -> ((LifestyleActivity) life).getNavController() != null, 5_000);
        return (LifestyleActivity) life;
      } catch (Exception e) {
        throw new AssertionError(e);
      }
    }, failures);
    // The message lists every failure, one per line.
    assertEquals(String.join("\n", failures), 0, failures.size());
  }
}
