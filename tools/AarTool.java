/*
 * AarTool: AAR glue for the plain-Maven Android build (no Gradle, no Android SDK).
 * Single-file Java 25 program, standard library only. Run in source-launcher mode:
 *
 *   java tools/AarTool.java classes <aarDir> <outDir>
 *   java tools/AarTool.java resources --aar-dir DIR --manifest FILE --package P --framework APK
 *        --work DIR --apk OUT --gen DIR [--lock FILE] [--res DIR] [--assets DIR]
 *        [--android-all JAR] [--test-config DIR] [--aapt PATH]
 *
 * "classes" unzips classes.jar and libs/*.jar of every AAR into one directory (the class path of a wrapper jar).
 * "resources" extracts res/, assets/, AndroidManifest.xml and R.txt of every AAR, rewrites the resources of the app
 * and of the libraries into what Debian's aapt v1 and the API-29 framework-res accept, links them all with ONE aapt
 * call, and writes the app R class plus one R class per library package (final ids from the app's R.txt), and the
 * Robolectric test_config.properties. See BUILD-RECIPE.md, points 3 to 5.
 * Outputs of "resources" besides --apk/--gen/--test-config, all in --work: res/NN-<aar>/ (the rewritten -S dirs),
 * assets/ (merged), AndroidManifest.xml (as given to aapt), R.txt, gen/ (aapt's own R.java, for comparison),
 * aapt.log, aapt-command.txt, missing-symbols.txt, cache/. Set AARTOOL_DEBUG=1 for phase timings.
 */

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.LongAdder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Holds only static helpers. main picks a command, and each command runs its steps in a fixed
 * order. State passes only through arguments, one Ctx object and the files in the work dir. The
 * resources command links everything with a single aapt run, so a rewrite applied to one unit's
 * files must leave names and ids consistent with every other unit's.
 */
public class AarTool {

    /**
     * Used when --aapt is absent. resources() fails early unless this path is an executable file.
     */
    static final String DEFAULT_AAPT = "/usr/lib/android-sdk/build-tools/debian/aapt";
    /** Newest API level of the framework-res that aapt links against; resource dirs qualified -vNN above it are dropped. */
    static final int MAX_API = 29;
    /**
     * ANDROID_NS_DECL looks for declarations of this URI to learn which prefix a file binds to it,
     * so attributes are recognised under any prefix, not only android:.
     */
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    static final String USAGE = """
            usage: java tools/AarTool.java classes <aarDir> <outDir>
                   java tools/AarTool.java resources --aar-dir DIR --manifest FILE --package P --framework APK \\
                        --work DIR --apk OUT --gen DIR [--lock FILE] [--res DIR] [--assets DIR] \\
                        [--android-all JAR] [--test-config DIR] [--aapt PATH]""";

    /**
     * Progress and the aapt failure report go to stdout. Only main writes to stderr, and only for
     * a Fail.
     */
    static void log(String s) {
        System.out.println("[AarTool] " + s);
    }

    /**
     * Unchecked, so it can be thrown from lambdas. main turns it into a message on stderr and exit
     * code 1. Other exceptions, such as UncheckedIOException, end the program with a stack trace
     * instead.
     */
    static final class Fail extends RuntimeException {
        Fail(String m) {
            super(m);
        }
    }

    /**
     * These cases end with the usage text and exit code 1: no arguments, an unknown command, or a
     * wrong argument count for classes. help prints the usage text and returns normally.
     */
    public static void main(String[] args) throws Exception {
        try {
            if (args.length == 0) throw new Fail(USAGE);
            switch (args[0]) {
                case "classes" -> {
                    if (args.length != 3) throw new Fail(USAGE);
                    classes(Path.of(args[1]), Path.of(args[2]));
                }
                case "resources" -> resources(parseOptions(args));
                case "-h", "--help", "help" -> System.out.println(USAGE);
                default -> throw new Fail("unknown command '" + args[0] + "'\n" + USAGE);
            }
        } catch (Fail f) {
            System.err.println("[AarTool] ERROR: " + f.getMessage());
            System.exit(1);
        }
    }

    // =====================================================================================================
    // classes
    // =====================================================================================================

    record Entry(String name, byte[] data) {}

    /**
     * Decides which entries of the source jars go into the merged class dir. Directories and
     * module-info.class at any depth are dropped. Directly under META-INF, signature files (.SF,
     * .RSA, .DSA, .EC, SIG-*), MANIFEST.MF and INDEX.LIST are dropped too. The test is
     * case-insensitive, so meta-inf/cert.sf goes as well. Signature files of the source jars would
     * not match the merged contents.
     */
    static boolean keepClassEntry(String name) {
        if (name.endsWith("/")) return false;
        String upper = name.toUpperCase(Locale.ROOT);
        // META-INF/versions/9/module-info.class is caught by the endsWith test as well.
        if (name.equals("module-info.class") || name.endsWith("/module-info.class")) return false;
        if (upper.startsWith("META-INF/")) {
            String rest = upper.substring("META-INF/".length());
            // Deeper META-INF entries stay: META-INF/services/x is kept because the part after
            // META-INF/ still contains a slash.
            if (!rest.contains("/")) {
                if (rest.endsWith(".SF") || rest.endsWith(".RSA") || rest.endsWith(".DSA") || rest.endsWith(".EC")) return false;
                if (rest.startsWith("SIG-")) return false;
                // the wrapper jar gets its own manifest from maven-jar-plugin
                if (rest.equals("MANIFEST.MF") || rest.equals("INDEX.LIST")) return false;
            }
        }
        return true;
    }

    /**
     * Merges the class entries of all AARs into outDir. AARs are read in parallel, then merged in
     * file-name order, with the first copy of each name winning. A file is written only where its
     * bytes differ.
     */
    static void classes(Path aarDir, Path outDir) throws IOException {
        long t0 = System.nanoTime();
        List<Path> aars = listAars(aarDir);
        Files.createDirectories(outDir);
        // Atomic because the per-AAR lambdas below run on several threads.
        AtomicInteger jarCount = new AtomicInteger();
        // read in parallel, keep AAR order (sorted by file name) so that duplicates resolve deterministically
        List<List<Entry>> perAar = aars.parallelStream().map(aar -> {
            List<Entry> out = new ArrayList<>();
            try (ZipFile zf = new ZipFile(aar.toFile())) {
                // Takes classes.jar and the jars directly in libs/. indexOf('/', 5) looks for a
                // slash after the five characters of libs/, so libs/a.jar passes and libs/x/a.jar
                // does not. The sort key is false for classes.jar, and false sorts before true. So
                // classes.jar is read first and wins duplicates within the AAR, and the libs jars
                // follow by name.
                List<? extends ZipEntry> jars = zf.stream()
                        .filter(e -> !e.isDirectory())
                        .filter(e -> e.getName().equals("classes.jar")
                                || (e.getName().startsWith("libs/") && e.getName().endsWith(".jar")
                                    && e.getName().indexOf('/', 5) < 0))
                        .sorted(Comparator.comparing((ZipEntry e) -> !e.getName().equals("classes.jar"))
                                .thenComparing(ZipEntry::getName))
                        .toList();
                for (ZipEntry je : jars) {
                    jarCount.incrementAndGet();
                    // Each inner jar is read as a nested stream from the AAR without unpacking it
                    // to disk. readAllBytes below reads only the current entry.
                    try (ZipInputStream zin = new ZipInputStream(zf.getInputStream(je))) {
                        ZipEntry e;
                        while ((e = zin.getNextEntry()) != null) {
                            String name = e.getName();
                            if (e.isDirectory() || !keepClassEntry(name)) continue;
                            out.add(new Entry(name, zin.readAllBytes()));
                        }
                    }
                }
            } catch (IOException ex) {
                throw new UncheckedIOException("reading " + aar, ex);
            }
            return out;
        }).toList();
        // First entry wins. With a/B.class in both x.aar and y.aar, the copy from x.aar is kept
        // and dups becomes 1, whatever the bytes of the second copy.
        Map<String, byte[]> files = new LinkedHashMap<>();
        int dups = 0;
        for (List<Entry> l : perAar)
            for (Entry e : l)
                if (files.putIfAbsent(e.name(), e.data()) != null) dups++;
        Path root = outDir.toAbsolutePath().normalize();
        LongAdder written = new LongAdder();
        Set<Path> dirs = new HashSet<>();
        Map<Path, byte[]> targets = new LinkedHashMap<>();
        for (var e : files.entrySet()) {
            // Output paths are resolved against the normalized absolute root. An entry name such
            // as ../x that lands outside it is refused with Fail before anything is written.
            Path p = root.resolve(e.getKey()).normalize();
            if (!p.startsWith(root)) throw new Fail("entry escapes the output dir: " + e.getKey());
            targets.put(p, e.getValue());
            dirs.add(p.getParent());
        }
        // Directories are made once each, serially, before the parallel writes start.
        for (Path d : dirs) Files.createDirectories(d);
        targets.entrySet().parallelStream().forEach(e -> {
            if (writeIfChanged(e.getKey(), e.getValue())) written.increment();
        });
        // The unchanged count is total files minus written, because writeIfChanged only reports
        // whether it wrote.
        log(String.format("classes: %d AARs, %d jars -> %d files in %s (%d written, %d unchanged, %d duplicate entries skipped) in %d ms",
                aars.size(), jarCount.get(), files.size(), outDir, written.sum(), files.size() - written.sum(), dups,
                (System.nanoTime() - t0) / 1_000_000));
    }

    /**
     * Returns only regular files ending in .aar directly in aarDir, sorted by path, which within
     * one directory means by file name. A missing directory is a Fail, and an empty one gives an
     * empty list.
     */
    static List<Path> listAars(Path aarDir) throws IOException {
        if (!Files.isDirectory(aarDir)) throw new Fail("AAR directory not found: " + aarDir);
        try (var s = Files.list(aarDir)) {
            return s.filter(p -> p.getFileName().toString().endsWith(".aar") && Files.isRegularFile(p)).sorted().toList();
        }
    }

    /** Writes data unless the file already holds exactly these bytes. Returns true if it wrote. */
    static boolean writeIfChanged(Path p, byte[] data) {
        // Comparing sizes first catches most changed files without reading them. A file with equal
        // bytes is left alone and keeps its modification time. I/O errors are rethrown unchecked
        // so the method can run inside parallel streams.
        try {
            if (Files.isRegularFile(p) && Files.size(p) == data.length && Arrays.equals(Files.readAllBytes(p), data))
                return false;
            Files.write(p, data);
            return true;
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    // =====================================================================================================
    // resources
    // =====================================================================================================

    static Map<String, String> parseOptions(String[] args) {
        // Accepts both --key=value and --key value, starting after the command word at index 0; a
        // repeated option keeps its last value. An argument without = always takes the next
        // argument as its value, so a stray word becomes a key and fails as unknown. Example:
        // --work=/tmp/w gives key --work and value /tmp/w; a trailing --res with nothing after it
        // fails with missing value.
        Set<String> known = Set.of("--aar-dir", "--lock", "--manifest", "--res", "--assets", "--package", "--framework",
                "--android-all", "--work", "--apk", "--gen", "--test-config", "--aapt");
        Map<String, String> o = new HashMap<>();
        for (int i = 1; i < args.length; i++) {
            String a = args[i];
            String k, v;
            int eq = a.indexOf('=');
            if (a.startsWith("--") && eq > 0) {
                k = a.substring(0, eq);
                v = a.substring(eq + 1);
            } else {
                k = a;
                if (i + 1 >= args.length) throw new Fail("missing value for " + a + "\n" + USAGE);
                v = args[++i];
            }
            if (!known.contains(k)) throw new Fail("unknown option " + k + "\n" + USAGE);
            o.put(k, v);
        }
        // The seven required options must be present and not blank, so --work= with an empty value
        // is rejected here.
        for (String r : List.of("--aar-dir", "--manifest", "--package", "--framework", "--work", "--apk", "--gen"))
            if (!o.containsKey(r) || o.get(r).isBlank()) throw new Fail("missing option " + r + "\n" + USAGE);
        return o;
    }

    /** One source of resources: the app (order -1) or one AAR. */
    static final class Unit {
        /**
         * A Unit is filled by readAar or readTree, rewritten by rewriteUnit, then read by
         * writeUnits, the aapt command and the R step. name is the AAR file name without .aar, or
         * app. It also ends the -S dir name and labels logs and owner maps.
         */
        final String name;
        /**
         * Position in the sorted AAR list, or -1 for the app. writeUnits uses a negative value to
         * recognise the app.
         */
        final int order;
        /**
         * Package from the AAR manifest, or --package for the app. It is null when the manifest
         * has no package attribute, and a null package gets no library R class.
         */
        String pkg;
        /**
         * The TreeMap keeps paths sorted, so rewrites and outputs do not depend on zip entry
         * order.
         */
        final Map<String, byte[]> res = new TreeMap<>();     // path under res/, e.g. "values/values.xml"
        final Map<String, byte[]> assets = new TreeMap<>();  // path under assets/
        /**
         * Non-blank lines of the AAR's R.txt. It stays empty when the AAR has none, and such a
         * unit gets no library R class.
         */
        List<String> rtxt = List.of();
        Path outRes;                                         // rewritten res dir passed to aapt with -S
        /**
         * Rewritten files keyed by path under outRes, with navigation graphs already moved to xml
         * dirs. When empty, the library's -S dir is not passed to aapt.
         */
        final Map<String, byte[]> outFiles = new TreeMap<>();

        Unit(String name, int order) {
            this.name = name;
            this.order = order;
        }
    }

    /** Counters of the rewrite rules, with the units each rule hit. */
    static final class Stats {
        /**
         * Written concurrently by the parallel rewrite, hence the concurrent maps and adders.
         * printStats reads it only after every unit is done.
         */
        final Map<String, LongAdder> counts = new ConcurrentHashMap<>();
        final Map<String, Set<String>> where = new ConcurrentHashMap<>();

        void hit(String rule, String unit, long n) {
            // A rule that matched nothing is not recorded, so it never shows up in the report.
            if (n <= 0) return;
            counts.computeIfAbsent(rule, k -> new LongAdder()).add(n);
            where.computeIfAbsent(rule, k -> new ConcurrentSkipListSet<>()).add(unit);
        }
    }

    /**
     * State shared by all units while they are rewritten in parallel. knownAttrs and macros are
     * filled before that phase and only read during it.
     */
    static final class Ctx {
        Set<String> knownAttrs;                                          // public attrs of the framework-res
        /**
         * Filled single-threaded by collectMacros before the parallel rewrite, which only reads
         * it, so a plain HashMap is enough.
         */
        final Map<String, String> macros = new HashMap<>();              // name -> fully inlined value
        /**
         * Collected from every unit's styleables. After the rewrite it yields the app's private
         * attr file and the ids swapped into R.
         */
        final Map<String, String> privateAttrs = new ConcurrentHashMap<>(); // X of android:X -> format ("" = none)
        /**
         * Base names of navigation graphs. navOwner and xmlOwner record the first file of each
         * name, for the clash check after the rewrite.
         */
        final Set<String> navNames = new ConcurrentSkipListSet<>();
        final Map<String, String> navOwner = new ConcurrentHashMap<>();
        final Map<String, String> xmlOwner = new ConcurrentHashMap<>();
        final Stats stats = new Stats();
        /**
         * Compiled attribute patterns per namespace prefix, shared across threads. A Pattern can
         * be used concurrently because each use makes its own Matcher.
         */
        final Map<String, Pattern> nsAttrPatterns = new ConcurrentHashMap<>();
    }

    /**
     * Runs the resource pipeline in a fixed order: framework attrs, extraction, macro collection,
     * parallel rewrite, clash check, private attrs, the -S dirs and assets, the manifest copies,
     * one aapt run, R classes and the test config. Macros from every unit must be known before any
     * unit is rewritten. The private attr file can only be built after all rewrites, since each
     * unit can add to it.
     */
    static void resources(Map<String, String> o) throws Exception {
        long t0 = System.nanoTime();
        Path aarDir = Path.of(o.get("--aar-dir"));
        Path manifest = Path.of(o.get("--manifest")).toAbsolutePath().normalize();
        String pkg = o.get("--package");
        Path framework = Path.of(o.get("--framework")).toAbsolutePath();
        Path work = Path.of(o.get("--work")).toAbsolutePath().normalize();
        Path apk = Path.of(o.get("--apk")).toAbsolutePath().normalize();
        Path gen = Path.of(o.get("--gen")).toAbsolutePath().normalize();
        Path aapt = Path.of(o.getOrDefault("--aapt", DEFAULT_AAPT));
        Path appRes = o.containsKey("--res") ? Path.of(o.get("--res")) : null;
        Path appAssets = o.containsKey("--assets") ? Path.of(o.get("--assets")) : null;
        Path androidAll = o.containsKey("--android-all") ? Path.of(o.get("--android-all")) : null;

        if (!Files.isRegularFile(manifest)) throw new Fail("manifest not found: " + manifest);
        if (!Files.isRegularFile(framework)) throw new Fail("framework-res not found: " + framework + " (apt-get install android-framework-res)");
        if (!Files.isExecutable(aapt)) throw new Fail("aapt not found: " + aapt + " (apt-get install aapt)");
        if (androidAll != null && !Files.isRegularFile(androidAll)) throw new Fail("android-all jar not found: " + androidAll);
        Files.createDirectories(work);
        Path cacheDir = work.resolve("cache");
        Files.createDirectories(cacheDir);

        Ctx ctx = new Ctx();
        // Needed before any rewrite, since every android: attribute and style item is checked
        // against this set.
        ctx.knownAttrs = frameworkPublicAttrs(aapt, framework, cacheDir);

        // ---- 1. extract: read the AARs (res/, assets/, AndroidManifest.xml, R.txt), ordered by the lock
        List<Path> aars = listAars(aarDir);
        Map<String, Integer> lockPos = readLock(o.containsKey("--lock") ? Path.of(o.get("--lock")) : null);
        List<Path> ordered = new ArrayList<>(aars);
        // AARs named in the lock keep the lock order. Others get Integer.MAX_VALUE and follow in
        // file-name order. Example: a lock listing g:b:1 before g:a:1 gives b-1.aar, a-1.aar, then
        // the unlisted c-1.aar. Without a lock every AAR ties, so the order is simply by file
        // name.
        ordered.sort(Comparator.comparing((Path p) -> lockPos.getOrDefault(p.getFileName().toString(), Integer.MAX_VALUE))
                .thenComparing(p -> p.getFileName().toString()));
        // Reported only when a lock was given; with no lock the filter drops every name.
        List<String> unknown = ordered.stream().map(p -> p.getFileName().toString())
                .filter(n -> !lockPos.isEmpty() && !lockPos.containsKey(n)).toList();
        if (!unknown.isEmpty()) log("not in the lock (linked last): " + String.join(", ", unknown));
        List<Unit> libs = new ArrayList<>();
        for (int i = 0; i < ordered.size(); i++) {
            String fn = ordered.get(i).getFileName().toString();
            // Drops the four characters of .aar. The Unit order is its index in the sorted list.
            libs.add(new Unit(fn.substring(0, fn.length() - 4), i));
        }
        // Each task fills only its own Unit, so the parallel reads share no mutable state.
        java.util.stream.IntStream.range(0, ordered.size()).parallel().forEach(i -> readAar(ordered.get(i), libs.get(i)));
        Unit app = new Unit("app", -1);
        app.pkg = pkg;
        // App res and assets are optional. A path that is not a directory just leaves the maps
        // empty.
        if (appRes != null && Files.isDirectory(appRes)) readTree(appRes, app.res);
        if (appAssets != null && Files.isDirectory(appAssets)) readTree(appAssets, app.assets);
        // The app comes first and libraries follow in lock order. This order decides which macro
        // and which asset wins, the NN in the -S dir names, and the order of the -S options.
        List<Unit> units = new ArrayList<>();
        units.add(app);
        units.addAll(libs);
        long tRead = System.nanoTime();

        // ---- 2. rewrite
        collectMacros(units, ctx);
        Path resRoot = work.resolve("res");
        for (int i = 0; i < units.size(); i++) {
            Unit u = units.get(i);
            // Example: index 0 gives 00-app and index 3 gives 03-<name>. Past 99 the prefix grows
            // to three digits.
            u.outRes = resRoot.resolve(String.format("%02d-%s", i, u.name));
        }
        long tm0 = System.nanoTime();
        units.parallelStream().forEach(u -> rewriteUnit(u, ctx));
        // From here on, navNames, xmlOwner and privateAttrs hold the results of every unit. The
        // clash check below needs all of them, because a graph and an xml file of the same name
        // can come from different AARs.
        long tm1 = System.nanoTime();
        // navigation graphs are compiled as xml: a graph named like an xml resource would clash
        for (String n : ctx.navNames)
            if (ctx.xmlOwner.containsKey(n))
                throw new Fail("navigation graph '" + n + "' (" + ctx.navOwner.get(n) + ") clashes with res/xml/" + n
                        + ".xml (" + ctx.xmlOwner.get(n) + "): both become R.xml." + n);
        // Every android:X unknown to the framework-res gets its own attr android_X in the app's
        // values, so styleables renamed to it can link. Example: privateAttrs {foo=dimension}
        // yields <attr name="android_foo" format="dimension"/>. The TreeMap keeps the file sorted.
        // With no private attrs the file is not produced, so syncTree removes one left by an
        // earlier run.
        if (!ctx.privateAttrs.isEmpty()) {
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                    + "<!-- generated by AarTool: private stand-ins for android: attrs newer than API " + MAX_API + " -->\n<resources>\n");
            for (var e : new TreeMap<>(ctx.privateAttrs).entrySet())
                sb.append("    <attr name=\"android_").append(e.getKey()).append('"')
                        .append(e.getValue().isEmpty() ? "" : " format=\"" + e.getValue() + "\"").append("/>\n");
            sb.append("</resources>\n");
            app.outFiles.put("values/aartool_private_attrs.xml", sb.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Must come after the step above, since the private attr file is one of the app's
        // outFiles.
        writeUnits(resRoot, units);
        long tm2 = System.nanoTime();
        if (System.getenv("AARTOOL_DEBUG") != null)
            log(String.format("debug: macros+clean %d ms, rewrite %d ms, write %d ms",
                    (tm0 - tRead) / 1_000_000, (tm1 - tm0) / 1_000_000, (tm2 - tm1) / 1_000_000));

        // merged assets: app first, then libraries in lock order; first wins
        Path assetsOut = work.resolve("assets");
        // The first copy of each asset path wins in units order, so the app's assets override the
        // libraries'. syncTree with an empty extension deletes any file no longer produced. The
        // directory is created afterwards because syncTree makes none when there are no assets,
        // and aapt is still given it with -A.
        Map<String, byte[]> mergedAssets = new TreeMap<>();
        for (Unit u : units) for (var e : u.assets.entrySet()) mergedAssets.putIfAbsent(e.getKey(), e.getValue());
        Map<Path, byte[]> assetFiles = new LinkedHashMap<>();
        mergedAssets.forEach((k, v) -> assetFiles.put(assetsOut.resolve(k), v));
        syncTree(assetsOut, assetFiles, "");
        Files.createDirectories(assetsOut);

        // manifest: one copy for aapt (unknown android: attrs dropped), and one for Robolectric if the original needs a fix
        String manifestText = Files.readString(manifest);
        // Robolectric uses the fixManifest result as it is. The aapt copy also loses android:
        // attributes unknown to the framework-res. When fixManifest changes nothing, Robolectric
        // gets the original file and no extra copy is written.
        String robolectricManifestText = fixManifest(manifestText, pkg);
        Path aaptManifest = work.resolve("AndroidManifest.xml");
        writeIfChanged(aaptManifest, rewriteXmlAttrs(robolectricManifestText, ctx, "app", "manifest-attr-dropped")
                .getBytes(StandardCharsets.UTF_8));
        Path robolectricManifest = manifest;
        if (!robolectricManifestText.equals(manifestText)) {
            robolectricManifest = work.resolve("AndroidManifest.robolectric.xml");
            writeIfChanged(robolectricManifest, robolectricManifestText.getBytes(StandardCharsets.UTF_8));
        }
        long tRewrite = System.nanoTime();
        printStats(ctx, units);

        // ---- 3. one aapt call
        Path aaptGen = work.resolve("gen");
        // aapt's gen dir is emptied so only this run's R.java remains there. R.txt is deleted so
        // that its presence after the run proves aapt wrote it.
        deleteTree(aaptGen);
        Files.createDirectories(aaptGen);
        Files.createDirectories(apk.getParent());
        Path rtxt = work.resolve("R.txt");
        Files.deleteIfExists(rtxt);
        // -f overwrites existing output and -m creates package dirs under -J. --auto-add-overlay
        // lets later -S dirs add resources the earlier ones lack, and --no-crunch skips PNG
        // processing.
        List<String> cmd = new ArrayList<>(List.of(aapt.toString(), "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", aaptManifest.toString(), "-I", framework.toString()));
        int sDirs = 0;
        for (Unit u : units)
            if (u == app || !u.outFiles.isEmpty()) {
                cmd.add("-S");
                cmd.add(u.outRes.toString());
                sDirs++;
            }
        // --output-text-symbols makes aapt write R.txt into the work dir, where rtxt expects it.
        // --custom-package sets the package of aapt's own R.java.
        cmd.addAll(List.of("-A", assetsOut.toString(), "-J", aaptGen.toString(), "-F", apk.toString(),
                "--output-text-symbols", work.toString(), "--custom-package", pkg));
        Path cmdFile = work.resolve("aapt-command.txt");
        // Writes the command as one shell line per option. An option that takes a value shares its
        // line with that value, and the four plain flags stand alone. Example: -S and its dir
        // appear together as -S /w/res/00-app.
        StringBuilder cmdText = new StringBuilder(shellQuote(cmd.get(0)) + " " + cmd.get(1));
        for (int i = 2; i < cmd.size(); i++) {
            String a = cmd.get(i);
            boolean takesValue = a.startsWith("-") && !List.of("-f", "-m", "--auto-add-overlay", "--no-crunch").contains(a);
            cmdText.append(" \\\n  ").append(shellQuote(a));
            if (takesValue && i + 1 < cmd.size()) cmdText.append(' ').append(shellQuote(cmd.get(++i)));
        }
        Files.writeString(cmdFile, cmdText + "\n");
        Path aaptLog = work.resolve("aapt.log");
        // stdout and stderr both go to aapt.log, and waitFor blocks until aapt ends.
        Process proc = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(aaptLog.toFile()).start();
        int rc = proc.waitFor();
        // ISO-8859-1 maps every byte to a char, so reading cannot fail on output that is not valid
        // in another charset.
        List<String> logLines = Files.readAllLines(aaptLog, StandardCharsets.ISO_8859_1);
        // A line counts as an error when it holds the word error in any case, even if aapt exits
        // with 0. Warnings are only counted, by substring.
        Pattern errPat = Pattern.compile("(?i)\\berror\\b");
        List<String> errors = logLines.stream().filter(l -> errPat.matcher(l).find()).toList();
        long warnings = logLines.stream().filter(l -> l.toLowerCase(Locale.ROOT).contains("warning")).count();
        long tAapt = System.nanoTime();
        // On failure this shows the first 30 error lines, or the last 30 log lines when none
        // matched. It then exits with 1 directly rather than through Fail.
        if (rc != 0 || !errors.isEmpty() || !Files.isRegularFile(rtxt)) {
            List<String> show = errors.isEmpty() ? logLines.subList(Math.max(0, logLines.size() - 30), logLines.size())
                    : errors.subList(0, Math.min(30, errors.size()));
            log("aapt FAILED (exit " + rc + ", " + errors.size() + " error lines); first lines:");
            for (String l : show) System.out.println("  " + l);
            log("full log: " + aaptLog + "; command: " + cmdFile);
            log("the -S dirs are rewritten copies: " + resRoot + "/NN-<aar>/ (00-app = "
                    + (appRes == null ? "no app res" : appRes.toAbsolutePath().normalize()) + ")");
            System.exit(1);
        }
        log(String.format("aapt: %d -S dirs, %d asset files -> %s (%d warning lines in %s) in %d ms",
                sDirs, mergedAssets.size(), apk, warnings, aaptLog, (tAapt - tRewrite) / 1_000_000));

        // ---- 4. R classes: the app's, then one per library package with the final ids
        RTable table = RTable.parse(Files.readAllLines(rtxt));
        // Real ids are only needed for private attrs. androidAttrIds returns an empty map without
        // --android-all, and then useRealAndroidIds changes nothing.
        Map<String, Integer> realIds = ctx.privateAttrs.isEmpty() ? Map.of()
                : androidAttrIds(androidAll, ctx.privateAttrs.keySet(), cacheDir);
        int fixedArrays = table.useRealAndroidIds(ctx.privateAttrs.keySet(), realIds);
        if (!ctx.privateAttrs.isEmpty()) {
            // The log names the attrs given real ids and those left with their private id. Both
            // parts are optional, so the message can hold just one of them.
            List<String> noId = ctx.privateAttrs.keySet().stream().filter(x -> !realIds.containsKey(x)).sorted().toList();
            String known = ctx.privateAttrs.keySet().stream().filter(realIds::containsKey).sorted()
                    .map(x -> "android:" + x + "=0x" + Integer.toHexString(realIds.get(x))).collect(Collectors.joining(", "));
            log("styleable arrays: " + (known.isEmpty() ? "" : fixedArrays + " use the real framework id of " + known)
                    + (noId.isEmpty() ? "" : (known.isEmpty() ? "" : "; ") + "no framework id for "
                    + noId.stream().map(x -> "android:" + x).collect(Collectors.joining(", "))
                    + (androidAll == null ? " (no --android-all given)" : " in android-all")
                    + ", R uses the private attr id instead"));
        }
        Map<Path, byte[]> genFiles = new LinkedHashMap<>();
        // app R (final, as aapt generates it), plus R.navigation
        Map<String, Map<String, Sym>> appTypes = new TreeMap<>(table.types);
        if (!ctx.navNames.isEmpty()) {
            Map<String, Sym> nav = new LinkedHashMap<>();
            Map<String, Sym> xml = table.types.getOrDefault("xml", Map.of());
            for (String n : ctx.navNames) {
                Sym s = xml.get(n);
                if (s != null) nav.put(n, new Sym("navigation", n, false, s.value));
            }
            appTypes.put("navigation", nav);
        }
        // The app R has final fields, like the R.java aapt writes.
        genFiles.put(gen.resolve(pkg.replace('.', '/')).resolve("R.java"), rJava(pkg, appTypes, true));
        // library R classes, merged per package
        Map<String, Map<String, Map<String, Sym>>> libPkgs = new TreeMap<>();
        Map<String, List<String>> libPkgUnits = new TreeMap<>();
        List<String> missing = new ArrayList<>();
        for (Unit u : libs) {
            // No R.txt or no package means no library R. A library in the app's package is served
            // by the app R.
            if (u.rtxt.isEmpty() || u.pkg == null) continue;
            if (u.pkg.equals(pkg)) {
                log("library " + u.name + " has the app package " + pkg + ": no separate R");
                continue;
            }
            Map<String, Map<String, Sym>> types = libPkgs.computeIfAbsent(u.pkg, k -> new TreeMap<>());
            libPkgUnits.computeIfAbsent(u.pkg, k -> new ArrayList<>()).add(u.name);
            // Only kind, type and name come from the library's R.txt. Values come from the app
            // table, so library R classes carry the final linked ids. A navigation symbol is
            // looked up as xml. A symbol missing there, or of a different kind (int against
            // int[]), goes to the missing list instead.
            for (String line : u.rtxt) {
                String[] f = line.trim().split("\\s+", 4);
                if (f.length < 3 || !(f[0].equals("int") || f[0].equals("int[]"))) continue;
                String type = f[1], name = f[2];
                Sym s = table.get(type.equals("navigation") ? "xml" : type, name);
                if (s == null || s.array != f[0].equals("int[]")) {
                    missing.add(u.pkg + " " + type + " " + name + " (" + u.name + ")");
                    continue;
                }
                // putIfAbsent keeps the first occurrence when several units of one package declare
                // a name; the value is the same either way, since it comes from the app table. The
                // LinkedHashMap keeps the library R.txt order.
                types.computeIfAbsent(type, k -> new LinkedHashMap<>()).putIfAbsent(name, new Sym(type, name, s.array, s.value));
            }
        }
        // Library R fields are not final, so they are not compile-time constants and every use
        // reads the field.
        for (var e : libPkgs.entrySet())
            genFiles.put(gen.resolve(e.getKey().replace('.', '/')).resolve("R.java"), rJava(e.getKey(), e.getValue(), false));
        // Deletes R.java files of packages no longer produced. Other files under gen stay, since
        // only names ending in .java can be deleted.
        int genWritten = syncTree(gen, genFiles, ".java");
        Path missingFile = work.resolve("missing-symbols.txt");
        // The file is written on every run, empty when nothing is missing, so a list from an
        // earlier run never remains.
        Files.write(missingFile, missing.stream().distinct().toList());
        long missingDistinct = missing.stream().distinct().count();
        log(String.format("R: app %s + %d library packages -> %s (%d files written, %d unchanged)",
                pkg, libPkgs.size(), gen, genWritten, genFiles.size() - genWritten));
        if (missingDistinct > 0) {
            // Groups by package and type: the entry com.x color foo (lib) counts toward com.x
            // R.color.
            Map<String, Long> byPkg = missing.stream().distinct()
                    .collect(Collectors.groupingBy(m -> m.substring(0, m.indexOf(' ')) + " R." + m.split(" ")[1], TreeMap::new, Collectors.counting()));
            log(missingDistinct + " library symbols are not in the app's R.txt (left out, list in " + missingFile + "): "
                    + byPkg.entrySet().stream().map(e -> e.getKey() + " " + e.getValue()).collect(Collectors.joining(", ")));
        }

        // ---- 5. Robolectric test config
        if (o.containsKey("--test-config")) {
            // Robolectric looks for this properties file under com/android/tools/ on the test
            // class path. All paths are absolute, and the manifest is the Robolectric copy when
            // one was written.
            Path cfg = Path.of(o.get("--test-config")).toAbsolutePath().resolve("com/android/tools/test_config.properties");
            Files.createDirectories(cfg.getParent());
            String props = "# generated by AarTool\n"
                    + "android_resource_apk=" + propEscape(apk.toString()) + "\n"
                    + "android_merged_manifest=" + propEscape(robolectricManifest.toString()) + "\n"
                    + "android_merged_assets=" + propEscape(assetsOut.toString()) + "\n"
                    + "android_custom_package=" + propEscape(pkg) + "\n";
            // ISO-8859-1 is the encoding Properties.load(InputStream) reads; propEscape turns
            // other characters into u-escapes.
            writeIfChanged(cfg, props.getBytes(StandardCharsets.ISO_8859_1));
            log("test config: " + cfg);
        }
        long tEnd = System.nanoTime();
        log(String.format("resources: %d AARs (%d with res) + app in %d ms (read %d, rewrite+write %d, aapt %d, R %d)",
                aars.size(), libs.stream().filter(u -> !u.res.isEmpty()).count(), (tEnd - t0) / 1_000_000,
                (tRead - t0) / 1_000_000, (tRewrite - tRead) / 1_000_000, (tAapt - tRewrite) / 1_000_000,
                (tEnd - tAapt) / 1_000_000));
    }

    // ---------------------------------------------------------------------------------------------- inputs

    static Map<String, Integer> readLock(Path lock) throws IOException {
        // Maps each lock line G:A:V[:type[:classifier]] to the AAR file name A-V[-classifier].aar
        // and its position. Example: com.x:lib:1.2:aar gives lib-1.2.aar, and g:a:1:aar:x gives
        // a-1-x.aar. Blank lines, # comments and lines with fewer than three fields are skipped. A
        // repeated name keeps its first position but still uses up a number, which leaves gaps
        // without changing the order. No lock gives an empty map.
        Map<String, Integer> pos = new HashMap<>();
        if (lock == null) return pos;
        if (!Files.isRegularFile(lock)) throw new Fail("lock file not found: " + lock);
        int i = 0;
        for (String line : Files.readAllLines(lock)) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split(":");
            if (f.length < 3) continue;
            String a = f[1], v = f[2];
            String classifier = f.length >= 5 ? f[4] : null; // G:A:V:type:classifier
            String file = a + "-" + v + (classifier == null || classifier.isEmpty() ? "" : "-" + classifier) + ".aar";
            pos.putIfAbsent(file, i++);
        }
        return pos;
    }

    /**
     * Finds the package attribute inside the manifest start tag, in either quote style and across
     * line breaks.
     */
    static final Pattern MANIFEST_PACKAGE = Pattern.compile("<manifest\\b[^>]*?\\spackage\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.DOTALL);

    /**
     * Collects only res/, assets/, AndroidManifest.xml and R.txt. A res entry must sit in a
     * directory, so res/foo.xml is skipped. Any res or assets path containing .. is skipped.
     * Deeper paths are kept here and dropped later by rewriteUnit. Without a package attribute,
     * pkg stays null.
     */
    static void readAar(Path aar, Unit u) {
        try (ZipFile zf = new ZipFile(aar.toFile())) {
            var en = zf.entries();
            while (en.hasMoreElements()) {
                ZipEntry e = en.nextElement();
                if (e.isDirectory()) continue;
                String n = e.getName();
                if (n.startsWith("res/")) {
                    String rel = n.substring(4);
                    if (rel.indexOf('/') > 0 && !rel.contains("..")) u.res.put(rel, read(zf, e));
                } else if (n.startsWith("assets/")) {
                    String rel = n.substring(7);
                    if (!rel.isEmpty() && !rel.contains("..")) u.assets.put(rel, read(zf, e));
                } else if (n.equals("AndroidManifest.xml")) {
                    Matcher m = MANIFEST_PACKAGE.matcher(new String(read(zf, e), StandardCharsets.UTF_8));
                    if (m.find()) u.pkg = m.group(1);
                } else if (n.equals("R.txt")) {
                    u.rtxt = new String(read(zf, e), StandardCharsets.UTF_8).lines().filter(l -> !l.isBlank()).toList();
                }
            }
        } catch (IOException ex) {
            throw new UncheckedIOException("reading " + aar, ex);
        }
    }

    static byte[] read(ZipFile zf, ZipEntry e) throws IOException {
        try (InputStream in = zf.getInputStream(e)) {
            return in.readAllBytes();
        }
    }

    /**
     * Keys use / on every platform. A path with any segment starting with a dot or ending with ~
     * is skipped, so .hidden/x.xml or main.xml~ never reach aapt.
     */
    static void readTree(Path dir, Map<String, byte[]> into) throws IOException {
        try (var s = Files.walk(dir)) {
            for (Path p : s.filter(Files::isRegularFile).sorted().toList()) {
                String rel = dir.relativize(p).toString().replace('\\', '/');
                boolean hidden = Arrays.stream(rel.split("/")).anyMatch(x -> x.startsWith(".") || x.endsWith("~"));
                if (!hidden) into.put(rel, Files.readAllBytes(p));
            }
        }
    }

    // ---------------------------------------------------------------------------------------------- framework info

    static String fileKey(Path p) throws IOException {
        // A change of path, size or modification time gives a new key, which invalidates a cache
        // file.
        return p.toAbsolutePath() + "|" + Files.size(p) + "|" + Files.getLastModifiedTime(p).toMillis();
    }

    /** Public attrs of the framework-res (from `aapt dump resources`), cached in the work dir. */
    static Set<String> frameworkPublicAttrs(Path aapt, Path framework, Path cacheDir) throws Exception {
        // The cache file holds the key on its first line and one attr name per line after it; on a
        // key mismatch aapt runs again. Output is consumed line by line before waitFor, so aapt
        // never stalls on a full pipe. Only spec lines of android:attr entries with the flag bit
        // tested below are kept. Fewer than 1000 such names counts as a failed dump.
        Path cache = cacheDir.resolve("framework-public-attrs.txt");
        String key = "# " + fileKey(framework);
        if (Files.isRegularFile(cache)) {
            List<String> lines = Files.readAllLines(cache);
            if (!lines.isEmpty() && lines.get(0).equals(key)) return new HashSet<>(lines.subList(1, lines.size()));
        }
        Process p = new ProcessBuilder(aapt.toString(), "dump", "resources", framework.toString())
                .redirectErrorStream(true).start();
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-fA-F]+ android:attr/([\\w.]+): flags=0x([0-9a-fA-F]+)");
        Set<String> attrs = new TreeSet<>();
        try (var r = p.inputReader(StandardCharsets.UTF_8)) {
            String l;
            while ((l = r.readLine()) != null) {
                Matcher m = spec.matcher(l);
                if (m.find() && (Long.parseLong(m.group(2), 16) & 0x40000000L) != 0) attrs.add(m.group(1));
            }
        }
        int rc = p.waitFor();
        if (rc != 0 || attrs.size() < 1000)
            throw new Fail("`aapt dump resources " + framework + "` failed (exit " + rc + ", " + attrs.size() + " public attrs)");
        List<String> out = new ArrayList<>();
        out.add(key);
        out.addAll(attrs);
        Files.write(cache, out);
        log("framework-res: " + attrs.size() + " public attrs (cached in " + cache + ")");
        return attrs;
    }

    /** android.R$attr ids from android-all (loaded with a URLClassLoader), cached in the work dir. */
    static Map<String, Integer> androidAttrIds(Path androidAll, Collection<String> wanted, Path cacheDir) throws Exception {
        // Loads android.R$attr from the jar without running its static initialiser, under the
        // platform class loader, so classes on this program's class path cannot be picked instead.
        // It then reads the public static int fields. The full table is cached as name 0xhex lines
        // under a key line. The result keeps only wanted names that exist, so an attr unknown to
        // android-all is simply absent.
        Map<String, Integer> all = new HashMap<>();
        if (androidAll == null) return all;
        Path cache = cacheDir.resolve("android-all-attr-ids.txt");
        String key = "# " + fileKey(androidAll);
        if (Files.isRegularFile(cache)) {
            List<String> lines = Files.readAllLines(cache);
            if (!lines.isEmpty() && lines.get(0).equals(key)) {
                for (String l : lines.subList(1, lines.size())) {
                    int sp = l.indexOf(' ');
                    // sp + 3 skips the space and the 0x: for foo 0x1234 the value parsed is 1234
                    // in hex.
                    all.put(l.substring(0, sp), Integer.parseUnsignedInt(l.substring(sp + 3), 16));
                }
            }
        }
        // An empty map here means there was no valid cache, so the jar is read.
        if (all.isEmpty()) {
            try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, ClassLoader.getPlatformClassLoader())) {
                Class<?> c = Class.forName("android.R$attr", false, cl);
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) && f.getType() == int.class && Modifier.isPublic(mod))
                        all.put(f.getName(), f.getInt(null));
                }
            }
            List<String> out = new ArrayList<>();
            out.add(key);
            new TreeMap<>(all).forEach((k, v) -> out.add(k + " 0x" + Integer.toHexString(v)));
            Files.write(cache, out);
        }
        Map<String, Integer> res = new TreeMap<>();
        for (String w : wanted) if (all.containsKey(w)) res.put(w, all.get(w));
        return res;
    }

    // ---------------------------------------------------------------------------------------------- rewriting

    static final Pattern MACRO_DEF = Pattern.compile("[ \\t]*<macro\\s+name\\s*=\\s*\"([^\"]+)\"\\s*(?:/>|>(.*?)</macro>)[ \\t]*(\\r?\\n)?", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@(?:\\*?[\\w.]+:)?macro/([\\w.]+)");
    /**
     * Group 1 keeps the attributes with their leading whitespace, so the replacement can reuse
     * them verbatim.
     */
    static final Pattern ID_SELF = Pattern.compile("<id(\\s[^>]*?)/>");
    static final Pattern ID_OPEN = Pattern.compile("<id(\\s[^>]*)>(.*?)</id\\s*>", Pattern.DOTALL);
    /**
     * Group 2 holds the / of a self-closing tag, so the rebuilt tag keeps its form.
     */
    static final Pattern ATTR_TAG = Pattern.compile("<attr(\\s[^>]*?)?(/?)>");
    static final Pattern NAME_ATTR = Pattern.compile("\\bname\\s*=\\s*\"([^\"]*)\"");
    static final Pattern FORMAT_ATTR = Pattern.compile("\\s+format\\s*=\\s*\"([^\"]*)\"");
    /**
     * Matches a whole item element with its indentation and one trailing line break, so deleting
     * it leaves no empty line.
     */
    static final Pattern ITEM = Pattern.compile("[ \\t]*<item\\b([^>]*?)(?:/>|>(.*?)</item\\s*>)([ \\t]*\\r?\\n)?", Pattern.DOTALL);
    /**
     * Example: <dimen name="w">30%</dimen> gives group 1 name="w" with its leading space, and
     * group 2 30%. A value such as 50%p matches as well.
     */
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen(\\s[^>]*)>\\s*(-?[0-9.]+%p?)\\s*</dimen\\s*>");
    static final Pattern NAV_REF = Pattern.compile("@(\\+?)([\\w.]+:)?navigation/");
    static final Pattern FORWARD_ID = Pattern.compile("([\"'])@id/");
    static final Pattern ANDROID_NS_DECL = Pattern.compile("xmlns:([\\w.-]+)\\s*=\\s*[\"']" + Pattern.quote(ANDROID_NS) + "[\"']");
    /**
     * Used with matches(), so only a whole qualifier segment such as v31 counts, not vr or v2x.
     */
    static final Pattern VERSION_QUALIFIER = Pattern.compile("v(\\d+)");

    /** Collects every <macro> of all values files, app first, then libraries in lock order; first definition wins. */
    static void collectMacros(List<Unit> units, Ctx ctx) {
        // Only files in values dirs ending in .xml are scanned. Each macro is stored fully
        // resolved, so inlineMacros needs just one pass. Example: a=@macro/b and b=12dp give
        // a=12dp.
        Map<String, String> raw = new LinkedHashMap<>();
        for (Unit u : units)
            for (var e : u.res.entrySet()) {
                if (!isValuesPath(e.getKey()) || !e.getKey().endsWith(".xml")) continue;
                String text = new String(e.getValue(), StandardCharsets.UTF_8);
                if (!text.contains("<macro")) continue;
                Matcher m = MACRO_DEF.matcher(text);
                while (m.find()) raw.putIfAbsent(m.group(1), m.group(2) == null ? "" : m.group(2).strip());
            }
        for (String n : raw.keySet()) ctx.macros.put(n, resolveMacro(n, raw, new LinkedHashSet<>()));
    }

    /**
     * stack holds the names being resolved, in order, and meeting one again is a cycle. Example: a
     * uses b and b uses a gives macro cycle: [a, b] -> a. A reference to a name with no definition
     * is left as written. The name is removed on return, so two macros using the same third one
     * are not taken for a cycle.
     */
    static String resolveMacro(String name, Map<String, String> raw, Set<String> stack) {
        if (!stack.add(name)) throw new Fail("macro cycle: " + stack + " -> " + name);
        String v = raw.get(name);
        Matcher m = MACRO_REF.matcher(v);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String ref = m.group(1);
            String rv = raw.containsKey(ref) ? resolveMacro(ref, raw, stack) : m.group();
            m.appendReplacement(sb, Matcher.quoteReplacement(rv));
        }
        m.appendTail(sb);
        stack.remove(name);
        return sb.toString();
    }

    /**
     * The path must contain a /. The part before it is the directory, matched as values or
     * values-<qualifiers>.
     */
    static boolean isValuesPath(String rel) {
        String dir = rel.substring(0, rel.indexOf('/'));
        return dir.equals("values") || dir.startsWith("values-");
    }

    /** Highest -vNN qualifier of a res dir name, 0 if none. */
    static int apiLevel(String dir) {
        // Returns the first segment after the type that is v plus digits. Example: values-v31
        // gives 31, drawable-night-v30 gives 30, and values-en gives 0. Segment 0 is the type and
        // is never tested.
        String[] parts = dir.split("-");
        for (int i = 1; i < parts.length; i++) {
            Matcher m = VERSION_QUALIFIER.matcher(parts[i]);
            if (m.matches()) return Integer.parseInt(m.group(1));
        }
        return 0;
    }

    /**
     * Turns a unit's res map into outFiles. Files in nested dirs and dirs qualified above MAX_API
     * are dropped. Navigation graphs move to the xml dir with the same qualifiers. XML files,
     * except raw ones, go through rewriteValues or rewriteXml. Example: values-v31/x.xml is
     * dropped, values-v29/x.xml is kept, and navigation-land/main.xml becomes xml-land/main.xml.
     */
    static void rewriteUnit(Unit u, Ctx ctx) {
        Set<String> droppedDirs = new TreeSet<>();
        for (var e : u.res.entrySet()) {
            String rel = e.getKey();
            int slash = rel.indexOf('/');
            String dir = rel.substring(0, slash), file = rel.substring(slash + 1);
            if (file.contains("/")) continue; // aapt ignores nested dirs
            if (apiLevel(dir) > MAX_API) {
                droppedDirs.add(dir);
                continue;
            }
            // Example: drawable-hdpi gives type drawable and quals -hdpi. base is the file name up
            // to the first dot, so main.xml gives main and btn.9.png gives btn.
            String type = dir.contains("-") ? dir.substring(0, dir.indexOf('-')) : dir;
            String quals = dir.substring(type.length());
            String base = file.contains(".") ? file.substring(0, file.indexOf('.')) : file;
            if (type.equals("navigation")) {
                dir = "xml" + quals;
                type = "xml";
                ctx.navNames.add(base);
                ctx.navOwner.putIfAbsent(base, u.name + ":res/" + rel);
                ctx.stats.hit("navigation graph -> res/xml", u.name, 1);
            } else if (type.equals("xml")) {
                ctx.xmlOwner.putIfAbsent(base, u.name + ":res/" + rel);
            }
            byte[] data = e.getValue();
            // values-de and other qualified values dirs count as values, since type excludes the
            // qualifiers.
            if (file.endsWith(".xml") && !type.equals("raw")) {
                String text = new String(data, StandardCharsets.UTF_8);
                String out = type.equals("values") ? rewriteValues(text, u.name, ctx) : rewriteXml(text, u.name, ctx);
                // Bytes are replaced only when a rewrite changed the text, so untouched files keep
                // their exact bytes even where decoding as UTF-8 would not round-trip.
                if (!out.equals(text)) data = out.getBytes(StandardCharsets.UTF_8);
            }
            u.outFiles.put(dir + "/" + file, data);
        }
        if (!droppedDirs.isEmpty()) {
            // The dir names go into where under a key that has no count, so printStats lists them
            // on their own line rather than as a rule.
            ctx.stats.hit("dir -vNN>" + MAX_API + " dropped", u.name, droppedDirs.size());
            ctx.stats.where.computeIfAbsent("dropped dirs", k -> new ConcurrentSkipListSet<>()).addAll(droppedDirs);
        }
    }

    static String inlineMacros(String text, String unit, Ctx ctx) {
        if (!text.contains("macro/")) return text;
        Matcher m = MACRO_REF.matcher(text);
        StringBuilder sb = new StringBuilder();
        int n = 0;
        while (m.find()) {
            String v = ctx.macros.get(m.group(1));
            if (v == null) continue;
            n++;
            m.appendReplacement(sb, Matcher.quoteReplacement(v));
        }
        m.appendTail(sb);
        ctx.stats.hit("@macro/ ref inlined", unit, n);
        return sb.toString();
    }

    static String navRefs(String text, String unit, Ctx ctx) {
        if (!text.contains("navigation/")) return text;
        Matcher m = NAV_REF.matcher(text);
        StringBuilder sb = new StringBuilder();
        int n = 0;
        while (m.find()) {
            n++;
            m.appendReplacement(sb, Matcher.quoteReplacement("@" + m.group(1) + (m.group(2) == null ? "" : m.group(2)) + "xml/"));
        }
        m.appendTail(sb);
        ctx.stats.hit("@navigation/ -> @xml/", unit, n);
        return sb.toString();
    }

    /**
     * The steps run in this order. Macro definitions go first so their bodies are not rewritten,
     * then references are inlined and ids converted. Next come android: attrs and style items,
     * percent dimens, and finally navigation references. A cheap contains test skips each step
     * when its text cannot occur.
     */
    static String rewriteValues(String text, String unit, Ctx ctx) {
        Stats st = ctx.stats;
        // <macro> definitions are inlined wherever they are used, then dropped
        if (text.contains("<macro")) {
            // Counted on one matcher, then removed with a fresh one. MACRO_DEF takes the
            // surrounding blanks and one line break along, so no blank line is left.
            Matcher m = MACRO_DEF.matcher(text);
            int n = 0;
            while (m.find()) n++;
            st.hit("<macro> dropped", unit, n);
            text = MACRO_DEF.matcher(text).replaceAll("");
        }
        text = inlineMacros(text, unit, ctx);
        // <id name="x"/> -> <item type="id" name="x"/>
        if (text.contains("<id")) {
            int[] n = {0};
            // Example: <id name="x"/> becomes <item type="id" name="x"/>, and <id name="x">y</id>
            // becomes <item type="id" name="x">y</item>.
            text = ID_SELF.matcher(text).replaceAll(m -> {
                n[0]++;
                return Matcher.quoteReplacement("<item type=\"id\"" + m.group(1) + "/>");
            });
            text = ID_OPEN.matcher(text).replaceAll(m -> {
                n[0]++;
                return Matcher.quoteReplacement("<item type=\"id\"" + m.group(1) + ">" + m.group(2) + "</item>");
            });
            st.hit("<id> -> <item type=\"id\">", unit, n[0]);
        }
        // <attr name="android:X" format=...>: drop format; unknown X -> private attr android_X
        if (text.contains("\"android:")) {
            int[] fmt = {0}, priv = {0};
            // For an attr named android:X, the format attribute is always removed. When X is not
            // public in the framework-res, the attr is also renamed android_X and X is recorded
            // with its format. merge keeps the first non-empty format: an empty one then dimension
            // gives dimension, while color then dimension stays color. Tags with other names come
            // back unchanged.
            text = ATTR_TAG.matcher(text).replaceAll(m -> {
                String attrs = m.group(1) == null ? "" : m.group(1);
                Matcher nm = NAME_ATTR.matcher(attrs);
                if (!nm.find() || !nm.group(1).startsWith("android:")) return Matcher.quoteReplacement(m.group());
                String x = nm.group(1).substring(8);
                String format = "";
                Matcher fm = FORMAT_ATTR.matcher(attrs);
                if (fm.find()) {
                    format = fm.group(1);
                    attrs = fm.replaceAll("");
                    fmt[0]++;
                }
                if (!ctx.knownAttrs.contains(x)) {
                    attrs = NAME_ATTR.matcher(attrs).replaceFirst(Matcher.quoteReplacement("name=\"android_" + x + "\""));
                    String f = format;
                    ctx.privateAttrs.merge(x, f, (a, b) -> a.isEmpty() ? b : a);
                    priv[0]++;
                }
                return Matcher.quoteReplacement("<attr" + attrs + m.group(2) + ">");
            });
            st.hit("format dropped on android: attr", unit, fmt[0]);
            st.hit("unknown android:X in styleable -> android_X", unit, priv[0]);
            // <item name="android:X"> with an attr unknown to the framework-res: dropped
            int[] items = {0};
            // Style items for android: attrs the framework-res lacks are removed with their line,
            // e.g. <item name="android:fooBar">1</item>. aapt could not resolve them against the
            // framework-res.
            text = ITEM.matcher(text).replaceAll(m -> {
                Matcher nm = NAME_ATTR.matcher(m.group(1));
                if (nm.find() && nm.group(1).startsWith("android:") && !ctx.knownAttrs.contains(nm.group(1).substring(8))) {
                    items[0]++;
                    return "";
                }
                return Matcher.quoteReplacement(m.group());
            });
            st.hit("unknown android: style item dropped", unit, items[0]);
        }
        // <dimen>30%</dimen> -> fraction item
        if (text.contains("%")) {
            int[] n = {0};
            // Example: <dimen name="w">30%</dimen> becomes <item type="dimen" format="fraction"
            // name="w">30%</item>.
            text = PERCENT_DIMEN.matcher(text).replaceAll(m -> {
                n[0]++;
                return Matcher.quoteReplacement("<item type=\"dimen\" format=\"fraction\"" + m.group(1) + ">" + m.group(2) + "</item>");
            });
            st.hit("% dimen -> fraction item", unit, n[0]);
        }
        // Navigation references are renamed in values too, for example in style items.
        return navRefs(text, unit, ctx);
    }

    static String rewriteXml(String text, String unit, Ctx ctx) {
        text = inlineMacros(text, unit, ctx);
        if (text.contains("@id/")) {
            Matcher m = FORWARD_ID.matcher(text);
            int n = 0;
            while (m.find()) n++;
            if (n > 0) {
                // replaceAll resets the matcher, so counting first does not disturb the
                // replacement; $1 puts the quote back.
                text = m.replaceAll("$1@+id/");
                ctx.stats.hit("\"@id/ -> \"@+id/", unit, n);
            }
        }
        text = rewriteXmlAttrs(text, ctx, unit, "unknown android: xml attr dropped");
        return navRefs(text, unit, ctx);
    }

    /** Drops attributes in the android namespace that the framework-res does not know. */
    static String rewriteXmlAttrs(String text, Ctx ctx, String unit, String rule) {
        // Collects every prefix bound to the android namespace, since a file may use one other
        // than android. For each prefix it removes prefix:X="..." with its leading whitespace when
        // X is not in knownAttrs. Example: android:fooBar="1" disappears while android:text="a"
        // stays. A file without such a declaration is returned unchanged.
        Matcher ns = ANDROID_NS_DECL.matcher(text);
        Set<String> prefixes = new LinkedHashSet<>();
        while (ns.find()) prefixes.add(ns.group(1));
        for (String p : prefixes) {
            Pattern ap = ctx.nsAttrPatterns.computeIfAbsent(p, k ->
                    Pattern.compile("\\s+" + Pattern.quote(k) + ":([\\w]+)\\s*=\\s*(\"[^\"]*\"|'[^']*')"));
            int[] n = {0};
            text = ap.matcher(text).replaceAll(m -> {
                if (ctx.knownAttrs.contains(m.group(1))) return Matcher.quoteReplacement(m.group());
                n[0]++;
                return "";
            });
            ctx.stats.hit(rule, unit, n[0]);
        }
        return text;
    }

    static final Pattern MANIFEST_TAG = Pattern.compile("<manifest\\b([^>]*)>", Pattern.DOTALL);

    /** Robolectric and aapt need a package attribute; ${applicationId} placeholders are filled in. */
    static String fixManifest(String text, String pkg) {
        // Inserts package="pkg" as the first attribute only when the manifest tag has none, and
        // replaces every ${applicationId} with pkg. Example: <manifest xmlns:android="...">
        // becomes <manifest package="com.x" xmlns:android="...">. Without a manifest tag, only the
        // placeholder is replaced.
        Matcher m = MANIFEST_TAG.matcher(text);
        if (m.find() && !Pattern.compile("\\spackage\\s*=").matcher(m.group(1)).find())
            text = text.substring(0, m.start()) + "<manifest package=\"" + pkg + "\"" + m.group(1) + ">" + text.substring(m.end());
        return text.replace("${applicationId}", pkg);
    }

    /**
     * Rules are listed sorted by name, with their count and the units they hit. Dropped dirs,
     * private attrs and graphs follow on their own lines.
     */
    static void printStats(Ctx ctx, List<Unit> units) {
        long files = units.stream().mapToLong(u -> u.outFiles.size()).sum();
        log("rewrite: " + files + " res files in " + units.stream().filter(u -> !u.outFiles.isEmpty()).count() + " res dirs");
        for (var e : new TreeMap<>(ctx.stats.counts).entrySet()) {
            Set<String> w = ctx.stats.where.getOrDefault(e.getKey(), Set.of());
            // At most six unit names are shown, then +N for the rest: nine units show six names
            // and +3.
            String ws = w.size() <= 6 ? String.join(", ", w) : String.join(", ", new ArrayList<>(w).subList(0, 6)) + ", +" + (w.size() - 6);
            log(String.format("  %-46s %5d  (%s)", e.getKey(), e.getValue().sum(), ws));
        }
        if (!ctx.privateAttrs.isEmpty())
            log("  private attrs: " + new TreeSet<>(ctx.privateAttrs.keySet()).stream().map(x -> "android_" + x).collect(Collectors.joining(", ")));
        Set<String> dd = ctx.stats.where.get("dropped dirs");
        if (dd != null) log("  dropped dirs: " + String.join(" ", dd));
        if (!ctx.navNames.isEmpty()) log("  navigation graphs: " + String.join(", ", ctx.navNames));
    }

    /** Writes the rewritten res dirs (only changed files; stale files of earlier runs are deleted). */
    static void writeUnits(Path resRoot, List<Unit> units) throws IOException {
        // All units' files go into one map under resRoot. One syncTree pass therefore also removes
        // the dirs of units that no longer exist or whose NN prefix moved.
        Map<Path, byte[]> all = new LinkedHashMap<>();
        for (Unit u : units)
            for (var e : u.outFiles.entrySet()) all.put(u.outRes.resolve(e.getKey()), e.getValue());
        syncTree(resRoot, all, "");
        for (Unit u : units) if (u.order < 0) Files.createDirectories(u.outRes); // the app's -S dir always exists
    }

    /** Makes root hold exactly the given files among those ending in ext: writes changed ones, deletes stale ones. */
    static int syncTree(Path root, Map<Path, byte[]> files, String ext) throws IOException {
        // Deletes stale files first, then every directory left empty, never root. It then creates
        // parent dirs and writes all files in parallel, returning how many were written. ext
        // limits which files may be deleted: with .java, other files under gen stay, and with an
        // empty string every file not in the map goes.
        if (Files.isDirectory(root)) {
            List<Path> stale;
            try (var s = Files.walk(root)) {
                stale = s.filter(p -> Files.isRegularFile(p) && p.toString().endsWith(ext) && !files.containsKey(p)).toList();
            }
            for (Path p : stale) Files.delete(p);
            // remove now-empty dirs (deepest first)
            try (var s = Files.walk(root)) {
                // Reverse order puts a directory after its children, so a parent emptied by
                // removing its child is seen as empty in the same pass.
                for (Path d : s.filter(Files::isDirectory).sorted(Comparator.reverseOrder()).toList()) {
                    if (d.equals(root)) continue;
                    try (DirectoryStream<Path> ds = Files.newDirectoryStream(d)) {
                        if (!ds.iterator().hasNext()) Files.delete(d);
                    }
                }
            }
        }
        for (Path p : files.keySet()) Files.createDirectories(p.getParent());
        LongAdder n = new LongAdder();
        files.entrySet().parallelStream().forEach(e -> {
            if (writeIfChanged(e.getKey(), e.getValue())) n.increment();
        });
        return (int) n.sum();
    }

    /**
     * Deletes files before their directory. A missing root is a no-op, and any I/O error stops the
     * walk.
     */
    static void deleteTree(Path root) throws IOException {
        if (!Files.exists(root)) return;
        Files.walkFileTree(root, new SimpleFileVisitor<>() {
            @Override
            public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                Files.delete(file);
                return FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException {
                if (exc != null) throw exc;
                Files.delete(dir);
                return FileVisitResult.CONTINUE;
            }
        });
    }

    /**
     * Tokens of plain characters stay unquoted. Anything else is single-quoted, with each '
     * written as '\''. Example: a b gives 'a b', and it's gives 'it'\''s'.
     */
    static String shellQuote(String s) {
        return s.matches("[\\w@%+=:,./-]+") ? s : "'" + s.replace("'", "'\\''") + "'";
    }

    /**
     * Doubles backslashes and writes control characters and everything above ~ as four-hex-digit
     * u-escapes, which Properties.load decodes. A character outside the Basic Multilingual Plane
     * becomes two escapes, one per UTF-16 unit. Example: C:\x becomes C:\\x.
     */
    static String propEscape(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '\\') sb.append("\\\\");
            else if (c > 126 || c < 32) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------------------------------------- R

    /** One R symbol. value: "0x7f010000" for int, "{ 0x.., 0x.. }" for int[]. */
    record Sym(String type, String name, boolean array, String value) {}

    /** The app's R.txt. */
    static final class RTable {
        /**
         * Maps type to name to Sym, with names in R.txt order. The app R and every library R take
         * their values from it.
         */
        final Map<String, Map<String, Sym>> types = new TreeMap<>();
        /** styleable array name -> its index fields in R.txt order */
        final Map<String, List<String>> children = new LinkedHashMap<>();

        /**
         * Each line is kind, type, name and value, split into at most four fields because array
         * values contain spaces; fewer fields is a Fail. After an int[] styleable line, the
         * following int styleable lines named <array>_... become its index fields, up to the
         * array's length. Example: int[] styleable View { 0x1, 0x2 }, then View_a 0 and View_b 1
         * gives View=[View_a, View_b].
         */
        static RTable parse(List<String> lines) {
            RTable t = new RTable();
            String current = null;
            int remaining = 0;
            for (String line : lines) {
                line = line.strip();
                if (line.isEmpty()) continue;
                String[] f = line.split("\\s+", 4);
                if (f.length < 4) throw new Fail("bad R.txt line: " + line);
                boolean array = f[0].equals("int[]");
                String type = f[1], name = f[2];
                String value = array ? normalizeArray(f[3]) : f[3];
                t.types.computeIfAbsent(type, k -> new LinkedHashMap<>()).put(name, new Sym(type, name, array, value));
                if (type.equals("styleable")) {
                    if (array) {
                        current = name;
                        remaining = parseArray(value).length;
                        t.children.put(name, new ArrayList<>());
                    } else if (current != null && remaining > 0 && name.startsWith(current + "_")) {
                        t.children.get(current).add(name);
                        remaining--;
                    }
                }
            }
            return t;
        }

        /**
         * Null when the type or the name is missing.
         */
        Sym get(String type, String name) {
            Map<String, Sym> m = types.get(type);
            return m == null ? null : m.get(name);
        }

        /**
         * Styleable entries for android:X attrs that were linked as private attrs android_X get the real framework id
         * (as AGP would give them); each such array is re-sorted by id and its index fields renumbered.
         */
        int useRealAndroidIds(Set<String> privateAttrs, Map<String, Integer> realIds) {
            // Works on each styleable whose index fields were all found. The private id of each
            // android_X child becomes X's real id. The array is then re-sorted by unsigned id and
            // the index fields renumbered, since attribute arrays are looked up in ascending id
            // order. Example: Arr {0x7f010002 y, 0x7f010005 android_x} with x=0x01010001 becomes
            // {0x01010001, 0x7f010002}, Arr_android_x 0 and Arr_y 1. An index outside the array
            // ends the pass and returns the count so far.
            if (realIds.isEmpty()) return 0;
            Map<String, Sym> st = types.get("styleable");
            if (st == null) return 0;
            int fixed = 0;
            for (var e : children.entrySet()) {
                String arr = e.getKey();
                List<String> kids = e.getValue();
                int[] ids = parseArray(st.get(arr).value);
                // A count mismatch means parse could not pair every field with the array, so the
                // array is left alone.
                if (ids.length != kids.size()) continue;
                boolean change = false;
                long[][] pairs = new long[ids.length][];
                String[] names = new String[ids.length];
                for (String kid : kids) {
                    int idx = Integer.decode(st.get(kid).value);
                    if (idx < 0 || idx >= ids.length) return fixed;
                    names[idx] = kid;
                    String attr = kid.substring(arr.length() + 1);
                    if (attr.startsWith("android_") && realIds.containsKey(attr.substring(8))) {
                        ids[idx] = realIds.get(attr.substring(8));
                        change = true;
                    }
                }
                // Arrays with no replaced id, or with an index that no field names, are skipped.
                if (!change || Arrays.stream(names).anyMatch(java.util.Objects::isNull)) continue;
                Integer[] order = new Integer[ids.length];
                for (int i = 0; i < order.length; i++) order[i] = i;
                Arrays.sort(order, (a, b) -> Integer.compareUnsigned(ids[a], ids[b]));
                int[] sorted = new int[ids.length];
                for (int i = 0; i < order.length; i++) {
                    sorted[i] = ids[order[i]];
                    String kid = names[order[i]];
                    st.put(kid, new Sym("styleable", kid, false, String.valueOf(i)));
                }
                st.put(arr, new Sym("styleable", arr, true, formatArray(sorted)));
                fixed++;
            }
            return fixed;
        }
    }

    /**
     * Accepts a value with or without braces. Entries are either hex, parsed unsigned so
     * 0xffffffff fits an int, or decimal. An empty body gives an empty array. Example:
     * {0x7f010000,0x1} gives two ints.
     */
    static int[] parseArray(String v) {
        String inner = v.strip();
        if (inner.startsWith("{")) inner = inner.substring(1);
        if (inner.endsWith("}")) inner = inner.substring(0, inner.length() - 1);
        inner = inner.strip();
        if (inner.isEmpty()) return new int[0];
        String[] parts = inner.split("\\s*,\\s*");
        int[] r = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            String p = parts[i].strip();
            r[i] = p.startsWith("0x") || p.startsWith("0X") ? Integer.parseUnsignedInt(p.substring(2), 16) : Integer.parseInt(p);
        }
        return r;
    }

    /**
     * Canonical form for comparison: { 0x7F010000 , 0x1 } becomes { 0x7f010000, 0x1 }.
     */
    static String normalizeArray(String v) {
        return formatArray(parseArray(v));
    }

    /**
     * Writes lower-case hex without padding, and { } when empty.
     */
    static String formatArray(int[] ids) {
        if (ids.length == 0) return "{ }";
        StringBuilder sb = new StringBuilder("{ ");
        for (int i = 0; i < ids.length; i++) {
            if (i > 0) sb.append(", ");
            sb.append("0x").append(Integer.toHexString(ids[i]));
        }
        return sb.append(" }").toString();
    }

    /**
     * Eight digits, zero-padded. A negative int prints as its unsigned bits, so -1 gives
     * 0xffffffff.
     */
    static String hex8(int v) {
        return String.format("0x%08x", v);
    }

    /**
     * Builds one R class with a nested class per type, types sorted and names in the given order,
     * skipping empty types. Fields are final only for the app. Arrays continue on a new line after
     * every eight values. Plain hex values are padded to eight digits, so 0x7f01 becomes
     * 0x00007f01. Decimal values such as styleable indices are written as they are.
     */
    static byte[] rJava(String pkg, Map<String, Map<String, Sym>> types, boolean isFinal) {
        String mod = isFinal ? "public static final " : "public static ";
        StringBuilder sb = new StringBuilder(1 << 16);
        sb.append("/* AUTO-GENERATED FILE. DO NOT MODIFY.\n * Generated by tools/AarTool.java from the app's R.txt (aapt).\n */\n");
        sb.append("package ").append(pkg).append(";\n\n");
        sb.append("@SuppressWarnings({\"unused\", \"all\"})\npublic final class R {\n    private R() {}\n");
        for (var te : new TreeMap<>(types).entrySet()) {
            if (te.getValue().isEmpty()) continue;
            sb.append("\n    public static final class ").append(te.getKey()).append(" {\n        private ")
                    .append(te.getKey()).append("() {}\n");
            for (Sym s : te.getValue().values()) {
                sb.append("        ").append(mod).append(s.array ? "int[] " : "int ").append(s.name).append(" = ");
                if (s.array) {
                    int[] ids = parseArray(s.value);
                    sb.append("{");
                    for (int i = 0; i < ids.length; i++) {
                        sb.append(i == 0 ? " " : ", ");
                        if (i > 0 && i % 8 == 0) sb.append("\n            ");
                        sb.append(hex8(ids[i]));
                    }
                    sb.append(ids.length == 0 ? "}" : " }");
                } else {
                    sb.append(s.value.startsWith("0x") ? hex8(Integer.parseUnsignedInt(s.value.substring(2), 16)) : s.value);
                }
                sb.append(";\n");
            }
            sb.append("    }\n");
        }
        sb.append("}\n");
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }
}
