#!/usr/bin/env bash
# The test command: starts what the tests need (stubs/services.sh), runs the Maven build and its
# tests, and stops what it started.
set -euo pipefail
cd "$(dirname "$0")/.."
if [ -f stubs/services.sh ]; then
  bash stubs/services.sh start
  trap 'bash stubs/services.sh stop' EXIT
fi
mvn -B -ntp "$@" clean test
