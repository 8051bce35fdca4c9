/*
 * Stands in for the app's server code: helpers the cloud areas share. Signed calls carry
 * timestamp, nonce, deviceId, sigAlgo, publicKey, sigVersion and signature (RequestSigner): the
 * signature is SHA256withRSA over the sorted "key=json" pairs of every other parameter.
 */
const crypto = require('crypto');

const MASTER = { useMasterKey: true };

// RequestSigner.toJson: sorted object keys, whole numbers without a fraction, no HTML escaping
function stableJson(v) {
  if (v === null || v === undefined) return 'null';
  if (typeof v === 'boolean') return v ? 'true' : 'false';
  if (typeof v === 'number') {
    if (!isFinite(v)) return 'null';
    if (Number.isInteger(v) && Math.abs(v) <= 9007199254740991) return String(v);
    return String(v);
  }
  if (typeof v === 'string') return quote(v);
  if (Array.isArray(v)) return '[' + v.map(stableJson).join(',') + ']';
  if (typeof v === 'object') {
    return '{' + Object.keys(v).sort().map(k => quote(k) + ':' + stableJson(v[k])).join(',') + '}';
  }
  return quote(String(v));
}

function quote(s) {
  let out = '"';
  for (const c of s) {
    const code = c.charCodeAt(0);
    if (c === '"') out += '\\"';
    else if (c === '\\') out += '\\\\';
    else if (c === '\b') out += '\\b';
    else if (c === '\f') out += '\\f';
    else if (c === '\n') out += '\\n';
    else if (c === '\r') out += '\\r';
    else if (c === '\t') out += '\\t';
    else if (code < 0x20) out += '\\u' + code.toString(16).padStart(4, '0');
    else out += c;
  }
  return out + '"';
}

function signedText(params) {
  return Object.keys(params).filter(k => k !== 'signature').sort()
    .map(k => k + '=' + stableJson(params[k])).join('&');
}

function publicKeyOf(pem) {
  const b64 = String(pem || '').replace(/-----[A-Z ]+-----/g, '').replace(/\s+/g, '');
  return crypto.createPublicKey({ key: Buffer.from(b64, 'base64'), format: 'der', type: 'spki' });
}

// True when the call carries a signature that its own public key verifies
function signatureValid(params) {
  if (!params || !params.signature || !params.publicKey) return false;
  try {
    return crypto.verify('sha256', Buffer.from(signedText(params), 'utf8'), publicKeyOf(params.publicKey),
      Buffer.from(params.signature, 'base64'));
  } catch (e) {
    return false;
  }
}

function fail(message, code) {
  throw new Parse.Error(code || Parse.Error.SCRIPT_FAILED, message);
}

function str(v) {
  return v === undefined || v === null ? '' : String(v).trim();
}

function sha256(text) {
  return crypto.createHash('sha256').update(String(text), 'utf8').digest('hex');
}

function randomToken(bytes) {
  return crypto.randomBytes(bytes || 24).toString('hex');
}

async function first(className, where) {
  const q = new Parse.Query(className);
  for (const [k, v] of Object.entries(where)) q.equalTo(k, v);
  return q.first(MASTER);
}

module.exports = { MASTER, stableJson, signedText, signatureValid, publicKeyOf, fail, str, sha256,
  randomToken, first };
