#!/usr/bin/env python3
"""Point renamed / R8-obfuscated library names in the decompiled Java sources at the real libraries.

Usage:  python3 build/tools/libmap.py [--dry] [--stages lib,serial,dataclass] PATH...
        (PATH = .java files or directories; directories are walked for *.java)

Stages (default: all, in this order):
  lib       imports/types/static calls -> kotlin-stdlib, kotlinx.serialization, kotlinx.coroutines (tables below)
  serial    hand-written kotlinx.serialization serializers: R8 one-letter CompositeDecoder/Encoder methods,
            Decoder/Encoder.c -> beginStructure, shouldEncodeElementDefault(desc) -> (desc, index),
            encodeIntElement(index, value, desc) -> (desc, index, value), unknown-index throw helpers ->
            `throw new UnknownFieldException(i)` (the dead `return null;`/`throw null;` after it is dropped),
            generated-serializer marker annotations dropped.
  dataclass data-class toString()/hashCode() whose bodies still call R8-outlined helpers (HashUtils, HashUtils2,
            Definitions, BuilderUtils, ...) are rewritten as plain Java: "Name(a=" + a + ", b=" + b + ")" and the
            Kotlin data-class hash (31 * h + hash(field)), field list taken from the toString labels / equals.

A name is only rewritten in a file that refers to the unnamed/ class: the file imports `unnamed.X`, or it is in
package `unnamed`, declares no X of its own and there is no src/main/java/unnamed/X.* file.
Only code is touched (comments and string literals are masked out). Unused `import unnamed.X;` lines are dropped and
needed imports are added. Idempotent: running it twice changes nothing the second time.
"""
import os, re, sys, argparse
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from jparse import mask, match_brace, methods

ROOT_UNNAMED = None  # set in main: <src>/unnamed

# ---------------------------------------------------------------- tables
# unnamed simple name -> real class (fully qualified). Types, annotations, `new X(..)`, `X.member`.
TYPES = {
    # kotlinx.serialization
    'CompositeDecoder': 'kotlinx.serialization.encoding.CompositeDecoder',
    'StructureDecoder': 'kotlinx.serialization.encoding.CompositeDecoder',
    'ElementDecoder': 'kotlinx.serialization.encoding.CompositeDecoder',
    'er0': 'kotlinx.serialization.encoding.CompositeDecoder',
    'CompositeEncoder': 'kotlinx.serialization.encoding.CompositeEncoder',
    'StructureEncoder': 'kotlinx.serialization.encoding.CompositeEncoder',
    'ElementEncoder': 'kotlinx.serialization.encoding.CompositeEncoder',
    'fr0': 'kotlinx.serialization.encoding.CompositeEncoder',
    'GeneratedDescriptor': 'kotlinx.serialization.internal.PluginGeneratedSerialDescriptor',
    'PluginGeneratedSerialDescriptor': 'kotlinx.serialization.internal.PluginGeneratedSerialDescriptor',
    'x14': 'kotlinx.serialization.internal.PluginGeneratedSerialDescriptor',
    'Serializable2': 'kotlinx.serialization.Serializable',
    'Serializable': 'kotlinx.serialization.Serializable',
    'SerializableModel': 'kotlinx.serialization.Serializable',
    'SerializableMarker': 'kotlinx.serialization.Serializable',
    'SerializableType': 'kotlinx.serialization.Serializable',
    'm35': 'kotlinx.serialization.Serializable',
    'DeserializationStrategy': 'kotlinx.serialization.DeserializationStrategy',
    'DecodingStrategy': 'kotlinx.serialization.DeserializationStrategy',
    'ElementDeserializer': 'kotlinx.serialization.DeserializationStrategy',
    'y81': 'kotlinx.serialization.DeserializationStrategy',
    'SerializationSaver': 'kotlinx.serialization.SerializationStrategy',
    'SerializationStrategy': 'kotlinx.serialization.SerializationStrategy',
    'EncodingStrategy': 'kotlinx.serialization.SerializationStrategy',
    'ElementSerializer': 'kotlinx.serialization.SerializationStrategy',
    'EnumFactory': 'kotlinx.serialization.SerializationStrategy',
    'p35': 'kotlinx.serialization.SerializationStrategy',
    # kotlin stdlib
    'KSerializerElement': 'kotlin.Lazy',
    'LazyValue': 'kotlin.Lazy',
    'Lazy': 'kotlin.Lazy',
    'yi2': 'kotlin.Lazy',
    'Category': 'kotlin.LazyThreadSafetyMode',
    'LazyMode': 'kotlin.LazyThreadSafetyMode',
    'LazyThreadSafetyMode': 'kotlin.LazyThreadSafetyMode',
    'PublicationGranularity': 'kotlin.LazyThreadSafetyMode',
    'ql2': 'kotlin.LazyThreadSafetyMode',
    'f56': 'kotlin.Unit',
    'Unit': 'kotlin.Unit',
    'UnitValue': 'kotlin.Unit',
    'fv1': 'kotlin.jvm.functions.Function0',
    'Action': 'kotlin.jvm.functions.Function0',
    'hv1': 'kotlin.jvm.functions.Function1',
    'Function1': 'kotlin.jvm.functions.Function1',
    'vv1': 'kotlin.jvm.functions.Function2',
    'Function2': 'kotlin.jvm.functions.Function2',
    'Continuation2': 'kotlin.coroutines.Continuation',
    'ContinuationImpl2': 'kotlin.coroutines.jvm.internal.ContinuationImpl',
    'SuspendLambda2': 'kotlin.coroutines.jvm.internal.SuspendLambda',
    'KeyValue': 'kotlin.Pair',
    'Intrinsics': 'kotlin.jvm.internal.Intrinsics',
    'Failure': 'kotlin.Result.Failure',
    'zr4': 'kotlin.Result.Failure',
    'SafeNamePattern': 'kotlin.text.Regex',
    'JsonCodec': 'kotlinx.serialization.json.Json',
    # kotlinx.coroutines
    'CoroutineScope': 'kotlinx.coroutines.CoroutineScope',
    # kotlinx.collections.immutable
    'AccentSet': 'kotlinx.collections.immutable.ImmutableList',
    'ReadOnlyList': 'kotlinx.collections.immutable.ImmutableList',
    'StableList': 'kotlinx.collections.immutable.ImmutableList',
    'ChoiceList': 'kotlinx.collections.immutable.ImmutableList',
    'ChoiceListImpl': 'kotlinx.collections.immutable.ImmutableList',
    'LazyKt__LazyJVMKt': 'kotlin.LazyKt',
}
# names that are also R8-merged holders of unrelated statics: their `X.method(` calls are left alone
HOLDER_TYPES = {'Category', 'SerializationSaver', 'Lazy', 'LazyValue', 'Failure', 'CoroutineScope'}
# members of a renamed type that have another name on the real class
TYPE_MEMBERS = {
    ('f56', 'a'): 'INSTANCE',
    ('ql2', 'PUBLICATION'): 'PUBLICATION',
}
# empty collections: X.member -> call, X as a type -> interface
EMPTY = {
    'EmptyList': ('java.util.List', 'kotlin.collections.CollectionsKt', 'emptyList()'),
    'EmptyItems': ('java.util.List', 'kotlin.collections.CollectionsKt', 'emptyList()'),
    'EmptyLists': ('java.util.List', 'kotlin.collections.CollectionsKt', 'emptyList()'),
    'EmptyItemList': ('java.util.List', 'kotlin.collections.CollectionsKt', 'emptyList()'),
    'EmptyListHolder': ('java.util.List', 'kotlin.collections.CollectionsKt', 'emptyList()'),
    'eg1': ('java.util.List', 'kotlin.collections.CollectionsKt', 'emptyList()'),
    'EmptyMap': ('java.util.Map', 'kotlin.collections.MapsKt', 'emptyMap()'),
}
EMPTY_MEMBERS = {'INSTANCE', 'n', 'EMPTY', 'instance'}

# (holder, method) -> (real class, real method, arity or None). Holder '*' = any holder in the set below.
S = 'kotlinx.serialization.internal.PluginExceptionsKt'
NUL = ('kotlinx.serialization.builtins.BuiltinSerializersKt', 'getNullable', 1)
LAZY = ('kotlin.LazyKt', 'lazy', 2)
MISSING = (S, 'throwMissingFieldException', 3)
EQ = ('kotlin.jvm.internal.Intrinsics', 'areEqual', 2)
STATIC = {}
for h, ms in {
    'Equality': ['areEqual', 'equal', 'valuesEqual', 'nullSafeEquals', 'same', 'isEqual', 'B0'],
    'bb2': ['B0'], 'ComposerSetters': ['equal'],
}.items():
    for m in ms: STATIC[(h, m)] = EQ
STATIC[('Equality', 'compare')] = ('kotlin.jvm.internal.Intrinsics', 'compare', 2)
for h, ms in {
    'ComposerSetters': ['throwMissingFieldException', 'throwMissingFields', 'throwMissingField', 'e0'],
    'k92': ['e0'], 'MeetingRoomComposables': ['throwMissingFieldException'], 'HashUtils2': ['throwMissingFields'],
    'SerializationErrors': ['throwMissingFields'], 'SerializationChecks': ['throwMissingFields'],
    'SerializationExceptions': ['throwMissingFieldException'], 'SerializationFailures': ['throwMissingFieldException'],
    'FieldErrors': ['throwMissingFields'], 'PluginChecks': ['throwMissingFieldException'],
    'CoroutineErrors': ['throwMissingFieldException', 'throwMissingFields'],
}.items():
    for m in ms: STATIC[(h, m)] = MISSING
for h, ms in {
    'MeetingRoomComposables': ['nullable', 'getNullable'], 'ib0': ['S'], 'ComposerSetters': ['nullable'],
    'Category': ['nullable'], 'SerializerUtils': ['nullable'], 'Serializers': ['nullable'],
    'BuiltinSerializersKt': ['getNullable', 'nullable'],
}.items():
    for m in ms: STATIC[(h, m)] = NUL
for h, ms in {
    'LazyFactory': ['lazy', 'createLazy', 'createSerializer', 'create', 'lazyOf', 'K', 'lazySerializer', 'of'],
    'f82': ['K'], 'LazyUtils': ['lazy'], 'PublicationGuard': ['lazy'],
}.items():
    for m in ms: STATIC[(h, m)] = LAZY
STATIC.update({
    ('CollectionUtil', 'sizeOrDefault'): ('kotlin.collections.CollectionsKt', 'collectionSizeOrDefault', 2),
    ('CollectionUtil', 'collectionSizeOrDefault'): ('kotlin.collections.CollectionsKt', 'collectionSizeOrDefault', 2),
    ('fm0', 'a0'): ('kotlin.collections.CollectionsKt', 'collectionSizeOrDefault', 2),
    ('ListFactory', 'throwIndexOverflow'): ('kotlin.collections.CollectionsKt', 'throwIndexOverflow', 0),
    ('CollectionsUtils', 'throwCountOverflow'): ('kotlin.collections.CollectionsKt', 'throwCountOverflow', 0),
    ('ListFactory', 'throwCountOverflow'): ('kotlin.collections.CollectionsKt', 'throwCountOverflow', 0),
    ('ListOps', 'take'): ('kotlin.collections.CollectionsKt', 'take', 2),
    ('ListFactory', 'listOf'): ('kotlin.collections.CollectionsKt', 'listOf', None),
    ('StringUtil', 'isBlank'): ('kotlin.text.StringsKt', 'isBlank', 1),
    ('kj5', 'S0'): ('kotlin.text.StringsKt', 'isBlank', 1),
    ('StringUtil', 'trim'): ('kotlin.text.StringsKt', 'trim', 1),
    ('StringMatchUtils', 'startsWith'): ('kotlin.text.StringsKt', 'startsWith', 3),
    ('ComposeUiHelpers', 'coerceIn'): ('kotlin.ranges.RangesKt', 'coerceIn', 3),
    ('ComposeWorkUtils', 'throwIfFailed'): ('kotlin.ResultKt', 'throwOnFailure', 1),
    ('ComposeWorkUtils', 'throwOnFailure'): ('kotlin.ResultKt', 'throwOnFailure', 1),
    ('a00', 'W0'): ('kotlin.collections.SetsKt', 'setOf', 1),
    ('CollectionExtensions', 'toReadOnlyList'): ('kotlinx.collections.immutable.ExtensionsKt', 'toImmutableList', 1),
    ('CollectionsUtils', 'immutableListOf'): ('kotlinx.collections.immutable.ExtensionsKt', 'persistentListOf', None),
    ('CollectionsUtils', 'immutableSetOf'): ('kotlinx.collections.immutable.ExtensionsKt', 'persistentSetOf', None),
    ('CollectionsUtils', 'toImmutableMap'): ('kotlinx.collections.immutable.ExtensionsKt', 'toImmutableMap', 1),
    # templates: {0}, {1}.. are the call's arguments
    ('ListUtils', 'getOrNull'): ('kotlin.collections.CollectionsKt', 'getOrNull({1}, {0})', 2),
    ('StringMatchUtils', 'replace'): ('kotlin.text.StringsKt', 'replace({0}, {1}, {2}, false)', 3),
    ('AppHelpers', 'buildJson'): ('kotlinx.serialization.json.JsonKt', 'Json(kotlinx.serialization.json.Json.Default, {0})', 1),
    ('FileUtils', 'writeText'): ('kotlin.io.FilesKt', 'writeText({0}, {1}, kotlin.text.Charsets.UTF_8)', 2),
    ('FileUtils', 'readText'): ('kotlin.io.FilesKt', 'readText({0}, kotlin.text.Charsets.UTF_8)', 2),
})
for m in ['toAccentSet', 'toImmutableList', 'toReadOnlyList', 'toStableList', 'toChoiceList', 'fromArray', 'asChoiceList']:
    STATIC[('CollectionsUtils', m)] = ('kotlinx.collections.immutable.ExtensionsKt', 'toImmutableList', 1)
# a method of this name on ANY missing unnamed holder is the Kotlin library function (R8 merged them under many names)
GENERIC_STATIC = {
    'areEqual': ('kotlin.jvm.internal.Intrinsics', 'areEqual', 2),
    'throwMissingFieldException': MISSING,
    'collectionSizeOrDefault': ('kotlin.collections.CollectionsKt', 'collectionSizeOrDefault', 2),
    'throwIndexOverflow': ('kotlin.collections.CollectionsKt', 'throwIndexOverflow', 0),
    'throwCountOverflow': ('kotlin.collections.CollectionsKt', 'throwCountOverflow', 0),
    'checkNotNullParameter': ('kotlin.jvm.internal.Intrinsics', 'checkNotNullParameter', 2),
    'checkNotNull': ('kotlin.jvm.internal.Intrinsics', 'checkNotNull', None),
    'checkNotNullExpressionValue': ('kotlin.jvm.internal.Intrinsics', 'checkNotNullExpressionValue', 2),
}

# unknown element index -> throw new UnknownFieldException(i)
UNKNOWN_FIELD = {
    'CoroutineErrors': ['throwUnknownField', 'throwUnknownIndex', 'throwUnknownFieldException', 'unknownIndex',
                        'unknownField', 'failUnknownIndex', 'e'],
    'vz': ['e'], 'DecodeErrors': ['throwUnknownField'], 'DecodingErrors': ['throwUnknownField'],
    'SerializationErrors': ['unknownField'], 'SerializationFailures': ['unknownField'],
    'UnknownIndexThrower': ['throwUnknownIndex'],
}
UFE = 'kotlinx.serialization.UnknownFieldException'
# annotations of the generated $serializer with no runtime meaning: dropped
DROP_ANNOTATIONS = {'GeneratedSerializerMarker', 'u81', 'SerializerMarker', 'GeneratedApi'}

# R8 one-letter CompositeDecoder / CompositeEncoder methods (kotlinx-serialization-core 1.x, as used here)
DEC = {'w': 'decodeElementIndex', 'b': 'endStructure', 'm': 'decodeIntElement', 's': 'decodeBooleanElement',
       't': 'decodeStringElement', 'h': 'decodeLongElement', 'y': 'decodeDoubleElement', 'D': 'decodeFloatElement',
       'i': 'decodeSerializableElement', 'j': 'decodeNullableSerializableElement'}
ENC = {'D': 'shouldEncodeElementDefault', 'b': 'endStructure', 'm': 'encodeIntElement', 'q': 'encodeBooleanElement',
       'r': 'encodeStringElement', 'C': 'encodeLongElement', 'z': 'encodeDoubleElement',
       's': 'encodeSerializableElement', 'B': 'encodeNullableSerializableElement', 'l': 'encodeFloatElement'}
ALIASES = [('shouldEncodeDefaults', 'shouldEncodeElementDefault', 1), ('encodeInt', 'encodeIntElement', 3),
           ('encodeNullableElement', 'encodeNullableSerializableElement', 4),
           ('decodeNullableElement', 'decodeNullableSerializableElement', 4)]

# R8-outlined data-class helpers (app code): calls inside toString()/hashCode() trigger the dataclass stage
OUTLINED = {'HashUtils', 'HashUtils2', 'Definitions', 'BuilderUtils', 'DataClassSupport', 'DataClassUtils',
            'ObjectHelpers', 'StringBuilderUtils', 'StringBuilders', 'ObjectHash', 'ObjectHashUtils', 'ObjectUtils',
            'IntHash', 'IntLabelAppender', 'BooleanHashUtils', 'BuilderAppender', 'DataClassFormat',
            'DataClassFormatExtras', 'StringBuilderOutlines', 'TextBuilders', 'ToStringSupport', 'gq3', 'to3',
            'StringBuilders', 'ObjectHashUtils'}


# ---------------------------------------------------------------- helpers
def simple(fq):
    return fq.rsplit('.', 1)[1] if not fq.startswith('kotlin.Result.') else 'Result.' + fq.rsplit('.', 1)[1]


def import_of(fq):
    return 'kotlin.Result' if fq.startswith('kotlin.Result.') else fq


class Src:
    def __init__(self, text):
        self.t = text
        self.edits = []

    def m(self):
        return mask(self.t)

    def apply(self):
        """apply non-overlapping edits (an edit inside an earlier-starting, longer one is dropped);
        returns how many were dropped, so the caller can run the step again"""
        keep, dropped, last_end = [], 0, -1
        for s, e, r in sorted(set(self.edits), key=lambda x: (x[0], -x[1])):
            if s < last_end:
                dropped += 1
                continue
            keep.append((s, e, r)); last_end = max(last_end, e)
        for s, e, r in reversed(keep):
            self.t = self.t[:s] + r + self.t[e:]
        self.edits = []
        return dropped


def package_of(t):
    mo = re.search(r'^[ \t]*package\s+([\w.]+)\s*;', t, re.M)
    return mo.group(1) if mo else ''


def imported_unnamed(t):
    return set(re.findall(r'^[ \t]*import\s+unnamed\.(\w+)\s*;', t, re.M))


def declared_names(m):
    return set(re.findall(r'\b(?:class|interface|enum|record|@interface)\s+(\w+)', m))


def refers(name, t, m, pkg, imps, decl):
    if name in imps:
        return True
    if pkg == 'unnamed' and name not in decl and not exists_unnamed(name):
        return re.search(r'(?<![\w.$])' + re.escape(name) + r'\b', m) is not None
    return False


_exists = {}
def exists_unnamed(name):
    if name not in _exists:
        _exists[name] = any(os.path.exists(os.path.join(ROOT_UNNAMED, name + ext)) for ext in ('.java', '.kt'))
    return _exists[name]


def args_span(m, open_i):
    """open_i: index of '('. returns (close_i, [arg strings spans])"""
    c = match_brace(m, open_i)
    if c < 0:
        return -1, []
    spans, d, st = [], 0, open_i + 1
    for k in range(open_i + 1, c):
        ch = m[k]
        if ch in '([{':
            d += 1
        elif ch in ')]}':
            d -= 1
        elif ch == '<' and False:
            pass
        elif ch == ',' and d == 0:
            spans.append((st, k)); st = k + 1
    if m[open_i + 1:c].strip():
        spans.append((st, c))
    return c, spans


# ---------------------------------------------------------------- stage: lib
def stage_lib(t):
    pkg = package_of(t)
    need_imports = set()
    # 1. static calls (again while nested calls were skipped)
    for _ in range(6):
        t, dropped = _static_calls(t, pkg, need_imports)
        if not dropped:
            break
    return _stage_lib_rest(t, pkg, need_imports)


def _static_calls(t, pkg, need_imports):
    src = Src(t); m = src.m()
    imps = imported_unnamed(t); decl = declared_names(m)
    for mo in re.finditer(r'(?<![\w.$])(\w+)\s*\.\s*(\w+)\s*\(', m):
        h, meth = mo.group(1), mo.group(2)
        key = (h, meth)
        if key in STATIC:
            spec = STATIC[key]
        elif meth in GENERIC_STATIC and h[:1].isupper() and not exists_unnamed(h):
            spec = GENERIC_STATIC[meth]
        else:
            continue
        if not refers(h, t, m, pkg, imps, decl):
            continue
        cls, rm, ar = spec
        c, spans = args_span(m, mo.end() - 1)
        if ar is not None and len(spans) != ar:
            continue
        if '{' in rm:
            args = [t[a:b].strip() for a, b in spans]
            src.edits.append((mo.start(), c + 1, simple(cls) + '.' + rm.format(*args)))
        else:
            src.edits.append((mo.start(), mo.end(), simple(cls) + '.' + rm + '('))
        need_imports.add(cls)
    dropped = src.apply()
    return src.t, dropped


def _stage_lib_rest(t, pkg, need_imports):
    # 2. unknown element index helpers -> throw new UnknownFieldException(i); drop the dead statement after it
    src = Src(t); m = src.m(); imps = imported_unnamed(t); decl = declared_names(m)
    for h, ms in UNKNOWN_FIELD.items():
        if not refers(h, t, m, pkg, imps, decl):
            continue
        for mo in re.finditer(r'(?<![\w.$])' + h + r'\s*\.\s*(' + '|'.join(ms) + r')\s*\(', m):
            c, spans = args_span(m, mo.end() - 1)
            if len(spans) != 1:
                continue
            semi = c + 1
            while semi < len(m) and m[semi].isspace():
                semi += 1
            if semi >= len(m) or m[semi] != ';':
                continue
            # the call must be a statement of its own
            k = mo.start() - 1
            while k >= 0 and m[k].isspace():
                k -= 1
            if m[k] not in ';{}:':
                continue
            arg = t[spans[0][0]:spans[0][1]].strip()
            end = semi + 1
            dead = re.match(r'\s*(return\s+null\s*;|throw\s+null\s*;|return\s*;|break\s*;)', m[end:])
            if dead:
                end += dead.end()
            src.edits.append((mo.start(), end, 'throw new UnknownFieldException(' + arg + ');'))
            need_imports.add(UFE)
    src.apply(); t = src.t
    # 3. empty collections
    src = Src(t); m = src.m(); imps = imported_unnamed(t); decl = declared_names(m)
    for name, (iface, holder, call) in EMPTY.items():
        if not refers(name, t, m, pkg, imps, decl):
            continue
        for mo in re.finditer(r'(?<![\w.$])' + name + r'\b(\s*\.\s*(\w+))?', m):
            if mo.group(2) and mo.group(2) in EMPTY_MEMBERS:
                src.edits.append((mo.start(), mo.end(), simple(holder) + '.' + call)); need_imports.add(holder)
            elif not mo.group(2):
                src.edits.append((mo.start(), mo.end(), simple(iface))); need_imports.add(iface)
    src.apply(); t = src.t
    # 4. types
    src = Src(t); m = src.m(); imps = imported_unnamed(t); decl = declared_names(m)
    for name, fq in TYPES.items():
        if not refers(name, t, m, pkg, imps, decl):
            continue
        sname = simple(fq)
        look = r'(?!\s*\.\s*\w+\s*\()' if name in HOLDER_TYPES else ''
        for mo in re.finditer(r'(?<![\w.$])' + re.escape(name) + r'\b' + look + r'(\s*\.\s*(\w+))?', m):
            if mo.group(2):
                mem = TYPE_MEMBERS.get((name, mo.group(2)), mo.group(2))
                src.edits.append((mo.start(), mo.end(), sname + '.' + mem))
            else:
                src.edits.append((mo.start(), mo.end(), sname))
            need_imports.add(import_of(fq))
    src.apply(); t = src.t
    # 5. drop marker annotations
    src = Src(t); m = src.m(); imps = imported_unnamed(t); decl = declared_names(m)
    for name in DROP_ANNOTATIONS:
        if not refers(name, t, m, pkg, imps, decl):
            continue
        for mo in re.finditer(r'@' + name + r'\b[ \t]*\n?[ \t]*', m):
            ls = m.rfind('\n', 0, mo.start()) + 1
            if m[ls:mo.start()].strip() == '' and mo.group(0).find('\n') >= 0:
                src.edits.append((ls, mo.end() - len(mo.group(0)) + mo.group(0).find('\n') + 1, ''))
            else:
                src.edits.append((mo.start(), mo.end(), ''))
    src.apply(); t = src.t
    return fix_imports(t, need_imports)


def fix_imports(t, need):
    m = mask(t)
    body_start = 0
    imps = list(re.finditer(r'^[ \t]*import\s+(static\s+)?([\w.]+)(\.\*)?\s*;[ \t]*\n', t, re.M))
    after = imps[-1].end() if imps else 0
    code = m[after:]
    # drop unused unnamed imports
    out = t
    for mo in reversed(imps):
        q = mo.group(2)
        if q.startswith('unnamed.') and not mo.group(1):
            n = q.split('.', 1)[1]
            if not re.search(r'(?<![\w.$])' + re.escape(n) + r'\b', code):
                out = out[:mo.start()] + '\n' * 0 + out[mo.end():]
    t = out
    for fq in need:
        sn = fq.rsplit('.', 1)[1]
        t = re.sub(r'^[ \t]*import\s+unnamed\.' + re.escape(sn) + r'\s*;[ \t]*\n', '', t, flags=re.M)
    have = set(re.findall(r'^[ \t]*import\s+([\w.]+)\s*;', t, re.M))
    have_simple = {h.rsplit('.', 1)[1]: h for h in have}
    m = mask(t)
    decl = declared_names(m)
    pkg = package_of(t)
    add = []
    for fq in sorted(need):
        sn = fq.rsplit('.', 1)[1]
        if fq in have or fq.rsplit('.', 1)[0] == pkg or fq.startswith('java.lang.') and fq.count('.') == 2:
            continue
        if not re.search(r'(?<![\w.$])' + re.escape(sn) + r'\b', m):
            continue
        if sn in have_simple and have_simple[sn] != fq:
            continue  # conflicting import: leave to a human
        if sn in decl:
            continue
        add.append('import %s;\n' % fq)
    if add:
        imps = list(re.finditer(r'^[ \t]*import\s+[\w.*]+\s*;[ \t]*\n', t, re.M))
        if imps:
            pos = imps[-1].end()
        else:
            mo = re.search(r'^[ \t]*package\s+[\w.]+\s*;[ \t]*\n', t, re.M)
            pos = mo.end() if mo else 0
            add = ['\n'] + add
        t = t[:pos] + ''.join(add) + t[pos:]
    return t


# ---------------------------------------------------------------- stage: serial
def stage_serial(t):
    need = set()
    src = Src(t); m = src.m()
    for name, hs, bo, bc in methods(t, m):
        body = m[bo:bc]
        head = m[hs:bo]
        # Decoder / Encoder .c(desc) -> beginStructure; the variable it is stored in is a CompositeDecoder/Encoder
        for kind, pv in re.findall(r'\b(Decoder|Encoder)\s+(\w+)\s*[,)]', head):
            for mo in re.finditer(r'(?<![\w.$])' + pv + r'\s*\.\s*c\s*\(', body):
                s = bo + mo.start(); e = bo + mo.end()
                src.edits.append((s, e, pv + '.beginStructure('))
            for mo in re.finditer(r'(?<![\w.$])(\w+)(\s+\w+\s*=\s*' + pv + r'\s*\.\s*(?:c|beginStructure)\s*\()', body):
                if mo.group(1) != 'Composite' + kind:
                    src.edits.append((bo + mo.start(1), bo + mo.end(1), 'Composite' + kind))
                    need.add('kotlinx.serialization.encoding.Composite' + kind)
        for typ, table in (('CompositeDecoder', DEC), ('CompositeEncoder', ENC)):
            for v in set(re.findall(r'\b' + typ + r'\s+(\w+)\s*=', body)):
                for mo in re.finditer(r'(?<![\w.$])' + v + r'\s*\.\s*(\w+)\s*\(', body):
                    if mo.group(1) in table:
                        s = bo + mo.start(); e = bo + mo.end()
                        src.edits.append((s, e, v + '.' + table[mo.group(1)] + '('))
    src.apply(); t = src.t
    # descriptor builder: v.k(name, optional) / v.element(..) -> addElement
    src = Src(t); m = src.m()
    for v in set(re.findall(r'\bPluginGeneratedSerialDescriptor\s+(\w+)\s*=', m)):
        for mo in re.finditer(r'(?<![\w.$])' + v + r'\s*\.\s*(k|element)\s*\(', m):
            c, spans = args_span(m, mo.end() - 1)
            if len(spans) == 2:
                src.edits.append((mo.start(), mo.end(), v + '.addElement('))
    # renamed CompositeDecoder/Encoder methods with readable names, by arity
    for old, new, ar in ALIASES:
        for mo in re.finditer(r'\.\s*' + old + r'\s*\(', m):
            c, spans = args_span(m, mo.end() - 1)
            if len(spans) == ar:
                src.edits.append((mo.start(), mo.end(), '.' + new + '('))
    src.apply(); t = src.t
    # encodeIntElement(<int literal>, value, desc) -> (desc, index, value)
    src = Src(t); m = src.m()
    for mo in re.finditer(r'\.\s*encodeIntElement\s*\(', m):
        c, spans = args_span(m, mo.end() - 1)
        if len(spans) == 3 and re.fullmatch(r'\s*\d+\s*', m[spans[0][0]:spans[0][1]]):
            a = [t[s:e].strip() for s, e in spans]
            src.edits.append((mo.end(), c, '%s, %s, %s' % (a[2], a[0], a[1])))
    src.apply(); t = src.t
    # shouldEncodeElementDefault(desc) -> (desc, index of the next encode*Element call)
    src = Src(t); m = src.m()
    for mo in re.finditer(r'\.\s*shouldEncodeElementDefault\s*\(', m):
        c, spans = args_span(m, mo.end() - 1)
        if len(spans) != 1:
            continue
        nx = re.compile(r'\.\s*encode\w*Element\s*\(\s*[\w.()]+\s*,\s*(\d+)\s*[,)]').search(m, c)
        if not nx:
            continue
        src.edits.append((c, c, ', ' + nx.group(1)))
    src.apply(); t = src.t
    return fix_imports(t, need)


# ---------------------------------------------------------------- stage: dataclass
def class_blocks(t, m):
    """(name, open, close, depth) for every class body"""
    out = []
    for mo in re.finditer(r'\b(class|enum|record)\s+(\w+)[^{;()]*\{', m):
        o = mo.end() - 1
        out.append((mo.group(2), o, match_brace(m, o)))
    return out


def fields_of(t, m, o, c):
    """instance fields declared directly in class body [o,c]: list of (name, type)"""
    depth = 0; res = []
    i = o + 1
    # collect top-level statements of the class body
    seg_start = i
    while i < c:
        ch = m[i]
        if ch == '{':
            j = match_brace(m, i); i = j + 1; seg_start = i; continue
        if ch == ';':
            stmt = m[seg_start:i].strip()
            stmt = re.sub(r'@\w+(\([^)]*\))?\s*', '', stmt)
            mo = re.fullmatch(r'((?:(?:public|private|protected|final|transient|volatile)\s+)*)([\w.<>\[\], ?$]+?)\s+(\w+)(\s*=.*)?', stmt, re.S)
            if mo and 'static' not in stmt.split('=')[0].split() and '(' not in stmt.split('=')[0]:
                res.append((mo.group(3), mo.group(2).strip()))
            seg_start = i + 1
        i += 1
    return res


def match_field(label, fmap):
    """the field a toString label names: the same name, else the one field whose name starts or ends with it"""
    if label in fmap:
        return label
    lo = label.lower()
    c = [f for f in fmap if f.lower().endswith(lo) or f.lower().startswith(lo)]
    return c[0] if len(c) == 1 else None


def hash_expr(name, typ, nullable):
    f = 'this.' + name
    if typ in ('int', 'short', 'byte'):
        return 'Integer.hashCode(%s)' % f
    if typ == 'long':
        return 'Long.hashCode(%s)' % f
    if typ == 'boolean':
        return 'Boolean.hashCode(%s)' % f
    if typ == 'double':
        return 'Double.hashCode(%s)' % f
    if typ == 'float':
        return 'Float.hashCode(%s)' % f
    if typ == 'char':
        return 'Character.hashCode(%s)' % f
    return 'Objects.hashCode(%s)' % f


def stage_dataclass(t):
    need = set()
    m = mask(t)
    pkg = package_of(t); imps = imported_unnamed(t); decl = declared_names(m)
    called = set(re.findall(r'(?<![\w.$])([A-Za-z]\w*)\s*\.\s*\w+\s*\(', m))
    # R8-outlined helpers: the known names, and any other missing unnamed class the file calls statics on
    outl = set(n for n in called if n in OUTLINED or (n not in TYPES and n not in EMPTY and not exists_unnamed(n)
                                                       and refers(n, t, m, pkg, imps, decl)))
    if not outl:
        return t
    pat = re.compile(r'(?<![\w.$])(' + '|'.join(sorted(outl)) + r')\s*\.\s*\w+\s*\(')
    src = Src(t)
    blocks = class_blocks(t, m)
    for name, hs, bo, bc in methods(t, m):
        if name not in ('toString', 'hashCode'):
            continue
        if not re.search(r'\(\s*\)\s*\{\s*$', m[hs:bo + 1].replace('\n', ' ')):
            continue
        if not pat.search(m[bo:bc]):
            continue
        # innermost enclosing class
        enc = [b for b in blocks if b[1] < bo < b[2]]
        if not enc:
            continue
        cname, co, cc = min(enc, key=lambda b: b[2] - b[1])
        flds = fields_of(t, m, co, cc)
        fmap = dict(flds)
        # labels from toString literals (all string literals of the class's toString, in order)
        def innermost(pos):
            e = [b for b in blocks if b[1] < pos < b[2]]
            return min(e, key=lambda b: b[2] - b[1]) if e else None
        ts = [x for x in methods(t, m) if x[0] == 'toString' and innermost(x[2]) == (cname, co, cc)]
        labels = []
        if ts:
            _, _, tbo, tbc = ts[0]
            lits = ''.join(re.findall(r'"((?:[^"\\]|\\.)*)"', t[tbo:tbc]))
            labels = re.findall(r'(?:\(|, )(\w+)=', lits)
            head = re.match(r'\s*(\w+)\(', lits)
            shown = head.group(1) if head else cname
        else:
            shown = cname
        props = [match_field(l, fmap) for l in labels]
        if not labels or None in props or len(set(props)) != len(props):
            # not a data class whose toString names its fields: leave it to a human
            sys.stderr.write('dataclass: %s.%s left alone (toString labels %s do not match fields %s)\n'
                             % (cname, name, labels, [f for f, _ in flds]))
            continue
        indent = re.match(r'[ \t]*', t[m.rfind('\n', 0, bo) + 1:]).group(0) + '    '
        if name == 'toString':
            parts = []
            for i, (lab, p) in enumerate(zip(labels, props)):
                parts.append('"%s%s=" + this.%s' % (shown + '(' if i == 0 else ', ', lab, p))
            body = 'return ' + ' + '.join(parts) + ' + ")";' if parts else 'return "%s()";' % shown
        else:
            if not props:
                body = 'return 0;'
            else:
                hx = [hash_expr(p, fmap[p], True) for p in props]
                if any(h.startswith('Objects.') for h in hx):
                    need.add('java.util.Objects')
                if len(hx) == 1:
                    body = 'return %s;' % hx[0]
                else:
                    lines = ['int result = %s;' % hx[0]] + ['result = result * 31 + %s;' % h for h in hx[1:]] + ['return result;']
                    body = ('\n' + indent).join(lines)
        src.edits.append((bo + 1, bc, '\n' + indent + body + '\n' + indent[:-4]))
    src.apply()
    return fix_imports(src.t, need)


STAGES = {'lib': stage_lib, 'serial': stage_serial, 'dataclass': stage_dataclass}


def main():
    global ROOT_UNNAMED
    ap = argparse.ArgumentParser()
    ap.add_argument('paths', nargs='+')
    ap.add_argument('--stages', default='lib,serial,dataclass')
    ap.add_argument('--dry', action='store_true')
    ap.add_argument('--src', default=None, help='source root holding unnamed/ (default: found from the paths)')
    a = ap.parse_args()
    files = []
    for p in a.paths:
        if os.path.isdir(p):
            for d, _, fs in os.walk(p):
                files += [os.path.join(d, f) for f in fs if f.endswith('.java')]
        elif p.endswith('.java'):
            files.append(p)
    if a.src:
        ROOT_UNNAMED = os.path.join(a.src, 'unnamed')
    else:
        p = os.path.abspath(files[0])
        i = p.find('/src/main/java/')
        ROOT_UNNAMED = p[:i + len('/src/main/java/')] + 'unnamed'
    changed = 0
    for f in sorted(files):
        t0 = open(f, encoding='utf-8', errors='surrogateescape').read()
        t = t0
        for st in a.stages.split(','):
            t = STAGES[st](t)
        if t != t0:
            changed += 1
            if not a.dry:
                open(f, 'w', encoding='utf-8', errors='surrogateescape').write(t)
    print('%d of %d files changed%s' % (changed, len(files), ' (dry run)' if a.dry else ''))


if __name__ == '__main__':
    main()
