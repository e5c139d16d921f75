/*
 * Build helper, run by Maven (exec plugin) as a JDK single-file program:
 *   java scripts/AndroidPrepare.java main <basedir> <android-all.jar>
 *   java scripts/AndroidPrepare.java test <basedir>
 * "main" unpacks the AARs listed in target/aars/main-aars.txt (their classes into target/classes,
 * their res and assets under target/aars/main), rewrites the few constructs of newer AARs that
 * Debian's aapt (aapt1) can't read, builds target/android/framework-extras.apk for framework names
 * newer than API 29, runs aapt (R.java of the app, resources.ap_) and writes each library's R from
 * its R.txt with the final ids. "test" copies the classes of AARs that only tests use into
 * target/test-classes.
 */
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * main sets base and target before any other method runs, and every helper that resolves paths
 * under them relies on that order.
 */
public class AndroidPrepare {
    /**
     * This apk is passed to each aapt run with -I so that framework names resolve, and
     * frameworkExtras dumps it to learn which names it already declares.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[1]).toAbsolutePath();
        target = base.resolve("target");
        // In test mode, AARs on both lists are dropped from the test list, so each is unpacked
        // only once. For example, main [a, b] and test [b, c] unpacks only c into test-classes.
        if (args[0].equals("test")) {
            List<Path> main = readList(target.resolve("aars/main-aars.txt"));
            List<Path> test = new ArrayList<>(readList(target.resolve("aars/test-aars.txt")));
            test.removeAll(main);
            // A null unpackDir copies only classes, so no res or assets directories are made and
            // an empty list comes back.
            unpackClasses(test, target.resolve("test-classes"), target.resolve("aars/test-classes.lst"), null);
            return;
        }
        List<Path> aars = readList(target.resolve("aars/main-aars.txt"));
        Path unpacked = target.resolve("aars/main");
        // libDirs holds one directory per AAR, in list order, each with that AAR's res, assets,
        // R.txt and manifest.
        List<Path> libDirs = unpackClasses(aars, target.resolve("classes"), target.resolve("aars/main-classes.lst"), unpacked);
        // The rewrite runs before frameworkExtras and aapt, because both read the same res trees.
        fixForAapt1(libDirs);
        Path android = target.resolve("android");
        Files.createDirectories(android);
        Path extras = frameworkExtras(libDirs, android, Paths.get(args[2]));
        Path gen = target.resolve("generated-sources/aapt");
        // Generated sources and assets are rebuilt from scratch, so R classes or assets of AARs
        // taken off the list don't remain.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path assets = android.resolve("assets");
        deleteTree(assets);
        Files.createDirectories(assets);
        // Library assets are copied first and the app's own assets last, so an app file at the
        // same path replaces a library's.
        for (Path d : libDirs) copyTree(d.resolve("assets"), assets);
        copyTree(base.resolve("src/main/assets"), assets);
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Files.copy(manifest, android.resolve("AndroidManifest.xml"), StandardCopyOption.REPLACE_EXISTING);
        // -m with -J writes the app's R.java under gen, and --output-text-symbols writes R.txt
        // into the android directory, which writeLibraryRs reads afterwards.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "--min-sdk-version", "21", "--target-sdk-version", "34", "-M", manifest.toString(),
                "-I", FRAMEWORK, "-I", extras.toString(), "-S", base.resolve("src/main/res").toString()));
        // Only AARs that ship a res directory add an -S, after the app's own res.
        for (Path d : libDirs) if (Files.isDirectory(d.resolve("res"))) { cmd.add("-S"); cmd.add(d.resolve("res").toString()); }
        cmd.addAll(List.of("-A", assets.toString(), "-J", gen.toString(), "--output-text-symbols", android.toString(),
                "-F", android.resolve("resources.ap_").toString()));
        run(cmd, android);
        // This must follow aapt so that the final ids in R.txt exist. The app's package is passed
        // so that no library R is written over the app's own.
        writeLibraryRs(libDirs, android.resolve("R.txt"), gen, appPackage(manifest));
    }

    /**
     * Entries may be separated by the platform path separator or by newlines. On Linux,
     * "a.aar:b.aar\nc.aar" gives three paths, and a missing or blank file gives an empty list.
     */
    static List<Path> readList(Path f) throws IOException {
        if (!Files.exists(f)) return List.of();
        String s = Files.readString(f).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(Pattern.quote(File.pathSeparator) + "|\n")).map(String::trim)
                .filter(x -> !x.isEmpty()).map(Paths::get).collect(Collectors.toList());
    }

    /** Unzips classes.jar and libs/*.jar of each AAR into classes; with unpackDir, the whole AAR too. */
    static List<Path> unpackClasses(List<Path> aars, Path classes, Path record, Path unpackDir) throws IOException {
        // The stamp holds each AAR path with its modification time. If it matches and every unpack
        // directory exists, the whole unpack is skipped.
        Path stamp = record.resolveSibling(record.getFileName() + ".stamp");
        String key = aars.stream().map(p -> p + "@" + p.toFile().lastModified()).collect(Collectors.joining("\n"));
        List<Path> dirs = new ArrayList<>();
        for (int i = 0; i < aars.size(); i++) {
            String name = aars.get(i).getFileName().toString().replaceAll("\\.aar$", "");
            // Directories are numbered from 001 in list order, so two AARs with the same file name
            // stay apart. For example, foo.aar as the second entry becomes 002-foo.
            if (unpackDir != null) dirs.add(unpackDir.resolve(String.format("%03d-%s", i + 1, name)));
        }
        // In test mode dirs is empty, so allMatch is true and only the stamp decides.
        if (Files.exists(stamp) && Files.readString(stamp).equals(key) && dirs.stream().allMatch(Files::isDirectory)) return dirs;
        // Only the class files listed by the previous run are deleted, so files in classes that
        // this method did not write stay in place.
        if (Files.exists(record)) {
            for (String f : Files.readAllLines(record)) Files.deleteIfExists(classes.resolve(f));
        }
        if (unpackDir != null) deleteTree(unpackDir);
        Files.createDirectories(classes);
        Set<String> written = new TreeSet<>();
        for (int i = 0; i < aars.size(); i++) {
            try (ZipFile zip = new ZipFile(aars.get(i).toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (e.isDirectory()) continue;
                    String n = e.getName();
                    // classes.jar and jars under libs/ are unpacked into classes. Every other
                    // entry is copied as it stands, and only when unpackDir is given.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (ZipInputStream in = new ZipInputStream(zip.getInputStream(e))) {
                            for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                                // Each jar's META-INF entries and module descriptor are skipped,
                                // so they are not merged into the shared classes tree.
                                if (c.isDirectory() || c.getName().startsWith("META-INF/") || c.getName().equals("module-info.class")) continue;
                                Path out = classes.resolve(c.getName());
                                Files.createDirectories(out.getParent());
                                // A class of a later AAR replaces one with the same name. Because
                                // written is a set, the record lists it once.
                                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                                written.add(c.getName());
                            }
                        }
                    } else if (unpackDir != null) {
                        Path out = dirs.get(i).resolve(n);
                        Files.createDirectories(out.getParent());
                        try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                    }
                }
            }
            // The directory is created even for an AAR with no other entries, so the allMatch
            // check on the next run doesn't force a new unpack.
            if (unpackDir != null) Files.createDirectories(dirs.get(i));
        }
        Files.createDirectories(record.getParent());
        // The record and stamp are written only after every AAR has been unpacked.
        Files.write(record, written);
        Files.writeString(stamp, key);
        return dirs;
    }

    /** Rewrites constructs of aapt2-built AARs that aapt1 rejects. */
    static void fixForAapt1(List<Path> libDirs) throws IOException {
        Map<String, String> macros = new HashMap<>();
        // The first pass collects the macro definitions of all libraries by name, so a use can
        // take a definition from another library. A later definition with the same name replaces
        // an earlier one.
        Pattern macro = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
        List<Path> files = new ArrayList<>();
        for (Path d : libDirs) {
            Path res = d.resolve("res");
            if (!Files.isDirectory(res)) continue;
            try (Stream<Path> s = Files.walk(res)) { s.filter(p -> p.toString().endsWith(".xml")).forEach(files::add); }
        }
        for (Path f : files) {
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        Pattern id = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
        Pattern attrTag = Pattern.compile("<attr\\s[^>]*name=\"android:[^>]*>");
        Pattern fraction = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");
        Pattern useMacro = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (Path f : files) {
            String s = Files.readString(f), o = s;
            // Definitions are removed from every file, and uses are then replaced with the
            // collected text.
            s = macro.matcher(s).replaceAll("");
            // Up to five passes let a macro whose value is another macro resolve: a → @macro/b →
            // text takes two passes. An unknown name is left as it stands.
            for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
                s = useMacro.matcher(s).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
            }
            // An empty id element, self-closing or with an empty body, becomes an item of type id.
            s = id.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
            // Within an attr tag that names an android: attribute, every format attribute is
            // removed.
            s = attrTag.matcher(s).replaceAll(m -> Matcher.quoteReplacement(m.group().replaceAll("\\sformat=\"[^\"]*\"", "")));
            // A dimen whose value ends in % becomes an item with format fraction.
            s = fraction.matcher(s).replaceAll("<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            // In any layout directory, such as layout-land, each "@id/ reference becomes "@+id/,
            // which declares the id where no values file does.
            if (f.getParent().getFileName().toString().startsWith("layout")) s = s.replace("\"@id/", "\"@+id/");
            if (!s.equals(o)) Files.writeString(f, s);
        }
    }

    /** A small package "android" declaring framework names newer than framework-res.apk, with their real ids. */
    static Path frameworkExtras(List<Path> libDirs, Path android, Path androidAll) throws Exception {
        Set<String> known = new HashSet<>();
        // Dump lines that name a framework entry give type/name keys, such as attr/colorPrimary.
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/([A-Za-z0-9_.]+):");
        for (String line : capture(List.of("aapt", "dump", "resources", FRAMEWORK)).split("\n")) {
            Matcher m = spec.matcher(line);
            if (m.find()) known.add(m.group(1) + "/" + m.group(2));
        }
        Set<String> wanted = new TreeSet<>();
        // These three patterns catch an android: attribute in a tag, name="android:…" in styles,
        // and ?android: theme references with or without attr/. Each match becomes attr/<name>.
        Pattern[] uses = {
                Pattern.compile("\\sandroid:([A-Za-z0-9_]+)\\s*="),
                Pattern.compile("name=\"android:([A-Za-z0-9_]+)\""),
                Pattern.compile("\\?android:(?:attr/)?([A-Za-z0-9_]+)")};
        // @android:type/name references keep their own type, so @android:color/white gives
        // color/white.
        Pattern ref = Pattern.compile("@android:([a-z]+)/([A-Za-z0-9_.]+)");
        List<Path> roots = new ArrayList<>();
        for (Path d : libDirs) roots.add(d.resolve("res"));
        roots.add(base.resolve("src/main/res"));
        for (Path r : roots) {
            if (!Files.isDirectory(r)) continue;
            List<Path> xs;
            try (Stream<Path> s = Files.walk(r)) { xs = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
            for (Path x : xs) {
                String s = Files.readString(x);
                for (Pattern p : uses) { Matcher m = p.matcher(s); while (m.find()) wanted.add("attr/" + m.group(1)); }
                Matcher m = ref.matcher(s);
                while (m.find()) wanted.add(m.group(1) + "/" + m.group(2));
            }
        }
        // Only names that framework-res.apk does not declare are kept.
        wanted.removeAll(known);
        StringBuilder values = new StringBuilder("<resources>\n");
        // With a null parent the loader delegates only to the bootstrap loader, so android.R is
        // found in the given jar.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String w : wanted) {
                String type = w.substring(0, w.indexOf('/')), name = w.substring(w.indexOf('/') + 1);
                int value;
                try {
                    // Dots become underscores to match the Java field, so Theme.Material is looked
                    // up as Theme_Material. Names with no such field are skipped.
                    value = cl.loadClass("android.R$" + type).getField(name.replace('.', '_')).getInt(null);
                } catch (ReflectiveOperationException e) {
                    continue;
                }
                // public ties the name to the id read from the jar, so references to it compile to
                // that id.
                values.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, value));
                // Each public name also needs a definition. The placeholder values only give aapt
                // a resource of the right type.
                switch (type) {
                    case "attr": values.append("<attr name=\"").append(name).append("\"/>\n"); break;
                    case "color": values.append("<color name=\"").append(name).append("\">#ff000000</color>\n"); break;
                    case "dimen": values.append("<dimen name=\"").append(name).append("\">0dp</dimen>\n"); break;
                    case "style": values.append("<style name=\"").append(name).append("\"/>\n"); break;
                    default: values.append("<item type=\"").append(type).append("\" name=\"").append(name).append("\"/>\n");
                }
            }
        }
        values.append("</resources>\n");
        Path dir = android.resolve("framework-extras");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/public.xml"), values);
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Path apk = android.resolve("framework-extras.apk");
        // The resulting apk is passed to the main aapt run as a second -I.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-I", FRAMEWORK, "-F", apk.toString()), android);
        return apk;
    }

    /**
     * This returns the first package attribute in the manifest, or an empty string when there is
     * none; writeLibraryRs treats empty as no package.
     */
    static String appPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : "";
    }

    /** Each library's R with the symbols of its R.txt and the ids of the final table. */
    static void writeLibraryRs(List<Path> libDirs, Path finalSymbols, Path gen, String appPackage) throws IOException {
        // Final symbols are keyed by "type name". For example, the line "int string app_name
        // 0x7f0b0001" is keyed "string app_name".
        Map<String, String> fin = new HashMap<>();
        for (String line : Files.readAllLines(finalSymbols)) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) fin.put(p[1] + " " + p[2], line);
        }
        // Libraries that share a package are merged into one R, and the sorted sets drop duplicate
        // lines.
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (Path d : libDirs) {
            Path rtxt = d.resolve("R.txt");
            if (!Files.exists(rtxt) || !Files.exists(d.resolve("AndroidManifest.xml"))) continue;
            String pkg = appPackage(d.resolve("AndroidManifest.xml"));
            // Libraries with the app's own package are skipped, because aapt already wrote that R.
            if (pkg.isEmpty() || pkg.equals(appPackage)) continue;
            Set<String> lines = byPackage.computeIfAbsent(pkg, k -> new TreeSet<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] p = line.split(" ", 4);
                // Each symbol takes its line from the final table, so the library R carries the
                // final id. Symbols missing from that table are dropped.
                if (p.length == 4 && fin.containsKey(p[1] + " " + p[2])) lines.add(fin.get(p[1] + " " + p[2]));
            }
        }
        for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : e.getValue()) {
                String[] p = line.split(" ", 4);
                // int[] values have their outer braces stripped and put back. "{ 0x1,0x2 }"
                // becomes " 0x1,0x2 " and then "{ 0x1,0x2 }", a Java array initializer.
                String value = p[0].equals("int[]") ? "{ " + p[3].replaceAll("^\\{|\\}$", "").trim() + " }" : p[3];
                types.computeIfAbsent(p[1], k -> new StringBuilder())
                        .append("    public static final ").append(p[0]).append(' ').append(p[2]).append(" = ").append(value).append(";\n");
            }
            // Each type becomes one nested class, emitted in sorted order.
            StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
                src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            }
            src.append("}\n");
            Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, src);
        }
    }

    /**
     * Output and errors are merged and read fully before waitFor, so the child can't block on a
     * full pipe. Blank lines and lines matching the listed messages are not printed.
     */
    static void run(List<String> cmd, Path dir) throws Exception {
        Process p = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        for (String line : out.split("\n")) {
            if (line.isBlank() || line.matches(".*(is beyond type entryCount|Package not found for resource #01|entry count inconsistent|is larger than entry count).*")) continue;
            System.out.println(line);
        }
        // A non-zero exit stops the build and names only the tool and its subcommand, such as
        // "failed (1): aapt package".
        if (rc != 0) throw new IllegalStateException("failed (" + rc + "): " + String.join(" ", cmd.subList(0, 2)));
    }

    /**
     * Unlike run, this ignores the exit code and returns all output, error text included.
     */
    static String capture(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        return out;
    }

    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.collect(Collectors.toList())) {
                // The walk lists each directory before its contents, so every target directory
                // exists before its files are copied over existing ones.
                Path out = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(out);
                else Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children before their parents, so each directory is empty when it
            // is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
