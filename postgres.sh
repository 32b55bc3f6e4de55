#!/usr/bin/env bash
# Makes PostgreSQL (Debian's package) answer on localhost:5432 with wal_level = logical and the password
# "postgres" for the user postgres: installs the package where missing, then starts its main cluster.
set -e
if ! command -v pg_ctlcluster >/dev/null; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y postgresql
fi
version=$(ls /usr/lib/postgresql | sort -n | tail -1)
pg_lsclusters -h | grep -q "^$version main " || pg_createcluster "$version" main
echo "wal_level = logical" > "/etc/postgresql/$version/main/conf.d/logical.conf"
if pg_lsclusters -h | grep -q "^$version main .* online "; then
    [ "$(runuser -u postgres -- psql -tAc 'show wal_level')" = logical ] || pg_ctlcluster "$version" main restart
else
    pg_ctlcluster "$version" main start
fi
runuser -u postgres -- psql -q -v password=postgres <<< "alter user postgres password :'password'"
pg_isready -h localhost -p 5432
