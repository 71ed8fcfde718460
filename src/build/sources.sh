#!/bin/bash
# Copies the sources the build compiles to BUILDDIR/generated-sources/app: src/main/java without the
# first-commit files that don't compile yet (src/build/not-compiling.txt, one path under src/main/java a
# line), plus the stand-ins under stubs/java.
# Usage: sources.sh BASEDIR BUILDDIR
set -euo pipefail
BASE=$1 OUT=$2/generated-sources/app
rm -rf "$OUT"; mkdir -p "$OUT"
cp -r "$BASE/src/main/java/." "$OUT/"
[ -d "$BASE/stubs/java" ] && cp -r "$BASE/stubs/java/." "$OUT/"
n=0
while read -r f; do
  case "$f" in ''|'#'*) continue ;; esac
  [ -f "$BASE/src/main/java/$f" ] || { echo "not-compiling.txt: no such file src/main/java/$f" >&2; exit 1; }
  rm "$OUT/$f"; n=$((n+1))
done < "$BASE/src/build/not-compiling.txt"
echo "sources: $n first-commit files left out (src/build/not-compiling.txt)"
