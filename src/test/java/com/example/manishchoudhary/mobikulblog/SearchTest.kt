/*
 * Robolectric tests of the search screen, run against a server built from the default data.
 * openSearch starts the app, taps Search, and waits until the search fragment and both pager pages
 * have views. It then stores the data bindings of the search box, the Blog tab and the Knowledge
 * Base tab in fields, which type and row read afterwards, so every test calls it first. The tests
 * treat a search as finished when both tabs' progress bars are gone, and then check the result
 * counts, the rows, and the empty and no-result views.
 */
package com.example.manishchoudhary.mobikulblog

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.View
import blogserver.BlogServer
import com.example.manishchoudhary.mobikulblog.Adapter.PostKnowledgeBaseFragmentAdapter
import com.example.manishchoudhary.mobikulblog.Enum.Blog
import com.example.manishchoudhary.mobikulblog.Fragment.SearchFragment
import com.example.manishchoudhary.mobikulblog.Handlers.BottomNavigationHandler
import com.example.manishchoudhary.mobikulblog.databinding.FragmentBlogSearchBinding
import com.example.manishchoudhary.mobikulblog.databinding.FragmentKnowledgeBaseSearchBinding
import com.example.manishchoudhary.mobikulblog.databinding.FragmentSearchBinding
import com.example.manishchoudhary.mobikulblog.databinding.SinglePostLayoutBinding
import host.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingDeque

/** The search box and its Blog and Knowledge Base tabs. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private var server: BlogServer? = null
    /**
     * Set only by openSearch; reading these before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var search: FragmentSearchBinding
    private lateinit var blog: FragmentBlogSearchBinding
    private lateinit var kb: FragmentKnowledgeBaseSearchBinding

    @Before
    fun reset() {
        // Shared navigation state is reset so the Search tap in openSearch starts from the same
        // state in every test.
        BottomNavigationHandler.currentFragment = Blog.NONE
    }

    @After
    fun stop() {
        server?.stop()
    }

    /** Starts the app and taps the bottom bar's Search item. */
    private fun openSearch(): MainActivity {
        server = Host.serve(BlogServer.loadData())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (activity.binding.bottomLayout!!.bottomSearch.parent as View).performClick()
        // The fragment is found by a tag equal to its class's simple name. Its view exists only
        // once the transaction has run, so the binding is read after this wait.
        Host.waitUntil { activity.supportFragmentManager.findFragmentByTag(SearchFragment::class.simpleName)?.view != null }
        search = (activity.supportFragmentManager.findFragmentByTag(SearchFragment::class.simpleName) as SearchFragment).getBinding()
        val tabs = search.searchPager.adapter as PostKnowledgeBaseFragmentAdapter
        // Both pages must have views: index 0 is the Blog tab and index 1 the Knowledge Base tab,
        // matching the tab texts checked in the first test.
        Host.waitUntil { tabs.getCurrentItem(0).view != null && tabs.getCurrentItem(1).view != null }
        // DataBindingUtil.getBinding returns the binding attached to a view inflated through data
        // binding; the !! makes a view without one fail here rather than at first use.
        blog = DataBindingUtil.getBinding(tabs.getCurrentItem(0).view!!)!!
        kb = DataBindingUtil.getBinding(tabs.getCurrentItem(1).view!!)!!
        return activity
    }

    /** Types the query and waits for both tabs to answer. */
    private fun type(query: String) {
        search.searchView.setText(query)
        // Waiting on both bars keeps a test from reading one tab's list while the other tab's
        // answer is still pending.
        Host.waitUntil { blog.mprogressbar.visibility == View.GONE && kb.mprogressbar.visibility == View.GONE }
    }

    private fun row(list: RecyclerView, i: Int): SinglePostLayoutBinding {
        // RecyclerView creates child rows only on layout after its adapter is filled. Row i can
        // therefore be read once childCount exceeds i; for i = 0, that means at least one row.
        Host.waitUntil { list.childCount > i }
        return DataBindingUtil.getBinding(list.getChildAt(i))!!
    }

    @Test
    fun aQueryListsItsHitsInBothTabs() {
        val activity = openSearch()
        // While search is shown, the shared header is expected to be hidden.
        assertEquals(View.GONE, activity.binding.header!!.root.visibility)
        val tabs = search.searchTab
        assertEquals("Blog", tabs.getTabAt(0)!!.text)
        assertEquals("Knowledge Base", tabs.getTabAt(1)!!.text)

        // In the default data, "gradle" matches exactly one item in each tab. The expected texts
        // come from those items, with the date and author carrying "on" and "by" prefixes.
        type("gradle")
        assertEquals(View.VISIBLE, search.container.visibility)
        assertEquals(1, blog.searchResult.adapter!!.itemCount)
        val post = row(blog.searchResult, 0)
        assertEquals("SPEEDING UP GRADLE BUILDS", post.title.text.toString())
        assertEquals("on 2024-02-28", post.data!!.date)
        assertEquals("by Grace Okafor", post.authorName.text.toString())
        assertEquals(View.GONE, blog.emptyLayout.visibility)

        assertEquals(1, kb.searchResult.adapter!!.itemCount)
        val article = row(kb.searchResult, 0)
        assertEquals("CONFIGURING GRADLE PROPERTIES", article.title.text.toString())
        assertEquals("on 2024-01-25", article.data!!.date)
        assertEquals("by Grace Okafor", article.authorName.text.toString())
        assertEquals(View.GONE, kb.emptyLayout.visibility)
    }

    @Test
    fun anOlderAnswerArrivingLastDoesNotReplaceTheNewerOne() {
        openSearch()
        // Requests wait here until the test runs them, the newer query's first.
        val held = LinkedBlockingDeque<Runnable>()
        // Once set, the handler decides every computation scheduler requested afterwards.
        // RxJavaPlugins.reset() in finally restores the default schedulers, so later tests run
        // normally even if setText throws.
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.from(Executor { held.add(it) }) }
        try {
            search.searchView.setText("gradle")
            search.searchView.setText("zzqx")
            // generateSequence stops at the first null from pollLast, that is when the deque is
            // empty. Tasks queued while earlier ones run are drained too, newest first.
            generateSequence { held.pollLast() }.forEach { it.run() }
        } finally {
            RxJavaPlugins.reset()
        }
        Host.waitUntil { blog.mprogressbar.visibility == View.GONE && kb.mprogressbar.visibility == View.GONE }
        Host.runFor(200)
        // "gradle" has one hit per tab and "zzqx" has none. Zero rows in each tab therefore means
        // the older answer, run last, did not overwrite the newer one.
        assertEquals(0, blog.searchResult.adapter!!.itemCount)
        assertEquals(0, kb.searchResult.adapter!!.itemCount)
    }

    @Test
    fun aFailedSearchStopsTheSpinnersAndOffersRetry() {
        openSearch()
        Host.cutOff()
        type("gradle")
        // Two is one retry offer for each of the two tabs after the failed request.
        assertEquals(2, Host.retriesOffered())
    }

    @Test
    fun oneCharacterSendsNothingAndAQueryWithoutHitsShowsNoResult() {
        openSearch()
        // A single character should start no search: the results container does not become visible
        // and neither spinner shows.
        search.searchView.setText("g")
        assertNotEquals(View.VISIBLE, search.container.visibility)
        assertEquals(View.GONE, blog.mprogressbar.visibility)
        assertEquals(View.GONE, kb.mprogressbar.visibility)

        // "zzqx" has no hits in the default data. Each tab should then show an empty list with its
        // empty layout and no-result view.
        type("zzqx")
        assertEquals(0, blog.searchResult.adapter!!.itemCount)
        assertEquals(View.VISIBLE, blog.emptyLayout.visibility)
        assertEquals(View.VISIBLE, blog.noResultFound.visibility)
        assertEquals(0, kb.searchResult.adapter!!.itemCount)
        assertEquals(View.VISIBLE, kb.emptyLayout.visibility)
        assertEquals(View.VISIBLE, kb.noResultFound.visibility)
    }
}
