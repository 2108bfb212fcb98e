package com.example.manishchoudhary.mobikulblog.Handlers

import android.content.Context
import android.view.View

import com.example.manishchoudhary.mobikulblog.Fragment.AuthorPost
import com.example.manishchoudhary.mobikulblog.MainActivity
import com.example.manishchoudhary.mobikulblog.R

/**
 * This is a base class of all handler class
 */
abstract class BaseHandler {
    companion object {

        /**
         * Hide author image in tool bar if the top back stack fragment is AuthorPost,
         * and show author text in tool bar and show search icon
         */
        fun disableAuthorImage(mContext: Context) {
            if (mContext is MainActivity) {
                // With an empty back stack, count - 1 would be -1 and getBackStackEntryAt would
                // fail.
                if (mContext.supportFragmentManager.backStackEntryCount != 0) {
                    val entry = mContext.supportFragmentManager.getBackStackEntryAt(mContext.supportFragmentManager.backStackEntryCount - 1)
                    // This works only because each add uses the same string as tag and back stack
                    // name. Fragments other than AuthorPost leave the header as it is.
                    when (mContext.supportFragmentManager.findFragmentByTag(entry.name)) {
                        is AuthorPost -> {
                            mContext.binding.header!!.search.visibility = View.VISIBLE
                            mContext.binding.header!!.authorImage.visibility = View.GONE
                            mContext.binding.header!!.title.text = mContext.resources.getString(R.string.bottom_author)
                        }
                    }
                }
            }
        }
    }
}
