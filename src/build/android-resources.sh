#!/bin/bash
# Turns the AARs that maven-dependency-plugin copied to target/aars/{main,test} into what Maven can use:
#   1. each AAR's classes.jar (and libs/*.jar) unpacked into target/classes (main) or target/test-classes (test);
#   2. the app's res + every AAR's res, rewritten for aapt1 (src/build/fixres.pl), compiled by Debian's aapt into
#      - target/generated-sources/r: R.java for the app package, plus one small R.java per AAR package whose
#        nested classes extend the app's (so androidx.appcompat.R.attr.x == com.example.spike.R.attr.x), and
#      - target/android/resources.ap_: the resources APK that Robolectric loads (binary resource mode).
# Usage: android-resources.sh BASEDIR BUILDDIR APP_PACKAGE ANDROID_ALL_JAR
set -euo pipefail

BASE=$1 T=$2 PKG=$3 ANDROID_ALL=$4
FW=${AAPT_FRAMEWORK:-/usr/share/android-framework-res/framework-res.apk}
A=$T/android
GEN=$T/generated-sources/r

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$A" "$GEN"
mkdir -p "$A/aar" "$A/aar-test" "$A/res" "$GEN" "$T/classes" "$T/test-classes"

unpack_classes() { # AAR_DIR DEST
  [ -f "$1/classes.jar" ] && unzip -q -o "$1/classes.jar" -d "$2"
  for j in "$1"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2"; done
  return 0
}

# 1. AARs -> classes, res, package names
RES_ARGS=() PKGS=()
for aar in "$T"/aars/main/*.aar; do
  [ -f "$aar" ] || continue
  n=$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$A/aar/$n" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' 2>/dev/null || true
  unpack_classes "$A/aar/$n" "$T/classes"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$A/aar/$n/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && PKGS+=("$p")
  [ -d "$A/aar/$n/res" ] && cp -r "$A/aar/$n/res" "$A/res/$n"
done
for aar in "$T"/aars/test/*.aar; do
  [ -f "$aar" ] || continue
  n=$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$A/aar-test/$n" 'classes.jar' 'libs/*' 2>/dev/null || true
  unpack_classes "$A/aar-test/$n" "$T/test-classes"
done

# 2. the app's res: res/navigation is unknown to aapt1, so navigation graphs become xml resources
cp -r "$BASE/src/main/res" "$A/res/_app"
#    (R.navigation.x is put back below as an alias of R.xml.x)
NAV_GRAPHS=()
for nd in "$A"/res/_app/navigation*; do
  [ -d "$nd" ] || continue
  xd="$A/res/_app/xml${nd##*/navigation}"; mkdir -p "$xd"
  for f in "$nd"/*.xml; do
    [ -e "$xd/${f##*/}" ] && { echo "res/xml/${f##*/} and res/navigation/${f##*/} clash" >&2; exit 1; }
    mv "$f" "$xd/"; NAV_GRAPHS+=("$(basename "$f" .xml)")
  done
  rmdir "$nd"
done
{ grep -rl '@navigation/' "$A/res/_app" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
NAV_GRAPHS=($(printf '%s\n' "${NAV_GRAPHS[@]}" | sort -u))
AAPT_FRAMEWORK="$FW" AAPT_DROPPED_ATTRS="$A/dropped-attrs.txt" perl "$BASE/src/build/fixres.pl" "$A"/res/*

# -S order = priority: the app first, then material (it overrides appcompat), then the rest
RES_ARGS+=(-S "$A/res/_app")
for d in "$A"/res/com.google.android.material.*; do [ -d "$d" ] && RES_ARGS+=(-S "$d"); done
for d in "$A"/res/*; do
  case "$(basename "$d")" in _app|com.google.android.material.*) ;; *) RES_ARGS+=(-S "$d") ;; esac
done
ASSET_ARGS=()
[ -d "$BASE/src/main/assets" ] && ASSET_ARGS+=(-A "$BASE/src/main/assets")

# 3. one aapt run: R.java for the app package + the resources APK.
#    R_MODE=extra-packages: aapt also writes the full R.java for every AAR package (--extra-packages);
#    that is ~2.4 MB of source per package here (60 packages), which costs ~20 s more javac time per build.
#    Default (stubs): only the app's R comes from aapt; every AAR package gets a small R whose nested classes
#    extend the app's, so androidx.appcompat.R.attr.x resolves (javac, kotlinc and the JVM) to the app's field.
UPKGS=$(printf '%s\n' "${PKGS[@]}" | sort -u)
EXTRA=()
[ "${R_MODE:-stubs}" = extra-packages ] && EXTRA=(--extra-packages "$(echo $UPKGS | tr ' ' ':')")
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -J "$GEN" "${EXTRA[@]}" \
  -F "$A/resources.ap_"

APP_R="$GEN/${PKG//.//}/R.java"
if [ "${R_MODE:-stubs}" = extra-packages ]; then
  for p in $UPKGS; do perl "$BASE/src/build/patch-r.pl" "$GEN/${p//.//}/R.java" "$A/dropped-attrs.txt" "$ANDROID_ALL" >/dev/null; done
fi
perl "$BASE/src/build/patch-r.pl" "$APP_R" "$A/dropped-attrs.txt" "$ANDROID_ALL"
if [ ${#NAV_GRAPHS[@]} -gt 0 ]; then   # R.navigation.x = R.xml.x (last line of R.java is the closing brace)
  sed -i '$d' "$APP_R"
  {
    echo "    public static final class navigation {"
    for g in "${NAV_GRAPHS[@]}"; do echo "        public static final int $g = xml.$g;"; done
    echo "    }"
    echo "}"
  } >> "$APP_R"
fi

# 4. R classes for the AAR packages (default): nested classes extend the app's (app R classes made non-final)
if [ "${R_MODE:-stubs}" = stubs ]; then
  sed -i 's/public static final class /public static class /' "$APP_R"
  TYPES=$(sed -n 's/^    public static class \([a-z_]*\) {.*/\1/p' "$APP_R")
  for p in $UPKGS; do
    d="$GEN/${p//.//}"; mkdir -p "$d"
    {
      echo "package $p;"
      echo "/** Generated: resources of $p live in $PKG.R (one resource table for the app). */"
      echo "public final class R {"
      echo "  private R() {}"
      for t in $TYPES; do echo "  public static final class $t extends $PKG.R.$t { private $t() {} }"; done
      echo "}"
    } > "$d/R.java"
  done
fi
echo "android-resources: $(echo $UPKGS | wc -w) AAR packages, R.java in $GEN (${R_MODE:-stubs}), APK $A/resources.ap_"
