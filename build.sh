#!/usr/bin/env bash
# Builds the wrapper jars of the Android libraries, the stand-in backend and the app, and runs every test.
# Usage: ./build.sh [extra mvn args]   (needs JDK 25, Maven, and Debian's aapt + android-framework-res)
set -euo pipefail
cd "$(dirname "$0")"
arch=$(dpkg --print-architecture 2>/dev/null || echo amd64)
export JAVA_HOME=${JAVA_HOME_25:-/usr/lib/jvm/temurin-25-jdk-$arch}
if [ ! -x /usr/lib/android-sdk/build-tools/debian/aapt ] || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -q && apt-get install -y -q aapt android-framework-res
fi
mvn -B -q -f android-libs/pom.xml install
mvn -B -q -f android-test-libs/pom.xml install
mvn -B -q -f stubs/backend/pom.xml install
mvn -B -q -f stubs/firebase/pom.xml install
mvn -B -q -f stubs/mapbox/pom.xml install
mvn -B -q -f stubs/camera/pom.xml install
mvn -B -q -f stubs/location/pom.xml install
mvn -B "$@" verify
