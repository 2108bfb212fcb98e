/*
 * Opens a category's post list by hiding MainActivity's home content and stacking a CategoryPosts
 * fragment over it, then handing that fragment the chosen category's id and name.
 */
package com.example.manishchoudhary.mobikulblog.Handlers

import android.content.Context
import android.view.View
import com.example.manishchoudhary.mobikulblog.Fragment.CategoryPosts
import com.example.manishchoudhary.mobikulblog.MainActivity

class HomeCategoryPostHandler(val mContext: Context) {

    fun onClickCategory(categoryId: String, categoryName: String) {
        val categoryPosts = CategoryPosts()
        (mContext as MainActivity).binding.mainContainer.visibility = View.GONE
        // The entry goes on the back stack so a back press removes CategoryPosts; the cast above
        // throws if the context is not MainActivity.
        mContext.supportFragmentManager.beginTransaction()
                .add(mContext.binding.fragmentContainer.id,
                        categoryPosts, CategoryPosts::class.simpleName)
                .addToBackStack(CategoryPosts::class.simpleName)
                .commit()
        // Commit only schedules the transaction, so the category reaches the fragment before it is
        // attached.
        categoryPosts.getCategoryId(categoryId,categoryName)

    }
}
