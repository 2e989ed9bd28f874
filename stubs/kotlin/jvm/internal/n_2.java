// Stands in for kotlin.jvm.internal.n_2, the minified place of the app's branding binding adapters (Q/U/V/W: tint a check box, switch, button or input with the branding colours; S: the login logo; T: the home address label).
package kotlin.jvm.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Hands each binding adapter call to com.fentazo.auctions.automation.BindingAdapters, found through
 * the view's class loader. This class sits in a kotlin package, which a JVM test host (Robolectric)
 * loads apart from the app and the Android classes, so it names neither and takes Object.
 */
public final class n_2
{
    private static final String ADAPTERS = "com.fentazo.auctions.automation.BindingAdapters";

    private n_2()
    {
    }

    public static void V(Object button, Object colorManager, Object unused)
    {
        call("V", button, colorManager, unused);
    }

    public static void Q(Object button, Object colorManager)
    {
        call("Q", button, colorManager);
    }

    public static void S(Object logo, Object iconManager)
    {
        call("S", logo, iconManager);
    }

    public static void T(Object label, Object configurationManager)
    {
        call("T", label, configurationManager);
    }

    public static void U(Object aSwitch, Object colorManager)
    {
        call("U", aSwitch, colorManager);
    }

    public static void W(Object input, Object colorManager)
    {
        call("W", input, colorManager);
    }

    /** args: the view first, then the manager(s). */
    private static void call(String name, Object... args)
    {
        Object view = args[0];
        if (view == null)
        {
            return;
        }
        try
        {
            Class<?> adapters = Class.forName(ADAPTERS, true, view.getClass().getClassLoader());
            for (Method method : adapters.getMethods())
            {
                if (method.getName().equals(name) && method.getParameterCount() == args.length)
                {
                    method.invoke(null, args);
                    return;
                }
            }
            throw new IllegalStateException("No binding adapter " + name);
        }
        catch (ClassNotFoundException | IllegalAccessException e)
        {
            throw new IllegalStateException(e);
        }
        catch (InvocationTargetException e)
        {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        }
    }
}
