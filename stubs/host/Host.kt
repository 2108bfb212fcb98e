/*
 * The host's part: Robolectric stands in for the Android device. Host points the app at the blog
 * server stand-in (the system properties that ApiClient and VersionChecker read) and runs the main
 * looper until a screen has what it waits for. HomeScreen is the start command: it opens the app
 * and prints what the home screen shows.
 */
package host

import android.os.Looper
import blogserver.BlogServer
import com.google.gson.JsonObject
import org.robolectric.Shadows.shadowOf

object Host {

    /** Starts the stand-in on a free port and points the app at it. */
    fun serve(data: JsonObject = BlogServer.loadData()): BlogServer {
        val server = BlogServer.start(data)
        System.setProperty("blog.base.url", server.baseUrl())
        System.setProperty("blog.store.url", server.storeUrl())
        return server
    }

    /** Runs the main looper until done() holds; fails after ten seconds. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for the app" }
            Thread.sleep(20)
        }
    }
}
