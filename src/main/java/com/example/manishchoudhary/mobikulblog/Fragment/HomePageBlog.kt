/*
 * Shows a home screen with two vertical lists of blog posts, filled from two network requests run
 * together. onViewCreated hides the scroll view and starts makeApiCall, which zips the home-page
 * request with the most-viewed request so the observer gets one merged value only after both have
 * answered. setPageData turns each post list into adapter rows, binds them to their recycler views
 * and attaches the handler; then the content is shown and the progress bar hidden. A failure of
 * either request goes to requestFailed with the progress bar.
 */
package com.example.manishchoudhary.mobikulblog.Fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.example.manishchoudhary.mobikulblog.Adapter.HomePageAdapter
import com.example.manishchoudhary.mobikulblog.AdapterModel.SealedModelClass
import com.example.manishchoudhary.mobikulblog.Enum.Blog
import com.example.manishchoudhary.mobikulblog.Handlers.HomePageHandler
import com.example.manishchoudhary.mobikulblog.Model.HomePageModel.HomePage
import com.example.manishchoudhary.mobikulblog.Model.MostViewedPostModel.MostViewed
import com.example.manishchoudhary.mobikulblog.Model.MostViewedPostModel.Post
import com.example.manishchoudhary.mobikulblog.R
import com.example.manishchoudhary.mobikulblog.Retrofit.ApiCall
import com.example.manishchoudhary.mobikulblog.databinding.FragmentHomeBlogsBinding

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class HomePageBlog : BaseFragment()
{
    /**
     * Assigned in onCreateView; being lateinit, any use before the view is inflated throws.
     */
    private lateinit var fragmentHomeBlogsBinding: FragmentHomeBlogsBinding
    /**
     * page and limit are sent with both requests, so each asks for page 1 with at most 4 posts.
     */
    private val page=1
    private val limit=4
    /**
     * zip pairs the first result of each request into one value, with mostViewed first and
     * homepage second in the constructor. Requests subscribe on a new thread and results arrive on
     * the main thread, so the observer can touch views.
     */
    private fun makeApiCall()
    {
        val observer=object :Observer<SealedModelClass.MergeMostviewAndRecentView>{
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable?) {

            }

            override fun onNext(value: SealedModelClass.MergeMostviewAndRecentView?) {
                // Skips the result if the fragment is no longer attached, since getString and
                // activity need it.
                if(isAdded) {
                    setPageData(value)
                    fragmentHomeBlogsBinding.scrollView.visibility=View.VISIBLE
                    fragmentHomeBlogsBinding.mprogressbar.visibility=View.GONE
                }
            }

            // zip ends the whole stream on the first error from either request, so neither list is
            // filled.
            override fun onError(e: Throwable?)
            {
                requestFailed(fragmentHomeBlogsBinding.mprogressbar)
            }
        }
        // Combine home page posts and most viewed posts into one result
        Observable.zip(ApiCall.getHomepage(activity,page,limit),ApiCall.mostViewedPosts(activity,page,limit),BiFunction<HomePage, MostViewed, SealedModelClass.MergeMostviewAndRecentView> { homepage,mostviewedpost-> SealedModelClass.MergeMostviewAndRecentView(mostviewedpost,homepage) }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(
            Schedulers.newThread()).subscribe(observer)
    }
    /**
     * Each post becomes a row whose date and author get the localized "on" and "by" strings plus a
     * space in front. A null list or a null id, title, image, author or content throws through !!.
     */
    private fun setMostViewedData(value:List<Post>?)
    {
        val arrayList:ArrayList<SealedModelClass.PostAdapterModel> = arrayListOf()
        for (i in 0 until value!!.size)
        {
           arrayList.add(SealedModelClass.PostAdapterModel(value[i].id!!,getString(R.string.on)+" "+value[i].postDate,value[i].title!!,value[i].image!!,getString(R.string.by)+" "+value[i].authorName!!,value[i].postContent!!,Blog.HOME_PAGE))
        }
        val adapter=HomePageAdapter(activity,arrayList,Blog.HOME_PAGE)
        // With nested scrolling off, the list moves with the enclosing scroll view instead of
        // scrolling on its own.
        fragmentHomeBlogsBinding.mostViewRecyclerview.isNestedScrollingEnabled=false
        fragmentHomeBlogsBinding.mostViewRecyclerview.layoutManager=LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false)
        fragmentHomeBlogsBinding.mostViewRecyclerview.adapter=adapter
    }
    private fun setPageData(value: SealedModelClass.MergeMostviewAndRecentView?)
    {
        // recentView holds the home-page result. The handler is bound only after both lists are
        // set.
        setRecentViewedData(value!!.recentView.posts)
        setMostViewedData(value.mostViewed.posts)
        fragmentHomeBlogsBinding.handler=HomePageHandler(activity)
    }
    private fun setRecentViewedData(value: List<com.example.manishchoudhary.mobikulblog.Model.HomePageModel.Post>?)
    {

        val arrayList:ArrayList<SealedModelClass.PostAdapterModel> = arrayListOf()

        for (i in 0 until value!!.size)
        {

            arrayList.add(SealedModelClass.PostAdapterModel(value[i].id!!,getString(R.string.on)+" "+value[i].date,value[i].title!!,value[i].image!!,getString(R.string.by)+" "+value[i].author!!,value[i].content!!,Blog.HOME_PAGE))
        }
        Log.d("RecentViewed",value.size.toString())

        val adapter=HomePageAdapter(activity,arrayList,Blog.HOME_PAGE)
        fragmentHomeBlogsBinding.recentRecyclerview.isNestedScrollingEnabled=false
        fragmentHomeBlogsBinding.recentRecyclerview.layoutManager=LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false)
        fragmentHomeBlogsBinding.recentRecyclerview.adapter=adapter
    }
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // Inflated without attaching to container; the fragment framework adds the returned root.
        fragmentHomeBlogsBinding=FragmentHomeBlogsBinding.inflate(inflater!!,container,false)

        return fragmentHomeBlogsBinding.root
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
       // Stays hidden until onNext shows it, so only the progress bar is visible while loading.
       fragmentHomeBlogsBinding.scrollView.visibility=View.GONE
       makeApiCall()
    }

}
