// Stands in for android.support.v4.os.d_2, a minified runnable of the BBPOS SDK that reports an account selection result to the controller's listener (SDK not served; no reader can be had).
package android.support.v4.os;

import com.bbpos.bbdevice.m_2;
import com.bbpos.bbdevice.n0_2;

/** Reports an account selection result and the selected account type. */
public final class d_2 implements Runnable {
    private final n0_2 controller;
    private final m_2 result;
    private final int accountType;
    private final int code;
    private final int flags;

    public d_2(n0_2 controller, m_2 result, int accountType, int code, int flags) {
        this.controller = controller;
        this.result = result;
        this.accountType = accountType;
        this.code = code;
        this.flags = flags;
    }

    @Override
    public void run() {
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] result " + code + " : " + result + ", selectedAccountType : " + accountType);
    }
}
