#!/usr/bin/env bash
# Links the app's resources with Debian's aapt: unpacks each AAR that Maven copied to target/aar,
# puts its classes into target/classes, generates R for the app and for every library with
# resources, and compiles those R classes into target/classes too.
set -euo pipefail
cd target
rm -rf aar-unpacked r-sources && mkdir -p aar-unpacked r-sources classes
resources=() packages=()
for aar in aar/*.aar; do
  dir=aar-unpacked/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d classes; fi
  if [ -d "$dir/res" ]; then
    # Debian's aapt rejects <id name="x"/>; <item type="id" name="x"/> says the same.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    resources+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M ../src/main/AndroidManifest.xml -S ../src/main/res -S ../stubs/res "${resources[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F resources.ap_ -J r-sources
javac -nowarn -d classes $(find r-sources -name '*.java')
