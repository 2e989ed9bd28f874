/*
 * Immutable holder of the string and icon resource IDs that EmptyViewLayout.setInfo shows for an
 * empty list.
 */
package com.fentazo.auctions.ui.widget;

/**
 * What an empty list shows: a message, an explanation below it and an optional icon.
 */
public class EmptyResultsInfo
{
    private final int mMessageTextResId;
    private final int mExplanationTextResId;
    private final int mIconResId;

    public EmptyResultsInfo(int messageTextResId, int explanationTextResId)
    {
        // Passes 0 as the icon, which setInfo treats as no icon, so the icon view stays hidden.
        this(messageTextResId, explanationTextResId, 0);
    }

    public EmptyResultsInfo(int messageTextResId, int explanationTextResId, int iconResId)
    {
        mMessageTextResId = messageTextResId;
        mExplanationTextResId = explanationTextResId;
        mIconResId = iconResId;
    }

    public int getMessageTextResId()
    {
        return mMessageTextResId;
    }

    public int getExplanationTextResId()
    {
        return mExplanationTextResId;
    }

    /**
     * 0 when no icon is shown.
     */
    public int getIconResId()
    {
        return mIconResId;
    }
}
