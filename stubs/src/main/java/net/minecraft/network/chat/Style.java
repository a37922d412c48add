// Stand-in for the game's Style: only the font.
package net.minecraft.network.chat;

import net.minecraft.resources.ResourceLocation;

public record Style(ResourceLocation font) {
    public static final Style EMPTY = new Style(ResourceLocation.fromNamespaceAndPath("minecraft", "default"));

    public Style m_131150_(ResourceLocation font) {
        return new Style(font);
    }
}
