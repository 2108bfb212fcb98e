/*
 * Hosts a search box above a two-tab pager showing blog results and knowledge-base results. Each
 * text change of two or more characters reveals the results container and passes the query to both
 * child fragments, which run their own requests. The two child fragments are created once as
 * fields, so the instances shown in the pager are the same ones that receive queries.
 * onViewCreated attaches the text listener and then builds the pager.
 */
package com.example.manishchoudhary.mobikulblog.Fragment

import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.support.v7.content.res.AppCompatResources
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.support.v4.view.ViewPager

import com.example.manishchoudhary.mobikulblog.Adapter.PostKnowledgeBaseFragmentAdapter
import com.example.manishchoudhary.mobikulblog.Enum.Blog
import com.example.manishchoudhary.mobikulblog.R
import com.example.manishchoudhary.mobikulblog.databinding.FragmentSearchBinding

class SearchFragment : BaseFragment() {
    private lateinit var fragmentSearch: FragmentSearchBinding
    private lateinit var pager: ViewPager
    /**
     * Held as fields so the text watcher reaches the exact instances placed in the pager.
     */
    private val postSearchFragment = BlogSearchFragment()
    private val knowledgeBaseSearchFragment = KnowledgeBaseSearch()

    /**
     * Valid only after onCreateView; calling it earlier throws on the uninitialized lateinit
     * binding.
     */
    fun getBinding(): FragmentSearchBinding = fragmentSearch

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        fragmentSearch = FragmentSearchBinding.inflate(inflater!!, container, false)
        setToolbar(resources.getString(R.string.app_name),Blog.SEARCH,childFragmentManager)
        return fragmentSearch.root
    }

    /**
     * The relative-drawable call needs API 17; the annotation only silences lint and adds no
     * runtime check.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Puts the search icon at the start edge: left in left-to-right layouts, right in
        // right-to-left ones.
        fragmentSearch.searchView.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(activity, R.drawable.search), null,  null, null)
        fragmentSearch.searchView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val query = s.toString()
                // Search only once at least two characters are typed
                if (query.length >= 2) {
                    // A shorter query, such as deleting back to "a", leaves the container and
                    // previous results unchanged.
                    fragmentSearch.container.visibility = View.VISIBLE
                    postSearchFragment.searchQuery(query)
                    // Every qualifying keystroke starts a new request in both children; typing
                    // "kot" then "kotl" sends two.
                    knowledgeBaseSearchFragment.searchQuery(query)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        setUpFragmentAdapter()
    }

    private fun setUpFragmentAdapter() {

        pager = fragmentSearch.searchPager

        // Title order must match fragmentList order: index 0 is blog, index 1 is knowledge base.
        val titles = arrayOf(resources.getString(R.string.blog),resources.getString(R.string.knowledge_base))

        val fragmentList = ArrayList<BaseFragment>()

        fragmentList.add(postSearchFragment)

        fragmentList.add(knowledgeBaseSearchFragment)

        pager.adapter = PostKnowledgeBaseFragmentAdapter(childFragmentManager, fragmentList, titles)

        // TabLayout creates one tab per pager page and labels it with the adapter's page title.
        fragmentSearch.searchTab.setupWithViewPager(pager)


    }
}
