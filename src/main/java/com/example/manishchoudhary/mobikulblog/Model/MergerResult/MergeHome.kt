/*
 * Pairs home and category results in one object; data class equality and copy cover only these two
 * values, not the inherited fields.
 */
package com.example.manishchoudhary.mobikulblog.Model.MergerResult

import com.example.manishchoudhary.mobikulblog.Model.BaseModel.BaseModel
import com.example.manishchoudhary.mobikulblog.Model.CategoriesModel.Category
import com.example.manishchoudhary.mobikulblog.Model.HomePageModel.HomePage

data class MergeHome(
    val home: HomePage?,
    val category: List<Category>
): BaseModel()
