// Stand-in for the game's client main: loads the mod as Forge would, then plays the host's part
// through typed commands, one a line, from standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;
import net.neoforged.bus.api.IEventBus;

public final class Main {
    private static final String MOD_CLASS = "me.lanralio.zcdaycounter.ZCDayCounter";

    private Main() {}

    public static void main(String[] args) throws Exception {
        // The event bus logs through log4j-api, whose simple logger needs no log4j-core.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        Class<?> modClass = Class.forName(MOD_CLASS);
        // The mod list is filled by hand from the @Mod id and the --gnetum flag; the game's loader
        // builds it from the mods it finds.
        ModList.get().ids().add(modClass.getAnnotation(Mod.class).value());
        if (Arrays.asList(args).contains("--gnetum")) {
            ModList.get().ids().add("gnetum");
        }
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(Path.of("run"));
        modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);

        IEventBus modBus = context.getModEventBus();
        // One RegisterEvent here; Forge posts one per registry, so a handler there sees several.
        modBus.post(new RegisterEvent());
        List<KeyMapping> keys = modBus.post(new RegisterKeyMappingsEvent()).mappings;
        Map<String, IGuiOverlay> overlays = modBus.post(new RegisterGuiOverlaysEvent()).overlays;
        System.out.println("loaded mods " + ModList.get().ids() + ", overlays " + overlays.keySet() + ", keys "
                + keys.stream().map(key -> key.name() + " (" + key.keyCode() + ")").toList());

        Minecraft minecraft = Minecraft.m_91087_();
        ForgeGui gui = new ForgeGui();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        double mouseX = 0D;
        double mouseY = 0D;
        for (String line; (line = input.readLine()) != null; ) {
            String[] word = line.trim().split("\\s+");
            try {
                switch (word[0]) {
                    case "", "#" -> { }
                    case "join" -> minecraft.f_91073_ = new ClientLevel(Long.parseLong(word[1]));
                    case "leave" -> minecraft.f_91073_ = null;
                    case "time" -> minecraft.f_91073_.dayTime = Long.parseLong(word[1]);
                    case "tick" -> {
                        for (int tick = word.length > 1 ? Integer.parseInt(word[1]) : 1; tick > 0; tick--) {
                            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
                            if (minecraft.f_91073_ != null) {
                                minecraft.f_91073_.dayTime++;
                            }
                            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
                        }
                    }
                    // Letter keys have their upper-case character as key code.
                    case "key" -> keys.stream().filter(key -> key.keyCode() == Character.toUpperCase(word[1].charAt(0)))
                            .forEach(KeyMapping::press);
                    case "f1" -> minecraft.f_91066_.f_92062_ = !minecraft.f_91066_.f_92062_;
                    case "size" -> {
                        minecraft.width = Integer.parseInt(word[1]);
                        minecraft.height = Integer.parseInt(word[2]);
                        if (minecraft.screen != null) {
                            minecraft.screen.m_6574_(minecraft, minecraft.width, minecraft.height);
                        }
                    }
                    case "render" -> {
                        float partialTick = word.length > 1 ? Float.parseFloat(word[1]) : 0F;
                        GuiGraphics graphics = new GuiGraphics();
                        // Overlays run on every render here, with no level or with hideGui set;
                        // the game draws the HUD only with a level, and under hideGui only while a
                        // screen is open.
                        overlays.values().forEach(overlay -> overlay.render(gui, graphics, partialTick, minecraft.width, minecraft.height));
                        if (minecraft.screen != null) {
                            minecraft.screen.m_88315_(graphics, (int) mouseX, (int) mouseY, partialTick);
                        }
                    }
                    case "config" -> context.extensionPoint(ConfigScreenHandler.ConfigScreenFactory.class).ifPresentOrElse(
                            factory -> minecraft.m_91152_(factory.screenFunction().apply(minecraft.screen)),
                            () -> System.out.println("the mod has no config screen"));
                    case "click", "drag", "release", "scroll" -> {
                        double x = Double.parseDouble(word[1]);
                        double y = Double.parseDouble(word[2]);
                        switch (word[0]) {
                            case "click" -> minecraft.screen.m_6375_(x, y, 0);
                            case "drag" -> minecraft.screen.m_7979_(x, y, 0, x - mouseX, y - mouseY);
                            case "release" -> minecraft.screen.m_6348_(x, y, 0);
                            default -> minecraft.screen.m_6050_(x, y, Double.parseDouble(word[3]));
                        }
                        mouseX = x;
                        mouseY = y;
                    }
                    case "type" -> {
                        // Sets the box's whole value at once, unlike game typing, which inserts
                        // each character at the cursor.
                        if (minecraft.screen.focused() instanceof EditBox box) {
                            box.m_94144_(line.replaceFirst("^\\s*type ?", ""));
                        } else {
                            System.out.println("no text box has the focus");
                        }
                    }
                    case "esc" -> minecraft.screen.m_7379_();
                    default -> System.out.println("unknown command: " + line);
                }
            } catch (RuntimeException exception) {
                System.out.println("cannot run '" + line + "': " + exception);
            }
        }
    }
}
