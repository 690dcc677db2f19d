#!/usr/bin/env bash
# Build step (maven-antrun, generate-sources): what the Android Gradle plugin would do here.
# Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes go into
# target/classes (on every class path), their resources go with the app's through Debian's aapt v1,
# which writes R for the app and every AAR package and the resources.ap_ that Robolectric reads.
set -euo pipefail
base=$1
target=$2
aars=$target/aars
out=$target/aar
gen=${GEN:-$target/generated-sources/r}
apk=${APK:-$target/resources.ap_}
mkdir -p "$out" "$gen" "$target/classes/com/android/tools"

res_args=()
packages=()
for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$out/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        # aapt v1 rejects <id name="x"/>; it takes the same entry as an <item>.
        if [ -d "$dir/res" ]; then
            find "$dir/res" -name '*.xml' -path '*values*' -exec \
                sed -i -E 's#<id name="([^"]+)"\s*/>#<item name="\1" type="id"/>#g' {} +
        fi
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

[ -d "$base/src/main/assets" ] && res_args+=(-A "$base/src/main/assets")
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^hu\.peltafen\.onkormanyzatom$' | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" -F "$apk" \
    --extra-packages "$extra"

# Robolectric reads the binary resources from here.
[ -n "${APK_ONLY:-}" ] || cat > "$target/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$apk
android_custom_package=hu.peltafen.onkormanyzatom
EOF
