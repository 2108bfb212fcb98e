/*
 * Searches authors as the user types and lists the results. Once the search text is at least three
 * characters long, each edit sends a request through ApiCall.searchAuthor. The answer is turned
 * into AuthorData rows and shown in a vertical RecyclerView by AuthorListAdapter. The search field
 * holds the subscription of the latest request, so a newer query cancels an older one that is
 * still pending. A failed request shows the no-connection dialog instead of results.
 */
package com.example.manishchoudhary.mobikulblog.Activity

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.example.manishchoudhary.mobikulblog.Adapter.AuthorListAdapter
import com.example.manishchoudhary.mobikulblog.AdapterModel.SealedModelClass
import com.example.manishchoudhary.mobikulblog.Model.AuthorSearchModel.Author
import com.example.manishchoudhary.mobikulblog.R
import com.example.manishchoudhary.mobikulblog.Retrofit.ApiCall
import com.example.manishchoudhary.mobikulblog.databinding.ActivityAuthorSearchBinding
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AuthorSearch : BaseActivity() {
    lateinit var binding: ActivityAuthorSearchBinding
        private set
    /**
     * Null until the first request subscribes, then replaced by each new subscription in
     * onSubscribe.
     */
    private var search: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_author_search)

        binding.header.visibility = View.GONE
        binding.back.setOnClickListener { onBackPressed() }
        binding.authorBack.setOnClickListener { onBackPressed() }
        binding.searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Search only once at least three characters are typed
                if (s.toString().length >= 3) {
                    // There is no delay between requests. For example, typing "abcd" sends one
                    // request for "abc" and another for "abcd", and only the second answer is
                    // shown.
                    makeApiCall(s.toString())
                }
            }
        })
    }

    private fun makeApiCall(query: String) {
        val observer = object : Observer<com.example.manishchoudhary.mobikulblog.Model.AuthorSearchModel.AuthorSearch> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable?) {
                // Only the newest query's answer is shown; an older one still running is dropped.
                search?.dispose()
                search = d
            }

            override fun onNext(t: com.example.manishchoudhary.mobikulblog.Model.AuthorSearchModel.AuthorSearch?) {
                setSearchData(t!!.authors)
            }

            override fun onError(e: Throwable?) {
                // On failure the list keeps whatever rows it showed last.
                noInternetConnectionDialog()
            }

        }

        // The request runs on a new thread and results come back on the main thread, so
        // setSearchData can touch views. Each call rebuilds the list.
        ApiCall.searchAuthor(this@AuthorSearch, query).
                subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * Maps each Author to one row in response order. It then sets a new adapter and layout
     * manager, so the previous rows are replaced rather than added to.
     */
    private fun setSearchData(value: List<Author>?) {
        var recyclerView = binding.authorSearch
        var arrayList = arrayListOf<SealedModelClass.AuthorData>()
        if (!arrayList.isEmpty()) {
            arrayList.clear()
        }

        for (i in 0 until value!!.size) {
            val authorName = value[i].displayName!!
            val id = value[i].id!!
            val email = value[i].authorEmail!!
            val img = value[i].image!!
            // An author with 5 posts shows "5 " followed by the blog string resource.
            val posts = value[i].authorPosts.toString() + " " + resources.getString(R.string.blog)
            arrayList.add(SealedModelClass.AuthorData(authorName, id, email, img, posts))
        }
        var adapter = AuthorListAdapter(arrayList, this@AuthorSearch)
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
    }

    /**
     * Both back buttons route through here, so they close the screen the same way as the system
     * back key.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
