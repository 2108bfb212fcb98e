/*
 * Loads one author's knowledge-base posts page by page through ApiCall, running each request on a
 * new thread and handling results on the main thread. The first response builds the
 * HomePageAdapter and attaches a scroll listener, and that listener asks for later pages whose
 * results are appended to the same adapter. The scroll listener and both response handlers share
 * page, totalCount and loading. loading lets only one next-page request start at a time, and
 * totalCount tracks how many posts have arrived so far.
 */
package com.example.manishchoudhary.mobikulblog.Fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.example.manishchoudhary.mobikulblog.Adapter.HomePageAdapter
import com.example.manishchoudhary.mobikulblog.AdapterModel.SealedModelClass.PostAdapterModel
import com.example.manishchoudhary.mobikulblog.Enum.Blog
import com.example.manishchoudhary.mobikulblog.Interface.GetAuthorId
import com.example.manishchoudhary.mobikulblog.Model.AuthorPostsModel.AuthorPosts
import com.example.manishchoudhary.mobikulblog.R
import com.example.manishchoudhary.mobikulblog.Retrofit.ApiCall
import com.example.manishchoudhary.mobikulblog.databinding.FragmentAuthorKnowledgeBaseBinding

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Shows one author's knowledge-base posts and loads further pages of limit items on scroll.
 * getAuthorId must run before onViewCreated, because reading the lateinit authorId earlier throws;
 * a recreated fragment restores it from its saved state.
 */
class AuthorKnowledgeBaseFragment : BaseFragment(), GetAuthorId {

    /**
     * Sum of each response's post field, compared with the server's totalCount to decide whether
     * more pages remain.
     */
    private var totalCount: Int = 0
    /**
     * Page number sent with each request; raised before a next-page call and lowered again if that
     * call fails.
     */
    private var page = 1
    private var limit = 4
    /**
     * True when the scroll listener may start a request; false while one is in flight.
     */
    private var loading = true
    private lateinit var authorId: String
    private lateinit var authorKnowledgeBaseBinding: FragmentAuthorKnowledgeBaseBinding

    /**
     * Fetches a later page and hands it to setLazyLoadData, which appends to the adapter built by
     * setAuthorPostData.
     */
    private fun makeNextPageCall(page: Int, adapter: HomePageAdapter) {
        ApiCall.getAuthorKnowledgeBase(activity, authorId, page, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(object : Observer<AuthorPosts> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable?) {
                    }

                    override fun onNext(value: AuthorPosts?) {
                        // Results arriving after the fragment is detached are dropped, since
                        // getString in the mapping needs an attached fragment.
                        if (isAdded) {
                            authorKnowledgeBaseBinding.mprogressbar.visibility = View.GONE
                            setLazyLoadData(value, adapter)
                        }
                    }

                    override fun onError(e: Throwable?) {
                        // The failed page is asked for again on the next scroll.
                        authorKnowledgeBaseBinding.mprogressbar.visibility = View.GONE
                        // For example, a failed page 3 sets page back to 2, so the next qualifying
                        // scroll raises it to 3 again.
                        this@AuthorKnowledgeBaseFragment.page--
                        loading = true
                    }
                })
    }

    /**
     * Fetches the first page; a failure hands the progress bar to requestFailed instead of
     * retrying.
     */
    private fun makeApiCall(authorId: String) {
        ApiCall.getAuthorKnowledgeBase(activity, authorId, page, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(object : Observer<AuthorPosts> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable?) {
                    }

                    override fun onNext(value: AuthorPosts?) {
                        if (isAdded) {
                            authorKnowledgeBaseBinding.mprogressbar.visibility = View.GONE
                            setAuthorPostData(value)
                        }
                    }

                    override fun onError(e: Throwable?) {
                        requestFailed(authorKnowledgeBaseBinding.mprogressbar)
                    }
                })
    }

    private fun setAuthorPostData(value: AuthorPosts?) {
        val recyclerView = authorKnowledgeBaseBinding.recyclerView
        val authorPostData = ArrayList<PostAdapterModel>()

        // An empty first page shows the empty layout, but an empty adapter and scroll listener are
        // still set up below.
        if (value!!.posts!!.size == 0)
            authorKnowledgeBaseBinding.emptyLayout.visibility = View.VISIBLE
        for (i in 0 until value.posts!!.size) {
            // Date and author get localized prefixes; any null field in a post throws here because
            // of the !! assertions.
            authorPostData.add(PostAdapterModel(value.posts!![i].id!!, "${getString(R.string.on)} ${value.posts!![i].postDate!!}", value.posts!![i].title!!, value.posts!![i].image!!, "${getString(R.string.by)} ${value.posts!![i].authorName!!}", value.posts!![i].postContent!!, Blog.HOMEPAGE_KNOWLEDGE_BASE))
        }
        // Assigned rather than added, so counting starts from this first page.
        totalCount = value.post!!
        // code for Lazy Loading of recyclerView
        val adapter = HomePageAdapter(activity, authorPostData, Blog.HOMEPAGE_KNOWLEDGE_BASE)
        recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val linearLayoutManager = recyclerView!!.layoutManager as LinearLayoutManager
                // With limit 4 and a server total of 10, reaching position 3 loads page 2,
                // position 7 loads page 3, and once totalCount is 10 the check stops loading.
                if (linearLayoutManager.findLastVisibleItemPosition() >= totalCount - 1 && totalCount < value.totalCount!! && loading) {
                    // loading is cleared at once so further scroll events ignore the check until
                    // this page's response arrives.
                    page++
                    loading = false
                    if (isAdded) {
                        authorKnowledgeBaseBinding.mprogressbar.visibility = View.VISIBLE
                        makeNextPageCall(page, adapter)
                    }
                }
            }
        })
    }

    /**
     * Maps a later page, adds its count to totalCount, reopens the gate and appends the new items
     * to the existing list.
     */
    private fun setLazyLoadData(value: AuthorPosts?, adapter: HomePageAdapter) {
        val authorPostData = ArrayList<PostAdapterModel>()
        for (i in 0 until value!!.posts!!.size) {
            authorPostData.add(PostAdapterModel(value.posts!![i].id!!, "${getString(R.string.on)} ${value.posts!![i].postDate!!}",
                    value.posts!![i].title!!, value.posts!![i].image!!,
                    "${getString(R.string.by)} ${value.posts!![i].authorName}", value.posts!![i].postContent!!, Blog.HOMEPAGE_KNOWLEDGE_BASE))
        }
        totalCount += value.post!!
        loading = true
        adapter.addAll(authorPostData)
    }

    /**
     * Only the id is kept; type, image and name are ignored.
     */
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

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must exist before onViewCreated and the response handlers, which all reach
        // it through the lateinit field.
        authorKnowledgeBaseBinding = FragmentAuthorKnowledgeBaseBinding.inflate(inflater!!, container, false)
        return authorKnowledgeBaseBinding.root
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bar stays visible until onNext hides it, or until an error passes it to
        // requestFailed.
        authorKnowledgeBaseBinding.mprogressbar.visibility = View.VISIBLE
        makeApiCall(authorId)
    }
}
