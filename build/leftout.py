#!/usr/bin/env python3
# Recomputes README.md's list of first-commit files left out of the build: from the whole tree, compiles and
# leaves out each file that fails, until the rest compiles (bindings whose layouts name view classes not in
# the build stay out too). Run after `mvn generate-sources`: python3 build/leftout.py [project root]
import subprocess, re, os, shutil, sys
ROOT=os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
os.chdir(ROOT)
out={}  # path -> reason
extra=[]
def copy():
    shutil.rmtree('target/app-src', ignore_errors=True)
    shutil.copytree('src/main/java','target/app-src')
    for f in out:
        try: os.remove('target/app-src/'+f[len('src/main/java/'):])
        except FileNotFoundError: pass
import zipfile, glob
keep=set()
for jar in glob.glob(ROOT+'/target/aar/*/classes.jar')+glob.glob(ROOT+'/target/aar/*/libs/*.jar'):
    keep.update(n for n in zipfile.ZipFile(jar).namelist() if n.endswith('.class'))
def clean_classes():
    # classes compiled from the app and stubs in an earlier pass must not satisfy a file left out now
    base=ROOT+'/target/classes/'
    for dp,dn,fn in os.walk(base):
        for f in fn:
            if f.endswith('.class'):
                rel=os.path.relpath(os.path.join(dp,f),base)
                if rel not in keep: os.remove(os.path.join(dp,f))
for it in range(60):
    copy()
    clean_classes()
    r=subprocess.run(['mvn','-B','-o','--no-transfer-progress','compile','-Dexec.skip=true']+extra,capture_output=True,text=True)
    log=r.stdout+r.stderr
    errs={}
    for m in re.finditer(r'^\[ERROR\] (?:file://)?'+re.escape(ROOT)+r'/target/app-src/(\S+?\.(?:kt|java))(?::| ?:?\[?\(?)\s*\[?\(?(\d+)[,:]\s*(\d+)\)?\]?\s*(.*)$', log, re.M):
        f='src/main/java/'+m.group(1); msg=m.group(4).strip()
        if msg.startswith('cannot find symbol'):
            nxt=log[m.end():m.end()+300]
            sm=re.search(r'symbol:\s+(?:class|variable|method|static)?\s*(\S+)',nxt)
            if sm: msg='cannot find symbol '+sm.group(1)
        errs.setdefault(f,[]).append(msg)
    new={f:v for f,v in errs.items() if f not in out}
    print(f"iter {it}: rc={r.returncode} files-with-errors={len(errs)} new={len(new)} out={len(out)}", flush=True)
    if r.returncode==0:
        # a binding in the build must inflate: its layout's view classes must be in the build too
        import glob, zipfile
        bad={}
        for lay in glob.glob(ROOT+'/src/main/res/layout/*.xml'):
            tags=set(re.findall(r'<([a-zA-Z_][\w]*(?:\.[\w$]+)+)', open(lay).read()))
            missing=[t for t in tags if not os.path.exists(ROOT+'/target/classes/'+t.replace('.','/')+'.class')]
            if missing:
                name=os.path.basename(lay)[:-4]
                cls=''.join(w.capitalize() for w in name.split('_'))+'Binding'
                for cand in glob.glob(ROOT+'/target/app-src/com/sollevik/calendar/**/databinding/'+cls+'*.java', recursive=True)+glob.glob(ROOT+'/target/app-src/com/ixvatec/scaffold/databinding/'+cls+'.java'):
                    f='src/main/java/'+cand.split('/target/app-src/')[1]
                    if f not in out: bad[f]=['layout '+name+' needs '+', '.join(sorted(missing))]
        if not bad: break
        print(f"layouts: {len(bad)} bindings need view classes not in the build", flush=True)
        out.update(bad); continue
    if not new:
        open('/tmp/iter-fail.log','w').write(log); print("no new files but failing; see /tmp/iter-fail.log"); break
    for f,v in new.items(): out[f]=v

def reason(msgs):
    names=[]
    for m in msgs:
        for n in re.findall(r"Unresolved reference '([^']+)'",m)+re.findall(r"cannot find symbol (\S+)",m)+re.findall(r"package (\S+) does not exist",m):
            if n not in names: names.append(n)
    if names: return "does not resolve: "+", ".join(names[:4])
    return msgs[0][:100].rstrip('.')
lines=[f"- `{f}` — {reason(out[f])}" for f in sorted(out)]
r=open(ROOT+'/README.md').read()
a=r.index('<!-- left-out:start -->')+len('<!-- left-out:start -->\n'); b=r.index('<!-- left-out:end -->')
r=r[:a]+"\n".join(lines)+("\n" if lines else "")+r[b:]
open(ROOT+'/README.md','w').write(r)
print(len(lines))
