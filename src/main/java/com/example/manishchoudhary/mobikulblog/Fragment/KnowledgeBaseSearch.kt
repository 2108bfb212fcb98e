/*
 * Shows knowledge-base search results for a query passed in through searchQuery. It first shows
 * the progress bar and hides the empty-state views, then subscribes to
 * ApiCall.searchKnowledgeBase. The request runs on the computation scheduler and its result is
 * delivered on the main thread, where setSearchData turns each post into an adapter item and
 * installs a fresh adapter. The field search holds the current subscription so that each new query
 * disposes the previous one. The binding is only set in onCreateView, so calling searchQuery
 * before the view exists throws on the uninitialized lateinit property.
 */
package com.example.manishchoudhary.mobikulblog.Fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.example.manishchoudhary.mobikulblog.Adapter.HomePageAdapter
import com.example.manishchoudhary.mobikulblog.AdapterModel.SealedModelClass
import com.example.manishchoudhary.mobikulblog.Enum.Blog
import com.example.manishchoudhary.mobikulblog.Interface.GetSearchText
import com.example.manishchoudhary.mobikulblog.Model.SearchPostModel.SearchModel
import com.example.manishchoudhary.mobikulblog.R
import com.example.manishchoudhary.mobikulblog.Retrofit.ApiCall
import com.example.manishchoudhary.mobikulblog.databinding.FragmentKnowledgeBaseSearchBinding

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class KnowledgeBaseSearch : BaseFragment(), GetSearchText {
    private lateinit var knowledgeBaseSearchBinding: FragmentKnowledgeBaseSearchBinding
    /**
     * Disposable of the latest search request; null until the first subscription, then replaced on
     * each new query.
     */
    private var search: Disposable? = null
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        knowledgeBaseSearchBinding = FragmentKnowledgeBaseSearchBinding.inflate(inflater!!, container, false)
        return knowledgeBaseSearchBinding.root
    }

    override fun searchQuery(query: String) {
        knowledgeBaseSearchBinding.mprogressbar.visibility = View.VISIBLE
        knowledgeBaseSearchBinding.emptyLayout.visibility = View.GONE
        knowledgeBaseSearchBinding.noResultFound.visibility = View.GONE
        makeApiCall(query)
    }

    private fun makeApiCall(query: String) {
        val observer = object : Observer<SearchModel> {
            override fun onComplete() {}

            override fun onError(e: Throwable?) {
                // The empty-state views stay hidden as searchQuery left them; only the progress
                // bar is handed to requestFailed.
                requestFailed(knowledgeBaseSearchBinding.mprogressbar)
            }

            override fun onSubscribe(d: Disposable?) {
                // Only the newest query's answer is shown; an older one still running is dropped.
                search?.dispose()
                search = d
            }

            override fun onNext(t: SearchModel?) {
                // The response may arrive after the fragment was detached
                if (isAdded)
                    setSearchData(t)
            }
        }
        ApiCall.searchKnowledgeBase(activity, query).debounce(1000, TimeUnit.MICROSECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.computation()).subscribe(observer)
    }


    /**
     * An empty posts list shows both empty-state views but still installs an empty adapter, which
     * clears earlier results. Those views are hidden again only when searchQuery starts the next
     * query.
     */
    private fun setSearchData(value: SearchModel?) {
        // The response and its posts list are asserted non-null, so a null either way throws
        // NullPointerException inside onNext.
        if (value!!.posts!!.size == 0) {
            knowledgeBaseSearchBinding.emptyLayout.visibility = View.VISIBLE
            knowledgeBaseSearchBinding.noResultFound.visibility = View.VISIBLE
        }
        knowledgeBaseSearchBinding.mprogressbar.visibility = View.GONE
        val recyclerView = knowledgeBaseSearchBinding.searchResult
        val list = ArrayList<SealedModelClass.PostAdapterModel>()
        if (recyclerView.childCount != 0)
            recyclerView.removeAllViews()
        for (i in 0.until(value.posts!!.size)) {
            // For each post, the date gets the R.string.on prefix and is upper-cased, the title is
            // upper-cased and the author name gets the R.string.by prefix; any null post field
            // throws here.
            list.add(SealedModelClass.PostAdapterModel(value.posts!![i].id!!, "${getString(R.string.on)} ${value.posts!![i].postDate!!.toUpperCase()}", value.posts!![i].title!!.toUpperCase(), value.posts!![i].image!!, "${getString(R.string.by)} ${value.posts!![i].authorName!!}", value.posts!![i].postContent!!, Blog.HOMEPAGE_KNOWLEDGE_BASE))
        }
        val recyclerViewAdapter = HomePageAdapter(activity, list, Blog.HOMEPAGE_KNOWLEDGE_BASE)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = recyclerViewAdapter
    }
}
