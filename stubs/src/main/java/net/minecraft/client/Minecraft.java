// Stand-in for the game's Minecraft client: the level, options, font, sounds and open screen.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.sounds.SoundManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public ClientLevel f_91073_;
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    private final SoundManager soundManager = new SoundManager();
    public Screen screen;
    public int width = 427;
    public int height = 240;

    public static Minecraft m_91087_() { return INSTANCE; }

    public SoundManager m_91106_() { return soundManager; }

    /**
     * Null just clears it here; the game opens its title screen when no level is loaded.
     */
    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen == null) {
            System.out.println("screen closed");
            return;
        }
        System.out.println("screen " + screen.getClass().getSimpleName());
        screen.init(this, width, height);
    }
}
