/*
 * Stands in for the app's server cloud code: loads one file per area. sessions.js (sessions, devices,
 * lookups) is always here; teams.js, sync.js, rounds.js and reminders.js are loaded when present.
 */
const fs = require('fs');
const path = require('path');
for (const area of ['sessions', 'teams', 'sync', 'rounds', 'reminders']) {
  const file = path.join(__dirname, area + '.js');
  if (fs.existsSync(file)) require(file);
}
