/*
 * Runs real commands on the test machine through RootShell's sh path: queued ones via
 * command().add(...).sh(), and direct ones via exec. Each run returns its own CommandResult,
 * holding an exit code and the captured stdout and stderr. Multi-line output is joined with
 * newlines and has no trailing newline, so two echoes give "one\ntwo".
 */
package com.norbelia.shell;

import com.norbelia.AppTestBase;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ShellCommandTest extends AppTestBase {
	@Test
	public void runsQueuedCommandsThroughSh() {
		CommandResult result = RootShell.command().add("echo one").add("echo two").sh();
		assertTrue(result.success());
		assertEquals("one\ntwo", result.out);
		assertEquals("", result.err);
	}

	@Test
	public void failureKeepsItsOwnResult() {
		CommandResult ok = RootShell.exec("echo fine");
		// sh -c writes to stderr and exits with 3; both must land in this result alone.
		CommandResult failed = RootShell.exec("sh -c 'echo bad >&2; exit 3'");
		assertFalse(failed.success());
		assertEquals(3, failed.exitCode);
		assertEquals("bad", failed.err);
		// an earlier result is not overwritten by a later run
		assertTrue(ok.success());
		assertEquals("fine", ok.out);
	}

	@Test(timeout = 10000)
	public void longOutputIsReadWhileTheShellRuns() {
		// more than a pipe holds on any kernel: waiting before reading would block forever
		assertTrue(RootShell.exec("seq 1 100000").out.endsWith("\n99999\n100000"));
		// stderr must be drained during the run too; 100000 lines go to stderr before the final
		// echo.
		assertTrue(RootShell.exec("seq 1 100000 >&2", "echo done").err.endsWith("\n99999\n100000"));
	}

	@Test
	public void concurrentRunsKeepTheirOwnResults() throws Exception {
		CommandResult[] slow = new CommandResult[1];
		// The slow run starts first and the fast one runs during its sleep; each result must hold
		// only its own output.
		Thread thread = new Thread(() -> slow[0] = RootShell.exec("sleep 1", "echo slow"));
		thread.start();
		Thread.sleep(200);
		CommandResult fast = RootShell.exec("echo fast");
		thread.join();
		assertEquals("fast", fast.out);
		assertEquals("slow", slow[0].out);
	}

	@Test
	public void pathsWithQuotesAndSpacesAreQuoted() throws Exception {
		File dir = Files.createTempDirectory("sh").toFile();
		// The name holds a quote, spaces and $HOME; unless it is quoted, the shell would split it
		// or expand the variable.
		File from = new File(dir, "it's a $HOME");
		File to = new File(dir, "copy");
		dir.deleteOnExit();
		to.deleteOnExit();
		Files.write(from.toPath(), "data".getBytes());
		// cat copies from into to, then rm deletes from, all in one sh run.
		assertTrue(RootShell.command().cat(from, to).rm(from).sh().success());
		assertEquals("data", new String(Files.readAllBytes(to.toPath())));
		assertFalse(from.exists());
	}
}
