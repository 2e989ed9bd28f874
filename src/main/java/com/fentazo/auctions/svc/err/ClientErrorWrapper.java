/*
 * Turns any Throwable into text for the user, then shows it either as a crouton alert or as a
 * dialog with one OK button. Both static helpers build a throwaway wrapper and go through
 * getUserErrorMessage, so the text rules live in one place.
 */
package com.fentazo.auctions.svc.err;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.io.IOException;

/**
 * Turns an error into the message shown to the user, and shows it as a crouton or a dialog.
 */
public class ClientErrorWrapper {
    private final Context mContext;
    private final Throwable mError;

    public ClientErrorWrapper(Context context, Throwable error) {
        mContext = context;
        mError = error;
    }

    /**
     * The server's own message for server errors, a network message for I/O errors, the error's
     * text otherwise, and a generic message when there is none.
     */
    public String getUserErrorMessage() {
        // Checked first, so any IOException, including subclasses, always gets the fixed network
        // text, whatever its own message. A ServerException falls through; its text is the
        // ErrorMessage message handed to Exception's constructor.
        if (mError instanceof IOException) {
            return mContext.getString(R.string.error_serverIOException);
        }
        String message = mError != null ? mError.getLocalizedMessage() : null;
        // A null error, a null message or an empty message all give the generic unknown text. For
        // example, ClientEmptyResultsException has no message and ends here.
        if (message == null || message.isEmpty()) {
            return mContext.getString(R.string.error_unknown);
        }
        return message;
    }

    public static void showErrorCrouton(Activity activity, Throwable error) {
        CroutonWrapper.showAlert(activity, new ClientErrorWrapper(activity, error).getUserErrorMessage());
    }

    public static void showErrorDialog(Activity activity, Throwable error) {
        showErrorDialog(activity, activity.getString(R.string.error_dialog_title), error);
    }

    public static void showErrorDialog(Activity activity, String title, Throwable error) {
        // The OK button has a null listener, so a tap only dismisses the dialog. The title comes
        // from the caller or from the error_dialog_title string.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(new ClientErrorWrapper(activity, error).getUserErrorMessage())
                .setPositiveButton(R.string.btnOK, null)
                .show();
    }
}
