#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml):
#  1. rewrites SmartRefreshLayout's and ARouter's support-library references to AndroidX (build/Jetify.java);
#     unpacks every AAR that maven-dependency-plugin copied to target/aars: classes.jar and libs/*.jar
#     go into target/classes (on the compile and test class path), res/ is compiled by aapt2;
#  2. links the app's resources over the AARs' with Debian's aapt2 against its framework-res (API 29),
#     making the R classes of the app, of its library modules and of every AAR with resources, and
#     the resource APK that Robolectric loads (target/resources.ap_);
#  3. copies src/main/java to target/app-src, leaving out the files that README.md lists under
#     "Files left out of the build";
#  4. merges the stand-ins, stubs/<library>/<package path>, into one source root, target/stubs-src
#     (kotlinc finds Java sources only under a root whose folders match their packages).
set -euo pipefail
cd "$1"
T=target
AAPT2=/usr/lib/android-sdk/build-tools/debian/aapt2
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar $T/flat $T/generated-sources/r
packages=(com.sollevik.calendar.lib com.ixvatec.scaffold com.drake.net com.drake.tooltip com.wildma.swqualifier)
flats=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" "$T/flat/$name.zip"; mkdir -p "$dir"
    case "$name" in refresh-*|arouter-api-*) java -cp "$T/jetifier/*" build/Jetify.java "$aar" ;; esac
    unzip -q -o "$aar" -d "$dir"; touch "$dir"
    # META-INF/*.kotlin_module stay: Kotlin finds top-level functions (extensions) through them
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes -x 'META-INF/*.MF' 'META-INF/*.SF' 'META-INF/*.RSA' \
        'META-INF/versions/*' 'module-info.class' 2>/dev/null
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      $AAPT2 compile --dir "$dir/res" -o "$T/flat/$name.zip"
    fi
  fi
  if [ -f "$T/flat/$name.zip" ]; then
    flats+=(-R "$T/flat/$name.zip")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
$AAPT2 compile --dir src/main/res -o $T/flat/app.zip
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $T/generated-sources/r/*
$AAPT2 link --warn-manifest-validation --auto-add-overlay --non-final-ids -I $FW \
  --manifest src/main/AndroidManifest.xml "${flats[@]}" -R $T/flat/app.zip "${assets[@]}" \
  --java $T/generated-sources/r -o $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
# the sources, less the files left out
rm -rf $T/app-src; cp -r src/main/java $T/app-src
sed -n '/^<!-- left-out:start -->/,/^<!-- left-out:end -->/s/^- `\([^`]*\)`.*/\1/p' README.md |
  while read -r f; do rm -f "$T/app-src/${f#src/main/java/}"; done
# the stand-ins, merged into one source root
rm -rf $T/stubs-src; mkdir -p $T/stubs-src
for d in stubs/*/; do [ -d "$d" ] && cp -r "$d". $T/stubs-src/; done
