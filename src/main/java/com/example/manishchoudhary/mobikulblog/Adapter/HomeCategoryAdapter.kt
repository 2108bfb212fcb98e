/*
 * Shows blog categories as tiles in a RecyclerView. The Blog value given at construction picks
 * text sizes for either the category page or the home page. Each bind sets the category data, one
 * of five gradient drawables chosen at random and a new click handler. Tile dimensions are set
 * once per holder in onCreateViewHolder, from the flag last passed to isBlogCategory. Callers must
 * therefore set that flag before the RecyclerView creates its rows, because holders made earlier
 * keep their old size.
 */
package com.example.manishchoudhary.mobikulblog.Adapter

import android.content.Context
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v7.content.res.AppCompatResources
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.example.manishchoudhary.mobikulblog.AdapterModel.SealedModelClass
import com.example.manishchoudhary.mobikulblog.Enum.Blog
import com.example.manishchoudhary.mobikulblog.Handlers.HomeCategoryPostHandler
import com.example.manishchoudhary.mobikulblog.Helper.Utils
import com.example.manishchoudhary.mobikulblog.Interface.IsBlogCategory
import com.example.manishchoudhary.mobikulblog.R
import com.example.manishchoudhary.mobikulblog.databinding.HomeCategoriesBinding

import java.util.ArrayList
import java.util.Random

class HomeCategoryAdapter(val mContext:Context,val categoryList:ArrayList<SealedModelClass.HomeCategory>,val type:Blog):RecyclerView.Adapter<HomeCategoryAdapter.MyHolder>(),IsBlogCategory{
    private val gradient= listOf(R.drawable.gradient_1,R.drawable.gradient_2,R.drawable.gradient_3,R.drawable.gradient_4,R.drawable.gradient_5)
    private val random= Random()
    /**
     * Chooses the tile size only for holders created after it is set. It is false by default,
     * which gives the smaller home-page tiles.
     */
    private var isBlogCategoryCheck=false
    override fun getItemCount()=categoryList.size

    override fun isBlogCategory(check: Boolean) {
        isBlogCategoryCheck=check
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    override fun onBindViewHolder(holder: MyHolder?, position: Int) {
        val category= categoryList[position]
        holder!!.homeCategoriesBinding.data=category
        val categoryLayout=holder.homeCategoriesBinding.categoryLayout
        // Each category tile gets a randomly picked gradient background
        categoryLayout.background=AppCompatResources.getDrawable(mContext,gradient[random.nextInt(gradient.size)])
        // Any other Blog value leaves the text sizes from the layout untouched. Because type is
        // fixed for the adapter, every row gets the same sizes.
        if (type==Blog.CATEGORY_POST)
        {
            holder.homeCategoriesBinding.categoryName.textSize = 18f
            holder.homeCategoriesBinding.categoryPost.textSize = 14f
        }
        else if(type==Blog.HOME_PAGE)
        {
            holder.homeCategoriesBinding.categoryName.textSize = 12f
            holder.homeCategoriesBinding.categoryPost.textSize = 10f
        }
        holder.homeCategoriesBinding.handler= HomeCategoryPostHandler(mContext)
        holder.homeCategoriesBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): MyHolder {
       val binding=HomeCategoriesBinding.inflate(LayoutInflater.from(mContext),parent,false)
        val holder=MyHolder(binding)
        // The size is applied here rather than in onBindViewHolder, so it is set once per holder
        // and not again each time the holder is rebound.
        holder.isBlogCategory(isBlogCategoryCheck)
        return holder
    }

    class MyHolder(val homeCategoriesBinding:HomeCategoriesBinding):RecyclerView.ViewHolder(homeCategoriesBinding.root),
            IsBlogCategory{
        // Sizes the tile relative to the screen width, larger on the category page
        override fun isBlogCategory(check: Boolean) {
           val categoryCard=homeCategoriesBinding.categoryCard
            val categoryLayout=homeCategoriesBinding.categoryLayout
            // With a 1080-pixel-wide screen, the home-page branch makes the layout 432 by 270 and
            // its card 400 by 216. The category-page branch makes both 540 by 360.
            if (!check) {
                categoryLayout.layoutParams = RelativeLayout.LayoutParams((Utils.deviceScreenWidth / 2.5).toInt(), Utils.deviceScreenWidth / 4)
                categoryCard.layoutParams = LinearLayout.LayoutParams((Utils.deviceScreenWidth / 2.7).toInt(), Utils.deviceScreenWidth / 5)
           }
            else
            {
                categoryLayout.layoutParams = FrameLayout.LayoutParams((Utils.deviceScreenWidth/2),(Utils.deviceScreenWidth / 3))
                categoryCard.layoutParams = LinearLayout.LayoutParams(Utils.deviceScreenWidth/2, Utils.deviceScreenWidth / 3)
            }
        }
    }
}
