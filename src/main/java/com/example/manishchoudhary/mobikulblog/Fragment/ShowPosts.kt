/*
 * Shows one list of blog posts, chosen by the Blog value given to showPosts, and loads it from
 * ApiCall one page at a time. onViewCreated picks a toolbar title and one of four first-page
 * requests. Each first-page result is mapped to PostAdapterModel items, put in a new
 * HomePageAdapter, and a scroll listener is attached to the list. When the last loaded row is
 * visible and more posts exist, the listener raises page and calls the matching next-page request,
 * whose result is appended to the same adapter. The fields page, totalCount and loading are shared
 * by all four request chains; each request runs on a new thread, and its results are handled on
 * the main thread.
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
import com.example.manishchoudhary.mobikulblog.Model.HomePageModel.HomePage
import com.example.manishchoudhary.mobikulblog.Model.MostViewedPostModel.MostViewed
import com.example.manishchoudhary.mobikulblog.R
import com.example.manishchoudhary.mobikulblog.Retrofit.ApiCall
import com.example.manishchoudhary.mobikulblog.databinding.FragmentShowPostsBinding
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ShowPosts : BaseFragment(), com.example.manishchoudhary.mobikulblog.Interface.ShowPosts {
   /**
    * Assigned in onCreateView, which runs before onViewCreated starts any request, so the request
    * callbacks find it initialised.
    */
   private  lateinit var showPostsBinding: FragmentShowPostsBinding
    /**
     * Set only through showPosts, which must run before the view is created. Otherwise
     * onViewCreated reads an uninitialised lateinit property and throws. A recreated fragment
     * restores it from its saved state.
     */
    private lateinit var type: Blog;
    /**
     * Page number sent with each request, starting at 1. It goes up by one just before each
     * next-page request and down by one if that request fails. It is not saved with the instance
     * state, so a recreated fragment starts again at page 1.
     */
    private var page=1;
    /**
     * Page size passed to every ApiCall request in this class.
     */
    private var limit=4;
    /**
     * The scroll listeners treat this as the number of rows loaded so far. The first response sets
     * it to its post value, and each appended page adds its own. Example: post values of 4 and
     * then 4 give 8, so the third request waits until position 7 is visible.
     */
    private var totalCount=0;
    /**
     * Acts as a one-request-at-a-time latch: true means the next page may be requested. A scroll
     * listener sets it false when it sends a request, and it goes back to true once that page has
     * been appended in a setLazyLoad method, or once its request fails.
     */
    private var loading=true;
    /**
     * Only stores the type; the list itself is loaded later, in onViewCreated.
     */
    override fun showPosts(blogType: Blog) {
       this.type=blogType;


    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment that Android recreates gets its list type back from the saved state.
        savedInstanceState?.let { type = it.getSerializable("type") as Blog }
    }

    /**
     * type is lateinit, so saving state before showPosts has run throws here. The enum is stored
     * as a Serializable under the same "type" key that onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("type", type)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {

     // The inflater is nullable in this support-library signature and is asserted non-null here.
     // attachToRoot is false because the fragment manager adds the returned root to container
     // itself.
     showPostsBinding=FragmentShowPostsBinding.inflate(inflater!!,container,false)
        return showPostsBinding.root
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
 // Chooses the toolbar and the first-page request from type. The two knowledge-base lists reuse
 // the title and toolbar type of the matching post list. Any other Blog value falls into the empty
 // else branch, so no request is made and the list stays empty.
 when(type)
 {
     Blog.RECENT_POST->{
         setToolbar(resources.getString(R.string.recent_post), Blog.RECENT_POST,childFragmentManager)
          makeRecentPostApiCall()

     }

     Blog.RECENT_KNOWLEDGE_BASE->{
         setToolbar(resources.getString(R.string.recent_post), Blog.RECENT_POST,childFragmentManager)
         makeRecentKnowledgeBaseApiCall()

     }


     Blog.MOST_VIEWED_KNOWLEDGE_BASE->{
         setToolbar(resources.getString(R.string.most_view), Blog.HOME_PAGE,childFragmentManager)
         makeMostViewedKnowledgeBaseApiCall()

     }


     Blog.MOST_VIEWED->{
         setToolbar(resources.getString(R.string.most_view), Blog.HOME_PAGE,childFragmentManager)
          makeMostViewedPostApiCall()

     }
     else->{}
 }
    }
private fun makeRecentKnowledgeBaseApiCall()
{
    // Fetches the first page of recent knowledge-base posts. The request runs on a fresh thread,
    // and the Observer runs on the main thread because onNext and onError touch views.
    ApiCall.getKnowledgeBase(activity,page,limit)
        .subscribeOn (Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object:Observer<HomePage>{
            override fun onComplete() {

            }

            // The Disposable is not kept, so leaving the fragment does not cancel the request. The
            // isAdded check in onNext covers a response that arrives after the fragment is
            // detached.
            override fun onSubscribe(d: Disposable?) {

            }

            override fun onNext(t: HomePage?) {

                if(isAdded)
                {
                    showPostsBinding.mprogressbar.visibility=View.GONE
                    setRecentKnowledgeBaseData(t)

                }
            }

            override fun onError(e: Throwable?) {
                requestFailed(showPostsBinding.mprogressbar)
            }

        })

}
/**
 * Same flow as makeRecentKnowledgeBaseApiCall, but for the most-viewed knowledge base, with the
 * result typed as MostViewed.
 */
private fun makeMostViewedKnowledgeBaseApiCall()
{
    ApiCall.getMostViewedKnowledgeBase(activity,page,limit)
        .subscribeOn (Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object:Observer<MostViewed>{
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable?) {
            }

            override fun onNext(t: MostViewed?) {
showPostsBinding.mprogressbar.visibility=View.GONE;
                setMostViewedKnowledgeBaseData(t)

            }

            override fun onError(e: Throwable?) {
                requestFailed(showPostsBinding.mprogressbar)
            }

        })

}
 /**
  * Builds the first page of the recent knowledge base. Each post becomes a PostAdapterModel whose
  * date and author are uppercased and prefixed with the localised on and by strings. For example,
  * a date of "may 5" shows as the on string, a space and "MAY 5". Every field is asserted
  * non-null, so a response missing any of them throws out of onNext.
  */
 private fun setRecentKnowledgeBaseData(value:HomePage?)
 {
     val postList:ArrayList<SealedModelClass.PostAdapterModel> = ArrayList();

     for(i in value!!.posts!!.indices) {
         val homePageAllPost = value.posts!!.get(i);

         val postModel = SealedModelClass.PostAdapterModel(homePageAllPost.id!!,
             getString(R.string.on) + " " + homePageAllPost.date!!.toUpperCase(), homePageAllPost.title!!.toUpperCase(),
             homePageAllPost.image!!, getString(R.string.by) + " " + homePageAllPost.author!!.toUpperCase()
             , homePageAllPost.content!!, Blog.HOME_PAGE)
         postList.add(postModel);
     }
     // This sets totalCount rather than adding to it, because this is the first page.
     totalCount=value.post!!;

     // A new adapter and a new layout manager replace any previous ones. The adapter is also
     // passed to each next-page call, so later pages are appended to it.
     val adapter=HomePageAdapter(activity,postList,Blog.HOMEPAGE_KNOWLEDGE_BASE);
     showPostsBinding.recyclerView.layoutManager= LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false);
     showPostsBinding.recyclerView.adapter=adapter;
     showPostsBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

         // Requests the next page once the last loaded item becomes visible
         override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
             super.onScrolled(recyclerView, dx, dy)
             val count=(recyclerView!!.layoutManager as LinearLayoutManager).findLastVisibleItemPosition();
               Log.d("LazyLoad","count:-->$count"+"------totalCount-----"+totalCount+"------"+page+"---TotalPOstCount-"+value.totalPosts)
             // Example with limit 4: after the first page, totalCount is 4. Once position 3 is
             // visible and totalPosts is, say, 10, page becomes 2 and one request is sent. loading
             // stays false until that page is appended, so scroll events in the meantime send
             // nothing.
             if (count>=totalCount-1) {
                 // value is the first response, captured by this listener, so its totalPosts is
                 // the upper bound for every later page.
                 if(totalCount<value.totalPosts!!)
                 {
                     if(loading)
                     {
                         page+=1;
                         loading=false;
                         showPostsBinding.mprogressbar.visibility=View.VISIBLE
                         makeNextRecentViewedKnowledgeBasePostCall(page,adapter);

                     }


                 }
             }

         }
     })



 }
    /**
     * Appends one further page of recent knowledge-base posts. totalCount grows by this response's
     * post value, and loading is reopened before the rows are added, so the next scroll to the end
     * of the list can request again.
     */
    private fun setLazyLoadRecentViewedKnowledgeBaseData(value:HomePage?,adapter:HomePageAdapter)
    {
        val postList = ArrayList<SealedModelClass.PostAdapterModel>();

         for(i in value!!.posts!!.indices)
         {
             val homePageAllPost=value.posts!!.get(i);
             val postModel=SealedModelClass.PostAdapterModel(
                 homePageAllPost.id!!,getString(R.string.on)+" "+homePageAllPost.date!!.toUpperCase(),
                 homePageAllPost.title!!.toUpperCase(),homePageAllPost.image!!
                     ,getString(R.string.by)+" "+homePageAllPost.author!!.toUpperCase()
                 ,homePageAllPost.content!!,Blog.HOME_PAGE)
                 postList.add(postModel);

         }
        totalCount +=value.post!!;
        loading=true;
        Log.d("LazyLoad1","count:------->"+totalCount)
        adapter.addAll(postList);

    }
    /**
     * Requests the given page of recent knowledge-base posts and appends the result to adapter
     * through setLazyLoadRecentViewedKnowledgeBaseData.
     */
    private fun makeNextRecentViewedKnowledgeBasePostCall(page:Int,adapter: HomePageAdapter)
    {

    ApiCall.getKnowledgeBase(activity,page,limit)
        .subscribeOn (Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object:Observer<HomePage>{
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable?) {

            }

            override fun onNext(t: HomePage?) {


                showPostsBinding.mprogressbar.visibility=View.GONE;
                if(isAdded){
                    setLazyLoadRecentViewedKnowledgeBaseData(t,adapter)


                }
            }

            override fun onError(e: Throwable?) {
                // The failed page is asked for again on the next scroll.
                showPostsBinding.mprogressbar.visibility = View.GONE
                // this@ShowPosts is needed because the parameter page shadows the field.
                // Decrementing the parameter would leave the field one page ahead.
                this@ShowPosts.page--
                loading = true
            }

        })

    }
    /**
     * Most-viewed knowledge-base counterpart of setLazyLoadRecentViewedKnowledgeBaseData. It reads
     * postDate, authorName and postContent from MostViewed items in place of date, author and
     * content.
     */
    private fun setLazyLoadMostViewedKnowledgeBaseData(value:MostViewed?,adapter: HomePageAdapter)
    {
        val postList = ArrayList<SealedModelClass.PostAdapterModel>();

        for(i in value!!.posts!!.indices) {

            val mostViewedAllPost = value.posts!!.get(i);
            val postModel = SealedModelClass.PostAdapterModel(mostViewedAllPost.id!!, getString(R.string.on) + " " + mostViewedAllPost.postDate!!.toUpperCase(), mostViewedAllPost.title!!.toUpperCase(),
                mostViewedAllPost.image!!, getString(R.string.by) + " " + mostViewedAllPost.authorName!!.toUpperCase(), mostViewedAllPost.postContent!!, Blog.HOME_PAGE)
            postList.add(postModel);

        }
         totalCount +=value.post!!;
         loading=true;
        Log.d("LazyLoad1","count:------->"+totalCount)
         adapter.addAll(postList);


    }
    /**
     * Requests one more most-viewed knowledge-base page and appends it to adapter through
     * setLazyLoadMostViewedKnowledgeBaseData.
     */
    private fun makeNextMostViewedKnowledgeBaseCall(page:Int,adapter: HomePageAdapter)
    {

        ApiCall.getMostViewedKnowledgeBase(activity,page,limit)
            .subscribeOn (Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object:Observer<MostViewed>{
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable?) {
                }

                override fun onNext(t: MostViewed?) {
                    showPostsBinding.mprogressbar.visibility=View.GONE
                    if(isAdded){
                        setLazyLoadMostViewedKnowledgeBaseData(t,adapter)


                    }

                }

                override fun onError(e: Throwable?) {
                    // The failed page is asked for again on the next scroll.
                    showPostsBinding.mprogressbar.visibility = View.GONE
                    // The field is named through this@ShowPosts because the parameter page hides
                    // it.
                    this@ShowPosts.page--
                    loading = true
                }

            })

    }

    /**
     * First-page builder for the most-viewed knowledge base. isAdded is tested for each item
     * because getString needs the fragment attached. If the fragment is detached, the list stays
     * empty, but the adapter and scroll listener below are still set up.
     */
    private fun setMostViewedKnowledgeBaseData(value:MostViewed?)
        {
            val postList = ArrayList<SealedModelClass.PostAdapterModel>();
            for(i in value!!.posts!!.indices) {
                   if(isAdded) {
                       val mostViewedAllPost = value.posts!!.get(i);
                val postModel = SealedModelClass.PostAdapterModel(
                           mostViewedAllPost.id!!,
                           getString(R.string.on) + " " + mostViewedAllPost.postDate!!.toUpperCase(),
                           mostViewedAllPost.title!!.toUpperCase(),
                           mostViewedAllPost.image!!,
                           getString(R.string.by) + " " + mostViewedAllPost.authorName!!.toUpperCase()
                , mostViewedAllPost.postContent!!, Blog.HOME_PAGE
                       )
                postList.add(postModel);
                   }

            }
        // totalCount comes from the response, not from postList.size, so rows skipped by the
        // isAdded check are still counted.
        totalCount=value.post!!;

            val adapter=HomePageAdapter(activity,postList,Blog.HOMEPAGE_KNOWLEDGE_BASE);
            showPostsBinding.recyclerView.layoutManager= LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false);
            showPostsBinding.recyclerView.adapter=adapter;
            showPostsBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                 // Requests the next page once the last loaded item becomes visible
                 override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                     super.onScrolled(recyclerView, dx, dy)
                     val count=(recyclerView!!.layoutManager as LinearLayoutManager).findLastVisibleItemPosition();
                     Log.d("LazyLoad","count:-->$count"+"------totalCount-----"+totalCount+"------"+page+"---TotalPOstCount-"+value.totalCount)
                     if (count>=totalCount-1) {
                               // MostViewed responses give their overall total as totalCount,
                               // which is compared here where HomePage lists use totalPosts.
                               if(totalCount<value.totalCount!!)
                               {
                                   if(loading)
                                   {
                                       page+=1;
                                       loading=false;
                                       showPostsBinding.mprogressbar.visibility=View.VISIBLE
                                       makeNextMostViewedKnowledgeBaseCall(page,adapter);

                                   }


                               }
                           }

                }
            })



        }
    /**
     * Loads the first page of recent blog posts through getHomepage and passes the result to
     * setDataRecentViewed once the fragment is added.
     */
    private fun makeRecentPostApiCall()
    {
        ApiCall.getHomepage(activity,page,limit)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<HomePage> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable?) {

                }

                override fun onNext(t: HomePage?) {
                    showPostsBinding.mprogressbar.visibility = View.GONE
                    if (isAdded) {
                        setDataRecentViewed(t)


                    }
                }

                override fun onError(e: Throwable?) {
                    requestFailed(showPostsBinding.mprogressbar)
                }

            })


    }
    /**
     * Loads the first page of most-viewed blog posts and passes the result to
     * setDataMostViewedBlog.
     */
    private fun makeMostViewedPostApiCall()
    {
        ApiCall.mostViewedPosts(activity,page,limit)
            .subscribeOn(Schedulers.newThread())
           .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object:Observer<MostViewed>{
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable?) {

                }

                override fun onNext(t: MostViewed?) {

                    showPostsBinding.mprogressbar.visibility=View.GONE;
                    setDataMostViewedBlog(t)

                }

                override fun onError(e: Throwable?) {
                    requestFailed(showPostsBinding.mprogressbar)
                }

            })


    }


    /**
     * Uses the same mapping and paging setup as setRecentKnowledgeBaseData, but the adapter gets
     * Blog.SHOW_POST and further pages come from makeNextRecentViewedPostCall.
     */
    private fun setDataRecentViewed(value:HomePage?)
    {
        val postList: ArrayList<SealedModelClass.PostAdapterModel> = ArrayList();

        for (i in value!!.posts!!.indices) {
            val homePageAllPost = value.posts!!.get(i);
            val postModel = SealedModelClass.PostAdapterModel(
                homePageAllPost.id!!, getString(R.string.on) + " " + homePageAllPost.date!!.toUpperCase(),
                homePageAllPost.title!!.toUpperCase(),
                homePageAllPost.image!!
                , getString(R.string.by) + " " + homePageAllPost.author!!.toUpperCase()
                , homePageAllPost.content!!, Blog.HOME_PAGE
            )
            postList.add(postModel);

        }


        // The first page sets the count; later pages add to it in setLazyLoadRecentViewedData.
        totalCount=value.post!!;

        val adapter=HomePageAdapter(activity,postList,Blog.SHOW_POST);
        showPostsBinding.recyclerView.layoutManager= LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false);
        showPostsBinding.recyclerView.adapter=adapter;
        showPostsBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Requests the next page once the last loaded item becomes visible
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val count=(recyclerView!!.layoutManager as LinearLayoutManager).findLastVisibleItemPosition();
                Log.d("LazyLoad","count:-->$count"+"------totalCount-----"+totalCount+"------"+page+"---TotalPOstCount-"+value.totalPosts)
                if (count>=totalCount-1) {
                    // Once totalCount reaches totalPosts, no further page is requested, however
                    // far the user scrolls.
                    if(totalCount<value.totalPosts!!)
                    {
                        if(loading)
                        {
                            page+=1;
                            loading=false;
                            showPostsBinding.mprogressbar.visibility=View.VISIBLE
                            makeNextRecentViewedPostCall(page,adapter);

                        }


                    }
                }

            }
        })

    }
    /**
     * Requests the given page of recent blog posts and hands the result, with the adapter, to
     * setLazyLoadRecentViewedData.
     */
    private fun makeNextRecentViewedPostCall(page:Int,adapter: HomePageAdapter)
    {

            ApiCall.getHomepage(activity,page,limit)
                .subscribeOn (Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object:Observer<HomePage>{
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable?) {

                    }

                    override fun onNext(t: HomePage?) {


                        // The progress bar is hidden even when the fragment is no longer added;
                        // only the appending depends on isAdded.
                        showPostsBinding.mprogressbar.visibility=View.GONE;
                        if(isAdded){
                            setLazyLoadRecentViewedData(t,adapter)


                        }
                    }

                    override fun onError(e: Throwable?) {
                        // The failed page is asked for again on the next scroll.
                        showPostsBinding.mprogressbar.visibility = View.GONE
                        // This steps back the field, not the shadowing parameter, so the retry
                        // asks for the same page number.
                        this@ShowPosts.page--
                        loading = true
                    }

                })

    }
    /**
     * Appends a page of recent blog posts. Reopening loading here, after the result is in, keeps
     * the scroll listener from sending two requests for overlapping pages.
     */
    private fun setLazyLoadRecentViewedData(value:HomePage?,adapter: HomePageAdapter)
    {
        val postList = ArrayList<SealedModelClass.PostAdapterModel>();

        for(i in value!!.posts!!.indices)
        {
            val homePageAllPost=value.posts!!.get(i);
            val postModel=SealedModelClass.PostAdapterModel(
                homePageAllPost.id!!,getString(R.string.on)+" "+homePageAllPost.date!!.toUpperCase(),
                homePageAllPost.title!!.toUpperCase(),homePageAllPost.image!!
                ,getString(R.string.by)+" "+homePageAllPost.author!!.toUpperCase()
                ,homePageAllPost.content!!,Blog.HOME_PAGE)
            postList.add(postModel);

        }
        // Example: if totalCount is 4 and this page's post value is 4, it becomes 8, moving the
        // scroll threshold to position 7.
        totalCount +=value.post!!;
        loading=true;
        Log.d("LazyLoad1","count:------->"+totalCount)
        adapter.addAll(postList);

    }
    /**
     * First-page builder for most-viewed blog posts. Like setMostViewedKnowledgeBaseData, it tests
     * isAdded for each item and uses Blog.SHOW_POST for the adapter.
     */
    private fun setDataMostViewedBlog(value:MostViewed?)
    {
        val postList:ArrayList<SealedModelClass.PostAdapterModel> = ArrayList();
        for(i in value!!.posts!!.indices) {
            if(isAdded)
            {
                val mostViewedAllPost=value.posts!!.get(i);
                val postModel=SealedModelClass.PostAdapterModel(
                    mostViewedAllPost.id!!,
                    getString(R.string.on)+" "+mostViewedAllPost.postDate!!.toUpperCase(),
                    mostViewedAllPost.title!!.toUpperCase(),
                    mostViewedAllPost.image!!,
                    getString(R.string.by)+" "+mostViewedAllPost.authorName!!.toUpperCase(),
                    mostViewedAllPost.postContent!!, Blog.HOME_PAGE
                )
                postList.add(postModel);
            }



        }
        totalCount=value.post!!;

        // The adapter built here is captured by the listener below and passed to every next-page
        // call, so all pages land in this one adapter.
        val adapter=HomePageAdapter(activity,postList,Blog.SHOW_POST);
        showPostsBinding.recyclerView.layoutManager= LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false);
        showPostsBinding.recyclerView.adapter=adapter;

        showPostsBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Requests the next page once the last loaded item becomes visible
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val count=(recyclerView!!.layoutManager as LinearLayoutManager).findLastVisibleItemPosition();
                Log.d("LazyLoad","count:-->$count"+"------totalCount-----"+totalCount+"------"+page+"---TotalPOstCount-"+value.totalCount)
                if (count>=totalCount-1) {
                    // value is the first MostViewed response, so its totalCount field, not the
                    // class field of the same name, is the total the list may grow to.
                    if(totalCount<value.totalCount!!)
                    {
                        if(loading)
                        {
                            page+=1;
                            loading=false;
                            showPostsBinding.mprogressbar.visibility=View.VISIBLE
                            makeNextMostViewedPostCall(page,adapter);

                        }


                    }
                }

            }
        }) }

        /**
         * Requests the given page of most-viewed blog posts and appends the result through
         * setLazyLoadMostViewedBlogData.
         */
        private fun makeNextMostViewedPostCall(page:Int,adapter: HomePageAdapter)
        {

            ApiCall.mostViewedPosts(activity,page,limit)
                .subscribeOn (Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object:Observer<MostViewed>{
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable?) {

                    }

                    override fun onNext(t: MostViewed?) {

                        showPostsBinding.mprogressbar.visibility=View.GONE;
                        if(isAdded){
                            setLazyLoadMostViewedBlogData(t,adapter);

                        }
                    }

                    override fun onError(e: Throwable?) {
                        // The failed page is asked for again on the next scroll.
                        showPostsBinding.mprogressbar.visibility = View.GONE
                        // The field page is reached through this@ShowPosts because the parameter
                        // of the same name hides it.
                        this@ShowPosts.page--
                        loading = true
                    }

                })
        }
    /**
     * Appends a page of most-viewed blog posts. Like the other lazy-load methods, it adds to
     * totalCount and sets loading to true before the new rows reach the adapter.
     */
    private fun setLazyLoadMostViewedBlogData(value:MostViewed?,adapter: HomePageAdapter)
    {
        val postList = ArrayList<SealedModelClass.PostAdapterModel>();

        for(i in value!!.posts!!.indices) {

            val mostViewedAllPost = value.posts!!.get(i);
            val postModel = SealedModelClass.PostAdapterModel(mostViewedAllPost.id!!, getString(R.string.on) + " " + mostViewedAllPost.postDate!!.toUpperCase(), mostViewedAllPost.title!!.toUpperCase(),
                mostViewedAllPost.image!!, getString(R.string.by) + " " + mostViewedAllPost.authorName!!.toUpperCase(), mostViewedAllPost.postContent!!, Blog.HOME_PAGE)
            postList.add(postModel);

        }
        totalCount +=value.post!!;
        loading=true;
        Log.d("LazyLoad1","count:------->"+totalCount)
        adapter.addAll(postList);


    }

}
