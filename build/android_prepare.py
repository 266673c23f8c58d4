#!/usr/bin/env python3
"""Build step for plain Maven: puts the AARs' classes on the class path and makes R with Debian's aapt.

1. Unzips each AAR's classes.jar (and libs/*.jar) from target/aar-repo into target/classes.
2. Copies each AAR's res/ into target/android/res/N, fixed up for aapt v1 and framework-res API 29.
3. Runs one aapt over the app's res and the libraries' res: R.java for every package, and resources.ap_.
"""
import io, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
target = os.path.join(base, 'target')
classes = os.path.join(target, 'classes')
android = os.path.join(target, 'android')
shutil.rmtree(android, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
os.makedirs(os.path.join(android, 'res'))

dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
known = set(re.findall(r'android:attr/([A-Za-z0-9_]+)', dump))
api = 29


def unpack_jar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            if entry.is_dir() or re.match(r'META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA))$', entry.filename, re.I):
                continue
            jar.extract(entry, classes)


def fix_values(text):
    text = re.sub(r'<id\s+name=', '<item type="id" name=', text)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r'\1/>', text)
    # style items and declare-styleable attrs naming attributes the framework lacks
    text = re.sub(r'\s*<item name="android:([A-Za-z0-9_]+)"[^>]*?(/>|>.*?</item>)',
                  lambda m: m.group(0) if m.group(1) in known else '', text, flags=re.S)
    text = re.sub(r'<attr name="android:([A-Za-z0-9_]+)"\s*/>',
                  lambda m: m.group(0) if m.group(1) in known else f'<attr name="android_{m.group(1)}" format="reference"/>', text)
    return text


def fix_xml(text):
    return re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"',
                  lambda m: m.group(0) if m.group(1) in known else '', text)


packages = []
n = 0
for root, _, files in sorted(os.walk(os.path.join(target, 'aar-repo'))):
    for f in sorted(files):
        if not f.endswith('.aar'):
            continue
        with zipfile.ZipFile(os.path.join(root, f)) as aar:
            names = aar.namelist()
            for name in names:
                if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                    unpack_jar(aar.read(name))
            rtxt = aar.read('R.txt').decode() if 'R.txt' in names else ''
            if not rtxt.strip():
                continue
            manifest = aar.read('AndroidManifest.xml').decode()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
            n += 1
            out = os.path.join(android, 'res', str(n))
            for name in names:
                if not name.startswith('res/') or name.endswith('/'):
                    continue
                folder = name.split('/')[1]
                m = re.search(r'-v(\d+)(-|$)', folder)
                if m and int(m.group(1)) > api:
                    continue
                data = aar.read(name)
                if name.endswith('.xml'):
                    text = data.decode('utf-8')
                    text = fix_values(text) if folder.startswith('values') else fix_xml(text)
                    data = text.encode('utf-8')
                dest = os.path.join(out, name[4:])
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                with open(dest, 'wb') as w:
                    w.write(data)

# Robolectric reads the manifest as it is; aapt (API 29) gets a copy without the service types it lacks.
shutil.copy(os.path.join(base, 'src/main/AndroidManifest.xml'), os.path.join(android, 'AndroidManifest.xml'))
manifest = os.path.join(android, 'aapt', 'AndroidManifest.xml')
os.makedirs(os.path.dirname(manifest))
with open(os.path.join(android, 'AndroidManifest.xml')) as r, open(manifest, 'w') as w:
    w.write(re.sub(r'\s+android:foregroundServiceType="[^"]*"', '', r.read()))
gen = os.path.join(target, 'generated-sources', 'r')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest, '-I', FRAMEWORK,
       '-S', os.path.join(base, 'src/main/res')]
for i in range(1, n + 1):
    if os.path.isdir(os.path.join(android, 'res', str(i))):
        cmd += ['-S', os.path.join(android, 'res', str(i))]
if os.path.isdir(os.path.join(base, 'src/main/assets')):
    cmd += ['-A', os.path.join(base, 'src/main/assets')]
extra = sorted(set(p for p in packages if p != 'com.fennolor.aimatee'))
cmd += ['--extra-packages', ':'.join(extra), '-J', gen, '-F', os.path.join(android, 'resources.ap_'),
        '--output-text-symbols', android]

subprocess.run(cmd, check=True)
print(f'android_prepare: {n} resource sets, {len(extra)} extra R packages')
