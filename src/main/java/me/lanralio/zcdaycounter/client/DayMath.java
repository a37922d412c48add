package me.lanralio.zcdaycounter.client;

/**
 * The day rules: which day a level's time shows, when a day change animates, and the easing curve
 * of the animation.
 */
final class DayMath
{
    private static final long TICKS_PER_DAY = 24_000L;

    private DayMath()
    {
    }

    /**
     * Day 1 covers times 0 to 23999, day 2 starts at 24000.
     */
    static long displayDay(long dayTime)
    {
        return Math.floorDiv(dayTime, TICKS_PER_DAY) + 1L;
    }

    /**
     * True when the day moved forward and reached or passed a multiple of the interval. With
     * interval 7, day 6 to 7 and day 5 to 9 animate, day 7 to 8 does not.
     */
    static boolean shouldAnimate(long previousDay, long currentDay, int interval)
    {
        return currentDay > previousDay && Math.floorDiv(currentDay, interval) > Math.floorDiv(previousDay, interval);
    }

    /**
     * Ease-in-out of t clamped to 0..1: 3t² − 2t³.
     */
    static double smooth(double t)
    {
        double clamped = Math.max(0D, Math.min(1D, t));
        return clamped * clamped * (3D - 2D * clamped);
    }
}
