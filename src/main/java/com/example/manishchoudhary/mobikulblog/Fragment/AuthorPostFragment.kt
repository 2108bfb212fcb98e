/*
 * Fetches one author's posts a page at a time through ApiCall.getAuthorPosts and shows them in a
 * RecyclerView. onViewCreated starts the first request; setAuthorPostData builds the adapter and a
 * scroll listener, and that listener asks for each later page through makeNextPageCall, whose
 * result setLazyLoadData appends to the same adapter. The fields page, totalCount and loading are
 * shared by these steps, so that one page request is in flight at a time and paging stops once
 * every post the server reports has been loaded.
 */
package com.example.manishchoudhary.mobikulblog.Fragment

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.example.manishchoudhary.mobikulblog.Adapter.HomePageAdapter
import com.example.manishchoudhary.mobikulblog.AdapterModel.SealedModelClass
import com.example.manishchoudhary.mobikulblog.Enum.Blog
import com.example.manishchoudhary.mobikulblog.Interface.GetAuthorId
import com.example.manishchoudhary.mobikulblog.Model.AuthorPostsModel.AuthorPosts
import com.example.manishchoudhary.mobikulblog.R
import com.example.manishchoudhary.mobikulblog.Retrofit.ApiCall
import com.example.manishchoudhary.mobikulblog.databinding.FragmentAuthorPostBinding

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Lists one author's posts, fetched in pages of limit posts. getAuthorId must run before
 * onViewCreated, because authorId is lateinit and is read there; a recreated fragment restores it
 * from its saved state.
 */
class AuthorPostFragment : BaseFragment(), GetAuthorId {
    private lateinit var authorPostBinding: FragmentAuthorPostBinding
    private lateinit var authorId: String
    /**
     * One-based number of the last page requested; the first call uses 1 and each scroll-triggered
     * request adds one first.
     */
    private var page = 1
    private var limit = 4
    /**
     * Count of posts loaded so far, summed from each response's post field; the scroll listener
     * compares it with the last visible adapter position.
     */
    private var totalCount = 0
    /**
     * True when another page may be requested; cleared while a next-page request runs so repeated
     * onScrolled calls start only one request.
     */
    private var loading = true

    private fun makeApiCall(authorId: String) {
        // The request runs on a new thread and its callbacks come back on the main thread, where
        // the views may be touched.
        ApiCall.getAuthorPosts(activity, authorId, page, limit).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread()).subscribe(object : Observer<AuthorPosts> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable?) {

                    }

                    override fun onNext(value: AuthorPosts?) {
                        // The response can arrive after the fragment is detached, when activity
                        // and getString are not usable, so it is dropped then.
                        if (isAdded) {
                            authorPostBinding.mprogressbar.visibility = View.GONE
                            setAuthorPostData(value)
                        }
                    }

                    override fun onError(e: Throwable?) {
                        requestFailed(authorPostBinding.mprogressbar)
                    }
                })
    }

    private fun setAuthorPostData(value: AuthorPosts?) {
        val views = authorPostBinding.recyclerView
        val postDetailList = ArrayList<SealedModelClass.PostAdapterModel>()
        // Every post field is read with !!, so a post missing any of them throws instead of being
        // skipped.
        for (i in value!!.posts!!.indices) {
            value.posts!![i].apply {
                postDetailList.add(SealedModelClass.PostAdapterModel(id!!, getString(R.string.on) + " " + postDate!!, title!!, image!!,
                        getString(R.string.by) + " " + authorName!!, postContent!!, Blog.AUTHOR))
            }
        }
        // Assigned rather than added because this is the first page; later pages add to it in
        // setLazyLoadData.
        totalCount = value.post!!
        val authorPostAdapter = HomePageAdapter(activity, postDetailList, Blog.AUTHOR)
        views.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        views.adapter = authorPostAdapter
        // The listener keeps this first response, so value.totalCount, the server's total for the
        // author, stays the paging limit.
        views.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val manager = recyclerView!!.layoutManager as LinearLayoutManager
                val lastVisibleItem = manager.findLastVisibleItemPosition()
                // request the next page once the last loaded post is visible
                if (lastVisibleItem >= totalCount - 1) {
                    // With limit 4 and a total of 10: after page 1 totalCount is 4, so showing
                    // position 3 requests page 2; then 8, page 3 brings 2, and at 10 the test 10 <
                    // 10 fails and paging stops.
                    if (totalCount < value.totalCount!! && loading) {
                        page++
                        loading = false
                        if (isAdded) {
                            authorPostBinding.mprogressbar.visibility = View.VISIBLE
                            makeNextPageCall(page, authorPostAdapter)
                        }
                    }
                }

            }
        })
    }

    private fun makeNextPageCall(page: Int, authorPostAdapter: HomePageAdapter) {
        ApiCall.getAuthorPosts(activity, authorId, page, limit).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread()).subscribe(object : Observer<AuthorPosts> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable?) {

                    }

                    override fun onNext(value: AuthorPosts?) {
                        if (isAdded) {
                            authorPostBinding.mprogressbar.visibility = View.GONE
                            setLazyLoadData(value, authorPostAdapter)
                        }
                    }

                    // The qualifier is needed because the page parameter shadows the field.
                    override fun onError(e: Throwable?) {
                        // The failed page is asked for again on the next scroll.
                        authorPostBinding.mprogressbar.visibility = View.GONE
                        this@AuthorPostFragment.page--
                        loading = true
                    }
                })
    }

    private fun setLazyLoadData(value: AuthorPosts?, authorPostAdapter: HomePageAdapter) {
        val postDetailList = ArrayList<SealedModelClass.PostAdapterModel>()
        for (i in value!!.posts!!.indices) {
            value.posts!![i].apply {
                postDetailList.add(SealedModelClass.PostAdapterModel(id!!, getString(R.string.on) + " " + postDate!!,
                        title!!, image!!,
                        getString(R.string.by) + " " + authorName!!, postContent!!, Blog.AUTHOR))
            }
        }
        // Added to the running count, so the next request fires only when the newly appended last
        // post is visible.
        totalCount += value.post!!
        // Reopens paging only after the new posts are counted, so the next scroll compares against
        // the updated totalCount.
        loading = true
        authorPostAdapter.addAll(postDetailList)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        authorPostBinding = FragmentAuthorPostBinding.inflate(inflater!!, container, false)
        return authorPostBinding.root
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        authorPostBinding.mprogressbar.visibility = View.VISIBLE
        makeApiCall(authorId)
    }

    override fun getAuthorId(authorId: String, type: Blog, authorImage: String, authorName: String) {
        this.authorId = authorId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment that Android recreates gets its author back from the saved state.
        savedInstanceState?.getString("authorId")?.let { authorId = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("authorId", authorId)
    }
}
