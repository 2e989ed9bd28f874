/*
 * Adds only the analytics screen name "UserAccountInfoFragment" to BaseFragment.
 */
package com.fentazo.auctions;

import com.fentazo.auctions.util.BaseFragment;

public class UserAccountInfoFragment extends BaseFragment
{

    @Override
    public String getAnalyticsScreenName()
    {
        return "UserAccountInfoFragment";
    }
}
