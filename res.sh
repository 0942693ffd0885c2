#!/bin/bash
# Unpacks the AAR dependencies, puts their classes on the class path and builds R and the resource table with aapt.
set -e
cd "$1"
for a in aar/*.aar aar-classes/*.aar; do
  d=${a%.aar}; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
done
packages=$(for m in aar/*/AndroidManifest.xml; do [ -d "$(dirname "$m")/res" ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m"; done | sort -u | paste -sd:)
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -J generated-sources/r -M "$2/src/main/AndroidManifest.xml" -S "$2/src/main/res" \
  $(for r in aar/*/res; do echo -S "$r"; done) -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_ --extra-packages "$packages"
# The app holds its own Manifest class (the permission constants aapt would write again).
rm -f generated-sources/r/com/brireria/Manifest.java
