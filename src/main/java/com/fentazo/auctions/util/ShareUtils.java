package com.fentazo.auctions.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import com.fentazo.auctions.automation.BrandingResponse;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that build share, email and browser intents for auction and lot details; every
 * launch method needs an Activity to start the chooser from.
 */
public class ShareUtils {
    public static final String TAG = "ShareUtils";

    public static final int SHARE_TYPE_GENERIC = 0;
    public static final int SHARE_TYPE_EMAIL = 1;
    public static final int SHARE_TYPE_TWITTER = 2;
    public static final int SHARE_TYPE_GOOGLE_PLUS = 3;
    public static final int SHARE_TYPE_FACEBOOK = 4;

    private static final String SHARE_IMAGE_DIR = "SharedImageDir";
    private static final String SHARE_IMAGE_NAME = "SharedLotImage";

    /**
     * Returns true only when at least one activity can take the intent with MATCH_DEFAULT_ONLY; an
     * empty list gives false.
     */
    public static boolean isIntentAvailable(Context context, Intent intent) {
        PackageManager mgr = context.getPackageManager();
        List<ResolveInfo> list = mgr.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Helper method to launch native android email client through an implicit intent.
     *
     * @param activity  activity that will launch the intent.
     * @param emailSubject subject used in the email.
     * @param emailBody email body will be pre-populated with this text.
     */
    public static void launchEmailIntent(Activity activity, final String emailSubject, final String emailBody) {
        /* Create the Intent */
        ShareCompat.IntentBuilder emailIntent = new ShareCompat.IntentBuilder(activity);

        // The builder's intent is filled in place here, and the finished intent is then taken from
        // the builder when the chooser is made.
        final Intent intent = emailIntent.getIntent();
        /* Fill it with Data */
        if (emailSubject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        }

        if (emailBody != null) {
            intent.putExtra(Intent.EXTRA_TEXT, (CharSequence) emailBody);
        }

        /* Send it off to the Activity-Chooser */
        intent.setType("message/rfc822");

        // The chooser has a null title, so the platform shows its own default heading.
        activity.startActivity(Intent.createChooser(emailIntent.getIntent(), null));
    }

    /**
     * Helper method to launch Generic android sharing client through an implicit intent.
     *
     * @param activity  activity that will launch the intent.
     * @param body body will be pre-populated with this text.
     * @param imageUrl image URL to share.
     */
    public static void launchGenericShareIntent(final Activity activity, final String body, final String imageUrl) {
        // Plain text is the MIME type used when no image URL is given.
        launchGenericShareIntent(activity,"text/plain", body, imageUrl);
    }

    /**
     * Helper method to launch Google Plus sharing through an implicit intent.
     *
     * @param activity  activity that will launch the intent.
     * @param emailBody email body will be pre-populated with this text.
     *
     * @throws ActivityNotFoundException if the share activity cannot be started.
     */
    public static void launchGooglePlusIntent(Activity activity, final String emailBody) throws ActivityNotFoundException {
        // A null body becomes an empty string, so the intent always carries an EXTRA_TEXT value.
        String body = "";
        if (emailBody != null) {
            body = emailBody;
        }

        /* Create the Intent */
        ShareCompat.IntentBuilder shareIntent = new ShareCompat.IntentBuilder(activity);

        final Intent intent = shareIntent.getIntent();
        /* Fill it with Data */
        intent.putExtra(Intent.EXTRA_TEXT, (CharSequence) body);

        intent.setType("text/plain");

        /* Send it off directly to Google Plus */
        Intent shareToGooglePlus = shareIntent.getIntent();
        // The intent is tied to one package, so if that app is not installed, startActivity can
        // throw ActivityNotFoundException.
        shareToGooglePlus.setPackage("com.google.android.apps.plus");
        activity.startActivity(Intent.createChooser(shareToGooglePlus, "Share via Google Plus"));
    }

    /**
     * Picks a share channel by shareType. The lot title is preferred over the auction title. If
     * the lot entry is null, auctionSummaryEntry must not be null.
     */
    public static void launchShare(Resources resources, Activity activity, int shareType, AuctionSummaryEntry auctionSummaryEntry, AuctionLotDetailEntry auctionLotDetailEntry, String imageUrl) {
        String title = Utils.stripHtml(auctionLotDetailEntry != null ?
                auctionLotDetailEntry.getTitle() :
                auctionSummaryEntry.getTitle());

        String appName = resources.getString(R.string.app_name);
        BrandingResponse response = BaseApplication.getAppInstance().getBrandingController().getBrandingResponse();

        // The configured share URL wins when it is set. Otherwise the branding web module link to
        // the lot is used, and when branding or the lot is missing, the store download link is
        // used.
        String shareLotUrl = DefaultBuildRules.getInstance().getShareLotUrl();
        String shareUrl = TextUtils.isEmpty(shareLotUrl) ?
                response != null && auctionLotDetailEntry != null ?
                        String.format(resources.getString(R.string.share_link), response.getWebmoduleUrl(), auctionLotDetailEntry.getId()) : String.format(resources.getString(R.string.app_download_link_prefix),
                                "com.fentazo.auctions.whyteanssonsauctioneers") : shareLotUrl;

        // Keeps up to 20 characters of the title for the short form, trims them and appends "...".
        // For example, a 30-character title becomes its first 20 characters, trimmed, plus "...",
        // and a 5-character title stays whole plus "...".
        String titleStr = title.substring(0, Math.min(20, title.length()));
        titleStr=titleStr.trim()+"...";


        String customShareBody = DefaultBuildRules.getInstance().getCustomShareText(resources, shareType, auctionSummaryEntry, auctionLotDetailEntry, title);
        customShareBody = Utils.stripHtml(customShareBody);

        // Custom text from the build rules, after HTML is stripped, replaces the generic body; a
        // null result falls back to the generic string.
        String shareBody = customShareBody != null ? customShareBody : resources.getString(R.string.details_sharing_body_generic, appName, title, shareUrl);

        // An empty share URL turns every share type into a no-op, with only a log entry.
        if(TextUtils.isEmpty(shareUrl)){
            Log.i(TAG, "Ignoring Share Click -- Disabled for demo (no URL supplied)");
        }else  if (shareType == SHARE_TYPE_EMAIL) {
            // The personal email body is used only when no custom text exists, so custom text
            // always wins for email as well.
            if(customShareBody == null){
                String playStoreLink = String.format(resources.getString(R.string.app_download_link_prefix), "com.fentazo.auctions.whyteanssonsauctioneers");
                String body = resources.getString(
                        R.string.details_sharing_body_personal,
                        appName,
                        title,
                        appName,
                        playStoreLink);
                shareBody = body;
            }

            String subject = resources.getString(R.string.details_sharing_subject, appName);
            launchEmailIntent(activity, subject, shareBody);
        } else if (shareType == SHARE_TYPE_TWITTER) {
            // The short-form text is built from the truncated titleStr, not the full title.
            String customShortShareBody = DefaultBuildRules.getInstance().getCustomShareShortFormText(resources, shareType, auctionSummaryEntry, auctionLotDetailEntry, titleStr);
            customShortShareBody = Utils.stripHtml(customShortShareBody);
            String shortBody = customShortShareBody != null ? customShortShareBody : resources.getString(R.string.details_sharing_body_twitter, appName, titleStr);

            launchTwitterIntent(activity, shortBody, shareUrl);
        } else if (shareType == SHARE_TYPE_GOOGLE_PLUS) {
            launchGooglePlusIntent(activity, shareBody);
        } else if(shareType == SHARE_TYPE_FACEBOOK) {
            // Facebook sharing is not handled here
        } else {
            // Any type not matched above, including SHARE_TYPE_GENERIC, ends up here.
            launchGenericShareIntent(activity, shareBody, imageUrl);
        }
    }

    /**
     * Opens a tweet composer web URL through ACTION_VIEW, with the text and url query parameters
     * encoded as UTF-8.
     */
    @SuppressWarnings("ConstantConditions")
    public static void launchTwitterIntent(Activity activity, String shareBody, String shareUrl){

            StringBuilder sb = new StringBuilder();

            final String twitterBaseUrl = "https://twitter.com/intent/tweet?text=";

            sb.append(twitterBaseUrl);
            try {
                // If encoding fails, the URL is still opened with whatever was appended before the
                // failure.
                sb.append(URLEncoder.encode(shareBody, "UTF-8"));

                sb.append("&url=");
                sb.append(URLEncoder.encode(shareUrl, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                Log.w(TAG, "Unable to encode share body text:"+e);
            }

            Intent twitterViewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(sb.toString()));

            // Create intent to show the chooser dialog
            Intent chooser = Intent.createChooser(twitterViewIntent, "Share Via Twitter");
            activity.startActivity(chooser);

    }

    /**
     * startActivity throws ActivityNotFoundException if nothing can view the URL.
     */
    public static void openInExternalBrowser(Activity activity, String url){
        Intent externalBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(externalBrowser);
    }

    /**
     * Saves the bitmap as a PNG file in the application's cache directory.
     * @return the saved file, or null if it could not be written
     */
    private static File saveShareBitmapToFile(Context context, Bitmap mBitmap) {

        File file = null;
        try {
            // Every share writes to the same file in the cache directory, so each new image
            // overwrites the one before.
            File sharedImageDirectory = new File(context.getCacheDir(), "/" + SHARE_IMAGE_DIR + "/");
            // Ensure the directory exists
            if (!sharedImageDirectory.exists()) {
                // Directory does not exist, let's make it
                sharedImageDirectory.mkdir();
            }

            file = new File(sharedImageDirectory, SHARE_IMAGE_NAME + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 does not change the output.
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

            out.close();

        } catch (IOException | OutOfMemoryError e) {
            // OutOfMemoryError is caught as well, so a very large bitmap makes this return null
            // instead of crashing.
            e.printStackTrace();
            return null;
        }

        return file;

    }

    /**
     * this method will share the given data(body,imageUrl) to any app existing in device which can handle that content
     * @param type MIME type used when no image is shared
     * @param body text to share
     * @param imageUrl URL of the image to share, may be empty
     */

    private static void launchGenericShareIntent(final Activity activity, String type, String body, final String imageUrl) {

        // A null body becomes an empty string, so the text extra is never null.
        if (body == null) {
            body = "";
        }
        // A final copy is kept because the anonymous callback below captures it.
        final String bodyText = body;


        // With no image, plain text is shared at once. With an image, the image is loaded first
        // and the share starts only when the bitmap is ready.
        if (TextUtils.isEmpty(imageUrl)) {
            ShareCompat.IntentBuilder emailIntent = new ShareCompat.IntentBuilder(activity);

            final Intent intent = emailIntent.getIntent();

            intent.putExtra(Intent.EXTRA_TEXT, (CharSequence) body);

            /* Send it off to the Activity-Chooser */
            intent.setType(type);

            activity.startActivity(Intent.createChooser(emailIntent.getIntent(), null));
        } else {
            // The image is loaded through Glide as a bitmap before sharing.
            com.bumptech.glide.RequestBuilder<Bitmap> builder = com.bumptech.glide.Glide.with(activity).asBitmap().load(imageUrl);

            builder.into(new com.bumptech.glide.request.target.CustomTarget() {
                         @Override
                         public void onResourceReady(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
                             // The generic callback passes the resource on to the Bitmap overload,
                             // so the resource must be a Bitmap.
                             onResourceReady((Bitmap) resource, transition);
                         }

                         public void onResourceReady(@NonNull Bitmap bitmap, @Nullable com.bumptech.glide.request.transition.Transition transition) {

                             if (bitmap != null) {

                                 File sharedBitmapFile = saveShareBitmapToFile(activity, bitmap);

                                 if (sharedBitmapFile == null) {
                                     // If the file could not be saved, the share is dropped with
                                     // no message to the user.
                                     return;
                                 }

                                 Uri uri = null;

                                 // The authority must match the FileProvider declared for the app,
                                 // or getUriForFile throws IllegalArgumentException.
                                 uri = FileProvider.getUriForFile(activity, "com.fentazo.auctions.whyteanssonsauctioneers.provider", sharedBitmapFile);

                                 ShareCompat.IntentBuilder emailIntent = new ShareCompat.IntentBuilder(activity);

                                 final Intent intent = emailIntent.getIntent();
                                 /* Fill it with Data */

                                 intent.setType("image/*");
                                 // The builder's stream list is reset so that only this one image
                                 // URI is attached.
                                 emailIntent.setStream(uri);

                                 intent.putExtra(Intent.EXTRA_TEXT, (CharSequence) bodyText);

                                 Intent shareIntent = Intent.createChooser(emailIntent.getIntent(), null);
                                 // Only share when the file URI is not empty

                                 if (!TextUtils.isEmpty(uri.toString())) {

                                     activity.startActivity(shareIntent);
                                 }
                             }
                         }

                         // Nothing is held from the load, so there is nothing to release when it
                         // is cleared.
                         @Override
                         public void onLoadCleared(@Nullable Drawable placeholder) {
                         }
                     }
            );
        }
    }

}
