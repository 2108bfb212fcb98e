/*
 * Loads two lists of knowledge-base posts, a recent list and a most-viewed list, and shows them in
 * two vertical RecyclerViews. onCreateView inflates the binding, then onViewCreated hides the
 * scroll view and starts makeApiCall, which zips both network observables into one merged value.
 * When that value arrives on the main thread, setPageData reveals the content, hides the progress
 * bar and hands each post list to its own builder. Each builder maps the posts into
 * PostAdapterModel items for a HomePageAdapter. The binding field is shared by every method and
 * must be set before any of them run.
 */
package com.example.manishchoudhary.mobikulblog.Fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.example.manishchoudhary.mobikulblog.Adapter.HomePageAdapter
import com.example.manishchoudhary.mobikulblog.AdapterModel.SealedModelClass.MergeKnowledgeBaseMergeMostviewAndRecentView
import com.example.manishchoudhary.mobikulblog.AdapterModel.SealedModelClass.PostAdapterModel
import com.example.manishchoudhary.mobikulblog.Enum.Blog
import com.example.manishchoudhary.mobikulblog.Handlers.HomePageHandler
import com.example.manishchoudhary.mobikulblog.Model.HomePageModel.HomePage
import com.example.manishchoudhary.mobikulblog.Model.MostViewedPostModel.MostViewed
import com.example.manishchoudhary.mobikulblog.Model.MostViewedPostModel.Post
import com.example.manishchoudhary.mobikulblog.R
import com.example.manishchoudhary.mobikulblog.Retrofit.ApiCall
import com.example.manishchoudhary.mobikulblog.databinding.FragmentHomeKnowledgeBaseBinding
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class HomeKnowledgeBaseFragment : BaseFragment() {
    private lateinit var fragmentHomeKnowledgeBaseBinding: FragmentHomeKnowledgeBaseBinding
    /**
     * Both requests use these same values, so each one asks for page 1 with a limit of 4.
     */
    private val page = 1
    private val limit = 4
    /**
     * Observable.zip waits until both requests have emitted and combines their first results into
     * one MergeKnowledgeBaseMergeMostviewAndRecentView, so onNext runs with both lists together.
     * If either request errors, onError runs instead and no partial data is shown. subscribeOn
     * moves the subscription onto a new thread, while observeOn delivers results on the main
     * thread, where views may be touched.
     */
    private fun makeApiCall() {
        val homePageApiCall: Observable<HomePage> =
            ApiCall.getKnowledgeBase(activity, page, limit)
        val mostViewApiCall: Observable<MostViewed> =
            ApiCall.getMostViewedKnowledgeBase(activity, page, limit)
        /////-------Merging API CALL'S HOMEPAGE AND MOSTVIEW--------
        Observable.zip(homePageApiCall, mostViewApiCall, BiFunction<HomePage,
                MostViewed, MergeKnowledgeBaseMergeMostviewAndRecentView> { t1, t2 ->
            MergeKnowledgeBaseMergeMostviewAndRecentView(t1, t2)
        }).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribeOn(Schedulers.newThread())
            .subscribe(object : Observer<MergeKnowledgeBaseMergeMostviewAndRecentView> {
                override fun onSubscribe(d: Disposable?) {
                }

                override fun onNext(value: MergeKnowledgeBaseMergeMostviewAndRecentView?) {
                    // The response can arrive after the fragment has been detached, so isAdded
                    // guards the getString and activity calls made in setPageData.
                    if (isAdded)
                        setPageData(value)
                }

                // Both zipped sources share this single failure path, which passes the progress
                // bar to requestFailed.
                override fun onError(e: Throwable?) {
                    requestFailed(fragmentHomeKnowledgeBaseBinding.mprogressbar)
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * The list and each post's id, title, image, author name and content are unwrapped with !!, so
     * a null in any of them throws. The label strings are built from the string resources, a
     * space, and the post's value.
     */
    private fun setMostViewedData(posts: List<Post>?) {
        val mostViewRecycler = fragmentHomeKnowledgeBaseBinding.mostViewRecyclerview
        val postList = ArrayList<PostAdapterModel>()
        for (i in posts!!.indices) {
            /*
            Adding data to PostList's POJO(PostAdapterModel) and converting it to single type Adapter
        */
            postList.add(
                PostAdapterModel(
                    posts[i].id!!, getString(R.string.on) + " " + posts[i].postDate,
                    posts[i].title!!, posts[i].image!!, "${getString(R.string.by)} ${posts[i].authorName!!}",
                    posts[i].postContent!!, Blog.HOMEPAGE_KNOWLEDGE_BASE
                )
            )
        }
        /*
           Generic Adapter data need
        */
        val postAdapter = HomePageAdapter(
            activity,
            postList,
            Blog.HOMEPAGE_KNOWLEDGE_BASE
        )
        // Nested scrolling is turned off so this list moves with the enclosing scroll view rather
        // than scrolling on its own.
        mostViewRecycler.isNestedScrollingEnabled = false
        mostViewRecycler.layoutManager = LinearLayoutManager(activity,
            RecyclerView.VERTICAL, false)
        mostViewRecycler.adapter = postAdapter
    }

    /**
     * Runs on the main thread, as observeOn ensures. The value is unwrapped with !!, and recent
     * posts are bound before most-viewed posts.
     */
    private fun setPageData(value: MergeKnowledgeBaseMergeMostviewAndRecentView?) {
        fragmentHomeKnowledgeBaseBinding.scrollView.visibility = View.VISIBLE
        fragmentHomeKnowledgeBaseBinding.mprogressbar.visibility = View.GONE
        // Gives the layout a HomePageHandler built from the activity, for its binding expressions
        // to use.
        fragmentHomeKnowledgeBaseBinding.handler = HomePageHandler(activity)
        ////Recently Viewed Post
        setRecentViewedData(value!!.recentView.posts)

        ////Most Viewed Post
        setMostViewedData(value.mostViewed.posts)
    }

    /**
     * Same mapping as setMostViewedData but for the home-page Post type, whose fields are named
     * date, author and content instead of postDate, authorName and postContent.
     */
    private fun setRecentViewedData(posts: List<com.example.manishchoudhary.mobikulblog.Model.HomePageModel.Post>?) {
        val recentViewRecycler = fragmentHomeKnowledgeBaseBinding.recentviewRecyclerView
        val postList = ArrayList<PostAdapterModel>()
        for (i in posts!!.indices) {
            /*
                Adding data to PostList's POJO(PostAdapterModel) and converting it to single type Adapter
            */
            postList.add(
                PostAdapterModel(
                    posts[i].id!!, getString(R.string.on) + " " + posts[i].date,
                    posts[i].title!!, posts[i].image!!, "${getString(R.string.by)} ${posts[i].author!!}",
                    posts[i].content!!, Blog.HOMEPAGE_KNOWLEDGE_BASE
                )
            )
        }
        // Logs the number of recent posts received under the tag RecentViewed.
        Log.d("RecentViewed", posts.size.toString())
        /*
           Generic Adapter data need
        */
        val recentViewAdapter = HomePageAdapter(
            activity,
            postList,
            Blog.HOMEPAGE_KNOWLEDGE_BASE
        )
        recentViewRecycler.isNestedScrollingEnabled = false
        recentViewRecycler.layoutManager = LinearLayoutManager(activity,
            RecyclerView.VERTICAL, false)
        recentViewRecycler.adapter = recentViewAdapter
    }
    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created here and stored in the lateinit field, so onViewCreated and the
        // later callbacks can read it. The inflater is unwrapped with !!.
        fragmentHomeKnowledgeBaseBinding =
            FragmentHomeKnowledgeBaseBinding.inflate(inflater!!, container, false)
        return fragmentHomeKnowledgeBaseBinding.root
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Content stays hidden until setPageData makes it visible once both lists have arrived.
        fragmentHomeKnowledgeBaseBinding.scrollView.visibility = View.GONE
        // The request starts only while the fragment is attached to its activity.
        if (isAdded) {
            makeApiCall()
        }
    }
}
