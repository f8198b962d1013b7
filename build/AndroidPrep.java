// Single-file Java 17 program run by exec-maven-plugin (java build/AndroidPrep.java ...).
// 1) unpacks the AARs that maven-dependency-plugin copied to target/aar-files/{main,test}
//    - classes.jar + libs/*.jar -> target/classes (main) or target/test-classes (test)
//    - res/, AndroidManifest.xml, R.txt -> target/aar/<name>/
// 2) runs Debian's aapt v1 over src/main/res + every AAR res dir -> target/aapt/resources.ap_
//    and R.java for the app + every library package (target/generated-sources/aapt);
//    ids of the R.java files checked into src/main/java are pinned with a generated public.xml
// 3) writes com/android/tools/test_config.properties for Robolectric into target/test-classes
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidPrep {
  static Path base, target, navRes;
  static Map<String, String> opt = new HashMap<>();
  static boolean unpackedSomething;
  static final String UNPACK_RULE = "res folders up to maxApi, layouts of any api";

  /** Rewrites aapt2-only constructs of the AARs' res into what aapt v1 accepts. Idempotent. */
  static void sanitize(List<Path> libDirs) throws IOException {
    List<Path> xmls = new ArrayList<>();
    for (Path d : libDirs) if (Files.isDirectory(d.resolve("res")))
      try (Stream<Path> s = Files.walk(d.resolve("res"))) { s.filter(x -> x.toString().endsWith(".xml")).forEach(xmls::add); }
    // 1. <macro name="n">value</macro> (aapt2, used by material 1.6+): collect, drop, inline @macro/n
    Pattern macroDef = Pattern.compile("\\s*<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
    Map<String, String> macros = new HashMap<>();
    for (Path x : xmls) if (x.getParent().getFileName().toString().startsWith("values")) {
      Matcher m = macroDef.matcher(Files.readString(x));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    Pattern macroRef = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    Pattern idTag = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    // <attr format=".." name="android:x"/> inside declare-styleable: aapt v1 says "already defined"
    Pattern fwAttr = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"|<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"");
    // android:X attributes the API-29 framework-res.apk doesn't have (lStar is API 31 ...)
    Set<String> fwAttrs = frameworkAttrs();
    Pattern styleableAttr = Pattern.compile("<attr\\s+name=\"android:(\\w+)\"\\s*/>");
    Pattern styleItem = Pattern.compile("\\s*<item\\s+name=\"android:(\\w+)\"[^>]*>[^<]*</item>");
    Pattern xmlAttr = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"");
    Set<String> dropped = new TreeSet<>();
    int changed = 0;
    // two AARs (exoplayer-ui, media3-ui) define the same enum attrs: aapt v1 rejects the second definition
    Pattern enumAttr = Pattern.compile("\\s*<attr (?:format=\"(?:enum|flags)\" )?name=\"(\\w+)\">.*?</attr>", Pattern.DOTALL);
    Set<String> enumAttrs = new HashSet<>();
    for (Path x : xmls) {
      String s = Files.readString(x), o = s;
      Matcher ea = enumAttr.matcher(s);
      StringBuilder eb = new StringBuilder();
      while (ea.find()) ea.appendReplacement(eb, enumAttrs.add(ea.group(1)) ? Matcher.quoteReplacement(ea.group(0)) : "");
      ea.appendTail(eb);
      s = eb.toString();
      s = macroDef.matcher(s).replaceAll("");
      for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
        Matcher m = macroRef.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
        m.appendTail(sb);
        s = sb.toString();
      }
      // forward references to ids declared later in the same file: aapt v1 wants @+id there
      if (!x.getParent().getFileName().toString().startsWith("values")) s = s.replace("\"@id/", "\"@+id/");
      // <dimen>30%</dimen>: aapt v1 allows fractions only as <item type="dimen">
      s = s.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%p?)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
      s = idTag.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
      Matcher m = fwAttr.matcher(s);
      StringBuilder sb = new StringBuilder();
      while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement("<attr name=\"" + (m.group(1) != null ? m.group(1) : m.group(2)) + "\""));
      m.appendTail(sb);
      s = sb.toString();
      boolean values = x.getParent().getFileName().toString().startsWith("values");
      // unknown framework attrs: in a declare-styleable -> app attr fwcompat_X (R gets an alias
      // Styleable_android_X = Styleable_fwcompat_X, see patchR); style items and xml attributes -> dropped
      StringBuilder sb2 = new StringBuilder();
      Matcher sa = styleableAttr.matcher(s);
      while (sa.find()) {
        String rep = fwAttrs.contains(sa.group(1)) ? sa.group(0) : "<attr name=\"fwcompat_" + sa.group(1) + "\" format=\"reference|float|integer|boolean|color|dimension|string\"/>";
        if (!fwAttrs.contains(sa.group(1))) dropped.add(sa.group(1));
        sa.appendReplacement(sb2, Matcher.quoteReplacement(rep));
      }
      sa.appendTail(sb2); s = sb2.toString();
      Pattern other = values ? styleItem : xmlAttr;
      sb2 = new StringBuilder(); sa = other.matcher(s);
      while (sa.find()) {
        boolean known = fwAttrs.contains(sa.group(1));
        if (!known) dropped.add(sa.group(1));
        sa.appendReplacement(sb2, known ? Matcher.quoteReplacement(sa.group(0)) : "");
      }
      sa.appendTail(sb2); s = sb2.toString();
      if (!s.equals(o)) { Files.writeString(x, s); changed++; }
    }
    System.out.printf("[AndroidPrep] sanitized %d res files (%d macros inlined; framework attrs newer than framework-res dropped: %s)%n", changed, macros.size(), dropped);
  }

  /** The android:X attributes that the framework-res.apk aapt compiles against has. */
  static Set<String> frameworkAttrs() throws IOException {
    Set<String> fwAttrs = new HashSet<>();
    Process dump = new ProcessBuilder(opt.getOrDefault("aapt", "aapt"), "dump", "resources",
        opt.getOrDefault("frameworkRes", "/usr/share/android-framework-res/framework-res.apk")).redirectErrorStream(true).start();
    try (BufferedReader br = new BufferedReader(new InputStreamReader(dump.getInputStream()))) {
      Matcher am = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/(\\w+):").matcher("");
      for (String line; (line = br.readLine()) != null; ) if (am.reset(line).find()) fwAttrs.add(am.group(1));
    }
    int rc = dump.onExit().join().exitValue();
    if (rc != 0) throw new IOException("aapt dump resources of framework-res failed with exit code " + rc);
    return fwAttrs;
  }

  /** A copy of the manifest for aapt v1, without the android:X attributes its framework-res lacks (the API-33
   *  enableOnBackInvokedCallback, say); the source manifest, which Robolectric and the tests read, keeps them. */
  static Path aaptManifest(Path manifest, Path out) throws IOException {
    Set<String> fwAttrs = frameworkAttrs();
    Matcher m = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"").matcher(Files.readString(manifest));
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, fwAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group(0)) : "");
    m.appendTail(sb);
    Path copy = out.resolve("AndroidManifest.xml");
    Files.writeString(copy, sb.toString());
    return copy;
  }

  public static void main(String[] args) throws Exception {
    for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
    base = Paths.get(opt.getOrDefault("basedir", ".")).toAbsolutePath();
    target = base.resolve("target");
    int maxApi = Integer.parseInt(opt.getOrDefault("maxApi", "29"));
    long t0 = System.currentTimeMillis();
    // copy-dependencies never deletes: the dirs are emptied after each run, so they hold exactly the
    // current AAR set. If it differs from the last run, everything unpacked/compiled from AARs is stale.
    String set = listAars(target.resolve("aar-files/main")) + "|" + listAars(target.resolve("aar-files/test"));
    Path setFile = target.resolve("aar/.aar-set");
    if (!Files.exists(setFile) || !Files.readString(setFile).equals(set)) {
      System.out.println("[AndroidPrep] AAR set changed: wiping target/classes, test-classes, aar, aapt");
      for (String d : List.of("classes", "test-classes", "aar", "aapt", "kapt-classes")) deleteTree(target.resolve(d));
    }
    List<Path> libDirs = unpack(target.resolve("aar-files/main"), target.resolve("classes"), maxApi);
    if (unpackedSomething) sanitize(libDirs);
    unpack(target.resolve("aar-files/test"), target.resolve("test-classes"), maxApi);
    long t1 = System.currentTimeMillis();
    runAapt(libDirs);
    rewriteSourceR();
    writeTestConfig();
    Files.createDirectories(setFile.getParent());
    Files.writeString(setFile, set);
    deleteTree(target.resolve("aar-files"));
    System.out.printf("[AndroidPrep] unpack %d ms, aapt+config %d ms%n", t1 - t0, System.currentTimeMillis() - t1);
  }

  /** Unzips each *.aar once (stamp file), returns the per-AAR directories (sorted by name). */
  static List<Path> unpack(Path aarFiles, Path classesDir, int maxApi) throws IOException {
    List<Path> out = new ArrayList<>();
    if (!Files.isDirectory(aarFiles)) return out;
    Files.createDirectories(classesDir);
    List<Path> aars;
    try (Stream<Path> s = Files.list(aarFiles)) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
    Pattern apiQual = Pattern.compile(".*-v(\\d+)$");
    for (Path aar : aars) {
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      Path dir = target.resolve("aar").resolve(name);
      out.add(dir);
      Path stamp = dir.resolve(".unpacked");
      // file names carry versions; a changed set wipes everything (main); a stamp of another unpack rule redoes it
      if (Files.exists(stamp) && Files.readString(stamp).equals(UNPACK_RULE)) continue;
      Files.createDirectories(dir);
      try (ZipFile zf = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(zf.entries())) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            try (InputStream in = zf.getInputStream(e)) { unzipJar(in, classesDir); }
          } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt") || n.startsWith("assets/")) {
            if (n.startsWith("res/")) {
              String folder = n.split("/")[1];
              Matcher m = apiQual.matcher(folder);
              // e.g. values-v31 (android:lStar ...); layouts stay: theirs are the framework's old attributes (the
              // newer ones sanitize drops), and Glance's RemoteViews name its layout-v31/-v33 ones on SDK 31+
              if (m.matches() && Integer.parseInt(m.group(1)) > maxApi && !folder.startsWith("layout-")) continue;
            }
            Path dst = dir.resolve(n);
            Files.createDirectories(dst.getParent());
            try (InputStream in = zf.getInputStream(e)) { Files.copy(in, dst, StandardCopyOption.REPLACE_EXISTING); }
          }
        }
      }
      Files.writeString(stamp, UNPACK_RULE);
      unpackedSomething = true;
    }
    return out;
  }

  static void unzipJar(InputStream jarBytes, Path dest) throws IOException {
    ZipInputStream zin = new ZipInputStream(jarBytes);
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      String n = e.getName();
      if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.startsWith("META-INF/versions/") || n.equals("module-info.class")) continue;
      Path dst = dest.resolve(n).normalize();
      if (!dst.startsWith(dest)) continue;
      Files.createDirectories(dst.getParent());
      Files.copy(zin, dst, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  static String listAars(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return "";
    try (Stream<Path> s = Files.list(dir)) { return s.map(x -> x.getFileName().toString()).sorted().collect(Collectors.joining(",")); }
  }

  static String manifestPackage(Path manifest) throws IOException {
    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  static void runAapt(List<Path> libDirs) throws Exception {
    Path manifest = base.resolve(opt.getOrDefault("manifest", "src/main/AndroidManifest.xml"));
    Path appRes = base.resolve(opt.getOrDefault("res", "src/main/res"));
    Path srcJava = base.resolve(opt.getOrDefault("src", "src/main/java"));
    Path out = target.resolve("aapt");
    Path gen = target.resolve("generated-sources/aapt");
    String frameworkRes = opt.getOrDefault("frameworkRes", "/usr/share/android-framework-res/framework-res.apk");

    // library packages that have resources (non-empty R.txt): they need an R class at run time
    LinkedHashSet<String> extra = new LinkedHashSet<>();
    List<Path> resDirs = new ArrayList<>();
    for (Path d : libDirs) {
      Path rtxt = d.resolve("R.txt");
      String pkg = Files.exists(d.resolve("AndroidManifest.xml")) ? manifestPackage(d.resolve("AndroidManifest.xml")) : null;
      if (pkg != null && Files.exists(rtxt) && Files.size(rtxt) > 0) extra.add(pkg);
      if (Files.isDirectory(d.resolve("res"))) resDirs.add(d.resolve("res"));
    }
    // the first -S wins a name two AARs share: media3-ui's exo_player_view (its PlayerView reads a media3
    // AspectRatioFrameLayout there) over exoplayer-ui's, whose StyledPlayerView reads its own exo_styled_* layouts
    resDirs.sort(Comparator.comparing(r -> !r.getParent().getFileName().toString().startsWith("media3-")));
    // R classes checked into the source tree: their packages are not generated, their ids get pinned
    List<Path> srcR;
    try (Stream<Path> s = Files.walk(srcJava)) { srcR = s.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList()); }
    Set<String> srcRPackages = new HashSet<>();
    for (Path r : srcR) srcRPackages.add(srcJava.relativize(r.getParent()).toString().replace(File.separatorChar, '.'));
    extra.addAll(srcRPackages); // so that aapt knows all of them (harmless: deleted below)
    // packages whose code uses an R that no file holds: aapt writes theirs
    for (String p : opt.getOrDefault("extraPackages", "").split(":")) if (!p.isBlank()) extra.add(p.trim());

    // up-to-date check over all inputs
    Path stamp = out.resolve(".stamp");
    long newest = newestMtime(List.of(manifest, appRes, srcJava.getParent().resolve("java")), srcR, libDirs);
    if (Files.exists(stamp) && Files.exists(out.resolve("resources.ap_")) && Files.getLastModifiedTime(stamp).toMillis() >= newest) {
      System.out.println("[AndroidPrep] resources up to date");
      return;
    }
    deleteTree(gen); Files.createDirectories(gen);
    Files.createDirectories(out);
    manifest = aaptManifest(manifest, out);

    // aapt v1 has no "navigation" type: the graphs in res/navigation are compiled as xml resources (NavInflater
    // reads any XML resource), and rewriteSourceR gives R.navigation.x the id of xml/x
    navRes = out.resolve("nav-res");
    deleteTree(navRes);
    if (Files.isDirectory(appRes.resolve("navigation"))) {
      Files.createDirectories(navRes.resolve("xml"));
      try (Stream<Path> s = Files.list(appRes.resolve("navigation"))) {
        for (Path n : s.collect(Collectors.toList())) Files.copy(n, navRes.resolve("xml").resolve(n.getFileName()));
      }
    }
    // pass 1: no pins, to learn which resources exist
    Path pubRes = out.resolve("public-res");
    deleteTree(pubRes);
    Path symbols = out.resolve("pass1");
    deleteTree(symbols); Files.createDirectories(symbols);
    aapt(manifest, appRes, null, resDirs, frameworkRes, out.resolve("pass1.ap_"), null, symbols, extra);
    // real resource names (styles keep their dots: Theme.Probe is R.style.Theme_Probe)
    Map<String, String> existing = new HashMap<>(); // "style/Theme_Probe" -> "Theme.Probe"
    Process dump = new ProcessBuilder(opt.getOrDefault("aapt", "aapt"), "dump", "resources", out.resolve("pass1.ap_").toString())
        .redirectErrorStream(true).start();
    Pattern spec = Pattern.compile("^\\s*spec resource 0x[0-9a-f]+ [^:]+:(\\w+)/(\\S+):");
    try (BufferedReader br = new BufferedReader(new InputStreamReader(dump.getInputStream()))) {
      for (String line; (line = br.readLine()) != null; ) {
        Matcher m = spec.matcher(line);
        if (m.find()) existing.put(m.group(1) + "/" + m.group(2).replace('.', '_').replace('-', '_'), m.group(2));
      }
    }
    dump.waitFor();
    // public.xml from the source R classes
    Pattern cls = Pattern.compile("class\\s+(\\w+)\\s*\\{");
    Pattern fld = Pattern.compile("public\\s+static\\s+(?:final\\s+)?int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]{8}|\\d+)\\s*;");
    TreeMap<String, String> pins = new TreeMap<>(); // type/name -> id
    Map<String, String> byId = new HashMap<>();
    int skipped = 0, unpinnable = 0;
    srcR.sort(Comparator.comparing((Path r) -> !r.toString().contains("ixranix/bimatri")).thenComparing(Path::toString));
    for (Path r : srcR) {
      String type = null;
      for (String line : Files.readAllLines(r)) {
        Matcher c = cls.matcher(line);
        if (c.find() && !c.group(1).equals("R")) type = c.group(1);
        Matcher f = fld.matcher(line);
        if (f.find() && type != null && !type.equals("styleable")) {
          String key = type + "/" + f.group(1);
          long v = Long.decode(f.group(2));
          String id = String.format("0x%08x", v);
          if (!existing.containsKey(key)) { skipped++; continue; }
          // aapt v1 needs attr as type 0x01 and knows one package (0x7f): those ids can't be pinned; the R
          // copies that compile get aapt's real values for them instead (rewriteSourceR)
          if (type.equals("attr") || (v >>> 24) != 0x7f || ((v >> 16) & 0xff) == 1) { unpinnable++; continue; }
          if (pins.containsKey(key) || byId.containsKey(id)) { if (!id.equals(pins.get(key))) unpinnable++; continue; }
          pins.put(key, id);
          byId.put(id, key);
        }
      }
    }
    StringBuilder px = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (var e : pins.entrySet()) {
      String[] tn = e.getKey().split("/");
      px.append("  <public type=\"").append(tn[0]).append("\" name=\"").append(existing.get(e.getKey())).append("\" id=\"").append(e.getValue()).append("\"/>\n");
    }
    // ids that only come from @+id in layouts are not "defined" when aapt v1 checks public.xml
    for (var e : pins.entrySet()) if (e.getKey().startsWith("id/"))
      px.append("  <item type=\"id\" name=\"").append(existing.get(e.getKey())).append("\"/>\n");
    px.append("</resources>\n");
    Files.createDirectories(pubRes.resolve("values"));
    Files.writeString(pubRes.resolve("values/public.xml"), px.toString());
    System.out.printf("[AndroidPrep] pinned %d ids from %d source R classes (%d names not defined in res, skipped; %d ids unpinnable or conflicting)%n", pins.size(), srcR.size(), skipped, unpinnable);

    // pass 2: with the pins
    aapt(manifest, appRes, pubRes, resDirs, frameworkRes, out.resolve("resources.ap_"), gen, out, extra);
    for (String p : srcRPackages) Files.deleteIfExists(gen.resolve(p.replace('.', '/')).resolve("R.java"));
    patchR(gen);
    deleteTree(symbols); Files.deleteIfExists(out.resolve("pass1.ap_"));
    Files.writeString(stamp, "");
  }

  static void aapt(Path manifest, Path appRes, Path pubRes, List<Path> libRes, String frameworkRes, Path apk,
                   Path javaOut, Path symbolsOut, Collection<String> extra) throws Exception {
    List<String> cmd = new ArrayList<>(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f", "--auto-add-overlay",
        "--no-version-vectors", "--non-constant-id", "-M", manifest.toString(), "-I", frameworkRes, "-F", apk.toString()));
    if (pubRes != null) { cmd.add("-S"); cmd.add(pubRes.toString()); }
    cmd.add("-S"); cmd.add(appRes.toString());
    if (Files.isDirectory(navRes)) { cmd.add("-S"); cmd.add(navRes.toString()); }
    // the app's assets (src/main/assets) go into the apk, where Robolectric's AssetManager and Typeface find them
    if (Files.isDirectory(appRes.resolveSibling("assets"))) { cmd.add("-A"); cmd.add(appRes.resolveSibling("assets").toString()); }
    cmd.add("--ignore-assets"); cmd.add("!.svn:!.git:.*:<dir>_*:!CVS:!thumbs.db:!*~:!navigation");
    for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
    if (javaOut != null) { cmd.add("-m"); cmd.add("-J"); cmd.add(javaOut.toString()); }
    cmd.add("--output-text-symbols"); cmd.add(symbolsOut.toString());
    if (!extra.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extra)); }
    if (javaOut == null) { cmd.add("-J"); cmd.add(symbolsOut.toString()); }
    Files.writeString(target.resolve("aapt/last-command.txt"), String.join(" ", cmd) + "\n");
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String log = new String(p.getInputStream().readAllBytes());
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println(log);
      throw new IllegalStateException("aapt failed with exit code " + rc + " (command in target/aapt/last-command.txt)");
    }
    if (!log.isBlank() && opt.containsKey("verbose")) System.out.println(log);
  }

  /** The R copies in target/src-in (what compiles) get aapt's real value for every field aapt v1 could not pin
   *  (attr, type 0x01, other package ids, conflicts) and aapt's styleable arrays, so that the compiled ids
   *  name the resources of their own names. The files under src/main/java stay as they are. */
  static void rewriteSourceR() throws IOException {
    Path srcIn = target.resolve("src-in");
    Path rtxt = target.resolve("aapt/R.txt");
    if (!Files.isDirectory(srcIn) || !Files.exists(rtxt)) return;
    Map<String, String> real = new HashMap<>();
    Pattern sym = Pattern.compile("^int(\\[\\])? (\\w+) (\\w+) (.*)$");
    for (String line : Files.readAllLines(rtxt)) {
      Matcher m = sym.matcher(line);
      if (m.matches()) real.put(m.group(2) + "/" + m.group(3), m.group(4).trim());
    }
    Pattern cls = Pattern.compile("class\\s+(\\w+)\\s*\\{");
    Pattern fld = Pattern.compile("(public\\s+static\\s+(?:final\\s+)?int(\\[\\])?\\s+(\\w+)\\s*=\\s*)((?:new\\s+int\\[\\]\\s*)?\\{[^}]*\\}|0x[0-9a-fA-F]+|\\d+)");
    List<Path> rs;
    try (Stream<Path> s = Files.walk(srcIn)) { rs = s.filter(x -> x.getFileName().toString().equals("R.java")).collect(Collectors.toList()); }
    int changed = 0;
    for (Path r : rs) {
      String text = Files.readString(r);
      StringBuilder sb = new StringBuilder();
      Matcher c = cls.matcher(text);
      List<int[]> starts = new ArrayList<>();
      List<String> types = new ArrayList<>();
      while (c.find()) if (!c.group(1).equals("R")) { starts.add(new int[] {c.start()}); types.add(c.group(1)); }
      int pos = 0;
      for (int i = 0; i <= starts.size(); i++) {
        int end = i < starts.size() ? starts.get(i)[0] : text.length();
        String seg = text.substring(pos, end);
        String type = i == 0 ? null : types.get(i - 1);
        if (type != null) {
          Matcher f = fld.matcher(seg);
          StringBuilder o = new StringBuilder();
          while (f.find()) {
            String v = real.get(type + "/" + f.group(3));
            if (v == null && type.equals("navigation")) v = real.get("xml/" + f.group(3));
            String rep = f.group(0);
            if (v != null) {
              boolean array = f.group(2) != null;
              String old = f.group(4).trim();
              boolean same = !array && Long.decode(old).longValue() == Long.decode(v).longValue();
              if (!same) { rep = f.group(1) + (array ? "new int[] " + v : v); changed++; }
            }
            f.appendReplacement(o, Matcher.quoteReplacement(rep));
          }
          f.appendTail(o);
          seg = o.toString();
        }
        sb.append(seg);
        pos = end;
      }
      Files.writeString(r, sb.toString());
    }
    System.out.printf("[AndroidPrep] %d R fields in target/src-in set to aapt's values%n", changed);
  }

  /** Adds R.styleable.X_android_Y aliases for attrs that sanitize() renamed to fwcompat_Y. */
  static void patchR(Path gen) throws IOException {
    Pattern f = Pattern.compile("^(\\s*public static (?:final )?int )(\\w+)_fwcompat_(\\w+)( ?= ?\\d+;)\\s*$");
    List<Path> rs;
    try (Stream<Path> s = Files.walk(gen)) { rs = s.filter(x -> x.getFileName().toString().equals("R.java")).collect(Collectors.toList()); }
    for (Path r : rs) {
      List<String> out = new ArrayList<>();
      // the older generation was an application module: its code switches on R ids, which need constants
      boolean constant = r.endsWith(Path.of("com/calnevia/indosat/care/R.java"));
      for (String line : Files.readAllLines(r)) {
        if (constant) line = line.replace("public static int", "public static final int");
        out.add(line);
        Matcher m = f.matcher(line);
        if (m.matches()) out.add(m.group(1) + m.group(2) + "_android_" + m.group(3) + m.group(4));
      }
      Files.write(r, out);
    }
  }

  static void writeTestConfig() throws IOException {
    Path f = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(f.getParent());
    Properties p = new Properties();
    p.setProperty("android_resource_apk", target.resolve("aapt/resources.ap_").toString());
    p.setProperty("android_merged_manifest", base.resolve(opt.getOrDefault("manifest", "src/main/AndroidManifest.xml")).toString());
    if (opt.containsKey("customPackage")) p.setProperty("android_custom_package", opt.get("customPackage"));
    try (Writer w = Files.newBufferedWriter(f)) { p.store(w, "written by build/AndroidPrep.java"); }
  }

  static long newestMtime(List<Path> roots, List<Path> files, List<Path> libDirs) throws IOException {
    long newest = 0;
    List<Path> all = new ArrayList<>(files);
    for (Path d : libDirs) all.add(d.resolve(".unpacked"));
    for (Path r : List.of(roots.get(0), roots.get(1), roots.get(2), roots.get(1).resolveSibling("assets"))) {
      if (Files.isDirectory(r)) try (Stream<Path> s = Files.walk(r)) { s.forEach(all::add); }
      else all.add(r);
    }
    for (Path p : all) if (Files.exists(p)) newest = Math.max(newest, Files.getLastModifiedTime(p).toMillis());
    return newest;
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); }
  }
}
