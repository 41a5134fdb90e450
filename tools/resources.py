#!/usr/bin/env python3
"""Packages src/main/AndroidManifest.xml and src/main/res with Debian's aapt into the resource apk that
Robolectric loads, every resource pinned to the id that com.lenovo.gameworldphone.R holds.

A public.xml is made from R for the resources that res/ defines (attr ids come from R.styleable's
arrays); resources that R does not name get the next free id of their type. aapt's own R is thrown away.
Usage: tools/resources.py <target dir> <test-classes dir>
"""
import os, re, shutil, subprocess, sys, glob
from xml.sax.saxutils import quoteattr

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target, testout = sys.argv[1], sys.argv[2]
res_in = os.path.join(base, 'src/main/res')
manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
framework = '/usr/share/android-framework-res/framework-res.apk'

# ids that R holds, per type
ids = {}
text = open(os.path.join(base, 'src/main/java/com/lenovo/gameworldphone/R.java'), encoding='utf-8').read()
text = re.sub(r'/\*.*?\*/', '', text, flags=re.S)
kind = None
for m in re.finditer(r'class\s+(\w+)|int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;|int\[\]\s+(\w+)\s*=\s*\{([^}]*)\}', text):
    if m.group(1):
        kind = m.group(1)
    elif m.group(2) and kind not in (None, 'R', 'styleable'):
        ids.setdefault(kind, {})[m.group(2)] = int(m.group(3), 0)
styleable = {}
if kind:
    block = text[text.find('class styleable'):]
    arrays = {m.group(1): [int(v, 0) for v in m.group(2).split(',') if v.strip()]
              for m in re.finditer(r'int\[\]\s+(\w+)\s*=\s*\{([^}]*)\}', block)}
    for m in re.finditer(r'int\s+(\w+?)_(\w+)\s*=\s*(\d+)\s*;', block):
        styleable.setdefault(m.group(1), {})[m.group(2)] = int(m.group(3))
    # an index group pairs with the array of the same name, or with one whose name starts alike
    for group, entries in styleable.items():
        arr = arrays.get(group) or next((a for n, a in arrays.items() if n.lower().startswith(group.lower()[:6])), None)
        if not arr:
            continue
        for name, i in entries.items():
            if not name.startswith('android_') and i < len(arr) and arr[i] >> 24 == 0x7f:
                ids.setdefault('attr', {})[name] = arr[i]

# what res/ defines
defined, layout_ids = {}, set()
VALUE_TYPES = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'integer': 'integer',
               'bool': 'bool', 'array': 'array', 'string-array': 'array', 'integer-array': 'array',
               'attr': 'attr', 'drawable': 'drawable', 'plurals': 'plurals'}
for path in sorted(glob.glob(os.path.join(res_in, '*', '*'))):
    folder = os.path.basename(os.path.dirname(path)).split('-')[0]
    if folder == 'values':
        body = open(path, encoding='utf-8').read()
        for m in re.finditer(r'<(\w[\w-]*)\s+([^>]*?)/?>', body):
            tag, attrs = m.group(1), m.group(2)
            name = re.search(r'\bname\s*=\s*"([^"]+)"', attrs)
            if not name or name.group(1).startswith('android:'):
                continue
            t = re.search(r'\btype\s*=\s*"([^"]+)"', attrs).group(1) if tag == 'item' and 'type=' in attrs else VALUE_TYPES.get(tag)
            if t:
                defined.setdefault(t, set()).add(name.group(1))
    else:
        defined.setdefault(folder, set()).add(os.path.basename(path).split('.')[0])
        if path.endswith('.xml'):
            layout_ids.update(re.findall(r'@\+id/(\w+)', open(path, encoding='utf-8').read()))

res = os.path.join(target, 'res')
shutil.rmtree(res, ignore_errors=True)
shutil.copytree(res_in, res)
os.makedirs(os.path.join(res, 'values'), exist_ok=True)
declared_ids = defined.get('id', set())
defined.setdefault('id', set()).update(layout_ids)
used_types = {v >> 16 & 0xff for d in ids.values() for v in d.values()}
lines = []
for t in sorted(defined):
    known = ids.get(t, {})
    tb = next(iter({v >> 16 & 0xff for v in known.values()}), None)
    if tb is None:
        tb = next(b for b in range(1, 0x7f) if b not in used_types)
        used_types.add(tb)
    nxt = max([v & 0xffff for v in known.values()] + [-1]) + 1
    for name in sorted(defined[t]):
        if name in known:
            rid = known[name]
        else:
            rid, nxt = 0x7f000000 | tb << 16 | nxt, nxt + 1
        lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (t, name, rid))
with open(os.path.join(res, 'values', 'public.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(lines))
with open(os.path.join(res, 'values', 'ids_from_layouts.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(
        '  <item type="id" name="%s"/>' % n for n in sorted(layout_ids - declared_ids)))

apk = os.path.join(target, 'resources.apk')
gen = os.path.join(target, 'aapt-r')
os.makedirs(gen, exist_ok=True)
subprocess.run(['aapt', 'package', '-f', '--auto-add-overlay', '-M', manifest, '-S', res, '-I', framework,
                '-F', apk, '-J', gen], check=True)
conf = os.path.join(testout, 'com/android/tools')
os.makedirs(conf, exist_ok=True)
with open(os.path.join(conf, 'test_config.properties'), 'w') as f:
    f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.lenovo.gameworldphone\n'
            % (os.path.abspath(apk), manifest))
