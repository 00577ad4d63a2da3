#!/bin/sh
# Starts the backend stand-in: stubs/backend/start.sh [port]  (default $CALENDAR_BACKEND_PORT or 8790).
# State goes to $CALENDAR_BACKEND_STATE (default target/backend-state); remove it to start from data/.
exec python3 "$(dirname "$0")/server.py" "$@"
