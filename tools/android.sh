#!/usr/bin/env bash
# The build's Android step (generate-sources): unpacks the AARs that Maven resolved, makes R with
# Debian's aapt and the resource APK that Robolectric loads.
set -euo pipefail
t=target; x=$t/aar; top=$(pwd)
mkdir -p $x $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=(-S src/main/res); pkgs=()
for aar in $(tr ':' ' ' < $t/aars.txt); do
  d=$x/$(basename "$aar" .aar); rm -rf "$d"; unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
  if [ -d "$d/res" ]; then
    # aapt v1 rejects <id> tags, forward @id references and formats on android: attrs in styleables
    find "$d/res" -name '*.xml' -exec sed -i -E 's/<id name=/<item type="id" name=/g; s/"@id\//"@+id\//g;
      s/(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"/\1/g;
      s/<attr format="[^"]*" (name="android:[^"]*")/<attr \1/g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)); fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$top/src/main/AndroidManifest.xml" \
  "$top/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
