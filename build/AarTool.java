import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build helper, run by exec-maven-plugin as a single-file Java program (JDK 11+ source launcher).
 *
 *   unpack <aarList> <classesOut> <resOut> <aapt> <frameworkRes>
 *       aarList: file written by dependency:build-classpath (AAR paths joined by the path separator,
 *       in the pom's order). Merges every AAR's classes.jar and libs/*.jar into classesOut, copies
 *       each AAR's res/ (patched for Debian's aapt v1) and R.txt to resOut/NNN-name/, and writes
 *       resOut/libs.txt ("package<TAB>dir" lines, same order).
 *
 *   stage <root> <srcDir> <excludes> <outDir>
 *       Copies root/srcDir to outDir (afresh) less the files that excludes (one path a line,
 *       relative to root, '#' comments) names: the files that do not compile yet.
 *
 *   aapt <aapt> <frameworkRes> <manifest> <appRes> <libsTxt> <outDir> <genSrc> <testRes> <assets>
 *       Runs aapt v1 over app res + library res (app first: leftmost wins), writes outDir/resources.ap_
 *       and outDir/R.txt, the app's R.java into genSrc, one small R.java per library package
 *       (only the library's own symbols from its R.txt, with the app's final ids), and
 *       testRes/com/android/tools/test_config.properties for Robolectric.
 */
public class AarTool {
    public static void main(String[] a) throws Exception {
        switch (a[0]) {
            case "unpack":
                ResFix.frameworkAttrs = frameworkAttrs(a[4], a[5]);
                unpack(Paths.get(a[1]), Paths.get(a[2]), Paths.get(a[3])); break;
            case "aapt": aapt(a); break;
            case "stage": stage(Paths.get(a[1]), a[2], Paths.get(a[3]), Paths.get(a[4])); break;
            default: throw new IllegalArgumentException(a[0]);
        }
    }

    // ------------------------------------------------------------------ unpack
    static void unpack(Path aarList, Path classesOut, Path resOut) throws IOException {
        String list = Files.readString(aarList).trim();
        Files.createDirectories(classesOut);
        Files.createDirectories(resOut);
        StringBuilder libs = new StringBuilder();
        int idx = 0;
        for (String p : list.split(File.pathSeparator)) {
            if (p.isBlank() || !p.endsWith(".aar")) continue;
            Path aar = Paths.get(p.trim());
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path libDir = resOut.resolve(String.format("%03d-%s", idx++, name));
            String pkg = null;
            boolean hasRes = false;
            Map<String, byte[]> res = new TreeMap<>();
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (Enumeration<? extends ZipEntry> en = z.entries(); en.hasMoreElements(); ) {
                    ZipEntry e = en.nextElement();
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = z.getInputStream(e)) { unzipJar(in, classesOut); }
                    } else if (n.equals("AndroidManifest.xml")) {
                        String m = new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                        Matcher mm = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(m);
                        if (mm.find()) pkg = mm.group(1);
                    } else if (n.equals("R.txt")) {
                        Files.createDirectories(libDir);
                        Files.write(libDir.resolve("R.txt"), z.getInputStream(e).readAllBytes());
                    } else if (n.startsWith("res/")) {
                        res.put(n, z.getInputStream(e).readAllBytes());
                    }
                }
            }
            for (Map.Entry<String, byte[]> r : ResFix.fix(res).entrySet()) {
                Path out = libDir.resolve(r.getKey());
                Files.createDirectories(out.getParent());
                Files.write(out, r.getValue());
                hasRes = true;
            }
            if (pkg != null && (hasRes || Files.exists(libDir.resolve("R.txt"))))
                libs.append(pkg).append('\t').append(libDir.toAbsolutePath()).append('\n');
        }
        Files.writeString(resOut.resolve("libs.txt"), libs);
    }

    static void unzipJar(InputStream in, Path out) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("module-info.class") || n.endsWith("/module-info.class")
                    || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)"))
                continue;
            Path p = out.resolve(n).normalize();
            if (!p.startsWith(out)) continue;
            Files.createDirectories(p.getParent());
            Files.copy(zin, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // ------------------------------------------------------------------ stage
    static void stage(Path root, String srcDir, Path excludes, Path out) throws IOException {
        Path src = root.resolve(srcDir);
        Set<Path> skip = new HashSet<>();
        for (String l : Files.readAllLines(excludes)) {
            l = l.trim();
            if (!l.isEmpty() && !l.startsWith("#")) skip.add(Paths.get(l).normalize());
        }
        if (Files.exists(out)) try (var w = Files.walk(out)) {
            for (Path p : w.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
        if (!Files.isDirectory(src)) return;
        // stubs/parse-server is a node server with its own modules and database: nothing to compile
        Path node = src.resolve("parse-server");
        Files.walkFileTree(src, new SimpleFileVisitor<Path>() {
            @Override public FileVisitResult preVisitDirectory(Path d, java.nio.file.attribute.BasicFileAttributes a) {
                return d.equals(node) ? FileVisitResult.SKIP_SUBTREE : FileVisitResult.CONTINUE;
            }
            @Override public FileVisitResult visitFile(Path p, java.nio.file.attribute.BasicFileAttributes a) throws IOException {
                if (!a.isRegularFile() || skip.contains(root.relativize(p).normalize())) return FileVisitResult.CONTINUE;
                Path t = out.resolve(src.relativize(p));
                Files.createDirectories(t.getParent());
                Files.copy(p, t);
                return FileVisitResult.CONTINUE;
            }
        });
    }

    // ------------------------------------------------------------------ aapt
    static void aapt(String[] a) throws Exception {
        String aapt = a[1]; Path fw = Paths.get(a[2]); Path manifest = Paths.get(a[3]);
        Path appRes = Paths.get(a[4]); Path libsTxt = Paths.get(a[5]); Path outDir = Paths.get(a[6]);
        Path genSrc = Paths.get(a[7]); Path testRes = Paths.get(a[8]); Path assets = Paths.get(a[9]);
        Files.createDirectories(outDir); Files.createDirectories(genSrc);
        List<String[]> libs = new ArrayList<>();
        for (String l : Files.readAllLines(libsTxt)) if (!l.isBlank()) libs.add(l.split("\t"));

        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", fw.toString(),
                "-F", outDir.resolve("resources.ap_").toString(), "-J", genSrc.toString(),
                "--output-text-symbols", outDir.toString()));
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (String[] l : libs) if (Files.isDirectory(Paths.get(l[1], "res"))) { cmd.add("-S"); cmd.add(l[1] + "/res"); }
        Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String log = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (pr.waitFor() != 0) {
            System.err.println(log);
            throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        }

        // final ids, by "type name"
        Map<String, String> ids = new HashMap<>();
        for (String l : Files.readAllLines(outDir.resolve("R.txt"))) {
            String[] p = l.split(" ", 4);
            if (p.length < 4) continue;
            ids.put(p[1] + " " + p[2], p[3]);
        }
        String appPkg = manifestPackage(manifest);
        Set<String> done = new HashSet<>(Set.of(appPkg));
        int missing = 0;
        for (String[] l : libs) {
            String pkg = l[0];
            Path rtxt = Paths.get(l[1], "R.txt");
            if (!done.add(pkg) || !Files.exists(rtxt)) continue;
            Map<String, StringBuilder> byType = new TreeMap<>();
            for (String line : Files.readAllLines(rtxt)) {
                String[] p = line.split(" ", 4);
                if (p.length < 4) continue;
                String key = p[1] + " " + p[2];
                String v = ids.get(key);
                if (v == null) {   // attr renamed by ResFix (android:X -> fwcompat_X)
                    String alt = p[1] + " " + p[2].replaceFirst("android_(\\w+)$", "fwcompat_$1");
                    v = ids.get(alt);
                    if (v != null) key = alt;
                }
                if (v == null) {   // resource only in a dropped -v30+ folder: 0 (NotFoundException if used)
                    if (p[0].equals("int[]")) continue;
                    v = "0"; missing++;
                }
                String decl = p[0].equals("int[]")
                        ? "public static final int[] " + p[2] + " = " + v.replace("{", "new int[] {") + ";\n"
                        : "public static final int " + p[2] + " = " + v + ";\n";
                byType.computeIfAbsent(p[1], k -> new StringBuilder()).append("    ").append(decl);
            }
            StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : byType.entrySet())
                src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            src.append("}\n");
            Path f = genSrc.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, src);
        }

        if (missing > 0) System.out.println("[AarTool] " + missing + " library R fields set to 0 (resources only in dropped folders)");
        Path cfg = testRes.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg,
                "android_merged_manifest=" + manifest.toAbsolutePath() + "\n" +
                "android_resource_apk=" + outDir.resolve("resources.ap_").toAbsolutePath() + "\n" +
                "android_merged_assets=" + assets.toAbsolutePath() + "\n" +
                "android_custom_package=" + appPkg + "\n");
    }

    /** android:attr names known to the framework-res.apk that aapt links against. */
    static Set<String> frameworkAttrs(String aapt, String fw) throws Exception {
        Process p = new ProcessBuilder(aapt, "dump", "resources", fw).redirectErrorStream(true).start();
        Set<String> s = new HashSet<>();
        Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/(\\w+)")
                .matcher(new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        while (m.find()) s.add(m.group(1));
        if (p.waitFor() != 0 || s.isEmpty()) throw new IllegalStateException("aapt dump resources " + fw + " failed");
        return s;
    }

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    // ------------------------------------------------------------------ resource patches for aapt v1
    static class ResFix {
        static Set<String> frameworkAttrs = Set.of();
        static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\sandroid:(\\w+)=\"[^\"]*\"");
        static final Pattern ANDROID_STYLE_ITEM = Pattern.compile("(?s)\\s*<item\\s+name=\"android:(\\w+)\"\\s*>.*?</item>");
        static final int MAX_API = Integer.getInteger("aapt.maxApi", 29);
        static final Pattern API_DIR = Pattern.compile("^res/[^/]*-v(\\d+)/");
        static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>\\s*");
        static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
        static final Pattern STYLEABLE = Pattern.compile("(?s)<declare-styleable\\b.*?</declare-styleable>");
        static final Pattern ATTR_DECL = Pattern.compile("(?s)\\s*<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)");
        static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([0-9.]+%p?)\\s*</dimen>");

        /** Patches one AAR's res/ files so that aapt v1 (Android 10) accepts them. */
        static Map<String, byte[]> fix(Map<String, byte[]> in) {
            // 1. <macro> (aapt2-only): collect, drop, and inline @macro/ references
            Map<String, String> macros = new HashMap<>();
            Map<String, String> text = new TreeMap<>();
            Map<String, byte[]> out = new TreeMap<>();
            for (Map.Entry<String, byte[]> e : in.entrySet()) {
                // 4. folders for API levels above the framework-res that aapt links against
                //    (v31+ = dynamic colors, android:lStar ...): dropped; lower folders are the fallback
                Matcher v = API_DIR.matcher(e.getKey());
                if (v.find() && Integer.parseInt(v.group(1)) > MAX_API) continue;
                if (!e.getKey().endsWith(".xml")) { out.put(e.getKey(), e.getValue()); continue; }
                String s = new String(e.getValue(), StandardCharsets.UTF_8);
                Matcher m = MACRO.matcher(s);
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
                text.put(e.getKey(), MACRO.matcher(s).replaceAll(""));
            }
            for (Map.Entry<String, String> e : text.entrySet()) {
                String s = e.getValue();
                for (int i = 0; i < 5 && s.contains("@macro/"); i++)
                    s = MACRO_REF.matcher(s).replaceAll(mr -> Matcher.quoteReplacement(macros.getOrDefault(mr.group(1), mr.group())));
                // 5. "@id/x" pointing at an id nobody declares: "@+id/x" declares it (aapt2 is lenient here)
                s = s.replace("\"@id/", "\"@+id/");
                // 7. android:X="..." / <item name="android:X"> for attrs framework-res lacks: dropped
                s = ANDROID_XML_ATTR.matcher(s).replaceAll(x -> frameworkAttrs.contains(x.group(1)) ? Matcher.quoteReplacement(x.group()) : "");
                s = ANDROID_STYLE_ITEM.matcher(s).replaceAll(x -> frameworkAttrs.contains(x.group(1)) ? Matcher.quoteReplacement(x.group()) : "");
                if (e.getKey().matches("res/values[^/]*/[^/]+\\.xml")) {
                    // 2. top-level <id name=.../> -> <item type="id" .../>
                    s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
                    // 6. <dimen>30%</dimen> (a fraction in a dimen): spelled as an <item> with format fraction
                    s = FRACTION_DIMEN.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                    // 3. an attr listed twice in one declare-styleable
                    s = STYLEABLE.matcher(s).replaceAll(ds -> Matcher.quoteReplacement(dedupeAttrs(ds.group())));
                }
                out.put(e.getKey(), s.getBytes(StandardCharsets.UTF_8));
            }
            return out;
        }

        static String dedupeAttrs(String block) {
            Set<String> seen = new HashSet<>();
            Matcher m = ATTR_DECL.matcher(block);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String decl = m.group();
                // a framework attr re-declared with a format= is a second definition for aapt v1
                if (m.group(1).startsWith("android:")) decl = decl.replaceAll("\\sformat=\"[^\"]*\"", "");
                // a framework attr newer than framework-res (android:lStar): an app attr fwcompat_X keeps
                // the styleable's shape; the library R maps S_android_X to S_fwcompat_X
                String an = m.group(1).startsWith("android:") ? m.group(1).substring(8) : null;
                if (an != null && !frameworkAttrs.contains(an))
                    decl = decl.replace("name=\"android:" + an + "\"", "name=\"fwcompat_" + an
                            + "\" format=\"float|dimension|color|reference|integer|boolean|string|fraction\"");
                m.appendReplacement(sb, Matcher.quoteReplacement(seen.add(m.group(1)) ? decl : ""));
            }
            m.appendTail(sb);
            return sb.toString();
        }
    }
}
