/*
 * Stands in for the app's server code: helpers the cloud areas share.
 * - Signed calls (RequestSigner) carry timestamp, nonce, deviceId, sigAlgo, publicKey, sigVersion and
 *   signature: SHA256withRSA over "key=json&..." of every other parameter, keys sorted, values in the
 *   signer's stable JSON. device(req) checks that signature and the device's binding (DeviceBinding:
 *   deviceId, publicKey, recoveryCodeHash), binding a device on its first signed call.
 * - Team (teamId, name, inviteCode, createdBy, adminName, passwordHash/adminPasswordHash (or a plain
 *   password/adminPassword), creationDate) and TeamMember (teamId, userId, name, role, deviceId,
 *   status, user, lastActive, online).
 * - Members get a _User (username "<teamId>:<userId>") and sessions made here (createSession).
 */
const crypto = require('crypto');

const MASTER = { useMasterKey: true };
const ADMIN_ROLES = ['管理员', 'admin', 'owner'];
const CLOCK_SKEW_MS = 15 * 60 * 1000;
const SESSION_MS = 24 * 60 * 60 * 1000;

// RequestSigner.toJson: sorted object keys, whole numbers without a fraction, no HTML escaping
function stableJson(v) {
  if (v === null || v === undefined) return 'null';
  if (typeof v === 'boolean') return v ? 'true' : 'false';
  if (typeof v === 'number') return isFinite(v) ? String(v) : 'null';
  if (typeof v === 'string') return quote(v);
  if (Array.isArray(v)) return '[' + v.map(stableJson).join(',') + ']';
  if (typeof v === 'object') {
    return '{' + Object.keys(v).sort().map(k => quote(k) + ':' + stableJson(v[k])).join(',') + '}';
  }
  return quote(String(v));
}

function quote(s) {
  const esc = { '"': '\\"', '\\': '\\\\', '\b': '\\b', '\f': '\\f', '\n': '\\n', '\r': '\\r', '\t': '\\t' };
  let out = '"';
  for (const c of s) {
    if (esc[c]) out += esc[c];
    else if (c.charCodeAt(0) < 0x20) out += '\\u' + c.charCodeAt(0).toString(16).padStart(4, '0');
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
      Buffer.from(String(params.signature), 'base64'));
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

/*
 * The calling device: { deviceId, signed, binding, keyChanged }. A signed call must verify and be
 * recent; its device is bound to the key on first use. A key other than the bound one is refused
 * (DEVICE_KEY_CHANGED) unless opts.allowKeyChange (the rotate and reset functions). opts.signed
 * refuses unsigned calls.
 */
async function device(req, opts = {}) {
  const p = req.params || {};
  const deviceId = str(p.deviceId);
  if (!p.signature) {
    if (opts.signed) fail('请求缺少签名');
    return { deviceId, signed: false, binding: null, keyChanged: false };
  }
  if (!deviceId || !signatureValid(p)) fail('请求签名无效');
  if (Math.abs(Date.now() - Number(p.timestamp)) > CLOCK_SKEW_MS) fail('请求已过期，请检查设备时间');
  let binding = await first('DeviceBinding', { deviceId });
  if (!binding) {
    binding = new Parse.Object('DeviceBinding');
    binding.set({ deviceId, publicKey: p.publicKey, boundAt: new Date() });
    binding.setACL(new Parse.ACL());
    await binding.save(null, MASTER);
  }
  const keyChanged = binding.get('publicKey') !== p.publicKey;
  if (keyChanged && !opts.allowKeyChange) {
    fail('DEVICE_KEY_CHANGED: 本机设备密钥已更换，请用个人数据恢复码重新绑定', Parse.Error.SESSION_MISSING);
  }
  return { deviceId, signed: true, binding, keyChanged };
}

// A new personal recovery code when the binding has none (shown once to the device), else null
async function issueRecoveryCode(binding) {
  if (!binding || binding.get('recoveryCodeHash')) return null;
  const alphabet = 'ABCDEFGHJKLMNPQRSTUVWXYZ23456789';
  const bytes = crypto.randomBytes(16);
  let code = '';
  for (let i = 0; i < 16; i++) code += (i && i % 4 === 0 ? '-' : '') + alphabet[bytes[i] % alphabet.length];
  binding.set('recoveryCodeHash', recoveryHash(binding.get('deviceId'), code));
  await binding.save(null, MASTER);
  return code;
}

function recoveryHash(deviceId, code) {
  return sha256(deviceId + ':' + str(code).toUpperCase().replace(/[^A-Z0-9]/g, ''));
}

async function findTeam(teamId) {
  teamId = str(teamId);
  if (!teamId) return null;
  return (await first('Team', { teamId })) || null;
}

async function findMember(teamId, userId) {
  if (!str(teamId) || !str(userId)) return null;
  return (await first('TeamMember', { teamId: str(teamId), userId: str(userId) })) || null;
}

function isAdminMember(member) {
  return !!member && ADMIN_ROLES.includes(str(member.get('role'))) && member.get('status') !== 'pending';
}

// Team passwords: kind 'password' or 'adminPassword'; kept as a salted hash, a plain field still counts
function passwordHash(team, kind, value) {
  return sha256(str(team.get('teamId')) + ':' + kind + ':' + String(value));
}

function passwordMatches(team, kind, given) {
  if (!team || given === undefined || given === null || given === '') return false;
  const hash = team.get(kind + 'Hash');
  if (hash) return hash === passwordHash(team, kind, given);
  return team.get(kind) !== undefined && String(team.get(kind)) === String(given);
}

function hasPassword(team, kind) {
  return !!(team.get(kind + 'Hash') || team.get(kind));
}

function setPassword(team, kind, value) {
  team.set(kind + 'Hash', passwordHash(team, kind, value));
  team.unset(kind);
}

/*
 * The member behind a team call: the session's user when the call has one, else the signed device
 * bound to that member. Fails when neither proves it, or (opts.admin) when the member is no admin.
 */
async function requireMember(req, teamId, userId, opts = {}) {
  const member = await findMember(teamId, userId);
  if (!member || member.get('status') === 'pending') fail('不是该团队的成员');
  const user = member.get('user');
  const bySession = req.user && user && req.user.id === user.id;
  let byDevice = false;
  if (!bySession && req.params && req.params.signature) {
    const dev = await device(req);
    byDevice = dev.deviceId === member.get('deviceId');
  }
  if (!bySession && !byDevice) fail('会话无效，请重新登录', Parse.Error.INVALID_SESSION_TOKEN);
  if (opts.admin && !isAdminMember(member)) fail('需要管理员权限');
  return member;
}

// A session token for the member's own _User (made on first use), valid for a day
async function createSession(member) {
  let user = member.get('user');
  if (user) {
    user = await new Parse.Query(Parse.User).get(user.id, MASTER).catch(() => null);
  }
  if (!user) {
    user = new Parse.User();
    user.set({ username: member.get('teamId') + ':' + member.get('userId'), password: randomToken(24),
      teamId: member.get('teamId'), memberUserId: member.get('userId') });
    user.setACL(new Parse.ACL());
    await user.save(null, MASTER);
    member.set('user', user);
    await member.save(null, MASTER);
  }
  const session = new Parse.Object('_Session');
  const token = 'r:' + randomToken(16);
  await session.save({ sessionToken: token, user, expiresAt: new Date(Date.now() + SESSION_MS),
    createdWith: { action: 'login', authProvider: 'password' }, restricted: false }, MASTER);
  return token;
}

// Ends every session of the member's _User (after its device changes)
async function endSessions(member) {
  const user = member.get('user');
  if (!user) return;
  const q = new Parse.Query('_Session');
  q.equalTo('user', user);
  const sessions = await q.find(MASTER);
  await Parse.Object.destroyAll(sessions, MASTER);
}

module.exports = { MASTER, ADMIN_ROLES, stableJson, signedText, signatureValid, publicKeyOf, fail, str, sha256,
  randomToken, first, device, issueRecoveryCode, recoveryHash, findTeam, findMember, isAdminMember,
  passwordMatches, hasPassword, setPassword, requireMember, createSession, endSessions };
