/*
 * Runs javac's parse and attribution once over the listed sources, then writes sorted,
 * de-duplicated lines to the output file. An "E path" line marks a source with an error reported
 * against it. A "D from to" line marks a source that names a top-level type declared in another
 * listed source. Each argument after the output path is either an @file, whose lines are source
 * paths, or a javac option passed through. A diagnostic listener collects errors while the task
 * runs, then a tree scanner maps each referenced element back to the source that declares it.
 */
import com.sun.source.tree.*;
import com.sun.source.util.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import javax.lang.model.element.*;
import javax.tools.*;

/**
 * Build helper for build/excludes.py, run as a single-file Java program:
 *   java build/Deps.java OUT javac-option... @sourcelist
 * Attributes the given sources once and writes OUT: "E path" for each source with an error of its
 * own, and "D from to" for each source that refers to a class declared in another given source.
 */
public class Deps {
    public static void main(String[] a) throws Exception {
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        List<String> opts = new ArrayList<>();
        List<File> files = new ArrayList<>();
        // Starts at 1 because a[0] is the output path.
        for (int i = 1; i < a.length; i++) {
            if (a[i].startsWith("@")) {
                for (String l : Files.readAllLines(Paths.get(a[i].substring(1)))) if (!l.isBlank()) files.add(new File(l.trim()));
            } else opts.add(a[i]);
        }
        // Lets javac go on after errors up to its flow phase, so units with errors are still
        // attributed and their references can be resolved.
        opts.add("-XDshould-stop.ifError=FLOW");
        Set<String> out = new TreeSet<>();
        DiagnosticListener<JavaFileObject> diags = d -> {
            // Errors without a source file are not recorded.
            if (d.getKind() == Diagnostic.Kind.ERROR && d.getSource() != null) out.add("E " + rel(d.getSource()));
        };
        StandardJavaFileManager fm = javac.getStandardFileManager(null, null, null);
        JavacTask task = (JavacTask) javac.getTask(null, fm, diags, opts, null, fm.getJavaFileObjectsFromFiles(files));
        // The units come from parse(), and analyze() then attributes them in place; the diagnostic
        // listener fills out during this step.
        Iterable<? extends CompilationUnitTree> units = task.parse();
        task.analyze();
        Trees trees = Trees.instance(task);
        for (CompilationUnitTree cu : units) {
            String from = rel(cu.getSourceFile());
            new TreePathScanner<Void, Void>() {
                void note() {
                    Element e = trees.getElement(getCurrentPath());
                    while (e != null && e.getEnclosingElement() != null && e.getEnclosingElement().getKind() != ElementKind.PACKAGE) e = e.getEnclosingElement();
                    if (e == null || !(e instanceof TypeElement)) return;
                    // Gives no path for types that come from the classpath rather than from the
                    // given sources, so those references are skipped.
                    TreePath p = trees.getPath(e);
                    if (p == null) return;
                    String to = rel(p.getCompilationUnit().getSourceFile());
                    // A source's references to its own types are not recorded.
                    if (!to.equals(from)) out.add("D " + from + " " + to);
                }
                // Each of these four visitors calls super so that nested trees are still scanned.
                @Override public Void visitIdentifier(IdentifierTree t, Void v) { note(); return super.visitIdentifier(t, v); }
                @Override public Void visitMemberSelect(MemberSelectTree t, Void v) { note(); return super.visitMemberSelect(t, v); }
                @Override public Void visitNewClass(NewClassTree t, Void v) { note(); return super.visitNewClass(t, v); }
                @Override public Void visitMethodInvocation(MethodInvocationTree t, Void v) { note(); return super.visitMethodInvocation(t, v); }
            }.scan(cu, null);
        }
        Files.write(Paths.get(a[0]), out);
    }

    /**
     * Path relative to the working directory; for example, /w/src/A.java run from /w becomes
     * src/A.java.
     */
    static String rel(JavaFileObject f) {
        return Paths.get("").toAbsolutePath().relativize(Paths.get(f.toUri()).toAbsolutePath()).toString();
    }
}
