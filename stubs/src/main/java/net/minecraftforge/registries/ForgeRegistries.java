// Stand-in for Forge's ForgeRegistries: each registry keeps its entries by id.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public final class ForgeRegistries {
    public static final Registry<SoundEvent> SOUND_EVENTS = new Registry<>("sound_event");

    private ForgeRegistries() {}

    public record Registry<V>(String name, Map<ResourceLocation, V> entries) {
        Registry(String name) {
            this(name, new LinkedHashMap<>());
        }

        void put(ResourceLocation id, V value) {
            entries.put(id, value);
            // Prints each registration to standard output, which Forge's registries do not do.
            System.out.println("registered " + name + " " + id);
        }
    }
}
