#!/usr/bin/env bash
# Builds if needed (into $BUILD_DIR, default target), then starts the backend replacement and the app under Robolectric; commands come one a line on stdin.
set -euo pipefail
cd "$(dirname "$0")/.."
T="${BUILD_DIR:-target}"
if [ ! -f $T/test-classes/cn/torverex/yj/host/Host.class ] || [ -n "$(find src stubs pom.xml -newer $T/test-classes/cn/torverex/yj/host/Host.class -print -quit)" ]; then
  mvn -B -q -DskipTests -Dbuild.dir="$T" test-compile </dev/null >&2
fi
if [ ! -f $T/host-classpath.txt ] || [ pom.xml -nt $T/host-classpath.txt ]; then
  mvn -B -q -o -Dbuild.dir="$T" dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=$T/host-classpath.txt </dev/null >&2
fi
CP="$T/test-classes:$T/classes:$(tr ':' '\n' < $T/host-classpath.txt | grep -v '\.aar$' | paste -sd:)"
exec java ${JAVA_OPTS:-} --add-opens=java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote -Dyj.png="${YJ_PNG:-$T/screen.png}" -cp "$CP" cn.torverex.yj.host.Host
