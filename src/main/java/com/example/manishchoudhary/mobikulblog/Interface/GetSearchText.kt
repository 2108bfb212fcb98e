/*
 * Callback contract that delivers a search query string to whichever component implements it.
 */
package com.example.manishchoudhary.mobikulblog.Interface

interface GetSearchText
{
    fun searchQuery(query : String)
}
