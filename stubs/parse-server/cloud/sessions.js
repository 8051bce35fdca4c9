/*
 * Stands in for the app's server code: sessions, device bindings and lookups.
 */
// classes: AppVersion
const { MASTER, str } = require('./common');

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
