#!/usr/bin/env python3
"""Links the app's resources with the AARs' resources by Debian's aapt and merges the AARs' classes.

Run by Maven (exec-maven-plugin) in this module's folder, after target/aars holds the AARs:
- target/classes: every AAR's classes.jar and libs/*.jar unpacked (this module's jar is their union),
  and com/android/tools/test_config.properties, which tells Robolectric where the linked resources are;
- target/generated-sources/r: R.java for the app package and for each AAR's package (its R.txt names);
- target/resources.ap_: the linked resources, assets and manifest.
"""
import glob
import os
import re
import shutil
import subprocess
import zipfile

HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(os.path.dirname(HERE))
TARGET = os.path.join(HERE, "target")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
RES = os.path.join(ROOT, "src", "main", "res")
ASSETS = os.path.join(ROOT, "src", "main", "assets")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.dalrotia.client"


def newest(paths):
    return max((os.path.getmtime(p) for p in paths if os.path.exists(p)), default=0)


def unpack(aar, out):
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    values = glob.glob(os.path.join(out, "res", "values*", "*.xml"))
    for v in values:  # aapt v1 rejects <id name="x"/>; <item type="id" name="x"/> is the same resource
        text = open(v, encoding="utf-8").read()
        fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        fixed = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', fixed)
        if fixed != text:
            open(v, "w", encoding="utf-8").write(fixed)


def package_of(manifest):
    return re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)


def merge_classes(jars, out):
    for jar in jars:
        with zipfile.ZipFile(jar) as z:
            for name in z.namelist():
                if name.endswith("/") or name.upper().startswith("META-INF/") and not name.startswith("META-INF/services"):
                    continue
                dest = os.path.join(out, name)
                if not os.path.exists(dest):
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    with z.open(name) as src, open(dest, "wb") as dst:
                        shutil.copyfileobj(src, dst)


def read_symbols(r_txt):
    """R.txt lines: 'int id name 0x7f..' or 'int[] styleable Name { 0x.., 0x.. }' -> {(type, name): (jtype, value)}"""
    symbols = {}
    for line in open(r_txt, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, symbols, names, out_dir):
    by_type = {}
    for (rtype, name), (jtype, value) in sorted(symbols.items()):
        if names is None or (rtype, name) in names:
            by_type.setdefault(rtype, []).append((jtype, name, value))
    lines = ["package %s;" % package, "", "public final class R {"]
    for rtype, fields in sorted(by_type.items()):
        lines.append("    public static final class %s {" % rtype)
        for jtype, name, value in fields:
            lines.append("        public static final %s %s = %s;" % (jtype, name, value))
        lines.append("    }")
    lines.append("}")
    path = os.path.join(out_dir, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w", encoding="utf-8").write("\n".join(lines) + "\n")


def main():
    aars = sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar")))
    stamp = os.path.join(TARGET, "prepare.stamp")
    inputs = aars + [MANIFEST, __file__] + [os.path.join(d, f) for d, _, fs in os.walk(RES) for f in fs] + [RES]
    inputs += [d for d, _, _ in os.walk(RES)] + [os.path.join(d, f) for d, _, fs in os.walk(ASSETS) for f in fs]
    names = "\n".join(os.path.basename(a) for a in aars)
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= newest(inputs) and open(stamp).read() == names:
        return
    unpacked = os.path.join(TARGET, "unpacked")
    classes = os.path.join(TARGET, "classes")
    os.makedirs(classes, exist_ok=True)
    jars, res_dirs, libs = [], [], []
    for aar in aars:
        out = os.path.join(unpacked, os.path.basename(aar)[:-4])
        unpack(aar, out)
        jars += glob.glob(os.path.join(out, "classes.jar")) + glob.glob(os.path.join(out, "libs", "*.jar"))
        support = os.path.basename(aar).startswith("com.android.support.")  # only ARouter's classes need them
        if not support and os.path.isdir(os.path.join(out, "res")) and os.listdir(os.path.join(out, "res")):
            res_dirs.append(os.path.join(out, "res"))
        if not support and os.path.exists(os.path.join(out, "R.txt")):
            libs.append((package_of(os.path.join(out, "AndroidManifest.xml")), os.path.join(out, "R.txt")))
    merge_classes(jars, classes)

    r_out = os.path.join(TARGET, "r-out")
    os.makedirs(r_out, exist_ok=True)
    command = ["aapt", "package", "-f", "--auto-add-overlay", "-M", MANIFEST, "-S", RES]
    for d in res_dirs:
        command += ["-S", d]
    if os.path.isdir(ASSETS):
        command += ["-A", ASSETS]
    command += ["-I", FRAMEWORK, "-J", r_out, "--output-text-symbols", r_out,
                "-F", os.path.join(TARGET, "resources.ap_")]
    subprocess.run(command, check=True)

    symbols = read_symbols(os.path.join(r_out, "R.txt"))
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    write_r(APP_PACKAGE, symbols, None, gen)
    for package, r_txt in libs:
        if package != APP_PACKAGE:
            write_r(package, symbols, set(read_symbols(r_txt)), gen)

    config = os.path.join(classes, "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    open(config, "w", encoding="utf-8").write(
        "android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
        % (MANIFEST, os.path.join(TARGET, "resources.ap_"), APP_PACKAGE))
    open(stamp, "w").write(names)


if __name__ == "__main__":
    main()
