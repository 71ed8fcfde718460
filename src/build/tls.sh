#!/bin/bash
# Makes the stand-in server's self-signed certificate (once): BUILDDIR/tls/server.p12 for the server, with
# every host name of the hosts file, and BUILDDIR/tls/trust.p12, the test JVM's trust store.
# Usage: tls.sh BUILDDIR HOSTS_FILE
set -euo pipefail
D=$1/tls HOSTS=$2
[ -f "$D/trust.p12" ] && [ "$D/trust.p12" -nt "$HOSTS" ] && exit 0
rm -rf "$D"; mkdir -p "$D"
SAN=$(awk '!/^#/ && NF > 1 { for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i }' "$HOSTS")
keytool -genkeypair -keystore "$D/server.p12" -storetype PKCS12 -storepass changeit -alias server \
  -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=tracking stand-in" -ext "san=$SAN" 2>/dev/null
keytool -exportcert -keystore "$D/server.p12" -storepass changeit -alias server -file "$D/server.crt" 2>/dev/null
keytool -importcert -noprompt -keystore "$D/trust.p12" -storetype PKCS12 -storepass changeit -alias server -file "$D/server.crt" 2>/dev/null
echo "tls: certificate for $SAN"
