/*
 * Callback contract that reports a single Boolean flag through isBlogCategory to its implementer.
 */
package com.example.manishchoudhary.mobikulblog.Interface

interface IsBlogCategory
{
    fun isBlogCategory(check : Boolean)
}
