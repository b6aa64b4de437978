/*
 * Runs a list of command lines by starting sh or su, writing each line to its stdin and collecting
 * stdout and stderr into a CommandResult. Each call starts one process. The last line is prefixed
 * with exec, so the shell is replaced and the exit status is that command's. One shared instance
 * holds only the debug flag. Errors are printed, and the call then returns the initial result with
 * code -1 and empty output.
 */
package com.norbelia.shell;

import com.norbelia.holoeverywhere.Log2;
import com.norbelia.util.EncodingUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public final class ShellExecutor {

    private static ShellExecutor instance;

    private boolean debugEnabled;

    private ShellExecutor() {
    }

    private CommandResult runProcess(final String program,
            final List/* <String> */command) {
        Process process = null;
        // This result is returned unchanged if starting or talking to the process throws.
        final CommandResult result = new CommandResult(-1, "", "");
        try {
            process = new ProcessBuilder().command(program).start();
            // run command
            final DataOutputStream out = new DataOutputStream(
                    process.getOutputStream());

            // For [id, pm enable 'x'], the lines written are "id" and then "exec pm enable 'x'",
            // each followed by the line separator. An empty list writes nothing.
            int s = command.size();
            for (int i = 0; i < s; i++) {
                final StringBuilder value = new StringBuilder(
                        (String) command.get(i));
                // 最后一条命令用exec执行，结束后shell退出
                if (i == s - 1) {
                    value.insert(0, "exec ");
                }
                out.writeBytes(value.append(EncodingUtils.LINE_SEPARATOR)
                        .toString());
            }
            out.flush();
            // 关闭输入，没有命令时shell也会退出
            out.close();
            // captures shell output stream; the error stream is read beside it, so that neither
            // pipe fills up and blocks the shell
            final InputStream errStream = process.getErrorStream();
            // A one-element array lets the anonymous thread hand back its text, and the join()
            // before it is read makes the write visible.
            final String err[] = new String[1];
            final Thread errReader = new Thread() {
                @Override
                public void run() {
                    err[0] = readStream(errStream);
                }
            };
            errReader.start();
            // stdout is read on this thread until EOF, which arrives when the shell exits.
            final String out_ = readStream(process.getInputStream());
            errReader.join();
            // waitFor runs after both streams reach EOF, and its exit code is that of the exec'ed
            // last command.
            final int ret = process.waitFor();
            result.setResult(ret, out_, err[0]);
            // Any stdout containing uid=0 sets accessGiven, which is why the root checks add id.
            result.accessGiven = out_.contains("uid=0");
            if (debugEnabled) {
                Log2.d(this, "execute:" + result.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                // destroy runs in every case, including after a normal exit.
                process.destroy();
            }
        }
        return result;
    }

    /**
     * Joins lines with the platform separator and adds no trailing one, so trailing line breaks
     * from the process are dropped. An IOException returns what was read so far.
     */
    private static String readStream(final InputStream inputStream) {
        final StringBuilder standard = new StringBuilder();
        BufferedReader bufferedReader = new BufferedReader(
                new InputStreamReader(inputStream));
        String line;
        try {
            while ((line = bufferedReader.readLine()) != null) {
                if (standard.length() > 0) {
                    standard.append(EncodingUtils.LINE_SEPARATOR);
                }
                standard.append(line);
            }
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return standard.toString();
    }

    public static ShellExecutor getInstance() {
        // Created on first use; every ShellCommand shares this one instance.
        if (instance == null) {
            instance = new ShellExecutor();
        }
        return instance;
    }

    public CommandResult exec(final List/* <String> */command) {
        return this.runProcess("sh", command);
    }

    public CommandResult execSU(final List/* <String> */command) {
        return this.runProcess("su", command);
    }

    public void setDebug(final boolean enable) {
        debugEnabled = enable;
    }

}
