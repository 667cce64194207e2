#!/usr/bin/env bash
# Unpacks the AARs of the test classpath into target/classes, then lets aapt make R for the app and
# for every AAR package, and the resource APK that Robolectric loads (see BUILD.md).
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
mkdir -p target/aar target/classes target/generated-sources/r target/test-classes/com/android/tools
res=(-S src/main/res)
pkgs=com.tencent.v2xlib
for aar in $(tr ':' '\n' < target/classpath.txt | grep '\.aar$'); do
  name=$(basename "$aar" .aar)
  dir=target/aar/$name
  if [ ! -f "target/classes/.aar-$name" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] && (cd target/classes && jar xf "$root/$j" && rm -rf META-INF)
    done
    # Debian's aapt knows <item type="id"> but not the newer <id> tag.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g; s#<id name="([^"]*)"></id>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
    touch "target/classes/.aar-$name"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
  fi
done
[ -d src/main/assets ] && res+=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  -F target/resources.ap_ --extra-packages "$pkgs" 2> >(grep -v "libpng warning" >&2)
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$root/target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.valdanix.westlink
PROPS
