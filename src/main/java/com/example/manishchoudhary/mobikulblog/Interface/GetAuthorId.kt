/*
 * Callback contract that hands a chosen author's id, Blog type, image and name to a listener.
 */
package com.example.manishchoudhary.mobikulblog.Interface

import com.example.manishchoudhary.mobikulblog.Enum.Blog

interface GetAuthorId
{
    fun getAuthorId(authorId : String, type : Blog, authorImage : String, authorName : String)
}
