#!/usr/bin/env bash
# For developers: compiles the app into a private build directory (/tmp/build-NAME) without the tests.
# LEFT_OUT=/path/to/list overrides build/left-out.txt.
set -uo pipefail
NAME="${1:?usage: build/check.sh NAME}"
cd "$(dirname "$0")/.."
mvn -o -B -Dbuild.dir="/tmp/build-$NAME" -DskipTests compile 2>&1 | grep -v -e '^\[INFO\] Copying' -e 'Downloading\|Downloaded' \
  | grep -v '^\[INFO\] \(Unpacking\|Deleting\)' 
