#!/usr/bin/env bash
# The Android part of the Maven build (run by exec-maven-plugin in generate-sources):
#  1. links the sources listed in build-sources.txt into target/src-build;
#  2. unpacks the AARs that maven-dependency-plugin copied, jars their classes
#     (target/aar-classes.jar, test-only ones in target/aar-test-classes.jar) and fixes
#     copies of their resources for aapt v1;
#  3. links all resources with Debian's aapt against the API 29 framework, writing the R
#     classes (target/generated-r), target/resources.ap_ and Robolectric's test_config.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MAIN_PKG=com.elneren.main
OWN_PKGS="com.elneren.ads com.elneren.firebase com.elneren.lib com.valrebex.with.lock.myjournal.notepad"

# 1. sources: a line names a file or folder under src/main/java; "-path" leaves it out.
rm -rf $T/src-build && mkdir -p $T/src-build
list=$(grep -v -e '^\s*#' -e '^\s*$' build-sources.txt || true)
for entry in $list; do
  case "$entry" in -*) continue ;; esac
  [ -e "src/main/java/$entry" ] || { echo "build-sources.txt: no src/main/java/$entry" >&2; exit 1; }
  (cd src/main/java && find "$entry" -type f \( -name '*.kt' -o -name '*.java' \))
done | sort -u > $T/sources.txt
for entry in $list; do
  case "$entry" in -*) ex=${entry#-}; grep -v -e "^$ex\$" -e "^$ex/" $T/sources.txt > $T/sources.tmp || true; mv $T/sources.tmp $T/sources.txt ;; esac
done
while read -r f; do
  mkdir -p "$T/src-build/$(dirname "$f")"
  ln -s "$PWD/src/main/java/$f" "$T/src-build/$f"
done < $T/sources.txt

# 2. AARs
unpack() { # dir of aars, dir to unpack into, jar to write
  local out=$2 jar=$3
  [ -f "$jar" ] && [ "$jar" -nt "$1" ] && return 0
  rm -rf "$out" "$out-classes" && mkdir -p "$out" "$out-classes"
  for aar in "$1"/*.aar; do
    name=$(basename "$aar" .aar)
    if [ "$1" = "$T/aars-test" ] && [ -f "$T/aars/$name.aar" ]; then continue; fi
    mkdir -p "$out/$name" && unzip -q -o "$aar" -d "$out/$name"
    for cj in "$out/$name/classes.jar" "$out/$name"/libs/*.jar; do
      [ -f "$cj" ] && unzip -qq -o "$cj" -d "$out-classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF' 'META-INF/versions/*' 2>/dev/null || true
    done
  done
  rm -f "$jar" && (cd "$out-classes" && jar cf "$OLDPWD/$jar" .)
}
unpack $T/aars $T/aar $T/aar-classes.jar
unpack $T/aars-test $T/aar-test $T/aar-test-classes.jar
find $T/aar -path '*/res/values*/*.xml' -exec perl -0pi -e '
  s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
  s{(<declare-styleable.*?</declare-styleable>)}{ (my $s = $1) =~ s/(<attr) format="[^"]*" (name="android:)/$1 $2/g; $s =~ s/(<attr name="android:[^"]*") format="[^"]*"/$1/g; $s }gse;
' {} +
find $T/aar -path '*/res/layout*/*.xml' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +

# lStar (core 1.7+) is missing from the API 29 framework: a tiny include that declares it.
if [ ! -f $T/lstar.apk ]; then
  mkdir -p $T/lstar/res/values
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > $T/lstar/AndroidManifest.xml
  echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > $T/lstar/res/values/values.xml
  aapt package -f -x -M $T/lstar/AndroidManifest.xml -S $T/lstar/res -I $FRAMEWORK -F $T/lstar.apk
fi

# 3. link
res_args=() ; pkgs=$OWN_PKGS
for d in $T/aar/*/; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs="$pkgs $p"
done
rm -rf $T/generated-r $T/resources.ap_ && mkdir -p $T/generated-r
if ! aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" -A src/main/assets -I $FRAMEWORK -I $T/lstar.apk \
  -J $T/generated-r --custom-package $MAIN_PKG --extra-packages "$(echo $pkgs | tr ' ' ':')" \
  -F $T/resources.ap_ > $T/aapt.log 2>&1; then
  grep -v -e 'warning: ' -e 'ResourceType' $T/aapt.log >&2; exit 1
fi

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=$MAIN_PKG
EOF
