# Builds the app with aapt2 and javac, then runs its tests under Robolectric.
set -e
npm ci
T=target C=node_modules/@capacitor/android/capacitor/src/main
grep -v ^# deps.lock|while read d;do mvn -q dependency:copy -Dartifact=$d -DoutputDirectory=$T/m;done
for a in $T/m/*.aar;do
  unzip -qo $a -d $a.d;cp $a.d/classes.jar $a.jar
  [ -d $a.d/res ]||continue
  aapt2 compile --dir $a.d/res -o $a.zip;P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $a.d/AndroidManifest.xml)
done
aapt2 compile --dir $C/res -o $T/m/c.zip
aapt2 compile --dir src/main/res -o $T/app.zip
aapt2 link -o $T/app.apk -I $T/m/android-all-*.jar --manifest src/main/AndroidManifest.xml --auto-add-overlay $T/m/*.zip -R $T/app.zip -A $C/assets -A src/main/assets --java $T/gen --custom-package com.getcapacitor.android --extra-packages ${P#:}
CP=$(echo $T/m/*.jar|tr ' ' :)
javac -nowarn -d $T/c -cp $CP $(find src/*/java $C/java $T/gen -name *.java)
java -cp $T/c:src/test/resources:$CP org.junit.runner.JUnitCore work.dubai7.app.MainActivityTest
