#!/usr/bin/env bash
# Build step (generate-sources): unpacks every AAR of the resolved graph (target/aars.txt),
# jetifies the refresh-layout AARs, puts their classes into target/classes, runs Debian's aapt
# for R and the resource apk, and writes Robolectric's test_config.properties.
# Argument: the class path of Jetifier (from exec-maven-plugin).
set -euo pipefail
cd "$(dirname "$0")/.."
jetifier_cp="$1"
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/jetified $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res_args=() packages=()
IFS=":" read -ra aars < $t/aars.txt || true
jet_args=()
for aar in "${aars[@]}"; do
  name=$(basename "$aar" .aar)
  case "$name" in
    refresh-*)
      if [ ! -f "$t/jetified/$name.aar" ]; then jet_args+=("$aar" "$t/jetified/$name.aar"); fi ;;
  esac
done
if [ ${#jet_args[@]} -gt 0 ]; then java -cp "$jetifier_cp" tools/Jetify.java "${jet_args[@]}"; fi
for aar in "${aars[@]}"; do
  name=$(basename "$aar" .aar)
  [ -f "$t/jetified/$name.aar" ] && aar="$t/jetified/$name.aar"
  dir=$t/aar/$name
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $t/classes -x 'META-INF/*' 2>/dev/null || true
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 rejects android: attrs redeclared with a format
    find "$dir/res" -path '*values*' -name '*.xml' -exec \
      sed -i -E 's/<attr format="[^"]*" (name="android:[A-Za-z_]+")/<attr \1/g; s/(<attr name="android:[A-Za-z_]+") format="[^"]*"/\1/g' {} +
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=':'; echo "${packages[*]}:com.cjj.commonlibrary")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$extra" -J $t/generated-sources/r -F $t/resources.ap_
base=$(pwd)
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/$t/resources.ap_
android_custom_package=com.xj.xyhe
PROPS
