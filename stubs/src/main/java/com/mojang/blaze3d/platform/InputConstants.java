// Stand-in for the game's InputConstants: the key codes the mod names.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final int KEY_H = 72;

    private InputConstants() {}

    public enum Type { KEYSYM }
}
