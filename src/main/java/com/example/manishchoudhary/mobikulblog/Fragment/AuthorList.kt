/*
 * Fetches authors from the server and shows them in a vertical list. Once the view exists,
 * onViewCreated checks connectivity and either shows a no-connection dialog or calls makeApiCall.
 * makeApiCall runs the request for page and limit on a new thread and delivers the result on the
 * main thread. setAuthorList then filters the response, maps it into AuthorData rows and installs
 * a new adapter on the RecyclerView.
 */
package com.example.manishchoudhary.mobikulblog.Fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.manishchoudhary.mobikulblog.Adapter.AuthorListAdapter
import com.example.manishchoudhary.mobikulblog.AdapterModel.SealedModelClass
import com.example.manishchoudhary.mobikulblog.Enum.Blog
import com.example.manishchoudhary.mobikulblog.Model.AuthorModel.Author
import com.example.manishchoudhary.mobikulblog.R
import com.example.manishchoudhary.mobikulblog.Retrofit.ApiCall
import com.example.manishchoudhary.mobikulblog.databinding.FragmentAuthorBinding
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AuthorList : BaseFragment() {
    private lateinit var fragmentAuthor: FragmentAuthorBinding
    private var totalCount: Int = 0
    /**
     * page and limit go straight to ApiCall.getAuthorList, so with these values one request asks
     * for page 1 with up to 50 authors.
     */
    private var page = 1
    private var limit = 50
    private var loading = true


    private fun makeApiCall() {
        val observer = object : Observer<Author> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable?) {
            }

            override fun onNext(value: Author?) {
                // isAdded keeps a response that arrives after the fragment has been detached from
                // touching the binding or activity.
                if (isAdded) {
                    // The progress bar is hidden when a result arrives, or by onError.
                    fragmentAuthor.mprogressbar.visibility = View.GONE
                    setAuthorList(value)
                }
            }

            override fun onError(e: Throwable?) {
                requestFailed(fragmentAuthor.mprogressbar)
            }
        }
        // subscribeOn moves the network call off the main thread, and observeOn returns the
        // callbacks to the main thread so onNext and onError can update views.
        val request = ApiCall.getAuthorList(activity!!, page, limit).subscribeOn(Schedulers.newThread()).observeOn(
            AndroidSchedulers.mainThread())
        request.subscribe(observer)
    }

    private fun setAuthorList(value: Author?) {
        val authorRecycler = fragmentAuthor.authorRecycler
        val mlist = ArrayList<SealedModelClass.AuthorData>()
        // A null author list, or a null name, id, email, image or post count on any author, throws
        // from the !! operators.
        for (i in 0 until (value!!.author!!.size)) {
            // Only authors with more than one post are listed
            if (value.author!![i].authorPosts!! > 1) {
                val name = value.author!![i].authorName!!
                val id = value.author!![i].authorId!!
                val email = value.author!![i].authorEmail!!
                val image = value.author!![i].image!!
                // The label is the post count, a space and the blog string resource, so an author
                // with 5 posts gets "5 " followed by that string.
                val blog = value.author!![i].authorPosts.toString() + " " + activity!!.resources.getString(R.string.blog)
                mlist.add(SealedModelClass.AuthorData(name, id, email, image, blog))
            }

        }
        // Each response builds a new adapter and layout manager rather than updating existing
        // ones.
        val adapter = AuthorListAdapter(mlist, activity!!)
        authorRecycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        authorRecycler.adapter = adapter

    }


    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        fragmentAuthor = FragmentAuthorBinding.inflate(inflater!!, container, false)
        setToolbar(resources.getString(R.string.bottom_author), Blog.AUTHOR, childFragmentManager)
        return fragmentAuthor.root
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
          if (isOnline()) {
        makeApiCall()
          } else {
            noInternetConnectionDialog(activity!!)
          }
    }
}
