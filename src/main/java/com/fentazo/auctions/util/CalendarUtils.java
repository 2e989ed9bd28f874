/*
 * Opens the calendar app's new-event screen, filled in with an auction's title and description,
 * its start time, and an end time equal to the start plus the given duration in milliseconds.
 */
package com.fentazo.auctions.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.widget.Toast;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.Date;

/**
 * Hands an auction's dates to the device calendar app as a new event.
 */
public final class CalendarUtils
{
    private CalendarUtils()
    {
    }

    public static void launchCalendarEvent(Context context, Date startTime, long durationInMillis, String title,
                                           String description)
    {
        // Without a context or a start time nothing is shown and no error is raised.
        if (context == null || startTime == null)
        {
            return;
        }
        long begin = startTime.getTime();
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, begin)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, begin + durationInMillis)
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.DESCRIPTION, description);
        // A device with no app for the insert intent throws here; the catch shows a short message
        // instead.
        try
        {
            context.startActivity(intent);
        }
        catch (ActivityNotFoundException e)
        {
            Toast.makeText(context, R.string.no_calendar_app, Toast.LENGTH_SHORT).show();
        }
    }
}
