/*
 * Supplies a ViewPager with a fixed list of fragments and their tab titles, matched by index.
 * getCurrentItem lets callers fetch the fragment at a position. The title array needs at least as
 * many entries as the fragment list, since titles are read by the same position.
 */
package com.example.manishchoudhary.mobikulblog.Adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import com.example.manishchoudhary.mobikulblog.Fragment.BaseFragment
import com.example.manishchoudhary.mobikulblog.Interface.GetCurrentFragment

import java.util.ArrayList

class PostKnowledgeBaseFragmentAdapter(fm: FragmentManager,val list:ArrayList<BaseFragment>,val title: Array<String>):FragmentPagerAdapter(fm),GetCurrentFragment{
    override fun getCurrentItem(position: Int): BaseFragment = list[position]

    override fun getCount() = list.size

    override fun getItem(position: Int): Fragment = list[position]

    override fun getPageTitle(position: Int): CharSequence  = title[position]

}
