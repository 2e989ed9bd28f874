/*
 * One class serves as both a splash keep-on-screen condition and a deny listener for a permission
 * dialog. Its fixed kind decides how the condition answers.
 */
package splash;

import android.content.DialogInterface;

import androidx.core.splashscreen.SplashScreen;

import com.fentazo.auctions.util.PermissionDialog;

/**
 * Small callback chosen by kind: 2 keeps the launch splash on screen while the branding loads,
 * 1 lets it go so the error view can show, 5 closes a permission dialog on "not now".
 */
public final class EventCallback implements SplashScreen.KeepOnScreenCondition, PermissionDialog.OnDenyButtonClickListener
{
    public final int kind;

    public EventCallback(int kind)
    {
        this.kind = kind;
    }

    @Override
    public boolean shouldKeepOnScreen()
    {
        // Only kind 2 returns true. Every other kind, 1 included, lets the splash close.
        return kind == 2;
    }

    @Override
    public void onDenyButtonClick(DialogInterface dialogInterface, int which)
    {
        // Dismisses the dialog whatever the kind and whatever button index arrives.
        dialogInterface.dismiss();
    }
}
