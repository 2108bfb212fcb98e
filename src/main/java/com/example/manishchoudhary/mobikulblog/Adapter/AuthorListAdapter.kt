/*
 * Shows a list of authors in a RecyclerView. Each row is inflated from a data-binding layout and
 * given its author record and a click handler. The author's image is loaded through Picasso.
 */
package com.example.manishchoudhary.mobikulblog.Adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.example.manishchoudhary.mobikulblog.AdapterModel.SealedModelClass
import com.example.manishchoudhary.mobikulblog.Handlers.AuthorListHandler
import com.example.manishchoudhary.mobikulblog.Helper.Utils
import com.example.manishchoudhary.mobikulblog.R
import com.example.manishchoudhary.mobikulblog.databinding.SingleAuthorListBinding
import com.squareup.picasso.Picasso

import java.util.ArrayList

class AuthorListAdapter(val list:ArrayList<SealedModelClass.AuthorData>,val mContext:Context):RecyclerView.Adapter<AuthorListAdapter.MyHolder>() {
    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: MyHolder?, position: Int) {
        val data=list[position]
        holder!!.singleAuthorListBinding.data=data
        holder.singleAuthorListBinding.handler= AuthorListHandler(mContext)
        // The image is cropped to a square a sixth of the screen width on each side, so a
        // 1080-pixel-wide screen gives 180 by 180. The author drawable shows until the load
        // finishes.
        Picasso.with(mContext).load(data.authorImage).centerCrop().resize(Utils.deviceScreenWidth/6,Utils.deviceScreenWidth/6).placeholder(R.drawable.author).into(holder.singleAuthorListBinding.authorImage)
        // Applies the new data and handler at once rather than on the next frame, so a recycled
        // row does not briefly show its previous author.
        holder.singleAuthorListBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): MyHolder {
        val binding=SingleAuthorListBinding.inflate(LayoutInflater.from(mContext),parent,false)
        return MyHolder(binding)
    }

    class MyHolder(val singleAuthorListBinding:SingleAuthorListBinding):RecyclerView.ViewHolder(singleAuthorListBinding.root)
}
