#!/usr/bin/env python3
"""Point the Compose runtime/UI names of the decompiled Java composables (R8 short names such as
uq0/cr0/sn4/lb3/ib3/ib0.a0/k92.b0/oq0, and the readable renamed copies of the same names) at the real
Compose API of the pinned versions (runtime/ui/foundation 1.13.0, material3 1.5.0).  MAP.md next to
this file is the table, with the evidence for each entry.

Usage:  python3 /tmp/composemap/apply.py [--dry] [--report] PATH...
        (PATH = .java files or directories, walked for *.java)

What it does, per file (only code: comments and string literals are masked out):
  types      uq0/cr0 -> Composer, sn4 -> ScopeUpdateScope, lb3 -> Modifier, zw3 -> CompositionLocalMap, ...
  composer   members called on a Composer-typed variable (declared `cr0 x`, `uq0 x`, or cast `((cr0) x)`):
             Y -> startRestartGroup, r -> endRestartGroup, O(bits, changed) -> shouldExecute(changed, bits),
             j -> consume, L/g0 -> rememberedValue/updateRememberedValue, X -> startReplaceGroup,
             p(true) -> endNode, p(false) -> endReplaceGroup, a0/k/j0 -> startReusableNode/createNode/useNode,
             l -> getCurrentCompositionLocalMap, h -> changedInstance, f/g/d/e/c -> changed, S -> getInserting(),
             Long.hashCode(x.T) -> x.getCompoundKeyHash(), A -> getSkipping, R -> skipToGroupEnd
  scope      `scope.d = block;` on a ScopeUpdateScope variable -> `scope.updateScope(block);`
  static     holder.member calls of the R8-merged holders that are a Compose function (ib0.a0 ->
             rememberComposableLambda(key, true, block, composer, 54), ab2.y0 -> materialize, ib0.L -> clip, ...)
  updater    the outlined Updater calls of an inlined Layout (k92.b0 / k92.N set, k92.Z reconcile, gq3.v both)
             are expanded in place to what Updater.set/reconcile do (Updater is a value class: its members
             are mangled and Java cannot call them); `pq0.d.getClass();` (ComposeUiNode.Companion) is dropped
  skip slip  `com.fennolor.aimatee.R();` in a composable's skip branch -> `<composer>.skipToGroupEnd();`
             (the composer whose shouldExecute the enclosing if tests)
  theme      the app theme's locals under their other decompiled names (FocalColorsLocal.key/KEY/current,
             WeekFocalStyleLocal.key/KEY/current/provider -> .LOCAL; MotionSpecsKt/MotionSpecs.current ->
             MotionSpecs.defaultEffectsSpec)
  imports    unused `import unnamed.X;` dropped, needed imports added (shared with build/tools/libmap.py)

--report lists, per file, the calls left alone because the real function is Kotlin-only from Java
(value-class parameters or results, e.g. Modifier.padding(Dp), background(Color), Text(color: Color),
TextStyle.copy, Color.copy, Arrangement.spacedBy(Dp)): such a composable has to be rewritten in Kotlin.

Idempotent.  The non-UI names (Equality, CompositeDecoder, LazyFactory, f56, fv1, hv1, vv1, ...) are
build/tools/libmap.py's job; run it too (either order).
"""
import os, re, sys, argparse, importlib.util

_spec = importlib.util.spec_from_file_location('libmap', os.path.join(os.path.dirname(os.path.abspath(__file__)), 'libmap.py'))
libmap = importlib.util.module_from_spec(_spec)
sys.modules['libmap'] = libmap
_spec.loader.exec_module(libmap)
from libmap import Src, mask, match_brace, args_span, refers, fix_imports, imported_unnamed, declared_names, package_of

RT = 'androidx.compose.runtime.'
# ---------------------------------------------------------------- tables (see MAP.md)
TYPES = {
    'uq0': RT + 'Composer', 'cr0': RT + 'Composer', 'ComposerImpl': RT + 'Composer',
    'sn4': RT + 'ScopeUpdateScope', 'ScopeUpdate': RT + 'ScopeUpdateScope',
    'zw3': RT + 'CompositionLocalMap',
    'mi5': RT + 'CompositionLocal',
    'cp0': RT + 'internal.ComposableLambda', 'ComposableLambda': RT + 'internal.ComposableLambda',
    'CompositionLocalKey': RT + 'ProvidableCompositionLocal', 'NodeFactory': 'kotlin.jvm.functions.Function0',
    'lb3': 'androidx.compose.ui.Modifier', 'LocalKey': 'androidx.compose.ui.Modifier',
    'ib3': 'androidx.compose.ui.Modifier.Companion', 'ModifierCompanion': 'androidx.compose.ui.Modifier.Companion',
    'uu4': 'androidx.compose.ui.layout.MeasurePolicy', 'ym0': 'androidx.compose.ui.layout.MeasurePolicy',
    'xu2': 'androidx.compose.ui.layout.MeasurePolicy',
    's66': 'java.lang.Object',
    'rr0': 'kotlin.jvm.functions.Function0', 'hs': 'kotlin.jvm.functions.Function2',
    'im': 'kotlin.jvm.functions.Function1',
    'tt': 'androidx.compose.ui.text.AnnotatedString.Builder', 'vt': 'androidx.compose.ui.text.AnnotatedString',
}
# readable renamed copies: rewritten only where the file imports unnamed.X (or is in package unnamed
# and no unnamed/X.* file exists)
RENAMED = ('ComposerImpl', 'ScopeUpdate', 'LocalKey', 'ModifierCompanion', 'ComposableLambda', 'CompositionLocalKey',
           'NodeFactory')
# nested types: the import is the outer class, the written name keeps the dot
NESTED = {'androidx.compose.ui.text.AnnotatedString.Builder': ('androidx.compose.ui.text.AnnotatedString', 'AnnotatedString.Builder'),
          'androidx.compose.ui.Modifier.Companion': ('androidx.compose.ui.Modifier', 'Modifier.Companion')}
# holder.member (static call or field) -> (import, replacement template with {0}.. args, arity or None)
M = 'androidx.compose.ui.Modifier'
STATIC = {
    ('ib0', 'a0'): (RT + 'internal.ComposableLambdaKt', 'ComposableLambdaKt.rememberComposableLambda({0}, true, {1}, {2}, 54)', 3),
    ('ComposeKt', 'composableLambda'): (RT + 'internal.ComposableLambdaKt', 'ComposableLambdaKt.rememberComposableLambda({0}, true, {1}, {2}, 54)', 3),
    ('ib0', 'q'): (RT + 'EffectsKt', 'EffectsKt.LaunchedEffect({2}, {1}, {0}, 0)', 3),
    ('ib0', 't'): (RT + 'EffectsKt', 'EffectsKt.LaunchedEffect({0}, {1}, {2}, 0)', 3),
    ('ab2', 'y0'): ('androidx.compose.ui.ComposedModifierKt', 'ComposedModifierKt.materialize({0}, {1})', 2),
    ('ComposeUi', 'materialize'): ('androidx.compose.ui.ComposedModifierKt', 'ComposedModifierKt.materialize({0}, {1})', 2),
    ('ib0', 'L'): ('androidx.compose.ui.draw.ClipKt', 'ClipKt.clip({0}, {1})', 2),
    ('vb5', 'd'): ('androidx.compose.foundation.layout.SizeKt', 'SizeKt.fillMaxWidth({0}, {1})', 2),
    ('wm0', 'a'): ('androidx.compose.foundation.layout.ColumnKt', 'ColumnKt.columnMeasurePolicy({0}, {1}, {2}, {3})', 4),
    ('tu4', 'a'): ('androidx.compose.foundation.layout.RowKt', 'RowKt.rowMeasurePolicy({0}, {1}, {2}, {3})', 4),
    ('j90', 'd'): ('androidx.compose.foundation.layout.BoxKt', 'BoxKt.maybeCachedBoxMeasurePolicy({0}, {1})', 2),
    ('j90', 'a'): ('androidx.compose.foundation.layout.BoxKt', 'BoxKt.Box({0}, {1}, {2})', 3),
    ('fa2', 'W'): ('androidx.compose.foundation.layout.PaddingKt', 'PaddingKt.padding({0}, {1})', 2),
    ('a52', 'O'): ('androidx.compose.ui.res.StringResources_androidKt', 'StringResources_androidKt.stringResource({1}, {0}, 0)', 2),
}
FIELDS = {
    ('ib3', 'a'): (M, 'Modifier.Companion'),
    ('ModifierCompanion', 'INSTANCE'): (M, 'Modifier.Companion'),
    ('vb5', 'c'): ('androidx.compose.foundation.layout.SizeKt', 'SizeKt.fillMaxSize(Modifier.Companion, 1.0F)', M),
    ('t11', 'h'): ('androidx.compose.ui.graphics.RectangleShapeKt', 'RectangleShapeKt.getRectangleShape()'),
    ('p02', 'A'): ('androidx.compose.ui.Alignment', 'Alignment.Companion.getStart()'),
    ('p02', 'x'): ('androidx.compose.ui.Alignment', 'Alignment.Companion.getTop()'),
    ('p02', 'o'): ('androidx.compose.ui.Alignment', 'Alignment.Companion.getTopStart()'),
    ('jz', 'c'): ('androidx.compose.foundation.layout.Arrangement', 'Arrangement.INSTANCE.getTop()'),
    ('jz', 'a'): ('androidx.compose.foundation.layout.Arrangement', 'Arrangement.INSTANCE.getStart()'),
    ('oq0', 'b'): ('androidx.compose.ui.node.ComposeUiNode', 'ComposeUiNode.Companion.getConstructor()'),
    ('ComposeUiNodeSetters', 'CONSTRUCTOR'): ('androidx.compose.ui.node.ComposeUiNode', 'ComposeUiNode.Companion.getConstructor()'),
    ('oq0', 'f'): ('androidx.compose.ui.node.ComposeUiNode', 'ComposeUiNode.Companion.getSetMeasurePolicy()'),
    ('oq0', 'e'): ('androidx.compose.ui.node.ComposeUiNode', 'ComposeUiNode.Companion.getSetResolvedCompositionLocals()'),
    ('oq0', 'g'): ('androidx.compose.ui.node.ComposeUiNode', 'ComposeUiNode.Companion.getSetCompositeKeyHash()'),
    ('oq0', 'h'): ('androidx.compose.ui.node.ComposeUiNode', 'ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion()'),
    ('oq0', 'd'): ('androidx.compose.ui.node.ComposeUiNode', 'ComposeUiNode.Companion.getSetModifier()'),
    ('ComposerConstants', 'EMPTY'): (RT + 'Composer', 'Composer.Companion.getEmpty()'),
    ('sq0', 'a'): (RT + 'Composer', 'Composer.Companion.getEmpty()'),
    ('ComposeUiNodeSetters', 'SET_MEASURE_POLICY'): ('androidx.compose.ui.node.ComposeUiNode', 'ComposeUiNode.Companion.getSetMeasurePolicy()'),
    ('ComposeUiNodeSetters', 'SET_LOCAL_MAP'): ('androidx.compose.ui.node.ComposeUiNode', 'ComposeUiNode.Companion.getSetResolvedCompositionLocals()'),
    ('ComposeUiNodeSetters', 'SET_KEY_HASH'): ('androidx.compose.ui.node.ComposeUiNode', 'ComposeUiNode.Companion.getSetCompositeKeyHash()'),
    ('ComposeUiNodeSetters', 'INIT'): ('androidx.compose.ui.node.ComposeUiNode', 'ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion()'),
    ('ComposeUiNodeSetters', 'SET_MODIFIER'): ('androidx.compose.ui.node.ComposeUiNode', 'ComposeUiNode.Companion.getSetModifier()'),
}
# members of a Composer-typed receiver: name -> (new name, arity or None)
COMPOSER = {
    'Y': 'startRestartGroup', 'r': 'endRestartGroup', 'R': 'skipToGroupEnd', 'A': 'getSkipping',
    'j': 'consume', 'L': 'rememberedValue', 'g0': 'updateRememberedValue', 'X': 'startReplaceGroup',
    'a0': 'startReusableNode', 'k': 'createNode', 'j0': 'useNode', 'l': 'getCurrentCompositionLocalMap',
    'h': 'changedInstance', 'f': 'changed', 'g': 'changed', 'd': 'changed', 'e': 'changed', 'c': 'changed',
}
COMPOSER_TYPES = ('uq0', 'cr0', 'ComposerImpl', 'Composer')
SCOPE_TYPES = ('sn4', 'ScopeUpdate', 'ScopeUpdateScope')
BUILDER = {'e': 'pushStyle', 'c': 'append', 'd': 'pop', 'f': 'toAnnotatedString'}
# left alone and reported: the real function takes or returns a value class (mangled, Kotlin-only)
KOTLIN_ONLY = {
    ('fa2', 'X'): 'Modifier.padding(all: Dp)', ('fa2', 'b0'): 'Modifier.padding(start, top, end, bottom: Dp)',
    ('fa2', 'Y'): 'Modifier.padding(horizontal, vertical: Dp)', ('fa2', 'Z'): 'Modifier.padding(Dp...)',
    ('fa2', 'a0'): 'Modifier.padding(Dp...)', ('y82', 'A'): 'Modifier.background(color: Color, shape)',
    ('im0', 'b'): 'Color.copy(alpha)', ('hs5', 'c'): 'Text(String, color: Color, fontSize: TextUnit, ...)',
    ('hs5', 'd'): 'Text(AnnotatedString, color: Color, ...)', ('ct5', 'a'): 'TextStyle.copy(color: Color, ...)',
    ('vb5', 'e'): 'Modifier.height/size(Dp)', ('vb5', 'h'): 'Modifier.size(Dp)', ('vb5', 'l'): 'Modifier.width(Dp)',
    ('vb5', 'f'): 'Modifier.sizeIn/size(Dp, Dp)', ('vb5', 'i'): 'Modifier.size(Dp)', ('vb5', 'k'): 'Modifier.width(Dp)',
}
KOTLIN_ONLY_NEW = {'hz': 'Arrangement.spacedBy(space: Dp) (SpacedAligned is internal)',
                   'cg5': 'SpanStyle(color: Color, fontSize: TextUnit, ...)'}


def _vars_of(m, types):
    vs = set()
    alt = '|'.join(re.escape(t) for t in types)
    for mo in re.finditer(r'(?<![\w.])(?:%s)\s+([a-zA-Z_]\w*)\s*(?=[=;,)])' % alt, m):
        vs.add(mo.group(1))
    return vs


def stage_types(t, need):
    src = Src(t); m = src.m(); pkg = package_of(t); imps = imported_unnamed(t); decl = declared_names(m)
    for name, fq in TYPES.items():
        renamed = name in RENAMED
        if not renamed and not refers(name, t, m, pkg, imps, decl):
            continue
        if renamed and name not in imps and (pkg != 'unnamed' or libmap.exists_unnamed(name)):
            continue
        imp, written = NESTED.get(fq, (fq, fq.rsplit('.', 1)[1]))
        n = re.escape(name)
        # type positions only: a declaration `T x =`/`T x;`/`T x,`/`T x)`, a cast `(T)`, `new T(`,
        # a generic argument `<T>`/`<T,`, an array `T[]`, `T.class`, `instanceof T`
        pat = (r'(?<![\w.$])%s(?=\s+[a-zA-Z_]\w*\s*[=;,)])|(?<=\()\s*%s(?=\s*\))|(?<=new )%s(?=\s*\()'
               r'|(?<=[<,]\s)%s(?=\s*[>,])|(?<=[<,])%s(?=\s*[>,])|(?<![\w.$])%s(?=\s*\[\])|(?<![\w.$])%s(?=\s*\.\s*class\b)'
               r'|(?<=instanceof )%s\b') % ((n,) * 8)
        for mo in re.finditer(pat, m):
            s0 = mo.start() + (len(mo.group(0)) - len(mo.group(0).lstrip()))
            src.edits.append((s0, mo.end(), written))
        need.add(imp)
    src.apply()
    return src.t


def stage_static(t, need, report):
    for _ in range(6):
        src = Src(t); m = src.m(); pkg = package_of(t); imps = imported_unnamed(t); decl = declared_names(m)
        for mo in re.finditer(r'(?<![\w.$])(\w+)\s*\.\s*(\w+)\b(\s*\()?', m):
            h, mem, call = mo.group(1), mo.group(2), mo.group(3)
            if call and (h, mem) in STATIC:
                if not refers(h, t, m, pkg, imps, decl) and h not in ('ComposeKt', 'ComposeUi'):
                    continue
                imp, tpl, ar = STATIC[(h, mem)]
                c, spans = args_span(m, mo.end() - 1)
                if c < 0 or (ar is not None and len(spans) != ar):
                    continue
                args = [t[a:b].strip() for a, b in spans]
                src.edits.append((mo.start(), c + 1, tpl.format(*args)))
                need.add(imp)
            elif not call and (h, mem) in FIELDS:
                if not refers(h, t, m, pkg, imps, decl) and not (h in ('ModifierCompanion', 'ComposeUiNodeSetters', 'ComposerConstants') and not libmap.exists_unnamed(h)):
                    continue
                spec = FIELDS[(h, mem)]
                src.edits.append((mo.start(), mo.start() + len(mo.group(0)), spec[1]))
                need.update(x for x in (spec[0],) + tuple(spec[2:]))
            elif call and (h, mem) in KOTLIN_ONLY and refers(h, t, m, pkg, imps, decl):
                report.append('%s.%s -> %s' % (h, mem, KOTLIN_ONLY[(h, mem)]))
        for mo in re.finditer(r'\bnew\s+(\w+)\s*\(', m):
            if mo.group(1) in KOTLIN_ONLY_NEW and refers(mo.group(1), t, m, pkg, imps, decl):
                report.append('new %s -> %s' % (mo.group(1), KOTLIN_ONLY_NEW[mo.group(1)]))
        dropped = src.apply(); t = src.t
        if not dropped:
            break
    return t


def _simple(s):
    return re.fullmatch(r'[A-Za-z_][\w.]*(\(\))?', s.strip()) is not None


def stage_updater(t, need, report):
    src = Src(t); m = src.m(); pkg = package_of(t); imps = imported_unnamed(t); decl = declared_names(m)

    def set_block(c, v, s, ind):
        return ('if ({c}.getInserting() || !Intrinsics.areEqual({c}.rememberedValue(), {v})) {{\n'
                '{i}    {c}.updateRememberedValue({v});\n{i}    {c}.apply({v}, {s});\n{i}}}').format(c=c, v=v, s=s, i=ind)

    def reconcile(c, b):
        return '%s.apply(Unit.INSTANCE, (node, unit) -> { ((Function1) %s).invoke(node); return Unit.INSTANCE; });' % (c, b)

    for mo in re.finditer(r'(?<![\w.$])(k92|gq3|ComposerSetters)\s*\.\s*(b0|N|Z|v|set|setKeyHash|applyInit)\s*\(', m):
        h, mem = mo.group(1), mo.group(2)
        mem = {'set': 'b0', 'setKeyHash': 'N', 'applyInit': 'Z'}.get(mem, mem) if h == 'ComposerSetters' else mem
        if (h, mem) not in (('k92', 'b0'), ('k92', 'N'), ('k92', 'Z'), ('gq3', 'v'),
                            ('ComposerSetters', 'b0'), ('ComposerSetters', 'N'), ('ComposerSetters', 'Z')):
            continue
        if not refers(h, t, m, pkg, imps, decl) and not (h == 'ComposerSetters' and not libmap.exists_unnamed(h)):
            continue
        c, spans = args_span(m, mo.end() - 1)
        end = c + 1
        while end < len(m) and m[end] in ' \t':
            end += 1
        if end >= len(m) or m[end] != ';':
            continue  # not a statement
        ls = t.rfind('\n', 0, mo.start()) + 1
        ind = t[ls:mo.start()]
        if ind.strip():
            continue
        a = [t[x:y].strip() for x, y in spans]
        if mem == 'b0' and len(a) == 3 and _simple(a[0]) and _simple(a[2]):
            rep = set_block(a[0], a[2], a[1], ind)
        elif mem == 'N' and len(a) == 3 and _simple(a[0]) and _simple(a[1]):
            rep = set_block(a[0], a[1], a[2], ind)
        elif mem == 'Z' and len(a) == 2:
            rep = reconcile(a[0], a[1])
        elif mem == 'v' and len(a) == 5 and _simple(a[0]) and _simple(a[1]):
            rep = set_block(a[1], a[0], a[2], ind) + '\n' + ind + reconcile(a[3], a[4])
        else:
            report.append('%s.%s left: arguments not simple' % (h, mem))
            continue
        src.edits.append((mo.start(), end + 1, rep))
        need.update({'kotlin.jvm.internal.Intrinsics', 'kotlin.Unit', 'kotlin.jvm.functions.Function1'})
    # ComposeUiNode.Companion null-check left by the inliner
    for mo in re.finditer(r'^[ \t]*(pq0\s*\.\s*d|ComposeUiNode\s*\.\s*COMPANION)\s*\.\s*getClass\s*\(\s*\)\s*;[ \t]*\n', m, re.M):
        src.edits.append((mo.start(), mo.end(), ''))
    src.apply()
    return src.t


def stage_members(t):
    """Composer / ScopeUpdateScope / AnnotatedString.Builder members on typed receivers."""
    src = Src(t); m = src.m()
    cvars = _vars_of(m, COMPOSER_TYPES)
    for v in cvars:
        for mo in re.finditer(r'(?<![\w.])%s\s*\.\s*(\w+)\b(\s*\()?' % re.escape(v), m):
            mem, call = mo.group(1), mo.group(2)
            s = mo.start(); e = mo.start() + len(mo.group(0))
            if call and mem == 'O':
                c, spans = args_span(m, e - 1)
                if len(spans) == 2:
                    a = [t[x:y].strip() for x, y in spans]
                    src.edits.append((s, c + 1, '%s.shouldExecute(%s, %s)' % (v, a[1], a[0])))
            elif call and mem == 'shouldExecute':
                c, spans = args_span(m, e - 1)
                if len(spans) == 2:
                    a = [t[x:y].strip() for x, y in spans]
                    if re.search(r'&\s*1\)?$', a[0]) and re.search(r'[!=]=|^(true|false)$', a[1]):
                        src.edits.append((s, c + 1, '%s.shouldExecute(%s, %s)' % (v, a[1], a[0])))
            elif call and mem in ('p', 'end'):
                c, spans = args_span(m, e - 1)
                a = [t[x:y].strip() for x, y in spans]
                if a == ['true']:
                    src.edits.append((s, c + 1, '%s.endNode()' % v))
                elif a == ['false']:
                    src.edits.append((s, c + 1, '%s.endReplaceGroup()' % v))
            elif call and mem in COMPOSER:
                src.edits.append((s, e, '%s.%s(' % (v, COMPOSER[mem])))
            elif not call and mem in ('S', 'inserting'):
                src.edits.append((s, e, '%s.getInserting()' % v))
            elif not call and mem in ('T', 'compoundKeyHash'):
                src.edits.append((s, e, '%s.getCompoundKeyHash()' % v))
    # ((cr0) x).j(...)  /  ((Composer) x).j(...)
    for mo in re.finditer(r'\(\(\s*(?:%s)\s*\)\s*(\w+)\s*\)\s*\.\s*(\w+)\s*\(' % '|'.join(COMPOSER_TYPES), m):
        mem = mo.group(2)
        if mem in COMPOSER:
            ms = mo.start(2)
            src.edits.append((ms, ms + len(mem), COMPOSER[mem]))
    # Long.hashCode(c.getCompoundKeyHash()) is written before the member pass runs: handle the raw form
    for v in cvars:
        for mo in re.finditer(r'Long\s*\.\s*hashCode\s*\(\s*%s\s*\.\s*(?:T|compoundKeyHash)\s*\)' % re.escape(v), m):
            src.edits.append((mo.start(), mo.end(), '%s.getCompoundKeyHash()' % v))
    for v in _vars_of(m, SCOPE_TYPES):
        for mo in re.finditer(r'(?<![\w.])%s\s*\.\s*(?:d|block)\s*=\s*' % re.escape(v), m):
            semi = m.find(';', mo.end())
            # the right-hand side ends at the first ';' at depth 0
            d, k = 0, mo.end()
            while k < len(m):
                if m[k] in '([{': d += 1
                elif m[k] in ')]}': d -= 1
                elif m[k] == ';' and d == 0: break
                k += 1
            src.edits.append((mo.start(), k + 1, '%s.updateScope(%s);' % (v, t[mo.end():k].strip())))
    for v in _vars_of(m, ('tt', 'AnnotatedString.Builder')):
        for mo in re.finditer(r'(?<![\w.])%s\s*\.\s*([cdef])\s*\(' % re.escape(v), m):
            src.edits.append((mo.start(1), mo.end(1), BUILDER[mo.group(1)]))
    src.apply()
    return src.t


def stage_skip_slip(t):
    """com.fennolor.aimatee.R(); -> <composer>.skipToGroupEnd(); composer = receiver of the nearest
    preceding shouldExecute / getSkipping / startRestartGroup call (or their R8 names)."""
    src = Src(t); m = src.m()
    for mo in re.finditer(r'\bcom\s*\.\s*fennolor\s*\.\s*aimatee\s*\.\s*R\s*\(\s*\)\s*;', m):
        before = m[:mo.start()]
        cands = list(re.finditer(r'(\w+)\s*\.\s*(?:shouldExecute|O|getSkipping|A|startRestartGroup|Y)\s*\(', before))
        if not cands:
            continue
        src.edits.append((mo.start(), mo.end(), '%s.skipToGroupEnd();' % cands[-1].group(1)))
    src.apply()
    return src.t


# the app theme's locals under the several names the decompiler gave them (unnamed/AppTheme.kt, MotionSpecs.java)
THEME_ALIASES = [
    (r'(?<![\w.$])FocalColorsLocal\s*\.\s*(?:key|KEY|current)\b', 'FocalColorsLocal.LOCAL'),
    (r'(?<![\w.$])WeekFocalStyleLocal\s*\.\s*(?:key|KEY|current|provider)\b', 'WeekFocalStyleLocal.LOCAL'),
    (r'(?<![\w.$])MotionSpecsKt\s*\.\s*defaultEffectsSpec\b', 'MotionSpecs.defaultEffectsSpec'),
    (r'(?<![\w.$])MotionSpecs\s*\.\s*current\b', 'MotionSpecs.defaultEffectsSpec'),
]


def stage_theme(t):
    src = Src(t); m = src.m()
    for pat, rep in THEME_ALIASES:
        for mo in re.finditer(pat, m):
            src.edits.append((mo.start(), mo.end(), rep))
    src.apply()
    t = src.t
    if 'MotionSpecs.defaultEffectsSpec' in t and package_of(t) != 'unnamed':
        t = fix_imports(t, {'unnamed.MotionSpecs'})
    return re.sub(r'^[ \t]*import\s+unnamed\.MotionSpecsKt\s*;[ \t]*\n', '', t, flags=re.M) if 'MotionSpecsKt' not in mask(t).replace('import unnamed.MotionSpecsKt', '') else t


def process(t, report):
    need = set()
    t = stage_theme(t)
    t = stage_static(t, need, report)
    t = stage_updater(t, need, report)
    t = stage_skip_slip(t)
    t = stage_members(t)
    t = stage_types(t, need)
    return fix_imports(t, need)


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('paths', nargs='+')
    ap.add_argument('--dry', action='store_true')
    ap.add_argument('--report', action='store_true')
    ap.add_argument('--src', default=None)
    a = ap.parse_args()
    files = []
    for p in a.paths:
        if os.path.isdir(p):
            for d, _, fs in os.walk(p):
                files += [os.path.join(d, f) for f in fs if f.endswith('.java')]
        elif p.endswith('.java'):
            files.append(p)
    if not files:
        print('no .java files'); return
    if a.src:
        libmap.ROOT_UNNAMED = os.path.join(a.src, 'unnamed')
    else:
        p = os.path.abspath(files[0]); i = p.find('/src/main/java/')
        libmap.ROOT_UNNAMED = p[:i + len('/src/main/java/')] + 'unnamed'
    changed = 0
    for f in sorted(files):
        t0 = open(f, encoding='utf-8', errors='surrogateescape').read()
        report = []
        t = process(t0, report)
        if t != t0:
            changed += 1
            if not a.dry:
                open(f, 'w', encoding='utf-8', errors='surrogateescape').write(t)
        if a.report and report:
            from collections import Counter
            for k, n in sorted(Counter(report).items()):
                print('%s: %dx %s' % (os.path.relpath(f), n, k))
    print('%d of %d files changed%s' % (changed, len(files), ' (dry run)' if a.dry else ''))


if __name__ == '__main__':
    main()
