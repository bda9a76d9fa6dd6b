#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks each AAR that copy-dependencies put in the
# AAR folder, puts the app's AAR classes in the output folder before compile (androidx.test's in a
# folder of their own on the test class path), makes R.java and the resource APK with Debian's
# aapt, and writes the test_config.properties through which Robolectric finds them.
# Usage: android-resources.sh BASEDIR AAR_DIR GEN_DIR RES_APK CLASSES TEST_AAR_CLASSES APP_PACKAGE
set -euo pipefail
base=$1 aars=$2 gen=$3 apk=$4 classes=$5 test_classes=$6 app_package=$7
mkdir -p "$gen" "$classes" "$test_classes/com/android/tools"
resdirs=() pkgs=()
cd "$aars"
for aar in *.aar; do
  d=${aar%.aar}
  rm -rf "$d" && mkdir "$d" && unzip -qo "$aar" -d "$d"
  case $aar in androidx.test.*) out=$test_classes ;; *) out=$classes ;; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*'
  case $aar in androidx.test.*) continue ;; esac
  [ -d "$d/res" ] && resdirs+=(-S "$PWD/$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -J "$gen" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${resdirs[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$apk"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' \
  "$apk" "$base/src/main/AndroidManifest.xml" "$app_package" > "$test_classes/com/android/tools/test_config.properties"
