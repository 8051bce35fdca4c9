#!/usr/bin/env python3
"""Rewrites build/excludes.txt: the files that do not compile yet, so that main always builds.

Kotlin files that kotlinc refuses go first; then one attribution of every Java source
(build/Deps.java) gives the files with errors of their own and every file that refers to them,
directly or not; javac rounds and mvn -o compile rounds add whatever still fails, until the
build passes. Run from the project root: python3 build/excludes.py
"""
import glob
import os
import re
import subprocess
import sys
import tempfile

HEAD = "# Files that do not compile yet (paths from the project root); the build leaves them out.\n"
STAGED = {"target/app/main-src/": "src/main/java/", "target/app/stubs-src/": "stubs/"}


def run(cmd):
    return subprocess.run(cmd, capture_output=True, text=True)


def write(paths):
    open("build/excludes.txt", "w").write(HEAD + "".join(p + "\n" for p in sorted(paths)))


M2 = os.path.expanduser("~/.m2/repository/")
KOTLINC = [M2 + p for p in (
    "org/jetbrains/kotlin/kotlin-compiler-embeddable/2.2.10/kotlin-compiler-embeddable-2.2.10.jar",
    "org/jetbrains/kotlin/kotlin-stdlib/2.2.10/kotlin-stdlib-2.2.10.jar",
    "org/jetbrains/kotlin/kotlin-script-runtime/2.2.10/kotlin-script-runtime-2.2.10.jar",
    "org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar",
    "org/jetbrains/kotlin/kotlin-daemon-embeddable/2.2.10/kotlin-daemon-embeddable-2.2.10.jar",
    "org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar",
    "org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar",
    "org/jetbrains/annotations/13.0/annotations-13.0.jar")]
# R first: a compile with every source left out runs aapt and compiles nothing but R
write(p for d in ("src/main/java", "stubs") for p in glob.glob(d + "/**/*.*", recursive=True))
run(["mvn", "-B", "-o", "-q", "compile"])
if not os.path.exists("target/app/generated-sources/r/com/example/hxhapp/R.java"):
    sys.exit("aapt did not make R")
excl = set()
write(excl)
# the gaps tool's libraries (the same list) and the AAR classes the build unpacked
cp = ":".join(glob.glob(os.path.expanduser("~/.cache/gaps/jars/*.jar")) + ["android-deps/target/classes"])
out = tempfile.mkdtemp()
# Kotlin first, as in the build: drop the .kt files that kotlinc refuses, keep the classes of the rest
kts = sorted(p for d in ("src/main/java", "stubs") for p in glob.glob(d + "/**/*.kt", recursive=True))
while kts:
    r = run(["java", "-Xmx4g", "-cp", ":".join(KOTLINC), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "-no-stdlib",
             "-no-reflect", "-jvm-target", "17", "-cp", cp, "-d", out + "/kt",
             "-Xjava-source-roots=src/main/java,stubs,target/app/generated-sources/r"] + kts)
    bad = set(re.findall(r"^((?:src/main/java|stubs)/\S+\.kt):\d+:\d+: error", r.stdout + r.stderr, re.M)) & set(kts)
    if not bad:
        if r.returncode:
            sys.exit(r.stdout[-3000:] + r.stderr[-3000:])
        break
    excl |= bad
    kts = [k for k in kts if k not in bad]
cp += ":" + out + "/kt"
# lombok runs in the build (provided scope), so it runs here too
LOMBOK = ["-processorpath", M2 + "org/projectlombok/lombok/1.18.34/lombok-1.18.34.jar"]
# one attribution of every Java source: the files with errors of their own, and who refers to whom
srcs = [p for d in ("src/main/java", "stubs") for p in glob.glob(d + "/**/*.java", recursive=True)]
gen = glob.glob("target/app/generated-sources/r/**/*.java", recursive=True)
open(out + "/all.txt", "w").write("\n".join(srcs + gen))
run(["java", "-Xmx6g", "build/Deps.java", out + "/deps.txt"] + LOMBOK + ["-nowarn", "-encoding", "UTF-8",
     "-Xmaxerrs", "1000000", "-implicit:none", "-d", out, "-cp", cp, "@" + out + "/all.txt"])
users = {}
for line in open(out + "/deps.txt").read().splitlines():
    f = line.split(" ")
    if f[0] == "E":
        excl.add(f[1])
    else:
        users.setdefault(f[2], set()).add(f[1])
todo = list(excl)
while todo:
    for u in users.get(todo.pop(), ()):
        if u not in excl:
            excl.add(u)
            todo.append(u)
excl = {p for p in excl if not p.startswith("target/")}
while True:
    srcs = [p for d in ("src/main/java", "stubs") for p in glob.glob(d + "/**/*.java", recursive=True)
            if p not in excl] + gen
    open(out + "/src.txt", "w").write("\n".join(srcs))
    r = run(["javac", "-J-Xmx4g"] + LOMBOK + ["-nowarn", "-encoding", "UTF-8", "-Xmaxerrs", "1000000",
             "-implicit:none", "-d", out, "-cp", cp, "@" + out + "/src.txt"])
    bad = set(re.findall(r"^((?:src/main/java|stubs)/\S+\.java):\d+: error", r.stdout + r.stderr, re.M))
    if not bad:
        break
    print(len(bad), "more files excluded (javac)", file=sys.stderr)
    excl |= bad
while True:
    write(excl)
    out = run(["mvn", "-B", "-o", "-q", "compile"]).stdout
    bad = set()
    for m in re.finditer(r"(target/app/(?:main|stubs)-src/)([^\s:\]]+\.(?:java|kt))", out):
        bad.add(STAGED[m.group(1)] + m.group(2))
    if not bad:
        if "BUILD FAILURE" in out or "[ERROR]" in out:
            sys.exit(out[-3000:])
        break
    print(len(bad), "more files excluded (mvn)", file=sys.stderr)
    excl |= bad
print(len(excl), "files excluded")
