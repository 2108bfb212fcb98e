/*
 * Gives each bindable name an int id; each value indexes DataBinderMapper's name table.
 */
package com.example.manishchoudhary.mobikulblog;

public class BR {
    public static final int _all = 0;
    public static final int data = 1;
    public static final int handler = 2;
}
