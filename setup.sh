#!/bin/sh
# Host tools the Maven build calls (Debian bookworm): aapt, the framework-res.apk it links against,
# and unzip (explodes the .aar files).
set -e
export DEBIAN_FRONTEND=noninteractive
if ! command -v aapt >/dev/null 2>&1 || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v unzip >/dev/null 2>&1; then
  apt-get update
  apt-get install -y --no-install-recommends aapt android-framework-res unzip
fi
