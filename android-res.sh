#!/bin/bash
# Run from the project basedir by exec-maven-plugin in generate-sources, after
# dependency:copy-dependencies has put every AAR into target/aars/<scope>/.
#  - classes.jar of compile-scope AARs  -> target/classes      (compile + test classpath)
#  - classes.jar of test-scope AARs     -> target/test-classes (test classpath only)
#  - aapt: R.java for the app package and every compile AAR package (same ids) + target/resources.ap_
#  - Robolectric's build-system config: target/test-classes/com/android/tools/test_config.properties
set -euo pipefail
T="$PWD/target"
JAR="${JAVA_HOME:+$JAVA_HOME/bin/}jar"
res=() pkgs=()
for aar in "$T"/aars/*/*.aar; do
  scope=$(basename "$(dirname "$aar")")
  d="$T/aar/$(basename "$aar" .aar)"
  rm -rf "$d" && mkdir -p "$d" && (cd "$d" && "$JAR" xf "$aar")
  out="$T/test-classes"; [ "$scope" = compile ] && out="$T/classes"
  mkdir -p "$out" && (cd "$out" && "$JAR" xf "$d/classes.jar" && rm -rf META-INF)
  [ "$scope" = compile ] || continue
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
done
mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.belvoro.tea
PROPS
