#!/usr/bin/env bash
# Makes the R classes and target/resources.ap_ from src/main/res and the unpacked AARs' res.
# Usage: aapt.sh TARGET_DIR GENERATED_R_DIR FRAMEWORK_RES_APK
set -eu
target=$1 gen=$2 framework=$3
cd "$(dirname "$0")/.."
res_args=() pkgs=()
for d in "$target"/aar-x/*/; do
  m="$d/AndroidManifest.xml"
  [ -f "$m" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -n 1)")
  [ -d "$d/res" ] || continue
  # aapt 10 can't read <id name=".."/> nor android:lStar, nor a format on an android: attr.
  find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e '/<attr name="android:lStar"\s*\/>/d' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#\s*android:lStar="[^"]*"##g'
  find "$d/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E 's#\s*android:lStar="[^"]*"##g'
  # Nor an @id/ in a layout that is only declared further down.
  find "$d/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
  res_args+=(-S "$d/res")
done
# R packages that the code imports and the first commit does not hold.
while read -r p; do pkgs+=("$p"); done < src/main/r-packages.txt
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^$' | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$framework" -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"
# The first commit's own R classes stand; drop the generated twins.
find src/main/java -name R.java | while read -r f; do rm -f "$gen/${f#src/main/java/}"; done
