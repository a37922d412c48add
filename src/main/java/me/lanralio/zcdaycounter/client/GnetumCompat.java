/*
 * Optional hook: if the gnetum mod is loaded, markDynamic calls its static
 * disableCachingForCurrentElement with a reason string; otherwise it does nothing.
 */
package me.lanralio.zcdaycounter.client;

import java.lang.reflect.Method;

import net.minecraftforge.fml.ModList;

final class GnetumCompat
{
    private static Method disableCaching;
    private static boolean initialized;

    private GnetumCompat()
    {
    }

    static void markDynamic()
    {
        if (!initialized)
        {
            initialize();
        }
        if (disableCaching == null)
        {
            return;
        }
        try
        {
            disableCaching.invoke(null, "ZC Day Counter changes and animates with server time");
        }
        catch (ReflectiveOperationException exception)
        {
            // A failed call clears the method, so later calls return early.
            disableCaching = null;
        }
    }

    // Looked up reflectively so Gnetum stays an optional dependency
    private static void initialize()
    {
        // Set before the lookup so a missing mod or failed lookup is not retried.
        initialized = true;
        if (!ModList.get().isLoaded("gnetum"))
        {
            return;
        }
        try
        {
            Class<?> gnetum = Class.forName("me.decce.gnetum.Gnetum");
            disableCaching = gnetum.getMethod("disableCachingForCurrentElement", String.class);
        }
        catch (ReflectiveOperationException exception)
        {
            disableCaching = null;
        }
    }
}
