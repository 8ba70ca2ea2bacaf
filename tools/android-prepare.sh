#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that Maven resolved (their class jars go to
# target/classes or target/test-classes), and has Debian's aapt make R for the app and for every
# AAR package, plus the resource package (.ap_) that Robolectric reads.
set -euo pipefail
pkg="$1"
cd "$(dirname "$0")/.."
t=target
mkdir -p "$t/aars" "$t/classes" "$t/test-classes" "$t/generated-sources/aapt" "$t/android" "$t/ids/values"

unpack() { # list-file classes-dir -> prints the unpacked folders
  tr ':' '\n' < "$1" | grep . | while read -r aar; do
    d="$t/aars/$(basename "$aar" .aar)"
    if [ ! -f "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -qo "$aar" -d "$d"
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
      done
      if [ -d "$d/res" ]; then # what aapt v1 can't read in newer AAR resources
        find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
          -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e '/<attr [^>]*name="android:/ s# format="[^"]*"##' {} +
        find "$d/res" -name '*.xml' -path '*/layout*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
      fi
      touch "$d/.done"
    fi
    echo "$d"
  done
}

main_aars=$(unpack "$t/aars-main.txt" "$t/classes")
unpack "$t/aars-test.txt" "$t/test-classes" >/dev/null

# The ids that the app's XML names, declared up front for aapt v1.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  { grep -rhoE '@\+?id/[A-Za-z0-9_]+' src/main/res || true; } | sed -E 's#@\+?id/##' | sort -u |
    sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'
} > "$t/ids/values/ids.xml"

extra=""; res_args=()
for d in $main_aars; do
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    case ":$extra:" in *":$p:"*) ;; *) extra="${extra:+$extra:}$p" ;; esac
  fi
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
done

assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk --custom-package "$pkg" \
  --extra-packages "$extra" -J "$t/generated-sources/aapt" -F "$t/android/resources.ap_" \
  "${assets[@]}" -S src/main/res -S "$t/ids" "${res_args[@]}"
