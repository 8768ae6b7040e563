#!/bin/sh
# Re-resolve android-deps.txt into android-libs/pom.xml, android-test-libs/pom.xml and the .lock files.
# Dev-time only (needs the network); commit the four outputs afterwards.
set -e
cd "$(dirname "$0")/.."
[ -d /usr/lib/jvm/temurin-25-jdk-amd64 ] && export JAVA_HOME="${JAVA_HOME:-/usr/lib/jvm/temurin-25-jdk-amd64}"
exec python3 tools/resolve_android_deps.py "$@"
