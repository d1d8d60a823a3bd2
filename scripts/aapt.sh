#!/usr/bin/env bash
# Makes R.java (for the app and each library package) and the resources apk with Debian's aapt,
# from src/main/res and the res/ of each AAR that the dependency plugin copied into target/aar-files.
# Each AAR's classes.jar (and libs/*.jar) is unpacked into target/classes for the compiler and the tests.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p "$t/generated-sources/r" "$t/classes"
res=(-S src/main/res)
pkgs=elratix.salesoft
for a in "$t"/aar-files/*.aar; do
  d="$t/aars/$(basename "$a" .aar)"
  [ -d "$d" ] || { mkdir -p "$d" && unzip -qo "$a" -d "$d"; }
done
for d in "$t"/aars/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && (cd "$t/classes" && unzip -qo "../../$j")
  done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" -F "$t/resources.ap_"
