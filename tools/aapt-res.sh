#!/bin/bash
# Android resources for a plain-Maven build, run by exec-maven-plugin in generate-sources.
#   aapt-res.sh BASEDIR BUILDDIR RPACKAGE
# 1. unzips each AAR that maven-dependency-plugin copied to BUILDDIR/aars (repository layout):
#    classes.jar (+ libs/*.jar) into BUILDDIR/aar-classes/main (test scope: .../test), then
#    copies those to a fresh BUILDDIR/classes and BUILDDIR/test-classes (on Maven's class paths);
#    res/, AndroidManifest.xml and R.txt go to BUILDDIR/aar/<group path>/<artifactId>/<version>/
# 2. runs Debian's aapt (API 29 framework-res) over the app's res and every AAR's res at once:
#    BUILDDIR/generated-sources/aapt/**/R.java for RPACKAGE (ids are constants), plus a small R
#    for every library package whose classes are subclasses of RPACKAGE's (same ids),
#    BUILDDIR/app.ap_ (compiled resources + manifest + assets), the APK Robolectric loads
# 3. writes BUILDDIR/test-classes/com/android/tools/test_config.properties for Robolectric
# The AAR list and its order (a library before its dependencies = resource priority) come from
# the generated android-deps block of pom.xml.
set -euo pipefail
base=$1 target=$2 rpkg=$3
fw=/usr/share/android-framework-res/framework-res.apk
for need in aapt unzip; do
  command -v $need >/dev/null || { echo "aapt-res.sh: $need missing (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f $fw ] || { echo "aapt-res.sh: $fw missing (apt-get install android-framework-res)" >&2; exit 1; }

# aapt 10 (v1) lacks some aapt2 syntax that AndroidX uses; rewrite it to the equivalent v1 form:
#  <id name="x"/>                                   -> <item type="id" name="x"/>
#  <attr format="..." name="android:x"/> in a styleable (a reference to a framework attr)
#                                                   -> <attr name="android:x"/>
#  <dimen name="x">30%</dimen>                      -> <item name="x" type="dimen" format="fraction">30%</item>
#  "@id/x" in layouts etc. (aapt 10 resolves ids file by file, so a forward reference fails)
#                                                   -> "@+id/x" (the same id)
normalize_res() {
  find "$1" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}

ex=$target/aar
gen=$target/generated-sources/aapt
res_args=() pkgs=()
while read -r g a v type scope; do
  [ "$type" = aar ] || continue
  aar=$target/aars/${g//.//}/$a/$v/$a-$v.aar
  d=$ex/${g//.//}/$a/$v
  if [ "$scope" = test ]; then cls=$target/aar-classes/test; else cls=$target/aar-classes/main; fi
  stamp=$target/aar-classes/stamps/$g.$a-$v
  if [ ! -f "$stamp" ] || [ "$aar" -nt "$stamp" ]; then
    rm -rf "$d"; mkdir -p "$d" "$cls" "${stamp%/*}"
    unzip -qq -o "$aar" classes.jar 'libs/*.jar' 'res/*' 'assets/*' AndroidManifest.xml R.txt -d "$d" 2>/dev/null || [ $? -eq 11 ]
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && { unzip -qq -o "$j" -d "$cls" -x META-INF/MANIFEST.MF 2>/dev/null || [ $? -eq 11 ]; }
    done
    [ -d "$d/res" ] && normalize_res "$d/res"
    touch "$stamp"
  fi
  [ "$scope" = test ] && continue   # test libraries' resources are not part of the app
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  # library code reads its R class: generate one for every library whose R.txt is not empty
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$rpkg" ] && pkgs+=("$p")
  fi
done < <(sed -n '/BEGIN android-deps/,/END android-deps/p' "$base/pom.xml" |
  sed -n 's#.*<groupId>\([^<]*\)</groupId><artifactId>\([^<]*\)</artifactId><version>\([^<]*\)</version>\(<type>\([^<]*\)</type>\)\{0,1\}\(<scope>\([^<]*\)</scope>\)\{0,1\}.*#\1 \2 \3 \5 \7#p')

# The app's res, copied so it can be rewritten: aapt 10 has no "navigation" resource type, so
# res/navigation*/g.xml becomes res/xml*/g.xml and @navigation/g becomes @xml/g; R.navigation.g
# is added back below as an alias of R.xml.g (NavInflater reads any XML resource).
appres=$target/res-app
rm -rf "$appres"; cp -r "$base/src/main/res" "$appres"
navs=()
for nd in "$appres"/navigation*; do
  [ -d "$nd" ] || continue
  xd=$appres/xml${nd##*/navigation}; mkdir -p "$xd"
  for f in "$nd"/*.xml; do
    [ -e "$xd/${f##*/}" ] && { echo "aapt-res.sh: ${f##*/} is in both navigation and xml" >&2; exit 1; }
    mv "$f" "$xd/"; navs+=("$(basename "$f" .xml)")
  done
  rmdir "$nd"
done
find "$appres" -name '*.xml' -exec sed -i -e 's#@navigation/#@xml/#g' {} +
normalize_res "$appres"

rm -rf "$gen"; mkdir -p "$gen"
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
# -S order = priority: the app first, then libraries before their dependencies;
# --auto-add-overlay lets the later -S dirs add resources the earlier ones lack.
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$appres" "${res_args[@]}" "${assets[@]}" \
  -I $fw -J "$gen" --custom-package "$rpkg" -F "$target/app.ap_"

# R.java: drop aapt's javadoc (2 MB -> 0.4 MB) and make the nested classes non-final, so that
# each library's R can be a set of empty subclasses: library code reads androidx.appcompat.R$attr.x
# with getstatic, which the JVM resolves through the superclass com.example.res.R$attr.x.
# (aapt --extra-packages would instead copy the whole R, 2 MB, into every library package.)
rjava=$gen/${rpkg//.//}/R.java
sed -i -e '/\/\*\*/,/\*\//d' -e 's/public static final class /public static class /' "$rjava"
if [ ${#navs[@]} -gt 0 ]; then
  { echo "    public static class navigation {"
    for n in $(printf '%s\n' "${navs[@]}" | sort -u); do echo "        public static final int $n = xml.$n;"; done
    echo "    }"; echo "}"; } > "$gen/nav.tmp"
  sed -i '$ d' "$rjava"; cat "$gen/nav.tmp" >> "$rjava"; rm "$gen/nav.tmp"
fi
types=$(sed -n 's/^ *public static class \([a-z]*\) {.*/\1/p' "$rjava")
# the app's own code reads R under these packages too
pkgs+=(com.dravirel.module com.dranebex.ui com.lannotix.fortpaymentsdk)
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  mkdir -p "$gen/${p//.//}"
  { echo "package $p;"; echo "public final class R {"; echo "  private R() {}"
    for t in $types; do echo "  public static final class $t extends $rpkg.R.$t {}"; done
    echo "}"; } > "$gen/${p//.//}/R.java"
done

# Every build starts target/classes and target/test-classes from the AAR classes alone: no
# class of the app's from an earlier build is left for kapt/Hilt to trip over.
rm -rf "$target/classes" "$target/test-classes"
mkdir -p "$target/aar-classes/main" "$target/aar-classes/test"
cp -r "$target/aar-classes/main" "$target/classes"
cp -r "$target/aar-classes/test" "$target/test-classes"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
android_custom_package=$rpkg
EOF
