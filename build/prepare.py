#!/usr/bin/env python3
"""Maven's generate-sources step: unpacks the AARs that Maven copied into target/aars and runs
Debian's aapt, which makes R for this package and each AAR's, and target/resources.ap_."""
import glob, os, re, subprocess, zipfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(root, 'target')


def extract_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for entry in z.namelist():
            if entry.endswith('.class'):
                z.extract(entry, dest)


def unpack_aars():
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(target, 'aars', '*.aar'))):
        out = os.path.join(target, 'aar', os.path.basename(aar)[:-4])
        if not os.path.isdir(out):
            zipfile.ZipFile(aar).extractall(out)
        # Robolectric's own androidx.test AARs belong to the tests alone.
        dest = 'test-classes' if os.path.basename(aar).startswith('androidx.test') else 'classes'
        for jar in glob.glob(os.path.join(out, 'classes.jar')) + glob.glob(os.path.join(out, 'libs', '*.jar')):
            extract_jar(jar, os.path.join(target, dest))
        res = os.path.join(out, 'res')
        if dest == 'classes' and os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
            with open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8') as f:
                packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
    return res_dirs, packages


def aapt(res_dirs, packages):
    out = os.path.join(target, 'generated-sources', 'aapt')
    os.makedirs(out, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', os.path.join(root, 'src', 'main', 'AndroidManifest.xml'),
           '-I', '/usr/share/android-framework-res/framework-res.apk',
           '-J', out, '-F', os.path.join(target, 'resources.ap_')]
    for res in [os.path.join(root, 'src', 'main', 'res')] + res_dirs:
        if os.path.isdir(res):
            cmd += ['-S', res]
    if packages:
        cmd += ['--extra-packages', ':'.join(packages)]
    assets = os.path.join(root, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)


if __name__ == '__main__':
    aapt(*unpack_aars())
