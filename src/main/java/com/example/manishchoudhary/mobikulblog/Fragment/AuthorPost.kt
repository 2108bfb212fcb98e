/*
 * Shows one author's content in two tabs, blog posts and knowledge base, over a ViewPager. The
 * author id must arrive through getAuthorId before the view is built. It survives recreation
 * through onSaveInstanceState and onCreate. onViewCreated hands the id to both tab fragments
 * through the same GetAuthorId call, passing empty strings for image and name.
 */
package com.example.manishchoudhary.mobikulblog.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.manishchoudhary.mobikulblog.Adapter.PostKnowledgeBaseFragmentAdapter
import com.example.manishchoudhary.mobikulblog.Enum.Blog
import com.example.manishchoudhary.mobikulblog.Handlers.BottomNavigationHandler
import com.example.manishchoudhary.mobikulblog.Interface.GetAuthorId
import com.example.manishchoudhary.mobikulblog.R
import com.example.manishchoudhary.mobikulblog.databinding.FragmentAuthorPostsBinding

class AuthorPost : BaseFragment(), GetAuthorId {
    private lateinit var fragmentAuthorPost: FragmentAuthorPostsBinding
    private lateinit var authorId: String
    private lateinit var authorName: String
    private lateinit var authorImage: String


    private fun setUpViewPage(authorId: String) {
        val tabLayout = fragmentAuthorPost.authorTablayout
        val viewpager = fragmentAuthorPost.authorPager
        // fragmentArray and stringArray are index-aligned: position 0 is the blog tab and position
        // 1 is the knowledge base tab.
        val fragmentArray = ArrayList<BaseFragment>()
        val stringArray = arrayOf(resources.getString(R.string.blog), resources.getString(R.string.knowledge_base))
        val fragmentTabOne = AuthorPostFragment()
        fragmentTabOne.getAuthorId(authorId, Blog.AUTHOR,"","")
        val fragmentTabTwo = AuthorKnowledgeBaseFragment()
        fragmentTabTwo.getAuthorId(authorId, Blog.AUTHOR,"","")
        fragmentArray.add(fragmentTabOne)
        fragmentArray.add(fragmentTabTwo)

        // childFragmentManager ties the tab fragments to this fragment's lifecycle rather than the
        // activity's.
        val adapter = PostKnowledgeBaseFragmentAdapter(childFragmentManager, fragmentArray, stringArray)
        viewpager.adapter = adapter
        // This runs after the adapter is assigned so the tabs are built from the pager's pages.
        tabLayout.setupWithViewPager(viewpager)
    }


    /**
     * Must be called before onViewCreated. Otherwise reading the lateinit authorId there throws
     * UninitializedPropertyAccessException. A recreated fragment restores the id from its saved
     * state.
     */
    override fun getAuthorId(authorId: String, type: Blog, authorImage: String, authorName: String) {
        this.authorId = authorId
        this.authorImage = authorImage
        this.authorName = authorName
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment that Android recreates gets its author back from the saved state.
        savedInstanceState?.getString("authorId")?.let { authorId = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the id is written here, so authorImage and authorName are not restored after
        // recreation.
        outState.putString("authorId", authorId)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        fragmentAuthorPost = FragmentAuthorPostsBinding.inflate(inflater!!, container, false)
        BottomNavigationHandler.currentFragment = Blog.NONE
        return fragmentAuthorPost.root
    }


    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        // The id read here is the one set by getAuthorId or restored in onCreate.
        setUpViewPage(authorId)
    }
}
