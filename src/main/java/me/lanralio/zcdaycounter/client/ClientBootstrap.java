/*
 * Client-only wiring, run once from the mod constructor. initialize registers the client config
 * file and a config screen factory that builds ConfigScreen around the parent screen. It then adds
 * the overlay and key registration listeners on the mod bus and the tick handler on the game bus.
 * TOGGLE_HUD is registered through registerKeys and polled by DayCounterClient every tick, so both
 * places share this one instance.
 */
package me.lanralio.zcdaycounter.client;

import com.mojang.blaze3d.platform.InputConstants;

import me.lanralio.zcdaycounter.ZCDayCounter;
import me.lanralio.zcdaycounter.config.ClientConfig;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public final class ClientBootstrap
{
    public static final KeyMapping TOGGLE_HUD = new KeyMapping(
            "key.zcdaycounter.toggle",
            InputConstants.Type.KEYSYM,
            InputConstants.KEY_H,
            "key.categories.zcdaycounter"
    );

    private ClientBootstrap()
    {
    }

    public static void initialize()
    {
        // Null until the ZCDayCounter constructor has stored it, so this must run after that
        // assignment.
        FMLJavaModLoadingContext context = ZCDayCounter.loadingContext();
        context.registerConfig(ModConfig.Type.CLIENT, ClientConfig.SPEC, "zcdaycounter-client.toml");
        context.registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory(ConfigScreen::new));

        context.getModEventBus().addListener(ClientBootstrap::registerOverlays);
        context.getModEventBus().addListener(ClientBootstrap::registerKeys);
        MinecraftForge.EVENT_BUS.addListener(DayCounterClient::onClientTick);
    }

    private static void registerOverlays(RegisterGuiOverlaysEvent event)
    {
        event.registerAboveAll("day_counter", HudRenderer::render);
    }

    private static void registerKeys(RegisterKeyMappingsEvent event)
    {
        event.register(TOGGLE_HUD);
    }
}
