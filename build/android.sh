#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs onto the class paths, links the resources with
# aapt into R.java and the apk Robolectric reads, and builds libnative-lib.so for this machine.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")/.."
T=$PWD/target; S=$PWD/src/main
mkdir -p "$T"/{classes,generated-sources/r,android,jni,aar-x} "$T/test-classes/com/android/tools"
res=(); pkgs=()
for aar in "$T"/aar/*.aar "$T"/aar-test/*.aar; do
  n=$(basename "$aar" .aar); out=$T/classes; d=$T/aar-x/$n
  if [[ $aar == "$T/aar-test/"* ]]; then [[ -e $T/aar/$n.aar ]] && continue; out=$T/test-classes; fi
  rm -rf "$d"; unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [[ -f $j ]] || continue; unzip -qo "$j" -d "$out"; done
  if [[ $out == "$T/classes" && -s $d/R.txt ]]; then
    [[ -d $d/res ]] && res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
assets=(); [[ -d $S/assets ]] && assets=(-A "$S/assets")
aapt package -f -m --auto-add-overlay -M "$S/AndroidManifest.xml" -S "$S/res" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  --custom-package com.albevio.compressphoto --extra-packages "$extra" -F "$T/android/resources.apk"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.albevio.compressphoto\n' \
  "$S/AndroidManifest.xml" "$T/android/resources.apk" > "$T/test-classes/com/android/tools/test_config.properties"
J=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac || command -v java)")")")}
src=("$S"/cpp/*.c*)
(( ${#src[@]} )) && gcc -shared -fPIC -O2 -I"$J/include" -I"$J/include/linux" -o "$T/jni/libnative-lib.so" "${src[@]}"
exit 0
