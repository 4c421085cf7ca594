/*
 * Setup hooks a screen implements: early setup, layout id, view setup, data setup.
 */
package com.prirovio.driver.base;

public interface ActivityFragmentInter
{
    void initBefore();
    int setContentView();
    void initView();

    void initdata();

}
