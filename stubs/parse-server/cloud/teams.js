/*
 * Stands in for the app's server code: teams and members. Team and TeamMember hold what the app
 * reads (teamId, name, inviteCode, createdBy, creationDate, adminName; userId, teamId, name, role,
 * lastActive, online) plus, as common.js describes them, the password hashes and the member's
 * deviceId, status (pending, active) and user; QR tokens are in master-only classes. A join from a
 * new device waits for the admin: it files a DeviceRebindRequest (kind "join", or "rebind" for a
 * known member on a new device) that the admin approves or rejects on the member screen
 * (sessions.js), and the next join answers by its status. The caller of a team function is the
 * member of its session's user, or of its signed device.
 */
// classes: TeamInviteQr MemberIdentityQr DeviceRebindRequest
const crypto = require('crypto');
const QRCode = require('qrcode');
const { MASTER, fail, str, randomToken, device, passwordMatches, setPassword, endSessions } = require('./common');

const ADMIN = '管理员';
const MEMBER = '成员';
const CODE_CHARS = 'ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz23456789';
const INVITE_QR_SECONDS = 300;
const MEMBER_QR_SECONDS = 600;
// a scanned team or member QR stands in for the team password on joins from that device this long
const GRANT_MS = 24 * 3600 * 1000;

// The fields each class is queried on: Postgres refuses a query on a column no row has written yet.
const S = 'String', N = 'Number', B = 'Boolean', D = 'Date', A = 'Array', P = 'Pointer';
const FIELDS = {
  Team: { teamId: S, name: S, inviteCode: S, adminName: S, createdBy: S, creationDate: N, password: S,
    adminPassword: S, passwordHash: S, adminPasswordHash: S },
  TeamMember: { teamId: S, userId: S, name: S, displayName: S, role: S, deviceId: S, status: S, online: B,
    lastActive: N, joinedAt: N, user: P },
  TeamInviteQr: { teamId: S, token: S, expiresAt: D, redeemedBy: A },
  MemberIdentityQr: { teamId: S, userId: S, token: S, expiresAt: D, redeemedBy: A },
  DeviceRebindRequest: { teamId: S, userId: S, memberName: S, oldDeviceId: S, newDeviceId: S, kind: S, status: S,
    requestId: S }
};
let schemaReady = null;

function ensureSchema() {
  if (!schemaReady) {
    schemaReady = (async () => {
      for (const [cls, fields] of Object.entries(FIELDS)) {
        const schema = new Parse.Schema(cls);
        let have = null;
        try {
          have = (await schema.get()).fields;
        } catch (e) {
          have = null;
        }
        let missing = 0;
        for (const [name, type] of Object.entries(fields)) {
          if (have && have[name]) continue;
          schema.addField(name, type, type === P ? { targetClass: '_User' } : undefined);
          missing++;
        }
        if (!have) await schema.save();
        else if (missing) await schema.update();
      }
    })().catch(e => {
      schemaReady = null;
      throw e;
    });
  }
  return schemaReady;
}

function define(name, fn) {
  Parse.Cloud.define(name, async (req) => {
    await ensureSchema();
    return fn(req);
  });
}

function query(cls, where) {
  const q = new Parse.Query(cls);
  for (const [k, v] of Object.entries(where || {})) q.equalTo(k, v);
  return q;
}

function privateAcl() {
  return new Parse.ACL();
}

function randomCode(length) {
  let s = '';
  for (let i = 0; i < length; i++) s += CODE_CHARS[crypto.randomInt(CODE_CHARS.length)];
  return s;
}

// eight characters of the app's safe set, with at least one lower-case letter and one digit, unused
async function newInviteCode() {
  for (;;) {
    const code = randomCode(8);
    if (!/[a-z]/.test(code) || !/[0-9]/.test(code)) continue;
    if (!(await query('Team', { inviteCode: code }).first(MASTER))) return code;
  }
}

async function findTeam(teamId) {
  if (!str(teamId)) return null;
  return query('Team', { teamId: str(teamId) }).exists('adminName').first(MASTER);
}

function teamPasswordOk(team, password) {
  return passwordMatches(team, 'password', str(password));
}

function adminPasswordOk(team, password) {
  return passwordMatches(team, 'adminPassword', str(password));
}

/*
 * The calling member and its team: the active member of the session's user, else of the signed
 * device; a userId sent must be that member's. Throws the refusal (opts.admin: admins only).
 */
async function caller(req, opts = {}) {
  const p = req.params;
  const team = await findTeam(p.teamId);
  if (!team) fail('团队不存在');
  const find = (k, v) => {
    const q = query('TeamMember', { teamId: team.get('teamId'), status: 'active' });
    q.equalTo(k, v);
    if (str(p.userId)) q.equalTo('userId', str(p.userId));
    return q.first(MASTER);
  };
  let member = req.user ? await find('user', req.user) : null;
  if (!member && p.signature) member = await find('deviceId', (await device(req)).deviceId);
  if (!member && !req.user && !p.signature) fail('会话无效，请重新登录', Parse.Error.INVALID_SESSION_TOKEN);
  if (!member) fail('不是该团队的成员');
  if (opts.admin && member.get('role') !== ADMIN) fail('需要管理员权限');
  return { team, member };
}

// A function whose caller reads success and message: a refusal becomes { success: false, message }
function reply(fn) {
  return async (req) => {
    try {
      return await fn(req);
    } catch (e) {
      if (e instanceof Parse.Error) return { success: false, message: e.message, code: e.code };
      throw e;
    }
  };
}

async function activeMembers(teamId) {
  return query('TeamMember', { teamId, status: 'active' }).ascending('joinedAt').limit(1000).find(MASTER);
}

async function teamInfo(team) {
  const count = await query('TeamMember', { teamId: team.get('teamId'), status: 'active' }).count(MASTER);
  return {
    teamId: team.get('teamId'), name: team.get('name'), teamName: team.get('name'),
    inviteCode: team.get('inviteCode'), adminName: team.get('adminName'), createdBy: team.get('createdBy'),
    creationDate: team.get('creationDate'), memberCount: count,
    hasTeamPassword: !!team.get('passwordHash'), hasAdminPassword: !!team.get('adminPasswordHash')
  };
}

function memberView(m) {
  return {
    userId: m.get('userId'), name: m.get('name'), displayName: m.get('displayName') || m.get('name'),
    role: m.get('role'), status: m.get('status'), online: !!m.get('online'),
    lastActive: m.get('lastActive') || 0, joinedAt: m.get('joinedAt') || 0
  };
}

function newMember(teamId, name, role, deviceId, status) {
  const m = new Parse.Object('TeamMember');
  const now = Date.now();
  m.set({ teamId, userId: 'u' + randomToken(8), name, displayName: name, role, deviceId, status,
    online: status === 'active', lastActive: now, joinedAt: now });
  return m;
}

define('createTeam', async (req) => {
  const p = req.params;
  const dev = await device(req, { signed: true });
  const teamName = str(p.teamName);
  const adminName = str(p.adminName) || str(p.displayName) || ADMIN;
  if (!teamName) return { success: false, message: '请输入团队名称' };
  if (!str(p.teamPassword)) return { success: false, message: '请输入团队密码' };
  if (!str(p.adminPassword)) return { success: false, message: '请输入管理员密码' };
  if (await query('Team', { name: teamName }).exists('adminName').first(MASTER)) {
    return { success: false, message: '团队名称已存在' };
  }
  const teamId = 't' + randomToken(8);
  const admin = newMember(teamId, str(p.displayName) || adminName, ADMIN, dev.deviceId, 'active');
  const team = new Parse.Object('Team');
  team.set({ teamId, name: teamName, inviteCode: await newInviteCode(), adminName,
    createdBy: admin.get('userId'), creationDate: Date.now() });
  setPassword(team, 'password', str(p.teamPassword));
  setPassword(team, 'adminPassword', str(p.adminPassword));
  await Parse.Object.saveAll([team, admin], MASTER);
  return { success: true, teamId, userId: admin.get('userId'), adminName, teamName,
    inviteCode: team.get('inviteCode') };
});

// a QR of this team (or of one of its members) scanned on this device within the grant time
async function scannedGrant(cls, teamId, deviceId) {
  const q = query(cls, { teamId });
  q.containsAll('redeemedBy', [deviceId]);
  q.greaterThan('expiresAt', new Date(Date.now() - GRANT_MS));
  return q.first(MASTER);
}

async function identityByToken(token) {
  if (!str(token)) return null;
  const q = query('MemberIdentityQr', { token: str(token) });
  q.greaterThan('expiresAt', new Date());
  return q.first(MASTER);
}

// the request filed for this device's pending join or rebind, if any
async function requestFor(teamId, userId, deviceId) {
  return query('DeviceRebindRequest', { teamId, userId, newDeviceId: deviceId })
    .descending('createdAt').first(MASTER);
}

async function fileRequest(team, member, deviceId, kind) {
  const r = new Parse.Object('DeviceRebindRequest');
  r.set({ teamId: team.get('teamId'), userId: member.get('userId'), memberName: member.get('name'),
    oldDeviceId: kind === 'rebind' ? member.get('deviceId') : '', newDeviceId: deviceId, kind,
    status: 'pending' });
  r.setACL(privateAcl());
  await r.save(null, MASTER);
  await r.save({ requestId: r.id }, MASTER);
}

function joined(team, member) {
  return { success: true, pendingApproval: false, teamId: team.get('teamId'), userId: member.get('userId'),
    teamName: team.get('name'), memberName: member.get('name'), displayName: member.get('displayName'),
    needsMigration: false, personalProductCount: 0 };
}

const PENDING = { success: false, pendingApproval: true, message: '加入申请已提交，等待管理员审核' };
const REJECTED = { success: false, pendingApproval: false, message: '管理员已拒绝加入申请' };

// teamCode: the team's invite code, or a member's identity code; userPhone carries the team password,
// which a team or member QR scanned on this device stands in for
define('joinTeam', async (req) => {
  const p = req.params;
  const deviceId = (await device(req, { signed: true })).deviceId;
  const code = str(p.teamCode);
  const password = str(p.userPhone) || str(p.teamPassword);
  if (!code) return { success: false, message: '请输入邀请码' };
  let team = await query('Team', { inviteCode: code }).exists('adminName').first(MASTER);
  let identity = null;
  if (!team) {
    identity = await identityByToken(code);
    if (identity) team = await findTeam(identity.get('teamId'));
  }
  if (!team) return { success: false, message: '邀请码无效' };
  const teamId = team.get('teamId');
  if (!identity) identity = await scannedGrant('MemberIdentityQr', teamId, deviceId);

  // this device's own member row (active, or waiting for approval)
  let mine = await query('TeamMember', { teamId, deviceId }).containedIn('status', ['active', 'pending'])
    .first(MASTER);
  if (password) {
    if (!teamPasswordOk(team, password)) return { success: false, message: '团队密码错误' };
  } else if (!mine && !identity && !(await scannedGrant('TeamInviteQr', teamId, deviceId))) {
    return { success: false, message: '请输入团队密码' };
  }

  if (!mine && identity) {
    // a known member on a new device: the admin's approval moves it here (sessions.js)
    const member = await query('TeamMember', { teamId, userId: identity.get('userId'), status: 'active' })
      .first(MASTER);
    if (!member) return { success: false, message: '该成员已不在团队中' };
    const r = await requestFor(teamId, member.get('userId'), deviceId);
    if (!r) {
      await fileRequest(team, member, deviceId, 'rebind');
      return PENDING;
    }
    if (r.get('status') === 'rejected') {
      await r.destroy(MASTER);
      return REJECTED;
    }
    return PENDING;
  }

  if (!mine) {
    mine = newMember(teamId, str(p.userName) || MEMBER, MEMBER, deviceId, 'pending');
    await mine.save(null, MASTER);
    await fileRequest(team, mine, deviceId, 'join');
    return PENDING;
  }
  if (mine.get('status') === 'pending') {
    const r = await requestFor(teamId, mine.get('userId'), deviceId);
    const status = r ? r.get('status') : 'rejected';
    if (status === 'pending') return PENDING;
    if (status === 'rejected') {
      if (r) await r.destroy(MASTER);
      await mine.destroy(MASTER);
      return REJECTED;
    }
    mine.set('status', 'active');
  }
  mine.set({ online: true, lastActive: Date.now() });
  await mine.save(null, MASTER);
  return joined(team, mine);
});

// The admin's approval of a join request (sessions.js) makes the waiting member active.
Parse.Cloud.afterSave('DeviceRebindRequest', async (req) => {
  const r = req.object;
  if (r.get('kind') !== 'join' || r.get('status') !== 'approved') return;
  const m = await query('TeamMember', { teamId: r.get('teamId'), userId: r.get('userId'), status: 'pending' })
    .first(MASTER);
  if (!m) return;
  m.set({ status: 'active', deviceId: r.get('newDeviceId'), joinedAt: Date.now() });
  await m.save(null, MASTER);
});

define('getTeamById', reply(async (req) => {
  const { team } = await caller(req);
  const info = await teamInfo(team);
  return Object.assign({ success: true, teamInfo: info }, info);
}));

define('getTeamMembers', async (req) => {
  const { member } = await caller(req);
  const members = (await activeMembers(member.get('teamId'))).map(memberView);
  return { success: true, members, userId: member.get('userId'), role: member.get('role') };
});

define('updateMemberStatus', async (req) => {
  const { member } = await caller(req);
  const online = req.params.isOnline === true || req.params.isOnline === 'true';
  member.set({ online, lastActive: Date.now() });
  await member.save(null, MASTER);
  return { success: true, online };
});

define('leaveTeam', reply(async (req) => {
  const { member } = await caller(req);
  if (member.get('role') === ADMIN) {
    const others = (await activeMembers(member.get('teamId'))).length - 1;
    return { success: false, message: others > 0 ? '管理员需先转让管理员后才能退出团队' : '管理员请使用注销团队' };
  }
  await endSessions(member);
  await member.destroy(MASTER);
  return { success: true, message: '已退出团队' };
}));

define('transferTeamAdmin', async (req) => {
  const p = req.params;
  const { team, member } = await caller(req, { admin: true });
  if (!adminPasswordOk(team, p.adminPassword)) fail('管理员密码错误');
  const target = await query('TeamMember', { teamId: team.get('teamId'), userId: str(p.targetUserId),
    status: 'active' }).first(MASTER);
  if (!target || target.get('userId') === member.get('userId')) fail('目标成员不存在');
  target.set('role', ADMIN);
  member.set('role', MEMBER);
  team.set({ adminName: target.get('name'), createdBy: target.get('userId') });
  await Parse.Object.saveAll([target, member, team], MASTER);
  return { success: true, message: '管理员已转让', newAdminUserId: target.get('userId') };
});

// Checks the admin name (when given) and the current admin password; throws the refusal.
function checkAdmin(team, adminName, adminPassword) {
  const nameOk = !str(adminName) || str(adminName) === str(team.get('adminName'));
  if (!nameOk || !adminPasswordOk(team, adminPassword)) fail(nameOk ? '管理员密码错误' : '管理员名称或密码错误');
}

define('updateTeamPasswords', async (req) => {
  const p = req.params;
  const { team } = await caller(req);
  checkAdmin(team, p.adminName, p.adminPassword);
  if (str(p.newTeamPassword)) setPassword(team, 'password', str(p.newTeamPassword));
  if (str(p.newAdminPassword)) setPassword(team, 'adminPassword', str(p.newAdminPassword));
  const saves = [team];
  if (str(p.newAdminName)) {
    team.set('adminName', str(p.newAdminName));
    const admin = await query('TeamMember', { teamId: team.get('teamId'), role: ADMIN, status: 'active' })
      .first(MASTER);
    if (admin) saves.push(admin.set({ name: str(p.newAdminName), displayName: str(p.newAdminName) }));
  }
  await Parse.Object.saveAll(saves, MASTER);
  return Object.assign({ success: true, message: '已更新' }, await teamInfo(team));
});

define('generateSafeInviteCode', async () => {
  return { success: true, inviteCode: await newInviteCode() };
});

define('updateTeamInviteCode', reply(async (req) => {
  const { team } = await caller(req, { admin: true });
  const code = str(req.params.newInviteCode);
  if (!/^[A-Za-z0-9]{6,16}$/.test(code)) return { success: false, message: '邀请码格式无效' };
  const other = await query('Team', { inviteCode: code }).first(MASTER);
  if (other && other.get('teamId') !== team.get('teamId')) return { success: false, message: '邀请码已被使用' };
  team.set('inviteCode', code);
  await team.save(null, MASTER);
  return { success: true, inviteCode: code, newInviteCode: code, teamId: team.get('teamId') };
}));

define('updateTeamInviteCodeAdmin', async (req) => {
  const { team } = await caller(req);
  checkAdmin(team, req.params.adminName, req.params.adminPassword);
  team.set('inviteCode', await newInviteCode());
  await team.save(null, MASTER);
  return { success: true, newInviteCode: team.get('inviteCode'), inviteCode: team.get('inviteCode') };
});

// adminPassword carries the team password the invite dialog asks for
define('generateTeamInviteQr', reply(async (req) => {
  const { team } = await caller(req);
  if (!teamPasswordOk(team, req.params.adminPassword)) return { success: false, message: '团队密码错误' };
  const token = randomToken(16);
  const expiresAt = new Date(Date.now() + INVITE_QR_SECONDS * 1000);
  const qr = new Parse.Object('TeamInviteQr', { teamId: team.get('teamId'), token, expiresAt, redeemedBy: [] });
  qr.setACL(privateAcl());
  await qr.save(null, MASTER);
  return { success: true, inviteToken: token, expiresAt: expiresAt.toISOString(), expiresIn: INVITE_QR_SECONDS };
}));

define('redeemTeamInviteQr', reply(async (req) => {
  const deviceId = (await device(req, { signed: true })).deviceId;
  const token = str(req.params.token);
  const qr = token ? await query('TeamInviteQr', { token }).first(MASTER) : null;
  if (!qr) return { success: false, message: '二维码无效' };
  if (qr.get('expiresAt') < new Date()) return { success: false, message: '二维码已过期，请让管理员重新生成' };
  const team = await findTeam(qr.get('teamId'));
  if (!team) return { success: false, message: '团队不存在' };
  qr.addUnique('redeemedBy', deviceId);
  await qr.save(null, MASTER);
  return { success: true, inviteCode: team.get('inviteCode'), teamName: team.get('name'), inviteQrToken: token };
}));

define('generateMemberIdentityQr', reply(async (req) => {
  const { team, member } = await caller(req);
  let token;
  do token = randomCode(10); while (await query('MemberIdentityQr', { token }).first(MASTER));
  const expiresAt = new Date(Date.now() + MEMBER_QR_SECONDS * 1000);
  const qr = new Parse.Object('MemberIdentityQr', { teamId: team.get('teamId'), userId: member.get('userId'),
    token, expiresAt, redeemedBy: [] });
  qr.setACL(privateAcl());
  await qr.save(null, MASTER);
  return { success: true, memberCode: token, memberIdentityToken: token, displayName: member.get('displayName'),
    expiresAt: expiresAt.toISOString(), expiresIn: MEMBER_QR_SECONDS,
    imageDataUrl: await QRCode.toDataURL('HXHAPP_MEMBER_ID:' + token) };
}));

define('redeemMemberIdentityQr', reply(async (req) => {
  const deviceId = (await device(req, { signed: true })).deviceId;
  const qr = await identityByToken(req.params.token);
  if (!qr) return { success: false, message: '成员二维码无效或已过期' };
  const team = await findTeam(qr.get('teamId'));
  const member = team && await query('TeamMember', { teamId: team.get('teamId'), userId: qr.get('userId'),
    status: 'active' }).first(MASTER);
  if (!member) return { success: false, message: '该成员已不在团队中' };
  qr.addUnique('redeemedBy', deviceId);
  await qr.save(null, MASTER);
  return { success: true, inviteCode: team.get('inviteCode'), teamName: team.get('name'),
    memberName: member.get('name'), displayName: member.get('displayName'), memberIdentityToken: qr.get('token') };
}));

define('deleteTeamAccount', reply(async (req) => {
  const { team } = await caller(req, { admin: true });
  if (!adminPasswordOk(team, req.params.adminPassword)) return { success: false, message: '管理员密码错误' };
  const teamId = team.get('teamId');
  for (const member of await query('TeamMember', { teamId }).limit(1000).find(MASTER)) await endSessions(member);
  for (const cls of ['TeamMember', 'TeamInviteQr', 'MemberIdentityQr', 'DeviceRebindRequest', 'ProductBatch']) {
    let rows;
    // ProductBatch has no teamId column until the team's first upload
    while ((rows = await query(cls, { teamId }).limit(500).find(MASTER).catch(() => [])).length) {
      await Parse.Object.destroyAll(rows, MASTER);
    }
  }
  await team.destroy(MASTER);
  return { success: true, message: '团队已注销' };
}));
