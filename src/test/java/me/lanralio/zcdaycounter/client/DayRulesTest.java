/*
 * Unit tests run in this JVM: DayMath's day number and animate rule, DayAnimation's tick timing
 * and frames, ClientConfig's colour parsing, and ResponsiveLayout's scale cap and clamping.
 */
package me.lanralio.zcdaycounter.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.lanralio.zcdaycounter.config.ClientConfig;

import org.junit.jupiter.api.Test;

class DayRulesTest {
    @Test
    void dayStartsAtOneAndTurnsEvery24000Ticks() {
        assertEquals(1L, DayMath.displayDay(0L));
        assertEquals(1L, DayMath.displayDay(23_999L));
        assertEquals(2L, DayMath.displayDay(24_000L));
    }

    @Test
    void onlyAForwardMoveOntoOrPastAMultipleOfTheIntervalAnimates() {
        assertTrue(DayMath.shouldAnimate(1L, 2L, 1));
        assertTrue(DayMath.shouldAnimate(6L, 7L, 7));
        // 9 / 7 = 1 beats 5 / 7 = 0, while 7 and 8 both give 1.
        assertTrue(DayMath.shouldAnimate(5L, 9L, 7));
        assertFalse(DayMath.shouldAnimate(7L, 8L, 7));
        assertFalse(DayMath.shouldAnimate(3L, 2L, 1));
        assertFalse(DayMath.shouldAnimate(8L, 7L, 7));
    }

    @Test
    void smoothEasesInAndOutWithinZeroToOne() {
        assertEquals(0D, DayMath.smooth(-1D));
        assertEquals(0.5D, DayMath.smooth(0.5D));
        // 0.0625 × (3 − 0.5) = 0.15625, exact in binary, so no tolerance is needed.
        assertEquals(0.15625D, DayMath.smooth(0.25D));
        assertEquals(1D, DayMath.smooth(2D));
    }

    @Test
    void animationMovesTheOldDayHoldsTheNewOneAndReturnsHome() {
        // The centre frame is expected at ticks 12 and 72 and the end at 84, 12 ticks each way
        // around a 60-tick hold; tick() is true only at 12, the sound cue.
        DayAnimation animation = new DayAnimation(1L, 2L, 3, ClientConfig.DisplayMode.ALWAYS);
        for (int tick = 1; tick <= 84; tick++) {
            assertEquals(tick == 12, animation.tick(), "sound cue at tick " + tick);
            assertEquals(tick == 84, animation.finished(), "finished at tick " + tick);
            DayAnimation.Frame frame = animation.frame(0F, 0.2D, 0.08D, 1F);
            if (tick == 6) {
                assertEquals(1L, frame.day());
                // smooth(6 / 12) = 0.5, so x = 0.2 + 0.5 × 0.3 = 0.35 and scale = 1 + 0.5 × 0.35 =
                // 1.175.
                assertEquals(0.35D, frame.x(), 1e-9);
                assertEquals(1.175F, frame.scale(), 1e-6F);
            }
            if (tick == 12 || tick == 72) {
                assertEquals(new DayAnimation.Frame(2L, 0.5D, 0.5D, 1.35F, 1F), frame);
            }
        }
        DayAnimation.Frame home = animation.frame(1F, 0.2D, 0.08D, 1F);
        assertEquals(2L, home.day());
        assertEquals(0.2D, home.x(), 1e-9);
        assertEquals(0.08D, home.y(), 1e-9);
        assertEquals(1F, home.scale(), 1e-6F);
        assertEquals(1F, home.alpha());
    }

    @Test
    void newDaysOnlyFadesOutInTheCentre() {
        DayAnimation animation = new DayAnimation(1L, 2L, 1, ClientConfig.DisplayMode.NEW_DAYS_ONLY);
        for (int tick = 0; tick < 38; tick++) {
            animation.tick();
        }
        // Alpha 0.5 after 38 ticks, still centred, and with partial tick 6 counted as 6 more, 0 at
        // 44.
        assertEquals(new DayAnimation.Frame(2L, 0.5D, 0.5D, 1.35F, 0.5F), animation.frame(0F, 0.2D, 0.08D, 1F));
        assertEquals(0F, animation.frame(6F, 0.2D, 0.08D, 1F).alpha());
    }

    @Test
    void colourTakesSixOrEightHexDigitsWithAnOptionalHash() {
        assertTrue(ClientConfig.isValidColor("#ff8800"));
        assertTrue(ClientConfig.isValidColor("80FF8800"));
        assertFalse(ClientConfig.isValidColor("#FFF"));
        assertFalse(ClientConfig.isValidColor("blue"));
        assertFalse(ClientConfig.isValidColor(null));
        // Six digits get an opaque FF alpha; eight are read alpha first.
        assertEquals(0xFFFF8800, ClientConfig.parseColor("#FF8800"));
        assertEquals(0x80FF8800, ClientConfig.parseColor("80FF8800"));
        assertThrows(NumberFormatException.class, () -> ClientConfig.parseColor("blue"));
    }

    @Test
    void layoutCapsTheScaleToTheScreenAndClampsThePosition() {
        // 200 wide leaves 192 inside the margins, so content 120 wide scales to 1.6 at most.
        assertEquals(1.6F, ResponsiveLayout.resolve(200, 100, 120F, 9F, 0.5D, 0.5D, 3F).scale(), 1e-6F);
        ResponsiveLayout.Result clamped = ResponsiveLayout.resolve(200, 100, 20F, 9F, 2D, -1D, 1F);
        // x 2 pins the 20-wide text at the right margin, 200 − 4 − 20 = 176, and y −1 at the top
        // margin 4.
        assertEquals(176F, clamped.x());
        assertEquals(4F, clamped.y());
        assertEquals(0F, ResponsiveLayout.resolve(200, 100, 120F, 9F, 0.5D, 0.5D, -1F).scale());
        // A centre past the edge clamps to 1; content 192 wide fills the inside width, leaving no
        // room, and gives 0.5.
        assertEquals(1D, ResponsiveLayout.normalizedForCenter(500D, 200, 20F));
        assertEquals(0.5D, ResponsiveLayout.normalizedForCenter(10D, 200, 192F));
    }
}
