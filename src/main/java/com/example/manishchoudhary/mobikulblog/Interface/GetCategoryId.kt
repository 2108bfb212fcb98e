/*
 * Callback contract that lets a listener receive a category's id and display name together.
 */
package com.example.manishchoudhary.mobikulblog.Interface

interface GetCategoryId
{
    fun getCategoryId(id: String, name : String)
}
