#!/bin/bash
# The app's sources for the build, run by exec-maven-plugin in generate-sources.
#   sources.sh BASEDIR BUILDDIR
# Copies every file of BASEDIR/src/main/java to BUILDDIR/app-src, less the files that README's
# left-out section names (one "- `path or glob` — reason" a line, between the BEGIN/END marks;
# a glob's * also matches /, so "dir/*" is the whole folder).
set -euo pipefail
base=$1 out=$2/app-src
pats=()
while IFS= read -r p; do pats+=("$p"); done < <(
  sed -n '/<!-- BEGIN left-out -->/,/<!-- END left-out -->/p' "$base/README.md" | sed -n 's/^- `\([^`]*\)`.*/\1/p')
rm -rf "$out"; mkdir -p "$out"
cd "$base"
find src/main/java -type f | while IFS= read -r f; do
  for p in "${pats[@]}"; do [[ $f == $p ]] && continue 2; done
  mkdir -p "$out/$(dirname "${f#src/main/java/}")"
  cp "$f" "$out/${f#src/main/java/}"
done
