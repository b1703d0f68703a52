#!/usr/bin/env bash
# Compiles the app: Kotlin (with the synthetic-views and parcelize plugins) over the Kotlin and Java sources, then javac.
# Args: app package, build directory, compile class path, Kotlin compiler class path.
# Sources listed in build/left-out.txt (or the file named by $LEFT_OUT) stay out of the build.
set -euo pipefail
APP_PKG="$1"; T="$2"; MCP="$3"; KC="$4"; B="$PWD"
LIST="${LEFT_OUT:-$B/build/left-out.txt}"
STAMP="$T/compile.stamp"
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$LIST" ] && [ -z "$(find src/main/java stubs/java src/main/res "$LIST" build/compile.sh "$T/aar.stamp" -newer "$STAMP" -print -quit 2>/dev/null)" ]; then
  exit 0  # nothing changed since the last compile
fi
OUT="$T/kotlin-classes"; JOUT="$T/java-classes"
rm -rf "$OUT" "$JOUT"; mkdir -p "$OUT" "$JOUT"
PATTERNS="$T/left-out.patterns"
grep -v -e '^[[:space:]]*#' -e '^[[:space:]]*$' "$LIST" | sed -e 's/[[:space:]]*#.*$//' -e 's/[[:space:]]*$//' > "$PATTERNS" || true
DIRS=(src/main/java "$T/generated-sources/r"); if [ -d stubs/java ]; then DIRS+=(stubs/java); fi
find "${DIRS[@]}" -type f \( -name '*.kt' -o -name '*.java' \) | sort \
  | awk -v pf="$PATTERNS" 'BEGIN{while((getline l < pf)>0) p[++n]=l} {for(i=1;i<=n;i++) if(index($0,p[i])==1) next; print}' > "$T/sources.txt"
grep '\.kt$' "$T/sources.txt" > "$T/kt-sources.txt" || true
grep '\.java$' "$T/sources.txt" > "$T/java-sources.txt" || true
CP=$(echo "$MCP" | tr ':' '\n' | grep -v -e '\.aar$' -e '/android-all-' | paste -sd:)
AA=$(echo "$MCP" | tr ':' '\n' | grep '/android-all-' | head -1)
AAK="$T/android-all-nokm.jar"
if [ ! -f "$AAK" ] || [ "$AA" -nt "$AAK" ]; then cp "$AA" "$AAK"; zip -q -d "$AAK" 'META-INF/*.kotlin_module' || true; fi
if [ -s "$T/kt-sources.txt" ]; then
  echo "kotlinc: $(wc -l < "$T/kt-sources.txt") Kotlin and $(wc -l < "$T/java-sources.txt") Java sources"
  java -Xmx3g -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
    -no-stdlib -no-reflect -jvm-target 17 -module-name app -nowarn \
    -Xnullability-annotations=@android.annotation:ignore \
    -classpath "$CP:$AAK" -d "$OUT" \
    -Xplugin="$T/kotlin-plugins/kotlin-android-extensions.jar" \
    -Xplugin="$T/kotlin-plugins/kotlin-parcelize-compiler.jar" \
    -P "plugin:org.jetbrains.kotlin.android:package=$APP_PKG" \
    -P "plugin:org.jetbrains.kotlin.android:variant=main;$B/src/main/res" \
    -P "plugin:org.jetbrains.kotlin.android:features=views" \
    $(cat "$T/kt-sources.txt" "$T/java-sources.txt")
fi
echo "javac: $(wc -l < "$T/java-sources.txt") Java sources"
javac -nowarn -encoding UTF-8 --release 17 -proc:none -Xmaxerrs 2000 -d "$JOUT" -cp "$OUT:$CP:$AA" @"$T/java-sources.txt"
cp -r "$OUT/." "$T/classes/"; cp -r "$JOUT/." "$T/classes/"
echo "$LIST" > "$STAMP"
