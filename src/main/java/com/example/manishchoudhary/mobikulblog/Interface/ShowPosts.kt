/*
 * Callback contract that asks the implementer to display posts for the given Blog type.
 */
package com.example.manishchoudhary.mobikulblog.Interface

import com.example.manishchoudhary.mobikulblog.Enum.Blog

interface ShowPosts
{
    fun showPosts(blogType: Blog)
}
