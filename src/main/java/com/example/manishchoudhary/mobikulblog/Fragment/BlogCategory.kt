/*
 * Loads the blog categories from the server and shows them as a two-column grid. onViewCreated
 * wires the back-to-home button and the toolbar, then starts the request. The observer receives
 * the list on the main thread and hands it to setCategoryData, which maps each Category into a
 * HomeCategory row for HomeCategoryAdapter. Failures and empty results switch on the shared error
 * view, and the progress bar is hidden after a response or a failure.
 */
package com.example.manishchoudhary.mobikulblog.Fragment

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.example.manishchoudhary.mobikulblog.Adapter.HomeCategoryAdapter
import com.example.manishchoudhary.mobikulblog.AdapterModel.SealedModelClass
import com.example.manishchoudhary.mobikulblog.Enum.Blog
import com.example.manishchoudhary.mobikulblog.Model.CategoriesModel.Category
import com.example.manishchoudhary.mobikulblog.R
import com.example.manishchoudhary.mobikulblog.Retrofit.ApiCall
import com.example.manishchoudhary.mobikulblog.databinding.FragmentBlogCategoryBinding

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class BlogCategory : BaseFragment() {

    /**
     * Set in onCreateView; every other member reads it, so it must not be used before the view is
     * created.
     */
    lateinit var fragmentBlogBinding:FragmentBlogCategoryBinding

    private fun makeApiCall() {

        val observer = object: Observer<List<Category>> {
            override fun onNext(t: List<Category>?) {

                // The response can arrive after the fragment has been detached, so views and
                // resources are only touched while isAdded is true.
                if(isAdded) {
                    with(fragmentBlogBinding) { mprogressbar.visibility = View.GONE }

                    setCategoryData(t)
                }

                Log.d("CategoryFailure", "onNext")
            }

            override fun onSubscribe(d: Disposable?) {
                Log.d("CategoryFailure", "disposable")
            }

            override fun onError(e: Throwable?) {
                Log.d("CategoryFailure", "${e}")
                // A failed request stops the progress bar and shows the error view.
                if(isAdded) {
                    with(fragmentBlogBinding) { mprogressbar.visibility = View.GONE; error.visibility = View.VISIBLE }
                }
            }

            override fun onComplete() {
                Log.d("CategoryFailure", "complete")
            }
        }

        // The request runs on a new background thread and its callbacks are delivered on the main
        // thread, where the views may be changed.
        ApiCall.getCategories(activity).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
    }

    private fun setCategoryData(t: List<Category>?) {

        val list = ArrayList<SealedModelClass.HomeCategory>()

        fragmentBlogBinding.recyclerView.isNestedScrollingEnabled = false

        // The list must be non-null or `!!` throws; an empty list shows the error view but still
        // falls through to install an empty adapter below.
        if (t!!.isEmpty()) {
            with(fragmentBlogBinding) { error.visibility = View.VISIBLE }
        }

        if(isAdded) {

            for (i in 0 until t!!.size) {

                // Each category needs a name, id and image, or `!!` throws here.
                val name = t[i]!!.categoryName!!
                val id = t[i]!!.categoryId!!
                // Builds the count label, e.g. a totalPosts of 5 gives "5 " followed by the blog
                // string resource.
                val blog = "" + t[i]!!.totalPosts + " ${getString(R.string.blog)}"
                val image = t[i]!!.categoryImage!!


                list.add(SealedModelClass.HomeCategory(name, id, blog, image))
            }


            val adapter = HomeCategoryAdapter(activity, list, Blog.CATEGORY_POST)
            adapter.isBlogCategory(true)


            fragmentBlogBinding.recyclerView.run {
                layoutManager = GridLayoutManager(activity, 2)
                setAdapter(adapter)
            }

        }

    }




    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflated without attaching to container; the returned root is attached by the fragment
        // system.
        fragmentBlogBinding = inflater!!.run { FragmentBlogCategoryBinding.inflate(inflater, container, false) }

        return fragmentBlogBinding.root
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fragmentBlogBinding.visitHome.setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                activity.onBackPressed()
            }

        })

        setToolbar(resources.getString(R.string.categories), Blog.CATEGORY, childFragmentManager)

        makeApiCall()
    }

}
