#!/usr/bin/env bash
# Build step (run by Maven at generate-sources): unpacks the AARs that target/aars.txt and
# target/test-aars.txt list, puts their classes on the class paths, and makes R and the resource
# apk with one aapt call, so that the ids of the app and of every library agree.
# $1: the framework-res.apk that aapt links against.
set -euo pipefail
cd "$(dirname "$0")/.."
framework=$1
target=target
mkdir -p $target/aar $target/classes $target/test-classes $target/generated-sources/aapt

res_args=()
packages=()
# unpack LIST CLASSES: each AAR into target/aar/<last group part>.<file name>, its jars into CLASSES
unpack() {
  [ -s "$1" ] || return 0
  IFS=":" read -r -a aars < "$1" || true
  for aar in "${aars[@]}"; do
    group=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")
    dir=$target/aar/$group.$(basename "$aar" .aar)
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qqo "$jar" -d "$2" -x 'META-INF/*'
      done
    fi
    if [ "$2" = $target/classes ]; then
      [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
}
unpack $target/aars.txt $target/classes
unpack $target/test-aars.txt $target/test-classes

extra=$(IFS=':'; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res_args[@]}" \
  -J $target/generated-sources/aapt --extra-packages "$extra" \
  -F $target/resources.ap_
