#!/usr/bin/env bash
# The processor writes again each Foo_.java that src/main/java already holds: the committed copy is
# the one built, so its generated twin is deleted here.
set -euo pipefail
src=$(cd "$(dirname "$0")/../src/main/java" && pwd)
cd "${1:-target}/generated-sources/aa" || exit 0
find . -name '*.java' | while read -r f; do
  if [ -f "$src/$f" ]; then rm "$f"; fi
done
