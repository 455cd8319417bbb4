#!/usr/bin/env bash
# Build step, run by pom.xml before compiling: unpacks the AARs that Maven copied to target/aars,
# puts their classes on the class path (target/classes), links their resources with the app's by
# Debian's aapt into target/resources.ap_, writes R for every package that has resources, and tells
# Robolectric where the manifest and the resources are (com/android/tools/test_config.properties).
set -e
cd "$(dirname "$0")"
t=$PWD/target
res=() pkgs=()
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
for aar in "$t"/aars/*.aar; do
    d=$t/aar/$(basename "$aar" .aar)
    rm -rf "$d"
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$t/classes"; fi
    done
    if [ -s "$d/R.txt" ]; then
        if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/generated-sources/r" -F "$t/resources.ap_"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
    "$PWD/src/main/AndroidManifest.xml" "$t/resources.ap_" com.example.admin.rtodemo \
    > "$t/test-classes/com/android/tools/test_config.properties"
