/*
 * Robolectric tests of the categories grid, a category's paged posts, restoring after recreation
 * and the empty state. openCategories serves data through Host, starts MainActivity and taps
 * Categories. It then waits until the BlogCategory spinner is hidden, which happens whether the
 * request succeeded or failed. Tiles are read back as HomeCategoriesBinding through
 * DataBindingUtil.getBinding. Host.cutOff and Host.reconnect produce failed and recovered
 * requests.
 */
package com.example.manishchoudhary.mobikulblog

import android.databinding.DataBindingUtil
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import blogserver.BlogServer
import com.example.manishchoudhary.mobikulblog.Adapter.HomePageAdapter
import com.example.manishchoudhary.mobikulblog.Enum.Blog
import com.example.manishchoudhary.mobikulblog.Fragment.BlogCategory
import com.example.manishchoudhary.mobikulblog.Fragment.CategoryPosts
import com.example.manishchoudhary.mobikulblog.Handlers.BottomNavigationHandler
import com.example.manishchoudhary.mobikulblog.databinding.FragmentBlogCategoryBinding
import com.example.manishchoudhary.mobikulblog.databinding.FragmentCategoryPostsBinding
import com.example.manishchoudhary.mobikulblog.databinding.HomeCategoriesBinding
import com.example.manishchoudhary.mobikulblog.databinding.SinglePostLayoutBinding
import com.google.gson.JsonArray
import host.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The categories grid, a category's paged posts and the no-categories view. */
@RunWith(RobolectricTestRunner::class)
class CategoriesTest {
    /**
     * Each test gets its own copy, so emptying the categories in one test leaves the others
     * untouched.
     */
    private val data = BlogServer.loadData()
    private var server: BlogServer? = null

    @Before
    fun reset() {
        // Clears static state left behind by an earlier test.
        BottomNavigationHandler.currentFragment = Blog.NONE
    }

    @After
    fun stop() {
        server?.stop()
    }

    /** Starts the app, taps the bottom bar's Categories item and waits for the answer. */
    private fun openCategories(): Pair<MainActivity, BlogCategory> {
        // The server starts before the activity so its first requests reach it.
        server = Host.serve(data)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (activity.binding.bottomLayout!!.bottomCategory.parent as View).performClick()
        // Both the lookup and the binding may be null early on; the safe calls keep the poll going
        // until the fragment exists and its spinner is hidden.
        Host.waitUntil {
            (activity.supportFragmentManager.findFragmentByTag(BlogCategory::class.simpleName) as BlogCategory?)
                ?.fragmentBlogBinding?.mprogressbar?.visibility == View.GONE
        }
        // Fragments are tagged with their class's simple name.
        return activity to activity.supportFragmentManager.findFragmentByTag(BlogCategory::class.simpleName) as BlogCategory
    }

    /**
     * Works because each tile's binding recorded itself on its root view; !! fails fast if a child
     * has no binding.
     */
    private fun tile(grid: RecyclerView, i: Int) = DataBindingUtil.getBinding<HomeCategoriesBinding>(grid.getChildAt(i))!!

    @Test
    fun categoriesShowAsATwoColumnGrid() {
        val (activity, fragment) = openCategories()
        val grid = fragment.fragmentBlogBinding.recyclerView
        // The default data has four categories.
        Host.waitUntil { grid.childCount == 4 }
        assertEquals("Categories", activity.binding.header!!.title.text.toString())
        // The home content is hidden while the categories screen is shown.
        assertEquals(View.GONE, activity.binding.mainContainer.visibility)
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals("Android", tile(grid, 0).categoryName.text.toString())
        // The post count is shown with a Blog suffix.
        assertEquals("4 Blog", tile(grid, 0).categoryPost.text.toString())
        assertEquals("Tools", tile(grid, 3).categoryName.text.toString())
        assertEquals("1 Blog", tile(grid, 3).categoryPost.text.toString())
        assertNotNull(tile(grid, 0).categoryLayout.background)
        assertEquals(View.GONE, fragment.fragmentBlogBinding.error.visibility)
    }

    @Test
    fun aCategoryListsItsPostsThreeAPageAndLoadsMoreAtTheLastRow() {
        val (activity, fragment) = openCategories()
        val grid = fragment.fragmentBlogBinding.recyclerView
        Host.waitUntil { grid.childCount == 4 }
        // The card's click reaches the handler with the category's id and name through the
        // binding's callback.
        tile(grid, 0).categoryCard.performClick()
        Host.waitUntil { activity.supportFragmentManager.findFragmentByTag(CategoryPosts::class.simpleName)?.view != null }
        val view = activity.supportFragmentManager.findFragmentByTag(CategoryPosts::class.simpleName)!!.view!!
        val posts = DataBindingUtil.getBinding<FragmentCategoryPostsBinding>(view)!!.categoryPost
        Host.waitUntil { posts.childCount > 0 }
        assertEquals("Android", activity.binding.header!!.title.text.toString())
        val first = DataBindingUtil.getBinding<SinglePostLayoutBinding>(posts.getChildAt(0))!!
        assertEquals("WORKING WITH ANDROID PERMISSIONS", first.title.text.toString())
        assertEquals("by Priya Raman", first.authorName.text.toString())
        assertEquals("on 2024-04-02", first.data!!.date)
        // The screen shows fewer than three rows, so the second page waits for the scroll.
        check(posts.childCount < 3)
        // Without a scroll the count stays at one page of 3.
        Host.runFor(500)
        assertEquals(3, posts.adapter!!.itemCount)

        // A second page that fails is asked for again on the next scroll.
        Host.cutOff()
        // Ten list heights is far enough to reach the last row.
        posts.scrollBy(0, 10 * posts.height)
        Host.runFor(1000)
        // The failed page added nothing.
        assertEquals(3, posts.adapter!!.itemCount)
        Host.reconnect(server!!)
        // Scrolling up and back gives a fresh arrival at the last row, which asks again.
        posts.scrollBy(0, -10)
        posts.scrollBy(0, 10 * posts.height)
        Host.waitUntil { posts.adapter!!.itemCount == 4 }
        // Index 3 is the first post of the second page.
        assertEquals("UNDERSTANDING THE ACTIVITY LIFECYCLE", (posts.adapter as HomePageAdapter).list[3].title)
    }

    @Test
    fun failedRequestsShowTheErrorViewOrOfferRetry() {
        val (activity, fragment) = openCategories()
        val grid = fragment.fragmentBlogBinding.recyclerView
        Host.waitUntil { grid.childCount == 4 }
        // Cut off after the grid loaded, so only the category's posts request fails.
        Host.cutOff()
        tile(grid, 0).categoryCard.performClick()
        // That single failure is the first retry offer.
        Host.waitUntil { Host.retriesOffered() == 1 }

        (activity.binding.bottomLayout!!.bottomHome.parent as View).performClick()
        (activity.binding.bottomLayout!!.bottomCategory.parent as View).performClick()
        lateinit var categories: FragmentBlogCategoryBinding
        Host.waitUntil {
            // The old BlogCategory instance may still be findable, so the wait only accepts a
            // different instance whose spinner is hidden.
            categories = (activity.supportFragmentManager.findFragmentByTag(BlogCategory::class.simpleName) as BlogCategory?)
                    ?.takeIf { it !== fragment }?.fragmentBlogBinding ?: return@waitUntil false
            categories.mprogressbar.visibility == View.GONE
        }
        // The new grid request failed while still cut off, so the error view shows.
        assertEquals(View.VISIBLE, categories.error.visibility)
    }

    @Test
    fun categoryPostsComeBackWhenTheActivityIsRecreated() {
        server = Host.serve(data)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        (controller.get().binding.bottomLayout!!.bottomCategory.parent as View).performClick()
        // Re-reads controller.get() on each call, so after recreation it looks in the new
        // activity.
        val posts = {
            controller.get().supportFragmentManager.findFragmentByTag(CategoryPosts::class.simpleName)?.view
                    ?.let { DataBindingUtil.getBinding<FragmentCategoryPostsBinding>(it)!!.categoryPost.adapter as HomePageAdapter? }
        }
        Host.waitUntil {
            val grid = controller.get().findViewById<RecyclerView>(R.id.recycler_view)
            grid != null && grid.childCount == 4
        }
        // Tile 1 is the second category.
        tile(controller.get().findViewById(R.id.recycler_view), 1).categoryCard.performClick()
        Host.waitUntil { posts() != null }
        // Recreation must bring back the same category's posts.
        controller.recreate()
        Host.waitUntil { posts() != null }
        // The header title is restored along with the posts.
        assertEquals("Kotlin", controller.get().binding.header!!.title.text.toString())
        assertEquals("EXTENSION FUNCTIONS IN KOTLIN", posts()!!.list[0].title)
    }

    @Test
    fun noCategoriesShowTheErrorViewWhoseButtonGoesHome() {
        // Replaces the categories member with an empty array, so the server answers with no
        // categories.
        data.add("categories", JsonArray())
        val (activity, fragment) = openCategories()
        assertEquals(View.VISIBLE, fragment.fragmentBlogBinding.error.visibility)
        fragment.fragmentBlogBinding.visitHome.performClick()
        // Visit Home pops the categories screen off the back stack.
        Host.waitUntil { activity.supportFragmentManager.backStackEntryCount == 0 }
        assertEquals(View.VISIBLE, activity.binding.mainContainer.visibility)
        // The header title goes back to the home title.
        assertEquals("Blog Reader", activity.binding.header!!.title.text.toString())
    }
}
