// Stand-in for Forge's ConfigScreenHandler: the extension point behind the Mods list's Config button.
package net.minecraftforge.client;

import java.util.function.Function;

import net.minecraft.client.gui.screens.Screen;

public final class ConfigScreenHandler {
    private ConfigScreenHandler() {}

    public record ConfigScreenFactory(Function<Screen, Screen> screenFunction) {}
}
