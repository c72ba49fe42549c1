#!/bin/sh
# Builds the app and runs its test.
set -e
c=node_modules/@capacitor/android/capacitor/src/main
b=build
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve "$b/lib/[artifact]-[revision](-[classifier]).[ext]"
for a in $b/lib/*.aar; do
    d=${a%.aar}
    unzip -qo $a -d $d
    [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip && r="$r -R $d.zip"
    p=$p:$(grep -Po 'package="\K[^"]*' $d/AndroidManifest.xml)
done
aapt2 compile --dir $c/res -o $b/capacitor.zip
aapt2 compile --dir src/main/res -o $b/main.zip
aapt2 link -o $b/app.apk -I $b/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml -A src/main/assets -A $c/assets \
    --auto-add-overlay $r -R $b/capacitor.zip -R $b/main.zip --java $b/gen --custom-package com.getcapacitor.android --extra-packages ${p#:}
cp=$(echo $b/lib/*.jar $b/lib/*/classes.jar | tr ' ' :)
javac -d $b -cp $cp $(find src/main/java src/test/java $c/java $b/gen -name '*.java')
mkdir -p $b/com/android/tools
echo android_resource_apk=$b/app.apk > $b/com/android/tools/test_config.properties
java -cp $b:$cp org.junit.runner.JUnitCore com.zenbeto.monierave.MainActivityTest
