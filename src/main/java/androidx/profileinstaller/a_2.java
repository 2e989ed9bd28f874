package androidx.profileinstaller;

import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;

import com.fentazo.auctions.util.Utils;

/**
 * Packs one of two deferred calls into a single Runnable; kind fixes which constructor filled the
 * fields and so how target and argument are cast.
 */
public final class a_2 implements Runnable {
    // Selects which of the two wrapped calls run() performs.
    public final int kind;
    public final Object target;
    public final Object argument;
    public final int position;

    /**
     * Builds kind 0, the profile-writer call.
     */
    public a_2(DeviceProfileWriter deviceProfileWriter, int position, Object argument) {
        this.kind = 0;
        this.target = deviceProfileWriter;
        this.position = position;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        int position = this.position;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Left out: DeviceProfileWriter.a(writer, code, data) is the writer's private result lambda; no public member delivers it (README).
                return;
            default:
                // Every kind other than 0 lands here, so target must be an ActionMenuView and
                // argument a MenuItem.
                Utils.applyMenuItemStyle((ActionMenuView) target, (MenuItem) argument, position);
                return;
        }
    }

    /**
     * Builds kind 1; the int travels in position and is handed on as the third argument.
     */
    public a_2(ActionMenuView menu, MenuItem item, int colorExpected) {
        this.kind = 1;
        this.target = menu;
        this.argument = item;
        this.position = colorExpected;
    }
}
