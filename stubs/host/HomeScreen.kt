package host

import android.support.v7.widget.RecyclerView
import com.example.manishchoudhary.mobikulblog.Adapter.HomePageAdapter
import com.example.manishchoudhary.mobikulblog.Adapter.PostKnowledgeBaseFragmentAdapter
import com.example.manishchoudhary.mobikulblog.MainActivity
import com.example.manishchoudhary.mobikulblog.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The start command's run: opens MainActivity against the stand-in and prints the home screen. */
@RunWith(RobolectricTestRunner::class)
class HomeScreen {

    @Test
    fun show() {
        val server = Host.serve()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pages = activity.binding.pager.adapter as PostKnowledgeBaseFragmentAdapter
        // Per tab: the recent list and the most viewed list.
        val lists = listOf(R.id.recent_recyclerview to R.id.most_view_recyclerview,
                R.id.recentview_recycler_view to R.id.most_view_recyclerview)
        fun posts(page: Int, id: Int) =
                pages.getCurrentItem(page).view?.findViewById<RecyclerView>(id)?.adapter as HomePageAdapter?
        Host.waitUntil { lists.indices.all { posts(it, lists[it].first) != null && posts(it, lists[it].second) != null } }
        println(activity.binding.header!!.title.text)
        for (page in lists.indices) {
            println("[" + activity.binding.tabLayout.getTabAt(page)!!.text + "]")
            for ((heading, id) in listOf(R.string.recent_post to lists[page].first, R.string.most_view to lists[page].second)) {
                println("  " + activity.getString(heading) + ":")
                posts(page, id)!!.list.forEach { println("    - " + it.title) }
            }
        }
        server.stop()
    }
}
