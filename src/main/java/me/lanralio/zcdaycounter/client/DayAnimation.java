/*
 * Timeline of one day-change animation, advanced by tick once per client tick and sampled by frame
 * with the partial tick. It moves from the home spot to the centre showing the old day, holds
 * there showing the new day, then slides home or fades out.
 */
package me.lanralio.zcdaycounter.client;

import me.lanralio.zcdaycounter.config.ClientConfig;

final class DayAnimation
{
    private static final int MOVE_TICKS = 12;
    private static final int RETURN_TICKS = 12;

    private final long previousDay;
    private final long currentDay;
    private final int holdTicks;
    private final ClientConfig.DisplayMode mode;

    private int age;
    private boolean soundPlayed;

    DayAnimation(long previousDay, long currentDay, int visibleSeconds, ClientConfig.DisplayMode mode)
    {
        this.previousDay = previousDay;
        this.currentDay = currentDay;
        // Twenty ticks per second, at least one tick, so 0 still holds briefly; 3 seconds gives 60
        // hold ticks and 84 in total.
        holdTicks = Math.max(1, visibleSeconds * 20);
        this.mode = mode;
    }

    boolean tick()
    {
        age++;
        // True exactly once, at age 12, when the counter reaches the centre and switches to the
        // new day.
        if (!soundPlayed && age >= MOVE_TICKS)
        {
            soundPlayed = true;
            return true;
        }
        return false;
    }

    boolean finished()
    {
        return age >= MOVE_TICKS + holdTicks + RETURN_TICKS;
    }

    Frame frame(float partialTick, double homeX, double homeY, float baseScale)
    {
        // Clamped so a frame after the last tick stays on the end pose rather than overshooting.
        double time = Math.min(age + partialTick, MOVE_TICKS + holdTicks + RETURN_TICKS);
        // Phases: move to the centre, hold with the new day, then return home or fade out
        if (time < MOVE_TICKS)
        {
            double progress = DayMath.smooth(time / MOVE_TICKS);
            return new Frame(previousDay,
                    lerp(homeX, 0.5D, progress),
                    lerp(homeY, 0.5D, progress),
                    baseScale * (float) lerp(1.0D, 1.35D, progress),
                    1F);
        }
        if (time < MOVE_TICKS + holdTicks)
        {
            return new Frame(currentDay, 0.5D, 0.5D, baseScale * 1.35F, 1F);
        }

        double progress = DayMath.smooth((time - MOVE_TICKS - holdTicks) / RETURN_TICKS);
        if (mode == ClientConfig.DisplayMode.NEW_DAYS_ONLY)
        {
            return new Frame(currentDay, 0.5D, 0.5D, baseScale * 1.35F, (float) (1D - progress));
        }
        return new Frame(currentDay,
                lerp(0.5D, homeX, progress),
                lerp(0.5D, homeY, progress),
                baseScale * (float) lerp(1.35D, 1.0D, progress),
                1F);
    }

    /**
     * Straight interpolation, e.g. lerp(0.2, 0.5, 0.5) = 0.35.
     */
    private static double lerp(double from, double to, double progress)
    {
        return from + (to - from) * progress;
    }

    record Frame(long day, double x, double y, float scale, float alpha)
    {
    }
}
