/*
 * Drives the config screen through the same child-JVM helpers: clicks at the class comment's
 * coordinates, typing into the focused box, then checks of printed widgets, error texts, counter
 * draws and the saved file. Done writes the file; Cancel, Esc, Reset and the position editor leave
 * it as it was.
 */
package me.lanralio.zcdaycounter;

import static me.lanralio.zcdaycounter.HudJobsTest.DEFAULTS;
import static me.lanralio.zcdaycounter.HudJobsTest.config;
import static me.lanralio.zcdaycounter.HudJobsTest.lines;
import static me.lanralio.zcdaycounter.HudJobsTest.play;
import static me.lanralio.zcdaycounter.HudJobsTest.sorted;
import static me.lanralio.zcdaycounter.HudJobsTest.writeConfig;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the config screen at the start size, 427 × 240: its column starts at x 58 and y 24, so the
 * prefix box is at 168,48, interval 193,72, colour 293,72, font 168,96, scale 58,120, mode 58,144,
 * sound 216,144, shadow 58,168, Position 58,192, and Done, Reset and Cancel at 58, 163 and 268 on 221.
 */
class SettingsJobsTest {
    @TempDir
    Path folder;

    @Test
    void aBadValueInTheFileFallsBackToItsDefaultAndAGoodOneIsRead() throws Exception {
        // Each bad value falls back alone: the 97-character prefix, a colour name, a font id with
        // a space, scale 9 and an unknown mode take defaults, textShadow and x are read, and the
        // file is rewritten so; 87.8 = 4 + 0.25 × (427 − 8 − 84).
        writeConfig(folder, "prefix = \"" + "x".repeat(97) + "\"\ncolor = \"blue\"\nfont = \"bad font\"\nscale = 9\n"
                + "displayMode = \"SOMETIMES\"\ntextShadow = false\nx = 0.25\n");
        String output = play(folder, "join 0\ntick\nrender\n");
        assertEquals(List.of("text \"Days Played: 1\" at 87.8,22.3 scale 1.00 color FFFFFFFF no shadow font minecraft:default"),
                lines(output, "text"));
        assertEquals(sorted(DEFAULTS.replace("x = 0.5", "x = 0.25").replace("textShadow = true", "textShadow = false")), config(folder));
    }

    @Test
    void theScreenShowsTheStoredValuesAndDoneSavesEveryEdit() throws Exception {
        // type takes the rest of the raw line, so "Day " keeps its space. A slider's value is
        // (mouse x − (x + 4)) / (width − 8): 148.4 gives 86.4 / 144 = 0.6, saved as scale 2.0, and
        // 284 gives 64 / 144 ≈ 0.44, saved as 5 seconds; the clicks at y 150 and 175 flip mode,
        // ding, shadow and hudEnabled.
        String output = play(folder, "config\nrender\nclick 200 58\ntype Day \nclick 200 80\ntype 7\nclick 300 80\ntype #FF8800\n"
                + "click 200 105\ntype minecraft:uniform\nclick 148.4 130\nclick 284 130\nclick 100 150\nclick 250 150\nclick 100 175\n"
                + "click 250 175\nclick 80 225\n");
        assertEquals(List.of("text box \"Days Played: \" at 168,48 size 200x20", "text box \"1\" at 193,72 size 50x20",
                "text box \"#FFFFFF\" at 293,72 size 75x20", "text box \"minecraft:default\" at 168,96 size 200x20",
                "slider \"Scale: 100%\" at 58,120 size 152x20", "slider \"Shown for: 3 s\" at 216,120 size 152x20"),
                output.lines().filter(line -> line.matches("(text box|slider) .*")).limit(6).toList());
        assertTrue(output.contains("button \"Display: Always\"") && output.contains("text \"Prefix\""), output);
        assertTrue(output.endsWith("screen closed\n"), output);
        assertEquals(sorted("""
                prefix = "Day "
                color = "#FF8800"
                font = "minecraft:uniform"
                animationIntervalDays = 7
                scale = 2.0
                x = 0.5
                y = 0.08
                visibleSeconds = 5
                displayMode = "NEW_DAYS_ONLY"
                playDing = false
                textShadow = false
                hudEnabled = false"""), config(folder));
    }

    @Test
    void doneAndPositionRefuseABadBoxAndNothingIsSaved() throws Exception {
        // Each refused press leaves the screen open and shows its error on the next render: an
        // empty box from a bare type, then 0 and 10001 outside 1 to 10000, then blue, then "bad
        // font" for Done and again for Position at 100 200.
        String output = play(folder, "config\nclick 200 80\ntype\nclick 80 225\nrender\nclick 200 80\ntype 0\nclick 80 225\nrender\n"
                + "click 200 80\ntype 10001\nclick 80 225\nrender\nclick 200 80\ntype 7\nclick 300 80\ntype blue\nclick 80 225\nrender\n"
                + "click 300 80\ntype #00FF00\nclick 200 105\ntype bad font\nclick 80 225\nrender\nclick 100 200\nrender\n");
        String interval = "The interval must be a whole number from 1 to 10000";
        String font = "The font must be an id such as minecraft:default";
        assertEquals(List.of(interval, interval, interval, "The colour must be 6 or 8 hex digits, such as #FFFFFF", font, font),
                lines(output, "text \"The ").stream().map(line -> line.split("\"")[1]).toList());
        assertFalse(output.contains("screen closed") || output.contains("PositionScreen"), output);
        assertEquals(DEFAULTS, config(folder));
    }

    @Test
    void resetFillsTheDraftWithDefaultsAndCancelOrEscapeSavesNothing() throws Exception {
        writeConfig(folder, "displayMode = \"NEW_DAYS_ONLY\"\n");
        // Reset at 200 225 changes only the draft, as the mode button shows, Cancel at 300 225
        // drops it, and Esc drops the second opening's toggle, so the file keeps NEW_DAYS_ONLY.
        String output = play(folder, "config\nrender\nclick 200 225\nrender\nclick 300 225\n"
                + "config\nclick 100 150\nesc\n");
        assertEquals(List.of("button \"Display: New Days Only\" at 58,144 size 152x20", "button \"Display: Always\" at 58,144 size 152x20"),
                lines(output, "button \"Display"));
        assertEquals(2, lines(output, "screen closed").size(), output);
        assertEquals(DEFAULTS.replace("ALWAYS", "NEW_DAYS_ONLY"), config(folder));
    }

    @Test
    void thePositionEditorMovesAndScalesTheDraftWhichOnlyTheConfigDoneSaves() throws Exception {
        // The 36-pixel "Day 10" starts at 4 + 0.5 × 383 = 195.5; dragging its centre from 213.5 to
        // 313.5 gives x = (313.5 − 4 − 18) / 383 ≈ 0.7611, and at scale 1.5, 54 wide, 4 + 0.7611 ×
        // 365 ≈ 281.8. Click 100 220 puts it back, and Esc drops that draft. The second session
        // drags the 90-pixel "Days Played: 10", so Done saves x = 264.5 / 329 ≈ 0.8039.
        String output = play(folder, "config\nclick 200 58\ntype Day \nclick 300 80\ntype #FF8800\nclick 100 200\nrender\n"
                + "click 213 27\ndrag 313 127\nrelease 313 127\nscroll 0 0 5\nrender\nclick 100 220\nrender\nclick 300 220\nesc\n"
                + "config\nclick 100 200\nrender\nclick 213 27\ndrag 313 127\nrelease 313 127\nscroll 0 0 30\nclick 300 220\nclick 80 225\n");
        assertEquals(List.of("text \"Day 10\" at 195.5,22.3 scale 1.00 color FFFF8800 shadow font minecraft:default",
                "text \"Day 10\" at 281.8,120.2 scale 1.50 color FFFF8800 shadow font minecraft:default",
                "text \"Day 10\" at 195.5,22.3 scale 1.00 color FFFF8800 shadow font minecraft:default"),
                lines(output, "text \"Day 10\""));
        String saved = config(folder);
        assertTrue(saved.contains("x = 0.8039") && saved.contains("y = 0.5284") && saved.contains("scale = 3.0")
                && saved.contains("prefix = \"Days Played: \""), saved);
    }
}
