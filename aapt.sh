# Called by Maven (pom.xml): puts each AAR's classes into target/classes and compiles the app's
# resources with theirs into the R classes (target/r) and target/res.apk.
set -e
cd target
S=; P=
for a in $(sed -n 's/.*aar.path=//p' d); do
  d=aar/$(basename $a .aar); mkdir -p $d; unzip -qo $a -d $d; unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && S="$S -S $d/res"
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
# Debian's aapt rejects <id .../> in library values.
find aar -path '*/res/values*' -name '*.xml' -exec sed -i 's/<id /<item type="id" /' {} +
mkdir -p r
aapt p -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F res.apk --extra-packages ${P#:}
