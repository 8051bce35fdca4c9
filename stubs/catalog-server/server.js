// Stand-in for the check app's catalogue download host (downloads.example, see ./start): answers
// every GET of a .xls path over HTTPS with a workbook made from catalogue.tsv (a header line, then
// barcode, name, specification and price a line), the first sheet the app's import reads.
// Usage: node server.js KEYSTORE.p12 [PORT] [HOST]; the key store's password in CATALOG_STORE_PASS.
'use strict';
const fs = require('fs');
const https = require('https');
const path = require('path');
const zlib = require('zlib');

const [pfx, port = '443', host = '127.0.0.1'] = process.argv.slice(2);
const esc = s => s.replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/>/g, '&gt;');

const CRC = Array.from({ length: 256 }, (_, n) => {
  for (let k = 0; k < 8; k++) n = n & 1 ? 0xedb88320 ^ (n >>> 1) : n >>> 1;
  return n >>> 0;
});
const crc32 = buf => {
  let c = ~0;
  for (const b of buf) c = CRC[(c ^ b) & 255] ^ (c >>> 8);
  return ~c >>> 0;
};

// A zip of deflated entries (an .xlsx is one); entries are dated 1980-01-01.
function zip(entries) {
  const parts = [], dir = [];
  let offset = 0;
  for (const [name, text] of entries) {
    const data = Buffer.from(text), packed = zlib.deflateRawSync(data), n = Buffer.from(name);
    const head = Buffer.alloc(30), cen = Buffer.alloc(46);
    head.writeUInt32LE(0x04034b50, 0);
    cen.writeUInt32LE(0x02014b50, 0);
    cen.writeUInt16LE(20, 4);
    for (const [b, at] of [[head, 4], [cen, 6]]) {
      b.writeUInt16LE(20, at);
      b.writeUInt16LE(0x0800, at + 2); // UTF-8 names
      b.writeUInt16LE(8, at + 4); // deflate
      b.writeUInt16LE(0x21, at + 8); // date
      b.writeUInt32LE(crc32(data), at + 10);
      b.writeUInt32LE(packed.length, at + 14);
      b.writeUInt32LE(data.length, at + 18);
      b.writeUInt16LE(n.length, at + 22);
    }
    cen.writeUInt32LE(offset, 42);
    parts.push(head, n, packed);
    dir.push(cen, n);
    offset += 30 + n.length + packed.length;
  }
  const end = Buffer.alloc(22), cd = Buffer.concat(dir);
  end.writeUInt32LE(0x06054b50, 0);
  end.writeUInt16LE(entries.length, 8);
  end.writeUInt16LE(entries.length, 10);
  end.writeUInt32LE(cd.length, 12);
  end.writeUInt32LE(offset, 16);
  return Buffer.concat([...parts, cd, end]);
}

// The workbook: one sheet of inline-string cells, so barcodes keep every digit.
function workbook() {
  const lines = fs.readFileSync(path.join(__dirname, 'catalogue.tsv'), 'utf8').split(/\r?\n/).filter(l => l.trim());
  const rows = lines.map((line, r) => `<row r="${r + 1}">` + line.split('\t').map((v, c) =>
    `<c r="${String.fromCharCode(65 + c)}${r + 1}" t="inlineStr"><is><t>${esc(v)}</t></is></c>`).join('') + '</row>').join('');
  const rel = (id, type, target) =>
    `<Relationship Id="${id}" Type="http://schemas.openxmlformats.org/officeDocument/2006/relationships/${type}" Target="${target}"/>`;
  const rels = body => `<?xml version="1.0" encoding="UTF-8"?><Relationships xmlns="http://schemas.openxmlformats.org/package/2006/relationships">${body}</Relationships>`;
  const ct = 'application/vnd.openxmlformats-officedocument.spreadsheetml';
  const ns = 'xmlns="http://schemas.openxmlformats.org/spreadsheetml/2006/main"';
  return zip([
    ['[Content_Types].xml', '<?xml version="1.0" encoding="UTF-8"?><Types xmlns="http://schemas.openxmlformats.org/package/2006/content-types">'
      + '<Default Extension="rels" ContentType="application/vnd.openxmlformats-package.relationships+xml"/><Default Extension="xml" ContentType="application/xml"/>'
      + `<Override PartName="/xl/workbook.xml" ContentType="${ct}.sheet.main+xml"/>`
      + `<Override PartName="/xl/worksheets/sheet1.xml" ContentType="${ct}.worksheet+xml"/></Types>`],
    ['_rels/.rels', rels(rel('rId1', 'officeDocument', 'xl/workbook.xml'))],
    ['xl/workbook.xml', `<?xml version="1.0" encoding="UTF-8"?><workbook ${ns} xmlns:r="http://schemas.openxmlformats.org/officeDocument/2006/relationships">`
      + '<sheets><sheet name="商品" sheetId="1" r:id="rId1"/></sheets></workbook>'],
    ['xl/_rels/workbook.xml.rels', rels(rel('rId1', 'worksheet', 'worksheets/sheet1.xml'))],
    ['xl/worksheets/sheet1.xml', `<?xml version="1.0" encoding="UTF-8"?><worksheet ${ns}><sheetData>${rows}</sheetData></worksheet>`],
  ]);
}

https.createServer({ pfx: fs.readFileSync(pfx), passphrase: process.env.CATALOG_STORE_PASS }, (req, res) => {
  const ok = req.method === 'GET' && new URL(req.url, 'https://x').pathname.endsWith('.xls');
  const body = ok ? workbook() : Buffer.from('not found\n');
  console.log(`${req.method} ${req.url} -> ${ok ? 200 : 404} (${body.length} bytes)`);
  res.writeHead(ok ? 200 : 404, { 'Content-Type': ok ? 'application/vnd.ms-excel' : 'text/plain', 'Content-Length': body.length });
  res.end(body);
}).listen(Number(port), host, () => console.log(`catalogue on https://${host}:${port}/ (downloads.example)`));
