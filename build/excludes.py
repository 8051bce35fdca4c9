#!/usr/bin/env python3
"""Rewrites build/excludes.txt: the files that do not compile yet, so that main always builds.

Starts from the first-commit files that `gaps buildable` does not list (run `gaps scan` first),
then compiles (mvn -o compile) and adds every file the compilers report an error in, until the
build passes. Run from the project root: python3 build/excludes.py
"""
import os
import re
import subprocess
import sys

HEAD = "# Files that do not compile yet (paths from the project root); the build leaves them out.\n"
STAGED = {"target/app/main-src/": "src/main/java/", "target/app/stubs-src/": "stubs/"}


def write(paths):
    open("build/excludes.txt", "w").write(HEAD + "".join(p + "\n" for p in sorted(paths)))


first = subprocess.run(["git", "ls-tree", "-r", "--name-only", subprocess.run(
    ["git", "rev-list", "--max-parents=0", "HEAD"], capture_output=True, text=True).stdout.split()[-1],
    "src/main/java"], capture_output=True, text=True).stdout.split()
GAPS = "../shared/gaps/gaps" if os.path.exists("../shared/gaps/gaps") else "/work/shared/gaps/gaps"
buildable = set(subprocess.run([GAPS, "buildable"], capture_output=True, text=True).stdout.split())
excl = {p for p in first if p not in buildable and not p.endswith(".kt") and subprocess.run(["test", "-e", p]).returncode == 0}
excl |= {p for p in first if re.search(r"\.\d+\.java$", p)}
while True:
    write(excl)
    out = subprocess.run(["mvn", "-B", "-o", "-q", "compile"], capture_output=True, text=True).stdout
    bad = set()
    for m in re.finditer(r"(?:/work/[^\s:]*?/)?(target/app/(?:main|stubs)-src/)([^\s:\]]+\.(?:java|kt))", out):
        bad.add(STAGED[m.group(1)] + m.group(2))
    if not bad:
        if "BUILD FAILURE" in out or "[ERROR]" in out:
            sys.exit(out[-3000:])
        break
    print(len(bad), "more files excluded", file=sys.stderr)
    excl |= bad
print(len(excl), "files excluded")
