/*
 * Registers the mod's sound events with Forge through a deferred register in the zcdaycounter
 * namespace, which takes effect only once REGISTER is attached to the mod event bus.
 */
package me.lanralio.zcdaycounter.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModSounds {
    public static final DeferredRegister<SoundEvent> REGISTER =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "zcdaycounter");

    /**
     * DING holds no sound until registration runs, so its get() must be called only after the
     * registry events have fired.
     */
    public static final RegistryObject<SoundEvent> DING = REGISTER.register(
        "ding",
        () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("zcdaycounter", "ding"))
    );

    private ModSounds() {}
}
