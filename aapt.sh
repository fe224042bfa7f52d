#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks each AAR that the dependency plugin copied
# to TARGET/aars, puts its classes on the class path, and compiles the app's resources and every
# AAR's resources with Debian's aapt v1 into TARGET/galicia.ap_, writing an R class for each package.
set -euo pipefail
t=${1:-target}
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
pkgs=es.renlarel.app:es.renlarel.base:es.renlarel.ads.sdk
res=()
for a in "$t"/aars/*.aar; do
  n=$(basename "$a" .aar)
  d="$t/aar/$n"
  unzip -qo "$a" -d "$d"
  out="$t/classes"
  [ "$n" = monitor ] && out="$t/test-classes"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*'
  [ -d "$d/res" ] || continue
  # aapt v1 reads neither the short id form nor API 31 resources.
  rm -rf "$d"/res/*-v31
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[^/]*/>#<item type="id" name="\1"/>#g' {} +
  if [ "$n" = material ]; then
    grep -l 'layout_constraint' "$d"/res/layout*/*.xml | xargs rm -f
    rm -f "$d"/res/layout*/material_clock_period_toggle*.xml
    sed -i -E 's#<dimen name="m3_fab_corner_size">([^<]*)</dimen>#<item type="dimen" format="fraction" name="m3_fab_corner_size">\1</item>#' "$d"/res/values/values.xml
  fi
  res+=(-S "$d/res")
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I "$fw" -J "$t/generated-sources/r" -F "$t/galicia.ap_" --extra-packages "$pkgs"
