/*
 * Contract for mapping a position index to the BaseFragment shown at that index.
 */
package com.example.manishchoudhary.mobikulblog.Interface

import com.example.manishchoudhary.mobikulblog.Fragment.BaseFragment

interface GetCurrentFragment
{
    fun getCurrentItem(position : Int) : BaseFragment
}
