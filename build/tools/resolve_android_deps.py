#!/usr/bin/env python3
"""Gradle-style flat resolution of the Android closure; prints pom <dependency> entries."""
import os, re, subprocess, sys, concurrent.futures as cf, xml.etree.ElementTree as ET
M2 = os.path.expanduser('~/.m2/repository')
ANDROID = re.compile(r'^(androidx\.|com\.google\.android\.|com\.google\.firebase|com\.android\.|io\.insert-koin|com\.posthog|com\.jakewharton\.timber|co\.touchlab)')
DROP = re.compile(r'^(org\.jetbrains\.compose|org\.jetbrains\.androidx|org\.jetbrains\.skiko)')
def pom_path(g, a, v): return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
_fail = set()
def fetch(g, a, v):
    p = pom_path(g, a, v)
    if os.path.exists(p): return p
    if (g, a, v) in _fail: return None
    r = subprocess.run(['mvn', '-q', '-B', 'dependency:get', f'-Dartifact={g}:{a}:{v}:pom', '-Dtransitive=false'], capture_output=True, cwd=os.path.dirname(os.path.abspath(__file__)))
    if os.path.exists(p): return p
    _fail.add((g, a, v)); return None
def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit(): out.append((2, int(p), ''))
        else:
            m = re.match(r'(alpha|beta|rc)(\d*)', p)
            out.append((0 if m else 1, int(m.group(2) or 0) if m else 0, p))
    return out
def clean(v):
    v = v.strip()
    m = re.match(r'^[\[(]([^,\])]*)', v)
    if m and m.group(1): return m.group(1).strip()
    return v
NS = '{http://maven.apache.org/POM/4.0.0}'
def parse(p):
    t = ET.parse(p).getroot()
    def tx(e, n):
        x = e.find(NS + n); return x.text.strip() if x is not None and x.text else None
    props = {}
    pe = t.find(NS + 'properties')
    if pe is not None:
        for c in pe: props[c.tag.replace(NS, '')] = (c.text or '').strip()
    props['project.version'] = tx(t, 'version') or ''
    def sub(s):
        return re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s) if s else s
    mgmt = {}
    dm = t.find(NS + 'dependencyManagement')
    if dm is not None:
        for d in dm.iter(NS + 'dependency'):
            if tx(d, 'scope') == 'import': continue
            v = sub(tx(d, 'version'))
            if v: mgmt[(tx(d, 'groupId'), tx(d, 'artifactId'))] = clean(v)
    deps = []
    ds = t.find(NS + 'dependencies')
    if ds is not None:
        for d in ds.findall(NS + 'dependency'):
            sc = tx(d, 'scope') or 'compile'
            if sc not in ('compile', 'runtime') or tx(d, 'optional') == 'true': continue
            g, a = sub(tx(d, 'groupId')), sub(tx(d, 'artifactId'))
            v = sub(tx(d, 'version')) or mgmt.get((g, a))
            if not v or '${' in v: continue
            deps.append((g, a, clean(v)))
    return tx(t, 'packaging') or 'jar', deps, mgmt
variant_cache = {}
def variant(g, a, v):
    if not ANDROID.match(g) or a.endswith('-android') or a.endswith('-jvm'): return a
    if (g, a, v) in variant_cache: return variant_cache[(g, a, v)]
    for suf in ('-android', '-jvm'):
        if fetch(g, a + suf, v): variant_cache[(g, a, v)] = a + suf; return a + suf
    variant_cache[(g, a, v)] = a; return a
def main(roots):
    best = {}     # (g,a) -> version  (android only)
    floors = {}
    other = {}
    todo = [tuple(r.split(':')) for r in roots]
    done = set()
    pk = {}
    ex = cf.ThreadPoolExecutor(8)
    while todo:
        batch = []
        for g, a, v in todo:
            if DROP.match(g): continue
            if not ANDROID.match(g):
                k = (g, a)
                if k not in other or vkey(v) > vkey(other[k]): other[k] = v
                continue
            batch.append((g, a, v))
        todo = []
        # variant mapping in parallel
        vs = list(ex.map(lambda x: (x[0], variant(*x), x[2]), batch))
        for g, a, v in vs:
            k = (g, a)
            if k not in best or vkey(v) > vkey(best[k]): best[k] = v
        need = [(g, a, best[(g, a)]) for (g, a) in set((g, a) for g, a, _ in vs) if (g, a, best[(g, a)]) not in done]
        paths = list(ex.map(lambda x: (x, fetch(*x)), need))
        for (g, a, v), p in paths:
            done.add((g, a, v))
            if not p: print(f'!! missing {g}:{a}:{v}', file=sys.stderr); continue
            pkg, deps, mgmt = parse(p)
            pk[(g, a, v)] = pkg
            for (mg, ma), mv in mgmt.items():
                if ANDROID.match(mg or ''):
                    todo_floor = floors.get((mg, ma))
                    if not todo_floor or vkey(mv) > vkey(todo_floor): floors[(mg, ma)] = mv
            todo.extend(deps)
        # apply floors to already-known
        for k, fv in list(floors.items()):
            if k in best and vkey(fv) > vkey(best[k]): best[k] = fv; todo.append((k[0], k[1], fv))
        if not todo:
            for (g, a), v in list(best.items()):
                va = variant(g, a, v)
                if va != a:
                    del best[(g, a)]; todo.append((g, va, v))
    for (g, a), v in list(best.items()):
        if not os.path.exists(pom_path(g, a, v)): print(f'!! drop {g}:{a}:{v}', file=sys.stderr); del best[(g, a)]
    out = []
    for (g, a), v in sorted(best.items()):
        if (g, a, v) not in pk: fetch(g, a, v); pk[(g,a,v)] = parse(pom_path(g,a,v))[0] if os.path.exists(pom_path(g,a,v)) else 'jar'
        typ = pk[(g, a, v)]
        t = '<type>aar</type>' if typ == 'aar' else ''
        out.append(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    print('\n'.join(out))
    print('<!-- other -->')
    for (g, a), v in sorted(other.items()):
        print(f'<!-- {g}:{a}:{v} -->')
main(sys.argv[1:])
