// Stands in for kotlin.jvm.internal.n_2, the minified place of the app's branding binding adapters (Q/U/V/W: tint a check box, switch, button or input with the branding colours; S: the login logo; T: the home address label).
package kotlin.jvm.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Passes each call on to com.fentazo.auctions.automation.BrandingBindingAdapters, found through
 * the manager's class loader. Its parameters name no Android type: a class of a kotlin package is
 * loaded by the loader that holds the Kotlin runtime, which need not be the loader of the app's
 * views (under Robolectric it is not), so Android types in its signatures would not link.
 */
public final class n_2
{
    private static final String ADAPTERS = "com.fentazo.auctions.automation.BrandingBindingAdapters";

    private n_2()
    {
    }

    /** Tints a button's background with the branding's button colours (pressed and normal) and sets its text colour. */
    public static void V(Object button, Object colorManager, Object unused)
    {
        call("V", button, colorManager);
    }

    /** Tints a check box's or radio button's box with the branding's theme colour. */
    public static void Q(Object button, Object colorManager)
    {
        call("Q", button, colorManager);
    }

    /** Shows the brand's login logo. */
    public static void S(Object logo, Object iconManager)
    {
        call("S", logo, iconManager);
    }

    /** Labels an address with the brand's name for the home address, when the brand has one. */
    public static void T(Object label, Object configurationManager)
    {
        call("T", label, configurationManager);
    }

    /** Tints a switch's thumb and track with the branding's theme colour while it is on. */
    public static void U(Object aSwitch, Object colorManager)
    {
        call("U", aSwitch, colorManager);
    }

    /** Tints an input's background (its underline) with the branding's theme colour. */
    public static void W(Object input, Object colorManager)
    {
        call("W", input, colorManager);
    }

    private static void call(String name, Object view, Object manager)
    {
        if (view == null || manager == null)
        {
            return;
        }
        try
        {
            Class<?> adapters = Class.forName(ADAPTERS, true, manager.getClass().getClassLoader());
            for (Method method : adapters.getMethods())
            {
                if (method.getName().equals(name)
                        && method.getParameterTypes()[0].isInstance(view)
                        && method.getParameterTypes()[1].isInstance(manager))
                {
                    method.invoke(null, view, manager);
                    return;
                }
            }
        }
        catch (InvocationTargetException e)
        {
            throw new IllegalStateException(e.getCause());
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
