/*
 * Shows blog posts in a RecyclerView, binding each post model and a click handler to its row and
 * loading the post's banner image with Picasso. addAll appends a further batch of posts to the
 * shared list and refreshes the whole list. The Blog value decides, once per holder when it is
 * created, whether the banner is resized to the screen width or keeps the layout's size.
 */
package com.example.manishchoudhary.mobikulblog.Adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import com.example.manishchoudhary.mobikulblog.AdapterModel.SealedModelClass
import com.example.manishchoudhary.mobikulblog.Enum.Blog
import com.example.manishchoudhary.mobikulblog.Handlers.HomePagePostHandler
import com.example.manishchoudhary.mobikulblog.Helper.Utils
import com.example.manishchoudhary.mobikulblog.R
import com.example.manishchoudhary.mobikulblog.databinding.SinglePostLayoutBinding
import com.squareup.picasso.Picasso

import java.util.ArrayList

class HomePageAdapter(val mContext:Context,val list:ArrayList<SealedModelClass.PostAdapterModel>,val type: Blog):RecyclerView.Adapter<HomePageAdapter.MyViewHolder>(){
    val typeFragment= type
    /**
     * Appends to the same list object the adapter was given, so the caller's list grows too.
     * notifyDataSetChanged rebinds every visible row, not only the new ones.
     */
    fun addAll(lazyLoadList:ArrayList<SealedModelClass.PostAdapterModel>){
        list.addAll(lazyLoadList)
        notifyDataSetChanged()
    }
    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: MyViewHolder?, position: Int) {
       val model= list[position]
        holder!!.postBinding.data=model
        holder.postBinding.handler= HomePagePostHandler(mContext)
        // A post without featured media carries the value "false" and shows the placeholder.
        if (model.featureMedia=="false")
        {
            Picasso.with(mContext).load(R.drawable.placeholder).into(holder.postBinding.blogBanner)
        }
        else {
            // Any other value is loaded as the image location, with the placeholder shown while it
            // loads.
            Picasso.with(mContext).load(model.featureMedia).placeholder(R.drawable.placeholder).into(holder.postBinding.blogBanner)
        }
        holder.postBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): MyViewHolder {
        val binding=SinglePostLayoutBinding.inflate(LayoutInflater.from(mContext),parent,false)
         return MyViewHolder(binding,typeFragment)
    }
class MyViewHolder(val postBinding:SinglePostLayoutBinding,typeFragment:Blog):RecyclerView.ViewHolder(postBinding.root){
    val image=postBinding.blogBanner
    init {
        // Knowledge-base items keep the banner size from the layout
        if (typeFragment!=Blog.HOMEPAGE_KNOWLEDGE_BASE)
        {
            // The banner spans the screen width minus 10 pixels, and its height is the width
            // divided by 2.6. On a 1080-pixel screen that is 1070 by 415.
            image.layoutParams=LinearLayout.LayoutParams(Utils.deviceScreenWidth-10,(Utils.deviceScreenWidth/2.6).toInt())
        }
    }

    }


}
