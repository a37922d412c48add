/*
 * Draws the day counter on the in-game HUD. render checks the config and takes either a still
 * frame or the current DayAnimation frame, then hands it to draw. draw builds the styled text,
 * lets ResponsiveLayout fit and place it on screen, and paints it inside a pushed pose. draw
 * returns the screen-space box it used, which Bounds.contains can test against mouse coordinates.
 * normalizedPosition turns a centre back into a 0 to 1 position.
 */
package me.lanralio.zcdaycounter.client;

import com.mojang.blaze3d.vertex.PoseStack;

import me.lanralio.zcdaycounter.config.ClientConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.ForgeGui;

public final class HudRenderer {
    private HudRenderer() {}

    /**
     * Draws nothing when the HUD is switched off, when the checked client flag is set, or when the
     * checked client field is null.
     */
    public static void render(ForgeGui gui, GuiGraphics graphics, float partialTick, int screenWidth, int screenHeight) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (!ClientConfig.hudEnabled() || minecraft.f_91066_.f_92062_ || minecraft.f_91073_ == null) {
            return;
        }
        GnetumCompat.markDynamic();
        DayAnimation animation = DayCounterClient.animation();
        // In NEW_DAYS_ONLY mode the counter is visible only while an animation is running.
        if (animation == null && ClientConfig.displayMode() == ClientConfig.DisplayMode.NEW_DAYS_ONLY) {
            return;
        }
        // Without an animation the frame is the current day at the configured position and scale,
        // with an alpha factor of 1. Otherwise the animation derives the frame from the partial
        // tick and those same base values.
        DayAnimation.Frame frame = animation == null
                ? new DayAnimation.Frame(DayCounterClient.currentDay(), ClientConfig.x(), ClientConfig.y(), ClientConfig.scale(), 1F)
                : animation.frame(partialTick, ClientConfig.x(), ClientConfig.y(), ClientConfig.scale());
        draw(graphics, screenWidth, screenHeight, ClientConfig.prefix(), frame.day(), frame.x(), frame.y(), frame.scale(), frame.alpha(),
                ClientConfig.color(), ClientConfig.font(), ClientConfig.shadow());
    }

    public static Bounds draw(GuiGraphics graphics, int screenWidth, int screenHeight, String prefix, long day, double x, double y, float scale,
                              float alpha, int color, ResourceLocation fontId, boolean shadow) {
        Minecraft minecraft = Minecraft.m_91087_();
        Font font = minecraft.f_91062_;
        Component text = Component.m_237113_(prefix + day).m_130938_(style -> style.m_131150_(fontId));
        // Width is measured on the styled component, so the chosen font affects layout.
        int textWidth = font.m_92852_(text);
        // 9 is the font's line height
        ResponsiveLayout.Result layout = ResponsiveLayout.resolve(screenWidth, screenHeight, textWidth, 9F, x, y, scale);
        // The colour is ARGB, so the top byte is its own alpha. For example, 0x80FFFFFF faded by
        // 0.5 gives round(128 * 0.5) = 64, which yields 0x40FFFFFF.
        int sourceAlpha = color >>> 24;
        // Clamping keeps the alpha within one byte even if the fade factor leaves 0 to 1.
        int finalAlpha = Math.max(0, Math.min(255, Math.round(sourceAlpha * alpha)));
        int finalColor = (finalAlpha << 24) | (color & 0x00FFFFFF);

        PoseStack pose = graphics.m_280168_();
        // This push must be matched by the pop below, or later HUD drawing inherits this
        // translation and scale.
        pose.m_85836_();
        pose.m_252880_(layout.centerX(), layout.centerY(), 0);
        // The scale is applied after translating, so the text grows about the layout centre rather
        // than the screen corner.
        pose.m_85841_(layout.scale(), layout.scale(), 1F);
        // Centres the text on the translated origin. A width of 60 gives -30, and -9/2 = -4.5
        // rounds to -4.
        // The font draws an alpha below 4 as opaque, so text that the fade has taken below it is
        // skipped rather than flashed at full strength.
        if (finalAlpha >= 4 || sourceAlpha < 4) {
            graphics.m_280614_(font, text, Math.round(-textWidth / 2F), Math.round(-9 / 2F), finalColor, shadow);
        }
        pose.m_85849_();
        // The box is in screen coordinates and spans the scaled text width by the scaled line
        // height.
        return new Bounds(layout.x(), layout.y(), layout.width(), layout.height());
    }

    public static double normalizedPosition(double center, int screenSize, float elementSize) {
        return ResponsiveLayout.normalizedForCenter(center, screenSize, elementSize);
    }

    /**
     * Edges count as inside, so a point exactly on the right or bottom border matches.
     */
    public record Bounds(float x, float y, float width, float height) {
        public boolean contains(double mouseX, double mouseY) {
            return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
        }

        public float centerX() { return x + width / 2F; }
        public float centerY() { return y + height / 2F; }
    }
}
