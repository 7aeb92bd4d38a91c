/*
 * Build step run by the pom (exec-maven-plugin, generate-sources), JDK only:
 * unpacks the AAR dependencies listed in target/aars.txt (classes into target/classes, res rewritten
 * for Debian's aapt1), pins the ids of the app's resources to the committed R.java through a
 * generated public.xml, runs aapt into target/resources.ap_ with the library R classes, fails when
 * aapt's table disagrees with R.java, and writes Robolectric's test_config.properties.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class BuildResources {
    static final Path TARGET = Paths.get("target");
    static final Path MANIFEST = Paths.get("src/main/AndroidManifest.xml");
    static final Path APP_RES = Paths.get("src/main/res");
    static final Path R_JAVA = Paths.get("src/main/java/com/evlatix/sohoj/R.java");
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    /**
     * The steps must run in this order: unpacking yields the library res dirs and packages, the
     * pins need R.java's values, and checkIds reads the R.txt that aapt writes into target through
     * --output-text-symbols.
     */
    public static void main(String[] args) throws Exception {
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        String aars = Files.readString(TARGET.resolve("aars.txt")).trim();
        // aars.txt holds AAR paths joined by the platform path separator, and an empty file yields
        // no AARs rather than one empty path.
        for (String aar : aars.isEmpty() ? new String[0] : aars.split(File.pathSeparator)) {
            // The AAR's file name minus ".aar" names the output dir, so a path ending core-1.2.aar
            // unpacks to target/aar/core-1.2.
            Path out = TARGET.resolve("aar").resolve(Paths.get(aar).getFileName().toString().replace(".aar", ""));
            // Only AARs that wrote res files become extra -S directories, but packages are
            // collected from every AAR manifest.
            if (unpackAar(Paths.get(aar), out, packages)) resDirs.add(out.resolve("res").toString());
        }

        Map<String, String> rJava = readRJava();
        Path appRes = TARGET.resolve("app-res");
        // The app's res is rebuilt under target so the generated public.xml and pinned_ids.xml
        // never land in src/main/res, and deleting first drops files since removed from the
        // source.
        deleteTree(appRes);
        copyTree(APP_RES, appRes);
        writePins(appRes, rJava);

        Path gen = TARGET.resolve("generated-sources/r");
        // Cleared each run so R classes of packages no longer listed do not linger.
        deleteTree(gen);
        Files.createDirectories(gen);
        // The LinkedHashSet keeps aars.txt order, so the first package found goes to
        // --custom-package; at least one AAR manifest must declare a package, or next() throws
        // NoSuchElementException.
        Iterator<String> pkgs = packages.iterator();
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", MANIFEST.toString(), "-I", FRAMEWORK, "-S", appRes.toString()));
        for (String dir : resDirs) { cmd.add("-S"); cmd.add(dir); }
        // The app's own R is the committed R.java: aapt writes the first library's R in its place.
        cmd.addAll(List.of("-J", gen.toString(), "-F", TARGET.resolve("resources.ap_").toString(),
                "--output-text-symbols", TARGET.toString(), "--custom-package", pkgs.next()));
        List<String> rest = new ArrayList<>();
        pkgs.forEachRemaining(rest::add);
        // The remaining packages get the same R classes through --extra-packages, joined with ':'.
        // The flag is left out when there is only one package.
        if (!rest.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", rest)); }
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO sends aapt's output to the build log, and a nonzero exit stops the build
        // before the id check.
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");

        checkIds(rJava);
        Path config = TARGET.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + MANIFEST.toAbsolutePath() + "\n"
                + "android_resource_apk=" + TARGET.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_custom_package=com.evlatix.sohoj\n");
    }

    /** Classes go to target/classes; res is copied with aapt1's rewrites. Returns whether it has res. */
    static boolean unpackAar(Path aar, Path out, Set<String> packages) throws IOException {
        deleteTree(out);
        boolean hasRes = false;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String name = e.getName();
                if (e.isDirectory()) continue;
                if (name.equals("AndroidManifest.xml")) {
                    // Only the first package attribute counts, and a manifest without one adds
                    // nothing.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                    if (m.find()) packages.add(m.group(1));
                } else if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    // classes.jar and any jar under libs/ all merge into one classes tree.
                    unpackJar(zip.getInputStream(e), TARGET.resolve("classes"));
                } else if (name.startsWith("res/")) {
                    Matcher v = Pattern.compile("-v(\\d+)/").matcher(name);
                    // Qualifiers of v30 and above are dropped, so res/values-v31/values.xml is
                    // skipped while res/layout-v21/x.xml is kept.
                    if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
                    byte[] bytes = zip.getInputStream(e).readAllBytes();
                    // Only XML is decoded and rewritten, and other files such as PNGs are copied
                    // byte for byte.
                    if (name.endsWith(".xml")) bytes = rewrite(name, new String(bytes, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                    Path file = out.resolve(name);
                    Files.createDirectories(file.getParent());
                    Files.write(file, bytes);
                    // Set only when a file is written, so an AAR whose res are all v30+ reports no
                    // res.
                    hasRes = true;
                }
            }
        }
        return hasRes;
    }

    /** aapt2-era syntax in library resources that aapt1 rejects. */
    static String rewrite(String name, String xml) {
        if (name.startsWith("res/values")) {
            // For example <id name="x"/> becomes <item type="id" name="x"/>.
            xml = xml.replace("<id name=", "<item type=\"id\" name=");
            xml = xml.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
            // Together with the line above, this strips format from android: attrs whether it
            // comes before or after name.
            xml = xml.replaceAll("(<attr name=\"android:[^\"]*\") format=\"[^\"]*\"", "$1");
            // Percent dimens become items, so <dimen name="w">50%</dimen> becomes <item name="w"
            // type="dimen">50%</item>.
            return xml.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
        }
        // Outside values, each @id/ reference becomes @+id/, which declares the id where it is
        // used.
        return xml.replace("\"@id/", "\"@+id/");
    }

    static void unpackJar(InputStream in, Path dir) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            // Kotlin finds top-level functions (lifecycleScope...) through META-INF/*.kotlin_module.
            if (e.isDirectory() || (e.getName().startsWith("META-INF/") && !e.getName().endsWith(".kotlin_module"))) continue;
            Path file = dir.resolve(e.getName());
            Files.createDirectories(file.getParent());
            // Copying reads only the current entry, and REPLACE_EXISTING lets a later jar
            // overwrite a class at the same path.
            Files.copy(jar, file, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** "type/name" (style names with dots) to the value in R.java. */
    static Map<String, String> readRJava() throws IOException {
        Map<String, String> ids = new LinkedHashMap<>();
        String type = null;
        // Only hex int fields match, so int[] styleable arrays are skipped, and type stays the
        // most recent nested class name other than R.
        Pattern cls = Pattern.compile("class (\\w+) \\{"), field = Pattern.compile("static int (\\w+) = (0x[0-9a-fA-F]+);");
        for (String line : Files.readAllLines(R_JAVA)) {
            Matcher c = cls.matcher(line), f = field.matcher(line);
            if (c.find() && !c.group(1).equals("R")) type = c.group(1);
            else if (f.find()) ids.put(type + "/" + (type.equals("style") ? f.group(1).replace('_', '.') : f.group(1)), f.group(2));
        }
        return ids;
    }

    /** public.xml pins every app resource that R.java names, and every R.java id (declared too). */
    static void writePins(Path res, Map<String, String> rJava) throws IOException {
        Set<String> defined = new HashSet<>();
        Pattern value = Pattern.compile("<(color|string|style|dimen|bool|integer)\\s+name=\"([^\"]+)\"");
        try (DirectoryStream<Path> dirs = Files.newDirectoryStream(res)) {
            for (Path dir : dirs) {
                // The type is the folder name before its first '-', so drawable-hdpi gives
                // drawable.
                String type = dir.getFileName().toString().split("-")[0];
                try (DirectoryStream<Path> files = Files.newDirectoryStream(dir)) {
                    for (Path f : files) {
                        String file = f.getFileName().toString();
                        // The name is the file name up to its first dot, so
                        // drawable-hdpi/ic_launcher.9.png is recorded as drawable/ic_launcher.
                        if (!type.equals("values")) { defined.add(type + "/" + file.substring(0, file.indexOf('.'))); continue; }
                        // In values files only these six element types count as defined, so other
                        // kinds such as arrays are never pinned.
                        Matcher m = value.matcher(Files.readString(f));
                        while (m.find()) defined.add(m.group(1) + "/" + m.group(2));
                    }
                }
            }
        }
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // Starts with a copy of the same XML header.
        StringBuilder ids = new StringBuilder(pub);
        for (Map.Entry<String, String> e : rJava.entrySet()) {
            String[] tn = e.getKey().split("/");
            // Every R.java id is declared in pinned_ids.xml and then always falls through to a
            // public line, so it keeps its value even if no res file uses it.
            if (tn[0].equals("id")) ids.append("  <item type=\"id\" name=\"").append(tn[1]).append("\"/>\n");
            else if (!defined.contains(e.getKey())) continue;
            // Other types reach this line only when the app's res defines them.
            pub.append("  <public type=\"").append(tn[0]).append("\" name=\"").append(tn[1]).append("\" id=\"").append(e.getValue()).append("\"/>\n");
        }
        Files.createDirectories(res.resolve("values"));
        // These are written after the copy, so they overwrite source files with the same names.
        Files.writeString(res.resolve("values/public.xml"), pub + "</resources>\n");
        Files.writeString(res.resolve("values/pinned_ids.xml"), ids + "</resources>\n");
    }

    /** Every resource in aapt's R.txt that R.java also names must have R.java's value. */
    static void checkIds(Map<String, String> rJava) throws IOException {
        List<String> wrong = new ArrayList<>();
        for (String line : Files.readAllLines(TARGET.resolve("R.txt"))) {
            String[] p = line.split(" ");
            // R.txt lines look like "int string app_name 0x7f0b001c", and "int[] styleable" and
            // "int styleable" lines are skipped.
            if (!p[0].equals("int") || p[1].equals("styleable")) continue;
            String key = p[1] + "/" + (p[1].equals("style") ? p[2].replace('_', '.') : p[2]);
            String expected = rJava.get(key);
            // Long.decode compares the values as numbers, so 0x7F0B001C matches 0x7f0b001c. Names
            // absent from R.java, such as library resources, are ignored.
            if (expected != null && !Long.decode(expected).equals(Long.decode(p[3]))) wrong.add(key + " " + p[3] + " != R.java " + expected);
        }
        // All mismatches are collected first so one failure lists them all.
        if (!wrong.isEmpty()) throw new IllegalStateException("aapt ids differ from R.java: " + wrong);
    }

    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.exists(from)) return;
        try (var walk = Files.walk(from)) {
            for (Path p : (Iterable<Path>) walk::iterator) {
                Path dest = to.resolve(from.relativize(p).toString());
                // Files.walk visits a directory before its contents, so each parent exists before
                // its files are copied.
                if (Files.isDirectory(p)) Files.createDirectories(dest);
                else Files.copy(p, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (var walk = Files.walk(dir)) {
            // In reverse order a path's children sort before it, so each directory is emptied
            // before its own delete. File.delete returns false on failure, so failures are
            // ignored.
            walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }
}
