/*
 * Runs the backend script as a child process for one test and gives the test its base URL and its
 * output log. The constructor starts the script, copies its merged output into a shared log on a
 * daemon thread, and blocks until the "listening on" line appears. smsCode reads that same log.
 * close stops the process and clears the URL property, so use it with use or an @After close.
 */
package app.http

import com.blankj.utilcode.util.Utils
import com.sollevik.calendar.common.init.tasks.BasicNetworkingInitTask
import org.robolectric.RuntimeEnvironment
import java.net.ServerSocket
import java.nio.file.Files

/**
 * Starts stubs/backend/server.py on a free port with a fresh state directory, and points ApiConfig at the
 * address the server announces.
 */
class BackendStandIn : AutoCloseable {
    /** One port for the whole test run: the app's statics (init_info's weather URLs) outlive a test. */
    val port: Int = System.getProperty("calendar.backend.test.port")?.toInt()
        ?: ServerSocket(0).use { it.localPort }.also { System.setProperty("calendar.backend.test.port", it.toString()) }
    /**
     * A StringBuffer because the reader thread appends to it while the test thread searches it,
     * and StringBuffer is synchronized.
     */
    private val log = StringBuffer()
    /** The server's state directory (its JSON stores). */
    val state = Files.createTempDirectory("backend-state").toFile()
    /**
     * stderr is merged into stdout, so the readiness line and the SMS lines arrive on the one
     * stream the reader thread drains.
     */
    private val process: Process = ProcessBuilder("python3", "stubs/backend/server.py", port.toString())
        .redirectErrorStream(true)
        .apply { environment()["CALENDAR_BACKEND_STATE"] = state.toString() }
        .start()

    val url: String

    init {
        // Reading the output all the time also keeps the child from stalling on a full pipe. The
        // thread is a daemon, so it never holds the JVM open.
        Thread { process.inputStream.bufferedReader().forEachLine { log.append(it).append('\n') } }.apply { isDaemon = true }.start()
        val deadline = System.currentTimeMillis() + 10_000
        while (!log.contains("listening on ")) {
            // Fails at once if the process has exited, and puts its output so far in the message.
            check(System.currentTimeMillis() < deadline && process.isAlive) { "backend did not start: $log" }
            Thread.sleep(50)
        }
        // The address is everything after "listening on " that contains no whitespace, up to the
        // next comma.
        url = Regex("listening on (\\S+),").find(log)!!.groupValues[1]
        System.setProperty("calendar.api.url", url)
    }

    /** The last SMS code the server logged for [mobile]; the log line may come just after the reply. */
    fun smsCode(mobile: String): String {
        val deadline = System.currentTimeMillis() + 5_000
        while (!log.contains("SMS code for $mobile: ") && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // The last match wins, so a resent code replaces an earlier one. If no line has appeared
        // by the deadline, last() throws.
        return Regex("SMS code for $mobile: (\\d+)").findAll(log).last().groupValues[1]
    }

    companion object {
        /** The stand-in, with the app's networking set up against it as TASK_NETWORKING does at start. */
        fun withAppNetworking(): BackendStandIn = BackendStandIn().also {
            Utils.init(RuntimeEnvironment.getApplication())
            BasicNetworkingInitTask().run("TASK_NETWORKING")
        }
    }

    override fun close() {
        process.destroy()
        // Waits for the exit so that the shared port is free before the next instance binds it.
        process.waitFor()
        System.clearProperty("calendar.api.url")
    }
}
