package com.fentazo.auctions.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentazo.auctions.AbstractPlaceholder;

import java.lang.reflect.Field;
import java.util.Locale;

public class ResourceUtils {
    private static final String TAG = "ResourceUtils";

    @NonNull
    public static Resources getLocalizedResources(Context context, Locale desiredLocale) {
        Configuration conf = context.getResources().getConfiguration();
        // The configuration is copied first so that changing the locale does not alter the shared
        // context configuration.
        conf = new Configuration(conf);
        conf.setLocale(desiredLocale);
        Context configurationContext = context.createConfigurationContext(conf);
        return configurationContext.getResources();
    }

    /**
     * @param context Using context to pull resources based on a locale
     * @param englishMsg If there is a match, return the string that is associated with the current locale
     * @return Translated english string to the current locale the application is set to Uses
     * reflection to go through all of the resources instead of designating each one manually
     */
    @Nullable
    public static String getTranslatedString(Context context, String englishMsg) {
        // Create the default English resource to check against
        Resources englishResources = getLocalizedResources(context, Locale.ENGLISH);

        Class <AbstractPlaceholder> stringClass = AbstractPlaceholder.class;
        // Uses only the public fields of AbstractPlaceholder; every one is expected to hold an
        // Integer string resource ID.
        Field[] fields = stringClass.getFields();

        // Loop through all string resources
        for (final Field field : fields) {
            try {
                Class <?>type = field.getType();
                // We've found the previously stored value in english
                Integer val = (Integer) field.get(type);
                // The first field whose English text matches exactly wins; a field that fails to
                // read or resolve is logged and skipped.
                if (englishResources.getString(val).equals(englishMsg)) {
                    // Find the value in english, however the current locale
                    return context.getResources().getString(val);
                }

            } catch (Exception e) {
                LogUtil.LOGE(TAG, e.getLocalizedMessage());
            }
        }

        // No English string matched exactly.
        return null;
    }
}
