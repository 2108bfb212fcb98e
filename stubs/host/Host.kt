/*
 * The host's part: Robolectric stands in for the Android device. Host points the app at the blog
 * server stand-in (the system properties that ApiClient and VersionChecker read) and runs the main
 * looper until a screen has what it waits for; cutOff points the app at a port where nothing
 * listens, as when the network drops. HomeScreen is the start command: it opens the app
 * and prints what the home screen shows.
 */
package host

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import blogserver.BlogServer
import com.example.manishchoudhary.mobikulblog.R
import com.google.gson.JsonObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.ServerSocket

object Host {

    /** Starts the stand-in on a free port and points the app at it. */
    fun serve(data: JsonObject = BlogServer.loadData()): BlogServer {
        val server = BlogServer.start(data)
        reconnect(server)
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

    /** Points the app at a port where nothing listens, as when the network drops. */
    fun cutOff() = System.setProperty("blog.base.url", "http://localhost:${ServerSocket(0).use { it.localPort }}/wp-json/")

    /** Points the app at the stand-in again. */
    fun reconnect(server: BlogServer) = System.setProperty("blog.base.url", server.baseUrl())

    /** Runs the main looper for the given time. */
    fun runFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        waitUntil { System.currentTimeMillis() > end }
    }

    /** The texts of every TextView under view, in layout order. */
    fun texts(view: View): List<String> =
            if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else listOfNotNull((view as? TextView)?.text?.toString())

    /** How many no-internet dialogs, each with its Retry button, are showing. */
    fun retriesOffered() = ShadowDialog.getShownDialogs().count { it.isShowing && it.findViewById<View>(R.id.retry) != null }
}
