/*
 * Finds component classes listed in a metadata bundle and creates each one once, creating its
 * dependencies first. One shared instance holds the application context, the set of classes found
 * and a map from each class to its created result. The discovery method fills the set, then runs
 * the recursive creator for each entry, and the creator reuses any result already stored.
 */
package androidx.startup;

import android.content.Context;
import android.os.Bundle;

import androidx.tracing.Trace;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class a_2 {

    public static volatile a_2 d;
    public static final Object e = new Object();

    public final Context c;

    public final HashSet b;
    public final HashMap a;

    /**
     * Double-checked locking: the unlocked check skips the lock once the instance exists, and the
     * second check under the lock keeps two racing threads from both building one. Later calls
     * ignore their context argument.
     */
    public static a_2 c(Context context) {
        if (d == null) {
            synchronized (e) {
                if (d == null) {
                    d = new a_2(context);
                }
            }
        }

        return d;
    }

    public a_2(Context context) {
        c = context.getApplicationContext();
        b = new HashSet();
        a = new HashMap();
    }

    /**
     * Registers each class whose entry value equals the tag resource and which implements
     * Initializer, then creates each registered class. A null bundle does nothing, and a key
     * naming no loadable class ends in StartupException.
     */
    public final void a(Bundle metadata) {
        String tag = c.getString(R.string.androidx_startup);

        if (metadata != null) {
            try {
                HashSet initializing = new HashSet();
                for (String key : metadata.keySet()) {
                    String value = metadata.getString(key, null);
                    if (tag.equals(value)) {
                        Class clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            b.add(clazz);
                        }
                    }
                }

                for (Class clazz : (HashSet<Class>) b) {
                    b(clazz, initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    public final Object b(Class component, HashSet initializing) {
        boolean tracingEnabled = Trace.isEnabled();
        try {
            if (tracingEnabled) {
                Trace.beginSection(component.getSimpleName());
            }

            // Cycle check: if A lists B and B lists A, b(A) adds A, b(B) adds B, and then b(A)
            // finds A still in progress and throws. When this happens in a nested call, the
            // caller's handler rethrows it wrapped in StartupException.
            if (initializing.contains(component)) {
                String message = String.format(
                        "Cannot initialize %s. Cycle detected.", component.getName()
                );
                throw new IllegalStateException(message);
            }
            Object result = null;
            if (!a.containsKey(component)) {
                initializing.add(component);

                try {
                    Initializer instance;
                    instance = (Initializer) component.getDeclaredConstructor().newInstance();
                    List dependencies = instance.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator iterator = dependencies.iterator();
                        while (iterator.hasNext()) {
                            Class dependency = (Class) iterator.next();

                            if (!a.containsKey(dependency)) {
                                b(dependency, initializing);
                            }
                        }
                    }
                    result = instance.create(c);

                    initializing.remove(component);
                    a.put(component, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else {
                result = a.get(component);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }
}
