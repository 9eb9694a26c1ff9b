#!/usr/bin/env python3
"""Android resource step for a plain-Maven (no Gradle/AGP) build, with aapt v1 (Debian's, API 29).

Run from the project root (exec-maven-plugin, generate-sources); see --help.  It
  1. unzips each AAR's classes.jar and libs/*.jar into --classes (test AARs: --test-classes);
  2. copies the res/ of each AAR (main, then test; skipped when it has none) to <out>/libres/<aar>/ and
     the app's --res to <out>/appres/N/, rewriting what aapt v1 rejects: -vNN dirs with NN >= 30 dropped;
     <id name> -> <item type="id">; @macro/ refs expanded, <macro> dropped; "80%" dimens -> format=fraction;
     <aapt:attr> inline XML -> separate <file>__aaptN.xml; android: attrs, enum/flag names and @android:/
     ?android: refs unknown to framework-res.apk (API 29) stripped (unknown framework attrs leave
     declare-styleables: the library R classes keep their slots, see 6); framework attrs re-declared and
     attrs already defined by a higher-priority dir (app, then AARs by file name) made plain uses;
     every @id/@+id referenced declared up front (aapt v1 rejects forward @id refs);
  3. merges the AAR manifests (permissions, <application> attributes and components, tools:node=remove
     honoured, ${applicationId} filled) into <out>/AndroidManifest.xml;
  4. pins the ids of the given R.java files (--pins) in <out>/pins/values/public.xml: every id (declared
     in ids.xml) and whatever else the app res defines; aapt fills the other type ids around them;
  5. runs aapt -> <out>/resources.ap_ (binary resource apk, assets included) and <out>/R.txt;
  6. writes R.java (public static final fields) into --gen: the whole table for --package and
     --extra-packages; for each AAR package the entries of its R.txt with the final ids, styleable arrays
     and indices in the AAR's R.txt order (framework attr slots keep their framework ids); R.txt entries
     missing from the table get 0 and are listed in <out>/missing-symbols.txt;
  7. writes <test-classes>/com/android/tools/test_config.properties for Robolectric.
Unchanged inputs make it a no-op.  Needs: apt-get install aapt android-framework-res.  Standard library only.
"""
import argparse, hashlib, io, json, os, re, shutil, subprocess, sys, time, zipfile
import xml.etree.ElementTree as ET

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
NS_ANDROID = 'http://schemas.android.com/apk/res/android'
NS_AUTO = 'http://schemas.android.com/apk/res-auto'
NS_TOOLS = 'http://schemas.android.com/tools'
NS_AAPT = 'http://schemas.android.com/aapt'
A, T, AAPT = '{%s}' % NS_ANDROID, '{%s}' % NS_TOOLS, '{%s}' % NS_AAPT
for _p, _u in (('android', NS_ANDROID), ('app', NS_AUTO), ('tools', NS_TOOLS), ('aapt', NS_AAPT)):
    ET.register_namespace(_p, _u)

# @android:type/name, ?android:attr/name, ?android:name (also @*android: private refs)
FW_REF = re.compile(r'([@?])\*?android:(?:([a-zA-Z-]+)/)?([A-Za-z0-9_.]+)')
ID_REF = re.compile(r'@\+?id/([A-Za-z0-9_.]+)')
MACRO_REF = re.compile(r'@(?:[\w.]+:)?macro/([A-Za-z0-9_.]+)')
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'bool': 'bool', 'integer': 'integer',
              'fraction': 'fraction', 'drawable': 'drawable', 'style': 'style', 'array': 'array',
              'string-array': 'array', 'integer-array': 'array', 'plurals': 'plurals', 'attr': 'attr', 'id': 'id'}
APP_CHILDREN = ('activity', 'activity-alias', 'service', 'receiver', 'provider', 'meta-data')
TOP_CHILDREN = ('uses-permission', 'uses-permission-sdk-23', 'permission')
SCRIPT_VERSION = hashlib.sha1(open(__file__, 'rb').read()).hexdigest()[:12]


def log(msg):
    print('[android_resources] ' + msg, flush=True)


def fail(msg):
    sys.stderr.write('[android_resources] ERROR: ' + msg + '\n')
    sys.exit(1)


def write_if_changed(path, data):
    """Writes text/bytes only when different, so mtimes (and javac's incrementality) survive."""
    data = data.encode('utf-8') if isinstance(data, str) else data
    if os.path.isfile(path):
        with open(path, 'rb') as f:
            if f.read() == data:
                return False
    os.makedirs(os.path.dirname(path) or '.', exist_ok=True)
    with open(path, 'wb') as f:
        f.write(data)
    return True


def copy_if_changed(src, dst):
    if os.path.isfile(dst):
        a, b = os.stat(src), os.stat(dst)
        if a.st_size == b.st_size and a.st_mtime_ns == b.st_mtime_ns:
            return
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    shutil.copy2(src, dst)


def file_sig(path):
    st = os.stat(path)
    return '%s:%d:%d' % (path, st.st_size, st.st_mtime_ns)


def tree_sig(root):
    out = []
    for d, dirs, files in os.walk(root):
        dirs.sort()
        out += [file_sig(os.path.join(d, f)) for f in sorted(files)]
    return out


def xml_bytes(root):
    return b'<?xml version="1.0" encoding="utf-8"?>\n' + ET.tostring(root, encoding='utf-8')


# ---------------------------------------------------------------- framework symbols
def framework_symbols(aapt, apk, cache):
    """Public resources of framework-res.apk (API 29) {type: set(names)}, and the enum/flag value
    names of its attrs {attr: set(names)} (attrs that also take free strings left out)."""
    sig = [file_sig(apk), SCRIPT_VERSION]
    try:
        with open(cache) as f:
            c = json.load(f)
        if c['sig'] == sig:
            return {t: set(v) for t, v in c['known'].items()}, {t: set(v) for t, v in c['enums'].items()}
    except (OSError, ValueError, KeyError):
        pass
    out = subprocess.run([aapt, 'dump', '--values', 'resources', apk], capture_output=True, text=True)
    if out.returncode != 0:
        fail('aapt dump resources %s failed:\n%s' % (apk, out.stderr))
    known, names, enums = {}, {}, {}
    for m in re.finditer(r'spec resource 0x([0-9a-f]+) android:([^/]+)/(\S+): flags=0x([0-9a-f]+)', out.stdout):
        names[int(m.group(1), 16)] = m.group(3)
        if int(m.group(4), 16) & 0x40000000:
            known.setdefault(m.group(2), set()).add(m.group(3))
    bag = re.compile(r'resource 0x[0-9a-f]+ android:attr/(\w+): <bag>[^\n]*\n[^\n]*Parent=[^\n]*\n((?:\s+#\d+ [^\n]*\n)*)')
    for m in bag.finditer(out.stdout):
        entries = re.findall(r'Key=0x([0-9a-f]+)\): \(\w+\) #([0-9a-f]+)', m.group(2))
        fmt = next((int(v, 16) for k, v in entries if int(k, 16) == 0x01000000), 0)
        values = {names.get(int(k, 16)) for k, v in entries if int(k, 16) >> 16 != 0x0100}
        if values and not fmt & 2:    # 2 = string
            enums[m.group(1)] = values - {None}
    if not known.get('attr'):
        fail('no public symbols found in ' + apk)
    write_if_changed(cache, json.dumps({'sig': sig, 'known': {t: sorted(v) for t, v in known.items()},
                                        'enums': {t: sorted(v) for t, v in enums.items()}}))
    return known, enums


class Rewriter:
    """Rewrites one AAR's res/ into a form aapt v1 (framework API 29) accepts."""

    def __init__(self, fw, macros, shadowed=()):
        (self.known, self.enums), self.macros, self.shadowed = fw, macros, set(shadowed)
        self.stats = {}

    def count(self, what):
        self.stats[what] = self.stats.get(what, 0) + 1

    def known_ref(self, m):
        typ = m.group(2) or 'attr'
        return m.group(3) in self.known.get(typ, ())

    def bad(self, value):
        return bool(value) and any(not self.known_ref(m) for m in FW_REF.finditer(value))

    def fw_value(self, attr, value):
        """value without the enum/flag names API 29 lacks (None: nothing left)."""
        names, v = self.enums.get(attr), value.strip()
        if not names or not v or v[0] in '@?#' or re.match(r'-?[0-9.]', v):
            return value
        parts = [p.strip() for p in v.split('|')]
        if all(p in names for p in parts):
            return value
        self.count('unknown fw enum value')
        return '|'.join(p for p in parts if p in names) or None

    def expand(self, value):
        if not value or 'macro/' not in value:
            return value
        for _ in range(10):
            new = MACRO_REF.sub(lambda m: self.macros.get(m.group(1), m.group(0)), value)
            if new == value:
                break
            value = new
        return value

    def fix_texts(self, el):
        for e in el.iter():
            e.text, e.tail = self.expand(e.text), self.expand(e.tail)

    # ---- values/*.xml
    def fix_values(self, root):
        for el in list(root):
            tag, name = el.tag, el.get('name', '')
            if not isinstance(tag, str):
                continue
            self.fix_texts(el)
            if tag == 'macro':
                root.remove(el); self.count('macro'); continue
            if tag == 'id':                                    # aapt2 short form
                el.tag = 'item'; el.set('type', 'id'); self.count('<id>')
            if tag == 'attr' and (name.startswith('android:') or name in self.shadowed):
                root.remove(el); self.count('attr re-declared'); continue   # framework's or a higher dir's
            if (el.get('type') == 'dimen' or el.tag == 'dimen') and (el.text or '').strip().endswith('%'):
                el.tag = 'item'; el.set('type', 'dimen'); el.set('format', 'fraction'); self.count('% dimen')
            if tag == 'declare-styleable':
                for a in list(el):
                    an = a.get('name', '')
                    if an.startswith('android:') and an[8:] not in self.known['attr']:
                        el.remove(a); self.count('unknown fw attr in styleable')
                    elif an.startswith('android:') or (an in self.shadowed and (a.get('format') or len(a))):
                        a.attrib.pop('format', None)           # make it a use, not a re-declaration
                        for c in list(a):
                            a.remove(c)
                        if an in self.shadowed:
                            self.count('attr re-declared')
                continue
            if tag == 'style' and self.bad(el.get('parent')):
                el.attrib.pop('parent'); self.count('unknown fw parent')
            if tag in ('style', 'array', 'string-array', 'integer-array', 'plurals'):
                for it in list(el):
                    n = it.get('name', '')
                    fw = n[8:] if n.startswith('android:') else None
                    if fw in self.known['attr'] and it.text and len(it) == 0:
                        it.text = self.fw_value(fw, it.text)
                        if it.text is None:
                            el.remove(it); continue
                    if (fw and fw not in self.known['attr']) or self.bad(''.join(it.itertext())):
                        el.remove(it); self.count('unknown fw item')
            elif self.bad(''.join(el.itertext())):
                root.remove(el); self.count('unknown fw value')

    # ---- layout/drawable/xml/... files; returns extra files [(name, root)] from <aapt:attr>
    def fix_xml(self, root, base):
        extra = []
        for el in list(root.iter()):
            for k in list(el.attrib):
                v = self.expand(el.attrib[k])
                if k.startswith(A) and v is not None and k[len(A):] in self.known['attr']:
                    v = self.fw_value(k[len(A):], v)
                if v is None or (k.startswith(A) and k[len(A):] not in self.known['attr']) or self.bad(v):
                    del el.attrib[k]; self.count('unknown fw xml attr')
                else:
                    el.attrib[k] = v
            if el.text:
                el.text = self.expand(el.text)
            for child in list(el):
                if child.tag == AAPT + 'attr':                 # inline resource (aapt2 only)
                    inner = [c for c in child if isinstance(c.tag, str)]
                    el.remove(child)
                    if not inner:
                        continue
                    new = '%s__aapt%d' % (base, len(extra))
                    extra.append((new, inner[0]))
                    an = child.get('name', '')
                    key = A + an[8:] if an.startswith('android:') else '{%s}%s' % (NS_AUTO, an.split(':')[-1])
                    el.set(key, '@%s/%s' % ('%TYPE%', new)); self.count('aapt:attr')
        return extra

    def rewrite(self, src, dst):
        """Copies the res dir src to dst, rewriting XML; removes stale files in dst."""
        ids, declared, written = set(), set(), set()
        for d in sorted(os.listdir(src)):
            sd = os.path.join(src, d)
            if not os.path.isdir(sd):
                continue
            if any(int(q[1:]) >= 30 for q in d.split('-')[1:] if re.fullmatch(r'v\d+', q)):
                self.count('dropped -v30+ dir'); continue
            typ = d.split('-')[0]
            for f in sorted(os.listdir(sd)):
                sf, df = os.path.join(sd, f), os.path.join(dst, d, f)
                written.add(df)
                if not f.endswith('.xml') or typ == 'raw':
                    copy_if_changed(sf, df)
                    continue
                try:
                    root = ET.parse(sf).getroot()
                except ET.ParseError as e:
                    fail('cannot parse %s: %s' % (sf, e))
                ids.update(ID_REF.findall(ET.tostring(root, encoding='unicode')))
                if typ == 'values':
                    self.fix_values(root)
                    declared.update(e.get('name') for e in root if e.tag == 'item' and e.get('type') == 'id')
                    write_if_changed(df, xml_bytes(root))
                    continue
                todo = [(f[:-4], root, df)]
                while todo:
                    base, r, path = todo.pop()
                    for new, inner in self.fix_xml(r, base):
                        todo.append((new, inner, os.path.join(dst, d, new + '.xml')))
                    written.add(path)
                    write_if_changed(path, xml_bytes(r).replace(b'@%TYPE%/', ('@%s/' % typ).encode()))
        missing = sorted(ids - declared)
        if missing:   # declare every referenced id up front: aapt v1 rejects forward @id refs
            written.add(os.path.join(dst, 'values', 'zz_aapt1_ids.xml'))
            write_if_changed(os.path.join(dst, 'values', 'zz_aapt1_ids.xml'), ids_xml(missing))
        for d, _, files in os.walk(dst):
            for f in files:
                if os.path.join(d, f) not in written:
                    os.remove(os.path.join(d, f))


def ids_xml(names):
    return '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s</resources>\n' % ''.join(
        '  <item type="id" name="%s"/>\n' % n for n in sorted(names))


# ---------------------------------------------------------------- AARs
class Aar:
    def __init__(self, path, test):
        self.path, self.test = path, test
        self.name = os.path.basename(path)[:-4]
        with zipfile.ZipFile(path) as z:
            names = set(z.namelist())
            self.has_res = any(n.startswith('res/') and not n.endswith('/') for n in names)
            self.manifest = z.read('AndroidManifest.xml') if 'AndroidManifest.xml' in names else None
            self.rtxt = z.read('R.txt').decode('utf-8') if 'R.txt' in names else ''
            self.has_assets = any(n.startswith('assets/') and not n.endswith('/') for n in names)
        self.package = None
        if self.manifest:
            root = ET.fromstring(self.manifest)
            self.package = root.get('package') or root.get('namespace')


def list_aars(d, test):
    if not d or not os.path.isdir(d):
        return []
    return [Aar(os.path.join(d, f), test) for f in sorted(os.listdir(d)) if f.endswith('.aar')]


def skip_class_entry(n):
    base = n.rsplit('/', 1)[-1]
    return n.endswith('/') or base == 'module-info.class' or (
        n.startswith('META-INF/') and (n.endswith(('.SF', '.RSA', '.DSA', '.EC')) or n == 'META-INF/MANIFEST.MF'))


def extract_classes(aar, dest, stamps):
    """classes.jar + libs/*.jar -> dest.  Re-extracts only when the AAR changed."""
    stamp = os.path.join(stamps, aar.name + '.classes.json')
    key = [file_sig(aar.path), os.path.abspath(dest), SCRIPT_VERSION]
    try:
        with open(stamp) as f:
            old = json.load(f)
    except (OSError, ValueError):
        old = {'key': None, 'files': []}
    if old['key'] == key and all(os.path.exists(os.path.join(dest, p)) for p in old['files']):
        return False
    for p in old['files']:   # drop what an older version of this AAR left behind
        if not p.startswith('META-INF/services/') and os.path.isfile(os.path.join(dest, p)):
            os.remove(os.path.join(dest, p))
    files = []
    with zipfile.ZipFile(aar.path) as z:
        for jar in sorted(n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))):
            with zipfile.ZipFile(io.BytesIO(z.read(jar))) as j:
                for info in j.infolist():
                    n = info.filename
                    if skip_class_entry(n) or '..' in n.split('/') or n.startswith('/'):
                        continue
                    target = os.path.join(dest, n)
                    os.makedirs(os.path.dirname(target), exist_ok=True)
                    data = j.read(info)
                    if n.startswith('META-INF/services/') and os.path.isfile(target):
                        lines = open(target, 'rb').read().splitlines()   # several jars, one service file
                        data = b'\n'.join(lines + [l for l in data.splitlines() if l not in lines]) + b'\n'
                    with open(target, 'wb') as f:
                        f.write(data)
                    files.append(n)
    write_if_changed(stamp, json.dumps({'key': key, 'files': files}))
    return True


def rewrite_aar_res(aar, out, fw, macros, shadowed):
    dst = os.path.join(out, 'libres', aar.name)
    stamp = os.path.join(out, 'stamps', aar.name + '.res')
    key = '%s %s %s' % (file_sig(aar.path), SCRIPT_VERSION,
                        hashlib.sha1(json.dumps([macros, shadowed], sort_keys=True).encode()).hexdigest())
    if os.path.isfile(stamp) and open(stamp).read() == key and os.path.isdir(dst):
        return dst
    shutil.rmtree(dst, ignore_errors=True)
    tmp = os.path.join(out, 'tmp', aar.name)
    shutil.rmtree(tmp, ignore_errors=True)
    with zipfile.ZipFile(aar.path) as z:
        z.extractall(tmp, [n for n in z.namelist() if n.startswith('res/')])
    rw = Rewriter(fw, macros, shadowed)
    rw.rewrite(os.path.join(tmp, 'res'), dst)
    shutil.rmtree(tmp, ignore_errors=True)
    if rw.stats:
        log('  %s: %s' % (aar.name, ', '.join('%s x%d' % kv for kv in sorted(rw.stats.items()))))
    write_if_changed(stamp, key)
    return dst


def scan_values(res_dirs, aars):
    """<macro>s of all dirs, and per AAR the attrs that a dir of higher priority (the app's, earlier AARs)
    already defines: aapt v1 rejects an overlay re-defining an attr with another format."""
    macros, defined, shadowed = {}, set(), {}

    def scan(data, mine):
        if b'<macro' in data or b'<attr' in data:
            for el in ET.fromstring(data):
                if el.tag == 'macro':
                    macros.setdefault(el.get('name'), (el.text or '').strip())
                elif el.tag == 'attr':
                    mine.add(el.get('name'))
                elif el.tag == 'declare-styleable':
                    mine.update(at.get('name') for at in el if at.tag == 'attr' and (at.get('format') or len(at)))
    for r in res_dirs:
        mine = set()
        for d in (d for d in sorted(os.listdir(r)) if re.fullmatch(r'values(-v\d+)?', d)):
            for f in sorted(os.listdir(os.path.join(r, d))):
                scan(open(os.path.join(r, d, f), 'rb').read(), mine)
        defined |= mine
    for aar in aars:
        mine = set()
        with zipfile.ZipFile(aar.path) as z:
            for n in z.namelist():
                if re.fullmatch(r'res/values(-v\d+)?/[^/]+\.xml', n):
                    scan(z.read(n), mine)
        shadowed[aar.name] = sorted(n for n in mine & defined if not n.startswith('android:'))
        defined |= mine
    return macros, shadowed


# ---------------------------------------------------------------- manifest
REMOVE = ('remove', 'removeAll')


def merge_into(dst, src):
    """Manifest-merger light: src's attributes and children go into dst where dst lacks them."""
    if dst.get(T + 'node') == 'replace':
        return
    for k, v in src.attrib.items():
        if not k.startswith(T):
            dst.attrib.setdefault(k, v)
    key_of = lambda c: ('application', '') if c.tag == 'application' else (c.tag, c.get(A + 'name'))
    named = {key_of(c): c for c in dst if key_of(c)[1] is not None}
    texts = {ET.tostring(c) for c in dst}
    for c in src:
        key = key_of(c)
        if key in named:
            if named[key].get(T + 'node') not in REMOVE:
                merge_into(named[key], c)
        elif ET.tostring(c) not in texts:
            dst.append(c)
            texts.add(ET.tostring(c))
            if key[1] is not None:
                named[key] = c


def clean_manifest(el, rw, app_pkg):
    """Drops tools: markers and removed nodes, fills ${applicationId}, strips what API 29 lacks."""
    for c in list(el):
        if c.get(T + 'node') in REMOVE:
            el.remove(c)
        else:
            clean_manifest(c, rw, app_pkg)
    for k in list(el.attrib):
        v = el.attrib[k].replace('${applicationId}', app_pkg)
        if k.startswith(A) and k[len(A):] in rw.known['attr']:
            v = rw.fw_value(k[len(A):], v)
        if v is None or k.startswith(T) or (k.startswith(A) and k[len(A):] not in rw.known['attr']) or rw.bad(v):
            del el.attrib[k]
        else:
            el.attrib[k] = v


def merge_manifest(path, package, aars, fw, min_sdk, target_sdk):
    if path and os.path.isfile(path):
        root = ET.parse(path).getroot()
    else:
        log('no app manifest at %s: using a minimal one' % path)
        root = ET.fromstring('<manifest xmlns:android="%s"><application/></manifest>' % NS_ANDROID)
    root.set('package', root.get('package') or package)
    if root.find('uses-sdk') is None:
        root.insert(0, ET.Element('uses-sdk', {A + 'minSdkVersion': min_sdk, A + 'targetSdkVersion': target_sdk}))
    if root.find('application') is None:
        ET.SubElement(root, 'application')
    for aar in aars:   # <uses-permission>s, <permission>s and <application> attributes + components
        if not aar.manifest:
            continue
        lib = ET.fromstring(aar.manifest)
        part = ET.Element('manifest')
        part.extend(c for c in lib if c.tag in TOP_CHILDREN)
        la = lib.find('application')
        if la is not None:
            ET.SubElement(part, 'application', la.attrib).extend(c for c in la if c.tag in APP_CHILDREN)
        merge_into(root, part)
    clean_manifest(root, Rewriter(fw, {}), package)
    ET.indent(root, '    ')
    return xml_bytes(root)


# ---------------------------------------------------------------- pins
def parse_given_r(path):
    """{type: {field: id}} from a hand-kept R.java (styleable skipped, ViewIds = id)."""
    src = open(path, encoding='utf-8').read()
    out, cls = {}, None
    for m in re.finditer(r'class\s+(\w+)\s*\{|\bint\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', src):
        if m.group(1):
            cls = {'ViewIds': 'id'}.get(m.group(1), m.group(1))
        elif cls not in (None, 'R', 'styleable'):
            out.setdefault(cls, {})[m.group(2)] = int(m.group(3), 0)
    return out


def app_defined(res_dirs):
    """{(type, R field name): resource name} for what the (rewritten) app res dirs define."""
    defined = {}
    for res in res_dirs:
        for d in sorted(os.listdir(res)):
            typ = d.split('-')[0]
            for f in sorted(os.listdir(os.path.join(res, d))):
                if typ != 'values':
                    defined[(typ, f.split('.')[0])] = f.split('.')[0]
                    continue
                for el in ET.parse(os.path.join(res, d, f)).getroot():
                    t = el.get('type') if el.tag == 'item' else VALUE_TAGS.get(el.tag)
                    if t and el.get('name'):
                        defined[(t, el.get('name').replace('.', '_'))] = el.get('name')
                    for at in (el if el.tag == 'declare-styleable' else []):
                        if at.get('format') and ':' not in at.get('name', ''):
                            defined[('attr', at.get('name'))] = at.get('name')
    return defined


def make_pins(pin_files, res_dirs, shown_res, pins_dir):
    """public.xml pinning the given R files' ids of what the app res defines (+ all ids, declared)."""
    pins, by_id = {}, {}
    for p in pin_files:
        for typ, fields in parse_given_r(p).items():
            for name, rid in fields.items():
                if pins.setdefault((typ, name), rid) != rid:
                    fail('pin conflict: %s/%s is 0x%08x and 0x%08x (%s)' % (typ, name, pins[(typ, name)], rid, p))
                if by_id.setdefault(rid, (typ, name)) != (typ, name):
                    fail('pin conflict: 0x%08x is both %s and %s/%s' % (rid, by_id[rid], typ, name))
    defined = app_defined(res_dirs)
    public, pinned, undefined = [], {}, []
    for (typ, field), rid in sorted(pins.items(), key=lambda kv: kv[1]):
        if typ == 'id' or (typ, field) in defined:
            name = field if typ == 'id' else defined[(typ, field)]
            public.append('  <public type="%s" name="%s" id="0x%08x"/>\n' % (typ, name, rid))
            pinned[(typ, field)] = rid
        else:
            undefined.append('%s/%s' % (typ, field))
    if undefined:
        log('WARNING: %d resources of the given R files are not defined in %s, so not pinned: %s%s' % (
            len(undefined), shown_res or '(no res dir)', ' '.join(undefined[:12]), ' ...' if len(undefined) > 12 else ''))
    write_if_changed(os.path.join(pins_dir, 'values', 'public.xml'),
                     '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s</resources>\n' % ''.join(public))
    write_if_changed(os.path.join(pins_dir, 'values', 'ids.xml'), ids_xml({f for (t, f) in pins if t == 'id'}))
    return pinned


# ---------------------------------------------------------------- R classes
def parse_rtxt(text):
    """[(type, name, value)] where value is int or [ints] for int[] styleables, in file order."""
    out = []
    for line in text.splitlines():
        m = re.match(r'int(\[\])?\s+(\w+)\s+(\w+)\s+(.*)$', line.strip())
        if not m:
            continue
        if m.group(1):
            out.append((m.group(2), m.group(3), [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(4))]))
        else:
            out.append((m.group(2), m.group(3), int(m.group(4), 0)))
    return out


def library_symbols(rtxt, table):
    """Library R.txt entries with the final ids of the app table; styleables keep the library's order."""
    out, missing, arrays = [], [], {}
    entries = parse_rtxt(rtxt)
    for typ, name, val in entries:
        if isinstance(val, list):
            arrays[name] = val
    slot_attr = {}   # (styleable, index) -> attr name
    current = None
    for typ, name, val in entries:
        if typ != 'styleable':
            continue
        if isinstance(val, list):
            current = name
        else:
            owner = current if current and name.startswith(current + '_') else \
                max((s for s in arrays if name.startswith(s + '_')), key=len, default=None)
            if owner:
                slot_attr[(owner, val)] = name[len(owner) + 1:]
    for typ, name, val in entries:
        if typ == 'styleable' and isinstance(val, list):
            ids = []
            for i, v in enumerate(val):
                if v and v < 0x7f000000:
                    ids.append(v)                    # framework attr: public ids never change
                    continue
                attr = slot_attr.get((name, i))
                rid = table.get(('attr', attr))
                if rid is None:
                    missing.append('styleable %s[%d]' % (name, i)); rid = 0
                ids.append(rid)
            out.append((typ, name, ids))
        elif typ == 'styleable':
            out.append((typ, name, val))
        else:
            rid = table.get((typ, name))
            if rid is None:
                missing.append('%s/%s' % (typ, name)); rid = 0
            out.append((typ, name, rid))
    return out, missing


def r_java(package, symbols):
    by_type = {}
    for typ, name, val in symbols:
        by_type.setdefault(typ, {})[name] = val
    lines = ['/* Generated by scripts/android_resources.py: do not edit. */', 'package %s;' % package, '',
             'public final class R {', '  private R() {}']
    for typ in sorted(by_type):
        lines += ['', '  public static final class %s {' % typ, '    private %s() {}' % typ]
        for name, val in by_type[typ].items():
            if isinstance(val, list):
                body = ', '.join('0x%08x' % v for v in val)
                lines.append('    public static final int[] %s = { %s };' % (name, body))
            else:
                lines.append('    public static final int %s = %s;' % (name, val if typ == 'styleable' else '0x%08x' % val))
        lines.append('  }')
    lines += ['}', '']
    return '\n'.join(lines)


# ---------------------------------------------------------------- main
def sync_classes(aars, args, stamps):
    """Step 1: AAR jars into --classes / --test-classes; classes of AARs that went away are removed."""
    names = {a.name for a in aars}
    for f in os.listdir(stamps) if os.path.isdir(stamps) else []:
        if f.endswith('.classes.json') and f[:-len('.classes.json')] not in names:
            old = json.load(open(os.path.join(stamps, f)))
            for p in old['files']:
                if not p.startswith('META-INF/services/') and os.path.isfile(os.path.join(old['key'][1], p)):
                    os.remove(os.path.join(old['key'][1], p))
            os.remove(os.path.join(stamps, f))
    return sum(extract_classes(a, args.test_classes if a.test else args.classes, stamps) for a in aars)


def prepare_res(res_dirs, aars, fw, out):
    """Step 2: rewritten copies of the AARs' res (main, then test) and of the app's res dirs."""
    res_aars = [a for a in aars if a.has_res]
    macros, shadowed = scan_values(res_dirs, res_aars)
    lib_res = [rewrite_aar_res(a, out, fw, macros, shadowed[a.name]) for a in res_aars]
    shutil.rmtree(os.path.join(out, 'tmp'), ignore_errors=True)
    for top, keep in (('libres', {a.name for a in res_aars}), ('appres', {str(i) for i in range(len(res_dirs))})):
        for d in os.listdir(os.path.join(out, top)) if os.path.isdir(os.path.join(out, top)) else []:
            if d not in keep:
                shutil.rmtree(os.path.join(out, top, d))
    app_res = []
    for i, r in enumerate(res_dirs):
        rw = Rewriter(fw, macros)
        app_res.append(os.path.join(out, 'appres', str(i)))
        rw.rewrite(r, app_res[-1])
        if rw.stats:
            log('  %s (copied to %s): %s' % (r, app_res[-1], ', '.join('%s x%d' % kv for kv in sorted(rw.stats.items()))))
    return app_res, lib_res


def merge_assets(assets, aars, out):
    """The AARs' assets/ and the app's (which wins) into <out>/assets."""
    assets_out = os.path.join(out, 'assets')
    shutil.rmtree(assets_out, ignore_errors=True)
    for a in aars:
        if a.has_assets:
            with zipfile.ZipFile(a.path) as z:
                for n in z.namelist():
                    if n.startswith('assets/') and not n.endswith('/') and '..' not in n.split('/'):
                        write_if_changed(os.path.join(out, n), z.read(n))
    if assets and os.path.isdir(assets):
        shutil.copytree(assets, assets_out, dirs_exist_ok=True)
    return assets_out if os.path.isdir(assets_out) else None


def run_aapt(args, manifest, res, assets, apk, out):
    """Step 5: aapt v1 -> <out>/resources.ap_ and <out>/R.txt (its R.java output is not used)."""
    jdir = os.path.join(out, 'aapt-java')
    shutil.rmtree(jdir, ignore_errors=True)
    os.makedirs(jdir)
    cmd = [args.aapt, 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-I', args.framework]
    for d in res:
        cmd += ['-S', d]
    cmd += ['-A', assets] if assets else []
    cmd += ['-J', jdir, '-F', apk + '.tmp', '--output-text-symbols', out]
    t1 = time.time()
    proc = subprocess.run(cmd, capture_output=True, text=True)
    write_if_changed(os.path.join(out, 'aapt.log'), ' '.join(cmd) + '\n' + proc.stdout + proc.stderr)
    if proc.returncode != 0:
        sys.stderr.write(proc.stdout + proc.stderr)
        fail('aapt failed (exit %d); command in %s; %s/appres/N is the rewritten copy of the N-th --res dir' % (
            proc.returncode, os.path.join(out, 'aapt.log'), out))
    os.replace(apk + '.tmp', apk)
    log('aapt: %d -S dirs, %.1fs' % (len(res), time.time() - t1))
    return parse_rtxt(open(os.path.join(out, 'R.txt')).read())


def write_r_classes(args, app_syms, pinned, aars, pin_files, out, old_files):
    """Step 6: R.java of the app package + extra packages (whole table) and of each library package."""
    table = {(t, n): v for t, n, v in app_syms if t != 'styleable'}
    bad = ['%s/%s=0x%08x' % (t, n, v) for (t, n), v in pinned.items() if table.get((t, n)) != v]
    if bad:
        fail('aapt did not keep pinned ids: ' + ' '.join(bad[:20]))
    written = {pkg: app_syms for pkg in [args.package] + [p for p in args.extra_packages.split(',') if p]}
    lib_syms, missing_total = {}, []
    for a in aars:
        if not a.package or a.package in written or not a.rtxt.strip():
            continue
        syms, missing = library_symbols(a.rtxt, table)
        missing_total += ['%s: %s' % (a.name, m) for m in missing]
        merged = lib_syms.setdefault(a.package, {})   # AARs sharing a package: union
        for t, n, v in syms:
            merged.setdefault((t, n), v)
    written.update({pkg: [(t, n, v) for (t, n), v in d.items()] for pkg, d in lib_syms.items()})
    if missing_total:
        log('%d library R.txt symbols are not in the final table (set to 0), see %s' % (
            len(missing_total), os.path.join(out, 'missing-symbols.txt')))
    write_if_changed(os.path.join(out, 'missing-symbols.txt'), '\n'.join(missing_total) + '\n')
    files = []
    for pkg, syms in written.items():
        files.append(os.path.join(args.gen, *pkg.split('.'), 'R.java'))
        write_if_changed(files[-1], r_java(pkg, syms))
    for f in old_files or []:     # R classes of AARs that went away
        if f not in files and os.path.isfile(f):
            os.remove(f)
    roots = {p[:p.rindex('/java/') + 5] for p in pin_files if '/java/' in p}
    clash = [os.path.join(r, *pkg.split('.'), 'R.java') for r in sorted(roots) for pkg in written]
    clash = [c for c in clash if os.path.isfile(c) and c not in pin_files]
    if clash:
        log('WARNING: the sources also hold R classes generated here; exclude them from compilation: ' + ' '.join(clash))
    return files


def main():
    ap = argparse.ArgumentParser(description=__doc__, formatter_class=argparse.RawDescriptionHelpFormatter)
    ap.add_argument('--package', required=True, help='app package (R class, manifest package, Robolectric)')
    ap.add_argument('--extra-packages', default='', help='more packages that get the whole R (comma separated)')
    ap.add_argument('--manifest', required=True, help='app AndroidManifest.xml (a minimal one if missing)')
    ap.add_argument('--res', default='', help='app res dir(s), comma separated, first wins; missing dirs are skipped')
    ap.add_argument('--assets', default=None, help='app assets dir (default: <res>/../assets)')
    ap.add_argument('--aars', default='', help='dir of the main AARs')
    ap.add_argument('--test-aars', default='', help='dir of the test-only AARs')
    ap.add_argument('--pins', default='', help='given R.java files whose ids must be kept (comma separated)')
    ap.add_argument('--out', required=True)
    ap.add_argument('--gen', required=True, help='where the R.java files go')
    ap.add_argument('--classes', required=True)
    ap.add_argument('--test-classes', required=True)
    ap.add_argument('--min-sdk', default='21', help='only used when the manifest has no <uses-sdk>')
    ap.add_argument('--target-sdk', default='35', help='only used when the manifest has no <uses-sdk>')
    ap.add_argument('--aapt', default=os.environ.get('AAPT', 'aapt'))
    ap.add_argument('--framework', default=os.environ.get('ANDROID_FRAMEWORK_RES', FRAMEWORK))
    args = ap.parse_args()
    t0 = time.time()
    out = os.path.abspath(args.out)
    stamps = os.path.join(out, 'stamps')
    res_dirs = [os.path.normpath(r) for r in args.res.split(',') if r and os.path.isdir(r)]
    pin_files = [p for p in args.pins.split(',') if p]
    for p in pin_files:
        if not os.path.isfile(p):
            fail('--pins file not found: ' + p)
    assets = args.assets or (os.path.join(os.path.dirname(res_dirs[0]), 'assets') if res_dirs else None)
    if shutil.which(args.aapt) is None or not os.path.isfile(args.framework):
        fail('needs aapt v1 and %s: apt-get install -y aapt android-framework-res' % args.framework)
    main_aars = list_aars(args.aars, False)
    main_names = {os.path.basename(a.path) for a in main_aars}
    # The test directory may hold every AAR of the test class path: the main ones count once.
    test_aars = [a for a in list_aars(args.test_aars, True) if os.path.basename(a.path) not in main_names]
    aars = main_aars + test_aars
    apk, manifest_out = os.path.join(out, 'resources.ap_'), os.path.join(out, 'AndroidManifest.xml')
    props = os.path.join(args.test_classes, 'com', 'android', 'tools', 'test_config.properties')

    # Nothing to do when no input changed and the outputs are all there.
    inputs = [SCRIPT_VERSION, sys.argv[1:], file_sig(args.framework)] + [file_sig(a.path) for a in aars]
    inputs += [file_sig(p) for p in pin_files + [args.manifest] if os.path.isfile(p)]
    for d in res_dirs + ([assets] if assets and os.path.isdir(assets) else []):
        inputs += tree_sig(d)
    digest = hashlib.sha1(json.dumps(inputs).encode()).hexdigest()
    run_stamp, generated = os.path.join(stamps, 'run'), os.path.join(stamps, 'generated.json')
    try:
        old_files = json.load(open(generated))
    except (OSError, ValueError):
        old_files = None
    n = sync_classes(aars, args, stamps)
    if n == 0 and old_files and os.path.isfile(run_stamp) and open(run_stamp).read() == digest and \
            all(os.path.isfile(f) for f in old_files + [apk, manifest_out, props]):
        log('up to date (%.1fs)' % (time.time() - t0))
        return
    log('%d AARs (%d main, %d test); classes extracted from %d' % (len(aars), len(main_aars), len(test_aars), n))

    fw = framework_symbols(args.aapt, args.framework, os.path.join(stamps, 'framework.json'))
    app_res, lib_res = prepare_res(res_dirs, aars, fw, out)                                   # 2
    write_if_changed(manifest_out, merge_manifest(args.manifest, args.package, aars, fw,     # 3
                                                  args.min_sdk, args.target_sdk))
    pins_dir = os.path.join(out, 'pins')
    pinned = make_pins(pin_files, app_res, ','.join(res_dirs), pins_dir)                      # 4
    app_syms = run_aapt(args, manifest_out, [pins_dir] + app_res + lib_res,                   # 5
                        merge_assets(assets, main_aars, out), apk, out)
    files = write_r_classes(args, app_syms, pinned, aars, pin_files, out, old_files)          # 6
    write_if_changed(generated, json.dumps(files))
    esc = lambda p: os.path.abspath(p).replace('\\', '\\\\').replace(':', '\\:').replace('=', '\\=').replace(' ', '\\ ')
    write_if_changed(props, 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (
        esc(manifest_out), esc(apk), args.package))                                           # 7
    write_if_changed(run_stamp, digest)
    log('%d R classes in %s; %s (%.1fs)' % (len(files), args.gen, apk, time.time() - t0))


if __name__ == '__main__':
    main()
