#!/usr/bin/env bash
# Android build step run by Maven (exec-maven-plugin, phase generate-sources).
#   usage: android-build.sh <project basedir> <build dir (target)> <app package>
# Needs (Debian): aapt, android-framework-res, unzip.
#
# 1. explodes every AAR that maven-dependency-plugin copied to target/aar/{main,test}/
# 2. extracts each AAR's classes.jar (+ libs/*.jar) into target/classes (main scope) or
#    target/test-classes (test scope), so kotlinc/javac/surefire see them like any class dir
# 3. runs aapt once over the app's res/ plus every AAR's res/, generating R.java for the app
#    package and every library package (--extra-packages) and the binary resources apk
# 4. writes com/android/tools/test_config.properties (what the Android Gradle plugin writes for
#    unit tests) so Robolectric's binary resources mode loads that apk, manifest and assets.
set -euo pipefail

BASE=$(cd "$1" && pwd)
T=$(mkdir -p "$2" && cd "$2" && pwd)
PKG=$3
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

command -v "$AAPT" >/dev/null || { echo "android-build.sh: '$AAPT' not found (apt-get install aapt)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-build.sh: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }
command -v unzip >/dev/null || { echo "android-build.sh: unzip not found (apt-get install unzip)" >&2; exit 1; }

EX=$T/aar-exploded          # one directory per AAR
OUT=$T/android              # resources.ap_, merged manifest, merged assets
GEN=$T/generated-sources/aapt
TESTRES=$T/generated-test-resources/android
mkdir -p "$T/classes" "$T/test-classes" "$OUT" "$GEN" "$TESTRES/com/android/tools"

# Compose Multiplatform resources: .cvr strings, drawables and fonts, and the Res accessors
python3 "$BASE/tools/compose-resources.py" "$BASE" "$T/classes" "$T/generated-sources/compose-res"

# ---- 1+2: explode AARs, extract classes (skipped when nothing changed) -------------------
# android:* attributes the framework-res.apk given to aapt knows (Debian's is API 29)
FW_ATTRS=$("$AAPT" dump resources "$FRAMEWORK_RES" 2>/dev/null \
  | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u)
stamp=$T/aar-exploded.stamp
list=$(ls -1 "$T"/aar/main/*.aar "$T"/aar/test/*.aar 2>/dev/null | sort | md5sum | cut -d' ' -f1)
if [ ! -f "$stamp" ] || [ "$(cat "$stamp")" != "$list" ] || [ ! -d "$EX" ]; then
  rm -rf "$EX"
  for scope in main test; do
    dest=$T/classes; [ "$scope" = test ] && dest=$T/test-classes
    for aar in "$T"/aar/$scope/*.aar; do
      [ -e "$aar" ] || continue
      d=$EX/$scope/$(basename "$aar" .aar)
      mkdir -p "$d"
      unzip -qqo "$aar" -d "$d"
      rm -rf "$d/jni" "$d/lint.jar" "$d/annotations.zip"
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qqo "$j" -d "$dest"
      done
      [ -d "$d/res" ] || continue
      # (a) AAPT2-only <id name=".."/> -> <item type="id" name=".."/> (aapt v1 syntax)
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)"[[:space:]]*>#<item type="id" name="\1">#g' -e 's#</id>#</item>#g' {} +
      # (b) android: attributes newer than framework-res.apk (e.g. android:lStar, API 31): drop them
      for a in $(grep -rhoE 'android:[A-Za-z0-9_]+="|<attr name="android:[A-Za-z0-9_]+"' "$d/res" \
                 | sed -E 's/.*android:([A-Za-z0-9_]+).*/\1/' | sort -u | comm -23 - <(echo "$FW_ATTRS")); do
        echo "android-build.sh: $(basename "$d"): dropping android:$a (unknown to $(basename "$FRAMEWORK_RES"))"
        find "$d/res" -name '*.xml' -exec sed -i -E \
          -e "s#<attr name=\"android:$a\"[^>]*/>##g" -e "s#[[:space:]]android:$a=\"[^\"]*\"##g" {} +
      done
    done
  done
  rm -rf "$T/classes/META-INF/versions" "$T/classes/module-info.class" "$T/test-classes/META-INF/versions" "$T/test-classes/module-info.class"
  echo "$list" > "$stamp"
fi

# ---- 3: resources -----------------------------------------------------------------------
S_ARGS=(-S "$BASE/src/main/res")
EXTRA_PKGS=(core)  # packages whose R the code imports (core.R: the print's divider colour)
rm -rf "$OUT/assets"; mkdir -p "$OUT/assets"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$OUT/assets/"
for d in "$EX"/main/* "$EX"/test/*; do
  [ -d "$d" ] || continue
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    [ -n "$p" ] && [ "$p" != "$PKG" ] && EXTRA_PKGS+=("$p")
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then S_ARGS+=(-S "$d/res"); fi
  if [ -d "$d/assets" ]; then cp -rn "$d/assets/." "$OUT/assets/"; fi
done
# R classes the code imports under the app's own namespaces (common.R: the notification icon)
EXTRA_PKGS+=(common)
EXTRA=$(printf '%s\n' "${EXTRA_PKGS[@]}" | sort -u | paste -sd: -)

# The "merged" manifest is the app manifest (library manifests are not merged in).
cp "$BASE/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"

rm -rf "$GEN"; mkdir -p "$GEN"
"$AAPT" package -f -m --auto-add-overlay \
  --extra-packages "$EXTRA" \
  -M "$OUT/AndroidManifest.xml" \
  "${S_ARGS[@]}" \
  -A "$OUT/assets" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  -F "$OUT/resources.ap_"

# ---- 4: Robolectric config (same keys as the Android Gradle plugin) ------------------------
cat > "$TESTRES/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$OUT/AndroidManifest.xml
android_merged_assets=$OUT/assets
android_custom_package=$PKG
EOF
echo "android-build.sh: $(ls "$EX"/main | wc -l) main + $(ls "$EX"/test 2>/dev/null | wc -l) test AARs, R for $PKG + $(printf '%s\n' "${EXTRA_PKGS[@]}" | sort -u | wc -l) library packages"
