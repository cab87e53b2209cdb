#!/usr/bin/env bash
# Run by Maven at generate-sources: puts the classes of the AARs that maven-dependency-plugin copied
# on the class paths (test-only ones under test-classes), and runs Debian's aapt over the app's and
# the AARs' resources, giving R classes and target/res.apk for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar/main $t/aar/test $t/classes $t/test-classes $t/generated-sources/r
for dir in main test; do
    out=$t/classes; [ $dir = test ] && out=$t/test-classes
    for aar in $t/aars/$dir/*.aar; do
        unpacked=$t/aar/$dir/$(basename "$aar" .aar)
        unzip -qo "$aar" -d "$unpacked"
        [ -f "$unpacked/classes.jar" ] && unzip -qo "$unpacked/classes.jar" -d $out
    done
done
resources=() packages=()
for unpacked in $t/aar/main/*; do
    if [ -d "$unpacked/res" ]; then
        # aapt1 takes an id declared in values only as <item type="id" .../>.
        find "$unpacked/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=\("[^"]*"\) *\/>/<item type="id" name=\1\/>/g' {} +
        resources+=(-S "$unpacked/res")
    fi
    if [ -s "$unpacked/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$unpacked/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${resources[@]}" -A src/main/assets \
    --extra-packages "$extra" -J $t/generated-sources/r -F $t/res.apk
