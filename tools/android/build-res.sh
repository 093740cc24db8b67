#!/bin/bash
# Android resource step for Maven (generate-sources): unpack AARs, merge their classes into
# target/classes, pin the committed R.java ids, compile all res with Debian's aapt v1, generate
# library R classes from each AAR's R.txt, and write Robolectric's test_config.properties.
set -euo pipefail
H=$(cd "$(dirname "$0")" && pwd)
cd "$H/../.."
T=$PWD/target A=target/aar FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $A target/gen-r target/rsym target/app-res && mkdir -p $A target/aapt-r target/classes target/gen-r target/rsym target/test-classes/com/android/tools
S=()
for f in $(tr ':' ' ' < target/aars.txt); do
  d=$A/$(basename "$f" .aar); unzip -qo "$f" -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d target/classes; done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  # library R classes, except packages whose R.java is committed in src/main/java
  [ -s $d/R.txt ] && [ ! -f src/main/java/${pkg//.//}/R.java ] && cat $d/R.txt >> target/rsym/$pkg
  [ -d $d/res ] && S+=(-S $d/res)
done
# rewrite aapt2-only syntax found in AndroidX/Material res for aapt v1
find $A -path '*/res/*' -name '*.xml' -exec sed -i -E \
  -e 's/<id name=/<item type="id" name=/' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/' \
  -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/' \
  -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#' \
  -e 's/"@id\//"@\+id\//g' {} +
# the app's res, plus public.xml pinning every entry of the committed app and cardview R.java
cp -r src/main/res target/app-res
{ echo '<resources>'
  awk '/static final class/ { t = $5 } t != "styleable" && /static final int / {
         n = $5; v = $7; sub(/;/, "", v); if (v !~ /^0x/) v = sprintf("0x%08x", v)
         if (t == "style") gsub(/_/, ".", n)
         printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", t, n, v }' \
    src/main/java/ro/solvodor/mandarinmobiledelivery/R.java src/main/java/androidx/cardview/R.java
  echo '</resources>'; } > target/app-res/values/public.xml
# API>29 framework attrs/colors (real ids, pinned in fwext) as a 2nd package 0x01
aapt package -f -x -M $H/fwext/AndroidManifest.xml -S $H/fwext/res -F target/fwext.apk
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S target/app-res "${S[@]}" \
  -I $FW -I target/fwext.apk -J target/aapt-r --output-text-symbols target -F target/resources.ap_ 2>&1 \
  | { grep -v 'ResourceType W' || true; }
for s in target/rsym/*; do pkg=$(basename $s); mkdir -p target/gen-r/${pkg//.//}
  awk -v pkg=$pkg -f $H/rgen.awk target/R.txt $s > target/gen-r/${pkg//.//}/R.java; done
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  $PWD/src/main/AndroidManifest.xml $T/resources.ap_ > target/test-classes/com/android/tools/test_config.properties
