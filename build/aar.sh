#!/usr/bin/env bash
# Unpacks the AARs onto the class path and links the app's and the AARs' resources with Debian's aapt, writing R.
# Args: app package, build directory, tool class path (jarjar).
set -euo pipefail
APP_PKG="$1"; B="$PWD"; T="$2"; TOOLS="$3"; AAR="$T/aar"; GEN="$T/generated-sources/r"
STAMP="$T/aar.stamp"
if [ -f "$STAMP" ] && [ -f "$T/test-classes/com/android/tools/test_config.properties" ] \
   && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml pom.xml build/aar.sh build/jetify.rules -newer "$STAMP" -print -quit 2>/dev/null)" ]; then
  exit 0  # nothing changed since the last link
fi
rm -rf "$GEN" "$AAR"; mkdir -p "$GEN" "$AAR" "$T/classes" "$T/test-classes/com/android/tools"; RES=(); PKGS=()
for f in "$T"/aar-files/*.aar; do n=$(basename "$f" .aar); mkdir -p "$AAR/$n"; unzip -qo "$f" -d "$AAR/$n"; done
# aapt v1 cannot read some aapt2-era resources of the AARs: rewrite them (build-recipe.md lists each failure)
find "$AAR" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' {} +
for d in "$AAR"/*/res; do
  if [ ! -d "$d" ]; then continue; fi
  for n in $(grep -rhoE '<dimen name="[^"]+">[0-9.]+%</dimen>' "$d" | sed -E 's/<dimen name="([^"]+)".*/\1/' | sort -u); do
    grep -rlE "$n" "$d" | xargs sed -i -E -e "s#<dimen name=\"$n\">([0-9.]+%)</dimen>#<item name=\"$n\" type=\"fraction\">\\1</item>#" -e "s#@dimen/$n\b#@fraction/$n#g"
  done
done
find "$AAR" -mindepth 3 -maxdepth 3 -type d -path '*/res/*' -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
find "$AAR" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
for d in "$AAR"/*/; do d="${d%/}"
  # Libraries still built against the support library are mapped to androidx, as Jetifier does in Gradle builds.
  if [ -f "$d/classes.jar" ] && (set +o pipefail; ! unzip -l "$d/classes.jar" | grep -q ' android/support/' && unzip -p "$d/classes.jar" | grep -qa 'android/support/v'); then
    java -cp "$TOOLS" org.pantsbuild.jarjar.Main process "$B/build/jetify.rules" "$d/classes.jar" "$d/classes-jetified.jar"
    mv "$d/classes-jetified.jar" "$d/classes.jar"
  fi
  if [ -f "$d/classes.jar" ]; then unzip -qqo "$d/classes.jar" -d "$T/classes" -x 'META-INF/*' || true; fi
  for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qqo "$j" -d "$T/classes" -x 'META-INF/*' || true; fi; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); if [ -n "$p" ]; then PKGS+=("$p"); fi
done
# the app's code also reads R through these two packages
PKGS+=(cn.torverex.yj.umsfront.common cn.torverex.yj.common)
ASSETS=(); if [ -d src/main/assets ]; then ASSETS=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  "${ASSETS[@]}" -J "$GEN" -F "$T/resources.ap_"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\nandroid_merged_assets=%s\n' \
  "$B/src/main/AndroidManifest.xml" "$T/resources.ap_" "$APP_PKG" "$B/src/main/assets" > "$T/test-classes/com/android/tools/test_config.properties"
touch "$STAMP"
