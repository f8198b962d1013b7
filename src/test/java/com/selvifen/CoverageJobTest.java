/*
 * Drives the app's coverage and refresh-network pages end to end against one local backend server,
 * shared by every test in the class. A coverage test first calls device to set the location,
 * permissions, free storage and memory. It then signs in, follows the home link and waits for the
 * geocoded place name. The map tests then call the map fragment's onMapReady with a GoogleMap from
 * recordingMap and check the polygons it records. startBackend must run before any test, because
 * the app reads the server's address from the system properties it sets.
 */
package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import android.graphics.Color;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.maps.android.PolyUtil;
import com.ixranix.bimatri.R;
import com.selvifen.dialogs.BottomCommonDialog;
import com.selvifen.modules.help.RefreshNetworkFragment;
import com.selvifen.modules.networkcoverage.NetworkCoverage5GFragment;
import com.selvifen.modules.networkcoverage.NetworkCoverageMapFragment;
import com.selvifen.storage.AppPreference;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowStatFs;
import standin.backend.StandInServer;

/**
 * Network coverage: at the device's location the coverage page asks the stand-in which
 * networks reach it and shows the location; its card opens the map page, which downloads the
 * stand-in's coverage layer (a KMZ file), unpacks it and draws it. The host has neither a geocoder
 * nor Google Play services: a shadow geocoder names the place, and the map page is handed a
 * GoogleMap over a delegate that records what it draws, as the maps library would hand it one. The
 * refresh network page lists the steps that the app's config gives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CoverageJobTest.PlaceGeocoder.class)
public class CoverageJobTest {
  /**
   * Set once in startBackend and stopped in stopBackend, so every test in the class talks to the
   * same running server.
   */
  private static StandInServer server;

  @BeforeClass
  public static void startBackend() throws Exception {
    FakeAndroidKeyStore.install();
    // baseUrl is read only after start, so the properties carry the address the running server
    // actually has.
    server = new StandInServer(0).start();
    // Both domains name the same server, so every request the app makes in these tests reaches it.
    System.setProperty("ioh.api.domain", server.baseUrl());
    System.setProperty("ioh.he.domain", server.baseUrl());
  }

  @AfterClass
  public static void stopBackend() {
    server.stop();
  }

  /** The device's geocoder: every point is the same place. */
  @Implements(Geocoder.class)
  public static class PlaceGeocoder {
    @Implementation
    protected void getFromLocation(double lat, double lng, int max, Geocoder.GeocodeListener listener) {
      Address a = new Address(Locale.US);
      a.setFeatureName("Monas");
      a.setLocality("Gambir");
      a.setAdminArea("Jakarta");
      a.setCountryName("Indonesia");
      listener.onGeocode(List.of(a));
    }
  }

  /** The device is at (lat, lng) with location on and granted, and has room for the layer files. */
  private static void device(double lat, double lng) {
    // Fine and coarse location are both granted, so the page gets a location without asking for
    // permission.
    shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    LocationManager lm = AppDriver.app().getSystemService(LocationManager.class);
    shadowOf(lm).setLocationEnabled(true);
    shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    Location here = new Location(LocationManager.GPS_PROVIDER);
    here.setLatitude(lat);
    here.setLongitude(lng);
    here.setTime(System.currentTimeMillis());
    shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    // Registers block counts for the cache directory and its kmz_cache subfolder, so space checks
    // on either path see 100,000 free blocks.
    ShadowStatFs.registerStats(AppDriver.app().getCacheDir(), 100_000, 100_000, 100_000);
    ShadowStatFs.registerStats(new File(AppDriver.app().getCacheDir(), "kmz_cache"), 100_000, 100_000, 100_000);
    ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
    // 512 shifted left by 20 is 536,870,912 bytes, i.e. 512 MiB of available memory.
    memory.availMem = 512L << 20;
    shadowOf(AppDriver.app().getSystemService(ActivityManager.class)).setMemoryInfo(memory);
  }

  /** A GoogleMap whose renderer records the polygons drawn on it. */
  private static GoogleMap recordingMap(List<PolygonOptions> polygons) {
    // One handler serves the map delegate, the camera update factory delegate and every
    // interface-typed object they return.
    InvocationHandler renderer = new InvocationHandler() {
      @Override
      public Object invoke(Object proxy, java.lang.reflect.Method m, Object[] args) {
        if (m.getDeclaringClass() == Object.class) {
          // Object methods are answered directly: equals by identity, hashCode by identity hash,
          // and toString with "renderer".
          return m.getName().equals("equals") ? proxy == args[0] : m.getName().equals("hashCode") ? System.identityHashCode(proxy) : "renderer";
        }
        // Only addPolygon is recorded; its first argument is the PolygonOptions the page drew.
        if (m.getName().equals("addPolygon")) polygons.add((PolygonOptions) args[0]);
        Class<?> r = m.getReturnType();
        // An interface-typed return gets a new proxy over this same handler, so the page's calls
        // on returned objects keep working instead of hitting null.
        if (r.isInterface()) return Proxy.newProxyInstance(r.getClassLoader(), new Class<?>[] {r}, this);
        // Primitive returns need a zero value, because a proxy that returns null for a primitive
        // return type throws NullPointerException.
        if (r == boolean.class) return false;
        if (r == int.class) return 0;
        if (r == float.class) return 0f;
        if (r == double.class) return 0d;
        if (r == long.class) return 0L;
        return null;
      }
    };
    // Gives CameraUpdateFactory a recording proxy as its delegate, so the camera updates the page
    // builds come from this handler.
    CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) Proxy.newProxyInstance(
        ICameraUpdateFactoryDelegate.class.getClassLoader(), new Class<?>[] {ICameraUpdateFactoryDelegate.class}, renderer));
    return new GoogleMap((IGoogleMapDelegate) Proxy.newProxyInstance(
        IGoogleMapDelegate.class.getClassLoader(), new Class<?>[] {IGoogleMapDelegate.class}, renderer));
  }

  @Test
  public void theMapDrawsTheCoverageLayerOfTheLocation() throws Exception {
    // This point must be both inside the drawn polygon and the place the coverage backend reports
    // 5G for.
    device(-6.1754, 106.8272);
    AppDriver driver = new AppDriver();
    MainActivity main = driver.startSignedIn(server, "628151234567");

    driver.homeLink(main, "Coverage");
    driver.runUntil(() -> AppDriver.describe(main).contains("Monas, Gambir, Jakarta, Indonesia"), 10_000);
    assertTrue(AppDriver.describe(main), main.getVisibleFragment() instanceof NetworkCoverage5GFragment);
    AppPreference prefs = AppPreference.Companion.getInstance(AppDriver.app());
    // The default is false, so a key the page never stored fails the check.
    assertTrue("5G reaches the location", prefs.getBooleanFromStore("is5G", false));

    // The card's first child is the view that takes the tap.
    driver.tap(((ViewGroup) main.findViewById(R.id.mcvCurrentLocation1)).getChildAt(0)); // the card
    driver.runUntil(() -> main.getVisibleFragment() instanceof NetworkCoverageMapFragment, 5_000);
    assertEquals(R.id.navigate_network_map, main.getNavController().getCurrentDestination().getId());

    List<PolygonOptions> drawn = new ArrayList<>();
    ((NetworkCoverageMapFragment) main.getVisibleFragment()).onMapReady(recordingMap(drawn));
    // Waits up to 10 seconds for the layer to be downloaded, unpacked and drawn.
    driver.runUntil(() -> !drawn.isEmpty(), 10_000);

    assertEquals(1, drawn.size());
    assertEquals("the 5G layer's colour", Color.parseColor("#ED1C24"), drawn.get(0).getStrokeColor());
    assertTrue("the layer covers the location", PolyUtil.containsLocation(new LatLng(-6.1754, 106.8272), drawn.get(0).getPoints(), false));
    // -6.30 lies about 0.125 degrees south of the location. The false argument makes
    // containsLocation treat edges as straight lines, not geodesics.
    assertFalse("and not beyond its area", PolyUtil.containsLocation(new LatLng(-6.30, 106.8272), drawn.get(0).getPoints(), false));
  }

  @Test
  public void whereNoNetworkReachesTheMapGetsNoLayer() throws Exception {
    // A point for which the backend reports no 5G or 4G network.
    device(-8.65, 115.21);
    AppDriver driver = new AppDriver();
    MainActivity main = driver.startSignedIn(server, "628151234567");

    driver.homeLink(main, "Coverage");
    driver.runUntil(() -> AppDriver.describe(main).contains("Monas, Gambir, Jakarta, Indonesia"), 10_000);
    AppPreference prefs = AppPreference.Companion.getInstance(AppDriver.app());
    // Defaults of true mean these checks pass only if the page stored false.
    assertFalse(prefs.getBooleanFromStore("is5G", true));
    assertFalse(prefs.getBooleanFromStore("is4G", true));

    driver.tap(((ViewGroup) main.findViewById(R.id.mcvCurrentLocation1)).getChildAt(0)); // the card
    driver.runUntil(() -> main.getVisibleFragment() instanceof NetworkCoverageMapFragment, 5_000);
    List<PolygonOptions> drawn = new ArrayList<>();
    ((NetworkCoverageMapFragment) main.getVisibleFragment()).onMapReady(recordingMap(drawn));
    // The condition is never true, so the loop runs the full 2 seconds, giving any layer time to
    // be drawn before the empty list is checked.
    driver.runUntil(() -> false, 2_000);
    assertTrue(drawn.isEmpty());
  }

  @Test
  public void theRefreshNetworkPageListsItsSteps() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.startSignedIn(server, "628151234567");

    driver.homeLink(main, "Refresh network");
    // Waits for the last step's text, so all steps have rendered before their order is compared.
    driver.runUntil(() -> AppDriver.describe(main).contains("Turn off airplane mode"), 10_000);
    assertTrue(AppDriver.describe(main), main.getVisibleFragment() instanceof RefreshNetworkFragment);
    String shown = AppDriver.describe(main);
    // Order is checked by comparing where each step's text starts in the page's description.
    assertTrue("the app's language's steps, in order: " + shown, shown.contains("Refresh network")
        && shown.indexOf("Turn on airplane mode") < shown.indexOf("Wait 10 seconds") && shown.indexOf("Wait 10 seconds") < shown.indexOf("Turn off airplane mode"));
  }

  @Test
  public void withLocationOffThePageAsksToTurnItOn() throws Exception {
    // Permission is granted but location is off, so the page's prompt concerns the location
    // settings.
    shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    shadowOf(AppDriver.app().getSystemService(LocationManager.class)).setLocationEnabled(false);
    AppDriver driver = new AppDriver();
    MainActivity main = driver.startSignedIn(server, "628151234567");

    driver.homeLink(main, "Coverage");
    driver.runUntil(() -> prompt(main) != null, 10_000);
    assertTrue(AppDriver.describe(main), main.getVisibleFragment() instanceof NetworkCoverage5GFragment);
    assertEquals("your_gps_settings_is_turned_off", ((TextView) prompt(main).requireDialog().findViewById(R.id.tvMessage)).getText().toString());
    AppDriver.click(prompt(main).requireDialog().findViewById(R.id.btnPositive)); // turn on GPS: the location settings
    // driver.opened collects the intents the app starts; the first one must open the location
    // source settings.
    driver.runUntil(() -> !driver.opened.isEmpty(), 5_000);
    assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, driver.opened.get(0).getAction());
  }

  /** The page's prompt sheet, while it shows. */
  private static DialogFragment prompt(MainActivity main) {
    // The sheet is found by its class-name tag. It counts only while its dialog is showing, so a
    // dismissed sheet reads as null and runUntil keeps waiting.
    DialogFragment f = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(BottomCommonDialog.class.getName());
    return f != null && f.getDialog() != null && f.getDialog().isShowing() ? f : null;
  }

}
