/*
 * Robolectric tests of how MainActivity moves between screens through the bottom bar, the header's
 * navigation icon and the back key. Before each test, the shared navigation state is reset to
 * Blog.NONE, a server is started with Host.serve() and the activity is fully set up; @After stops
 * that server. Clicks go through tap, which drains the main looper. Only after that do the
 * assertions read the fragment container, the back-stack count, the main container's visibility
 * and the bottom items' colours and icons.
 */
package com.example.manishchoudhary.mobikulblog

import android.os.Looper
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import blogserver.BlogServer
import com.example.manishchoudhary.mobikulblog.Enum.Blog
import com.example.manishchoudhary.mobikulblog.Fragment.AuthorList
import com.example.manishchoudhary.mobikulblog.Fragment.BlogCategory
import com.example.manishchoudhary.mobikulblog.Fragment.SearchFragment
import com.example.manishchoudhary.mobikulblog.Handlers.BottomNavigationHandler
import host.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The bottom bar, the header's back icon and the back key. */
@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    private var server: BlogServer? = null
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // The value is set on BottomNavigationHandler itself, not on an activity, so it is reset
        // here to give each test the same starting state whatever an earlier test left.
        BottomNavigationHandler.currentFragment = Blog.NONE
        server = Host.serve()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun stop() {
        server?.stop()
    }

    /**
     * Under Robolectric, work posted to the main looper runs only when the looper is idled. The
     * tests call this after any click whose effects are posted rather than applied at once.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Clicks a bottom item (the parent of its icon) and runs the queued transactions. */
    private fun tap(icon: ImageView) {
        (icon.parent as View).performClick()
        idle()
    }

    /**
     * Null when nothing sits in R.id.fragment_container, which the tests expect on the home
     * screen.
     */
    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * Robolectric's drawable shadow records the resource id a drawable was created from, so icons
     * are compared by id rather than by pixels.
     */
    private fun drawableRes(view: ImageView) = shadowOf(view.drawable).createdFromResId

    /** Only the given item is marked: its text in colorPrimary and its selected icon. */
    private fun assertMarked(icon: ImageView, selected: Int) {
        val bottom = activity.binding.bottomLayout!!
        // Pairs each bottom item with its label and its unselected drawable. Every item other than
        // the one passed in must show the gray text and that drawable.
        val items = mapOf(
            bottom.bottomHome to (bottom.bottomHomeTv to R.drawable.unselected_home),
            bottom.bottomAuthor to (bottom.bottomAuthorTv to R.drawable.unselected_tag),
            bottom.bottomCategory to (bottom.bottomCategoryTv to R.drawable.categories_unselected),
            bottom.bottomSearch to (bottom.bottomSearchTv to R.drawable.search_unselected))
        for ((view, pair) in items) {
            val (text: TextView, unselected) = pair
            // Identity (===) picks out the single item that is expected to be marked.
            val color = if (view === icon) R.color.colorPrimary else R.color.light_dark_gray
            assertEquals(ContextCompat.getColor(activity, color), text.currentTextColor)
            assertEquals(if (view === icon) selected else unselected, drawableRes(view))
        }
    }

    @Test
    fun bottomBarSwitchesScreens() {
        val bottom = activity.binding.bottomLayout!!
        val main = activity.binding.mainContainer

        tap(bottom.bottomAuthor)
        assertMarked(bottom.bottomAuthor, R.drawable.tag_color)
        val authors = shown()
        assertTrue(authors is AuthorList)
        assertEquals(View.GONE, main.visibility)
        // A second tap on the screen already shown must keep the same fragment instance and leave
        // one back-stack entry, so repeated taps do not stack copies.
        tap(bottom.bottomAuthor)
        assertSame(authors, shown())
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)

        // Going from authors to categories still leaves one entry, so the earlier screen is
        // expected to be replaced rather than kept underneath.
        tap(bottom.bottomCategory)
        assertMarked(bottom.bottomCategory, R.drawable.categories_green)
        val categories = shown()
        assertTrue(categories is BlogCategory)
        tap(bottom.bottomCategory)
        assertSame(categories, shown())
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)

        tap(bottom.bottomSearch)
        assertMarked(bottom.bottomSearch, R.drawable.search_selected)
        assertTrue(shown() is SearchFragment)
        assertEquals(View.GONE, main.visibility)
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)

        // Home is expected to empty the back stack and clear the container, and to show the main
        // container and the header with the app title and logo again.
        tap(bottom.bottomHome)
        assertMarked(bottom.bottomHome, R.drawable.home)
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        assertNull(shown())
        assertEquals(View.VISIBLE, main.visibility)
        val header = activity.binding.header!!
        assertEquals(View.VISIBLE, header.root.visibility)
        assertEquals("Blog Reader", header.title.text.toString())
        assertEquals(R.drawable.app_logo, drawableRes(header.navigationIcon))
    }

    @Test
    fun headerBackPopsTheTopScreen() {
        val header = activity.binding.header!!
        tap(activity.binding.bottomLayout!!.bottomCategory)
        assertEquals("Categories", header.title.text.toString())

        // The icon acts as back while a bottom screen is shown: the categories entry is popped and
        // the home title returns.
        header.navigationIcon.performClick()
        idle()
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        assertNull(shown())
        assertEquals(View.VISIBLE, activity.binding.mainContainer.visibility)
        assertEquals("Blog Reader", header.title.text.toString())
        // On the home screen the icon does nothing: no exit toast.
        header.navigationIcon.performClick()
        assertNull(ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun backKeyReturnsHomeThenExitsOnASecondPressWithinTwoSeconds() {
        val header = activity.binding.header!!
        tap(activity.binding.bottomLayout!!.bottomAuthor)
        // The first back press from a bottom screen only returns home. No exit warning appears
        // yet, as the null toast below checks.
        activity.onBackPressed()
        idle()
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        assertEquals(View.VISIBLE, activity.binding.mainContainer.visibility)
        assertEquals("Blog Reader", header.title.text.toString())
        assertNull(ShadowToast.getTextOfLatestToast())

        val exitText = activity.getString(R.string.press_back_to_exit)
        // On home, a single press shows the exit text but leaves the activity running.
        activity.onBackPressed()
        assertEquals(exitText, ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // The window is measured with System.currentTimeMillis(), which the looper's clock does
        // not move: after a real 2.1 s the press only warns again.
        Thread.sleep(2100)
        // Clearing the recorded toast means the next assertion can pass only on a toast shown by
        // the following press.
        ShadowToast.reset()
        activity.onBackPressed()
        assertEquals(exitText, ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // A second press straight after a warning falls inside the two-second window and finishes
        // the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
