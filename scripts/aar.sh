#!/bin/sh
# Maven can't read an aar: unzips those that maven-dependency-plugin copied to target/aar, puts their
# classes in target/classes, and runs aapt over src/main/res and their res. The app keeps its committed
# R.java; the libraries get theirs, and Robolectric reads target/resources.ap_.
set -e
cd "$(dirname "$0")/.."
out=target
res=""
mkdir -p $out/classes $out/generated-sources/aapt
for aar in $out/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d $out/classes; fi
    if [ -d "$dir/res" ]; then res="$res -S $dir/res"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.core \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $out/generated-sources/aapt -F $out/resources.ap_
rm $out/generated-sources/aapt/com/obrafen/ywj/R.java
