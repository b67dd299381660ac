#!/usr/bin/env bash
# Build helper for the Android parts that Maven has no plugin for (called by pom.xml).
#   android-prep.sh unpack <aar-dir> <unpack-dir> <classes-dir>
#       unzips each AAR to <unpack-dir>/<name>/ and its classes.jar (+ libs/*.jar) into <classes-dir>
#   android-prep.sh aapt <manifest> <r-dir> <apk-out> <aar-unpack-dir> <extra-packages> <assets-dir> <res-dir>...
#       runs Debian's aapt over the project's res dirs and every AAR's res, writing R.java for the
#       manifest package, each extra package and each AAR package, and the resource apk for Robolectric
set -euo pipefail
cmd=$1; shift
case "$cmd" in
unpack)
  aars=$1 out=$2 classes=$3
  mkdir -p "$out" "$classes"
  [ -d "$aars" ] || exit 0
  for aar in "$aars"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$out/$name"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
  done
  exit 0 ;;
aapt)
  manifest=$1 rdir=$2 apk=$3 aardir=$4 extra=$5 assets=$6; shift 6
  args=(-A "$assets")
  for res in "$@"; do [ -d "$res" ] && args+=(-S "$res"); done
  for dir in "$aardir"/*/; do
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      args+=(-S "$dir/res")
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
      [ -n "$pkg" ] && extra="$extra:$pkg"
    fi
  done
  mkdir -p "$rdir" "$(dirname "$apk")"
  aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" "${args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$rdir" -F "$apk" --extra-packages "$extra"
  # the app keeps its own com/pririlix/mall/Manifest.java
  find "$rdir" -name Manifest.java -delete
  exit 0 ;;
esac
echo "android-prep.sh: unknown command $cmd" >&2; exit 2
