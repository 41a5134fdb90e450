#!/usr/bin/env bash
# Compiles every source at once, excluded files included, and prints the error count per package.
# Usage: tools/compile-all.sh [output dir]   (full javac output is kept in <output dir>/errors.txt)
set -u
cd "$(dirname "$0")/.."
out=${1:-target/compile-all}
mkdir -p "$out/classes"
[ target/classpath.txt -nt pom.xml ] || mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=compile >/dev/null
find src/main/java stubs -name '*.java' 2>/dev/null > "$out/sources.txt"
javac -nowarn -encoding UTF-8 -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW -proc:none \
  -cp "$(cat target/classpath.txt)" -d "$out/classes" @"$out/sources.txt" > "$out/errors.txt" 2>&1
grep -E '^[^ ]+\.java:[0-9]+: error:' "$out/errors.txt" | sed -E 's#^(src/main/java/|stubs/[^/]+/|stubs/)##; s#/[^/]+\.java:.*##' | sort | uniq -c | sort -k2
echo "errors: $(grep -cE '\.java:[0-9]+: error:' "$out/errors.txt")  files with errors: $(grep -E '\.java:[0-9]+: error:' "$out/errors.txt" | cut -d: -f1 | sort -u | wc -l)"
