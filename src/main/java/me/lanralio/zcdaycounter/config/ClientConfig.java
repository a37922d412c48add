/*
 * Declares the client settings with their defaults, ranges and validators on one builder, and
 * reads them through typed getters that convert the stored strings. A colour becomes an ARGB int,
 * and a font becomes a resource location with a fallback. Draft is a mutable copy of every
 * setting. snapshot fills a Draft from the current values, and apply writes all of them back, then
 * saves. toggleHud flips one flag and saves straight away.
 */
package me.lanralio.zcdaycounter.config;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;

public final class ClientConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * This is assigned in the static block below rather than here, because static fields
     * initialize in order. Building at this point would run before any value is defined.
     */
    public static final ForgeConfigSpec SPEC;

    private static final ForgeConfigSpec.ConfigValue<String> PREFIX = BUILDER
            .define("prefix", "Days Played: ", value -> value instanceof String text && text.length() <= 96);
    private static final ForgeConfigSpec.ConfigValue<String> COLOR = BUILDER
            .define("color", "#FFFFFF", value -> value instanceof String text && isValidColor(text));
    private static final ForgeConfigSpec.ConfigValue<String> FONT = BUILDER
            .define("font", "minecraft:default", value -> value instanceof String text && ResourceLocation.m_135820_(text) != null);
    private static final ForgeConfigSpec.IntValue INTERVAL = BUILDER
            .defineInRange("animationIntervalDays", 1, 1, 10_000);
    private static final ForgeConfigSpec.DoubleValue SCALE = BUILDER
            .defineInRange("scale", 1.0, 0.5, 3.0);
    private static final ForgeConfigSpec.DoubleValue X = BUILDER
            .defineInRange("x", 0.5, 0.0, 1.0);
    private static final ForgeConfigSpec.DoubleValue Y = BUILDER
            .defineInRange("y", 0.08, 0.0, 1.0);
    private static final ForgeConfigSpec.IntValue VISIBLE_SECONDS = BUILDER
            .defineInRange("visibleSeconds", 3, 1, 10);
    private static final ForgeConfigSpec.EnumValue<DisplayMode> DISPLAY_MODE = BUILDER
            .defineEnum("displayMode", DisplayMode.ALWAYS);
    private static final ForgeConfigSpec.BooleanValue SOUND = BUILDER.define("playDing", true);
    private static final ForgeConfigSpec.BooleanValue SHADOW = BUILDER.define("textShadow", true);
    private static final ForgeConfigSpec.BooleanValue HUD_ENABLED = BUILDER.define("hudEnabled", true);

    static {
        // Runs after every define above, so the built spec contains all the values.
        SPEC = BUILDER.build();
    }

    private ClientConfig() {}

    public enum DisplayMode { ALWAYS, NEW_DAYS_ONLY }

    public static final class Draft {
        public String prefix;
        public String color;
        public String font;
        public int interval;
        public double scale;
        public double x;
        public double y;
        public int visibleSeconds;
        public DisplayMode displayMode;
        public boolean sound;
        public boolean shadow;
        public boolean hudEnabled;

        public Draft(String prefix, String color, String font, int interval, double scale, double x, double y, int visibleSeconds,
                     DisplayMode displayMode, boolean sound, boolean shadow, boolean hudEnabled) {
            this.prefix = prefix;
            this.color = color;
            this.font = font;
            this.interval = interval;
            this.scale = scale;
            this.x = x;
            this.y = y;
            this.visibleSeconds = visibleSeconds;
            this.displayMode = displayMode;
            this.sound = sound;
            this.shadow = shadow;
            this.hudEnabled = hudEnabled;
        }

        /**
         * These literals repeat the defaults given to the builder, so a change to one must be made
         * to the other.
         */
        public static Draft defaults() {
            return new Draft("Days Played: ", "#FFFFFF", "minecraft:default", 1, 1.0, 0.5, 0.08, 3, DisplayMode.ALWAYS, true, true, true);
        }
    }

    public static Draft snapshot() {
        return new Draft(
                PREFIX.get(),
                COLOR.get(),
                FONT.get(),
                INTERVAL.get(),
                SCALE.get(),
                X.get(),
                Y.get(),
                VISIBLE_SECONDS.get(),
                DISPLAY_MODE.get(),
                SOUND.get(),
                SHADOW.get(),
                HUD_ENABLED.get()
        );
    }

    /**
     * Every field is written before the single save at the end.
     */
    public static void apply(Draft draft) {
        PREFIX.set(draft.prefix);
        COLOR.set(draft.color);
        FONT.set(draft.font);
        INTERVAL.set(draft.interval);
        SCALE.set(draft.scale);
        X.set(draft.x);
        Y.set(draft.y);
        VISIBLE_SECONDS.set(draft.visibleSeconds);
        DISPLAY_MODE.set(draft.displayMode);
        SOUND.set(draft.sound);
        SHADOW.set(draft.shadow);
        HUD_ENABLED.set(draft.hudEnabled);
        SPEC.save();
    }

    public static String prefix() { return PREFIX.get(); }
    /**
     * The colour string is parsed again on each call.
     */
    public static int color() { return parseColor(COLOR.get()); }
    public static ResourceLocation font() {
        ResourceLocation location = ResourceLocation.m_135820_(FONT.get());
        // If the stored id fails to parse, the default font is used instead.
        return location == null ? ResourceLocation.fromNamespaceAndPath("minecraft", "default") : location;
    }
    public static int interval() { return INTERVAL.get(); }
    public static float scale() { return SCALE.get().floatValue(); }
    public static double x() { return X.get(); }
    public static double y() { return Y.get(); }
    public static int visibleSeconds() { return VISIBLE_SECONDS.get(); }
    public static DisplayMode displayMode() { return DISPLAY_MODE.get(); }
    public static boolean sound() { return SOUND.get(); }
    public static boolean shadow() { return SHADOW.get(); }
    public static boolean hudEnabled() { return HUD_ENABLED.get(); }

    public static void toggleHud() {
        HUD_ENABLED.set(!HUD_ENABLED.get());
        SPEC.save();
    }

    public static boolean isValidColor(String value) {
        // An optional '#' is followed by exactly 6 or 8 hex digits. "FFAA00" and "#80FFAA00" pass,
        // while "#FFF" fails.
        return value != null && value.matches("#?(?:[0-9a-fA-F]{6}|[0-9a-fA-F]{8})");
    }

    /**
     * Expects a string that passes isValidColor. A null value throws on startsWith, and non-hex
     * digits make parseLong throw.
     */
    public static int parseColor(String value) {
        String digits = value.startsWith("#") ? value.substring(1) : value;
        if (digits.length() == 6) {
            // A 6-digit colour becomes fully opaque, so "#FFAA00" turns into FFFFAA00.
            digits = "FF" + digits;
        }
        // Parsing as a long and casting keeps the low 32 bits. An alpha above 7F therefore gives a
        // negative int, which draw reads with an unsigned shift.
        return (int) Long.parseLong(digits, 16);
    }
}
