/*
 * Stands in for the app's server code: expiry reminders, webhooks and the legacy watch.
 * - TeamNotificationConfig (teamId, provider, webhookUrl, secret, enabled, expiringDays, reminderHour,
 *   reminderMinute, remindExpired, remindExpiring, timeZone, legacyWatchEnabled, lastSentDay, lastStatus,
 *   lastError) and PersonalNotificationConfig (deviceId, deviceSecretHash, the same settings), master only.
 * - A reminder scans the team's live ProductBatch rows (and, with the legacy watch on, its
 *   TeamLegacyWatchItem rows: teamId, itemKey, productName, barcode, manufactureDate, expirationDate,
 *   quantity, area, snapshotLabel, addedBy) for expired and expiring dates and POSTs the counts to the
 *   saved webhook URL (dingtalk / wecom / feishu text message, serverchan title and desp; e-mail has no
 *   sender here and fails); tests and reminders are logged in
 *   TeamNotificationLog. A timer sends each enabled team's reminder once a day at its hour and minute.
 */
// classes: TeamNotificationConfig PersonalNotificationConfig TeamNotificationLog TeamLegacyWatchItem
const crypto = require('crypto');
const { MASTER, fail, str, sha256, device, findTeam } = require('./common');
const rounds = require('./rounds');
const { FIELDS, define, teamMember, int, timeText, findAll, snapshotOf, ZONE } = rounds;

const S = 'String', N = 'Number', B = 'Boolean';
const SETTINGS = { provider: S, webhookUrl: S, secret: S, enabled: B, expiringDays: N, reminderHour: N,
  reminderMinute: N, remindExpired: B, remindExpiring: B, timeZone: S, lastStatus: S, lastError: S };
Object.assign(FIELDS, {
  TeamNotificationConfig: Object.assign({ teamId: S, legacyWatchEnabled: B, lastSentDay: S }, SETTINGS),
  PersonalNotificationConfig: Object.assign({ deviceId: S, deviceSecretHash: S }, SETTINGS),
  TeamNotificationLog: { teamId: S, kind: S, status: S, message: S },
  TeamLegacyWatchItem: { teamId: S, itemKey: S, productName: S, barcode: S, manufactureDate: S, expirationDate: S,
    quantity: S, area: S, snapshotLabel: S, addedBy: S },
});
const PROVIDERS = ['email', 'dingtalk', 'wecom', 'feishu', 'serverchan'];
const DAY_MS = 24 * 3600 * 1000;

/* ---------- settings ---------- */

async function teamConfig(teamId, create) {
  const q = new Parse.Query('TeamNotificationConfig');
  q.equalTo('teamId', teamId);
  let cfg = await q.first(MASTER);
  if (!cfg && create) {
    cfg = new Parse.Object('TeamNotificationConfig');
    cfg.setACL(new Parse.ACL());
    cfg.set('teamId', teamId);
  }
  return cfg || null;
}

function bool(v, dflt) {
  if (v === undefined || v === null || v === '') return dflt;
  return v === true || v === 'true' || v === 1 || v === '1';
}

function mask(url) {
  const u = str(url);
  if (!u) return '';
  const m = u.match(/^(\w+:\/\/[^/?#]+)(.*)$/);
  const tail = u.slice(-4);
  return m ? m[1] + (m[2].length > 4 ? '/****' + tail : m[2]) : '****' + tail;
}

// The settings as the app reads them; the plain URL only for those who may change it
function settingsView(cfg, withUrl) {
  const g = (k, d) => (cfg && cfg.get(k) !== undefined && cfg.get(k) !== null ? cfg.get(k) : d);
  const out = { configured: !!(cfg && cfg.id), provider: g('provider', 'dingtalk'), enabled: !!g('enabled', false),
    hasWebhookUrl: !!str(g('webhookUrl', '')), webhookUrlMasked: mask(g('webhookUrl', '')),
    hasSecret: !!str(g('secret', '')), expiringDays: g('expiringDays', 30), reminderHour: g('reminderHour', 9),
    reminderMinute: g('reminderMinute', 0), remindExpired: !!g('remindExpired', true),
    remindExpiring: !!g('remindExpiring', true), timeZone: g('timeZone', ZONE), lastStatus: g('lastStatus', ''),
    lastError: g('lastError', ''), lastReminderStatus: g('lastStatus', ''), lastReminderError: g('lastError', '') };
  if (cfg && cfg.className === 'TeamNotificationConfig') {
    out.legacyWatchEnabled = !!g('legacyWatchEnabled', false);
    out.lastSentDay = g('lastSentDay', '');
  }
  if (withUrl) out.webhookUrl = g('webhookUrl', '');
  return out;
}

function reply(cfg, withUrl, extra) {
  const view = settingsView(cfg, withUrl);
  return Object.assign({ success: true, config: view }, view, extra);
}

// Sets the given settings; a URL or secret left out (or blank) keeps the saved one
function applySettings(cfg, p) {
  const provider = str(p.provider).toLowerCase() === 'lark' ? 'feishu' : str(p.provider).toLowerCase();
  if (provider) {
    if (!PROVIDERS.includes(provider)) fail('不支持的通知渠道: ' + provider);
    cfg.set('provider', provider);
  }
  // the address: an http(s) URL, an e-mail address for email, a SendKey or URL for serverchan
  const url = str(p.webhookUrl);
  if (url) {
    const kind = cfg.get('provider') || 'dingtalk';
    if (kind === 'email' ? !/^[^@\s]+@[^@\s]+$/.test(url)
      : kind !== 'serverchan' && !/^https?:\/\/[^\s/]+/i.test(url)) {
      fail(kind === 'email' ? '邮箱地址格式不正确' : 'Webhook 地址需以 http:// 或 https:// 开头');
    }
    cfg.set('webhookUrl', url);
  }
  if (str(p.secret)) cfg.set('secret', str(p.secret));
  if (p.enabled !== undefined) cfg.set('enabled', bool(p.enabled, false));
  if (p.expiringDays !== undefined) cfg.set('expiringDays', int(p.expiringDays, 30, 1, 365));
  if (p.reminderHour !== undefined) cfg.set('reminderHour', int(p.reminderHour, 9, 0, 23));
  if (p.reminderMinute !== undefined) cfg.set('reminderMinute', int(p.reminderMinute, 0, 0, 59) < 30 ? 0 : 30);
  if (p.remindExpired !== undefined) cfg.set('remindExpired', bool(p.remindExpired, true));
  if (p.remindExpiring !== undefined) cfg.set('remindExpiring', bool(p.remindExpiring, true));
  if (str(p.timeZone)) cfg.set('timeZone', str(p.timeZone));
  if (cfg.get('enabled') && !str(cfg.get('webhookUrl'))) fail('请先填写 Webhook 地址');
}

define('getTeamWebhookConfig', async (req) => {
  const m = await teamMember(req);
  const cfg = await teamConfig(str(req.params.teamId), false);
  return reply(cfg, isAdmin(m));
});

define('saveTeamWebhookConfig', async (req) => {
  await teamMember(req, { admin: true });
  const cfg = await teamConfig(str(req.params.teamId), true);
  applySettings(cfg, req.params);
  await cfg.save(null, MASTER);
  return reply(cfg, true, { message: '提醒设置已保存' });
});

define('unbindTeamWebhookConfig', async (req) => {
  await teamMember(req, { admin: true });
  const cfg = await teamConfig(str(req.params.teamId), false);
  if (cfg) {
    cfg.unset('webhookUrl');
    cfg.unset('secret');
    cfg.set({ enabled: false, legacyWatchEnabled: false, lastStatus: 'unbound' });
    await cfg.save(null, MASTER);
  }
  return reply(cfg, true, { message: 'Webhook 已解绑' });
});

function isAdmin(m) {
  return ['管理员', 'admin', 'owner'].includes(str(m.get('role')));
}

/* ---------- personal settings (signed device with its secret) ---------- */

async function personalConfig(req) {
  const dev = await device(req, { signed: true });
  const secret = str(req.params.deviceSecret);
  if (!secret) fail('缺少设备密钥');
  const q = new Parse.Query('PersonalNotificationConfig');
  q.equalTo('deviceId', dev.deviceId);
  let cfg = await q.first(MASTER);
  const hash = sha256('notify:' + dev.deviceId + ':' + secret);
  if (cfg && cfg.get('deviceSecretHash') !== hash) {
    fail('DEVICE_SECRET_MISMATCH: 本机个人数据密钥不匹配', Parse.Error.SESSION_MISSING);
  }
  if (!cfg) {
    cfg = new Parse.Object('PersonalNotificationConfig');
    cfg.setACL(new Parse.ACL());
    cfg.set({ deviceId: dev.deviceId, deviceSecretHash: hash });
  }
  return cfg;
}

define('getPersonalNotificationConfig', async (req) => reply(await personalConfig(req), true));

define('savePersonalNotificationConfig', async (req) => {
  const cfg = await personalConfig(req);
  applySettings(cfg, req.params);
  await cfg.save(null, MASTER);
  return reply(cfg, true, { message: '个人提醒设置已保存' });
});

/* ---------- expiry scan ---------- */

// "yyyy-MM-dd" of a time in a zone
function dayOf(ms, zone) {
  return timeText(ms, zone).slice(0, 10);
}

// A batch's expiry date as a day number, or null when it has none that reads as a date
function dayNumber(text) {
  const m = str(text).match(/^(\d{4})[-/.年](\d{1,2})[-/.月](\d{1,2})/);
  if (!m) return null;
  const t = Date.UTC(+m[1], +m[2] - 1, +m[3]);
  const d = new Date(t);
  return d.getUTCMonth() === +m[2] - 1 ? t / DAY_MS : null;
}

/*
 * The team's reminder candidates under the settings: rows not deleted or checked whose expiry date is
 * past (expired, when remindExpired) or within expiringDays from today (expiring, when remindExpiring);
 * live batches, and the legacy watch items when that watch is on.
 */
async function scan(teamId, cfg) {
  const s = settingsView(cfg, false);
  const zone = s.timeZone;
  const today = dayOf(Date.now(), zone);
  const todayN = dayNumber(today);
  const days = Number(s.expiringDays) || 30;
  const deadline = dayOf(Date.now() + days * DAY_MS, zone);
  const stats = { scannedRows: 0, missingOrInvalidDate: 0, checkedRows: 0, deletedRows: 0, outOfRangeRows: 0,
    legacyRows: 0 };
  const q = new Parse.Query('ProductBatch');
  q.equalTo('teamId', teamId);
  const rows = (await findAll(q)).map(o => ({ productName: str(o.get('productName')), barcode: str(o.get('barcode')),
    expirationDate: str(o.get('expirationDate')), quantity: str(o.get('quantity')), area: str(o.get('area')),
    isDeleted: !!o.get('isDeleted'), isChecked: !!o.get('isChecked') }));
  if (s.legacyWatchEnabled) {
    const legacy = await watchItems(teamId);
    stats.legacyRows = legacy.length;
    rows.push(...legacy.map(w => Object.assign({ legacy: true }, w)));
  }
  const expired = [];
  const expiring = [];
  for (const r of rows) {
    stats.scannedRows++;
    if (r.isDeleted) { stats.deletedRows++; continue; }
    if (r.isChecked) { stats.checkedRows++; continue; }
    const n = dayNumber(r.expirationDate);
    if (n === null) { stats.missingOrInvalidDate++; continue; }
    const remainingDays = Math.round(n - todayN);
    const row = Object.assign({}, r, { remainingDays });
    if (remainingDays < 0 && s.remindExpired) expired.push(row);
    else if (remainingDays >= 0 && remainingDays <= days && s.remindExpiring) expiring.push(row);
    else stats.outOfRangeRows++;
  }
  const byDate = (a, b) => a.remainingDays - b.remainingDays;
  expired.sort(byDate);
  expiring.sort(byDate);
  return { today, deadline, zone, days, expired, expiring, stats, candidateCount: expired.length + expiring.length };
}

/* ---------- sending ---------- */

function messageText(teamName, kind, sc) {
  const head = (kind === 'test' ? '【测试】' : '') + '团队「' + teamName + '」到期提醒（' + sc.today + '）';
  const lines = [head, '已过期: ' + sc.expired.length + ' 条', '即将到期(' + sc.days + '天内): ' + sc.expiring.length + ' 条'];
  for (const r of sc.expired.concat(sc.expiring).slice(0, 20)) {
    lines.push('- ' + (r.productName || r.barcode) + ' ' + r.expirationDate + (r.area ? ' ' + r.area : '') +
      (r.remainingDays < 0 ? ' 已过期' + -r.remainingDays + '天' : ' 剩' + r.remainingDays + '天') +
      (r.legacy ? ' (旧批次关注)' : ''));
  }
  return lines.join('\n');
}

// The provider's text message body, and the URL with a DingTalk signature when a secret is set
function request(cfg, text) {
  const provider = str(cfg.get('provider')) || 'dingtalk';
  const secret = str(cfg.get('secret'));
  let url = str(cfg.get('webhookUrl'));
  const ts = Date.now();
  if (provider === 'feishu') {
    const body = { msg_type: 'text', content: { text } };
    if (secret) {
      const sec = Math.floor(ts / 1000);
      body.timestamp = String(sec);
      body.sign = crypto.createHmac('sha256', sec + '\n' + secret).update('').digest('base64');
    }
    return { url, body };
  }
  if (provider === 'serverchan') return { url, body: { title: text.split('\n')[0], desp: text } };
  if (provider === 'dingtalk' && secret) {
    const sign = crypto.createHmac('sha256', secret).update(ts + '\n' + secret).digest('base64');
    url += (url.includes('?') ? '&' : '?') + 'timestamp=' + ts + '&sign=' + encodeURIComponent(sign);
  }
  return { url, body: { msgtype: 'text', text: { content: text } } };
}

async function post(cfg, text) {
  const provider = str(cfg.get('provider')) || 'dingtalk';
  if (provider === 'email') throw new Error('本服务器未配置邮件发送');
  if (provider === 'serverchan' && !/^https?:\/\//i.test(str(cfg.get('webhookUrl')))) {
    throw new Error('Server酱 SendKey 需填写为本服务器可达的推送地址');
  }
  const { url, body } = request(cfg, text);
  const res = await fetch(url, { method: 'POST', headers: { 'Content-Type': 'application/json; charset=utf-8' },
    body: JSON.stringify(body), signal: AbortSignal.timeout(10000) });
  const answer = (await res.text()).slice(0, 300);
  if (!res.ok) throw new Error('HTTP ' + res.status + ' ' + answer);
  return { httpStatus: res.status, answer };
}

async function log(teamId, kind, status, message, extra) {
  const l = new Parse.Object('TeamNotificationLog');
  l.setACL(new Parse.ACL());
  await l.save(Object.assign({ teamId, kind, status, message }, extra), MASTER);
}

/*
 * Scans and sends one reminder (kind 'reminder', 'scheduled' or 'test'); a test is sent even with
 * nothing to remind. Returns {success, reason, candidateCount, expiredCount, expiringCount, scanStats}.
 */
async function sendReminder(teamId, cfg, kind, operatorName) {
  const sc = await scan(teamId, cfg);
  const counts = { candidateCount: sc.candidateCount, expiredCount: sc.expired.length,
    expiringCount: sc.expiring.length, scanStats: sc.stats };
  let reason = '';
  if (!cfg || !cfg.id) reason = 'disabled_or_missing_webhook';
  else if (!str(cfg.get('webhookUrl'))) reason = 'missing_webhook_url';
  else if (kind !== 'test' && !cfg.get('enabled')) reason = 'disabled';
  else if (kind !== 'test' && !sc.candidateCount) reason = 'no_candidates';
  if (reason) return Object.assign({ success: false, reason }, counts);
  const team = await findTeam(teamId);
  const text = messageText(team ? team.get('name') : teamId, kind, sc);
  const base = { provider: cfg.get('provider') || 'dingtalk', operatorName: operatorName || '',
    candidateCount: counts.candidateCount, expiredCount: counts.expiredCount, expiringCount: counts.expiringCount };
  try {
    const r = await post(cfg, text);
    await log(teamId, kind, 'sent', text, Object.assign({ httpStatus: r.httpStatus }, base));
    cfg.set({ lastStatus: kind + ' sent ' + timeText(Date.now(), sc.zone), lastError: '' });
    if (kind !== 'test') cfg.set('lastSentDay', sc.today);
    await cfg.save(null, MASTER);
    return Object.assign({ success: true, reason: '', httpStatus: r.httpStatus }, counts);
  } catch (e) {
    const error = String(e.cause && e.cause.message || e.message || e);
    await log(teamId, kind, 'failed', text, Object.assign({ error }, base));
    cfg.set({ lastStatus: kind + ' failed ' + timeText(Date.now(), sc.zone), lastError: error });
    await cfg.save(null, MASTER);
    return Object.assign({ success: false, reason: 'send_failed: ' + error }, counts);
  }
}

define('testTeamWebhookConfig', async (req) => {
  const m = await teamMember(req, { admin: true });
  const teamId = str(req.params.teamId);
  const cfg = await teamConfig(teamId, false);
  if (!cfg || !str(cfg.get('webhookUrl'))) fail('请先保存 Webhook 地址');
  const r = await sendReminder(teamId, cfg, 'test', str(m.get('name')));
  if (!r.success) fail('测试消息发送失败: ' + r.reason.replace(/^send_failed: /, ''));
  return Object.assign({ message: '测试消息已发送 (HTTP ' + r.httpStatus + ')' }, r);
});

define('sendTeamExpiryReminderNow', async (req) => {
  const m = await teamMember(req, { admin: true });
  const teamId = str(req.params.teamId);
  const result = await sendReminder(teamId, await teamConfig(teamId, false), 'reminder', str(m.get('name')));
  return { success: true, result };
});

define('diagnoseTeamExpiryReminder', async (req) => {
  await teamMember(req);
  const teamId = str(req.params.teamId);
  const cfg = await teamConfig(teamId, false);
  const s = settingsView(cfg, false);
  const sc = await scan(teamId, cfg);
  const samples = sc.expired.concat(sc.expiring).slice(0, 10)
    .map(r => ({ productName: r.productName, expirationDate: r.expirationDate, remainingDays: r.remainingDays }));
  return { success: true, diagnostics: { configured: s.configured, enabled: s.enabled, hasWebhookUrl: s.hasWebhookUrl,
    timeZone: sc.zone, expiringDays: sc.days, remindExpiring: s.remindExpiring, remindExpired: s.remindExpired,
    today: sc.today, deadline: sc.deadline, alreadySentToday: s.lastSentDay === sc.today,
    candidateCount: sc.candidateCount, expiredCount: sc.expired.length, expiringCount: sc.expiring.length,
    scanStats: sc.stats, lastReminderStatus: s.lastStatus, lastError: s.lastError,
    legacyWatchEnabled: !!s.legacyWatchEnabled, samples } };
});

define('getTeamNotificationLogs', async (req) => {
  await teamMember(req);
  const p = req.params;
  const q = new Parse.Query('TeamNotificationLog');
  q.equalTo('teamId', str(p.teamId));
  const limit = int(p.limit, 20, 1, 100);
  const page = int(p.page, 1, 1, 100000);
  const total = await q.count(MASTER);
  q.descending('createdAt');
  q.skip((page - 1) * limit);
  q.limit(limit);
  const logs = (await q.find(MASTER)).map(l => ({ eventId: l.id, action: 'notify', operationType: l.get('kind'),
    status: l.get('status'), processedAt: l.createdAt.toISOString(), eventUpdatedAt: l.createdAt.toISOString(),
    operatorName: l.get('operatorName') || '', operatorRole: '', provider: l.get('provider') || '',
    productName: String(l.get('message') || '').split('\n')[0], message: l.get('message') || '',
    candidateCount: l.get('candidateCount') || 0, expiredCount: l.get('expiredCount') || 0,
    expiringCount: l.get('expiringCount') || 0, httpStatus: l.get('httpStatus') || 0, error: l.get('error') || '',
    changes: l.get('status') + (l.get('error') ? ': ' + l.get('error') : '') }));
  return { success: true, logs, total, page };
});

// Once a minute: each enabled team whose reminder time has come today and that got none today
async function dailyReminders() {
  const q = new Parse.Query('TeamNotificationConfig');
  q.equalTo('enabled', true);
  for (const cfg of await q.find(MASTER)) {
    const zone = cfg.get('timeZone') || ZONE;
    const now = timeText(Date.now(), zone);
    const due = String(cfg.get('reminderHour') || 0).padStart(2, '0') + ':' +
      String(cfg.get('reminderMinute') || 0).padStart(2, '0');
    if (cfg.get('lastSentDay') === now.slice(0, 10) || now.slice(11, 16) < due) continue;
    const r = await sendReminder(cfg.get('teamId'), cfg, 'scheduled', '');
    if (!r.success) {
      cfg.set({ lastSentDay: now.slice(0, 10), lastStatus: 'scheduled skipped: ' + r.reason });
      await cfg.save(null, MASTER);
    }
  }
}
setInterval(() => dailyReminders().catch(() => {}), 60 * 1000).unref();

/* ---------- legacy watch ---------- */

function itemKey(r) {
  return [str(r.barcode).toUpperCase(), str(r.manufactureDate), str(r.expirationDate), str(r.area)].join('|');
}

function watchView(o) {
  return { objectId: o.id, itemKey: o.get('itemKey'), productName: str(o.get('productName')),
    barcode: str(o.get('barcode')), manufactureDate: str(o.get('manufactureDate')),
    expirationDate: str(o.get('expirationDate')), quantity: str(o.get('quantity')), area: str(o.get('area')),
    snapshotLabel: str(o.get('snapshotLabel')), addedBy: str(o.get('addedBy')), createdAt: o.createdAt.getTime() };
}

async function watchItems(teamId) {
  const q = new Parse.Query('TeamLegacyWatchItem');
  q.equalTo('teamId', teamId);
  return (await findAll(q)).sort((a, b) => b.createdAt - a.createdAt).map(watchView);
}

// The team's watch items and whether its reminders include them
async function watchState(teamId) {
  const cfg = await teamConfig(teamId, false);
  return { items: await watchItems(teamId), legacyWatchEnabled: !!(cfg && cfg.get('legacyWatchEnabled')) };
}

define('listTeamLegacyWatchItems', async (req) => {
  await teamMember(req);
  const state = await watchState(str(req.params.teamId));
  return Object.assign({ success: true, total: state.items.length }, state);
});

define('addTeamLegacyWatchItems', async (req) => {
  const m = await teamMember(req, { admin: true });
  const teamId = str(req.params.teamId);
  const given = Array.isArray(req.params.items) ? req.params.items : [req.params];
  const rows = given.filter(r => r && (str(r.barcode) || str(r.productName)));
  if (!rows.length) fail('没有可关注的批次');
  if (rows.length > 500) fail('一次最多关注 500 条');
  const q = new Parse.Query('TeamLegacyWatchItem');
  q.equalTo('teamId', teamId);
  q.containedIn('itemKey', rows.map(itemKey));
  q.limit(1000);
  const have = new Map((await q.find(MASTER)).map(o => [o.get('itemKey'), o]));
  let added = 0;
  const dirty = new Map();
  for (const r of rows) {
    const key = itemKey(r);
    let o = have.get(key) || dirty.get(key);
    if (!o) {
      o = new Parse.Object('TeamLegacyWatchItem');
      o.setACL(new Parse.ACL());
      o.set({ teamId, itemKey: key, addedBy: str(m.get('name')) });
      added++;
    }
    for (const k of ['productName', 'barcode', 'manufactureDate', 'expirationDate', 'quantity', 'area', 'snapshotLabel']) {
      if (str(r[k]) || !o.id) o.set(k, str(r[k]));
    }
    dirty.set(key, o);
  }
  await Parse.Object.saveAll([...dirty.values()], MASTER);
  const state = await watchState(teamId);
  return Object.assign({ success: true, addedCount: added, updatedCount: dirty.size - added, total: state.items.length,
    message: '已关注 ' + dirty.size + ' 条旧批次' }, state);
});

define('removeTeamLegacyWatchItems', async (req) => {
  await teamMember(req, { admin: true });
  const p = req.params;
  const teamId = str(p.teamId);
  const q = new Parse.Query('TeamLegacyWatchItem');
  q.equalTo('teamId', teamId);
  if (!bool(p.removeAll, false)) {
    const ids = (Array.isArray(p.objectIds) ? p.objectIds : []).map(str).filter(Boolean);
    if (!ids.length) fail('请选择要移除的关注项');
    q.containedIn('objectId', ids);
  }
  const rows = await findAll(q);
  await Parse.Object.destroyAll(rows, MASTER);
  const state = await watchState(teamId);
  return Object.assign({ success: true, removedCount: rows.length, total: state.items.length }, state);
});

define('setTeamLegacyWatchEnabled', async (req) => {
  await teamMember(req, { admin: true });
  const teamId = str(req.params.teamId);
  const enabled = bool(req.params.enabled, false);
  const cfg = await teamConfig(teamId, true);
  cfg.set('legacyWatchEnabled', enabled);
  await cfg.save(null, MASTER);
  return { success: true, enabled, legacyWatchEnabled: enabled };
});

// One page of a round snapshot's records (the latest snapshot when none is named), by keyword
define('browseTeamLegacySnapshotRecords', async (req) => {
  await teamMember(req);
  const p = req.params;
  const teamId = str(p.teamId);
  const snap = await snapshotOf(teamId, p.snapshotId);
  const snapshots = await rounds.teamSnapshots(teamId);
  if (!snap) return { success: true, records: [], total: 0, page: 1, hasMore: false, snapshotId: '', snapshotLabel: '', snapshots };
  let q = new Parse.Query('ProductBatchSnapshotRecord');
  q.equalTo('snapshotId', snap.id);
  const keyword = str(p.keyword);
  if (keyword) {
    const ors = ['productName', 'barcode', 'area'].map(k => new Parse.Query('ProductBatchSnapshotRecord').contains(k, keyword));
    q = Parse.Query.and(q, Parse.Query.or(...ors));
  }
  const limit = int(p.limit, 50, 1, 200);
  const page = int(p.page, 1, 1, 100000);
  const total = await q.count(MASTER);
  q.ascending('expirationDate');
  q.skip((page - 1) * limit);
  q.limit(limit);
  const records = (await q.find(MASTER)).map(o => rounds.recordView(o, { batchId: o.get('batchId') }));
  return { success: true, records, total, page, hasMore: page * limit < total, snapshotId: snap.id,
    snapshotLabel: snap.get('label'), snapshot: rounds.snapshotView(snap), snapshots };
});

module.exports = { scan, sendReminder, itemKey, dayNumber };
