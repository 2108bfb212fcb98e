/*
 * Robolectric tests of the two home tabs, their "see all" lists, recreation of a list and a post's
 * page. @Before serves the default data, builds MainActivity and waits until both tabs'
 * most-viewed lists have loaded. tab reads each page's view from the pager adapter. ids maps a
 * list's adapter to post ids, and seeAll finds the clickable images. Host.cutOff and
 * Host.reconnect make requests fail and then recover, and retriesOffered counts the retry offers
 * made.
 */
package com.example.manishchoudhary.mobikulblog

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import blogserver.BlogServer
import com.example.manishchoudhary.mobikulblog.Activity.BlogPage
import com.example.manishchoudhary.mobikulblog.Adapter.HomePageAdapter
import com.example.manishchoudhary.mobikulblog.Adapter.PostKnowledgeBaseFragmentAdapter
import com.example.manishchoudhary.mobikulblog.Enum.Blog
import com.example.manishchoudhary.mobikulblog.Fragment.ShowPosts
import com.example.manishchoudhary.mobikulblog.Handlers.BottomNavigationHandler
import host.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The home tabs, the "see all" lists and a post's page. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private lateinit var server: BlogServer
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        BottomNavigationHandler.currentFragment = Blog.NONE
        server = Host.serve()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        // ids returns an empty list while a list has no adapter, so the wait lasts until both tabs
        // have data.
        Host.waitUntil { ids(tab(0), R.id.most_view_recyclerview).isNotEmpty() && ids(tab(1), R.id.most_view_recyclerview).isNotEmpty() }
    }

    @After
    fun stop() = server.stop()

    /**
     * getCurrentItem is given the tab position; !! throws if that page has no view yet.
     */
    private fun tab(i: Int) = (activity.binding.pager.adapter as PostKnowledgeBaseFragmentAdapter).getCurrentItem(i).view!!

    /**
     * A missing adapter gives an empty list rather than null.
     */
    private fun ids(root: View, list: Int) =
            (root.findViewById<RecyclerView>(list).adapter as HomePageAdapter?)?.list?.map { it.id } ?: emptyList()

    /** The "see all" images of a home tab: recent first, then most viewed. */
    private fun seeAll(root: View): List<View> = if (root is ViewGroup)
        (0 until root.childCount).flatMap { seeAll(root.getChildAt(it)) }
    else listOfNotNull(root.takeIf { it is ImageView && it.hasOnClickListeners() })

    @Test
    fun tabsListRecentAndMostViewedPosts() {
        // Recent lists are newest first; each tab shows four rows.
        assertEquals(listOf("10", "9", "8", "7"), ids(tab(0), R.id.recent_recyclerview))
        assertEquals(listOf("10", "4", "9", "1"), ids(tab(0), R.id.most_view_recyclerview))
        assertEquals(listOf("16", "15", "14", "13"), ids(tab(1), R.id.recentview_recycler_view))
        assertEquals(listOf("12", "15", "13", "16"), ids(tab(1), R.id.most_view_recyclerview))
        val row = tab(0).findViewById<RecyclerView>(R.id.recent_recyclerview).getChildAt(0) as ViewGroup
        val texts = Host.texts(row)
        // The texts are passed as the failure message, so a mismatch prints what the row held.
        assertTrue(texts.toString(), texts.containsAll(listOf("Working with Android Permissions", "on 2024-04-02", "by Priya Raman")))
        // Part of the post body appears in the row.
        assertTrue(texts.any { it.contains("permissions") })
    }

    /** The "see all" list's view, once the fragment has one. */
    private fun seeAllView() = activity.supportFragmentManager.findFragmentByTag(ShowPosts::class.simpleName)?.view

    @Test
    fun seeAllRecentPostsLoadsTheNextPageOnScroll() {
        seeAll(tab(0))[0].performClick()
        lateinit var list: RecyclerView
        Host.waitUntil {
            list = activity.findViewById(R.id.recycler_view) ?: return@waitUntil false
            list.adapter != null
        }
        assertEquals(View.GONE, activity.binding.mainContainer.visibility)
        assertEquals("Recent Posts", activity.binding.header!!.title.text.toString())
        // The first page holds 4 posts.
        assertEquals(4, list.adapter!!.itemCount)
        // A next page that fails stops the spinner and is asked for again on the next scroll.
        Host.cutOff()
        // Row 3 is the last of the first page, which triggers the next request.
        list.scrollToPosition(3)
        Host.runFor(1000)
        assertEquals(4, list.adapter!!.itemCount)
        assertEquals(View.GONE, seeAllView()!!.findViewById<View>(R.id.mprogressbar).visibility)
        Host.reconnect(server)
        // Going back to row 0 first lets the next jump to row 3 count as a new arrival at the end.
        list.scrollToPosition(0)
        Host.runFor(200)
        list.scrollToPosition(3)
        // 4 + 4: the second page is full.
        Host.waitUntil { list.adapter!!.itemCount == 8 }
        list.scrollToPosition(7)
        // 8 + 2: the third page holds the last two posts, so there are 10 in all.
        Host.waitUntil { list.adapter!!.itemCount == 10 }
        assertEquals(listOf("2", "1"), (list.adapter as HomePageAdapter).list.drop(8).map { it.id })
    }

    @Test
    fun otherSeeAllListsOpenInTheirOrderAndPage() {
        // Each case pairs a "see all" image with its header title and its full ordered id list.
        val cases = listOf(
                Triple(seeAll(tab(0))[1], "Most Viewed", listOf("10", "4", "9", "1", "7", "2", "5", "8")),
                Triple(seeAll(tab(1))[0], "Recent Posts", listOf("16", "15", "14", "13", "12", "11")),
                Triple(seeAll(tab(1))[1], "Most Viewed", listOf("12", "15", "13", "16", "11", "14")))
        for ((image, title, order) in cases) {
            image.performClick()
            lateinit var list: RecyclerView
            Host.waitUntil {
                list = activity.findViewById(R.id.recycler_view) ?: return@waitUntil false
                list.adapter != null
            }
            assertEquals(title, activity.binding.header!!.title.text.toString())
            list.scrollToPosition(3)
            // Jumping to row 3 loads the rest; the wait ends when every expected id is present.
            Host.waitUntil { list.adapter!!.itemCount == order.size }
            assertEquals(order, (list.adapter as HomePageAdapter).list.map { it.id })
            activity.onBackPressed()
            // The back stack must be empty before the next case taps an image on the home tab.
            Host.waitUntil { activity.supportFragmentManager.backStackEntryCount == 0 }
        }
    }

    @Test
    fun failedRequestsStopTheSpinnerAndOfferRetry() {
        // Cut off before any tap, so every later request fails.
        Host.cutOff()
        seeAll(tab(0))[0].performClick()
        Host.waitUntil { seeAllView()?.findViewById<View>(R.id.mprogressbar)?.visibility == View.GONE }
        // The failed "see all" request makes the first retry offer.
        assertEquals(1, Host.retriesOffered())

        tab(0).findViewById<RecyclerView>(R.id.recent_recyclerview).getChildAt(0).performClick()
        // The post page is built from the intent the row click recorded.
        val page = Robolectric.buildActivity(BlogPage::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        Host.waitUntil { page.blogPageBinding.mprogressbar.visibility == View.GONE }
        // The post request is the second offer.
        assertEquals(2, Host.retriesOffered())

        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = home.binding.pager.adapter as PostKnowledgeBaseFragmentAdapter
        val views = { (0..1).mapNotNull { tabs.getCurrentItem(it).view } }
        // A fresh MainActivity loads both tabs, and both fail.
        Host.waitUntil { views().size == 2 && views().all { it.findViewById<View>(R.id.mprogressbar).visibility == View.GONE } }
        // Those two tab failures bring the total from 2 to 4.
        assertEquals(4, Host.retriesOffered())
        // Neither failed tab shows its content.
        assertTrue(views().all { it.findViewById<View>(R.id.scrollView).visibility == View.GONE })
    }

    @Test
    fun seeAllListComesBackWhenTheActivityIsRecreated() {
        // Image 1 of tab 1 opens the knowledge base's most-viewed list.
        seeAll(tab(1))[1].performClick()
        Host.waitUntil { seeAllView()?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter != null }
        controller.recreate()
        // Reassigned so seeAllView searches the new activity.
        activity = controller.get()
        Host.waitUntil { seeAllView()?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter != null }
        val list = seeAllView()!!.findViewById<RecyclerView>(R.id.recycler_view)
        // The first page comes back in the same order as on the home tab.
        assertEquals(listOf("12", "15", "13", "16"), (list.adapter as HomePageAdapter).list.take(4).map { it.id })
    }

    @Test
    fun knowledgeBasePostPageHasNoBanner() {
        // Row 0 of tab 1 is the newest knowledge-base post.
        tab(1).findViewById<RecyclerView>(R.id.recentview_recycler_view).getChildAt(0).performClick()
        val page = Robolectric.buildActivity(BlogPage::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        Host.waitUntil { page.blogPageBinding.container.visibility == View.VISIBLE }
        assertEquals("Running Tests from the Command Line", page.blogPageBinding.title.text.toString())
        // Knowledge-base posts show no banner, unlike blog posts.
        assertEquals(View.GONE, page.blogPageBinding.blogBanner.visibility)
    }

    @Test
    fun postPageShowsThePost() {
        tab(0).findViewById<RecyclerView>(R.id.recent_recyclerview).getChildAt(0).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        val page = Robolectric.buildActivity(BlogPage::class.java, intent).setup().get()
        // The container becomes visible once the post has loaded.
        Host.waitUntil { page.blogPageBinding.container.visibility == View.VISIBLE }
        with(page.blogPageBinding) {
            assertEquals("Working with Android Permissions", title.text.toString())
            assertEquals("Working with Android Permissions", header!!.title.text.toString())
            assertEquals("Priya Raman", author.text.toString())
            assertEquals("Android", category.text.toString())
            assertEquals("2024-04-02", dateadded.text.toString())
            assertEquals(View.VISIBLE, blogBanner.visibility)
            assertEquals(View.VISIBLE, header!!.authorImage.visibility)
            // The body is loaded into the WebView as HTML, markup included.
            assertTrue(shadowOf(webview).lastLoadDataWithBaseURL.data.contains("Ask for runtime <b>permissions</b>"))
            header!!.navigationIcon.performClick()
        }
        // The header's navigation icon finishes the post page.
        assertTrue(page.isFinishing)
    }
}
