/*
 * Robolectric tests of what MainActivity does on start. They cover the home screen when no update
 * is needed and a store that accepts a connection but never answers. They also cover a newer store
 * version that raises an update dialog the user cannot cancel, the no-network dialog and its
 * retry, and the rules of versionCompare. Most tests start a server from data through Host.serve,
 * and @After stops whichever server was started.
 */
package com.example.manishchoudhary.mobikulblog

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.support.v4.content.ContextCompat
import android.widget.Button
import blogserver.BlogServer
import host.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/** The version gate and the offline start. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * JUnit builds a new test instance for each test method, so the store_version added in one
     * test does not reach the others.
     */
    private val data = BlogServer.loadData()
    private var server: BlogServer? = null

    @After
    fun stop() {
        server?.stop()
    }

    private fun start(): MainActivity {
        server = Host.serve(data)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun sameVersionOpensTheHomeScreen() {
        val activity = start()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals("Blog Reader", activity.binding.header!!.title.text.toString())
        assertEquals("Blog", activity.binding.tabLayout.getTabAt(0)!!.text)
        assertEquals("Knowledge Base", activity.binding.tabLayout.getTabAt(1)!!.text)
        val bottom = activity.binding.bottomLayout!!
        assertEquals(ContextCompat.getColor(activity, R.color.colorPrimary), bottom.bottomHomeTv.currentTextColor)
        assertEquals(ContextCompat.getColor(activity, R.color.light_dark_gray), bottom.bottomAuthorTv.currentTextColor)
        // The store answers within a second and asks for no update.
        Host.runFor(1000)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun aStalledStoreDoesNotHoldUpTheHomeScreen() {
        // Port 0 takes a free port. The thread accepts one connection and holds it open without
        // writing, for up to 20 s or until the latch is released, and then closes the socket.
        val store = ServerSocket(0)
        val answer = CountDownLatch(1)
        thread {
            runCatching { store.accept().use { answer.await(20, TimeUnit.SECONDS) } }
            store.close()
        }
        try {
            server = Host.serve(data)
            // The property is set after Host.serve and before the activity is built, so this value
            // is the one in place when the app starts.
            System.setProperty("blog.store.url", "http://localhost:${store.localPort}/")
            val begun = System.currentTimeMillis()
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Setup must return within 10 s even though the store never answers, so the store
            // check must not block the start.
            assertTrue(System.currentTimeMillis() - begun < 10_000)
            assertEquals("Blog Reader", activity.binding.header!!.title.text.toString())
        } finally {
            // Releasing the latch in finally lets the socket thread close even when an assertion
            // fails.
            answer.countDown()
        }
    }

    @Test
    fun newerStoreVersionAsksForTheUpdate() {
        data.addProperty("store_version", "1.10")
        val activity = start()
        Host.waitUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The update dialog cannot be dismissed by cancelling, so pressing its button is the only
        // way past it.
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.findViewById<Button>(R.id.oky).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // Robolectric records started intents instead of launching them; this one is expected to
        // open the store's app details page.
        assertTrue(intent.dataString!!.contains("/store/apps/details?id="))
    }

    @Test
    fun offlineStartOffersRetry() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network info, Robolectric's ConnectivityManager reports no connection,
        // which the test expects to raise the retry dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val activity = start()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.retry).performClick()
        assertTrue(activity.isFinishing)
        // Retry finishes the activity and starts it again with its own intent.
        assertEquals(activity.intent, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun versionCompareRules() {
        // Built without setup(), so no lifecycle step runs and no server is needed to call
        // versionCompare.
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        // Parts compare as numbers, so 10 beats 9 although "1.10" sorts before "1.9" as text. A
        // trailing dot adds nothing, and an extra non-zero part makes a version greater.
        assertEquals(1, activity.versionCompare("1.10", "1.9"))
        assertEquals(-1, activity.versionCompare("1.9", "1.10"))
        assertEquals(0, activity.versionCompare("1.2", "1.2"))
        assertEquals(0, activity.versionCompare("1.2.", "1.2"))
        assertEquals(1, activity.versionCompare("1.2.1", "1.2"))
        assertEquals(-1, activity.versionCompare("1.2", "1.2.1"))
    }
}
