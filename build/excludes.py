#!/usr/bin/env python3
"""Rewrites build/excludes.txt: the files that do not compile yet, so that main always builds.

Starts from the first-commit files that `gaps buildable` does not list (run `gaps scan` first),
then compiles and adds every file the compilers report an error in, until the build passes:
javac rounds first (fast), then mvn -o compile rounds (Kotlin too). Run from the project root:
python3 build/excludes.py [BUILDABLE_LIST_FILE]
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


root = run(["git", "rev-list", "--max-parents=0", "HEAD"]).stdout.split()[-1]
first = run(["git", "ls-tree", "-r", "--name-only", root, "src/main/java"]).stdout.split()
if len(sys.argv) > 1:
    buildable = set(open(sys.argv[1]).read().split())
else:
    gaps = "../shared/gaps/gaps" if os.path.exists("../shared/gaps/gaps") else "/work/shared/gaps/gaps"
    buildable = set(run([gaps, "buildable"]).stdout.split())
excl = {p for p in first if p not in buildable and os.path.exists(p)}
write(excl)
run(["mvn", "-B", "-o", "-q", "generate-sources"])
# javac rounds use the gaps tool's libraries (the same list) and the AAR classes the build unpacked
cp = ":".join(glob.glob(os.path.expanduser("~/.cache/gaps/jars/*.jar")) + ["android-deps/target/classes"])
out = tempfile.mkdtemp()
while True:
    srcs = [p for d in ("src/main/java", "stubs") for p in glob.glob(d + "/**/*.java", recursive=True)
            if p not in excl] + glob.glob("target/app/generated-sources/r/**/*.java", recursive=True)
    open(out + "/src.txt", "w").write("\n".join(srcs))
    r = run(["javac", "-J-Xmx4g", "-proc:none", "-nowarn", "-encoding", "UTF-8", "-Xmaxerrs", "1000000",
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
