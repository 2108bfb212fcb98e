/*
 * Central compile-time strings: the server base address, the app identifier and store link, and
 * the endpoint paths for post, knowledge base and author requests. Because they are const vals,
 * their values are inlined wherever they are used, so every dependent class must be rebuilt after
 * an edit.
 */
package com.example.manishchoudhary.mobikulblog.Helper

object Constant
{
    // Insert BASE URL here
    const val BASE_URL : String = "https://blog.example/wp-json/"

    // App Level Constant
    // This value is also embedded in PLAY_STORE_URL at compile time, so changing it changes that
    // link too.
    const val APPLICATION_ID        : String = "com.example.blogapp"
    const val PLAY_STORE_URL        : String = "https://play.google.com/store/apps/details?id=$APPLICATION_ID"
    const val API_NAME              : String = ""
    const val API_PASSWORD          : String = ""

    const val POST                  : String = "custom/getPost"
    const val CATEGORY              : String = "custom/getCategories"
    const val LOCAL_HOME            : String = "custom/getHomepagePosts"
    const val MOST_VIEWED           : String = "custom/getMostViewedPost"
    const val CATEGORY_POST         : String = "custom/getCategoryPost"
    const val SEARCH                : String = "custom/Search"





    // Knowledge Base
    const val GET_AUTHOR_KNOWLEDGE_BASE : String = "custom/getAuthorKnowledageBase"
    const val KNOWLEDGE_BASE            : String = "custom/getKnowledgeBase"
    const val MOST_VIEWED_KNOWLEDGE_BASE: String = "custom/getMostViewedKnowledgeBase"
    const val SEARCH_KNOWLEDGE_BASE     : String = "custom/searchOnKnowledgeBase"


    // Author
    const val AUTHOR_LIST           : String = "custom/getAuthorList"
    const val SEARCH_AUTHOR         : String = "custom/authorSearch"
    const val AUTHOR_POSTS          : String = "custom/getAuthorPosts"

}
