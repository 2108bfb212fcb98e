/*
 * Opens a single post in BlogPage, passing its id and title as intent extras; the class is open so
 * subclasses can replace the click behaviour.
 */
package com.example.manishchoudhary.mobikulblog.Handlers

import android.content.Context
import android.content.Intent
import com.example.manishchoudhary.mobikulblog.Activity.BlogPage
import com.example.manishchoudhary.mobikulblog.AdapterModel.SealedModelClass
import com.example.manishchoudhary.mobikulblog.Enum.Blog

open class HomePagePostHandler(val mContext: Context) {
    open fun onClickPost(data: SealedModelClass.PostAdapterModel) {

        val blogPageIntent = Intent(mContext,BlogPage::class.java)
        blogPageIntent.putExtra("id",data.id)
        blogPageIntent.putExtra("title",data.title)
        // Only HOMEPAGE_KNOWLEDGE_BASE posts get a "type" extra, and every other type leaves it
        // absent.
        if(data.type == Blog.HOMEPAGE_KNOWLEDGE_BASE){
            blogPageIntent.putExtra("type","KnowledageBase")
        }
        mContext.startActivity(blogPageIntent)
    }
}
