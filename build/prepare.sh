#!/usr/bin/env bash
# generate-sources step: unpacks the AARs' classes, runs aapt for R, writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aar-jars $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
for aar in $T/aar/*.aar; do
  [ -e "$aar" ] || continue
  jar=$T/aar-jars/$(basename "$aar" .aar).jar
  if [ ! -s "$jar" ] || [ "$aar" -nt "$jar" ]; then
    unzip -p "$aar" classes.jar > "$jar"
  fi
  case "$(basename "$aar")" in
    androidx.test.*) ;;                       # test-only: surefire's additionalClasspathElements
    *) (cd $T/classes && unzip -qo "../aar-jars/$(basename "$jar")" -x "META-INF/*" || [ $? = 11 ]) ;;
  esac
done
aapt package -f -m -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages com.velvarex.android.lib -F $T/app.ap_
# R is compiled here: the compiler's excludes keep the first commit's listings of it (same paths) out
javac -nowarn -d $T/classes $(find $T/generated-sources/r -name R.java)
cat > $T/test-classes/com/android/tools/test_config.properties <<EOT
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.velvarex.checkhouse
EOT
