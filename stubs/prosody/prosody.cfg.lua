-- Prosody configuration for the app's chat server (XMPP, res/xml/config_pa.xml points the app at it).
-- Started by stubs/services.sh, which sets CHECKHOUSE_PROSODY_DIR to the folder for data, pid and log.
-- Plain local server: c2s on 127.0.0.1:5222, no encryption, SASL PLAIN, in-band registration.

run_as_root = true
data_path = ENV_CHECKHOUSE_PROSODY_DIR
pidfile = ENV_CHECKHOUSE_PROSODY_DIR .. "/prosody.pid"
log = { info = ENV_CHECKHOUSE_PROSODY_DIR .. "/prosody.log" }
certificates = ENV_CHECKHOUSE_PROSODY_DIR

interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
c2s_interfaces = { "127.0.0.1" }
s2s_ports = {}
s2s_interfaces = {}
http_ports = {}
https_ports = {}
c2s_direct_tls_ports = {}
legacy_ssl_ports = {}

modules_enabled = { "roster", "saslauth", "disco", "register", "ping", "posix", "vcard_legacy" }
modules_disabled = { "s2s", "s2s_auth_certs", "tls" }

c2s_require_encryption = false
s2s_require_encryption = false
allow_unencrypted_plain_auth = true
authentication = "internal_hashed"
storage = "internal"

allow_registration = true
min_seconds_between_registrations = 0
registration_throttle_max = 1000

VirtualHost "maijipuim"
