package app.http

import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Files

/** Starts stubs/backend/server.py on a free port with a fresh state directory, and points ApiConfig at it. */
class BackendStandIn : AutoCloseable {
    val port: Int = ServerSocket(0).use { it.localPort }
    private val log = StringBuffer()
    private val process: Process = ProcessBuilder("python3", "stubs/backend/server.py", port.toString())
        .redirectErrorStream(true)
        .apply { environment()["CALENDAR_BACKEND_STATE"] = Files.createTempDirectory("backend-state").toString() }
        .start()

    init {
        Thread { process.inputStream.bufferedReader().forEachLine { log.append(it).append('\n') } }.apply { isDaemon = true }.start()
        val deadline = System.currentTimeMillis() + 10_000
        while (runCatching { Socket("127.0.0.1", port).close() }.isFailure) {
            check(System.currentTimeMillis() < deadline && process.isAlive) { "backend did not start: $log" }
            Thread.sleep(50)
        }
        System.setProperty("calendar.backend.port", port.toString())
    }

    /** The last SMS code the server logged for [mobile]. */
    fun smsCode(mobile: String): String = Regex("SMS code for $mobile: (\\d+)").findAll(log).last().groupValues[1]

    override fun close() {
        process.destroy()
        System.clearProperty("calendar.backend.port")
    }

    companion object {
        init {
            check(File("stubs/backend/server.py").exists())
        }
    }
}
