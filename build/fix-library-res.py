#!/usr/bin/env python3
"""Rewrites an unpacked library's res folder into what the aapt of Android 10 links against its
framework resources (API 29): folders for API levels above 29 go, and so do items and attributes
naming framework attributes that API 29 lacks (a declare-styleable keeps such an attribute as
android_NAME, declared by build/android-resources.sh); <id> becomes <item type="id">, each
@macro/ reference is replaced by the macro's value, @id/ in a layout becomes @+id/ (aapt wants
an id declared before it is referred to), and a format on a framework attribute inside a
declare-styleable is dropped (aapt takes it as a second definition), and a dimen written as a
percentage is declared as a fraction."""
import os, re, shutil, subprocess, sys

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
res = sys.argv[1]
cache = os.path.join('target', 'framework-attrs.txt')
if not os.path.exists(cache):
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    with open(cache, 'w') as f:
        f.write('\n'.join(sorted(set(re.findall(r'android:attr/(\w+)', dump)))))
known = set(open(cache).read().split())

for d in os.listdir(res):
    m = re.search(r'-v(\d+)$', d)
    if m and int(m.group(1)) > 29:
        shutil.rmtree(os.path.join(res, d))


def unknown(m):
    return m.group(1) not in known


macros = {}
for root, _, files in os.walk(res):
    for fn in files:
        if fn.endswith('.xml') and os.path.basename(root).startswith('values'):
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>',
                                          open(os.path.join(root, fn), encoding='utf-8').read()):
                macros[name] = value.strip()


def renamed(m):
    # Kept in its declare-styleable under a plain name, so the index the library reads exists
    # (R.styleable.X_android_name) and holds no value, as on API 29.
    with open(os.path.join('target', 'new-framework-attrs.txt'), 'a') as f:
        f.write(m.group(1) + '\n')
    return '<attr name="android_%s"/>' % m.group(1)


def macro(m, quote=False):
    value = m.group(1)
    for _ in range(10):
        if not value.startswith('@macro/'):
            break
        value = macros.get(value[len('@macro/'):], '@null')
    return ('"%s"' if quote else '>%s<') % value


for root, _, files in os.walk(res):
    for fn in files:
        if not fn.endswith('.xml'):
            continue
        p = os.path.join(root, fn)
        s = open(p, encoding='utf-8').read()
        s0 = s
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
        s = re.sub(r'>\s*(@macro/[\w.]+)\s*<', lambda m: macro(m), s)
        s = re.sub(r'"(@macro/[\w.]+)"', lambda m: macro(m, True), s)
        if not os.path.basename(root).startswith('values'):
            s = s.replace('"@id/', '"@+id/')
        s = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
        s = re.sub(r'(<attr) format="[^"]*" (name="android:\w+"\s*/>)', r'\1 \2', s)
        s = re.sub(r'\s*<item name="android:(\w+)"[^>]*?(?:/>|>.*?</item>)',
                   lambda m: '' if unknown(m) else m.group(0), s, flags=re.S)
        s = re.sub(r'<attr name="android:(\w+)"\s*/>', lambda m: renamed(m) if unknown(m) else m.group(0), s)
        s = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: '' if unknown(m) else m.group(0), s)
        s = re.sub(r'\?android:attr/(\w+)', lambda m: '@null' if unknown(m) else m.group(0), s)
        if s != s0:
            open(p, 'w', encoding='utf-8').write(s)
