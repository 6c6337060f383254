#!/usr/bin/env python3
"""Android half of the Maven build (run by exec-maven-plugin in generate-sources).

1. Unpacks every aar that maven-dependency-plugin copied to target/aars: classes.jar and libs/*.jar go into
   target/classes, so that kotlinc, javac and the tests see them.
2. Compiles each library's res/ and src/main/res with Debian's aapt2 and links them against Debian's
   framework-res.apk (API 29) into target/resources.ap_, with R for ru.landalix.android and
   com.ralmefen.diagnosticsdk; each library's R is written from its own R.txt with the linked ids.
3. Copies src/main/java, less the files named in build-exclude.txt, into target/included-sources.
4. Writes com/android/tools/test_config.properties for Robolectric.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'ru.landalix.android'
EXTRA_PACKAGES = ['com.ralmefen.diagnosticsdk']
NEWER_QUALIFIER = re.compile(r'-v(\d+)(-|$)')


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('failed: ' + ' '.join(cmd[:3]))


def unpack_aars():
    aars, classes = os.path.join(T, 'aars'), os.path.join(T, 'classes')
    libs, marker = [], os.path.join(classes, '.aars-unpacked')
    for name in sorted(os.listdir(aars)):
        out = os.path.join(T, 'aar', name[:-4])
        fresh = not os.path.isdir(out)
        if fresh:
            with zipfile.ZipFile(os.path.join(aars, name)) as z:
                z.extractall(out)
        # an aar added to the pom after the first build is unpacked into classes too
        if fresh or not os.path.exists(marker):
            jars = [os.path.join(out, 'classes.jar')]
            libdir = os.path.join(out, 'libs')
            if os.path.isdir(libdir):
                jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith('.jar')]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(classes, [n for n in z.namelist()
                                              if not n.startswith('META-INF/versions') and not n.endswith('module-info.class')])
        libs.append(out)
    os.makedirs(classes, exist_ok=True)
    open(marker, 'w').close()
    return libs


def fix_library_res(src, dst):
    """Copies a library's res/ in a form that aapt2 10 and API 29's framework-res accept."""
    macros = {}
    for d in os.listdir(src):
        m = NEWER_QUALIFIER.search(d)
        if m and int(m.group(1)) > 29:
            continue
        shutil.copytree(os.path.join(src, d), os.path.join(dst, d))
    for d in os.listdir(dst):
        for f in os.listdir(os.path.join(dst, d)):
            path = os.path.join(dst, d, f)
            if not f.endswith('.xml'):
                continue
            text = open(path, encoding='utf-8').read()
            new = text.replace('<attr name="android:lStar"/>', '<attr format="float" name="android_lStar"/>')
            if d.startswith('color') and 'android:lStar=' in new:
                new = new.replace('android:lStar=', 'app:lStar=')
                if 'xmlns:app=' not in new:
                    new = re.sub(r'<selector', '<selector xmlns:app="http://schemas.android.com/apk/res-auto"', new, 1)
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>\s*', new):
                macros[m.group(1)] = m.group(2).strip()
            new = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', '', new)
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)
    if macros:
        ref = re.compile(r'@macro/([A-Za-z0-9_.]+)')
        for d in os.listdir(dst):
            for f in os.listdir(os.path.join(dst, d)):
                path = os.path.join(dst, d, f)
                text = open(path, encoding='utf-8').read()
                if '@macro/' in text:
                    while '@macro/' in text:
                        text = ref.sub(lambda m: macros[m.group(1)], text)
                    open(path, 'w', encoding='utf-8').write(text)


def compile_res(libs):
    flats = []
    for lib in libs:
        res = os.path.join(lib, 'res')
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        flata = lib + '.flata'
        if not os.path.exists(flata):
            fixed = lib + '-res'
            shutil.rmtree(fixed, ignore_errors=True)
            fix_library_res(res, fixed)
            run('aapt2', 'compile', '--dir', fixed, '-o', flata)
        flats.append(flata)
    app_res = os.path.join(ROOT, 'src/main/res')
    if os.path.isdir(app_res):
        app = os.path.join(T, 'app.flata')
        run('aapt2', 'compile', '--dir', app_res, '-o', app)
        flats.append(app)
    return flats


def link(flats):
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt2', 'link', '-I', FRAMEWORK, '--manifest', os.path.join(ROOT, 'src/main/AndroidManifest.xml'),
           '--auto-add-overlay', '--no-version-vectors', '--java', gen, '--custom-package', APP_PACKAGE,
           '--extra-packages', ':'.join(EXTRA_PACKAGES), '--output-text-symbols', os.path.join(T, 'R.txt'),
           '-o', os.path.join(T, 'resources.ap_')]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    for f in flats:
        cmd += ['-R', f]
    run(*cmd)
    return gen


def library_r(libs, gen):
    ids = {}
    for line in open(os.path.join(T, 'R.txt')):
        kind, typ, name, value = line.rstrip('\n').split(' ', 3)
        ids[(typ, name)] = (kind, value)
    packages = {}
    for lib in libs:
        rtxt, manifest = os.path.join(lib, 'R.txt'), os.path.join(lib, 'AndroidManifest.xml')
        if not os.path.exists(rtxt) or not os.path.exists(manifest):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
        if package in (APP_PACKAGE, *EXTRA_PACKAGES):
            continue
        fields = packages.setdefault(package, {})
        for line in open(rtxt):
            parts = line.rstrip('\n').split(' ', 3)
            if len(parts) == 4 and (parts[1], parts[2]) in ids:
                fields.setdefault(parts[1], {})[parts[2]] = ids[(parts[1], parts[2])]
    for package, types in packages.items():
        out = [f'package {package};\n\npublic final class R {{']
        for typ in sorted(types):
            out.append(f'  public static final class {typ} {{')
            for name, (kind, value) in sorted(types[typ].items()):
                out.append(f'    public static final {kind} {name} = {value.replace("{", "new int[] {")};')
            out.append('  }')
        out.append('}\n')
        path = os.path.join(gen, *package.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, 'w').write('\n'.join(out))


def included_sources():
    src, dst = os.path.join(ROOT, 'src/main/java'), os.path.join(T, 'included-sources')
    excluded = set()
    for line in open(os.path.join(ROOT, 'build-exclude.txt')):
        line = line.strip()
        if line and not line.startswith('#'):
            excluded.add(line)
    shutil.rmtree(dst, ignore_errors=True)
    for base, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(base, f), ROOT)
            if rel not in excluded:
                out = os.path.join(dst, os.path.relpath(os.path.join(base, f), src))
                os.makedirs(os.path.dirname(out), exist_ok=True)
                shutil.copy2(os.path.join(base, f), out)


def test_config():
    d = os.path.join(T, 'robolectric-config', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={T}/resources.ap_\n'
                f'android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n'
                f'android_merged_assets={ROOT}/src/main/assets\n'
                f'android_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    libs = unpack_aars()
    library_r(libs, link(compile_res(libs)))
    included_sources()
    test_config()
