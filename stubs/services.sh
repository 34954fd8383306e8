#!/usr/bin/env bash
# Starts or stops the servers the app needs here: prosody (XMPP on 127.0.0.1:5222, host maijipuim,
# stubs/prosody/prosody.cfg.lua) and the backend stand-in (HTTP on 127.0.0.1:80, stubs/backend).
#   start: starts each one whose port does not answer yet (one that answers is left alone) and waits
#          until its port answers.
#   stop:  stops what start started from this checkout (pid files in the run folder).
# Run folder (prosody's data, logs, pid files, the compiled backend, uploads): $CHECKHOUSE_RUN,
# by default a folder under /tmp named after this checkout's path.
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$PWD
RUN=${CHECKHOUSE_RUN:-${TMPDIR:-/tmp}/checkhouse-services-$(printf %s "$ROOT" | cksum | cut -d' ' -f1)}

answers() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }

# wait_port PORT NAME PIDFILE LOG: until PORT answers; fails if the process is gone or after 90 s
wait_port() {
  for _ in $(seq 1 180); do
    answers "$1" && { echo "$2: listening on 127.0.0.1:$1"; return 0; }
    if [ -s "$3" ] && ! kill -0 "$(cat "$3")" 2>/dev/null; then break; fi
    sleep 0.5
  done
  echo "$2 did not come up; its log ($4):" >&2
  tail -n 30 "$4" >&2 || true
  return 1
}

start_prosody() {
  if answers 5222; then echo "prosody: already running"; return 0; fi
  mkdir -p "$RUN/prosody"
  CHECKHOUSE_PROSODY_DIR="$RUN/prosody" setsid nohup prosody --config "$ROOT/stubs/prosody/prosody.cfg.lua" -F \
    >"$RUN/prosody/console.log" 2>&1 </dev/null &
  # prosody writes its own pid file ($RUN/prosody/prosody.pid)
  wait_port 5222 prosody "$RUN/prosody/prosody.pid" "$RUN/prosody/console.log"
}

compile_backend() {
  local classes="$RUN/backend-classes" a
  if [ -f "$classes/.built" ] && [ -z "$(find stubs/backend stubs/src/com/baidu/mapapi/model stubs/src/com/baidu/mapapi/utils -name '*.java' -newer "$classes/.built")" ]; then
    return 0
  fi
  # its libraries, fetched by Maven: smack (in-band registration on prosody) and org.json
  for a in org.igniterealtime.smack:smack:3.2.1 org.json:json:20240303; do
    mvn -q -B -ntp dependency:copy -Dartifact=$a -DoutputDirectory="$RUN/backend-lib" >"$RUN/backend-mvn.log" 2>&1 \
      || { cat "$RUN/backend-mvn.log" >&2; return 1; }
  done
  rm -rf "$classes" && mkdir -p "$classes"
  # with the map SDK stand-in's LatLng and DistanceUtil, for the distance to the map's places
  javac -nowarn -encoding UTF-8 -d "$classes" -cp "$RUN/backend-lib/*" stubs/backend/*.java \
    stubs/src/com/baidu/mapapi/model/LatLng.java stubs/src/com/baidu/mapapi/utils/DistanceUtil.java
  touch "$classes/.built"
}

start_backend() {
  if answers 80; then echo "backend: already running"; return 0; fi
  [ -f stubs/backend/BackendServer.java ] || { echo "backend: no stand-in yet (stubs/backend)"; return 0; }
  mkdir -p "$RUN"
  compile_backend
  rm -f "$RUN/backend.pid"
  setsid nohup java -cp "$RUN/backend-classes:$RUN/backend-lib/*" BackendServer \
    "$ROOT/stubs/backend" "$RUN" >"$RUN/backend.log" 2>&1 </dev/null &
  echo $! >"$RUN/backend.pid"
  wait_port 80 backend "$RUN/backend.pid" "$RUN/backend.log"
}

stop_pidfile() {
  local f=$1 name=$2 pid
  [ -s "$f" ] || return 0
  pid=$(cat "$f")
  if kill -0 "$pid" 2>/dev/null; then
    kill "$pid"
    for _ in $(seq 1 40); do kill -0 "$pid" 2>/dev/null || break; sleep 0.25; done
    echo "$name: stopped"
  fi
  rm -f "$f"
}

case "${1:-}" in
  start)
    mkdir -p "$RUN"
    start_prosody
    start_backend
    ;;
  stop)
    stop_pidfile "$RUN/backend.pid" backend
    stop_pidfile "$RUN/prosody/prosody.pid" prosody
    ;;
  *) echo "usage: $0 start|stop" >&2; exit 2 ;;
esac
