/*
 * Static guards that throw NullPointerException for a null value or IllegalStateException for a
 * false condition, and return the checked value so it can be used inline.
 */
package com.fentazo.auctions.util;

/**
 * Precondition checks that fail fast with an unchecked exception.
 */
public final class Checks
{
    private Checks()
    {
    }

    public static <T> T checkNonNull(T value)
    {
        if (value == null)
        {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T checkNonNull(T value, String message)
    {
        if (value == null)
        {
            throw new NullPointerException(message);
        }
        return value;
    }

    /**
     * The exception thrown here carries no message.
     */
    public static void checkTrue(boolean condition)
    {
        if (!condition)
        {
            throw new IllegalStateException();
        }
    }
}
