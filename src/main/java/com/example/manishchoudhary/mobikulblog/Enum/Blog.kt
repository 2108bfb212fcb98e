/*
 * Plain enum of listing kinds passed along with post data; the author knowledge-base fragment tags
 * its adapter and items with HOMEPAGE_KNOWLEDGE_BASE.
 */
package com.example.manishchoudhary.mobikulblog.Enum

enum class Blog {
    CATEGORY_POST,
    AUTHOR,
    AUTHOR_SEARCH,
    AUTHOR_ID,
    MOST_VIEWED,
    RECENT_POST,
    SHOW_POST,
    HOME_PAGE,
    CATEGORY,
    SEARCH,
    HOMEPAGE_KNOWLEDGE_BASE,
    RECENT_KNOWLEDGE_BASE,
    MOST_VIEWED_KNOWLEDGE_BASE,
    NONE
}
