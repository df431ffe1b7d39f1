#!/usr/bin/env bash
# Called by Maven (maven-antrun-plugin, phase generate-sources); all inputs come as env vars.
#  0. exits at once when nothing changed since the last run (stamp file)
#  1. unzips $AARS_DIR/{main,test}-aar/*.aar (copied there by maven-dependency-plugin) into
#     $AARS_DIR/{main,test}/<groupId>.<artifactId>-<version>/
#  2. rewrites three aapt2-only constructs in the unpacked library resources to aapt v1 syntax
#  3. compiles app + main-AAR resources with Debian's aapt (v1) into
#       $OUT_DIR/resources.ap_     resource APK that Robolectric loads (binary resources)
#       $GEN_DIR/<pkg>/R.java      for the app package and for every AAR package
set -euo pipefail

: "${AAPT:=aapt}" "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
: "${AARS_DIR:?}" "${MANIFEST:?}" "${APP_RES:?}" "${APP_PACKAGE:?}" "${GEN_DIR:?}" "${OUT_DIR:?}"
: "${MIN_SDK:=21}" "${TARGET_SDK:=35}"

command -v "$AAPT" >/dev/null || { echo "aapt not found: run tools/setup.sh (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: run tools/setup.sh" >&2; exit 1; }

# ---- 0. up to date? (same AAR files, same app manifest/res, same script and settings) ----
stamp=$( {
  echo "$AAPT $FRAMEWORK_RES $APP_PACKAGE $MIN_SDK $TARGET_SDK"
  ( cd "$AARS_DIR" && find main-aar test-aar -name '*.aar' -type f 2>/dev/null | sort | xargs -r sha1sum )
  find "$APP_RES" "$MANIFEST" "${BASH_SOURCE[0]}" -type f -printf '%p %s %T@\n' | sort
} | sha1sum | cut -d' ' -f1 )
if [ -f "$OUT_DIR/stamp" ] && [ "$(cat "$OUT_DIR/stamp")" = "$stamp" ] \
   && [ -f "$OUT_DIR/resources.ap_" ] && [ -d "$GEN_DIR" ]; then
  echo "aapt-package: up to date ($OUT_DIR/resources.ap_)"
  exit 0
fi
rm -f "$OUT_DIR/stamp"

# ---- 1. unpack AARs (unzip if present, else the JDK's jar tool) ----
unpack() { # <aar> <dir>
  rm -rf "$2" && mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}
for kind in main test; do
  rm -rf "$AARS_DIR/$kind"; mkdir -p "$AARS_DIR/$kind"
  for aar in "$AARS_DIR/$kind-aar"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    unpack "$(cd "$(dirname "$aar")" && pwd)/$name.aar" "$AARS_DIR/$kind/$name"
  done
done

# ---- 2. aapt2-only syntax in AAR values -> aapt v1 syntax (same meaning; only our unpacked copy) ----
#  a) <id name="x"/>  (lifecycle 2.3+, savedstate 1.1+)  -> <item type="id" name="x"/>
#     aapt v1: "Found tag id where item is expected"
#  b) <attr format="float" name="android:alpha"/> inside <declare-styleable> (constraintlayout 2.x)
#     -> drop the format; aapt v1 takes it as a redefinition of a framework attribute:
#     'Attribute "android:alpha" has already been defined'
find "$AARS_DIR/main" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
  s{<id(\s[^>]*?)\s*/>}{<item type="id"$1/>}g;
  s{<id(\s[^>]*?)>\s*</id>}{<item type="id"$1/>}g;
  s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?\bname="android:[^"]*")}{$1$2}g;
  s{(<attr\b[^>]*?\bname="android:[^"]*"[^>]*?)\s+format="[^"]*"}{$1}g;
'
#  c) forward references "@id/x" to an id declared further down the same layout (material 1.4
#     time picker): aapt2 accepts them, aapt v1 says "No resource found that matches the given
#     name" -> "@+id/x" (declares the id if not yet known; identical result)
find "$AARS_DIR/main" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -print0 \
  | xargs -0 -r perl -pi -e 's{="\@id/}{="\@+id/}g'

# ---- 3. aapt ----
res_args=()      # -S <aar>/res ... (overlays; app res goes last so it wins)
asset_args=()    # -A <aar>/assets ...
pkgs=()          # library packages that get their own R class
for d in "$AARS_DIR"/main/*/; do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
  fi
  if [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ]; then
    asset_args+=(-A "$d/assets")
  fi
  # A library needs an R class only if it has resources of its own or sees its deps' (R.txt)
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && [ -s "$d/R.txt" ]; then
    pkgs+=("$pkg")
  fi
done
extra_args=()
if [ ${#pkgs[@]} -gt 0 ]; then
  extra_args=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)")
fi

rm -rf "$GEN_DIR" && mkdir -p "$GEN_DIR" "$OUT_DIR"
set -x
"$AAPT" package -f -m --auto-add-overlay --no-crunch \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" -S "$APP_RES" \
  "${asset_args[@]}" \
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  -J "$GEN_DIR" "${extra_args[@]}" \
  -F "$OUT_DIR/resources.ap_"
set +x
echo "$stamp" > "$OUT_DIR/stamp"
