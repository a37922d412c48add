/*
 * Per-tick client state that spots day changes and owns the running animation. At the end of each
 * client tick it handles toggle presses, resets when the level is missing or replaced, and on a
 * day change shifts the day pair and asks DayMath whether to animate. It then advances the
 * animation, plays the sound once, and drops it when finished; package code reads the state
 * through the accessors.
 */
package me.lanralio.zcdaycounter.client;

import me.lanralio.zcdaycounter.config.ClientConfig;
import me.lanralio.zcdaycounter.registry.ModSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraftforge.event.TickEvent;

public final class DayCounterClient
{
    private static ClientLevel trackedLevel;
    private static long currentDay = 1L;
    private static long previousDay = 1L;
    private static DayAnimation animation;

    private DayCounterClient()
    {
    }

    public static void onClientTick(TickEvent.ClientTickEvent event)
    {
        if (event.phase != TickEvent.Phase.END)
        {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        // Loops until m_90859_ returns false, toggling once per true result, so several presses
        // within one tick each count.
        while (ClientBootstrap.TOGGLE_HUD.m_90859_())
        {
            ClientConfig.toggleHud();
        }

        if (minecraft.f_91073_ == null)
        {
            trackedLevel = null;
            animation = null;
            return;
        }

        long observedDay = DayMath.displayDay(minecraft.f_91073_.m_46468_());
        // A new level starts tracking from its current day without animating
        if (trackedLevel != minecraft.f_91073_)
        {
            trackedLevel = minecraft.f_91073_;
            currentDay = observedDay;
            previousDay = observedDay;
            animation = null;
            return;
        }

        if (observedDay != currentDay)
        {
            // A new animation replaces one still running; a change that shouldAnimate rejects
            // leaves the current animation alone.
            previousDay = currentDay;
            currentDay = observedDay;
            if (DayMath.shouldAnimate(previousDay, currentDay, ClientConfig.interval()))
            {
                animation = new DayAnimation(previousDay, currentDay,
                        ClientConfig.visibleSeconds(), ClientConfig.displayMode());
            }
        }

        if (animation != null)
        {
            // The sound plays only on the single tick where tick returns true, and only if sound
            // is enabled then.
            if (animation.tick() && ClientConfig.sound())
            {
                minecraft.m_91106_().m_120367_(SimpleSoundInstance.m_119752_(ModSounds.DING.get(), 1F));
            }
            if (animation.finished())
            {
                animation = null;
            }
        }
    }

    static long currentDay()
    {
        return currentDay;
    }

    static DayAnimation animation()
    {
        return animation;
    }
}
