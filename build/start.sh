#!/usr/bin/env bash
# Builds if needed, then starts the backend replacement and the app under Robolectric; commands come one a line on stdin.
set -euo pipefail
cd "$(dirname "$0")/.."
if [ ! -f target/test-classes/cn/torverex/yj/host/Host.class ] || [ -n "$(find src stubs pom.xml -newer target/test-classes/cn/torverex/yj/host/Host.class -print -quit)" ]; then
  mvn -B -q -DskipTests test-compile </dev/null >&2
fi
if [ ! -f target/host-classpath.txt ] || [ pom.xml -nt target/host-classpath.txt ]; then
  mvn -B -q -o dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/host-classpath.txt </dev/null >&2
fi
CP="target/test-classes:target/classes:$(tr ':' '\n' < target/host-classpath.txt | grep -v '\.aar$' | paste -sd:)"
exec java ${JAVA_OPTS:-} -Drobolectric.usePreinstrumentedJars=false -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote -Dyj.png="${YJ_PNG:-target/screen.png}" -cp "$CP" cn.torverex.yj.host.Host
