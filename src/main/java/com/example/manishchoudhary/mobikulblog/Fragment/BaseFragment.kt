/*
 * Gives its fragments a connectivity check, a no-internet dialog whose retry restarts the host
 * activity, and setup of the MainActivity header for each Blog type. requestFailed ties the first
 * two together for failed requests. setToolbar casts activity to MainActivity, so it works only
 * while hosted by that activity.
 */
package com.example.manishchoudhary.mobikulblog.Fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v7.app.AlertDialog
import android.support.v7.content.res.AppCompatResources
import android.view.LayoutInflater
import android.view.View

import com.example.manishchoudhary.mobikulblog.Activity.AuthorSearch
import com.example.manishchoudhary.mobikulblog.Enum.Blog
import com.example.manishchoudhary.mobikulblog.Handlers.HeaderLayoutHandler
import com.example.manishchoudhary.mobikulblog.MainActivity
import com.example.manishchoudhary.mobikulblog.R
import com.example.manishchoudhary.mobikulblog.databinding.NoInternetDialogBinding

abstract class BaseFragment : Fragment(){
 fun isOnline(): Boolean {
       val connectivityManager= activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo=connectivityManager.activeNetworkInfo
        // activeNetworkInfo is null when there is no active network, which is reported as offline.
        return (netInfo!=null && netInfo.isConnected && netInfo.isAvailable)
    }

    fun noInternetConnectionDialog(activity: Activity){
        val alertDialog=AlertDialog.Builder(activity)
        val view=NoInternetDialogBinding.inflate(LayoutInflater.from(activity))
        alertDialog.setView(view.root)
        // show() builds its own dialog from the builder, so the create() result is not the dialog
        // shown.
        alertDialog.create()
        alertDialog.show()
        view.retry.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                // Retry reuses the intent that started the activity: it finishes the activity and
                // starts a fresh copy with no transition animation.
                val restart=activity.intent
                activity.finish()
                startActivity(restart)
                activity.overridePendingTransition(0,0)

            }

        })

    }

    /**
     * A failed request stops its progress bar and offers the no-internet dialog's retry, while the
     * fragment is still attached.
     */
    fun requestFailed(progressBar: View) {
        if (isAdded) {
            progressBar.visibility = View.GONE
            noInternetConnectionDialog(activity)
        }
    }

    fun setToolbar(toolbarTitle: String, type: Blog, fm: FragmentManager) {

        (activity  as MainActivity).binding.header!!.handler=HeaderLayoutHandler(activity)
        (activity  as MainActivity).binding.header!!.title.text = toolbarTitle
        (activity  as MainActivity).binding.header!!.navigationIcon.setImageDrawable(AppCompatResources.getDrawable(activity,R.drawable.back_icon))

        // AUTHOR shows a clickable search icon that opens AuthorSearch; SEARCH hides the whole
        // header; any other type keeps the header but makes the search icon invisible while still
        // holding its space.
        when(type){
            Blog.AUTHOR->{
                (activity  as MainActivity).binding.header!!.search.apply {
                    visibility=View.VISIBLE
                    isClickable=true
                    setOnClickListener(object:View.OnClickListener{
                        override fun onClick(v: View?) {
                            val searchIntent=Intent(activity,AuthorSearch::class.java)
                            startActivity(searchIntent)
                        }
                    })
                }
            }
            Blog.SEARCH->{
                (activity  as MainActivity).binding.header!!.root.visibility=View.GONE
            }
            else ->{
                (activity  as MainActivity).binding.header!!.search.visibility=View.INVISIBLE
            }

        }
    }
}
