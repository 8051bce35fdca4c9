/*
 * Stands in for the app's server code: product batch rounds. Starting a round moves the team's live
 * ProductBatch rows saved (saveTime, else upload time) up to the cut (boundaryMs, else now) into a snapshot:
 * ProductBatchSnapshot (teamId, label, boundaryMs, boundaryTimeText, recordCount, operatorName, deviceId)
 * and one ProductBatchSnapshotRecord a batch (teamId, snapshotId, batchId, productName, barcode,
 * manufactureDate, expirationDate, quantity, area, note, category, savedAtMs); each moved row leaves a
 * ProductChangeLog "delete" entry (operationType ROUND_ARCHIVE) so devices follow. The diff compares a
 * snapshot's records with the team's live batches (same barcode or name, manufacture and expiry date).
 * The caller of a team function is the member of its session's user, or of its signed device.
 */
// classes: ProductBatchSnapshot ProductBatchSnapshotRecord ProductChangeLog
const { MASTER, fail, str, randomToken, device, findTeam, requireMember } = require('./common');

const S = 'String', N = 'Number', B = 'Boolean', O = 'Object';
const FIELDS = {
  ProductBatch: { teamId: S, isDeleted: B, isChecked: B, productName: S, barcode: S, expirationDate: S },
  ProductBatchSnapshot: { teamId: S, label: S, boundaryMs: N, boundaryTimeText: S, recordCount: N, operatorName: S,
    deviceId: S },
  ProductBatchSnapshotRecord: { teamId: S, snapshotId: S, batchId: S, productName: S, barcode: S, manufactureDate: S,
    expirationDate: S, quantity: S, area: S, note: S, category: S, savedAtMs: N },
  ProductChangeLog: { teamId: S, versionMs: N, kind: S, action: S, data: O },
};
const ZONE = process.env.TEAM_TIME_ZONE || Intl.DateTimeFormat().resolvedOptions().timeZone;

// Adds the fields these areas query to each class once (Postgres refuses a query on a column never written)
let schemaReady = null;
function ensureSchema(fields) {
  const run = async () => {
    for (const [cls, want] of Object.entries(fields)) {
      const schema = new Parse.Schema(cls);
      const have = await schema.get().then(s => s.fields, () => null);
      let missing = 0;
      for (const [name, type] of Object.entries(want)) {
        if (have && have[name]) continue;
        schema.addField(name, type);
        missing++;
      }
      if (!have) await schema.save();
      else if (missing) await schema.update();
    }
  };
  return run();
}

function define(name, fn) {
  Parse.Cloud.define(name, async (req) => {
    if (!schemaReady) schemaReady = ensureSchema(FIELDS).catch(e => { schemaReady = null; throw e; });
    await schemaReady;
    return fn(req);
  });
}

/*
 * The member behind a team call: a session's user of that team, else the member whose userId the call
 * sends, else (a signed call) the member bound to the signing device. opts.admin asks for an admin.
 */
async function teamMember(req, opts = {}) {
  const p = req.params || {};
  const teamId = str(p.teamId);
  if (!teamId) fail('缺少团队ID');
  if (!(await findTeam(teamId))) fail('团队不存在', Parse.Error.OBJECT_NOT_FOUND);
  let userId = str(p.userId);
  if (req.user && req.user.get('teamId') === teamId && (!userId || !p.signature)) {
    userId = str(req.user.get('memberUserId'));
  }
  if (!userId && p.signature) {
    const dev = await device(req);
    const q = new Parse.Query('TeamMember');
    q.equalTo('teamId', teamId);
    q.equalTo('deviceId', dev.deviceId);
    const m = await q.first(MASTER);
    userId = m ? str(m.get('userId')) : '';
  }
  return requireMember(req, teamId, userId, opts);
}

function int(v, dflt, min, max) {
  const n = parseInt(v, 10);
  return Math.min(Math.max(isNaN(n) ? dflt : n, min), max);
}

// "yyyy-MM-dd HH:mm:ss" of a time in the team's zone
function timeText(ms, zone) {
  const parts = {};
  for (const p of new Intl.DateTimeFormat('en-CA', { timeZone: zone || ZONE, year: 'numeric', month: '2-digit',
    day: '2-digit', hour: '2-digit', minute: '2-digit', second: '2-digit', hourCycle: 'h23' }).formatToParts(new Date(ms))) {
    parts[p.type] = p.value;
  }
  return `${parts.year}-${parts.month}-${parts.day} ${parts.hour}:${parts.minute}:${parts.second}`;
}

// When a batch was saved: its saveTime ("yyyy-MM-dd HH:mm:ss" on the device, read in the team's zone), else its upload
function batchTime(o) {
  const m = str(o.get('saveTime')).match(/^(\d{4})-(\d{2})-(\d{2})[ T](\d{2}):(\d{2})(?::(\d{2}))?/);
  if (!m) return o.createdAt.getTime();
  const guess = Date.UTC(+m[1], +m[2] - 1, +m[3], +m[4], +m[5], +(m[6] || 0));
  const offset = Date.parse(timeText(guess).replace(' ', 'T') + 'Z') - guess;
  return isNaN(offset) ? o.createdAt.getTime() : guess - offset;
}

async function findAll(q) {
  const out = [];
  await q.eachBatch(rows => { out.push(...rows); }, Object.assign({ batchSize: 1000 }, MASTER));
  return out;
}

// The team's live batches (not deleted; filtered here, as Postgres drops rows without the field on a not-equal)
async function liveBatches(teamId) {
  const q = new Parse.Query('ProductBatch');
  q.equalTo('teamId', teamId);
  return (await findAll(q)).filter(o => !o.get('isDeleted'));
}

const RECORD_FIELDS = ['productName', 'barcode', 'manufactureDate', 'expirationDate', 'quantity', 'area', 'note',
  'category'];

function recordView(o, extra) {
  const out = { objectId: o.id };
  for (const k of RECORD_FIELDS) out[k] = str(o.get(k));
  return Object.assign(out, extra);
}

async function latestSnapshot(teamId) {
  const q = new Parse.Query('ProductBatchSnapshot');
  q.equalTo('teamId', teamId);
  q.descending('createdAt');
  return q.first(MASTER);
}

async function snapshotOf(teamId, snapshotId) {
  if (!str(snapshotId)) return latestSnapshot(teamId);
  const q = new Parse.Query('ProductBatchSnapshot');
  q.equalTo('teamId', teamId);
  const s = await q.get(str(snapshotId), MASTER).catch(() => null);
  if (!s) fail('轮次快照不存在', Parse.Error.OBJECT_NOT_FOUND);
  return s;
}

function snapshotView(s) {
  return { snapshotId: s.id, objectId: s.id, label: s.get('label'), recordCount: s.get('recordCount') || 0,
    createdAt: s.createdAt.getTime(), boundaryMs: s.get('boundaryMs') || 0,
    boundaryTimeText: s.get('boundaryTimeText') || '', operatorName: s.get('operatorName') || '' };
}

/* ---------- round start and status ---------- */

let lastVersion = 0;
function nextVersion() {
  const now = Date.now();
  lastVersion = now > lastVersion ? now : lastVersion + 1;
  return lastVersion;
}

define('startNewProductBatchRound', async (req) => {
  const p = req.params;
  const m = await teamMember(req, { admin: true });
  const teamId = str(p.teamId);
  const cut = Number(p.boundaryMs) > 0 ? Number(p.boundaryMs) : Date.now();
  const old = (await liveBatches(teamId)).filter(o => batchTime(o) <= cut);
  const snap = new Parse.Object('ProductBatchSnapshot');
  snap.setACL(new Parse.ACL());
  const boundaryTimeText = timeText(cut);
  await snap.save({ teamId, label: str(p.label) || '轮次 ' + boundaryTimeText.slice(0, 16), boundaryMs: cut,
    boundaryTimeText, recordCount: old.length, operatorName: str(m.get('name')), deviceId: str(p.deviceId) }, MASTER);
  for (let i = 0; i < old.length; i += 500) {
    const part = old.slice(i, i + 500);
    await Parse.Object.saveAll(part.map(o => {
      const r = new Parse.Object('ProductBatchSnapshotRecord');
      r.setACL(new Parse.ACL());
      const f = recordView(o);
      delete f.objectId;
      return r.set(Object.assign(f, { teamId, snapshotId: snap.id, batchId: o.id, savedAtMs: batchTime(o) }));
    }), MASTER);
    const logs = part.map(o => {
      const data = Object.assign(recordView(o), { teamId, isDeleted: true });
      const log = new Parse.Object('ProductChangeLog');
      log.setACL(new Parse.ACL());
      return log.set({ teamId, eventId: 'evt_' + randomToken(8), batchId: o.id, kind: 'delete', action: 'delete',
        operationType: 'ROUND_ARCHIVE', versionMs: nextVersion(), operatorName: str(m.get('name')),
        operatorRole: str(m.get('role')), userId: str(m.get('userId')), deviceId: str(p.deviceId),
        productName: data.productName, barcode: data.barcode, area: data.area, quantity: data.quantity,
        manufactureDate: data.manufactureDate, expirationDate: data.expirationDate, data, changes: '' });
    });
    await Parse.Object.destroyAll(part, MASTER);
    await Parse.Object.saveAll(logs, MASTER);
  }
  return Object.assign({ success: true, message: '已开始新一轮，' + old.length + ' 条批次归入「' + snap.get('label') + '」' },
    snapshotView(snap));
});

/*
 * The current round (latest snapshot: snapshotId, roundStartedAtMs / boundaryMs, boundarySaveTime) and
 * the days of the live batches ({day, recordCount, latestTimeText, latestTimeOnly}); with day, that day's
 * cut points ({boundaryMs, timeText, timeOnly, olderOrEqualCount, newerCount}, latest first).
 */
define('getProductBatchRoundStatus', async (req) => {
  const p = req.params;
  await teamMember(req);
  const teamId = str(p.teamId);
  const snap = await latestSnapshot(teamId);
  const out = { success: true, snapshotId: '', roundStartedAtMs: 0, boundaryMs: 0, boundarySaveTime: '',
    boundaryTimeText: '', label: '' };
  if (snap) {
    Object.assign(out, { snapshotId: snap.id, roundStartedAtMs: snap.get('boundaryMs'), boundaryMs: snap.get('boundaryMs'),
      boundarySaveTime: snap.get('boundaryTimeText'), boundaryTimeText: snap.get('boundaryTimeText'),
      label: snap.get('label') });
  }
  const times = (await liveBatches(teamId)).map(batchTime).sort((a, b) => a - b);
  const day = str(p.day);
  if (!day) {
    const days = new Map();
    for (const t of times) {
      const text = timeText(t);
      const d = days.get(text.slice(0, 10)) || { day: text.slice(0, 10), recordCount: 0 };
      d.recordCount++;
      d.latestTimeText = text;
      d.latestTimeOnly = text.slice(11, 16);
      days.set(d.day, d);
    }
    out.days = [...days.values()].reverse().slice(0, 60);
    return out;
  }
  const minutes = new Map();
  times.forEach((t, i) => {
    const text = timeText(t);
    if (text.slice(0, 10) !== day) return;
    // the last record of each minute: cutting there keeps it and everything before it in the old round
    minutes.set(text.slice(0, 16), { boundaryMs: t, timeText: text, timeOnly: text.slice(11, 16),
      olderOrEqualCount: i + 1, newerCount: times.length - i - 1 });
  });
  out.day = day;
  out.candidates = [...minutes.values()].reverse();
  return out;
});

/* ---------- snapshots and diff ---------- */

async function snapshotRecords(snapshotId) {
  const q = new Parse.Query('ProductBatchSnapshotRecord');
  q.equalTo('snapshotId', snapshotId);
  return (await findAll(q)).sort((a, b) => (a.get('savedAtMs') || 0) - (b.get('savedAtMs') || 0));
}

async function teamSnapshots(teamId) {
  const q = new Parse.Query('ProductBatchSnapshot');
  q.equalTo('teamId', teamId);
  q.descending('createdAt');
  q.limit(100);
  return (await q.find(MASTER)).map(snapshotView);
}

define('listProductBatchSnapshots', async (req) => {
  const p = req.params;
  await teamMember(req);
  return { success: true, snapshots: await teamSnapshots(str(p.teamId)) };
});

const DIFF_FIELDS = [['productName', '商品名称'], ['quantity', '数量'], ['area', '区域'], ['note', '备注'],
  ['category', '分类']];

function identity(r) {
  const id = str(r.barcode).toUpperCase() || 'name:' + str(r.productName);
  return [id, str(r.manufactureDate), str(r.expirationDate)].join('|');
}

// Pairs snapshot records with live batches of the same identity (same area first): new, missing, changed
function diffRecords(oldRows, newRows) {
  const pool = new Map();
  for (const r of newRows) {
    const k = identity(r);
    if (!pool.has(k)) pool.set(k, []);
    pool.get(k).push(r);
  }
  const items = [];
  for (const o of oldRows) {
    const list = pool.get(identity(o)) || [];
    let i = list.findIndex(n => str(n.area).toUpperCase() === str(o.area).toUpperCase());
    if (i < 0) i = list.length ? 0 : -1;
    if (i < 0) {
      items.push({ type: 'missing', oldRecord: o, newRecord: null, changes: [] });
      continue;
    }
    const n = list.splice(i, 1)[0];
    const changes = DIFF_FIELDS.filter(([f]) => str(o[f]) !== str(n[f]))
      .map(([field, label]) => ({ field, label, oldValue: str(o[field]), currentValue: str(n[field]) }));
    if (changes.length) items.push({ type: 'changed', oldRecord: o, newRecord: n, changes });
  }
  for (const list of pool.values()) {
    for (const n of list) items.push({ type: 'new', oldRecord: null, newRecord: n, changes: [] });
  }
  return items;
}

define('getProductBatchSnapshotDiff', async (req) => {
  const p = req.params;
  await teamMember(req);
  const teamId = str(p.teamId);
  if (!str(p.snapshotId)) fail('缺少轮次快照ID');
  const snap = await snapshotOf(teamId, p.snapshotId);
  const oldRows = (await snapshotRecords(snap.id)).map(o => recordView(o, { batchId: o.get('batchId') }));
  const newRows = (await liveBatches(teamId)).map(o => recordView(o));
  const keyword = str(p.keyword).toLowerCase();
  const all = diffRecords(oldRows, newRows).filter(it => !keyword || [it.oldRecord, it.newRecord].some(r => r &&
    (r.productName.toLowerCase().includes(keyword) || r.barcode.toLowerCase().includes(keyword))));
  const count = t => all.filter(it => it.type === t).length;
  const type = str(p.diffType) || 'all';
  const rows = type === 'all' ? all : all.filter(it => it.type === type);
  const limit = int(p.limit, 100, 1, 500);
  const page = int(p.page, 1, 1, 100000);
  const items = rows.slice((page - 1) * limit, page * limit);
  return { success: true, snapshotId: snap.id, label: snap.get('label'), items, page, total: rows.length,
    hasMore: page * limit < rows.length, newCount: count('new'), missingCount: count('missing'),
    changedCount: count('changed'), snapshotCount: oldRows.length, currentCount: newRows.length };
});

module.exports = { FIELDS, define, teamMember, int, timeText, findAll, liveBatches, recordView, snapshotOf, snapshotView, teamSnapshots,
  snapshotRecords, ensureSchema, ZONE };
