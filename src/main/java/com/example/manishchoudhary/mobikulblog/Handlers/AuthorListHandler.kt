/*
 * Opens an author's post list when an author entry is tapped, from either of two host screens. It
 * checks which activity hosts the handler and hides that activity's main container. It then puts
 * the author's name and image in the header and gives the author data to a new AuthorPost, with a
 * mode value that tells which screen it came from. Last, it adds the fragment over the fragment
 * container and pushes it on the back stack.
 */
package com.example.manishchoudhary.mobikulblog.Handlers

import android.content.Context
import android.view.View

import com.example.manishchoudhary.mobikulblog.Activity.AuthorSearch
import com.example.manishchoudhary.mobikulblog.AdapterModel.SealedModelClass
import com.example.manishchoudhary.mobikulblog.Enum.Blog
import com.example.manishchoudhary.mobikulblog.Fragment.AuthorPost
import com.example.manishchoudhary.mobikulblog.MainActivity
import com.example.manishchoudhary.mobikulblog.R
import com.squareup.picasso.Picasso

/**
 * A handler class used to handle click events on a AuthorList Fragment
 */
class AuthorListHandler(val mContext: Context) {

    /**
     * Get author id and show the data of that author using AuthorPost fragment class
     * @param data is a model class of author
     */
    fun onClickAuthor(data: SealedModelClass.AuthorData) {
        val fragment = AuthorPost()
        // Any other context type matches neither branch, so nothing happens.
        when (mContext) {
            is MainActivity -> {
                mContext.binding.mainContainer.visibility = View.GONE
                // BaseHandler.disableAuthorImage reverses these two header changes when an
                // AuthorPost is the top back stack entry.
                mContext.binding.header!!.search.visibility = View.GONE // hide search icon
                mContext.binding.header!!.authorImage.visibility = View.VISIBLE //show author image
                // Blog.AUTHOR marks the MainActivity path; the AuthorSearch branch passes
                // AUTHOR_SEARCH instead.
                fragment.getAuthorId(data.authorId, Blog.AUTHOR,data.authorImage,data.authorName)
                mContext.binding.header!!.title.text = data.authorName // set Tool bar text
                // The placeholder shows until the image loads; the image is resized to 50x50 and
                // center cropped.
                Picasso.with(mContext).load(data.authorImage).centerCrop()
                        .placeholder(R.drawable.author).resize(50, 50).into(mContext.binding.header!!.authorImage)
                val ft = mContext.supportFragmentManager.beginTransaction()
                // The tag and back stack name are both AuthorPost's simple name, which lets
                // disableAuthorImage find this fragment from the top entry's name.
                ft.add(mContext.binding.fragmentContainer.id, fragment, AuthorPost::class.simpleName).addToBackStack(AuthorPost::class.simpleName).commit()
            }
            is AuthorSearch -> {
                mContext.binding.mainContainer.visibility = View.GONE
                // This host's header is shown as a whole, with no search or author image icons to
                // swap.
                mContext.binding.header.visibility = View.VISIBLE
                mContext.binding.headerTitle.text = data.authorName
                Picasso.with(mContext).load(data.authorImage).resize(50,50).placeholder(R.drawable.author).into(mContext.binding.authorImage)
                fragment.getAuthorId(data.authorId, Blog.AUTHOR_SEARCH,data.authorImage,data.authorName)
                val ft = mContext.supportFragmentManager.beginTransaction()
                ft.add(mContext.binding.fragmentContainer.id, fragment, AuthorPost::class.simpleName).addToBackStack(AuthorPost::class.simpleName).commit()
            }
        }
    }
}
