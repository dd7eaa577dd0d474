#!/usr/bin/env bash
# stage-sources.sh SRC DEST: copy the source tree SRC to DEST, less the files that
# tools/not-yet-built.txt names (paths under SRC, one a line; a folder names all below it).
set -euo pipefail
src=$1 dest=$2 list=$(dirname "$0")/not-yet-built.txt
rm -rf "$dest" && mkdir -p "$dest"
(cd "$src" && find . -type f | sed 's|^\./||') |
  awk 'NR==FNR { sub(/[ \t]*#.*/, ""); if ($0 != "") skip[$0] = 1; next }
       { p = $0; while (p != "") { if (p in skip) next; if (!sub(/\/[^\/]*$/, "", p)) p = "" } print }' \
      <(cat "$list" 2>/dev/null) - |
  tar -C "$src" -cf - -T - | tar -C "$dest" -xf -
