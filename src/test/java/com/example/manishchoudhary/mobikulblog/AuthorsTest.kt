/*
 * Robolectric tests of the author screens: the Authors tab list, an author's two-tab paged page,
 * author search and the offline dialog. Each test runs against a BlogServer started by Host on
 * data from BlogServer.loadData, and @After stops it. @Before resets the static
 * BottomNavigationHandler state so tests don't affect each other. The shown and tab helpers poll
 * the main looper until a RecyclerView has rows laid out. Failures are produced with Host.cutOff
 * and undone with Host.reconnect. Retry offers are counted through Host.retriesOffered.
 */
package com.example.manishchoudhary.mobikulblog

import android.content.ComponentName
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.support.design.widget.TabLayout
import android.support.v4.app.FragmentManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import blogserver.BlogServer
import com.example.manishchoudhary.mobikulblog.Activity.AuthorSearch
import com.example.manishchoudhary.mobikulblog.Adapter.AuthorListAdapter
import com.example.manishchoudhary.mobikulblog.Enum.Blog
import com.example.manishchoudhary.mobikulblog.Fragment.AuthorPost
import com.example.manishchoudhary.mobikulblog.Handlers.BottomNavigationHandler
import com.google.gson.JsonObject
import host.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The Authors tab, an author's page and the author search. */
@RunWith(RobolectricTestRunner::class)
class AuthorsTest {
    /**
     * JUnit makes a new instance per test, so each test gets fresh data; additions made by one
     * test do not reach the others.
     */
    private val data = BlogServer.loadData()
    /**
     * Nullable so that stop still works with ?. when a test fails before serving.
     */
    private var server: BlogServer? = null

    @Before
    fun reset() {
        // currentFragment is static and would otherwise keep the value a previous test left there.
        BottomNavigationHandler.currentFragment = Blog.NONE
    }

    @After
    fun stop() {
        // Runs even after a failed test, so the next test can serve again.
        server?.stop()
    }

    private fun start(): MainActivity {
        // Serves before the activity is built, so requests made during setup reach this server.
        server = Host.serve(data)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Runs the looper, frames included, until the list has count rows (any number if null) laid out. */
    private fun shown(count: Int? = null, list: () -> RecyclerView?): RecyclerView {
        // Each poll advances the looper's clock by 100 ms, so delayed posts and frames run.
        // Example: count 4 with itemCount 4 but childCount 0 keeps waiting until rows are laid
        // out. An expected count of 0 needs no laid-out child.
        Host.waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val rows = list()?.adapter?.itemCount
            rows != null && (count == null || rows == count) && (rows == 0 || list()!!.childCount > 0)
        }
        // Calls the lookup again; the wait already proved it non-null.
        return list()!!
    }

    private fun openAuthors(activity: MainActivity): RecyclerView {
        (activity.binding.bottomLayout!!.bottomAuthor.parent as View).performClick()
        // No count is given, so the wait ends once any rows are laid out.
        return shown { activity.findViewById(R.id.author_recycler) }
    }

    /** The given tab's list on the AuthorPost page shown in fm (the pager tags its pages by position). */
    private fun tab(fm: FragmentManager, page: Int): () -> RecyclerView? = {
        (fm.findFragmentByTag("AuthorPost") as AuthorPost?)?.childFragmentManager
                ?.findFragmentByTag("android:switcher:${R.id.author_pager}:$page")?.view?.findViewById(R.id.recycler_view)
    }

    @Test
    fun authorsTabListsOnlyAuthorsWithMoreThanOnePost() {
        val activity = start()
        val list = openAuthors(activity)
        assertEquals("Authors", activity.binding.header!!.title.text.toString())
        assertEquals(View.VISIBLE, activity.binding.header!!.search.visibility)
        // Grace Okafor has a single blog post and is left out.
        assertEquals(listOf(listOf("Priya Raman", "5 Blog"), listOf("Tomas Lindqvist", "2 Blog"), listOf("Daniel Mendes", "2 Blog")),
                (0 until list.childCount).map { Host.texts(list.getChildAt(it)) })
        // Compares only file names, so the host part of each URL does not matter. The adapter's
        // order must match the row order asserted above.
        assertEquals(listOf("author-1.png", "author-2.png", "author-4.png"),
                (list.adapter as AuthorListAdapter).list.map { it.authorImage.substringAfterLast('/') })
    }

    @Test
    fun authorPageShowsBothTabsPagingOnScrollAndBackRestoresAuthors() {
        // Three more knowledge-base posts for Priya Raman, so both her tabs have 5 posts: pages of 4, then 1.
        for (id in 17..19) data.getAsJsonArray("knowledge_base").add(JsonObject().apply {
            // Each added note needs all of these fields. author_id 1 makes the note belong to the
            // first listed author.
            addProperty("id", id); addProperty("title", "Note $id"); addProperty("content", "<p>Note $id</p>")
            // id - 16 gives days 1, 2 and 3, one per added note.
            addProperty("date", "2024-04-0${id - 16}"); addProperty("author_id", 1); addProperty("category_id", 4)
            addProperty("image", "images/kb-$id.png"); addProperty("views", 1)
        })
        val activity = start()
        // Row 0 is the first author in the list order asserted in the previous test.
        openAuthors(activity).getChildAt(0).performClick()
        val header = activity.binding.header!!
        assertEquals("Priya Raman", header.title.text.toString())
        assertEquals(View.VISIBLE, header.authorImage.visibility)
        val fm = activity.supportFragmentManager
        // Each tab shows its first page; scrolling to the last row loads the second. A second page
        // that fails first stops the spinner and is asked for again on the next scroll.
        for (page in 0..1) {
            // Waits for the first page of 4 on this tab before cutting the connection.
            val list = shown(4, tab(fm, page))
            Host.cutOff()
            // A scroll far past the end reaches the last row, which triggers the next-page
            // request.
            list.scrollBy(0, 100_000)
            Host.runFor(1000)
            // The failed request added nothing.
            assertEquals(4, list.adapter!!.itemCount)
            assertEquals(View.GONE, (list.parent as View).findViewById<View>(R.id.mprogressbar).visibility)
            Host.reconnect(server!!)
            // Scrolls up and back down, so the list sees a fresh arrival at the last row and asks
            // again.
            list.scrollBy(0, -100)
            list.scrollBy(0, 100_000)
            // 4 + 1: the second page holds the one remaining post.
            shown(5, tab(fm, page))
        }
        val tabs = (fm.findFragmentByTag("AuthorPost") as AuthorPost).view!!.findViewById<TabLayout>(R.id.author_tablayout)
        assertEquals(listOf("Blog", "Knowledge Base"), (0..1).map { tabs.getTabAt(it)!!.text.toString() })

        // Back leaves the author page. idle() runs the pending fragment transaction before the
        // header is checked.
        header.navigationIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Authors", header.title.text.toString())
        assertEquals(View.VISIBLE, header.search.visibility)
        assertEquals(View.GONE, header.authorImage.visibility)
        assertNull(fm.findFragmentByTag("AuthorPost"))
    }

    @Test
    fun failedRequestsStopTheSpinnerAndOfferRetry() {
        val activity = start()
        val authors = openAuthors(activity)
        // Cut before the tap, so both tab requests on the author page fail.
        Host.cutOff()
        authors.getChildAt(0).performClick()
        val fm = activity.supportFragmentManager
        // Only tabs whose page view exists are mapped, so the wait below passes only once both
        // pages exist with their spinners hidden.
        val bars = { (0..1).mapNotNull { tab(fm, it)()?.parent as View? }.map { it.findViewById<View>(R.id.mprogressbar).visibility } }
        Host.waitUntil { bars() == listOf(View.GONE, View.GONE) }
        // One retry offer per failed tab.
        assertEquals(2, Host.retriesOffered())

        (activity.binding.bottomLayout!!.bottomHome.parent as View).performClick()
        (activity.binding.bottomLayout!!.bottomAuthor.parent as View).performClick()
        // Returning to Authors asks for the author list again while still cut off, which makes the
        // third offer.
        Host.waitUntil { activity.findViewById<View>(R.id.author_recycler) != null && Host.retriesOffered() == 3 }
        assertEquals(View.GONE, (activity.findViewById<View>(R.id.author_recycler).parent as View).findViewById<View>(R.id.mprogressbar).visibility)
    }

    @Test
    fun authorPageComesBackWhenTheActivityIsRecreated() {
        server = Host.serve(data)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Row 1 is the second author, whose page the checks after recreation expect.
        openAuthors(controller.get()).getChildAt(1).performClick()
        shown(2, tab(controller.get().supportFragmentManager, 0))
        // recreate replaces the activity; controller.get() is re-read in every lookup so the new
        // one is searched.
        controller.recreate()
        // Tomas Lindqvist's page again: his 2 blog posts, and no knowledge base.
        shown(2, tab(controller.get().supportFragmentManager, 0))
        // A zero count is met by an adapter with no rows, with no laid-out child required.
        shown(0, tab(controller.get().supportFragmentManager, 1))
    }

    @Test
    fun authorSearchFindsByNameFromThreeCharactersAndOpensTheAuthor() {
        val activity = start()
        openAuthors(activity)
        activity.binding.header!!.search.performClick()
        // The search activity is only recorded as started, so it is built by hand from the same
        // intent.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ComponentName(activity, AuthorSearch::class.java), intent.component)
        val search = Robolectric.buildActivity(AuthorSearch::class.java, intent).setup().get()
        val results = { search.binding.authorSearch }

        // Two characters send no search ("to" would match Tomas).
        search.binding.searchView.setText("to")
        // Real time passes, then the looper idles, so any pending search would have run before the
        // adapter is checked.
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(results().adapter)

        search.binding.searchView.setText("lin")
        // Three characters start a search; exactly one author matches.
        val list = shown(1, results)
        assertEquals(listOf("Tomas Lindqvist", "2 Blog"), Host.texts(list.getChildAt(0)))
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Choosing a result shows the author's header inside the search activity itself.
        assertEquals(View.VISIBLE, search.binding.header.visibility)
        assertEquals("Tomas Lindqvist", search.binding.headerTitle.text.toString())
        // Tomas Lindqvist's page: his 2 blog posts, and no knowledge base.
        val fm = search.supportFragmentManager
        shown(2, tab(fm, 0))
        shown(0, tab(fm, 1))
        val empty = (fm.findFragmentByTag("AuthorPost") as AuthorPost).view!!
        // The knowledge-base tab has no posts, so the page shows its empty layout.
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.empty_layout).visibility)

        search.binding.authorBack.performClick()
        assertTrue(search.isFinishing)
        // A second search screen is built from the same intent to test its own back button, which
        // is separate from the author header's.
        val other = Robolectric.buildActivity(AuthorSearch::class.java, intent).setup().get()
        other.binding.back.performClick()
        assertTrue(other.isFinishing)
    }

    @Test
    fun authorsTabOfflineShowsTheNoInternetDialog() {
        val activity = start()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the app treats itself as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        (activity.binding.bottomLayout!!.bottomAuthor.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The retry button is the one mapped by NoInternetDialogBinding.
        dialog.findViewById<Button>(R.id.retry).performClick()
        assertTrue(activity.isFinishing)
        // Retry finishes the activity and starts it again with the same intent.
        assertEquals(activity.intent, shadowOf(activity).nextStartedActivity)
    }
}
