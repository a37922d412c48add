// Stand-in for Forge's ForgeConfigSpec: typed values kept in a TOML file through night-config.
package net.minecraftforge.common;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.file.FileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public final class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private FileConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
        values.forEach(value -> value.spec = this);
    }

    /**
     * Reads the file, puts the default in place of each value that is missing or fails its check,
     * and writes the file back.
     */
    public void load(Path file) {
        try {
            Files.createDirectories(file.getParent());
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
        config = FileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().sync().build();
        config.load();
        values.forEach(ConfigValue::correct);
        save();
    }

    public void save() {
        config.save();
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public <T> ConfigValue<T> define(String path, T defaultValue, Predicate<Object> check) {
            return add(new ConfigValue<>(path, defaultValue, check));
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path, defaultValue));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(path, defaultValue, value -> value instanceof Integer number && number >= min && number <= max));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(path, defaultValue,
                    value -> value instanceof Number number && number.doubleValue() >= min && number.doubleValue() <= max));
        }

        public <T extends Enum<T>> EnumValue<T> defineEnum(String path, T defaultValue) {
            return add(new EnumValue<>(path, defaultValue));
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        private final String path;
        private final T defaultValue;
        private final Predicate<Object> check;
        private ForgeConfigSpec spec;

        ConfigValue(String path, T defaultValue, Predicate<Object> check) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.check = check;
        }

        /**
         * Before load() this fails with a NullPointerException on config, where Forge throws an
         * IllegalStateException saying the config is not loaded.
         */
        public T get() {
            return fromFile(spec.config.get(path));
        }

        /** Changes the value in memory only; save() writes the file. */
        public void set(T value) {
            spec.config.set(path, toFile(value));
        }

        @SuppressWarnings("unchecked")
        T fromFile(Object stored) {
            return (T) stored;
        }

        Object toFile(T value) {
            return value;
        }

        private void correct() {
            if (!check.test(spec.config.get(path))) {
                set(defaultValue);
            }
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String path, int defaultValue, Predicate<Object> check) {
            super(path, defaultValue, check);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String path, double defaultValue, Predicate<Object> check) {
            super(path, defaultValue, check);
        }

        @Override
        Double fromFile(Object stored) {
            // A whole number in the file, such as scale = 2, is read back as an integer.
            return ((Number) stored).doubleValue();
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean defaultValue) {
            super(path, defaultValue, value -> value instanceof Boolean);
        }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        private final Class<T> type;

        EnumValue(String path, T defaultValue) {
            // Only the exact constant name passes this check, while Forge's defineEnum by default
            // also accepts a name in other letter case.
            super(path, defaultValue, value -> Arrays.stream(defaultValue.getDeclaringClass().getEnumConstants())
                    .anyMatch(constant -> constant.name().equals(value)));
            type = defaultValue.getDeclaringClass();
        }

        @Override
        T fromFile(Object stored) {
            return Enum.valueOf(type, (String) stored);
        }

        @Override
        Object toFile(T value) {
            return value.name();
        }
    }
}
