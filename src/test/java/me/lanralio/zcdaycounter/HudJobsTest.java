/*
 * End-to-end checks of the HUD counter: play runs the client Main in a child JVM on the test's
 * class path, types commands into it and returns its printout, which the tests filter by line
 * prefix. The config file is read back sorted, writeConfig can seed it, and a second play on one
 * folder starts from what the first saved.
 */
package me.lanralio.zcdaycounter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test starts the game stand-in's Main in a folder of its own and types commands into it. */
class HudJobsTest {
    /**
     * Home at the defaults on 427 × 240: 14 characters at 6 pixels make 84, and 171.5 = 4 + 0.5 ×
     * (427 − 8 − 84), a 4-pixel margin each side.
     */
    static final String HOME_DAY_1 = "text \"Days Played: 1\" at 171.5,22.3 scale 1.00 color FFFFFFFF shadow font minecraft:default";
    static final String DEFAULTS = sorted("""
                prefix = "Days Played: "
                color = "#FFFFFF"
                font = "minecraft:default"
                animationIntervalDays = 1
                scale = 1.0
                x = 0.5
                y = 0.08
                visibleSeconds = 3
                displayMode = "ALWAYS"
                playDing = true
                textShadow = true
                hudEnabled = true""");

    @TempDir
    Path folder;

    /** Runs Main with the commands as its input and returns what it printed. */
    static String play(Path folder, String commands, String... args) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main"));
        command.addAll(List.of(args));
        // Main's run folder resolves against this directory, one per test; merged stderr puts any
        // stack trace in the failure message.
        Process process = new ProcessBuilder(command).directory(folder.toFile()).redirectErrorStream(true).start();
        // Closing standard input ends Main's read loop at EOF; left open, waitFor would not
        // return.
        try (OutputStream input = process.getOutputStream()) {
            input.write(commands.getBytes(StandardCharsets.UTF_8));
        }
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, process.waitFor(), output);
        return output;
    }

    /** The config file's lines in name order, since the file keeps the order it was read in. */
    static String config(Path folder) throws IOException {
        return sorted(Files.readString(folder.resolve("run/config/zcdaycounter-client.toml")));
    }

    static String sorted(String lines) {
        return lines.lines().filter(line -> !line.isBlank()).sorted().collect(Collectors.joining("\n"));
    }

    static void writeConfig(Path folder, String toml) throws IOException {
        Files.createDirectories(folder.resolve("run/config"));
        Files.writeString(folder.resolve("run/config/zcdaycounter-client.toml"), toml);
    }

    static List<String> lines(String output, String start) {
        return output.lines().filter(line -> line.startsWith(start)).toList();
    }

    @Test
    void loadRegistersTheDingTheOverlayAndTheKeyAndWritesTheDefaults() throws Exception {
        String output = play(folder, "");
        assertTrue(output.contains("registered sound_event zcdaycounter:ding"), output);
        assertTrue(output.contains("overlays [day_counter], keys [key.zcdaycounter.toggle (72)]"), output);
        assertEquals(DEFAULTS, config(folder));
    }

    @Test
    void counterShowsTheDayAtItsPlaceOnlyInALevelWithTheHudShown() throws Exception {
        // After join 72000 and a tick the day is 72001 / 24000 = 3, plus 1, drawn at home, so a
        // level switch starts no animation; the renders before join, under f1 and after leave draw
        // nothing.
        String output = play(folder, "render\njoin 0\ntick\nrender\njoin 72000\ntick\nrender\nf1\nrender\nf1\nleave\ntick\nrender\n");
        assertEquals(List.of(HOME_DAY_1, HOME_DAY_1.replace("Played: 1", "Played: 4")), lines(output, "text"));
        assertFalse(output.contains("gnetum"), output);
    }

    @Test
    void aNewDayMovesToTheCentreHoldsAndReturnsButABackwardsChangeDoesNot() throws Exception {
        // The day turns in the first tick after time 23999; 12 ticks in, the counter is centred at
        // 1.35 as in DayRulesTest (156.8 = 213.5 − 42 × 1.35), at 78 it is heading home, at 84 it
        // is home, and time 100 drops to day 1 with no move.
        String output = play(folder, "join 23990\ntick\nrender\ntime 23999\ntick 2\nrender\ntick 10\nrender\ntick 66\nrender\ntick 6\nrender\n"
                + "time 100\ntick\nrender\n");
        List<String> draws = lines(output, "text");
        assertEquals(6, draws.size(), output);
        assertTrue(draws.get(1).matches("text \"Days Played: 1\" at 170\\.\\d,2\\d\\.\\d scale 1\\.0\\d .*"), draws.get(1));
        assertEquals("text \"Days Played: 2\" at 156.8,114.6 scale 1.35 color FFFFFFFF shadow font minecraft:default", draws.get(2));
        assertTrue(draws.get(3).matches("text \"Days Played: 2\" at 1\\d\\d\\.\\d,\\d\\d\\.\\d scale 1\\.1\\d .*"), draws.get(3));
        assertEquals(HOME_DAY_1.replace("Played: 1", "Played: 2"), draws.get(4));
        assertEquals(HOME_DAY_1, draws.get(5));
    }

    @Test
    void newDaysOnlyDrawsNothingButTheAnimationWhichFadesInTheCentre() throws Exception {
        writeConfig(folder, "displayMode = \"NEW_DAYS_ONLY\"\nvisibleSeconds = 1\n");
        // Two draws in all: the second, 38 ticks counting the one the day turns in, is centred at
        // half alpha (0x80) as in DayRulesTest, so the render at 43.5 ticks near the fade's end
        // and the last one draw nothing.
        String output = play(folder, "join 23998\ntick\nrender\ntick\nrender\ntick 37\nrender\ntick 5\nrender 0.5\ntick 2\nrender\n");
        assertEquals(List.of("text \"Days Played: 2\" at 156.8,114.6 scale 1.35 color 80FFFFFF shadow font minecraft:default"),
                lines(output, "text").subList(1, 2));
        assertEquals(2, lines(output, "text").size(), output);
    }

    @Test
    void theDingPlaysOnceWhenTheMoveEndsAndOnlyWhileItIsOn() throws Exception {
        // join 23998 turns the day on the 2nd tick, so the 13th is animation tick 12, the cue: the
        // sound falls between the first two draws, once in over 100 more ticks.
        String output = play(folder, "join 23998\ntick 12\nrender\ntick\nrender\ntick 100\n");
        List<String> events = output.lines().filter(line -> line.startsWith("sound") || line.startsWith("text")).toList();
        assertEquals(List.of("sound zcdaycounter:ding pitch 1.0"), events.subList(1, 2), output);
        assertEquals(1, lines(output, "sound").size(), output);

        writeConfig(folder, "playDing = false\n");
        assertEquals(List.of(), lines(play(folder, "join 23998\ntick 100\n"), "sound"));
    }

    @Test
    void theHKeyHidesAndShowsTheCounterAndSavesIt() throws Exception {
        // The tick after key lets the mod read the press; the second run starts from the saved
        // false, and the same press shows the counter again.
        String output = play(folder, "join 0\nkey h\ntick\nrender\n");
        assertEquals(List.of(), lines(output, "text"));
        assertTrue(config(folder).contains("hudEnabled = false"));
        output = play(folder, "join 0\nkey h\ntick\nrender\n");
        assertEquals(List.of(HOME_DAY_1), lines(output, "text"));
        assertTrue(config(folder).contains("hudEnabled = true"));
    }

    @Test
    void gnetumIsToldOnEachHudRender() throws Exception {
        // One caching-off call per render, and the counter still draws each time.
        String output = play(folder, "join 0\ntick\nrender\nrender\n", "--gnetum");
        assertEquals(2, lines(output, "gnetum: caching off: ZC Day Counter changes and animates with server time").size(), output);
        assertEquals(List.of(HOME_DAY_1, HOME_DAY_1), lines(output, "text"));
    }
}
