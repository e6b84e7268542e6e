#!/usr/bin/env python3
"""Resource step of the Maven build (run from the project root by exec-maven-plugin).

1. Unzips the classes of every AAR (target/aar, and target/aar-test for test-only AARs) into
   target/aar-classes and target/aar-test-classes.
2. Copies each AAR's res/ into target/res/, rewritten into what Debian's aapt v1 accepts.
3. Copies the app's src/main/res into target/res/app, with navigation/ compiled under the unused
   type transition/, and pins every app resource to its id in the hand-kept R.java (public.xml).
4. Links everything with aapt against framework-res.apk plus a tiny extension APK for the newer
   framework names, writes target/resources.ap_, one R class per AAR package, and the
   test_config.properties that Robolectric reads.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

T = "target"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PKG = "com.example.livesatellitelocationmaps"
R_JAVA = "src/main/java/com/example/livesatellitelocationmaps/R.java"
# Framework names newer than framework-res.apk (API 29), pinned to their real ids.
FRAMEWORK_EXT = {"attr": [("lStar", "0x01010647", "float")]}
LOCALE_DIR = re.compile(r"^values-(?:[a-z]{2,3}(?:-r[A-Z]{2})?|b\+[^-]+)(?:-|$)")


def run(*cmd):
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("failed: " + " ".join(cmd[:3]))
    return result.stdout


def unzip_classes(aar, out):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                tmp = os.path.join(T, "tmp.jar")
                with open(tmp, "wb") as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(tmp) as jar:
                    for entry in jar.namelist():
                        if entry.endswith(".class") or entry.endswith(".kotlin_module"):
                            jar.extract(entry, out)
                os.remove(tmp)


def api_level(qualifiers):
    m = re.search(r"-v(\d+)", qualifiers)
    return int(m.group(1)) if m else 0


def fix_aar_res(text, folder):
    text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r"(<attr name=\"android:[^\"]+\") format=\"[^\"]+\"", r"\1", text)
    text = re.sub(r"<attr format=\"[^\"]+\" (name=\"android:[^\"]+\")", r"<attr \1", text)
    if not folder.startswith("values"):
        text = text.replace('="@id/', '="@+id/')
    return text


def copy_aar_res(aar, out, macros):
    """Extracts aar's res/ into out, rewritten for aapt v1; returns the AAR's package name."""
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        manifest = z.read("AndroidManifest.xml").decode() if "AndroidManifest.xml" in names else ""
        package = re.search(r'package="([^"]+)"', manifest).group(1) if manifest else None
        rtxt = z.read("R.txt").decode() if "R.txt" in names else ""
        for name in names:
            parts = name.split("/")
            if len(parts) != 3 or parts[0] != "res" or not parts[2]:
                continue
            folder = parts[1]
            if LOCALE_DIR.match(folder) or api_level(folder) > 29:
                continue
            data = z.read(name)
            if name.endswith(".xml"):
                text = fix_aar_res(data.decode("utf-8"), folder)
                for m in re.finditer(r"<macro name=\"([^\"]+)\">([^<]*)</macro>", text):
                    macros[m.group(1)] = m.group(2)
                text = re.sub(r"\s*<macro name=\"[^\"]+\">[^<]*</macro>", "", text)
                data = text.encode("utf-8")
            path = os.path.join(out, folder, parts[2])
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(data)
    return package, rtxt


def replace_macros(root, macros):
    for path in glob.glob(os.path.join(root, "*", "*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)


def r_java_ids():
    """(type, name) -> id of every resource the hand-kept R.java names."""
    ids, kind = {}, None
    for line in open(R_JAVA, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
        m = re.match(r"\s*public static final int (\w+) = (0x[0-9a-f]+);", line)
        if m:
            ids[(kind, m.group(1))] = m.group(2)
    return ids


def app_resources(res):
    """(type, R name) -> resource name of every resource the app's res/ defines."""
    found = {}
    for folder in os.listdir(res):
        kind = folder.split("-")[0]
        for file in os.listdir(os.path.join(res, folder)):
            if kind != "values":
                found[(kind, file.split(".")[0])] = file.split(".")[0]
                continue
            text = open(os.path.join(res, folder, file), encoding="utf-8").read()
            for tag, name in re.findall(r"<(string|color|dimen|style|array|string-array|integer-array|bool|integer)\s+name=\"([^\"]+)\"", text):
                kind2 = "array" if tag.endswith("array") else tag
                found[(kind2, name.replace(".", "_"))] = name
            for kind2, name in re.findall(r"<item\s+type=\"(\w+)\"\s+name=\"([^\"]+)\"", text):
                found[(kind2, name)] = name
    return found


def copy_app_res(out):
    shutil.copytree("src/main/res", out)
    nav = os.path.join(out, "navigation")
    if os.path.isdir(nav):
        os.rename(nav, os.path.join(out, "transition"))
    for path in glob.glob(os.path.join(out, "*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        new = text.replace("@navigation/", "@transition/")
        if new != text:
            open(path, "w", encoding="utf-8").write(new)
    ids = r_java_ids()
    found = app_resources(out)
    public, declared = [], []
    for (kind, rname), rid in sorted(ids.items(), key=lambda item: item[1]):
        if kind == "attr":
            continue  # aapt v1 puts attrs at type 0x01; the app ships none.
        if kind == "id":
            declared.append('  <item type="id" name="%s"/>' % rname)
            public.append('  <public type="id" name="%s" id="%s"/>' % (rname, rid))
        else:
            rtype = "transition" if kind == "navigation" else kind
            if (rtype, rname) in found:
                public.append('  <public type="%s" name="%s" id="%s"/>' % (rtype, found[(rtype, rname)], rid))
    with open(os.path.join(out, "values", "public.xml"), "w") as f:
        f.write("<resources>\n" + "\n".join(public) + "\n</resources>\n")
    with open(os.path.join(out, "values", "pinned_ids.xml"), "w") as f:
        f.write("<resources>\n" + "\n".join(declared) + "\n</resources>\n")
    return ids


def framework_ext():
    out = os.path.join(T, "android-ext")
    os.makedirs(os.path.join(out, "res", "values"), exist_ok=True)
    values, public = [], []
    for kind, entries in FRAMEWORK_EXT.items():
        for name, rid, fmt in entries:
            values.append('  <attr name="%s" format="%s"/>' % (name, fmt) if kind == "attr"
                          else '  <item type="%s" name="%s"/>' % (kind, name))
            public.append('  <public type="%s" name="%s" id="%s"/>' % (kind, name, rid))
    with open(os.path.join(out, "res", "values", "values.xml"), "w") as f:
        f.write("<resources>\n" + "\n".join(values + public) + "\n</resources>\n")
    with open(os.path.join(out, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    apk = os.path.join(T, "android-ext.apk")
    run("aapt", "package", "-f", "-x", "-M", os.path.join(out, "AndroidManifest.xml"),
        "-S", os.path.join(out, "res"), "-F", apk)
    return apk


def write_r_classes(packages, symbols, gen):
    for package, rtxt in packages.items():
        kinds = {}
        for line in rtxt.splitlines():
            parts = line.split(" ", 3)
            if len(parts) < 3:
                continue
            key = (parts[1], parts[2])
            if key in symbols and symbols[key] not in kinds.get(parts[1], []):
                kinds.setdefault(parts[1], []).append(symbols[key])
        lines = ["package %s;" % package, "", "public final class R {"]
        for kind in sorted(kinds):
            lines.append("  public static final class %s {" % kind)
            for jtype, name, value in kinds[kind]:
                lines.append("    public static %s %s = %s;" % (jtype, name, value))
            lines.append("  }")
        lines.append("}")
        path = os.path.join(gen, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w") as f:
            f.write("\n".join(lines) + "\n")


def main():
    for d in ("aar-classes", "aar-test-classes", "res", "generated-sources/r", "rtxt"):
        shutil.rmtree(os.path.join(T, d), ignore_errors=True)
    main_aars = sorted(glob.glob(os.path.join(T, "aar", "*.aar")))
    main_names = {os.path.basename(a) for a in main_aars}
    test_aars = [a for a in sorted(glob.glob(os.path.join(T, "aar-test", "*.aar")))
                 if os.path.basename(a) not in main_names]
    for aar in main_aars:
        unzip_classes(aar, os.path.join(T, "aar-classes"))
    os.makedirs(os.path.join(T, "aar-test-classes"), exist_ok=True)
    for aar in test_aars:
        unzip_classes(aar, os.path.join(T, "aar-test-classes"))

    macros, packages, res_dirs = {}, {}, []
    for aar in main_aars:
        out = os.path.join(T, "res", os.path.basename(aar)[:-4])
        package, rtxt = copy_aar_res(aar, out, macros)
        if package and rtxt:
            packages[package] = packages.get(package, "") + rtxt + "\n"
        if os.path.isdir(out):
            res_dirs.append(out)
    replace_macros(os.path.join(T, "res"), macros)
    app_res = os.path.join(T, "res", "app")
    ids = copy_app_res(app_res)

    ext = framework_ext()
    gen = os.path.join(T, "aapt-gen")
    os.makedirs(gen, exist_ok=True)
    os.makedirs(os.path.join(T, "rtxt"), exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", "src/main/AndroidManifest.xml", "-S", app_res]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-I", ext, "-I", FRAMEWORK, "-J", gen, "--output-text-symbols", os.path.join(T, "rtxt"),
            "-F", os.path.join(T, "resources.ap_")]
    run(*cmd)

    symbols = {}
    for line in open(os.path.join(T, "rtxt", "R.txt"), encoding="utf-8"):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) == 4:
            value = parts[3]
            if parts[0] == "int[]":
                value = "new int[] " + value
            symbols[(parts[1], parts[2])] = (parts[0], parts[2], value)
    packages.pop(APP_PKG, None)
    write_r_classes(packages, symbols, os.path.join(T, "generated-sources", "r"))

    # The app keeps its hand-kept R.java: every id that aapt gave an app resource must match it.
    symbols.update({("navigation", n): v for (k, n), v in symbols.items() if k == "transition"})
    wrong = ["%s/%s: aapt %s, R.java %s" % (k, n, symbols[(k, n)][2], ids[(k, n)])
             for (k, n) in ids if (k, n) in symbols and k != "attr"
             and int(symbols[(k, n)][2], 16) != int(ids[(k, n)], 16)]
    if wrong:
        sys.exit("resource ids differ from R.java:\n" + "\n".join(wrong))

    config = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    base = os.path.abspath(T)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s/resources.ap_\n" % base)
        f.write("android_merged_manifest=%s/src/main/AndroidManifest.xml\n" % os.path.abspath("."))
        f.write("android_merged_assets=%s/assets\n" % base)
        f.write("android_custom_package=%s\n" % APP_PKG)
    os.makedirs(os.path.join(T, "assets"), exist_ok=True)


if __name__ == "__main__":
    main()
