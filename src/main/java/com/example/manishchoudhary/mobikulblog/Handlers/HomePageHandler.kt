/*
 * Opens one of the home page's post lists over MainActivity's hidden home content. Each click
 * handler first clears the fragment back stack and resets the shared bottom-navigation marker. It
 * then adds a fresh ShowPosts fragment and tells that fragment which Blog type to load. The four
 * handlers differ only in that type.
 */
package com.example.manishchoudhary.mobikulblog.Handlers

import android.content.Context
import android.view.View
import com.example.manishchoudhary.mobikulblog.Enum.Blog
import com.example.manishchoudhary.mobikulblog.Fragment.SearchFragment
import com.example.manishchoudhary.mobikulblog.Fragment.ShowPosts
import com.example.manishchoudhary.mobikulblog.MainActivity

class HomePageHandler(val mContext: Context) {

    /**
     * Casts to MainActivity, so it throws for any other context. It queues one asynchronous
     * popBackStack for each entry counted when it starts. The count is read once because the stack
     * does not shrink until the pops run. For example, three entries queue three pops.
     */
    private fun popFragmentBackStack(){
        BottomNavigationHandler.currentFragment = Blog.NONE
        var count = (mContext as MainActivity).supportFragmentManager.backStackEntryCount
        while (count != 0) {
            mContext.supportFragmentManager.popBackStack()
            count--
        }
    }

    fun onClickKnowledgeBaseRecentPost() {

        val showPosts = ShowPosts()
        // The pops are queued before the add is committed. Once the queued operations run, the new
        // ShowPosts is the only back-stack entry.
        popFragmentBackStack()
        (mContext as MainActivity).binding.mainContainer.visibility = View.GONE
        mContext.supportFragmentManager.beginTransaction().add(
                mContext.binding.fragmentContainer.id,
                showPosts, ShowPosts::class.simpleName
        ).addToBackStack(SearchFragment::class.simpleName).commit()
        // Commit only schedules the transaction, so this call reaches the fragment before the
        // transaction runs.
        showPosts.showPosts(blogType = Blog.RECENT_KNOWLEDGE_BASE)
    }

    fun onClickMostViewed() {
        val showPosts = ShowPosts()
        popFragmentBackStack()
        (mContext as MainActivity).binding.mainContainer.visibility = View.GONE
        mContext.supportFragmentManager.beginTransaction().add(
                mContext.binding.fragmentContainer.id,
                showPosts, ShowPosts::class.simpleName
        ).addToBackStack(SearchFragment::class.simpleName).commit()
        showPosts.showPosts(blogType = Blog.MOST_VIEWED)
    }


    fun onClickRecentPost() {
        val showPosts = ShowPosts()
        popFragmentBackStack()
        (mContext as MainActivity).binding.mainContainer.visibility = View.GONE
        mContext.supportFragmentManager.beginTransaction().add(
                mContext.binding.fragmentContainer.id,
                showPosts, ShowPosts::class.simpleName
        ).addToBackStack(SearchFragment::class.simpleName).commit()
        showPosts.showPosts(blogType = Blog.RECENT_POST)
    }

    fun onClickeKnowledgeBaseMostViewedPost() {
        val showPosts = ShowPosts()
        popFragmentBackStack()
        (mContext as MainActivity).binding.mainContainer.visibility = View.GONE
        mContext.supportFragmentManager.beginTransaction().add(
                mContext.binding.fragmentContainer.id,
                showPosts, ShowPosts::class.simpleName
        ).addToBackStack(SearchFragment::class.simpleName).commit()
        showPosts.showPosts(blogType = Blog.MOST_VIEWED_KNOWLEDGE_BASE)
    }

}
