/*
 * Creates the profile screen fragment. It first tries to load a branding-specific subclass by name
 * through reflection and falls back to UserProfileDetailFragment when that class is missing or
 * cannot be created.
 */
package com.fentazo.auctions;

import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.LogUtil;

public abstract class UserProfileFragment extends BaseFragment
{
    /**
     * Used both as the log tag and as the analytics screen name.
     */
    private static final String TAG = "UserProfileFragment";

    @Override
    public String getAnalyticsScreenName()
    {
        return TAG;
    }

    public static UserProfileFragment createInstance()
    {
        UserProfileFragment fragment = null;

        try
        {
            // The class is found at run time by name, so a build without it takes the fallback
            // path.
            Class test = Class.forName("com.fentazo.auctions.branding.UserProfileFragmentBrandImpl");
            fragment = (UserProfileFragment)test.newInstance();
        }
        catch (ClassNotFoundException e)
        {
        }
        catch (java.lang.InstantiationException e)
        {
        }
        catch (IllegalAccessException e)
        {
        }
        finally
        {
            // Runs after success or after any caught exception, so a null fragment is replaced
            // with the detail fragment before the return.
            if (fragment == null)
            {
                LogUtil.LOGD(TAG, "Using standard sign in fragment impl");
                fragment = new UserProfileDetailFragment();
            }
        }

        return fragment;
    }
}
