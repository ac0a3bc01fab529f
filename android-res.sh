#!/usr/bin/env bash
# Does what the Android Gradle plugin would do before compiling, for the AARs that
# maven-dependency-plugin copied into $T/aars/ :
#  - their classes.jar (and libs/*.jar) go into target/classes, so kotlinc, javac and surefire see them;
#  - aapt merges app + library res/, writes R.java for the app and every library that has an R.txt,
#    and the resource apk that Robolectric loads; the R classes are compiled into target/classes;
#  - com/android/tools/test_config.properties tells Robolectric where that apk is (it reads the
#    package, Application class and theme from the binary manifest inside it).
set -euo pipefail
B="$1"; T="$2"
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=(); pkgs=()
for aar in "$T"/aars/*.aar; do
  d="${aar%.aar}/"
  rm -rf "$d"; unzip -qo "$aar" -d "$d"
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
  done
  if [ -d "$d"res ]; then
    # aapt2-only syntax that the old aapt rejects: <id name=".."/>, a format on a framework attr,
    # and @id/x references to ids that are declared (with @+id) only further down
    find "$d"res -path '*/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    find "$d"res -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d"res)
  fi
  if [ -s "$d"R.txt ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
# the first -S wins where two define the same resource: app res first, then the libraries
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" -S "$B/stubs/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" --extra-packages "$extra" \
  -F "$T/resources.ap_"
javac -nowarn -d "$T/classes" $(find "$T/generated-sources/r" -name R.java)
echo "android_resource_apk=$T/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
