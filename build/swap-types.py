#!/usr/bin/env python3
"""swap-types.py AP_ RDIR A B : swaps the resource type ids A and B of the app's package (0x7f) in the
resource package that aapt made (resources.arsc and every compiled XML in AP_) and in the R.java
files under RDIR. The aapt of Android 10 must put attr at type 1; the code names anim ids as
0x7f01...., so anim is built at another type id (public.xml) and swapped with attr here."""
import os, re, struct, sys, zipfile

ap, rdir, A, B = sys.argv[1], sys.argv[2], int(sys.argv[3], 16), int(sys.argv[4], 16)


def swap(t):
    return B if t == A else A


def remap(v):
    if v >> 24 == 0x7f and (v >> 16) & 0xff in (A, B):
        return (v & 0xff00ffff) | (swap((v >> 16) & 0xff) << 16)
    return v


def fix_u32(buf, off):
    struct.pack_into('<I', buf, off, remap(struct.unpack_from('<I', buf, off)[0]))


def fix_value(buf, off):  # Res_value: size u16, res0 u8, dataType u8, data u32
    if buf[off + 3] in (0x01, 0x02, 0x07, 0x08):  # reference, attribute, dynamic forms
        fix_u32(buf, off + 4)


def chunks(buf, start, end):
    while start < end:
        typ, hsize, size = struct.unpack_from('<HHI', buf, start)
        yield start, typ, hsize, size
        start += size


def fix_package(buf, pkg, hsize, size):
    type_strings = pkg + struct.unpack_from('<I', buf, pkg + 268)[0]
    offs = type_strings + struct.unpack_from('<H', buf, type_strings + 2)[0]
    a, b = offs + 4 * (A - 1), offs + 4 * (B - 1)
    buf[a:a + 4], buf[b:b + 4] = buf[b:b + 4], buf[a:a + 4]
    for c, typ, ch, cs in chunks(buf, pkg + hsize, pkg + size):
        if typ in (0x0201, 0x0202) and buf[c + 8] in (A, B):
            buf[c + 8] = swap(buf[c + 8])
        if typ != 0x0201:
            continue
        count, entries = struct.unpack_from('<II', buf, c + 12)
        for i in range(count):
            o = struct.unpack_from('<I', buf, c + ch + 4 * i)[0]
            if o == 0xffffffff:
                continue
            e = c + entries + o
            esize, flags = struct.unpack_from('<HH', buf, e)
            if flags & 1:  # a bag: parent, then (name, value) pairs
                fix_u32(buf, e + 8)
                n = struct.unpack_from('<I', buf, e + 12)[0]
                for j in range(n):
                    m = e + esize + 12 * j
                    fix_u32(buf, m)
                    fix_value(buf, m + 4)
            else:
                fix_value(buf, e + esize)


def fix_table(buf):
    typ, hsize, size = struct.unpack_from('<HHI', buf, 0)
    for c, t, ch, cs in chunks(buf, hsize, size):
        if t == 0x0200 and struct.unpack_from('<I', buf, c + 8)[0] == 0x7f:
            fix_package(buf, c, ch, cs)


def fix_xml(buf):
    typ, hsize, size = struct.unpack_from('<HHI', buf, 0)
    for c, t, ch, cs in chunks(buf, hsize, size):
        if t == 0x0180:  # resource map: the attribute ids
            for o in range(c + ch, c + cs, 4):
                fix_u32(buf, o)
        elif t == 0x0102:  # start element: each attribute's typed value
            start, asize, count = struct.unpack_from('<HHH', buf, c + ch + 8)
            for i in range(count):
                fix_value(buf, c + ch + start + asize * i + 12)
        elif t == 0x0104:  # CDATA
            fix_value(buf, c + ch + 4)


tmp = ap + '.swap'
with zipfile.ZipFile(ap) as zin, zipfile.ZipFile(tmp, 'w') as zout:
    for info in zin.infolist():
        data = bytearray(zin.read(info))
        if info.filename == 'resources.arsc':
            fix_table(data)
        elif info.filename.endswith('.xml') and data[:4] == b'\x03\x00\x08\x00':
            fix_xml(data)
        zout.writestr(info, bytes(data))
os.replace(tmp, ap)

pat = re.compile(r'0x7f(%02x|%02x)([0-9a-f]{4})' % (A, B))
for root, _, files in os.walk(rdir):
    for f in files:
        if f == 'R.java':
            p = os.path.join(root, f)
            s = open(p).read()
            s = pat.sub(lambda m: '0x7f%02x%s' % (swap(int(m.group(1), 16)), m.group(2)), s)
            open(p, 'w').write(s)
