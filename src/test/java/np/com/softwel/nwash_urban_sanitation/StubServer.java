/*
 * Starts the server script as a child process through the running JDK's java launcher in
 * single-file source mode. It passes the port from stub.port, or 8089 when that property is unset,
 * and the new upload folder. The child's combined output goes to a temporary log, and the
 * constructor blocks until that log shows the server is ready.
 */
package np.com.softwel.nwash_urban_sanitation;

import java.io.File;
import java.nio.file.Files;

/**
 * Runs the stand-in survey server, stubs/SurveyServer.java, as a child process on the port the
 * build gives in stub.port, storing uploads in a fresh temporary folder. Start it in @BeforeClass
 * and stop it in @AfterClass (Robolectric runs those in the same sandbox as the tests).
 */
public final class StubServer {

    public final File uploads;
    private final Process process;

    public StubServer() throws Exception {
        uploads = Files.createTempDirectory("stub-uploads").toFile();
        File log = File.createTempFile("stub-server", ".log");
        process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/SurveyServer.java",
                System.getProperty("stub.port", "8089"), uploads.getPath())
                .redirectErrorStream(true).redirectOutput(log).start();
        // The shutdown hook ends the child even when stop() is never reached, for example after a
        // run that aborts.
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        // The server prints "listening" once its port answers; it exits if the port is taken.
        long end = System.currentTimeMillis() + 30_000;
        // The whole log is reread every 100 ms, and readiness is a substring match, so the wait
        // ends as soon as the word appears anywhere in the output.
        while (!new String(Files.readAllBytes(log.toPath())).contains("listening")) {
            // A child that has exited, or 30 seconds without the word, ends the wait; the log so
            // far becomes the exception message so the cause can be read.
            if (!process.isAlive() || System.currentTimeMillis() > end) {
                stop();
                throw new IllegalStateException("Stand-in server did not start: "
                        + new String(Files.readAllBytes(log.toPath())));
            }
            Thread.sleep(100);
        }
    }

    /**
     * Process.destroy only requests termination and returns without waiting for the child to exit.
     */
    public void stop() {
        process.destroy();
    }
}
