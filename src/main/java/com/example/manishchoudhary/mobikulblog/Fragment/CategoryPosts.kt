/*
 * Shows the posts of one category as a list that grows page by page as the user scrolls.
 * getCategoryId, or the saved state, supplies the category before onCreateView sets the toolbar
 * and onViewCreated fetches the first page through makeApiCall. setCategoryPostData turns that
 * response into adapter models and attaches a scroll listener. The listener calls
 * makeNextPageCall, whose results setLazyLoadData appends to the same adapter. The fields page,
 * totalCount and loading are shared by the listener and the callbacks, and all of them run on the
 * main thread because results are observed there.
 */
package com.example.manishchoudhary.mobikulblog.Fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.manishchoudhary.mobikulblog.Adapter.HomePageAdapter
import com.example.manishchoudhary.mobikulblog.AdapterModel.SealedModelClass
import com.example.manishchoudhary.mobikulblog.Enum.Blog
import com.example.manishchoudhary.mobikulblog.Enum.Blog.CATEGORY_POST
import com.example.manishchoudhary.mobikulblog.Interface.GetCategoryId
import com.example.manishchoudhary.mobikulblog.Model.CategoryPosts.CategoryPost
import com.example.manishchoudhary.mobikulblog.R
import com.example.manishchoudhary.mobikulblog.Retrofit.ApiCall
import com.example.manishchoudhary.mobikulblog.databinding.FragmentCategoryPostsBinding
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CategoryPosts : BaseFragment(), GetCategoryId {
    /**
     * Set only by getCategoryId, which must run before onCreateView, or reading these lateinit
     * fields throws. A recreated fragment restores them from its saved state.
     */
    private lateinit var categoryId: String
    private lateinit var categoryName: String
    private lateinit var fragmentCategoryPosts: FragmentCategoryPostsBinding
    /**
     * The 1-based page number sent with each request. It is raised before a next-page call and
     * lowered again if that call fails.
     */
    private var page: Int = 1
    /**
     * The number of posts loaded so far: the first page's count, grown by each later page's.
     */
    private var totalCount: Int = 0
    /**
     * The page size passed with page on every request, for the first page and for each later one.
     */
    private var limit: Int = 3
    /**
     * True when a next-page request may start. It is cleared while one is pending and set again
     * when a non-empty page arrives or the request fails, so only an empty page stops further
     * loading.
     */
    private var loading: Boolean = true

    override fun getCategoryId(id: String, name: String) {
        categoryId = id
        categoryName = name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment that Android recreates gets its category back from the saved state.
        savedInstanceState?.let { getCategoryId(it.getString("categoryId"), it.getString("categoryName")) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("categoryId", categoryId)
        outState.putString("categoryName", categoryName)
    }

    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is only assigned here, so setCategoryPostData must not run before the view
        // exists. A null inflater throws.
        fragmentCategoryPosts = FragmentCategoryPostsBinding.inflate(inflater!!, container, false)
        setToolbar(categoryName, CATEGORY_POST, childFragmentManager)
        return fragmentCategoryPosts.root
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // makeApiCall reads categoryId, so this call also depends on getCategoryId having run
        // earlier.
        if (isAdded)
            makeApiCall(categoryId)
    }

    private fun makeApiCall(id: String) {
        val observer = object : Observer<CategoryPost> {
            override fun onSubscribe(d: Disposable?) {
                Log.d("Categoryfailure", "disposable")
            }

            override fun onNext(t: CategoryPost?) {
                if (isAdded) {
                    setCategoryPostData(t)
                }
                Log.d("Categoryfailure", "onNext")
            }

            override fun onError(e: Throwable?) {
                Log.d("Categoryfailure", e.toString())
                // A failed request offers the no-internet dialog's retry.
                if (isAdded)
                    noInternetConnectionDialog(activity)
            }

            override fun onComplete() {
                Log.d("Categoryfailure", "complete")
            }
        }
        // The request runs on a new thread, but its results are delivered on the main thread, so
        // the observer can touch views and fields directly.
        ApiCall.getCategoryPosts(activity, id, page, limit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.newThread())
            .subscribe(observer)
    }

    private fun makeNextPageCall(page: Int, adapter: HomePageAdapter) {
        val observer = object : Observer<CategoryPost> {
            override fun onSubscribe(d: Disposable?) {

            }

            override fun onNext(t: CategoryPost?) {
                if (isAdded) {
                    setLazyLoadData(t, adapter)
                }
            }

            override fun onError(e: Throwable?) {
                // The failed page is asked for again on the next scroll.
                this@CategoryPosts.page--
                loading = true
            }

            override fun onComplete() {

            }
        }
        // This call uses the categoryId field, not an argument, and passes the shadowing page
        // parameter that the scroll listener just computed.
        ApiCall.getCategoryPosts(activity, categoryId, page, limit)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    private fun setCategoryPostData(value: CategoryPost?) {
        val model = ArrayList<SealedModelClass.PostAdapterModel>()
        val recyclerView = fragmentCategoryPosts.categoryPost
        // The !! operators throw on a null response or a null post list. An empty first page
        // leaves the list with no adapter and no scroll listener, so paging never starts.
        if (value!!.posts!!.size != 0) {
            for (i in value.posts!!.indices) {
                model.add(
                    SealedModelClass.PostAdapterModel(
                        id = value.posts!![i].id!!,
                        date = getString(R.string.on) + " " + value.posts!![i].date!!,
                        title = value.posts!![i].title!!.toUpperCase(),
                        featureMedia = value.posts!![i].image!!,
                        authorName = getString(R.string.by) + " " + value.posts!![i].author!!,
                        content = value.posts!![i].content!!,
                        Blog.CATEGORY_POST
                    )
                )
            }
            // The count is taken from the response's post field rather than from posts.size. The
            // scroll check below compares item positions against this value.
            totalCount = value.post!!
            recyclerView.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            val adapter = HomePageAdapter(activity, model, CATEGORY_POST)
            // Nested scrolling is switched off while the list itself still drives the paging
            // below.
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.adapter = adapter
            // Request the next page once the last loaded item becomes visible
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val manager = recyclerView!!.layoutManager as LinearLayoutManager
                    // Example: with totalCount 3 and totalPost 10, making position 2 visible
                    // raises page to 2 and sends a request. Clearing loading makes further scroll
                    // events do nothing until the response arrives. Once totalCount reaches 10,
                    // the second condition fails and no more requests are made.
                    if (manager.findLastVisibleItemPosition() >= totalCount - 1
                        && totalCount < value.totalPost!!) {
                        if (loading) {
                            page += 1
                            loading = false
                            makeNextPageCall(page, adapter)
                        }
                    }
                }
            })
        }
    }

    /**
     * Maps a later page exactly as setCategoryPostData does, but appends the result to the
     * existing adapter instead of creating a new one.
     */
    private fun setLazyLoadData(
        value: CategoryPost?,
        adapter: HomePageAdapter,
    ) {
        val model = ArrayList<SealedModelClass.PostAdapterModel>()
        if (value!!.posts!!.size != 0) {
            for (i in value.posts!!.indices) {
                model.add(
                    SealedModelClass.PostAdapterModel(
                        id = value.posts!![i].id!!,
                        date = getString(R.string.on) + " " + value.posts!![i].date!!,
                        title = value.posts!![i].title!!.toUpperCase(),
                        featureMedia = value.posts!![i].image!!,
                        authorName = getString(R.string.by) + " " + value.posts!![i].author!!,
                        content = value.posts!![i].content!!,
                        Blog.CATEGORY_POST
                    )
                )
            }
            // loading is set back to true only here, so after an empty page it stays false and the
            // listener sends no more requests.
            loading = true
            totalCount += value.post!!
            // Hands the new models to the adapter's addAll, which is the same adapter that the
            // scroll listener passed into makeNextPageCall.
            adapter.addAll(model)
        }
    }
}
