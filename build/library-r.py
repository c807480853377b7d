#!/usr/bin/env python3
"""Writes the R classes beside the one that aapt made for the manifest's package (target/generated-
sources/r): for each R package of the app's own code (build/r-packages.txt) a copy of
it, so the same constant ids serve; for each library AAR an R with just the symbols of its R.txt,
as plain static fields (the library's classes were compiled against non-constant ids), valued
from the app's R."""
import glob, os, re, sys

T = 'target'
APP = 'org.kp.tpmg.preventivecare'
out = os.path.join(T, 'generated-sources', 'r')
main = os.path.join(out, *APP.split('.'), 'R.java')
src = open(main).read()

values = {}
arrays = {}
for cls, body in re.findall(r'public static final class (\w+) \{(.*?)\n    \}', src, re.S):
    for name, val in re.findall(r'public static final int (\w+)\s*=\s*(\w+);', body):
        values[(cls, name)] = val
    for name, val in re.findall(r'public static final int\[\] (\w+) = \{(.*?)\};', body, re.S):
        arrays[name] = ' '.join(val.split())


def write(pkg, text):
    path = os.path.join(out, *pkg.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write(text)


for pkg in sys.argv[1].split(':') if len(sys.argv) > 1 and sys.argv[1] else []:
    if pkg != APP:
        # A full copy with the same constant ids: Kotlin reaches no nested class (R.string) through a
        # subclass, so an R that only extends the app's would serve Java alone.
        write(pkg, src.replace('package %s;' % APP, 'package %s;' % pkg, 1))

done = {APP}
for rtxt in sorted(glob.glob(os.path.join(T, 'aar', '*', 'R.txt'))):
    d = os.path.dirname(rtxt)
    m = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml')).read())
    if not m or m.group(1) in done or os.path.getsize(rtxt) == 0:
        continue
    pkg = m.group(1)
    done.add(pkg)
    classes = {}
    for line in open(rtxt):
        parts = line.split(None, 3)
        if len(parts) < 3:
            continue
        kind, cls, name = parts[0], parts[1], parts[2]
        if kind == 'int[]':
            field = 'public static int[] %s = { %s };' % (name, arrays.get(name, ''))
        else:
            field = 'public static int %s = %s;' % (name, values.get((cls, name), '0'))
        classes.setdefault(cls, []).append(field)
    body = ''.join('  public static final class %s {\n%s\n  }\n' % (c, '\n'.join('    ' + f for f in fs))
                   for c, fs in classes.items())
    write(pkg, 'package %s;\n\npublic final class R {\n%s}\n' % (pkg, body))
