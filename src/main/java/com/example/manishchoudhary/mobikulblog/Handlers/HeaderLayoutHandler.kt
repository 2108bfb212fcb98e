/*
 * Handles the header back button by passing it to the host activity's back handling and resetting
 * the bottom navigation's shared current-fragment marker to Blog.NONE.
 */
package com.example.manishchoudhary.mobikulblog.Handlers

import android.content.Context
import com.example.manishchoudhary.mobikulblog.Activity.BlogPage
import com.example.manishchoudhary.mobikulblog.Enum.Blog
import com.example.manishchoudhary.mobikulblog.MainActivity

class HeaderLayoutHandler(val mContext: Context) {


    /**
     * Only MainActivity and BlogPage hosts react, and any other context does nothing; in
     * MainActivity the press is forwarded only when at least one fragment is on the back stack.
     */
    fun onClickBack(){
        if (mContext is MainActivity) {
            if (mContext.supportFragmentManager.backStackEntryCount >= 1) {
                mContext.onBackPressed()
                BottomNavigationHandler.currentFragment = Blog.NONE
            }
        }
        else if(mContext is BlogPage){
            if(mContext.supportFragmentManager.backStackEntryCount >= 0){
                mContext.onBackPressed()
                BottomNavigationHandler.currentFragment = Blog.NONE
            }
        }
    }

    fun onClickAuthorSearch(){}

}
