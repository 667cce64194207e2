/*
 * Checks the logging that V2XModule.init sets up. setUp resets the host and releases the Logger,
 * so each init configures logging afresh, and it resolves the log directory. One test logs a line
 * and finds it, with its tag prefix, in the directory's files. The other plants an eight-day-old
 * file and a fresh one, and expects init's clean worker to delete only the old one.
 */
package com.nordarix.ilog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.v2xlib.V2XModule;
import com.tencent.v2xlib.V2xHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/**
 * The logs as the V2X SDK sets them up in V2XModule.init.
 */
@RunWith(RobolectricTestRunner.class)
public class LoggerHelperTest {

    private Activity activity;
    private File logDir;

    @Before
    public void setUp() throws Exception {
        V2xHost.reset();
        Logger.Companion.release();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The directory comes from LoggerHelper.getLogPath, the same place the tests read from and
        // plant files in.
        logDir = new File(LoggerHelper.getLogPath(activity));
    }

    @Test
    public void aLoggedLineLandsInTheLogFile() throws Exception {
        V2XModule.getInstance().init(activity);
        Logger.info("LoggerHelperTest", "the line to find");
        // The line can reach the file after Logger.info returns, so the test polls until it
        // appears.
        V2xHost.await(() -> logText().contains("the line to find"));
        // Lines are written as level letter, tag, then "(", for example "I/LoggerHelperTest: (".
        assertTrue(logText().contains("I/LoggerHelperTest: ("));
        assertTrue(logText().contains("the line to find"));
    }

    @Test
    public void theCleanWorkerDeletesLogsOlderThanAWeek() throws Exception {
        // mkdirs returns false if the directory already exists, so this requires that no log
        // directory is there yet.
        assertTrue(logDir.mkdirs());
        File old = new File(logDir, "v2x_old.log");
        File recent = new File(logDir, "v2x_recent.log");
        Files.write(old.toPath(), "old".getBytes(StandardCharsets.UTF_8));
        Files.write(recent.toPath(), "recent".getBytes(StandardCharsets.UTF_8));
        // Eight days is past the one-week limit. The recent file keeps its current time and must
        // survive.
        assertTrue(old.setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8)));
        V2XModule.getInstance().init(activity);
        V2xHost.await(() -> !old.exists());
        assertFalse(old.exists());
        assertTrue(recent.exists());
    }

    private String logText() throws Exception {
        StringBuilder text = new StringBuilder();
        // Concatenates every file in the directory, whatever its name, so the check does not
        // depend on the log file's name.
        for (File file : logDir.listFiles()) {
            text.append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        }
        return text.toString();
    }
}
