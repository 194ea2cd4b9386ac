#!/usr/bin/env python3
"""Build step run by Maven before the compilers (pom.xml, generate-sources).

1. Copies src/main/java into target/compiled-src, less the files not compiled yet: the list in README.md between
   the lines "<!-- not-compiled:start -->" and "<!-- not-compiled:end -->" (one "- `path`" line a file, under a
   heading that gives the reason).
2. Unpacks each AAR (copied to target/aar-files by Maven), and its classes.jar (and libs/*.jar) into target/classes, so both compilers and the tests see them.
3. Has Debian's aapt make the R classes of the app, of the SDK (com.netflix.nfgsdk) and of each library, and the
   resource package that Robolectric's default resource mode reads; aapt v1 needs four rewrites of the libraries'
   resources, made on copies.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

root, target = sys.argv[1], sys.argv[2]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.netflix.NGP.CocomelonPlayWithJJ"
EXTRA_PACKAGES = ["com.netflix.nfgsdk"]


def not_compiled():
    with open(os.path.join(root, "README.md"), encoding="utf-8") as f:
        text = f.read()
    block = text.split("<!-- not-compiled:start -->", 1)[1].split("<!-- not-compiled:end -->", 1)[0]
    return set(re.findall(r"^- `([^`]+)`", block, re.M))


def copy_sources():
    skip = not_compiled()
    src, out = os.path.join(root, "src/main/java"), os.path.join(target, "compiled-src")
    shutil.rmtree(out, ignore_errors=True)
    for dirpath, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(dirpath, name), src)
            if rel in skip:
                continue
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(dirpath, name), os.path.join(out, rel))
    missing = [p for p in skip if not os.path.exists(os.path.join(src, p))]
    if missing:
        sys.exit("README.md lists files that are not in src/main/java: " + ", ".join(sorted(missing)))


def unpack_classes(aars):
    classes = os.path.join(target, "classes")
    stamp = os.path.join(target, "aars.unpacked-kotlin-module")  # a new name unpacks once more where .kotlin_module was left out
    if os.path.exists(stamp):
        return
    os.makedirs(classes, exist_ok=True)
    for aar in aars:
        for jar in [os.path.join(aar, "classes.jar")] + glob.glob(os.path.join(aar, "libs/*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])
    open(stamp, "w").close()


ID_ITEM = re.compile(r'<id\s+name="([^"]+)"\s*/>')
STYLEABLE = re.compile(r"(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)", re.S)
ATTR = re.compile(r"<attr\b[^>]*?(?:/>|>.*?</attr>)", re.S)


def fix_styleable(m):
    seen, body = set(), m.group(2)

    def one(a):
        tag = a.group(0)
        name = re.search(r'name="([^"]+)"', tag).group(1)
        if name in seen:
            return ""  # 3. the same attr twice in one declare-styleable: keep the first
        seen.add(name)
        if name.startswith("android:"):
            tag = re.sub(r'\s+format="[^"]*"', "", tag, count=1)  # 2. no format on a framework attr
        return tag

    return m.group(1) + ATTR.sub(one, body) + m.group(3)


def rewrite_res(src, dst):
    shutil.copytree(src, dst)
    for path in glob.glob(os.path.join(dst, "values*/*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        new = ID_ITEM.sub(r'<item type="id" name="\1"/>', text)  # 1. <id name=".."/> as an id item
        new = STYLEABLE.sub(fix_styleable, new)
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)
    for path in glob.glob(os.path.join(dst, "layout*/*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        new = text.replace('"@id/', '"@+id/')  # 4. an id named before it is declared
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)


def run_aapt(aars):
    res_dirs = [os.path.join(root, "src/main/res")]
    packages = list(EXTRA_PACKAGES)
    work = os.path.join(target, "aar-res")
    shutil.rmtree(work, ignore_errors=True)
    for aar in aars:
        res = os.path.join(aar, "res")
        if os.path.isdir(res) and os.listdir(res):
            dst = os.path.join(work, os.path.basename(aar))
            rewrite_res(res, dst)
            res_dirs.append(dst)
        manifest = os.path.join(aar, "AndroidManifest.xml")
        if os.path.exists(manifest):
            with open(manifest, encoding="utf-8") as f:
                pkg = re.search(r'package="([^"]+)"', f.read())
            if pkg and pkg.group(1) not in packages and pkg.group(1) != APP_PACKAGE:
                packages.append(pkg.group(1))
    gen = os.path.join(target, "generated-sources/r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(root, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK, "-J", gen, "-F", apk,
           "--extra-packages", ":".join(packages)]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(root, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    subprocess.run(cmd, check=True)
    config = os.path.join(target, "test-classes/com/android/tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={apk}\n")
        f.write(f"android_merged_manifest={os.path.join(root, 'src/main/AndroidManifest.xml')}\n")
        if os.path.isdir(assets):
            f.write(f"android_merged_assets={assets}\n")
        f.write(f"android_custom_package={APP_PACKAGE}\n")


def unpack_aars():
    out = os.path.join(target, "aars")
    for aar in sorted(glob.glob(os.path.join(target, "aar-files/*.aar"))):
        dst = os.path.join(out, os.path.basename(aar)[:-4])
        if not os.path.isdir(dst):
            with zipfile.ZipFile(aar) as z:
                z.extractall(dst, [n for n in z.namelist()
                                   if n in ("classes.jar", "AndroidManifest.xml") or n.startswith(("libs/", "res/"))])
    return sorted(glob.glob(os.path.join(out, "*")))


aars = unpack_aars()
copy_sources()
unpack_classes(aars)
run_aapt(aars)
