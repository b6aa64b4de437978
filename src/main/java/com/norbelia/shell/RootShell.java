/*
 * Static helpers that build a ShellCommand, run it through sh or su, and turn the output into
 * booleans, maps or a ShellResult. Each helper starts from a fresh builder. Running a builder
 * empties its list, so one builder can be filled and run several times, as setComponentState does.
 * Root access is judged by ShellExecutor from whether the output contains uid=0, which the id
 * command added by grant() prints under root. setComponentState runs pm enable or disable and then
 * checks PackageManager. When enabling fails, it edits a copy of packages.xml under /data/local to
 * drop the disabled flags for the package, copies it back and retries pm.
 */
package com.norbelia.shell;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.norbelia.holoeverywhere.Log2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

/**
 * 执行shell及root命令的工具类
 */
public final class RootShell {

    public static final String PATH_DALVIK_CACHE = "/data/dalvik-cache/";

    public static final String PATH_ANDROID_SECURE = "/.android_secure";

    public static final String PATH_LOSTDIR = "/LOST.DIR";

    public static final String PATH_DATA_LOCAL = "/data/local";

    public static final String PATH_DATA_SYSTEM = "/data/system";

    public static final String PATH_DATA_LOG = "/data/log";

    public static final String PATH_DATA_TOMBSTONES = "/data/tombstones";

    public static final String PATH_DBDATA_SYSTEM = "/dbdata/system";

    public static final String PATH_MNT_ASEC = "/mnt/asec";

    public static final String PATH_THUMBNAILS = "/DCIM" + "/"
            + ".thumbnails";

    public static final String FILE_PACKAGES_XML = "packages.xml";

    /**
     * 获取packages.xml文件的物理位置
     * 
     * @return 不存在时返回null
     */
    private static File findPackagesXml() {
        // Tries /data/system/packages.xml first and falls back to /dbdata/system/packages.xml.
        File source = new File(PATH_DATA_SYSTEM + "/" + FILE_PACKAGES_XML);
        if (source.exists() == false) {
            source = new File(PATH_DBDATA_SYSTEM + "/" + FILE_PACKAGES_XML);
        }
        if (source.exists() == false) {
            return null;
        }
        return source;
    }

    /**
     * Returns a new empty builder; commands are added by chaining and run by sh() or su().
     */
    public static ShellCommand command() {
        return new ShellCommand();
    }

    /**
     * Runs the given lines as one non-root sh session; ShellExecutor execs the last line.
     */
    public static CommandResult exec(final String... command) {
        return new ShellCommand(command).sh();
    }

    /**
     * Same as exec, but the lines are fed to su instead of sh.
     */
    public static CommandResult execSU(final String... command) {
        return new ShellCommand(command).su();
    }

    /**
     * 读取dalvik-cache目录，以倒数第二段文件名为键
     * 
     * @return
     */
    public static Map getDalvikCache() {
        // Keys are the second-to-last @-separated segment of each dalvik-cache entry, and values
        // are the full entry name; a later entry with the same key replaces the earlier one.
        Map dalvik = new HashMap();
        BufferedReader in = new BufferedReader(new StringReader(RootShell
                .command().ls(PATH_DALVIK_CACHE).su().out));
        String line;
        try {
            while ((line = in.readLine()) != null) {
                // data@app@com.android.vending-1.apk@classes.dex
                String parts[] = line.split("@");
                // An entry needs at least four @-parts: for a@b@c@d the key is c, while a@b@c is
                // skipped.
                if (parts.length > 3) {
                    final String filename = parts[parts.length - 2];
                    dalvik.put(filename, line);
                    Log2.d("dalvik", "dalvik file:" + filename);
                    Log2.d("dalvik", "dalvik line:" + line);
                }

            }
        } catch (IOException e1) {
            // A read error ends the scan and returns whatever was collected so far.
            e1.printStackTrace();
        }
        return dalvik;
    }

    /***
     * 需要root权限
     * 
     * @param apk
     * @return
     */
    public static boolean install(final File apk) {
        // Runs pm install -r -f under su; the outcome is whatever CommandResult.success() reports.
        return RootShell.command().install(apk).su().success();
    }

    /**
     * Only id is run, so this probes for root without changing anything.
     */
    public static boolean isGrant() {
        // root时id命令输出包含uid=0
        return RootShell.command().grant().su().accessGiven;
    }

    public static boolean kill(final String packageName) {
        // The package name is single-quoted by the builder before being sent as the string
        // argument of the service call.
        return RootShell.command().kill(packageName).su().success();
    }

    public static void reboot() {
        // The CommandResult is discarded, so a failed reboot is not reported.
        RootShell.command().reboot().su();
    }

    public static void recovery() {
        // The CommandResult is discarded, as in reboot.
        RootShell.command().recovery().su();
    }

    /**
     * 启用或禁用组件，className为空时作用于整个应用
     * 
     * @param context
     * @param enable
     * @param componentName
     * @return
     */
    public static ShellResult setComponentState(final Context context,
            final boolean enable, final ComponentName componentName) {
        final PackageManager packageManager = context.getPackageManager();

        final ShellResult result = new ShellResult();

        // An empty class name means the whole package; both the pm argument and the state lookup
        // below depend on this.
        final String className = componentName.getClassName();
        final String packageName = componentName.getPackageName();
        try {
            CommandResult rootResult = null;

            // 通过pm命令修改组件状态
            final ShellCommand shllCommand = RootShell.command().grant()
                    .setLibPath().pm(componentName, enable);
            // grant() puts id first so accessGiven can be read from this same run, and setLibPath
            // sets LD_LIBRARY_PATH before pm runs. After su() the builder is empty and is reused
            // below.
            rootResult = shllCommand.su();

            // The verdict comes from the state PackageManager reports, not from pm's exit status.
            int state = 0;
            if (TextUtils.isEmpty(className)) {
                state = packageManager.getApplicationEnabledSetting(packageName);
            } else {
                state = packageManager.getComponentEnabledSetting(componentName);
            }

            if (enable) {
                // Enabling counts only if the state is exactly ENABLED; DEFAULT counts as failure
                // and triggers the packages.xml path.
                result.ret = (state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
                // 启用失败时，修改packages.xml副本后复制回系统目录
                if (result.ret == false) {
                    // The temp copy is read and the edited result is written into the second file.
                    // Both files get mode 777 so this non-root process can read and overwrite
                    // them.
                    final File tempDestination = new File(PATH_DATA_LOCAL
                            + "/packages_temp.xml");
                    final File destination = new File(PATH_DATA_LOCAL
                            + "/packages.xml");
                    // 以root执行拷贝命令，随后读取副本
                    shllCommand
                            .dd(findPackagesXml(), tempDestination)
                            .dd(findPackagesXml(), destination)
                            .chmod777(tempDestination)
                            .chmod777(destination).su();

                    // If the root copy did not produce the temp file, the edit and retry are
                    // skipped, but the final state check below still runs.
                    if (tempDestination.exists()) {
                        try {
                            final LineNumberReader reader = new LineNumberReader(
                                    new FileReader(PATH_DATA_LOCAL
                                            + "/packages_temp.xml"));
                            final FileWriter writer = new FileWriter(
                                    PATH_DATA_LOCAL + "/packages.xml");
                            String line;
                            while ((line = reader.readLine()) != null) {
                                // Only lines containing the package name are edited, by removing
                                // enabled="false" and enabled="2" from them. Every line, edited or
                                // not, is written back with a trailing \n, so the file keeps all
                                // its lines.
                                if (line.contains(packageName)) {
                                    line = line.replace("enabled=\"false\"", "")
                                            .replace("enabled=\"2\"", "");
                                    writer.write(line + "\n");
                                } else {
                                    writer.write(line + "\n");
                                }
                            }
                            writer.close();
                            reader.close();
                        } catch (IOException e) {
                            // The copy-back below still runs, using whatever had been written
                            // before the error.
                            result.exception = "修改" + PATH_DATA_LOCAL
                                    + "/packages.xml文件异常：" + e.toString();
                        }

                        // Copies the edited file over the system packages.xml, reruns pm in a
                        // fresh builder, and then deletes the edited copy. Each step is its own su
                        // session.
                        try {
                            // 复制回系统目录后重新执行pm命令
                            shllCommand.dd(destination, findPackagesXml())
                                    .su();
                            rootResult = RootShell.command().grant().setLibPath()
                                    .pm(componentName, enable).su();
                            shllCommand.rm(destination).su();
                        } catch (Exception e) {
                            result.exception += "还原" + destination + "到系统异常:"
                                    + e.toString();
                        }
                    }
                    // Re-reads the state after the retry, with the same package-or-component
                    // choice as above.
                    result.ret = ((TextUtils.isEmpty(className) ? packageManager
                            .getApplicationEnabledSetting(packageName) : packageManager
                            .getComponentEnabledSetting(componentName)) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED);

                }
            }
            // 禁用
            else {
                // Disabling counts only for exactly DISABLED; any other value, such as
                // DISABLED_USER, is a failure, and no fallback is tried.
                result.ret = (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
            }

            // rootResult holds the last pm run: the retry when the fallback ran, otherwise the
            // first run.
            Log2.d("RootShell", "setComponentState rootResult:"
                    + rootResult.toString());
            // When a retry ran, this comes from the retry, which also starts with id via grant().
            result.accessGiven = rootResult.accessGiven;
            // pm's own success only affects logging; result.ret depends only on the PackageManager
            // state.
            final boolean isSuccess = rootResult.success();

            if (isSuccess == false) {
                Log2.d("RootShell", "setComponentState fail:"
                        + rootResult.toString());
            }
        } catch (final Exception e) {
            e.printStackTrace();
            // Any exception, including one from a PackageManager lookup, replaces result.exception
            // and leaves ret at its last value.
            result.exception = "setPackState Exception" + e.toString();
        }

        return result;
    }

    public static void shutdown() {
        // Runs reboot -p under su and discards the result.
        RootShell.command().shutdown().su();
    }

    /**
     * uninstall package
     * 
     * @param packageName
     * @return
     */
    public static boolean uninstall(final String packageName) {
        // The package name is single-quoted before it reaches pm.
        return RootShell.command().uninstall(packageName).su().success();
    }

}
