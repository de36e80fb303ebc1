#!/bin/bash
# Builds what the tests need besides the Java code:
#   target/native/libmegjb.so           the empty stand-in of the billing SDK's native library
#   target/resources.ap_                res + assets + manifest packed by aapt
#   target/test-classes/com/android/tools/test_config.properties   where Robolectric finds them
#   target/androidx-monitor.jar         androidx.test monitor classes (Central has it only as .aar)
# usage: build.sh BASEDIR TARGETDIR M2REPO
set -e
BASE=$(cd "$1" && pwd)
mkdir -p "$2"
TARGET=$(cd "$2" && pwd)
M2=$3

mkdir -p "$TARGET/native"
gcc -shared -fPIC -o "$TARGET/native/libmegjb.so" "$BASE/stubs/megjb.c"

aapt package -f -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" -A "$BASE/src/main/assets" \
	-I /usr/share/android-framework-res/framework-res.apk -F "$TARGET/resources.ap_"

mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$TARGET/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
PROPS

rm -rf "$TARGET/monitor-aar"
mkdir -p "$TARGET/monitor-aar"
(cd "$TARGET/monitor-aar" && jar xf "$M2/androidx/test/monitor/1.8.0/monitor-1.8.0.aar" classes.jar)
mv -f "$TARGET/monitor-aar/classes.jar" "$TARGET/androidx-monitor.jar"
rm -rf "$TARGET/monitor-aar"
