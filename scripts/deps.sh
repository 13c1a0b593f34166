#!/usr/bin/env bash
# Installs if missing and starts what the service and its tests need on this machine: MariaDB (Debian's package) with
# the task_center database and its user, and the COS stand-in s3proxy (from Maven Central, filesystem backend,
# no authorization) at 127.0.0.1:9090 with the bucket task-center. Safe to run again.
set -euo pipefail
DATA=${TASK_CENTER_DATA:-/tmp/task-center}
mkdir -p "$DATA/s3/task-center"
up() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }
wait_for() { for _ in $(seq 60); do up "$1" && return 0; sleep 1; done; echo "port $1 did not open" >&2; return 1; }

if ! command -v mariadbd >/dev/null && ! command -v mysqld >/dev/null; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi
if ! up 3306; then
    service mariadb start >/dev/null 2>&1 || (mysqld_safe >/dev/null 2>&1 &)
    wait_for 3306
fi
mysql -uroot <<'SQL'
CREATE DATABASE IF NOT EXISTS task_center DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'task'@'localhost' IDENTIFIED BY 'task';
CREATE USER IF NOT EXISTS 'task'@'127.0.0.1' IDENTIFIED BY 'task';
GRANT ALL ON task_center.* TO 'task'@'localhost';
GRANT ALL ON task_center.* TO 'task'@'127.0.0.1';
SQL

JAR="$DATA/s3proxy-2.1.0-jar-with-dependencies.jar"
if [ ! -f "$JAR" ]; then
    (cd "$DATA" && mvn -B -q dependency:copy -Dartifact=org.gaul:s3proxy:2.1.0:jar:jar-with-dependencies -DoutputDirectory="$DATA")
fi
if ! up 9090; then
    cat > "$DATA/s3proxy.conf" <<CONF
s3proxy.endpoint=http://127.0.0.1:9090
s3proxy.authorization=none
jclouds.provider=filesystem
jclouds.filesystem.basedir=$DATA/s3
CONF
    LANG=C.UTF-8 nohup java -jar "$JAR" --properties "$DATA/s3proxy.conf" > "$DATA/s3proxy.log" 2>&1 &
    wait_for 9090
fi
