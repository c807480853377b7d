#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (their classes go to target/classes, where
# both compilers and the tests see them), then links the app's resources with those of the AARs
# through Debian's aapt: R.java for the manifest's package (build/library-r.py writes the other R
# packages that the code and the AARs use), and target/resources.ap_, the resource package that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"

# R packages of the app's own code, beside the manifest's package.
APP_PACKAGES=$(grep -v '^\s*#' build/r-packages.txt | tr -s '\n' ':' | sed 's/:$//')

res_args=(-S src/main/res)
for aar in "$T"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      # exit 11: nothing left to extract once META-INF is left out
      [ -f "$jar" ] && { unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/*' || [ $? -eq 11 ]; }
      # Kotlin finds a library's top-level functions through its META-INF/*.kotlin_module
      [ -f "$jar" ] && { unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$T/classes" || [ $? -eq 11 ]; }
    done
    # aapt of Android 10 knows no attributes newer than API 29: drop the resources that name them.
    [ -d "$dir/res" ] && python3 build/fix-library-res.py "$dir/res"
    touch "$dir/.unpacked"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
done

# The attributes that fix-library-res.py renamed to android_NAME, declared once.
mkdir -p "$T/compat-res/values"
{ echo '<resources>'
  [ -f "$T/new-framework-attrs.txt" ] && sort -u "$T/new-framework-attrs.txt" | sed 's/.*/  <attr name="android_&" format="reference|string|color|dimension|boolean|integer|float|fraction"\/>/'
  echo '</resources>'; } > "$T/compat-res/values/attrs.xml.new"
cmp -s "$T/compat-res/values/attrs.xml.new" "$T/compat-res/values/attrs.xml" || mv "$T/compat-res/values/attrs.xml.new" "$T/compat-res/values/attrs.xml"
res_args+=(-S "$T/compat-res")

stamp="$T/resources.stamp"
if [ -f "$stamp" ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml build "$T/aars" "$T/compat-res" -newer "$stamp" -print -quit)" ]; then
  exit 0
fi
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" \
  -F "$T/resources.ap_"
# The code names anim ids as type 1, which aapt 1 keeps for attr: anim is built at 4 (public.xml), then swapped.
python3 build/swap-types.py "$T/resources.ap_" "$T/generated-sources/r" 01 04
python3 build/library-r.py "$APP_PACKAGES"
# The ids may have moved: javac inlines them, so every included source is recompiled.
[ -d "$T/included-sources" ] && find "$T/included-sources" -type f -exec touch {} +
touch "$stamp"
