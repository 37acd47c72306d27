#!/bin/bash
# Run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied to
# target/aar (their classes into target/classes, androidx.test's into target/test-aar), makes R
# and the resources apk with aapt, and tells Robolectric where they are.
set -e
t=target
rm -rf $t/aar-res $t/test-aar
mkdir -p $t/classes $t/test-aar $t/r $t/test-classes/com/android/tools
res=""
pkgs=""
for a in $t/aar/*.aar; do
  n=$(basename $a .aar)
  d=$t/aar-res/$n
  mkdir -p $d
  unzip -qo $a -d $d
  case $n in
    androidx.test*) unzip -qo $d/classes.jar -d $t/test-aar; continue;;
  esac
  unzip -qo $d/classes.jar -d $t/classes
  if [ -d $d/res ]; then res="$res -S $d/res"; fi
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages ${pkgs#:} -J $t/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=ir.syvevo.razagh
END
