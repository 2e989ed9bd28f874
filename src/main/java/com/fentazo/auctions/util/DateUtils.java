/*
 * Static helpers that turn Dates and millisecond counts into display text, such as dates, times,
 * countdowns and "time ago" strings, and that convert to and from the server's timestamp strings.
 * They also add ISO 8601 durations to a date and check the device clock against server time. Brand
 * and layout choices come from the DefaultBuildRules singleton, and pattern and label text comes
 * from string resources through the BaseApplication instance. Each call builds its own formatter,
 * so no formatter state is shared between calls.
 */
package com.fentazo.auctions.util;

import android.content.Context;


import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.Duration;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class DateUtils {

    // convert from java.util.Date to String
    public static String convertDateToString(Date date) {
        // The Phillips brand formats with a pattern string resource, a premium or a regular one,
        // through Android's DateFormat. The fully qualified name keeps it apart from the imported
        // java.text.DateFormat.
        if (DefaultBuildRules.getInstance().isPhillipsBrand()) {
            String javaPattern = BaseApplication.getAppInstance().getResources().getString(
                    DefaultBuildRules.getInstance().hasPremiumLayout() ? R.string.dateTimeFormat_premium_date
                            : R.string.dateTimeFormat_date);
            CharSequence formattedDatetime = android.text.format.DateFormat.format(javaPattern, date);
            return formattedDatetime.toString();
        } else {
            // Other brands use the device locale's styles. Premium layouts give a medium date,
            // then " @ ", then a short time; other layouts give only the long date.
            if (DefaultBuildRules.getInstance().hasPremiumLayout()) {
                DateFormat timeFormat     = DateFormat.getTimeInstance(DateFormat.SHORT);
                DateFormat dateFormat     = DateFormat.getDateInstance(DateFormat.MEDIUM);
                return dateFormat.format(date) + " @ " + timeFormat.format(date);
            } else {
                DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.LONG);
                return dateFormat.format(date);
            }
        }
    }

    // convert from java.util.Date to a short time String
    public static String convertDateToTime(Date date) {
        DateFormat dateFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
        return dateFormat.format(date);
    }

    // convert from java.util.Date to a medium time String
    public static String convertDateToTimeMedium(Date date) {
        DateFormat dateFormat = DateFormat.getTimeInstance(DateFormat.MEDIUM);
        return dateFormat.format(date);
    }

    // convert from java.util.Date to the time left until it; 01d 02h 03m
    public static String convertDateToTimeLeftString(Date date) {

        // The remaining time is measured against the device clock, so a date that is now or
        // already past gives an empty string.
        long timeLeftMilli = date.getTime() - Calendar.getInstance().getTimeInMillis();
        if (timeLeftMilli <= 0) {
            return"";
        }

        // Days, then hours, then minutes are peeled off in turn, each time subtracting what the
        // larger unit took. Leftover seconds are dropped, so 1d 2h 3m 45s prints as "01d 02h 03m".
        long timeLeftDays = TimeUnit.MILLISECONDS.toDays(timeLeftMilli);
        timeLeftMilli -= TimeUnit.DAYS.toMillis(timeLeftDays);
        long timeLeftHours = TimeUnit.MILLISECONDS.toHours(timeLeftMilli);
        timeLeftMilli -= TimeUnit.HOURS.toMillis(timeLeftHours);
        long timeLeftMinute = TimeUnit.MILLISECONDS.toMinutes(timeLeftMilli);

        StringBuilder timeLeftTimeBuilder = new StringBuilder();

        if (timeLeftDays > 0) {
            if (timeLeftDays < 10) {
                timeLeftTimeBuilder.append(0);
            }
            timeLeftTimeBuilder.append(timeLeftDays);
            timeLeftTimeBuilder.append("d ");
        }

        // Once a larger unit has been printed, each smaller unit prints too, even when it is zero,
        // and is padded to two digits. One day exactly gives "01d 00h 00m", while 5 minutes gives
        // "05m", and under a minute gives "".
        if (timeLeftHours > 0 || timeLeftDays > 0) {
            if (timeLeftHours < 10) {
                timeLeftTimeBuilder.append(0);
            }
            timeLeftTimeBuilder.append(timeLeftHours);
            timeLeftTimeBuilder.append("h ");
        }

        if (timeLeftMinute > 0 || timeLeftDays > 0 || timeLeftHours > 0) {
            if (timeLeftMinute < 10) {
                timeLeftTimeBuilder.append(0);
            }
            timeLeftTimeBuilder.append(timeLeftMinute);
            timeLeftTimeBuilder.append("m");
        }

        return timeLeftTimeBuilder.toString();
    }

    public static String convertDateToTimeLeftString(long milliSecond, boolean isDetailScreen) {
        // TimeUnit conversion truncates, so each unit holds only whole values. For 90061000 ms
        // this gives 1 day, 1 hour, 1 minute and 1 second.
        long convertDays = TimeUnit.DAYS.convert(milliSecond, TimeUnit.MILLISECONDS);
        int hourMilli = 60*60*1000;
        long timeLeftMilli = milliSecond-(convertDays*24*hourMilli);
        long timeLeftHours = TimeUnit.HOURS.convert(timeLeftMilli, TimeUnit.MILLISECONDS);
        timeLeftMilli = timeLeftMilli - (timeLeftHours*hourMilli);
        long timeLeftMinute = TimeUnit.MINUTES.convert(timeLeftMilli, TimeUnit.MILLISECONDS);
        timeLeftMilli = timeLeftMilli - (timeLeftMinute*60*1000);
        long timeLeftSecond = TimeUnit.SECONDS.convert(timeLeftMilli, TimeUnit.MILLISECONDS);

        StringBuilder timeLeftTimeBuilder = new StringBuilder();

        // The detail screen shows at most two units, the largest non-zero one and the next one.
        // 90061000 ms gives "1d 1h", and 3 hours exactly gives "3h" with no trailing space.
        if(isDetailScreen) {
            // Twenty days or more collapse to whole days only, for example "25 days".
            if(convertDays >= 20) {
                return timeLeftTimeBuilder.append(convertDays).append(" days").toString();
            } else if(convertDays > 0) {
                timeLeftTimeBuilder.append(convertDays).append((timeLeftHours == 0 ? "d" : "d "));
                if(timeLeftHours > 0) {
                    timeLeftTimeBuilder.append(timeLeftHours).append("h");
                }
                return timeLeftTimeBuilder.toString();
            } else if(convertDays == 0 && timeLeftHours > 0) {
                timeLeftTimeBuilder.append(timeLeftHours).append((timeLeftMinute == 0 ? "h" : "h "));
                if(timeLeftMinute > 0) {
                    timeLeftTimeBuilder.append(timeLeftMinute).append("m");
                }
                return timeLeftTimeBuilder.toString();
            } else if(timeLeftHours == 0 && timeLeftMinute > 0) {
                timeLeftTimeBuilder.append(timeLeftMinute).append((timeLeftSecond == 0 ? "m" : "m "));
                if(timeLeftSecond > 0) {
                    timeLeftTimeBuilder.append(timeLeftSecond).append("s");
                }
                return timeLeftTimeBuilder.toString();
            }
            else if(timeLeftMinute == 0 && timeLeftSecond > 0) {
                // Only seconds are left here, and the unit suffix comes from a string resource
                // rather than a literal "s".
                return timeLeftTimeBuilder.append(timeLeftSecond).append(BaseApplication.getAppInstance().getString(R.string.txt_sec)).toString();
            }
            else
                return "";
        } else {
            // Outside the detail screen, each non-zero unit is printed, so 90061000 ms gives "1d
            // 1h 1m" before the seconds step below.
            if(convertDays > 0) {
                timeLeftTimeBuilder.append(convertDays).
                        append("d ");

            }
            if(timeLeftHours > 0) {
                timeLeftTimeBuilder.append(timeLeftHours).
                        append("h ");

            }
            if(timeLeftMinute > 0) {
                timeLeftTimeBuilder.append(timeLeftMinute).
                        append("m");
            }

            // Every brand except Saga Furs always appends seconds, so the example above becomes
            // "1d 1h 1m 1s".
            if(!DefaultBuildRules.getInstance().isSagaFursBrand()) {
                timeLeftTimeBuilder.append(" ").
                        append(timeLeftSecond).
                        append("s");
            } else {
                // Saga Furs shows seconds only when less than a day is left.
                if(convertDays == 0) {
                    // The space goes in only when minutes were printed, so 45 seconds alone gives
                    // "45s" with no leading space.
                    if(timeLeftMinute > 0) {
                        timeLeftTimeBuilder.append(" ");
                    }
                    timeLeftTimeBuilder.append(timeLeftSecond).
                            append("s");
                }
            }
            return timeLeftTimeBuilder.toString();
        }
    }


    // convert from java.util.Date to the time elapsed since it; 1d 2h 3m
    public static String convertDateToTimeAgoString(Date date, Context context) {
        long startTime = date.getTime();
        long endTime = Calendar.getInstance().getTimeInMillis();

        long different = endTime - startTime;
        // A date that is now or in the future, like any gap under one minute, gives the resource
        // text for less than a minute.
        if (different <= 0) {
            return context.getString(R.string.lees_than_a_minute);
        }

        // The gap splits the same way as the countdown, and leftover seconds are dropped. Zero
        // units are skipped and nothing is padded, so 1 day and 5 minutes gives "1d 5m".
        long elapsedDays = TimeUnit.MILLISECONDS.toDays(different);
        different = different - TimeUnit.DAYS.toMillis(elapsedDays);;
        long elapsedHours = TimeUnit.MILLISECONDS.toHours(different);
        different = different - TimeUnit.HOURS.toMillis(elapsedHours);
        long elapsedMinutes = TimeUnit.MILLISECONDS.toMinutes(different);

        if (elapsedDays == 0 && elapsedHours == 0 && elapsedMinutes == 0) {
            return context.getString(R.string.lees_than_a_minute);
        }

        StringBuilder bidTimeBuilder = new StringBuilder();
        if (elapsedDays > 0) {
            bidTimeBuilder.append(elapsedDays).append("d ");
        }
        if (elapsedHours > 0) {
            bidTimeBuilder.append(elapsedHours).append("h ");
        }
        if (elapsedMinutes > 0) {
            bidTimeBuilder.append(elapsedMinutes).append("m");
        }
        return bidTimeBuilder.toString();
    }

    // format the time of a java.util.Date in the given time zone, followed by the zone's name key
    public static String convertDateToTimeWithTimezone(Date date, String timezoneId) {
        StringBuilder builder = new StringBuilder();

        // The instant is unchanged and only its field values are shown in the named zone. Joda
        // rejects unknown zone IDs rather than falling back.
        DateTimeZone newTimeZone = DateTimeZone.forID(timezoneId);
        DateTime newDateTime = new DateTime(date, newTimeZone);
        org.joda.time.format.DateTimeFormatter formatter = org.joda.time.format.DateTimeFormat.forPattern(BaseApplication.getAppInstance().getResources().getString(R.string.dateTimeFormat_time));

        //set the time zone to the formatter to keep the date time consistent
        if (formatter.getZone() != newTimeZone) {
            formatter = formatter.withZone(newTimeZone);
        }

        String timeString = formatter.print(newDateTime);
        // The name key is taken for this exact instant, so it can differ between standard and
        // daylight time in the same zone.
        builder.append(timeString).append(" ").append(newTimeZone.getNameKey(date.getTime()));
        return builder.toString();
    }

    // convert a java.util.Date to the server's date String format (yyyy-MM-dd'T'HH:mm:ss.SSS'Z', GMT)
    public static String convertDateStringToServerDate(Date date) {
        // The 'Z' in the pattern is literal text, so the GMT zone set below is what makes the
        // output a true UTC timestamp.
        String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        return simpleDateFormat.format(date);
    }

    // convert a server date String (yyyy-MM-dd'T'HH:mm:ss.SSS'Z', GMT) into java.util.Date; the current date if it can't be parsed
    public static Date getDateFromServerDateString(String time) {
        String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        Date date;
        try {
            // Without GMT the text would be read in the device zone and the result would shift by
            // the device's offset.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            // On a parse failure the current time is returned, so callers cannot tell a bad string
            // from a timestamp equal to now.
            date = new Date();
        }

        return date;
    }

    public static String getDateFromServerDateString(Date date, String desire_pattern) {
        // The date is shown in the signed-in customer's preferred zone when a customer record and
        // zone are present. Otherwise the device default zone is used. Java maps an unknown zone
        // ID to GMT.
        CustomerDetailRecord customerDetailRecord = BaseApplication.getAppInstance().getUserController().getCustomerDetailRecord();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(desire_pattern, Locale.getDefault());
        if(customerDetailRecord != null && customerDetailRecord.getPreferredTimezone() != null) {
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone(customerDetailRecord.getPreferredTimezone()));
        }

        return simpleDateFormat.format(date);
    }


    public static String getDesireDateFromServerDateString(Date date, String pattern) {
        // The default zone and locale are used here, without the customer's preferred zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return simpleDateFormat.format(date);
    }


    public static Date getDateWithDuration(Date date, String isoDuration) {
        try {
            // Fields are added from largest to smallest on a calendar in the device zone, so
            // "P1DT2H" moves the date forward 1 day and 2 hours. Duration.getSeconds returns an
            // int, so fractional seconds are lost.
            Duration duration = DatatypeFactory.newInstance().newDuration(isoDuration);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.YEAR, duration.getYears());
            cal.add(Calendar.MONTH, duration.getMonths());
            cal.add(Calendar.DAY_OF_YEAR, duration.getDays());
            cal.add(Calendar.HOUR, duration.getHours());
            cal.add(Calendar.MINUTE, duration.getMinutes());
            cal.add(Calendar.SECOND, duration.getSeconds());
            return cal.getTime();
        } catch (DatatypeConfigurationException e) {
            e.printStackTrace();
            // If no DatatypeFactory can be created, the date comes back unchanged.
            return date;
        }
    }
    /**
     * Returns true when server time is within plus or minus the configured number of seconds of
     * the device clock, with both bounds included. With a setting of "30" the limit is 30000 ms: a
     * server 20 s ahead passes, and one 40 s behind fails.
     */
    public static boolean isServerDateAndDeviceDateValid(long serverDate) {
        //// check for time
        long currentMillies = Calendar.getInstance().getTimeInMillis();
        long diffInMillies = (serverDate - currentMillies);

        int timeSyncDifference = Integer.parseInt
                (DefaultBuildRules.getInstance().getFeatureTimeSyncDifferenceInSeconds()) * 1000;

        if ((diffInMillies < -timeSyncDifference) || diffInMillies > timeSyncDifference)  {
            return false;
        }

        return true;
    }
    public static long getLocalConvertedUtcTimeMillis(String serverDateInStringFormat) {
        // Patterns are tried in this order and the first that parses wins. A string that matches
        // none of them gives 0.
        String[] datePatterns = {"yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd HH:mm:ss.SSS",
                "yyyy-MM-dd'T'HH:mm:ssXXX",
                "yyyy-MM-dd'T'HH:mm:ss'Z'",
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"};
        String matchingPattern = "";
        for (String pattern : datePatterns) {
            if (isDatePatternMatching(serverDateInStringFormat, pattern)) {
                matchingPattern = pattern;
                break;
            }
        }
        if (matchingPattern.isEmpty()) {
            return  0;
        }

        // The English locale keeps the parsing of digits and literals independent of the device
        // language. Text without an offset is read as UTC, while XXX patterns use the offset
        // written in the text.
        SimpleDateFormat dateFormat = new SimpleDateFormat(matchingPattern, Locale.ENGLISH);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = dateFormat.parse(serverDateInStringFormat);
            // Formatted and parsed back in the same (default) zone, the text gives the same
            // instant again, whichever pattern matched.
            dateFormat.setTimeZone(TimeZone.getDefault());
            return dateFormat.parse(dateFormat.format(date)).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return  0;
    }

    /**
     * Non-lenient parsing rejects out-of-range fields such as month 13, so a pattern counts as
     * matching only when parse does not throw. The parsed value itself is discarded.
     */
    public static boolean isDatePatternMatching(String date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
        sdf.setLenient(false);
        try {
            sdf.parse(date);
        } catch (ParseException e) {
            return false;
        }
        return true;
    }

    // convert from java.util.Date to the build rules' event date and time String
    public static String convertDateAndTimeToFullString(Date date) {
        // Event date and time text is left to the build rules, so each brand can choose its own
        // format.
        return DefaultBuildRules.getInstance().getEventDateAndTimeString(date);
    }

    // convert from java.util.Date to the build rules' full event date String
    public static String convertDateToFullDateString(Date date) {
        return DefaultBuildRules.getInstance().getEventFullDate(date);
    }

    // convert from java.util.Date to the build rules' event date String
    public static String convertDateToFullString(Date date) {
        return DefaultBuildRules.getInstance().getEventDateString(date);
    }

    // convert from java.util.Date to the build rules' event time String
    public static String convertDateToTimeString(Date date) {
        return DefaultBuildRules.getInstance().getEventTimeString(date);
    }

}
