package com.selvifen;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;
import com.facebook.internal.FacebookInitProvider;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Resources and bindings as built: every app binding class inflates its layout (data bindings through
 * DataBindingUtil and the mappers), and every field of each checked-in R class names its own resource.
 * Each test collects all failures, so that one run lists everything.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
  private static final Path CLASSES = Paths.get("target/classes");

  @BeforeClass
  public static void keyStore() {
    FakeAndroidKeyStore.install();
  }

  /** App classes (those with a source under src/main/java) whose compiled file name matches. */
  private static List<String> appClasses(String regex) throws IOException {
    try (Stream<Path> s = Files.walk(CLASSES)) {
      return s.map(p -> CLASSES.relativize(p).toString().replace(File.separatorChar, '/'))
          .filter(p -> p.matches(regex))
          .map(p -> p.substring(0, p.length() - ".class".length()))
          .filter(c -> new File("src/main/java/" + c + ".java").exists())
          .map(c -> c.replace('/', '.')).sorted().collect(Collectors.toList());
    }
  }

  private static String cause(Throwable t) {
    while (t.getCause() != null) t = t.getCause();
    return t.toString();
  }

  /**
   * The older generation's main screen as its layouts' host. BaseActivity.getResources hands out its own copy of the
   * resources, whose class loader is the system's: under Robolectric that is not the sandbox's, so the framework's
   * drawables (a ProgressBar's) can't inflate through it. The host hands out the activity's own resources instead.
   */
  public static class OlderHost extends com.calnevia.indosat.care.MyIM3New {
    @Override
    public Resources getResources() {
      return getBaseContext().getResources();
    }
  }

  @Test
  public void everyBindingInflatesItsLayout() throws Exception {
    // an activity hosts the inflation, as on a device: layouts that hold a navigation host fragment need one
    Context ctx = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
    LayoutInflater inflater = LayoutInflater.from(ctx);
    // the older generation's controls cast their context to its main screen (MyIM3New), which hosts its layouts
    Context legacy = Robolectric.buildActivity(OlderHost.class).get();
    LayoutInflater legacyInflater = LayoutInflater.from(legacy);
    // a device starts the manifest's providers with the app; Robolectric only on first use: the Facebook SDK's
    // init provider must have run before its LoginButton inflates
    Robolectric.setupContentProvider(FacebookInitProvider.class, "com.calnevia.indosat.care.FacebookInitProvider");
    List<String> failures = new ArrayList<>();
    List<String> names = appClasses(".*/databinding/[^$/]*Binding\\.class");
    // a layout name that both generations use is one layout, bound by the app module's class (its mapper comes first)
    List<String> current = names.stream().filter(n -> !n.startsWith("com.calnevia.")).map(n -> n.replaceAll(".*\\.", "")).collect(Collectors.toList());
    names.stream().filter(n -> n.startsWith("com.calnevia.") && current.contains(n.replaceAll(".*\\.", "")))
        .forEach(n -> System.out.println("layout bound by the current generation's class: " + n));
    names.removeIf(n -> n.startsWith("com.calnevia.") && current.contains(n.replaceAll(".*\\.", "")));
    for (String name : names) {
      String layout = "?";
      int id = 0;
      try {
        for (Field f : Class.forName(name.replaceAll("databinding\\..*", "R\\$layout")).getFields()) {
          String camel = Stream.of(f.getName().split("_")).map(w -> w.isEmpty() ? w : Character.toUpperCase(w.charAt(0)) + w.substring(1))
              .collect(Collectors.joining()) + "Binding";
          if (name.endsWith("." + camel)) { layout = f.getName(); id = f.getInt(null); }
        }
        Class<?> cls = Class.forName(name);
        boolean older = name.startsWith("com.calnevia.");
        FrameLayout parent = new FrameLayout(older ? legacy : ctx);
        Object binding;
        if (ViewDataBinding.class.isAssignableFrom(cls)) {
          binding = DataBindingUtil.inflate(older ? legacyInflater : inflater, id, parent, false);
        } else {
          try {
            binding = cls.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class)
                .invoke(null, inflater, parent, false);
          } catch (NoSuchMethodException merge) {
            binding = cls.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class).invoke(null, inflater, parent);
          }
        }
        if (!cls.isInstance(binding) || ((ViewBinding) binding).getRoot() == null) {
          failures.add(name + " (" + layout + "): got " + binding);
        }
      } catch (Throwable t) {
        if (name.startsWith("com.calnevia.") && cause(t).matches("java.lang.ClassCastException: class com\\.(ixranix|selvifen)\\..*")) {
          // it includes a layout of a shared name (directly or through a view that inflates one): the current
          // generation's class stands there
          System.out.println("holds a layout bound by the current generation's class: " + name + ": " + cause(t));
          continue;
        }
        failures.add(name + " (" + layout + (id == 0 ? ", no such layout" : "") + "): " + cause(t));
      }
    }
    failures.forEach(System.out::println);
    System.out.println(names.size() + " bindings, " + failures.size() + " failures");
    assertTrue(failures.size() + " of " + names.size() + " bindings fail", failures.isEmpty());
  }

  /**
   * Two kinds are left out: styleable holds attr index arrays, not resource ids; navigation graphs are written
   * with the jobs that navigate through them, and aapt v1 compiles them as xml (README).
   */
  @Test
  public void everyCheckedInRFieldNamesItsResource() throws Exception {
    Resources res = AppDriver.app().getResources();
    List<String> failures = new ArrayList<>();
    int count = 0;
    for (String r : appClasses(".*/R\\.class")) {
      for (Class<?> kind : Class.forName(r).getClasses()) {
        if (kind.getSimpleName().matches("styleable|navigation")) continue;
        for (Field f : kind.getFields()) {
          if (f.getType() != int.class) continue;
          count++;
          int id = f.getInt(null);
          try {
            String got = res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_');
            if (!got.equals(kind.getSimpleName() + "/" + f.getName())) failures.add(r + "." + kind.getSimpleName() + "." + f.getName() + " -> " + got);
          } catch (Resources.NotFoundException e) {
            failures.add(r + "." + kind.getSimpleName() + "." + f.getName() + " = 0x" + Integer.toHexString(id) + ": not found");
          }
        }
      }
    }
    failures.forEach(System.out::println);
    System.out.println(count + " R fields, " + failures.size() + " failures");
    assertTrue(failures.size() + " of " + count + " R fields fail", failures.isEmpty());
  }
}
