/*
 * Runs a blog post search each time the host delivers a query through GetSearchText, and lists the
 * matching posts vertically. searchQuery resets the empty-state views, shows the progress bar and
 * starts the request. The observer keeps the newest subscription in search and passes results to
 * setSearchData on the main thread, which turns each post into a PostAdapterModel and replaces the
 * list's adapter.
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
import com.example.manishchoudhary.mobikulblog.databinding.FragmentBlogSearchBinding

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class BlogSearchFragment : BaseFragment(), GetSearchText {

    private lateinit var blogSearchBinding: FragmentBlogSearchBinding
    /**
     * Subscription of the most recent search request; it is replaced, and the old one disposed,
     * each time a new request subscribes.
     */
    private var search: Disposable? = null


    private fun makeApiCall(query: String) {


        val observer = object : Observer<SearchModel> {

            override fun onNext(t: SearchModel?) {

                if (isAdded) {
                    setSearchData(t)
                }
            }

            override fun onSubscribe(d: Disposable?) {
                // Only the newest query's answer is shown; an older one still running is dropped.
                search?.dispose()
                search = d
            }

            override fun onError(e: Throwable?) {
                // On failure the progress bar is handed to requestFailed; the result list is left
                // as it was.
                requestFailed(blogSearchBinding.mprogressbar)
            }

            override fun onComplete() {

            }

        }

        // The subscription work runs on the computation scheduler while results are observed on
        // the main thread, where setSearchData updates the views.
        ApiCall.searchPost(activity, query)
                .debounce(1000, TimeUnit.MICROSECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe(observer)
    }

    private fun setSearchData(t: SearchModel?) {

        blogSearchBinding.mprogressbar.visibility = View.GONE

        val recyclerView = blogSearchBinding.searchResult


        // An empty post list shows the empty and no-result views, and the empty adapter set below
        // clears earlier results; a null model or post list makes `!!` throw.
        if (t!!.posts!!.isEmpty()) {
            blogSearchBinding.run {
                emptyLayout.visibility = View.VISIBLE
                noResultFound.visibility = View.VISIBLE
            }
        }

        val list = ArrayList<SealedModelClass.PostAdapterModel>()

        // Clears rows left from the previous search before the new adapter is set.
        if (recyclerView.childCount != 0) {
            recyclerView.removeAllViews()
        }


        for (i in 0 until t!!.posts!!.size) {

            val id = t.posts!![i]!!.id!!
            // Each post needs every field non-null. The date and author get the on and by string
            // resources as prefixes, and the date and title are upper-cased, e.g. a title "intro"
            // becomes "INTRO".
            val date = "${getString(R.string.on)} ${t.posts!![i]!!.postDate!!.toUpperCase()}"
            val title = t.posts!![i]!!.title!!.toUpperCase()
            val image = t.posts!![i]!!.image!!
            val authorName = "${getString(R.string.by)} ${t.posts!![i]!!.authorName!!}"
            val content = t.posts!![i]!!.postContent!!

            list.add(SealedModelClass.PostAdapterModel(id, date, title, image, authorName, content, Blog.SEARCH))

        }

        // Each row is tagged Blog.SEARCH while the adapter itself is given Blog.HOME_PAGE.
        val adapter = HomePageAdapter(activity, list, Blog.HOME_PAGE)


        recyclerView.run {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            setAdapter(adapter)
        }
    }


    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        blogSearchBinding = inflater!!.run { FragmentBlogSearchBinding.inflate(inflater, container, false) }

        return blogSearchBinding.root
    }


    /**
     * Can be called repeatedly; the result views are reset before each request so earlier
     * empty-state messages are hidden while the new search loads.
     */
    override fun searchQuery(query: String) {
        blogSearchBinding.run {
            mprogressbar.visibility = View.VISIBLE
            emptyLayout.visibility = View.GONE
            noResultFound.visibility = View.GONE
        }

        makeApiCall(query)

    }
}
