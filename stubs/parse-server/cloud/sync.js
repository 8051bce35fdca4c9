/*
 * Stands in for the app's server code: product batches. A team's batches live in ProductBatch (one row a
 * batch, keyed in the team by batchKey = barcode or name, manufacture and expiry date, area); every change
 * bumps its version, stamps versionMs (a server clock that never repeats) and writes a ProductChangeLog
 * row (the event log and the incremental change feed) and, for single changes, a RealTimeNotification
 * (LiveQuery). Personal backups without a team are ProductBatch rows too (personal, deviceId, localId). Chunked
 * uploads queue in BatchUploadTask / BatchUploadChunk; an overwrite backs the team's batches up in
 * OverwriteBackup / OverwriteBackupChunk under a TeamOverwriteLock, and RestoreJob restores them.
 */
// classes: ProductChangeLog BatchUploadTask BatchUploadChunk OverwriteBackup TeamOverwriteLock RestoreJob
const { MASTER, fail, str, sha256, randomToken, device, issueRecoveryCode, findTeam, requireMember } = require('./common');

const ADMIN = '管理员';
const MEMBER = '队员';
const LOCK_MS = 10 * 60 * 1000;
const STRING_FIELDS = ['barcode', 'productName', 'manufactureDate', 'shelfLife', 'shelfLifeUnit', 'expirationDate',
  'returnable', 'quantity', 'area', 'category', 'saveTime', 'note', 'deletedBy'];
const SAME_FIELDS = STRING_FIELDS.concat(['isChecked', 'isDeleted', 'canReturn']);

let lastVersion = 0;
function nextVersion() {
  const now = Date.now();
  lastVersion = now > lastVersion ? now : lastVersion + 1;
  return lastVersion;
}

function bool(v) {
  return v === true || v === 'true' || v === 1;
}

function toDate(v) {
  if (v === undefined || v === null || v === '') return undefined;
  if (v instanceof Date) return v;
  if (typeof v === 'object' && v.iso) return new Date(v.iso);
  const d = new Date(typeof v === 'string' && /^\d+$/.test(v) ? Number(v) : v);
  return isNaN(d.getTime()) ? undefined : d;
}

function readOnlyACL() {
  const acl = new Parse.ACL();
  acl.setPublicReadAccess(true);
  return acl;
}

function batchKey(f) {
  const id = str(f.barcode) || 'name:' + str(f.productName);
  return [id, str(f.manufactureDate), str(f.expirationDate), str(f.area).toUpperCase()].join('|');
}

// The batch fields of an app map (toCloudMap, toProductMap, batchSave rows), types made uniform
function fieldsOf(src) {
  const f = {};
  for (const k of STRING_FIELDS) {
    if (src[k] !== undefined && src[k] !== null && typeof src[k] !== 'boolean') f[k] = String(src[k]);
  }
  if (typeof src.returnable === 'boolean') f.canReturn = src.returnable;
  if (src.canReturn !== undefined && src.canReturn !== null) f.canReturn = bool(src.canReturn);
  if (src.isChecked !== undefined && src.isChecked !== null) f.isChecked = bool(src.isChecked);
  f.isDeleted = bool(src.isDeleted);
  const deletedAt = toDate(src.deletedAt);
  if (f.isDeleted) {
    f.deletedAt = deletedAt || new Date();
  } else {
    f.deletedBy = undefined;
    f.deletedAt = undefined;
  }
  return f;
}

// Sets the fields on obj; the names of those that changed (a new object counts every given field)
function applyFields(obj, f) {
  const changed = [];
  for (const [k, v] of Object.entries(f)) {
    const old = obj.get(k);
    const same = k === 'deletedAt'
      ? (old ? old.getTime() : 0) === (v ? v.getTime() : 0)
      : old === v || (old === undefined && (v === '' || v === undefined));
    if (same && obj.id) continue;
    if (v === undefined) {
      if (old === undefined) continue;
      obj.unset(k);
    } else {
      obj.set(k, v);
    }
    changed.push(k);
  }
  return changed;
}

function iso(d) {
  return d instanceof Date ? d.toISOString() : d || '';
}

// A batch as the app reads it (getProductBatchesForTeam, change feed data, logs)
function view(obj) {
  const out = { objectId: obj.id };
  for (const k of ['teamId'].concat(SAME_FIELDS, ['uploaderName', 'uploaderRole', 'compositeKey'])) {
    if (obj.get(k) !== undefined) out[k] = obj.get(k);
  }
  out.isChecked = !!obj.get('isChecked');
  out.isDeleted = !!obj.get('isDeleted');
  if (obj.get('deletedAt')) out.deletedAt = iso(obj.get('deletedAt'));
  out.version = obj.get('version') || 0;
  out.versionMs = obj.get('versionMs') || 0;
  out.lastModified = iso(obj.get('lastModified') || obj.updatedAt);
  out.createdAt = iso(obj.createdAt);
  out.updatedAt = iso(obj.updatedAt);
  return out;
}

/* ---------- callers ---------- */

// The member behind a team call (session, or signed device of the member), userId from the session if not sent
async function member(req, teamId, opts) {
  teamId = str(teamId);
  if (!teamId) fail('缺少团队ID');
  if (!(await findTeam(teamId))) fail('团队不存在', Parse.Error.OBJECT_NOT_FOUND);
  let userId = str(req.params.userId);
  if (req.user && req.user.get('teamId') === teamId && (!userId || !req.params.signature)) {
    userId = str(req.user.get('memberUserId'));
  }
  return requireMember(req, teamId, userId, opts);
}

function operator(req, m) {
  const p = req.params;
  const name = str(p.operatorName) || str(p.modifierName) || str(p.uploaderName) || str(p.userName) || str(m.get('name'));
  const role = str(p.operatorRole) || str(p.modifierRole) || str(p.uploaderRole) || str(m.get('role')) || MEMBER;
  return { name, role, userId: str(m.get('userId')), deviceId: str(p.deviceId) };
}

// Writes of another device wait while an admin overwrites the team's cloud data
async function checkLock(teamId, deviceId) {
  const q = new Parse.Query('TeamOverwriteLock');
  q.equalTo('teamId', teamId);
  q.greaterThan('expiresAt', new Date());
  const lock = await q.first(MASTER);
  if (lock && lock.get('deviceId') !== deviceId) fail('管理员正在覆盖团队云端数据，请稍后再试');
}

/* ---------- change log, notifications ---------- */

const ACTIONS = { create: 'create', update: 'update', restore: 'update', softDelete: 'softDelete', delete: 'delete',
  check: 'update', uncheck: 'update' };
const FEED_OPS = { create: 'create', update: 'update', restore: 'update', softDelete: 'soft_delete', delete: 'hard_delete',
  check: 'update', uncheck: 'update' };

function logEntry(teamId, obj, kind, op, extra) {
  const data = Object.assign(view(obj), { teamId });
  const log = new Parse.Object('ProductChangeLog');
  log.setACL(new Parse.ACL());
  log.set({
    teamId, eventId: 'evt_' + randomToken(8), batchId: obj.id, kind, action: ACTIONS[kind],
    operationType: extra.operationType || kind, versionMs: obj.get('versionMs') || nextVersion(),
    operatorName: op.name, operatorRole: op.role, userId: op.userId, deviceId: op.deviceId,
    productName: data.productName || '', barcode: data.barcode || '', area: data.area || '',
    quantity: data.quantity || '', manufactureDate: data.manufactureDate || '',
    expirationDate: data.expirationDate || '', data, changes: extra.changes || '',
  });
  if (extra.requestId) log.set('requestId', extra.requestId);
  return log;
}

const NOTICE = {
  create: ['NEW_PRODUCT', '新增了'], update: ['PRODUCT_MODIFICATION', '修改了'],
  restore: ['PRODUCT_OPERATION', '恢复了'], softDelete: ['PRODUCT_OPERATION', '删除了'],
  delete: ['PRODUCT_OPERATION', '彻底删除了'], check: ['PRODUCT_OPERATION', '标记已处理'],
  uncheck: ['PRODUCT_OPERATION', '取消已处理'],
};

function notification(teamId, obj, kind, op, extra) {
  const [type, verb] = NOTICE[kind];
  const n = new Parse.Object('RealTimeNotification');
  n.setACL(readOnlyACL());
  const productName = str(obj.get('productName'));
  n.set({
    teamId, notificationType: type, operationType: extra.operationType || kind.toUpperCase(),
    operatorName: op.name, operatorRole: op.role, deviceId: op.deviceId, userId: op.userId,
    productName, barcode: str(obj.get('barcode')), manufactureDate: str(obj.get('manufactureDate')),
    expirationDate: str(obj.get('expirationDate')), area: str(obj.get('area')),
    quantity: str(obj.get('quantity')), message: (op.name || op.role) + ' ' + verb + ' ' + productName,
    changes: extra.changes || '',
  });
  n.set('productId', obj.id);
  return n;
}

async function record(teamId, items, op, extra) {
  if (!items.length) return;
  await Parse.Object.saveAll(items.map(i => logEntry(teamId, i.obj, i.kind, op, extra)), MASTER);
  if (!extra.skipNotifications && items.length <= 20) {
    await Parse.Object.saveAll(items.map(i => notification(teamId, i.obj, i.kind, op, extra)), MASTER);
  } else if (!extra.skipNotifications) {
    const n = new Parse.Object('RealTimeNotification');
    n.setACL(readOnlyACL());
    await n.save({ teamId, notificationType: 'IMPORTANT_ANNOUNCEMENT', operatorName: op.name, operatorRole: op.role,
      deviceId: op.deviceId, productName: items.length + ' 条批次',
      message: (op.name || op.role) + ' 上传了 ' + items.length + ' 条批次' }, MASTER);
  }
}

/* ---------- team batches ---------- */

// The team's batches matching the objectIds or batch keys of the rows
async function existingFor(teamId, rows) {
  const ids = rows.map(r => str(r.objectId)).filter(Boolean);
  const keys = rows.map(r => batchKey(fieldsOf(r)));
  const byKey = new Map();
  const byId = new Map();
  for (const [field, values] of [['objectId', ids], ['batchKey', keys]]) {
    for (let i = 0; i < values.length; i += 1000) {
      const q = new Parse.Query('ProductBatch');
      q.equalTo('teamId', teamId);
      q.containedIn(field, values.slice(i, i + 1000));
      q.limit(10000);
      for (const o of await q.find(MASTER)) {
        byId.set(o.id, o);
        if (!byKey.has(o.get('batchKey')) || !o.get('isDeleted')) byKey.set(o.get('batchKey'), o);
      }
    }
  }
  return { byId, byKey };
}

/*
 * Creates or updates the team's batches from the app's rows (by objectId, else by batch key) and records
 * each change. Returns { items: [{obj, kind, row}], failed: [{index, message}] }.
 */
async function upsertBatches(teamId, rows, op, extra) {
  const { byId, byKey } = await existingFor(teamId, rows);
  const items = [];
  const failed = [];
  const seen = new Map();
  rows.forEach((row, index) => {
    const f = fieldsOf(row || {});
    if (!str(f.barcode) && !str(f.productName)) {
      failed.push({ index, localId: row && row.localId, message: '缺少条码和商品名' });
      return;
    }
    const key = batchKey(f);
    let obj = seen.get(key) || byId.get(str(row.objectId)) || byKey.get(key);
    const isNew = !obj;
    if (isNew) {
      obj = new Parse.Object('ProductBatch');
      obj.setACL(readOnlyACL());
      obj.set({ teamId, version: 0 });
    }
    const wasDeleted = !!obj.get('isDeleted');
    if (f.isDeleted && !f.deletedBy) f.deletedBy = op.name;
    const changed = applyFields(obj, f);
    obj.set('batchKey', key);
    if (row.compositeKey) obj.set('compositeKey', String(row.compositeKey));
    if (row.localId !== undefined && row.localId !== null && isNew) obj.set('localKey', String(row.localId));
    if (!changed.length && !isNew) return;
    obj.set({ version: (obj.get('version') || 0) + 1, versionMs: nextVersion(), lastModified: new Date(),
      deviceId: op.deviceId, uploaderName: str(row.uploaderName) || op.name,
      uploaderRole: str(row.uploaderRole) || op.role });
    const kind = isNew ? 'create' : f.isDeleted && !wasDeleted ? 'softDelete' : !f.isDeleted && wasDeleted ? 'restore' : 'update';
    seen.set(key, obj);
    items.push({ obj, kind, row, changed });
  });
  const unique = [...new Set(items.map(i => i.obj))];
  await Parse.Object.saveAll(unique, MASTER);
  await record(teamId, items, op, extra);
  return { items, failed };
}

// One batch of the team: by objectId, else by the batch key of the map
async function findBatch(teamId, map) {
  if (!map) return null;
  const id = str(map.objectId);
  if (id) {
    const q = new Parse.Query('ProductBatch');
    q.equalTo('teamId', teamId);
    const o = await q.get(id, MASTER).catch(() => null);
    if (o) return o;
  }
  const q = new Parse.Query('ProductBatch');
  q.equalTo('teamId', teamId);
  q.equalTo('batchKey', batchKey(fieldsOf(map)));
  q.ascending('isDeleted');
  return q.first(MASTER);
}

async function changeOne(obj, f, kind, op, extra) {
  const changed = applyFields(obj, f);
  if (!changed.length) return false;
  obj.set({ version: (obj.get('version') || 0) + 1, versionMs: nextVersion(), lastModified: new Date(),
    deviceId: op.deviceId });
  await obj.save(null, MASTER);
  await record(obj.get('teamId'), [{ obj, kind }], op, extra);
  return true;
}

function teamReply(req, extra) {
  return Object.assign({ success: true, current_team_id: str(req.params.teamId), device_id: str(req.params.deviceId) }, extra);
}

// A new or changed batch from one device (RealTimeProductSync.sendSingleProductBatch)
Parse.Cloud.define('syncSingleProductBatch', async (req) => {
  const p = req.params;
  const m = await member(req, p.teamId);
  await checkLock(p.teamId, str(p.deviceId));
  const op = operator(req, m);
  const { items, failed } = await upsertBatches(str(p.teamId), [p.productBatch || {}], op, {});
  if (failed.length) fail(failed[0].message);
  const obj = items.length ? items[0].obj : await findBatch(str(p.teamId), p.productBatch);
  return teamReply(req, { objectId: obj && obj.id, operation: items.length ? items[0].kind : 'unchanged' });
});

// An edit: productBatch / modifiedBatch hold the new state, originalBatch the old one
Parse.Cloud.define('syncProductBatchModification', async (req) => {
  const p = req.params;
  const teamId = str(p.teamId);
  const m = await member(req, teamId);
  await checkLock(teamId, str(p.deviceId));
  const op = operator(req, m);
  const next = p.modifiedBatch || p.productBatch;
  if (!next) fail('缺少批次数据');
  const changes = typeof p.changes === 'string' ? p.changes : p.changes ? JSON.stringify(p.changes) : '';
  let obj = (await findBatch(teamId, next)) || (await findBatch(teamId, p.originalBatch));
  if (!obj) {
    const { items } = await upsertBatches(teamId, [next], op, { changes });
    obj = items.length ? items[0].obj : null;
    return teamReply(req, { objectId: obj && obj.id, operation: 'create' });
  }
  const f = fieldsOf(next);
  if (!('isDeleted' in next)) { delete f.isDeleted; delete f.deletedAt; delete f.deletedBy; }
  const changed = await changeOne(obj, Object.assign(f, { batchKey: batchKey(Object.assign(view(obj), f)) }),
    'update', op, { changes });
  return teamReply(req, { objectId: obj.id, operation: changed ? 'update' : 'unchanged' });
});

// SOFT_DELETE, RESTORE, HARD_DELETE, MARK_PROCESSED / CHECK, UNMARK_PROCESSED / UNCHECK on one batch
Parse.Cloud.define('syncProductBatchOperation', async (req) => {
  const p = req.params;
  const teamId = str(p.teamId);
  const m = await member(req, teamId);
  await checkLock(teamId, str(p.deviceId));
  const op = operator(req, m);
  const type = str(p.operationType).toUpperCase() || 'SOFT_DELETE';
  const obj = await findBatch(teamId, p.productBatch);
  const extra = { operationType: type };
  if (!obj) {
    if (type === 'SOFT_DELETE' || type === 'HARD_DELETE') return teamReply(req, { message: 'soft_delete_handled' });
    fail('云端没有这条批次', Parse.Error.OBJECT_NOT_FOUND);
  }
  if (type === 'HARD_DELETE') {
    await obj.destroy(MASTER);
    obj.set('versionMs', nextVersion());
    await record(teamId, [{ obj, kind: 'delete' }], op, extra);
    return teamReply(req, { objectId: obj.id, message: 'deleted' });
  }
  let f;
  let kind = 'update';
  if (type === 'SOFT_DELETE' || type === 'DELETE') {
    f = { isDeleted: true, deletedBy: op.name || op.role, deletedAt: toDate(p.productBatch && p.productBatch.deletedAt) || new Date() };
    kind = 'softDelete';
  } else if (type === 'RESTORE') {
    f = { isDeleted: false, deletedBy: undefined, deletedAt: undefined };
    kind = 'restore';
  } else if (type === 'MARK_PROCESSED' || type === 'CHECK') {
    f = { isChecked: true };
    kind = 'check';
  } else if (type === 'UNMARK_PROCESSED' || type === 'UNCHECK') {
    f = { isChecked: false };
    kind = 'uncheck';
  } else {
    fail('未知的操作类型: ' + type);
  }
  await changeOne(obj, f, kind, op, extra);
  return teamReply(req, { objectId: obj.id, message: kind });
});

// A chunk of batches (BatchUploadTask, BatchSyncTask): saved now; progress under requestId for getBatchProgress
Parse.Cloud.define('batchSaveProductBatches', async (req) => {
  const p = req.params;
  const teamId = str(p.teamId);
  const m = await member(req, teamId);
  await checkLock(teamId, str(p.deviceId));
  const op = operator(req, m);
  const rows = Array.isArray(p.batches) ? p.batches : [];
  const task = await uploadTask(p, teamId, 'direct');
  task.increment('totalChunks');
  task.increment('totalRecords', rows.length);
  task.set('status', 'processing');
  await task.save(null, MASTER);
  const { items, failed } = await upsertBatches(teamId, rows, op,
    { requestId: str(p.requestId), skipNotifications: bool(p.skipNotifications) });
  task.increment('processedChunks');
  task.increment('processedRecords', rows.length - failed.length);
  if (failed.length) task.increment('failedRecords', failed.length);
  task.set({ status: 'completed', progress: 100, completedAt: new Date(),
    message: '已保存 ' + (task.get('processedRecords') || 0) + ' 条' });
  await task.save(null, MASTER);
  return { success: failed.length === 0, savedCount: items.length, failedItems: failed,
    message: failed.length ? failed.length + ' 条批次缺少条码和商品名' : '已保存 ' + items.length + ' 条' };
});

// Rewrites productName / returnable of the team's batches from catalogue rows {barcode, productName, returnable}
Parse.Cloud.define('updateProductInfo', async (req) => {
  const p = req.params;
  const teamId = str(p.teamId);
  const m = await member(req, teamId);
  await checkLock(teamId, str(p.deviceId));
  const op = operator(req, m);
  const info = new Map();
  for (const r of Array.isArray(p.products) ? p.products : []) {
    if (r && str(r.barcode)) info.set(str(r.barcode), r);
  }
  const items = [];
  const barcodes = [...info.keys()];
  for (let i = 0; i < barcodes.length; i += 1000) {
    const q = new Parse.Query('ProductBatch');
    q.equalTo('teamId', teamId);
    q.containedIn('barcode', barcodes.slice(i, i + 1000));
    q.limit(10000);
    for (const obj of await q.find(MASTER)) {
      const r = info.get(obj.get('barcode'));
      const f = {};
      if (str(r.productName)) f.productName = str(r.productName);
      if (typeof r.returnable === 'boolean') f.canReturn = r.returnable;
      else if (str(r.returnable)) f.returnable = str(r.returnable);
      if (!applyFields(obj, f).length) continue;
      obj.set({ version: (obj.get('version') || 0) + 1, versionMs: nextVersion(), lastModified: new Date() });
      items.push({ obj, kind: 'update' });
    }
  }
  await Parse.Object.saveAll(items.map(i => i.obj), MASTER);
  await record(teamId, items, op, { operationType: 'UPDATE_PRODUCT_INFO', skipNotifications: items.length > 20 });
  return { success: true, updatedCount: items.length, productCount: info.size };
});

// Removes one batch for good
Parse.Cloud.define('hardDeleteProductBatch', async (req) => {
  const p = req.params;
  const teamId = str(p.teamId);
  const m = await member(req, teamId);
  await checkLock(teamId, str(p.deviceId));
  const q = new Parse.Query('ProductBatch');
  q.equalTo('teamId', teamId);
  const obj = await q.get(str(p.objectId), MASTER).catch(() => null);
  if (!obj) return { success: false, message: '云端没有这条批次' };
  await obj.destroy(MASTER);
  obj.set('versionMs', nextVersion());
  await record(teamId, [{ obj, kind: 'delete' }], operator(req, m), { operationType: 'HARD_DELETE' });
  return { success: true, message: '已彻底删除' };
});

// A page of the team's batches: filters.showDeleted all / only / (default) none; cursor = offset
Parse.Cloud.define('getProductBatchesForTeam', async (req) => {
  const p = req.params;
  const teamId = str(p.teamId);
  await member(req, teamId);
  const filters = p.filters && typeof p.filters === 'object' ? p.filters : {};
  const q = new Parse.Query('ProductBatch');
  q.equalTo('teamId', teamId);
  const showDeleted = str(filters.showDeleted || p.showDeleted);
  if (showDeleted === 'only') q.equalTo('isDeleted', true);
  else if (showDeleted !== 'all' && showDeleted !== 'true') q.notEqualTo('isDeleted', true);
  for (const k of ['area', 'barcode', 'category']) if (str(filters[k])) q.equalTo(k, str(filters[k]));
  const keyword = str(filters.keyword || p.keyword);
  let query = q;
  if (keyword) {
    const byName = new Parse.Query('ProductBatch');
    byName.contains('productName', keyword);
    const byCode = new Parse.Query('ProductBatch');
    byCode.contains('barcode', keyword);
    query = Parse.Query.and(q, Parse.Query.or(byName, byCode));
  }
  const sortBy = ['createdAt', 'updatedAt', 'expirationDate', 'productName', 'barcode'].includes(str(p.sortBy))
    ? str(p.sortBy) : 'createdAt';
  if (str(p.sortOrder) === 'asc') query.ascending(sortBy); else query.descending(sortBy);
  query.addAscending('objectId');
  const limit = Math.min(Math.max(parseInt(p.limit, 10) || 100, 1), 1000);
  const offset = Math.max(parseInt(p.cursor, 10) || 0, 0);
  const totalCount = await query.count(MASTER);
  query.skip(offset);
  query.limit(limit);
  const rows = await query.find(MASTER);
  const out = { success: true, batches: rows.map(view), totalCount };
  if (offset + rows.length < totalCount && rows.length) out.nextCursor = offset + rows.length;
  return out;
});

// The team's changes after version `since` (ms), oldest first: the incremental sync feed
Parse.Cloud.define('getProductChanges', async (req) => {
  const p = req.params;
  const teamId = str(p.teamId);
  await member(req, teamId);
  const since = Number(p.since) || 0;
  const limit = Math.min(Math.max(parseInt(p.limit, 10) || 100, 1), 500);
  const q = new Parse.Query('ProductChangeLog');
  q.equalTo('teamId', teamId);
  q.greaterThan('versionMs', since);
  q.ascending('versionMs');
  q.limit(limit + 1);
  const logs = await q.find(MASTER);
  const page = logs.slice(0, limit);
  const changes = page.map(l => {
    const data = l.get('data') || {};
    return { operation: FEED_OPS[l.get('kind')] || 'update', batchId: l.get('batchId'),
      isDeleted: l.get('kind') === 'delete' || !!data.isDeleted, versionMs: l.get('versionMs'),
      updatedAt: iso(l.createdAt), barcode: data.barcode || '', area: data.area || '', teamId, data };
  });
  return { success: true, changes, hasMore: logs.length > limit,
    latestVersion: page.length ? page[page.length - 1].get('versionMs') : since };
});

// The event log: page (1-based), limit, operation create / update / delete, keyword
Parse.Cloud.define('getProductChangeLogs', async (req) => {
  const p = req.params;
  const teamId = str(p.teamId);
  await member(req, teamId);
  let q = new Parse.Query('ProductChangeLog');
  q.equalTo('teamId', teamId);
  const operation = str(p.operation);
  if (operation === 'delete') q.containedIn('action', ['delete', 'softDelete']);
  else if (operation) q.equalTo('action', operation);
  const keyword = str(p.keyword);
  if (keyword) {
    const ors = ['productName', 'barcode', 'operatorName', 'area'].map(k => {
      const o = new Parse.Query('ProductChangeLog');
      o.contains(k, keyword);
      return o;
    });
    q = Parse.Query.and(q, Parse.Query.or(...ors));
  }
  const limit = Math.min(Math.max(parseInt(p.limit, 10) || 20, 1), 100);
  const page = Math.max(parseInt(p.page, 10) || 1, 1);
  const total = await q.count(MASTER);
  q.descending('versionMs');
  q.skip((page - 1) * limit);
  q.limit(limit);
  const logs = (await q.find(MASTER)).map(l => {
    const d = l.get('data') || {};
    return { eventId: l.get('eventId'), batchId: l.get('batchId'), action: l.get('action'),
      operationType: l.get('operationType'), processedAt: iso(l.createdAt),
      eventUpdatedAt: d.lastModified || iso(l.createdAt), operatorName: l.get('operatorName'),
      operatorRole: l.get('operatorRole'), productName: l.get('productName'), quantity: l.get('quantity'),
      barcode: l.get('barcode'), area: l.get('area'), manufactureDate: l.get('manufactureDate'),
      expirationDate: l.get('expirationDate'), note: d.note || '', isChecked: !!d.isChecked,
      canReturn: !!d.canReturn, changes: l.get('changes') || '', data: d };
  });
  return { success: true, logs, total, page };
});

/* ---------- queued chunk uploads ---------- */

async function uploadTask(p, teamId, mode) {
  const requestId = str(p.requestId) || 'req_' + randomToken(8);
  let task = await new Parse.Query('BatchUploadTask').equalTo('requestId', requestId).first(MASTER);
  if (!task) {
    task = new Parse.Object('BatchUploadTask');
    task.setACL(new Parse.ACL());
    task.set({ requestId, teamId, mode, deviceId: str(p.deviceId), uploaderName: str(p.uploaderName),
      uploaderId: str(p.uploaderId || p.userId), uploaderRole: str(p.uploaderRole), isAdmin: bool(p.isAdmin),
      totalChunks: mode === 'queue' ? parseInt(p.totalChunks, 10) || 1 : 0, receivedChunks: 0,
      processedChunks: 0, failedChunks: 0, processedRecords: 0, totalRecords: 0, status: 'pending', progress: 0 });
  } else if (task.get('teamId') !== teamId) {
    fail('上传请求不属于该团队');
  }
  return task;
}

// Stores one chunk of a queued upload; the queue is worked off once every chunk is in
Parse.Cloud.define('enqueueBatchUploadChunk', async (req) => {
  const p = req.params;
  const teamId = str(p.teamId);
  await member(req, teamId);
  await checkLock(teamId, str(p.deviceId));
  const records = Array.isArray(p.records) ? p.records : [];
  const index = parseInt(p.chunkIndex, 10) || 0;
  const task = await uploadTask(p, teamId, 'queue');
  if (!task.id) await task.save(null, MASTER);
  const q = new Parse.Query('BatchUploadChunk');
  q.equalTo('requestId', task.get('requestId'));
  q.equalTo('chunkIndex', index);
  let chunk = await q.first(MASTER);
  if (!chunk) {
    chunk = new Parse.Object('BatchUploadChunk');
    chunk.setACL(new Parse.ACL());
    task.increment('receivedChunks');
    task.increment('totalRecords', records.length);
  }
  chunk.set({ requestId: task.get('requestId'), teamId, chunkIndex: index, records, status: 'pending' });
  await chunk.save(null, MASTER);
  await task.save(null, MASTER);
  if (task.get('receivedChunks') >= task.get('totalChunks')) startQueue(teamId);
  return { success: true, requestId: task.get('requestId'), receivedChunks: task.get('receivedChunks'),
    totalChunks: task.get('totalChunks') };
});

const running = new Set();

// Works off the team's complete queued uploads, oldest first, chunk by chunk (one worker a team)
function startQueue(teamId) {
  if (running.has(teamId)) return;
  running.add(teamId);
  const work = async () => {
    for (;;) {
      const q = new Parse.Query('BatchUploadTask');
      q.equalTo('teamId', teamId);
      q.equalTo('mode', 'queue');
      q.containedIn('status', ['pending', 'processing']);
      q.ascending('createdAt');
      const tasks = (await q.find(MASTER)).filter(t => t.get('receivedChunks') >= t.get('totalChunks'));
      if (!tasks.length) return;
      for (const task of tasks) await processTask(task);
    }
  };
  work().catch(e => console.error('batch upload queue', teamId, e)).finally(() => running.delete(teamId));
}

async function processTask(task) {
  const teamId = task.get('teamId');
  const op = { name: task.get('uploaderName'), role: task.get('uploaderRole') || MEMBER,
    userId: task.get('uploaderId'), deviceId: task.get('deviceId') };
  task.set('status', 'processing');
  await task.save(null, MASTER);
  const q = new Parse.Query('BatchUploadChunk');
  q.equalTo('requestId', task.get('requestId'));
  q.equalTo('status', 'pending');
  q.ascending('chunkIndex');
  q.limit(10000);
  for (const chunk of await q.find(MASTER)) {
    try {
      const { failed } = await upsertBatches(teamId, chunk.get('records') || [], op,
        { requestId: task.get('requestId'), skipNotifications: true });
      task.increment('processedRecords', (chunk.get('records') || []).length - failed.length);
      chunk.set({ status: 'processed', failedCount: failed.length });
    } catch (e) {
      task.increment('failedChunks');
      chunk.set({ status: 'failed', error: String(e.message || e) });
    }
    chunk.unset('records');
    await chunk.save(null, MASTER);
    task.increment('processedChunks');
    const total = task.get('totalChunks') || 1;
    task.set({ progress: Math.floor(100 * task.get('processedChunks') / total),
      message: '已处理 ' + task.get('processedChunks') + '/' + total + ' 块' });
    await task.save(null, MASTER);
  }
  const failedChunks = task.get('failedChunks') || 0;
  task.set({ status: failedChunks ? 'failed' : 'completed', progress: 100, completedAt: new Date() });
  if (failedChunks) task.set('errorMessage', failedChunks + ' 块处理失败');
  await task.save(null, MASTER);
  if (task.get('processedRecords')) {
    const n = new Parse.Object('RealTimeNotification');
    n.setACL(readOnlyACL());
    await n.save({ teamId, notificationType: 'IMPORTANT_ANNOUNCEMENT', operatorName: op.name, operatorRole: op.role,
      deviceId: op.deviceId, productName: task.get('processedRecords') + ' 条批次',
      message: (op.name || op.role) + ' 上传了 ' + task.get('processedRecords') + ' 条批次' }, MASTER);
  }
}

Parse.Cloud.define('processBatchUploadQueue', async (req) => {
  const teamId = str(req.params.teamId);
  await member(req, teamId);
  startQueue(teamId);
  return { success: true, started: true };
});

function taskView(t) {
  const ms = d => (d instanceof Date ? d.getTime() : 0);
  return { requestId: t.get('requestId'), status: t.get('status'), totalChunks: t.get('totalChunks') || 0,
    processedChunks: t.get('processedChunks') || 0, failedChunks: t.get('failedChunks') || 0,
    processedRecords: t.get('processedRecords') || 0, totalRecords: t.get('totalRecords') || 0,
    progress: t.get('progress') || 0, uploaderName: t.get('uploaderName') || '',
    createdAt: ms(t.createdAt), updatedAt: ms(t.updatedAt), completedAt: ms(t.get('completedAt')) };
}

Parse.Cloud.define('getBatchUploadTasks', async (req) => {
  const teamId = str(req.params.teamId);
  await member(req, teamId);
  const q = new Parse.Query('BatchUploadTask');
  q.equalTo('teamId', teamId);
  q.descending('createdAt');
  q.limit(Math.min(Math.max(parseInt(req.params.limit, 10) || 10, 1), 100));
  const tasks = (await q.find(MASTER)).map(taskView);
  return { success: true, tasks, results: tasks };
});

// Progress of an upload by requestId, for the device that made it or a member of its team
Parse.Cloud.define('getBatchProgress', async (req) => {
  const p = req.params;
  const task = await new Parse.Query('BatchUploadTask').equalTo('requestId', str(p.requestId)).first(MASTER);
  if (!task) return { success: true, found: false };
  const dev = await device(req);
  if (!(dev.signed && dev.deviceId === task.get('deviceId'))) await member(req, task.get('teamId'));
  return { success: true, found: true, progress: task.get('progress') || 0,
    currentBatch: task.get('processedChunks') || 0, totalBatches: task.get('totalChunks') || 0,
    processingStatus: task.get('status'), message: task.get('message') || '',
    errorMessage: task.get('errorMessage') || '' };
});

/* ---------- overwrite and restore ---------- */

async function allBatches(teamId) {
  const out = [];
  const q = new Parse.Query('ProductBatch');
  q.equalTo('teamId', teamId);
  await q.eachBatch(rows => { out.push(...rows); }, Object.assign({ batchSize: 1000 }, MASTER));
  return out;
}

// Moves rows to team `to`, or to "backup:<id>" where only the server sees them, recording each as a change
async function moveBatches(rows, to, op, kind, operationType) {
  const teamId = to.startsWith('backup:') ? rows.length && rows[0].get('teamId') : to;
  for (let i = 0; i < rows.length; i += 500) {
    const part = rows.slice(i, i + 500);
    for (const o of part) {
      o.set({ teamId: to, version: (o.get('version') || 0) + 1, versionMs: nextVersion(), lastModified: new Date() });
      o.setACL(to.startsWith('backup:') ? new Parse.ACL() : readOnlyACL());
    }
    await Parse.Object.saveAll(part, MASTER);
    await record(teamId, part.map(obj => ({ obj, kind })), op, { operationType, skipNotifications: true });
  }
}

// Admin's overwrite, step 1: takes the team's lock and moves the cloud batches aside as its backup
Parse.Cloud.define('overwriteCloudData', async (req) => {
  const p = req.params;
  const teamId = str(p.teamId);
  const m = await member(req, teamId, { admin: true });
  const deviceId = str(p.deviceId);
  await checkLock(teamId, deviceId);
  let lock = await new Parse.Query('TeamOverwriteLock').equalTo('teamId', teamId).first(MASTER);
  if (!lock) {
    lock = new Parse.Object('TeamOverwriteLock');
    lock.setACL(new Parse.ACL());
  }
  await lock.save({ teamId, deviceId, requestId: str(p.requestId), expiresAt: new Date(Date.now() + LOCK_MS) }, MASTER);
  const op = operator(req, m);
  const rows = await allBatches(teamId);
  const backup = new Parse.Object('OverwriteBackup');
  backup.setACL(new Parse.ACL());
  await backup.save({ teamId, requestId: str(p.requestId), deviceId, userId: op.userId, count: rows.length,
    status: 'pending' }, MASTER);
  await moveBatches(rows, 'backup:' + backup.id, op, 'delete', 'OVERWRITE_CLEAR');
  const team = await findTeam(teamId);
  return { success: true, backupId: backup.id, clearedCount: rows.length,
    teamInfo: { teamId, name: team.get('name'), inviteCode: team.get('inviteCode') } };
});

// Step 2 (after the upload): this backup becomes the one to restore; older ones are dropped
Parse.Cloud.define('confirmOverwriteSuccess', async (req) => {
  const p = req.params;
  const teamId = str(p.teamId);
  await member(req, teamId, { admin: true });
  const q = new Parse.Query('OverwriteBackup');
  q.equalTo('teamId', teamId);
  q.equalTo('requestId', str(p.requestId));
  const backup = await q.first(MASTER);
  if (!backup) return { success: false, message: '没有这次覆盖的备份' };
  backup.set({ status: 'confirmed', confirmedAt: new Date() });
  await backup.save(null, MASTER);
  const older = new Parse.Query('OverwriteBackup');
  older.equalTo('teamId', teamId);
  older.notEqualTo('objectId', backup.id);
  for (const b of await older.find(MASTER)) {
    const rows = await allBatches('backup:' + b.id);
    await Parse.Object.destroyAll(rows, MASTER);
    await b.destroy(MASTER);
  }
  return { success: true, backupId: backup.id };
});

Parse.Cloud.define('releaseTeamOverwriteLock', async (req) => {
  const p = req.params;
  const teamId = str(p.teamId);
  await member(req, teamId);
  const q = new Parse.Query('TeamOverwriteLock');
  q.equalTo('teamId', teamId);
  q.equalTo('deviceId', str(p.deviceId));
  const locks = await q.find(MASTER);
  await Parse.Object.destroyAll(locks, MASTER);
  return { success: true, released: locks.length };
});

// Puts the team's batches back as they were before the last overwrite; runs as a RestoreJob
Parse.Cloud.define('restoreOverwriteBackup', async (req) => {
  const p = req.params;
  const teamId = str(p.teamId);
  const m = await member(req, teamId, { admin: true });
  const deviceId = str(p.deviceId);
  await checkLock(teamId, deviceId);
  const q = new Parse.Query('OverwriteBackup');
  q.equalTo('teamId', teamId);
  q.containedIn('status', ['confirmed', 'pending']);
  q.descending('createdAt');
  const backup = await q.first(MASTER);
  if (!backup) return { success: false, message: '没有可恢复的覆盖备份' };
  const job = new Parse.Object('RestoreJob');
  job.setACL(new Parse.ACL());
  const jobId = 'restore_' + randomToken(8);
  await job.save({ jobId, teamId, backupId: backup.id, deviceId, status: 'processing', progress: 0,
    restoredCount: 0, total: backup.get('count') || 0, message: '正在恢复' }, MASTER);
  runRestore(job, backup, operator(req, m)).catch(async e => {
    job.set({ status: 'failed', message: String(e.message || e) });
    await job.save(null, MASTER).catch(() => {});
  });
  return { success: true, jobId, message: '恢复已开始', total: backup.get('count') || 0 };
});

// Removes the team's current batches, then moves the backup's rows back in
async function runRestore(job, backup, op) {
  const teamId = job.get('teamId');
  const current = await allBatches(teamId);
  for (let i = 0; i < current.length; i += 500) {
    const part = current.slice(i, i + 500);
    await Parse.Object.destroyAll(part, MASTER);
    part.forEach(o => o.set('versionMs', nextVersion()));
    await record(teamId, part.map(obj => ({ obj, kind: 'delete' })), op,
      { operationType: 'RESTORE_CLEAR', skipNotifications: true });
  }
  const rows = await allBatches('backup:' + backup.id);
  const total = rows.length;
  for (let i = 0; i < rows.length; i += 500) {
    const part = rows.slice(i, i + 500);
    await moveBatches(part, teamId, op, 'create', 'RESTORE_BACKUP');
    job.set({ restoredCount: i + part.length, progress: total ? Math.floor(100 * (i + part.length) / total) : 100 });
    await job.save(null, MASTER);
  }
  backup.set({ status: 'restored', restoredAt: new Date() });
  await backup.save(null, MASTER);
  job.set({ status: 'completed', progress: 100, restoredCount: total, message: '已恢复 ' + total + ' 条批次' });
  await job.save(null, MASTER);
}

Parse.Cloud.define('getRestoreStatus', async (req) => {
  const p = req.params;
  const job = await new Parse.Query('RestoreJob').equalTo('jobId', str(p.jobId)).first(MASTER);
  if (!job || job.get('teamId') !== str(p.teamId)) return { success: true, found: false };
  await member(req, job.get('teamId'));
  return { success: true, found: true, status: job.get('status'), restoredCount: job.get('restoredCount') || 0,
    progress: job.get('progress') || 0, message: job.get('message') || '' };
});

/* ---------- personal backups (no team) ---------- */

// A device's personal rows: ProductBatch with personal true, no team, deviceId of the device, by its localId
function personalQuery(deviceId) {
  const q = new Parse.Query('ProductBatch');
  q.equalTo('personal', true);
  q.equalTo('deviceId', deviceId);
  return q;
}

// The device's personal secret: a wrong one for the bound key fails; a new key takes the sent one
async function personalSecret(dev, secret) {
  const binding = dev.binding;
  if (secret) {
    // the secret is kept per bound key: a key the recovery code rebound brings its own secret
    const hash = sha256('personal:' + dev.deviceId + ':' + secret);
    const sameKey = binding.get('personalSecretKey') === binding.get('publicKey');
    if (sameKey && binding.get('personalSecretHash') !== hash) {
      fail('DEVICE_SECRET_MISMATCH: 本机个人数据密钥不匹配，请用个人数据恢复码重新绑定', Parse.Error.SESSION_MISSING);
    }
    if (!sameKey) {
      binding.set({ personalSecretHash: hash, personalSecretKey: binding.get('publicKey') });
      await binding.save(null, MASTER);
    }
  }
}

// The device's rows (products[] of localId ...) kept on the server; a full sync marks rows it did not send deleted
Parse.Cloud.define('syncPersonalProducts', async (req) => {
  const p = req.params;
  const dev = await device(req, { signed: true });
  const binding = dev.binding;
  await personalSecret(dev, str(p.deviceSecret));
  const products = Array.isArray(p.products) ? p.products : [];
  const localIds = products.map(r => Number(r.localId)).filter(n => !isNaN(n));
  const existing = new Map();
  for (let i = 0; i < localIds.length; i += 1000) {
    const q = personalQuery(dev.deviceId);
    q.containedIn('localId', localIds.slice(i, i + 1000));
    q.limit(10000);
    for (const o of await q.find(MASTER)) existing.set(o.get('localId'), o);
  }
  const syncId = bool(p.fullSync) ? str(p.syncId) : '';
  const results = [];
  const dirty = [];
  for (const r of products) {
    const localId = Number(r.localId);
    if (isNaN(localId)) continue;
    let obj = existing.get(localId);
    const isNew = !obj;
    if (isNew) {
      obj = new Parse.Object('ProductBatch');
      obj.setACL(new Parse.ACL());
      obj.set({ personal: true, deviceId: dev.deviceId, localId, version: 0 });
    }
    const f = fieldsOf(r);
    const wasDeleted = !!obj.get('isDeleted');
    const changed = applyFields(obj, f);
    if (syncId) obj.set('lastSyncId', syncId);
    let operation = 'unchanged';
    if (isNew || changed.length) {
      obj.set({ version: (obj.get('version') || 0) + 1, lastModified: new Date() });
      operation = isNew ? 'create' : f.isDeleted && !wasDeleted ? 'delete' : 'update';
    }
    if (isNew || changed.length || syncId) dirty.push(obj);
    results.push({ localId, obj, operation });
  }
  await Parse.Object.saveAll(dirty, MASTER);
  let removed = 0;
  if (syncId && bool(p.isFinalChunk)) {
    const q = personalQuery(dev.deviceId);
    q.notEqualTo('lastSyncId', syncId);
    q.notEqualTo('isDeleted', true);
    q.limit(10000);
    const gone = await q.find(MASTER);
    gone.forEach(o => o.set({ isDeleted: true, deletedAt: new Date(), deletedBy: '全量同步',
      version: (o.get('version') || 0) + 1, lastModified: new Date() }));
    await Parse.Object.saveAll(gone, MASTER);
    removed = gone.length;
  }
  const q = personalQuery(dev.deviceId);
  q.notEqualTo('isDeleted', true);
  const out = { success: true, serverCount: await q.count(MASTER), removedCount: removed,
    results: results.map(x => ({ localId: x.localId, objectId: x.obj.id, serverVersion: x.obj.get('version'),
      operation: x.operation })) };
  const code = await issueRecoveryCode(binding);
  if (code) out.recoveryCode = code;
  return out;
});

// The device's live rows kept on the server, each with its localId (从云端拉取 without a team)
Parse.Cloud.define('getPersonalProducts', async (req) => {
  const dev = await device(req, { signed: true });
  await personalSecret(dev, str(req.params.deviceSecret));
  const q = personalQuery(dev.deviceId);
  q.notEqualTo('isDeleted', true);
  q.limit(10000);
  const rows = await q.find(MASTER);
  return { success: true, products: rows.map(o => Object.assign(view(o), { localId: o.get('localId') })) };
});

// Moves the calling device's personal rows into the team it joined
Parse.Cloud.define('migratePersonalProducts', async (req) => {
  const p = req.params;
  const teamId = str(p.teamId);
  const m = await member(req, teamId);
  await checkLock(teamId, str(p.deviceId));
  const dev = await device(req, { signed: true });
  const q = personalQuery(dev.deviceId);
  q.limit(10000);
  const rows = await q.find(MASTER);
  const live = rows.filter(o => !o.get('isDeleted'));
  const op = operator(req, m);
  const { items } = await upsertBatches(teamId, live.map(o => {
    const v = view(o);
    delete v.objectId;
    return Object.assign(v, { localId: o.get('localId') });
  }), op, { operationType: 'MIGRATE_PERSONAL', skipNotifications: live.length > 20 });
  await Parse.Object.destroyAll(rows, MASTER);
  return { success: true, migratedCount: items.length, message: '已迁移 ' + items.length + ' 条个人批次' };
});
