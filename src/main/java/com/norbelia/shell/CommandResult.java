/*
 * Carries the outcome of one shell command; setResult lets one instance be refilled, while
 * accessGiven is set on its own because neither the constructor nor setResult touches it.
 */
package com.norbelia.shell;

/**
 * Exit code and output of one shell run; accessGiven tells whether it ran as root.
 */
public final class CommandResult {

    public int exitCode;

    public String out;

    public String err;

    public boolean accessGiven;

    public CommandResult(final int exitCode, final String out, final String err) {
        setResult(exitCode, out, err);
    }

    public void setResult(final int exitCode, final String out, final String err) {
        this.exitCode = exitCode;
        this.out = out;
        this.err = err;
    }

    /**
     * A shell reports success with exit code 0.
     */
    public boolean success() {
        // Any non-zero code, negative ones included, counts as failure.
        return exitCode == 0;
    }

    public String toString() {
        return "CommandResult [exitCode=" + exitCode + ", out=" + out + ", err=" + err
                + ", accessGiven=" + accessGiven + "]";
    }

}
