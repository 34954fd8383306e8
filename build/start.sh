#!/usr/bin/env bash
# The start command: brings up prosody and the backend stand-in (stubs/services.sh), runs the
# launcher under Robolectric through CheckHouseApplication (src/test/java/.../StartApp.java), prints
# what the screen shows, and stops what it started. The device's location fix is a setting of the
# run: START_LOCATION=latitude,longitude,city (empty: no fix).
set -euo pipefail
cd "$(dirname "$0")/.."
bash stubs/services.sh start
trap 'bash stubs/services.sh stop' EXIT
mvn -B -ntp -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.location="${START_LOCATION-30.274,120.155,杭州市}" "$@"
# the screens StartApp printed (surefire keeps a test's output in its report folder)
grep -E '^(==|--|   )' target/surefire-reports/com.velvarex.checkhouse.StartApp-output.txt
