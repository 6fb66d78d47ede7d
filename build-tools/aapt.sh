#!/usr/bin/env bash
# Compiles the app's resources with Debian's aapt (aapt1), run by Maven at generate-sources
# right after maven-dependency-plugin has written the AAR paths to target/aars.txt.
# - unpacks every AAR and its classes.jar into target/classes (javac and surefire read them there)
# - writes target/resources.ap_ (read by Robolectric) and the library R classes
#   (target/generated-sources/aapt)
# - fails when an id aapt gave a resource differs from the one in the committed R.java
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FRAMEWORK" ]; then
    export DEBIAN_FRONTEND=noninteractive
    apt-get update -qq
    apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi

T=target
APP_R=src/main/java/com/ixritra/adventuregolf/belize/R.java
rm -rf $T/aars $T/generated-sources/aapt $T/type-pins
mkdir -p $T/aars $T/classes $T/generated-sources/aapt $T/type-pins/values

res_dirs=()
packages=()
IFS=':' read -r -a aars < $T/aars.txt || true
for aar in "${aars[@]}"; do
    [ -n "$aar" ] || continue
    dir=$T/aars/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes -x 'META-INF/*'
    if [ -d "$dir/res" ]; then
        # aapt2's short form of an id; aapt1 only reads the long one
        { grep -rl '<id name=' "$dir/res" || true; } | xargs -r sed -i 's|<id name="\([^"]*\)"[^/]*/>|<item type="id" name="\1"/>|g'
        res_dirs+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

# aapt1 wants type 0x01 empty or attr; R.java puts attr at 0x03, so each type that the libraries
# bring and R.java lacks is pinned to a free type id by one dummy resource.
{
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    while read -r type id value; do
        case $type in
            array) echo "    <string-array name=\"type_pin_$type\"/>" ;;
            plurals) echo "    <plurals name=\"type_pin_$type\"><item quantity=\"other\">x</item></plurals>" ;;
            anim|interpolator|transition|raw|mipmap) ;;
            *) echo "    <item type=\"$type\" name=\"type_pin_$type\" format=\"string\">$value</item>" ;;
        esac
        echo "    <public type=\"$type\" name=\"type_pin_$type\" id=\"0x7f${id}0000\"/>"
    done <<'PINS'
bool 04 true
anim 0a -
integer 0b 0
mipmap 10 -
interpolator 12 -
plurals 13 -
raw 14 -
array 15 -
transition 16 -
fraction 17 1%
PINS
    echo '</resources>'
} > $T/type-pins/values/type_pins.xml
mkdir -p $T/type-pins/anim $T/type-pins/interpolator $T/type-pins/transition $T/type-pins/raw $T/type-pins/mipmap
echo '<set xmlns:android="http://schemas.android.com/apk/res/android"/>' > $T/type-pins/anim/type_pin_anim.xml
echo '<linearInterpolator xmlns:android="http://schemas.android.com/apk/res/android"/>' > $T/type-pins/interpolator/type_pin_interpolator.xml
echo '<fade xmlns:android="http://schemas.android.com/apk/res/android"/>' > $T/type-pins/transition/type_pin_transition.xml
echo pin > $T/type-pins/raw/type_pin_raw
echo '<shape xmlns:android="http://schemas.android.com/apk/res/android"/>' > $T/type-pins/mipmap/type_pin_mipmap.xml

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -S src/main/res -S $T/type-pins "${res_dirs[@]}" "${assets[@]}" \
    -I "$FRAMEWORK" --extra-packages "$extra" \
    -J $T/generated-sources/aapt -F $T/resources.ap_

# aapt's own app R leaves the source root; the committed R.java is the app's R
mkdir -p $T/aapt-app-r
mv $T/generated-sources/aapt/com/ixritra/adventuregolf/belize/R.java $T/aapt-app-r/R.java
python3 - "$APP_R" $T/aapt-app-r/R.java <<'PY'
import re, sys
def ids(path):
    out, kind = {}, None
    for line in open(path):
        m = re.search(r'class (\w+)', line)
        if m:
            kind = m.group(1)
        m = re.search(r'static final int (\w+) ?= ?(0x[0-9a-fA-F]+);', line)
        if m and kind != 'styleable':
            out[(kind, m.group(1))] = int(m.group(2), 16)
    return out
given, made = ids(sys.argv[1]), ids(sys.argv[2])
bad = [f'R.{k}.{n}: R.java {given[(k, n)]:#x}, aapt {v:#x}' for (k, n), v in sorted(made.items())
       if (k, n) in given and given[(k, n)] != v]
if bad:
    sys.exit('resource ids differ from R.java:\n  ' + '\n  '.join(bad))
PY
