#!/usr/bin/env python3
"""Android build step that Maven runs at generate-sources (see pom.xml).

Unpacks the AARs that Maven copied into target/aars, puts their classes into target/classes
(Robolectric's own AARs into target/test-classes), links the app's and the libraries' resources
with Debian's aapt against framework-res.apk into target/resources.ap_, and writes the R classes:
the app's from aapt, one for each library package from its own R.txt with the merged values.
"""
import glob
import os
import re
import shutil
import subprocess
import zipfile

TARGET = "target"
UNPACKED = os.path.join(TARGET, "aar-unpacked")
GEN = os.path.join(TARGET, "generated-sources", "r")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"

# Libraries still built on the old support library name their classes by the AndroidX names.
SUPPORT_TO_ANDROIDX = [
    ("android/support/v7/app/", "androidx/appcompat/app/"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
    ("android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager"),
    ("android/support/v7/widget/GridLayoutManager", "androidx/recyclerview/widget/GridLayoutManager"),
    ("android/support/v7/widget/", "androidx/appcompat/widget/"),
    ("android/support/v7/content/res/", "androidx/appcompat/content/res/"),
    ("android/support/v4/content/res/", "androidx/core/content/res/"),
    ("android/support/v4/content/", "androidx/core/content/"),
    ("android/support/v4/graphics/", "androidx/core/graphics/"),
    ("android/support/v4/util/SimpleArrayMap", "androidx/collection/SimpleArrayMap"),
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/v4/widget/", "androidx/core/widget/"),
    ("android/support/v4/text/", "androidx/core/text/"),
    ("android/support/annotation/", "androidx/annotation/"),
]


def map_support(text):
    for old, new in SUPPORT_TO_ANDROIDX:
        text = text.replace(old, new).replace(old.replace("/", "."), new.replace("/", "."))
    return text


def remap_class(data):
    """Rewrites the UTF-8 entries of a class file's constant pool through map_support."""
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], "big")
    pos, index = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], "big")
            text = data[pos + 3:pos + 3 + length].decode("utf-8", "surrogatepass")
            encoded = map_support(text).encode("utf-8", "surrogatepass")
            out += bytes([1]) + len(encoded).to_bytes(2, "big") + encoded
            pos += 3 + length
        else:
            out += data[pos:pos + 1 + sizes[tag]]
            pos += 1 + sizes[tag]
        index += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


def unpack_classes(aar, folder, dest):
    with zipfile.ZipFile(aar) as zf:
        zf.extractall(folder)
    jar = os.path.join(folder, "classes.jar")
    if not os.path.exists(jar):
        return
    with zipfile.ZipFile(jar) as zf:
        names = [n for n in zf.namelist() if n.endswith(".class") and not n.startswith("META-INF")]
        old = not any(b"androidx/" in zf.read(n) for n in names)
        for name in names:
            data = zf.read(name)
            if old:
                data = remap_class(data)
            path = os.path.join(dest, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(data)


def fix_resources(res):
    """Rewrites the library XML that aapt v1 rejects while aapt2 takes it."""
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        fixed = text
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', fixed)
            fixed = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", fixed)
            fixed = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", fixed)
        else:
            fixed = map_support(fixed.replace('"@id/', '"@+id/'))
        if fixed != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(fixed)


def read_symbols(path):
    symbols = {}
    with open(path) as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_library_r(package, keys, merged):
    classes = {}
    for kind, name in sorted(keys):
        if (kind, name) in merged:
            java_type, value = merged[(kind, name)]
            classes.setdefault(kind, []).append((java_type, name, value))
    lines = ["package %s;" % package, "", "public final class R {"]
    for kind, fields in sorted(classes.items()):
        lines.append("    public static final class %s {" % kind)
        for java_type, name, value in fields:
            if java_type == "int[]":
                lines.append("        public static final int[] %s = %s;" % (name, value))
            else:
                lines.append("        public static final int %s = %s;" % (name, value))
        lines.append("    }")
    lines.append("}")
    path = os.path.join(GEN, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("\n".join(lines) + "\n")


def main():
    shutil.rmtree(UNPACKED, ignore_errors=True)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    libraries = []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar"))):
        folder = os.path.join(UNPACKED, os.path.basename(aar)[:-4])
        unpack_classes(aar, folder, os.path.join(TARGET, "classes"))
        if os.path.isdir(os.path.join(folder, "res")):
            fix_resources(os.path.join(folder, "res"))
        libraries.append(folder)
    for aar in sorted(glob.glob(os.path.join(TARGET, "test-aars", "*.aar"))):
        unpack_classes(aar, os.path.join(UNPACKED, "test", os.path.basename(aar)[:-4]),
                       os.path.join(TARGET, "test-classes"))

    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"]
    for folder in libraries:
        if os.path.isdir(os.path.join(folder, "res")):
            command += ["-S", os.path.join(folder, "res")]
    if os.path.isdir("src/main/assets"):
        command += ["-A", "src/main/assets"]
    command += ["-I", FRAMEWORK, "-J", GEN, "--output-text-symbols", TARGET,
                "-F", os.path.join(TARGET, "resources.ap_")]
    subprocess.run(command, check=True)

    merged = read_symbols(os.path.join(TARGET, "R.txt"))
    packages = {}
    for folder in libraries:
        r_txt = os.path.join(folder, "R.txt")
        if not os.path.exists(r_txt):
            continue
        with open(os.path.join(folder, "AndroidManifest.xml"), encoding="utf-8") as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        packages.setdefault(package, set()).update(read_symbols(r_txt).keys())
    for package, keys in packages.items():
        write_library_r(package, keys, merged)


if __name__ == "__main__":
    main()
