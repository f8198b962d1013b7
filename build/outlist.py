#!/usr/bin/env python3
"""Rewrites the out-list in pom.xml (between the out-list markers) from build/in-list.txt.

build/in-list.txt names the first-commit files under src/main/java that compile (one path a line, or a
folder ending in / for all of it). Every other file is out: whole folders as folder/**, else file by file.
Usage: python3 build/outlist.py   (run from the project root)
"""
import os
import re

ROOT = 'src/main/java'
ins = [l.strip() for l in open('build/in-list.txt') if l.strip() and not l.startswith('#')]


def is_in(rel):
    return any(rel == i or (i.endswith('/') and rel.startswith(i)) for i in ins)


def walk(d, out):
    files, dirs = [], []
    for n in sorted(os.listdir(os.path.join(ROOT, d) if d else ROOT)):
        rel = f'{d}/{n}' if d else n
        (dirs if os.path.isdir(os.path.join(ROOT, rel)) else files).append(rel)
    has = [f for f in files if is_in(f)]
    sub = {x: any(is_in(r) for r in all_files(x)) for x in dirs}
    if not has and not any(sub.values()):
        out.append(f'{d}/**')
        return
    out.extend(f for f in files if not is_in(f))
    for x in dirs:
        if sub[x]:
            walk(x, out)
        else:
            out.append(f'{x}/**')


def all_files(d):
    for dp, _, fn in os.walk(os.path.join(ROOT, d)):
        for f in fn:
            yield os.path.relpath(os.path.join(dp, f), ROOT)


out = []
walk('', out)
pom = open('pom.xml').read()
# '$' (in decompiled inner-class file names) does not match itself in the exclude patterns: '?' does
body = ''.join(f'                    <exclude>{e.replace("$", "?")}</exclude>\n' for e in out)
pom = re.sub(r'(<!-- out-list begin -->\n).*?[ \t]*(<!-- out-list end -->)',
             lambda m: m.group(1) + body + '                    ' + m.group(2), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print(f'{len(out)} out-list entries')
