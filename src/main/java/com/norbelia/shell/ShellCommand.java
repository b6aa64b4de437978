/*
 * Fluent builder that collects shell command lines in order and hands the list to the shared
 * ShellExecutor, which writes them one per line to a sh or su process. Every builder method
 * appends a line and returns this. sh() and su() run the whole list and then clear it, so the same
 * instance can be filled and run again. Paths from File arguments and package or component names
 * are single-quoted. The strings given to add, ls and mount, and chmod's mode, are inserted as
 * they are.
 */
package com.norbelia.shell;

import android.content.ComponentName;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public final class ShellCommand {

    /**
     * Lines run in insertion order within one shell session, so an earlier line such as the
     * LD_LIBRARY_PATH assignment affects later ones.
     */
    private ArrayList/* <String> */commands;

    /**
     * Shared singleton; setDebug on any builder changes logging for all of them.
     */
    private ShellExecutor executor;

    public ShellCommand() {
        commands = new ArrayList();
        executor = ShellExecutor.getInstance();
    }

    /**
     * A null array throws. Otherwise the array is copied into a mutable list so more lines can be
     * appended.
     */
    public ShellCommand(final String... command) {
        if (command == null) {
            throw new NullPointerException();
        }
        commands = new ArrayList(Arrays.asList(command));
        executor = ShellExecutor.getInstance();
    }

    private ShellCommand addRemount(final MountMode mode, final String path) {
        // 高于API 18时用逗号拼接remount选项
        final String option = Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2 ? " " : ",";
        commands.add("mount -o remount" + option
                + mode.name().toLowerCase(Locale.getDefault()) + " " + path);
        return this;
    }

    private static String escapePath(final File path) {
        return quote(path.getAbsolutePath());
    }

    private static String quote(final String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        // Wraps the value in single quotes and turns each ' into '\'' so the shell reads it
        // literally: it's becomes 'it'\''s'. An empty or null value yields an empty string, so the
        // argument drops out of the command.
        return "'" + value.replace("'", "'\\''") + "'";
    }

    public ShellCommand add(final String command) {
        commands.add(command);
        return this;
    }

    public ShellCommand cat(final File from, final File to) {
        // Copies by shell redirection, so the shell creates or truncates the target before cat
        // writes to it.
        commands.add("cat " + escapePath(from) + " > "
                + escapePath(to));
        return this;
    }

    public ShellCommand chmod(final String mode, final File path) {
        commands.add("chmod " + mode + " " + escapePath(path));
        return this;
    }

    /**
     * 给与读写执行权限
     * 
     * @param path
     * @return
     */
    public ShellCommand chmod777(final File path) {
        // The mode string 777 is passed to chmod without quoting.
        return this.chmod("777", path);
    }

    public ShellCommand clear() {
        commands.clear();
        return this;
    }

    public ShellCommand command(final String... command) {
        // A null array throws from Arrays.asList.
        commands.addAll(Arrays.asList(command));
        return this;
    }

    /**
     * 实现copy功能
     * 
     * @param from
     * @param to
     * @return
     */
    public ShellCommand dd(final File from, final File to) {
        // Copies with dd, with both paths quoted.
        commands.add("dd if=" + escapePath(from) + " of="
                + escapePath(to));
        return this;
    }

    public ShellCommand grant() {
        // ShellExecutor checks the output of id for uid=0 to set accessGiven.
        commands.add("id");
        return this;
    }

    public ShellCommand install(final File apk) {
        // -r reinstalls an existing package, and -f asks pm for internal storage.
        commands.add("pm install -r -f" + " " + escapePath(apk));
        return this;
    }

    /**
     * service call <service-name> <method-ordinal> [args-to-service]
     * 
     * @param packageName
     * @return
     */
    public ShellCommand kill(final String packageName) {
        // Issues a binder call on the activity service with the package name as a UTF-16 string
        // argument; the numeric code is used as given.
        commands.add("service call activity 79 s16 " + quote(packageName));
        return this;
    }

    public ShellCommand ls(final String path) {
        // The path is not quoted, so it must not contain spaces or shell characters.
        commands.add("ls " + path);
        return this;
    }

    public ShellCommand mount(final String dir) {
        // With an empty dir this becomes "mount ", which lists mounts; VoldConfig depends on that.
        commands.add("mount " + dir);
        return this;
    }

    /**
     * <b>pm</b> - Package Manager tool.
     * <p>
     * The pm tool is an Android shell utility program providing a set of
     * commands for installing or uninstalling, enabling or disabling, and
     * viewing information about Android application packages on an Android.
     * 
     * @param name
     * @param enable
     * @return
     */
    public ShellCommand pm(final ComponentName name, final boolean enable) {
        // com.a with class com.a.B gives pm disable 'com.a/com.a.B'. An empty class gives just
        // 'com.a', which pm applies to the whole package.
        String componentName = null;
        if (!TextUtils.isEmpty(name.getClassName())) {
            componentName = name.getPackageName() + "/" + name.getClassName();
        } else {
            componentName = name.getPackageName();
        }

        // 用单引号括起，避免$等字符被shell解释
        commands.add("pm " + (enable ? "enable " : "disable ")
                + quote(componentName));
        return this;
    }

    /**
     * 重启系统
     */
    public ShellCommand reboot() {
        commands.add("reboot");
        return this;
    }

    /**
     * 重启到Recovery模式
     * 
     * @return
     */
    public ShellCommand recovery() {
        commands.add("reboot recovery");
        return this;
    }

    /**
     * Remounts a writeable filesystem as read-only
     */
    public ShellCommand remountRO(final String dir) {
        return addRemount(MountMode.RO, dir);
    }

    /**
     * Remounts a read-only filesystem as writeable
     */
    public ShellCommand remountRW(final String dir) {
        return addRemount(MountMode.RW, dir);
    }

    /**
     * The rm command is used to delete files and directories.
     */
    public ShellCommand rm(final File path) {
        commands.add("rm " + escapePath(path));
        return this;
    }

    public void setDebug(final boolean enable) {
        executor.setDebug(enable);
    }

    /**
     * 把/system/lib加入LD_LIBRARY_PATH
     * 
     * @return
     */
    @SuppressWarnings("SpellCheckingInspection")
    public ShellCommand setLibPath() {
        // Appends /system/lib to the current value; it only affects later commands in the same
        // session.
        commands.add("LD_LIBRARY_PATH=\"$LD_LIBRARY_PATH:/system/lib\"");
        return this;
    }

    public CommandResult sh() {
        // The list is always cleared, because exec catches its own exceptions and returns
        // normally.
        final CommandResult result = executor.exec(commands);
        clear();
        return result;
    }

    /**
     * 关机
     */
    public ShellCommand shutdown() {
        commands.add("reboot -p");
        return this;
    }

    public CommandResult su() {
        // Same as sh(), but the lines run under su.
        final CommandResult result = executor.execSU(commands);
        clear();
        return result;
    }

    public ShellCommand uninstall(final String pkg) {
        commands.add("pm uninstall " + quote(pkg));
        return this;
    }

}
