#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that copy-dependencies left in
# target/aars (app) and target/test-aars (test), and makes every R class and the resource package
# with Debian's aapt, as Gradle's Android plugin would.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aar $T/generated-sources/r $T/aar-res

unpack_classes() { # aar, destination
  local aar=$1 dest=$2 tmp
  tmp=$T/aar/$(basename "$aar" .aar)
  rm -rf "$tmp" && mkdir -p "$tmp" && (cd "$tmp" && jar xf "$OLDPWD/$aar")
  for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$j" ] && (cd "$dest" && jar xf "$OLDPWD/$j")
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
}

res_dirs=(); packages=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  src=$T/aar/$name
  [ -d "$src" ] && [ -d $T/classes/androidx ] || unpack_classes "$aar" $T/classes
  out=$T/aar-res/$name/res
  if [ -d "$src/res" ] && [ -d "$out" ]; then
    res_dirs+=(-S "$out")
  elif [ -d "$src/res" ]; then
    rm -rf "$out" && mkdir -p "$out"
    for d in "$src"/res/*/; do
      d=${d%/}; base=$(basename "$d")
      if [[ $base =~ -v([0-9]+) ]] && [ "${BASH_REMATCH[1]}" -gt 29 ]; then continue; fi
      cp -r "$d" "$out/"
    done
    find "$out" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g' {} +
    res_dirs+=(-S "$out")
  fi
  if [ -s "$src/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$src/AndroidManifest.xml" | head -1)")
  fi
done
for aar in $T/test-aars/*.aar; do
  [ -d "$T/aar/$(basename "$aar" .aar)" ] || unpack_classes "$aar" $T/test-classes
done

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOP
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.elletra.mod_main
EOP

# aapt again only when the app's resources or manifest changed
if [ -f $T/resources.ap_ ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml -newer $T/resources.ap_ | head -1)" ]; then
  exit 0
fi

extra=com.elletra.mod_vip:com.lanrotro.basicmodule:com.norsanor.commonmodule:com.peldelia.mod_login:com.lanrotro.umeng
for p in "${packages[@]}"; do extra="$extra:$p"; done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" -I $FW \
  -J $T/generated-sources/r -F $T/resources.ap_ \
  --custom-package com.elletra.mod_main --extra-packages "$extra"

