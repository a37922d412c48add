/*
 * Mod entry point: the constructor saves the loading context for static lookup, hooks the sound
 * register onto the mod event bus and runs client setup only on the client.
 */
package me.lanralio.zcdaycounter;

import me.lanralio.zcdaycounter.client.ClientBootstrap;
import me.lanralio.zcdaycounter.registry.ModSounds;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(ZCDayCounter.MOD_ID)
public final class ZCDayCounter
{
    public static final String MOD_ID = "zcdaycounter";
    /**
     * Assigned before the client setup call because ClientBootstrap.initialize reads it back
     * through loadingContext().
     */
    private static FMLJavaModLoadingContext loadingContext;

    public ZCDayCounter(FMLJavaModLoadingContext context)
    {
        loadingContext = context;
        ModSounds.REGISTER.register(context.getModEventBus());
        DistExecutor.safeRunWhenOn(Dist.CLIENT, () -> ClientBootstrap::initialize);
    }

    public static FMLJavaModLoadingContext loadingContext()
    {
        return loadingContext;
    }
}
