#!/bin/sh
# Unpacks the support aars into target/classes and makes R and target/resources.ap_ with Debian's aapt.
set -e
G=target/generated-sources/r
mkdir -p $G target/classes
S= P=
for a in target/aar/*.aar; do
    d=${a%.aar}
    rm -rf $d && unzip -qo $a -d $d
    [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d target/classes
    [ -d $d/res ] && S="$S -S $d/res"
    [ -s $d/R.txt ] && P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${P#:} -J $G -F target/resources.ap_
