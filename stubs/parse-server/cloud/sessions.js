/*
 * Stands in for the app's server code: member sessions, admin login, device bindings and rebind
 * requests, web QR login, app update check, barcode lookup and the product catalogue.
 */
// classes: DeviceBinding DeviceRebindRequest WebLoginToken AppVersion Catalog CatalogProduct
const crypto = require('crypto');
const { MASTER, fail, str, sha256, randomToken, first, device, recoveryHash, findTeam, findMember,
  isAdminMember, passwordMatches, hasPassword, requireMember, createSession, endSessions } = require('./common');

const QR_PREFIX = 'HXHAPP_WEB_LOGIN:';
const QR_LIFETIME_MS = 5 * 60 * 1000;

// ---------------------------------------------------------------- sessions and admins

// A temporary session for a team member on its own device; a member on another device waits for
// the admin's approval of a rebind request
Parse.Cloud.define('createTempUserSession', async (req) => {
  const dev = await device(req, { signed: true });
  const { teamId, userId } = req.params;
  const member = await findMember(teamId, userId);
  if (!member) fail('不是该团队的成员');
  if (member.get('status') === 'pending') fail('加入申请尚待管理员审核');
  const bound = str(member.get('deviceId'));
  if (!bound) {
    member.set('deviceId', dev.deviceId);
  } else if (bound !== dev.deviceId) {
    await requestRebind(member, dev.deviceId);
    fail('该成员已绑定其他设备，已提交换绑申请，请等待管理员审核');
  }
  member.set({ lastActive: Date.now(), online: true });
  await member.save(null, MASTER);
  return { success: true, sessionToken: await createSession(member), teamId: str(teamId), userId: str(userId) };
});

async function requestRebind(member, newDeviceId) {
  const q = new Parse.Query('DeviceRebindRequest');
  q.equalTo('teamId', member.get('teamId'));
  q.equalTo('userId', member.get('userId'));
  q.equalTo('newDeviceId', newDeviceId);
  q.equalTo('status', 'pending');
  if (await q.first(MASTER)) return;
  const r = new Parse.Object('DeviceRebindRequest');
  r.setACL(new Parse.ACL());
  await r.save({ teamId: member.get('teamId'), userId: member.get('userId'), memberName: member.get('name'),
    oldDeviceId: member.get('deviceId'), newDeviceId, kind: 'rebind', status: 'pending' }, MASTER);
  await r.save({ requestId: r.id }, MASTER);
}

// Team name and password, admin name and password (and the authenticator or a backup code when the
// team has one); the admin member moves to the calling device. The team hub sends only the team name
// and admin password: the team is then the named one with that admin password, its admin the team's.
Parse.Cloud.define('adminLogin', async (req) => {
  const dev = await device(req, { signed: true });
  const p = req.params;
  const q = new Parse.Query('Team');
  q.equalTo('name', str(p.teamName));
  const teams = await q.find(MASTER);
  const team = p.teamPassword === undefined
    ? teams.find(t => passwordMatches(t, 'adminPassword', p.adminPassword)) || teams[0]
    : teams.find(t => passwordMatches(t, 'password', p.teamPassword));
  if (!team) return { success: false, errorCode: 'INVALID_TEAM', message: '团队名称或团队密码错误' };
  if (!passwordMatches(team, 'adminPassword', p.adminPassword)) {
    return { success: false, errorCode: 'INVALID_ADMIN', message: '管理员密码错误' };
  }
  const mq = new Parse.Query('TeamMember');
  mq.equalTo('teamId', team.get('teamId'));
  mq.containedIn('role', ['管理员', 'admin', 'owner']);
  const admins = await mq.find(MASTER);
  const name = p.adminName === undefined ? str(team.get('adminName')) : str(p.adminName);
  const admin = admins.find(m => str(m.get('name')) === name)
    || (str(team.get('adminName')) === name ? admins[0] : null);
  if (!admin) return { success: false, errorCode: 'INVALID_ADMIN', message: '管理员名称错误' };
  const mfa = await checkMfa(team, p);
  if (mfa) return { success: false, ...mfa };
  if (str(admin.get('deviceId')) !== dev.deviceId) {
    await endSessions(admin);
    admin.set('deviceId', dev.deviceId);
  }
  admin.set({ lastActive: Date.now(), online: true });
  await admin.save(null, MASTER);
  return { success: true, teamId: team.get('teamId'), teamName: team.get('name'),
    inviteCode: team.get('inviteCode'), userId: admin.get('userId'), adminName: admin.get('name') };
});

// Null when the team has no authenticator or the code passes; else the reply asking for it
async function checkMfa(team, p) {
  const secret = str(team.get('adminTotpSecret'));
  if (!secret) return null;
  if (str(p.backupCode)) {
    const hashes = team.get('adminBackupCodeHashes') || [];
    const h = sha256(str(p.backupCode).toUpperCase());
    if (!hashes.includes(h)) return { errorCode: 'INVALID_MFA_CODE', message: '备用码无效' };
    team.set('adminBackupCodeHashes', hashes.filter(x => x !== h));
    await team.save(null, MASTER);
    return null;
  }
  if (!str(p.mfaCode)) return { errorCode: 'MFA_REQUIRED', message: '请输入身份验证器中的 6 位验证码' };
  const step = Math.floor(Date.now() / 30000);
  for (const s of [step - 1, step, step + 1]) if (totp(secret, s) === str(p.mfaCode)) return null;
  return { errorCode: 'INVALID_MFA_CODE', message: '验证码错误' };
}

function totp(base32, step) {
  let bits = '';
  for (const c of base32.toUpperCase().replace(/[^A-Z2-7]/g, '')) {
    bits += 'ABCDEFGHIJKLMNOPQRSTUVWXYZ234567'.indexOf(c).toString(2).padStart(5, '0');
  }
  const key = Buffer.from((bits.match(/.{8}/g) || []).map(b => parseInt(b, 2)));
  const counter = Buffer.alloc(8);
  counter.writeBigUInt64BE(BigInt(step));
  const h = crypto.createHmac('sha1', key).update(counter).digest();
  const o = h[h.length - 1] & 15;
  return String((h.readUInt32BE(o) & 0x7fffffff) % 1000000).padStart(6, '0');
}

// The team's creator confirms its admin membership on this device
Parse.Cloud.define('registerTeamAdmin', async (req) => {
  const dev = await device(req, { signed: true });
  const { teamId, userId } = req.params;
  const team = await findTeam(teamId);
  const member = await findMember(teamId, userId);
  if (!team || !member) fail('团队或成员不存在');
  if (!isAdminMember(member) && str(team.get('createdBy')) !== str(userId)) fail('需要管理员权限');
  const bound = str(member.get('deviceId'));
  if (bound && bound !== dev.deviceId) fail('管理员已绑定其他设备');
  member.set({ deviceId: dev.deviceId, role: isAdminMember(member) ? member.get('role') : '管理员' });
  await member.save(null, MASTER);
  if (!team.get('createdBy')) {
    team.set('createdBy', member.get('userId'));
    await team.save(null, MASTER);
  }
  return { success: true, teamId: team.get('teamId'), userId: member.get('userId') };
});

Parse.Cloud.define('getAdminTeamSecurityInfo', async (req) => {
  const { teamId, userId } = req.params;
  await requireMember(req, teamId, userId, { admin: true });
  const team = await findTeam(teamId);
  if (!team) fail('团队不存在');
  const mq = new Parse.Query('TeamMember');
  mq.equalTo('teamId', team.get('teamId'));
  mq.limit(1000);
  const members = (await mq.find(MASTER)).filter(m => m.get('status') !== 'pending');
  const created = team.get('creationDate');
  return { success: true, teamId: team.get('teamId'), teamName: team.get('name'),
    inviteCode: team.get('inviteCode'), adminName: team.get('adminName') || '',
    memberCount: members.length,
    hasTeamPassword: hasPassword(team, 'password'), hasAdminPassword: hasPassword(team, 'adminPassword'),
    creationDate: created instanceof Date ? created.getTime() : Number(created) || team.createdAt.getTime() };
});

// ---------------------------------------------------------------- personal device binding

// A device whose key changed (reinstall) proves itself with its personal recovery code
Parse.Cloud.define('rotatePersonalDeviceKey', async (req) => {
  const dev = await device(req, { signed: true, allowKeyChange: true });
  const b = dev.binding;
  if (!b.get('recoveryCodeHash')) return { success: false, error: '本机尚未生成个人数据恢复码' };
  if (b.get('recoveryCodeHash') !== recoveryHash(dev.deviceId, req.params.recoveryCode)) {
    return { success: false, error: '恢复码不正确' };
  }
  if (dev.keyChanged) {
    // the reinstalled app has a new device secret too: the next personal sync keeps it
    b.set({ previousPublicKey: b.get('publicKey'), publicKey: req.params.publicKey, rotatedAt: new Date() });
    b.unset('personalSecretHash');
    await b.save(null, MASTER);
  }
  return { success: true, message: '设备已重新绑定', deviceId: dev.deviceId };
});

// Without the code: the device takes its binding over with its new key; the old recovery code
// ends, and the next personal sync hands out a new one. The personal data stays.
Parse.Cloud.define('resetPersonalDeviceBinding', async (req) => {
  const dev = await device(req, { signed: true, allowKeyChange: true });
  const b = dev.binding;
  b.set({ previousPublicKey: b.get('publicKey'), publicKey: req.params.publicKey, resetAt: new Date() });
  b.unset('recoveryCodeHash');
  b.unset('personalSecretHash');
  await b.save(null, MASTER);
  return { success: true, deviceId: dev.deviceId };
});

// ---------------------------------------------------------------- member device rebind requests

Parse.Cloud.define('listDeviceRebindRequests', async (req) => {
  const { teamId, userId } = req.params;
  await requireMember(req, teamId, userId, { admin: true });
  const q = new Parse.Query('DeviceRebindRequest');
  q.equalTo('teamId', str(teamId));
  if (str(req.params.status)) q.equalTo('status', str(req.params.status));
  q.descending('createdAt');
  q.limit(100);
  const rows = await q.find(MASTER);
  return { success: true, requests: rows.map(r => ({ requestId: r.id, userId: r.get('userId'),
    memberName: r.get('memberName'), oldDeviceId: r.get('oldDeviceId') || '', newDeviceId: r.get('newDeviceId'),
    status: r.get('status'), createdAt: r.createdAt.getTime() })) };
});

async function decide(req, approve) {
  const { teamId, userId, requestId } = req.params;
  const admin = await requireMember(req, teamId, userId, { admin: true });
  const r = await new Parse.Query('DeviceRebindRequest').get(str(requestId), MASTER).catch(() => null);
  if (!r || r.get('teamId') !== str(teamId)) fail('换绑申请不存在');
  if (r.get('status') !== 'pending') fail('该申请已处理');
  r.set({ status: approve ? 'approved' : 'rejected', decidedBy: admin.get('userId'), decidedAt: new Date() });
  if (!approve) r.set('reason', str(req.params.reason));
  if (approve) {
    const member = await findMember(teamId, r.get('userId'));
    if (!member) fail('成员不存在');
    await endSessions(member);
    member.set('deviceId', r.get('newDeviceId'));
    await member.save(null, MASTER);
  }
  await r.save(null, MASTER);
  return { success: true, requestId: r.id, status: r.get('status') };
}

Parse.Cloud.define('approveDeviceRebindRequest', req => decide(req, true));
Parse.Cloud.define('rejectDeviceRebindRequest', req => decide(req, false));

// ---------------------------------------------------------------- web QR login

// For the web page: a one-time token shown as a QR code ("HXHAPP_WEB_LOGIN:<token>")
Parse.Cloud.define('createWebLoginQr', async () => {
  const token = randomToken(16);
  const t = new Parse.Object('WebLoginToken');
  t.setACL(new Parse.ACL());
  await t.save({ tokenHash: sha256(token), status: 'pending', expiresAt: new Date(Date.now() + QR_LIFETIME_MS) },
    MASTER);
  return { qrToken: token, qrContent: QR_PREFIX + token, expiresAt: Date.now() + QR_LIFETIME_MS };
});

// For the web page: the token's state; once confirmed it gets the admin's session (one time)
Parse.Cloud.define('getWebLoginStatus', async (req) => {
  const t = await first('WebLoginToken', { tokenHash: sha256(str(req.params.qrToken)) });
  if (!t) fail('二维码不存在');
  const expired = t.get('status') === 'pending' && t.get('expiresAt') < new Date();
  const out = { status: expired ? 'expired' : t.get('status'), teamId: t.get('teamId'), teamName: t.get('teamName'),
    adminUsername: t.get('adminUsername') };
  if (t.get('status') === 'confirmed' && !t.get('delivered')) {
    out.sessionToken = await createSession(await findMember(t.get('teamId'), t.get('userId')));
    t.set('delivered', true);
    await t.save(null, MASTER);
  }
  return out;
});

// The team's admin, in its session, confirms a token scanned from the web page
Parse.Cloud.define('confirmQRLogin', async (req) => {
  const { qrToken, teamId } = req.params;
  if (!str(qrToken)) return { success: false, message: '二维码无效' };
  let userId = req.user ? req.user.get('memberUserId') : '';
  if (!userId && req.params.signature) {
    const m = await first('TeamMember', { teamId: str(teamId), deviceId: (await device(req)).deviceId });
    userId = m ? m.get('userId') : '';
  }
  const admin = await requireMember(req, teamId, userId, { admin: true });
  const t = await first('WebLoginToken', { tokenHash: sha256(str(qrToken)) });
  if (!t) return { success: false, message: '二维码无效' };
  if (t.get('status') !== 'pending') return { success: false, message: '二维码已使用' };
  if (t.get('expiresAt') < new Date()) return { success: false, message: '二维码已过期，请刷新网页' };
  const team = await findTeam(teamId);
  await t.save({ status: 'confirmed', teamId: str(teamId), teamName: team ? team.get('name') : str(req.params.teamName),
    userId: admin.get('userId'), adminUsername: admin.get('name') || str(req.params.adminUsername),
    confirmedAt: new Date() }, MASTER);
  return { success: true, message: '网页登录已确认', teamId: str(teamId) };
});

// ---------------------------------------------------------------- app update

// The newest AppVersion row of the platform; hasUpdate when its versionCode is above the caller's
Parse.Cloud.define('checkAppUpdate', async (req) => {
  const current = parseInt(req.params.currentVersionCode, 10) || 0;
  const q = new Parse.Query('AppVersion');
  q.equalTo('platform', str(req.params.platform) || 'android');
  q.descending('versionCode');
  const latest = await q.first(MASTER);
  if (!latest || (latest.get('versionCode') || 0) <= current) {
    return { success: true, hasUpdate: false, currentVersionCode: current };
  }
  const out = { success: true, hasUpdate: true };
  for (const k of ['versionCode', 'versionName', 'downloadUrl', 'backupUrl', 'description', 'checksum',
      'checksumAlgorithm', 'fileSize']) {
    if (latest.get(k) !== undefined) out[k] = latest.get(k);
  }
  out.forceUpdate = !!latest.get('forceUpdate') || current < (latest.get('minVersionCode') || 0);
  return out;
});

// ---------------------------------------------------------------- barcode lookup and catalogue

function shelfLifeDays(value, unit) {
  const n = parseInt(value, 10);
  if (!n || n < 0) return 0;
  unit = str(unit);
  if (unit.includes('年')) return n * 365;
  if (unit.includes('月')) return n * 30;
  return n;
}

// The name (and shelf life) of a barcode: the team's batches when the caller is its member, then
// this device's own uploads, then the catalogue
Parse.Cloud.define('lookupProductNameByBarcode', async (req) => {
  const dev = await device(req);
  const barcode = str(req.params.barcode);
  if (!barcode) fail('条码为空');
  const sources = [];
  const { teamId, userId } = req.params;
  if (str(teamId) && str(userId)) {
    const member = await findMember(teamId, userId);
    const user = member && member.get('user');
    if (member && ((dev.signed && member.get('deviceId') === dev.deviceId) || (req.user && user && req.user.id === user.id))) {
      sources.push({ teamId: str(teamId) });
    }
  }
  if (dev.signed) sources.push({ deviceId: dev.deviceId });
  for (const where of sources) {
    const q = new Parse.Query('ProductBatch');
    q.equalTo('barcode', barcode);
    for (const [k, v] of Object.entries(where)) q.equalTo(k, v);
    q.descending('updatedAt');
    q.limit(20);
    const b = (await q.find(MASTER)).find(o => o.get('isDeleted') !== true && str(o.get('productName')));
    if (b && str(b.get('productName'))) {
      return { found: true, barcode, productName: str(b.get('productName')), shelfLife: str(b.get('shelfLife')),
        shelfLifeUnit: str(b.get('shelfLifeUnit')) || '天',
        shelfLifeDays: shelfLifeDays(b.get('shelfLife'), b.get('shelfLifeUnit') || '天'), source: 'batch' };
    }
  }
  const c = await first('CatalogProduct', { barcode });
  if (c) {
    const days = c.get('shelfLifeDays') || 0;
    return { found: true, barcode, productName: c.get('productName'), shelfLife: days ? String(days) : '',
      shelfLifeUnit: days ? '天' : '', shelfLifeDays: days, source: 'catalog' };
  }
  return { found: false, barcode };
});

/*
 * The catalogue of a schema (Catalog row: schema, and content holding CSV or JSON text, or url to
 * fetch it from): parsed into products { barcode, productName, shelfLifeDays, returnable, category },
 * kept in CatalogProduct for lookups, and returned.
 */
Parse.Cloud.define('downloadAndParseCatalog', async (req) => {
  await device(req);
  const schema = str(req.params.schema) || 'main';
  const catalog = await first('Catalog', { schema });
  if (!catalog) return { success: false, error: '服务器上没有商品目录: ' + schema };
  let text = catalog.get('content');
  try {
    if (!text && catalog.get('url')) {
      const res = await fetch(catalog.get('url'));
      if (!res.ok) throw new Error('HTTP ' + res.status);
      text = await res.text();
    }
    const products = parseCatalog(String(text || ''));
    if (!products.length) return { success: false, error: '商品目录为空' };
    await keepCatalog(schema, products);
    catalog.set({ parsedAt: new Date(), productCount: products.length });
    await catalog.save(null, MASTER);
    return { success: true, schema, count: products.length, products };
  } catch (e) {
    return { success: false, error: '商品目录解析失败: ' + e.message };
  }
});

const COLUMNS = {
  barcode: ['barcode', '条码', '条形码', '商品条码'],
  productName: ['productname', 'name', '商品名称', '品名', '名称'],
  shelfLifeDays: ['shelflifedays', 'shelflife', '保质期', '保质期天数'],
  returnable: ['returnable', '可退货', '是否可退'],
  category: ['category', '分类', '类别'],
};

function parseCatalog(text) {
  text = text.replace(/^\uFEFF/, '').trim();
  let rows;
  if (text.startsWith('[') || text.startsWith('{')) {
    const json = JSON.parse(text);
    rows = Array.isArray(json) ? json : (json.products || []);
  } else {
    const lines = text.split(/\r?\n/).filter(l => l.trim()).map(splitCsv);
    const head = lines.shift() || [];
    rows = lines.map(cells => Object.fromEntries(head.map((h, i) => [h, cells[i]])));
  }
  const out = [];
  for (const row of rows) {
    const get = key => {
      const k = Object.keys(row).find(h => COLUMNS[key].includes(str(h).toLowerCase()));
      return k === undefined ? '' : str(row[k]);
    };
    const barcode = get('barcode');
    const productName = get('productName');
    if (!barcode || !productName) continue;
    const shelf = get('shelfLifeDays');
    const m = shelf.match(/(\d+)\s*(.*)/);
    out.push({ barcode, productName, shelfLifeDays: m ? shelfLifeDays(m[1], m[2] || '天') : 0,
      returnable: get('returnable'), category: get('category') });
  }
  return out;
}

function splitCsv(line) {
  const cells = [];
  let cur = '';
  let quoted = false;
  for (let i = 0; i < line.length; i++) {
    const c = line[i];
    if (quoted) {
      if (c === '"' && line[i + 1] === '"') { cur += '"'; i++; } else if (c === '"') quoted = false; else cur += c;
    } else if (c === '"') quoted = true;
    else if (c === ',') { cells.push(cur); cur = ''; } else cur += c;
  }
  cells.push(cur);
  return cells;
}

async function keepCatalog(schema, products) {
  const q = new Parse.Query('CatalogProduct');
  q.equalTo('schema', schema);
  q.limit(10000);
  const existing = new Map((await q.find(MASTER)).map(o => [o.get('barcode'), o]));
  const changed = products.map(p => {
    const o = existing.get(p.barcode) || new Parse.Object('CatalogProduct');
    return o.set({ schema, ...p });
  });
  await Parse.Object.saveAll(changed, MASTER);
}
