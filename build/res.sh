#!/bin/bash
# Unpacks the AAR dependencies: their classes go beside ours, their resources are compiled with ours by aapt.
set -e
t=target; rm -rf $t/aar $t/generated-sources/r; mkdir -p $t/aar $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
S=(); P=()
for f in $t/aars/*.aar; do
  n=$(basename "$f" .aar); d=$t/aar/$n; mkdir -p $d; unzip -qo "$f" -d $d
  # GraphView refers to android.support.v4 ViewCompat/EdgeEffectCompat: jetifier points them at androidx.core
  [[ $n == graphview-* ]] && java -cp "$t/jetifier/*" build/Jetify.java $d/classes.jar
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/classes -x 'META-INF/*' 2>/dev/null || true
  if [ -d $d/res ]; then
    # aapt reads the older resource syntax only
    find $d/res -name '*.xml' -exec sed -i -E -e 's#<id name="([^"]+)"[^/>]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"/>#<attr name="\1"/>#g' -e '/android:lStar/d' {} +
    find $d/res -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    S+=(-S $d/res); P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  --extra-packages $(IFS=:; echo "${P[*]}") -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks
P
