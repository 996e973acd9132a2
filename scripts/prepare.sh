#!/usr/bin/env bash
# Prepares what an Android build would: the AARs' classes on the class path, R and the resource apk
# from aapt, and the tree of sources that the build compiles (named in sources.txt).
# Run by Maven in generate-sources, from the project's root.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/aar $T/generated-sources/r

# 1. Unpack each AAR once: its classes and libs go to target/classes, its res to aapt.
packages=()
res_args=()
for aar in $T/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes -x META-INF/MANIFEST.MF 2>/dev/null
    for jar in "$dir"/libs/*.jar; do [ ! -e "$jar" ] || unzip -q -o "$jar" -d $T/classes -x META-INF/MANIFEST.MF 2>/dev/null; done
    # aapt 1 reads only <item type="id" name="x"/> where newer AARs write <id name="x"/>, takes no
    # format on a framework attr, and no @id/x before the @+id/x that declares it.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]*)">([^<]*)</id>#<item type="id" name="\1">\2</item>#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
      find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -z "$pkg" ] || packages+=("$pkg")
  # The old support library's resources are androidx's under the same names: its classes only.
  case "$name" in com.android.support.*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
done

# 2. The tree of compiled sources: a symbolic link to each file that sources.txt names, or that
#    lies in a folder it names (the compilers follow no linked folder).
rm -rf $T/sources && mkdir -p $T/sources
while read -r line; do
  line=${line%%#*}; line=$(echo "$line" | xargs)
  [ -z "$line" ] && continue
  [ -e "src/main/java/$line" ] || { echo "sources.txt: no such file: src/main/java/$line" >&2; exit 1; }
  for f in $(cd src/main/java && find "$line" -type f \( -name '*.java' -o -name '*.kt' \)); do
    mkdir -p "$T/sources/$(dirname "$f")"
    ln -sfn "$PWD/src/main/java/$f" "$T/sources/$f"
  done
done < sources.txt

# 3. The eeui module entries: each compiled class marked @ModuleEntry, for the framework's start.
gen=$T/generated-sources/eeui/app/jaltero/framework/extend/annotation
mkdir -p $gen
{
  echo "package app.jaltero.framework.extend.annotation;"
  echo "// Made by scripts/prepare.sh: the classes marked @ModuleEntry that the build compiles."
  echo "public final class ModuleEntries {"
  echo "    public static final String[] CLASSES = {"
  for f in $(grep -rlE '^@ModuleEntry' -R --include=*.java --include=*.kt $T/sources stubs | sort); do
    pkg=$(sed -n 's/^package \([a-zA-Z0-9_.]*\).*/\1/p' "$f" | head -1)
    echo "        \"$pkg.$(basename "${f%.*}")\","
  done
  echo "    };"
  echo "}"
} > $gen/ModuleEntries.java

# 4. R for the app's package and for each package that the code and the AARs name, and the
#    resource apk that Robolectric reads.
#    aapt 1 knows no navigation resources: the graphs go in as xml, and each R gets a navigation
#    class that names them.
rm -rf $T/res && cp -r src/main/res $T/res
if [ -d $T/res/navigation ]; then
  mkdir -p $T/res/xml && mv $T/res/navigation/*.xml $T/res/xml/ && rmdir $T/res/navigation
  find $T/res -name '*.xml' -exec sed -i 's#@navigation/#@xml/#g' {} +
fi
# The app's kinds, as its build flavors set them: the application id and the manifest's APP_KIND.
#    Each gets its merged manifest, and Robolectric's settings (the default kind's R and resource
#    apk are made below; the game kind's apk only differs in its package).
flavors=("kindsz com.iflytek.preeducation szapp" "kindpy com.iflytek.preeducationpy pyapp")
for flavor in "${flavors[@]}"; do
  read -r kind id appkind <<< "$flavor"
  mkdir -p $T/kind/$kind/com/android/tools
  sed -e "s#package=\"com.iflytek.preeducation\"#package=\"$id\"#" -e "s#\${applicationId}#$id#g" \
    -e "s#\${APP_KIND}#$appkind#g" src/main/AndroidManifest.xml > $T/kind/$kind/AndroidManifest.xml
  apk=$T/kind/$kind/app.ap_
  [ $kind = kindsz ] && apk=$T/app.ap_
  printf '%s\n' "android_resource_apk=$apk" "android_merged_manifest=$T/kind/$kind/AndroidManifest.xml" \
    "android_custom_package=com.iflytek.preeducation" > $T/kind/$kind/com/android/tools/test_config.properties
done
extra=$(printf '%s\n' "${packages[@]}" $(grep -v '^#' r-packages.txt) | sort -u | grep -vx com.iflytek.preeducation | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M $T/kind/kindsz/AndroidManifest.xml -S $T/res "${res_args[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --extra-packages "$extra" -F $T/app.ap_
aapt package -f --auto-add-overlay --no-version-vectors \
  -M $T/kind/kindpy/AndroidManifest.xml -S $T/res "${res_args[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/kind/kindpy/app.ap_
graphs=$(ls src/main/res/navigation 2>/dev/null | sed 's/\.xml$//')
if [ -n "$graphs" ]; then
  for r in $(find $T/generated-sources/r -name R.java); do
    nav="    public static final class navigation {"
    for g in $graphs; do
      nav="$nav public static final int $g = $(sed -n "/class xml /,/^    }/s/.*public static final int $g *= *\(0x[0-9a-f]*\);.*/\1/p" "$r" | head -1);"
    done
    sed -i '$ d' "$r" && printf '%s }\n}\n' "$nav" >> "$r"
  done
fi
