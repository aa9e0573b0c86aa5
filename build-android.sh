#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the AARs' classes on the class path, makes R and the
# resource package with Debian's aapt, and writes Robolectric's config for them.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf "$T/aars" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

res_args=()
packages=()
# unpack LIST OUT: each AAR named in LIST (':'-joined paths) goes into OUT as classes
unpack() {
    local list="$1" out="$2" aar dir pkg
    [ -s "$list" ] || return 0
    for aar in $(tr ':' ' ' < "$list"); do
        dir="$T/aars/$(basename "$aar" .aar)"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
        done
        if [ "$out" = "$T/classes" ]; then
            # androidx AARs (pulled by Play services) repeat the support library's resources, some
            # with clashing attribute formats: their R classes come from --extra-packages alone.
            case "$aar" in */androidx/*) ;; *) [ -d "$dir/res" ] && res_args+=(-S "$dir/res") ;; esac
            pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
            [ -n "$pkg" ] && packages+=("$pkg")
        fi
    done
}
unpack "$T/aar-compile.txt" "$T/classes"
unpack "$T/aar-test.txt" "$T/test-classes"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --min-sdk-version 19 \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    --extra-packages "$extra" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"
# com.norrinor.Manifest is kept by hand; aapt's copies would clash with it.
find "$T/generated-sources/r" -name Manifest.java -delete

mkdir -p "$T/assets"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.norrinor
EOF
