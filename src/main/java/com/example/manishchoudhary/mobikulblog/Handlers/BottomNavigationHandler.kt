/*
 * Switches the main screen between the four bottom bar tabs. Each click handler clears the
 * fragment back stack and resets all four tab icons and labels to grey. It then highlights the
 * tapped tab and either adds that tab's fragment over the fragment container or, for home, shows
 * the main container again. A shared currentFragment value records the open tab, so repeat taps on
 * author, category or home do nothing, while search rebuilds every time. The click handlers cast
 * the context to MainActivity, so they assume that host.
 */
package com.example.manishchoudhary.mobikulblog.Handlers

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.content.res.AppCompatResources
import android.view.View

import com.example.manishchoudhary.mobikulblog.Enum.Blog
import com.example.manishchoudhary.mobikulblog.Fragment.AuthorList
import com.example.manishchoudhary.mobikulblog.Fragment.BlogCategory
import com.example.manishchoudhary.mobikulblog.Fragment.SearchFragment
import com.example.manishchoudhary.mobikulblog.MainActivity
import com.example.manishchoudhary.mobikulblog.R

/**
 * A handler class used to handle click events of bottom bar
 */
class BottomNavigationHandler(val mContext: Context) : BaseHandler() {

    companion object {
        /**
         * Lives in the companion, so every handler instance reads and writes the same value; it is
         * reset to NONE on each back stack clear.
         */
        var currentFragment = Blog.NONE

        /**
         * A method is used to set default icon and text color of bottom bar and tool bar
         */
        fun setDefaultIcon(mContext: Context) {
            // Unlike the click handlers, this does nothing for a context that is not a
            // MainActivity.
            when (mContext) {
                is MainActivity -> {
                    mContext.binding.bottomLayout!!.bottomHome.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.unselected_home))
                    mContext.binding.bottomLayout!!.bottomHomeTv.setTextColor(ContextCompat.getColor(mContext, R.color.light_dark_gray))
                    mContext.binding.bottomLayout!!.bottomAuthor.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.unselected_tag))
                    mContext.binding.bottomLayout!!.bottomAuthorTv.setTextColor(ContextCompat.getColor(mContext, R.color.light_dark_gray))
                    mContext.binding.bottomLayout!!.bottomCategory.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.categories_unselected))
                    mContext.binding.bottomLayout!!.bottomCategoryTv.setTextColor(ContextCompat.getColor(mContext, R.color.light_dark_gray))
                    mContext.binding.bottomLayout!!.bottomSearch.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.search_unselected))
                    mContext.binding.bottomLayout!!.bottomSearchTv.setTextColor(ContextCompat.getColor(mContext, R.color.light_dark_gray))
                    // FragmentManager.popBackStack only queues its pops, so when this runs right
                    // after popFragmentBackStack the old top entry is still counted and an
                    // AuthorPost there still gets its header restored.
                    disableAuthorImage(mContext)
                }
            }
        }
    }

    private fun popFragmentBackStack() {
        currentFragment = Blog.NONE // Set current fragment to NONE
        // The count is read once because the queued pops do not lower backStackEntryCount before
        // the loop ends; for example, a count of 2 queues two pops.
        var count = (mContext as MainActivity).supportFragmentManager.backStackEntryCount
        while (count != 0) { // Pop all backStackEntry until it reaches to 0
            mContext.supportFragmentManager.popBackStack()
            --count
        }

    }

    /**
     * Show all authors
     */
    fun onClickAuthor() {
        // Skipped when the author tab is already open, which avoids stacking a second AuthorList.
        if (currentFragment != Blog.AUTHOR) {
            (mContext as MainActivity).binding.mainContainer.visibility = View.GONE // hiding main container of app
            mContext.binding.header!!.root.visibility = View.VISIBLE
            val fragment = AuthorList()
            // The pops are queued before the add below, so they run first and the new AuthorList
            // entry stays.
            popFragmentBackStack()
            setDefaultIcon(mContext)
            mContext.binding.bottomLayout!!.bottomAuthorTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
            mContext.binding.bottomLayout!!.bottomAuthor.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.tag_color))
            val ft = mContext.supportFragmentManager.beginTransaction()
            ft.add(mContext.binding.fragmentContainer.id, fragment, AuthorList::class.simpleName).addToBackStack(AuthorList::class.simpleName).commit()
            // Set only after the commit is queued; popFragmentBackStack had set it to NONE.
            currentFragment = Blog.AUTHOR
        }
    }


    /**
     * A method used to show blog categories
     */
    fun onClickCategory() {
        if (currentFragment != Blog.CATEGORY) {
            val fragment = BlogCategory()
            // Same order as onClickAuthor: queue the pops, reset the tab look, then add the
            // fragment.
            popFragmentBackStack()
            setDefaultIcon(mContext)
            (mContext as MainActivity).binding.mainContainer.visibility = View.GONE
            mContext.binding.header!!.root.visibility = View.VISIBLE
            mContext.binding.bottomLayout!!.bottomCategoryTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
            mContext.binding.bottomLayout!!.bottomCategory.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.categories_green))
            val ft = mContext.supportFragmentManager.beginTransaction()
            ft.add(mContext.binding.fragmentContainer.id, fragment, BlogCategory::class.simpleName).addToBackStack(BlogCategory::class.simpleName).commit()
            currentFragment = Blog.CATEGORY
        }
    }

    /**
     *  A method used to show home page
     */
    fun onClickHome() {
        if (currentFragment != Blog.HOME_PAGE) {
            popFragmentBackStack()
            setDefaultIcon(mContext)
            (mContext as MainActivity).binding.mainContainer.visibility = View.VISIBLE
            mContext.binding.header!!.root.visibility = View.VISIBLE
            // Home has no fragment of its own; the main container is shown again and the header
            // gets the app name.
            mContext.binding.header!!.title.text = mContext.resources.getString(R.string.app_name)
            mContext.binding.bottomLayout!!.bottomHomeTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
            mContext.binding.bottomLayout!!.bottomHome.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.home))
            currentFragment = Blog.HOME_PAGE
            // INVISIBLE hides the search icon but keeps its space in the header.
            mContext.binding.header!!.search.visibility = View.INVISIBLE
            mContext.binding.header!!.navigationIcon.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.app_logo))

        }
    }

    /**
     * Show the search fragment
     */
    fun onClickSearch() {
        // With no guard, each tap clears the stack and adds a new SearchFragment. currentFragment
        // stays NONE, so the next tap on any other tab passes that tab's guard.
        val fragment = SearchFragment()
        // Here the icons are reset before the pops are queued; either way the pops have not run
        // yet when disableAuthorImage checks the top entry.
        setDefaultIcon(mContext)
        popFragmentBackStack()
        (mContext as MainActivity).binding.mainContainer.visibility = View.GONE
        mContext.binding.header!!.root.visibility = View.VISIBLE
        mContext.binding.bottomLayout!!.bottomSearchTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
        mContext.binding.bottomLayout!!.bottomSearch.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.search_selected))
        val ft = mContext.supportFragmentManager.beginTransaction()
        ft.add(mContext.binding.fragmentContainer.id, fragment, SearchFragment::class.simpleName).addToBackStack(SearchFragment::class.simpleName).commit()
    }

}
