/*
 * Settings screen that edits a ClientConfig.Draft instead of the live config. Sliders and toggle
 * buttons write into the draft as soon as they change, while the four text boxes are copied in
 * only when readFields accepts them, on Done or before opening the position editor. Done passes
 * the draft to ClientConfig.apply, Cancel returns to the parent without applying, and Reset swaps
 * in a default draft. The nested PositionScreen works on the same draft object, so placement and
 * scale set there are what Done later applies.
 */
package me.lanralio.zcdaycounter.client;

import java.util.function.DoubleConsumer;

import me.lanralio.zcdaycounter.config.ClientConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public final class ConfigScreen extends Screen
{
    private final Screen parent;
    /**
     * Not final because reset replaces it; widget callbacks read this field when they fire, so
     * they follow whichever draft is current.
     */
    private ClientConfig.Draft draft;

    private EditBox prefixBox;
    private EditBox intervalBox;
    private EditBox colorBox;
    private EditBox fontBox;
    /**
     * Message from the last failed readFields, or null; a later successful read or a reset clears
     * it.
     */
    private Component error;
    /**
     * Top-left corner of the widget block, shared by the layout and the drawing code so labels and
     * the panel line up with the widgets.
     */
    private int left;
    private int top;

    public ConfigScreen(Screen parent)
    {
        this(parent, ClientConfig.snapshot());
    }

    private ConfigScreen(Screen parent, ClientConfig.Draft draft)
    {
        super(Component.m_237115_("screen.zcdaycounter.title"));
        this.parent = parent;
        this.draft = draft;
    }

    @Override
    protected void m_7856_()
    {
        // Widgets span left to left + 310 (the prefix box starts at left + 110 and is 200 wide),
        // so subtracting 155 from half of f_96543_ centres that span.
        left = f_96543_ / 2 - 155;
        // Floors the block at 24 so it never starts higher than that, however small f_96544_ is.
        top = Math.max(24, f_96544_ / 2 - 108);

        prefixBox = new EditBox(f_96547_, left + 110, top + 24, 200, 20, Component.m_237115_("screen.zcdaycounter.prefix"));
        prefixBox.m_94199_(96);
        prefixBox.m_94144_(draft.prefix);
        m_142416_(prefixBox);

        intervalBox = new EditBox(f_96547_, left + 135, top + 48, 50, 20, Component.m_237115_("screen.zcdaycounter.interval"));
        // Five characters plus the digit-only filter lets the box hold 0 to 99999; readFields
        // still rejects 0 and anything above 10000.
        intervalBox.m_94199_(5);
        // The empty string passes so the box can be cleared while typing; readFields then rejects
        // it because Integer.parseInt throws on it.
        intervalBox.m_94153_(value -> value.isEmpty() || value.matches("[0-9]+"));
        intervalBox.m_94144_(Integer.toString(draft.interval));
        m_142416_(intervalBox);

        colorBox = new EditBox(f_96547_, left + 235, top + 48, 75, 20, Component.m_237115_("screen.zcdaycounter.color"));
        colorBox.m_94199_(9);
        colorBox.m_94144_(draft.color);
        m_142416_(colorBox);

        fontBox = new EditBox(f_96547_, left + 110, top + 72, 200, 20, Component.m_237115_("screen.zcdaycounter.font"));
        fontBox.m_94199_(96);
        fontBox.m_94144_(draft.font);
        m_142416_(fontBox);

        // The sliders bypass readFields and write straight into the draft through their consumers.
        m_142416_(new ScaleSlider(left, top + 96, 152, 20, draft.scale, value -> draft.scale = value));
        // Cast to int because visibleSeconds is an int; DurationSlider already reports whole
        // numbers.
        m_142416_(new DurationSlider(left + 158, top + 96, 152, 20, draft.visibleSeconds,
                value -> draft.visibleSeconds = (int) Math.round(value)));

        // Each toggle flips its draft field and then relabels itself from the new value, so its
        // text matches the draft.
        m_142416_(Button.m_253074_(modeLabel(), button -> {
            // Only two modes are cycled; any value other than ALWAYS becomes ALWAYS on the next
            // press.
            draft.displayMode = draft.displayMode == ClientConfig.DisplayMode.ALWAYS
                    ? ClientConfig.DisplayMode.NEW_DAYS_ONLY : ClientConfig.DisplayMode.ALWAYS;
            button.m_93666_(modeLabel());
        }).m_252987_(left, top + 120, 152, 20).m_253136_());
        m_142416_(Button.m_253074_(soundLabel(), button -> {
            draft.sound = !draft.sound;
            button.m_93666_(soundLabel());
        }).m_252987_(left + 158, top + 120, 152, 20).m_253136_());

        m_142416_(Button.m_253074_(shadowLabel(), button -> {
            draft.shadow = !draft.shadow;
            button.m_93666_(shadowLabel());
        }).m_252987_(left, top + 144, 152, 20).m_253136_());
        m_142416_(Button.m_253074_(hudLabel(), button -> {
            draft.hudEnabled = !draft.hudEnabled;
            button.m_93666_(hudLabel());
        }).m_252987_(left + 158, top + 144, 152, 20).m_253136_());

        // One 310-wide row, the same span as the paired rows above.
        m_142416_(Button.m_253074_(Component.m_237115_("screen.zcdaycounter.position"), button -> openPositionEditor())
                .m_252987_(left, top + 168, 310, 20).m_253136_());

        // Bottom row: three 100-wide buttons with 5-pixel gaps fill the same 310-pixel span.
        m_142416_(Button.m_253074_(Component.m_237115_("screen.zcdaycounter.done"), button -> save())
                .m_252987_(left, top + 197, 100, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237115_("screen.zcdaycounter.reset"), button -> reset())
                .m_252987_(left + 105, top + 197, 100, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237115_("screen.zcdaycounter.cancel"), button -> m_7379_())
                .m_252987_(left + 210, top + 197, 100, 20).m_253136_());
    }

    @Override
    public void m_6574_(Minecraft minecraft, int width, int height)
    {
        // Rebuilding the widgets refills the text boxes from the draft, so typed text that Done has
        // not read yet is carried over.
        String prefix = prefixBox.m_94155_();
        String interval = intervalBox.m_94155_();
        String color = colorBox.m_94155_();
        String font = fontBox.m_94155_();
        super.m_6574_(minecraft, width, height);
        // Puts back exactly what was typed, including text readFields would reject.
        prefixBox.m_94144_(prefix);
        intervalBox.m_94144_(interval);
        colorBox.m_94144_(color);
        fontBox.m_94144_(font);
    }

    private Component modeLabel()
    {
        return Component.m_237115_(draft.displayMode == ClientConfig.DisplayMode.ALWAYS
                ? "screen.zcdaycounter.mode.always" : "screen.zcdaycounter.mode.new_days");
    }

    private Component soundLabel()
    {
        return Component.m_237115_(draft.sound ? "screen.zcdaycounter.sound.on" : "screen.zcdaycounter.sound.off");
    }

    private Component shadowLabel()
    {
        return Component.m_237115_(draft.shadow ? "screen.zcdaycounter.shadow.on" : "screen.zcdaycounter.shadow.off");
    }

    private Component hudLabel()
    {
        return Component.m_237115_(draft.hudEnabled ? "screen.zcdaycounter.hud.on" : "screen.zcdaycounter.hud.off");
    }

    private void openPositionEditor()
    {
        // The preview draws the draft's prefix, colour and font, so the text fields must pass
        // validation before the editor opens.
        if (readFields())
        {
            f_96541_.m_91152_(new PositionScreen(this, draft));
        }
    }

    private void save()
    {
        if (readFields())
        {
            // Reached only when all four text fields were valid and copied into the draft.
            ClientConfig.apply(draft);
            f_96541_.m_91152_(parent);
        }
    }

    private boolean readFields()
    {
        // Checks run interval, colour, font and stop at the first failure, so one message is
        // shown; for example "0" fails the range test and the colour is never looked at.
        int interval;
        try
        {
            interval = Integer.parseInt(intervalBox.m_94155_());
        }
        catch (NumberFormatException exception)
        {
            error = Component.m_237115_("screen.zcdaycounter.invalid.interval");
            return false;
        }
        if (interval < 1 || interval > 10_000)
        {
            error = Component.m_237115_("screen.zcdaycounter.invalid.interval");
            return false;
        }
        if (!ClientConfig.isValidColor(colorBox.m_94155_()))
        {
            error = Component.m_237115_("screen.zcdaycounter.invalid.color");
            return false;
        }
        // A font text that m_135820_ cannot turn into a ResourceLocation yields null and is
        // refused.
        if (ResourceLocation.m_135820_(fontBox.m_94155_()) == null)
        {
            error = Component.m_237115_("screen.zcdaycounter.invalid.font");
            return false;
        }

        // The four fields are written together only after every check passed, so a rejected form
        // never leaves the draft half updated.
        draft.prefix = prefixBox.m_94155_();
        draft.interval = interval;
        draft.color = colorBox.m_94155_();
        draft.font = fontBox.m_94155_();
        error = null;
        return true;
    }

    private void reset()
    {
        // Discards every unsaved edit, including slider and toggle changes; ClientConfig.apply is
        // only called from save.
        draft = ClientConfig.Draft.defaults();
        error = null;
        m_232761_();
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick)
    {
        m_280273_(graphics);
        // The panel reaches 8 pixels past the widget block on each side: the block is 310 wide and
        // ends at top + 217 below the bottom buttons, giving left + 318 and top + 225.
        graphics.m_280509_(left - 8, top - 8, left + 318, top + 225, 0xC010141A);
        graphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, top, 0xFFFFFF);

        // Each label sits 6 below its box top (24, 48, 72); the colour label fits between the
        // interval box, which ends at left + 185, and the colour box at left + 235.
        graphics.m_280614_(f_96547_, Component.m_237115_("screen.zcdaycounter.prefix"), left, top + 30, 0xD0D0D0, false);
        graphics.m_280614_(f_96547_, Component.m_237115_("screen.zcdaycounter.interval"), left, top + 54, 0xD0D0D0, false);
        graphics.m_280614_(f_96547_, Component.m_237115_("screen.zcdaycounter.color"), left + 192, top + 54, 0xD0D0D0, false);
        graphics.m_280614_(f_96547_, Component.m_237115_("screen.zcdaycounter.font"), left, top + 78, 0xD0D0D0, false);

        if (error != null)
        {
            // Placed at top + 189, in the gap between the position button ending at top + 188 and
            // the bottom row at top + 197.
            graphics.m_280653_(f_96547_, error, f_96543_ / 2, top + 189, 0xFF6B6B);
        }
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void m_7379_()
    {
        // Leaves without calling ClientConfig.apply, so edits held only in the draft are not
        // saved.
        f_96541_.m_91152_(parent);
    }

    @Override
    public boolean m_7043_()
    {
        return false;
    }

    /**
     * Maps the slider to a scale of 0.5 to 3.0: the constructor converts with (scale - 0.5) / 2.5
     * and both overrides invert it with 0.5 + f_93577_ * 2.5.
     */
    private static final class ScaleSlider extends AbstractSliderButton
    {
        private final DoubleConsumer consumer;

        private ScaleSlider(int x, int y, int width, int height, double scale, DoubleConsumer consumer)
        {
            // For scale 1.0 this starts at 0.2, which the label shows as 100 after rounding scale
            // * 100.
            super(x, y, width, height, Component.m_237119_(), (scale - 0.5D) / 2.5D);
            this.consumer = consumer;
            // Sets the label from the starting value right away.
            m_5695_();
        }

        @Override
        protected void m_5695_()
        {
            double scale = 0.5D + f_93577_ * 2.5D;
            m_93666_(Component.m_237110_("screen.zcdaycounter.scale", Math.round(scale * 100D)));
        }

        @Override
        protected void m_5697_()
        {
            consumer.accept(0.5D + f_93577_ * 2.5D);
        }
    }

    /**
     * Same scheme for 1 to 10 seconds: (seconds - 1) / 9 going in, 1 + f_93577_ * 9 rounded coming
     * out, so 5 seconds starts near 0.444 and reads back as 5.
     */
    private static final class DurationSlider extends AbstractSliderButton
    {
        private final DoubleConsumer consumer;

        private DurationSlider(int x, int y, int width, int height, int seconds, DoubleConsumer consumer)
        {
            super(x, y, width, height, Component.m_237119_(), (seconds - 1D) / 9D);
            this.consumer = consumer;
            m_5695_();
        }

        @Override
        protected void m_5695_()
        {
            m_93666_(Component.m_237110_("screen.zcdaycounter.duration", Math.round(1D + f_93577_ * 9D)));
        }

        @Override
        protected void m_5697_()
        {
            consumer.accept(Math.round(1D + f_93577_ * 9D));
        }
    }

    /**
     * Drag-and-scroll editor for the HUD placement; it changes only the shared draft and writes no
     * config itself.
     */
    private static final class PositionScreen extends Screen
    {
        private final ConfigScreen parent;
        private final ClientConfig.Draft draft;
        private HudRenderer.Bounds previewBounds;
        private boolean dragging;
        private double dragOffsetX;
        private double dragOffsetY;

        private PositionScreen(ConfigScreen parent, ClientConfig.Draft draft)
        {
            super(Component.m_237115_("screen.zcdaycounter.position.title"));
            this.parent = parent;
            this.draft = draft;
        }

        @Override
        protected void m_7856_()
        {
            // Changes only the draft; the preview shows the new values on its next draw because
            // rendering reads the draft every frame.
            m_142416_(Button.m_253074_(Component.m_237115_("screen.zcdaycounter.position.reset"), button -> {
                draft.x = 0.5D;
                draft.y = 0.08D;
                draft.scale = 1D;
            }).m_252987_(f_96543_ / 2 - 154, f_96544_ - 28, 150, 20).m_253136_());
            m_142416_(Button.m_253074_(Component.m_237115_("screen.zcdaycounter.position.done"), button -> m_7379_())
                    .m_252987_(f_96543_ / 2 + 4, f_96544_ - 28, 150, 20).m_253136_());
        }

        @Override
        public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick)
        {
            m_280273_(graphics);
            graphics.m_280509_(0, 0, f_96543_, 42, 0xB010141A);
            graphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, 8, 0xFFFFFF);
            graphics.m_280653_(f_96547_, Component.m_237115_("screen.zcdaycounter.position.help"),
                    f_96543_ / 2, 24, 0xB8C0CC);

            int color = ClientConfig.parseColor(draft.color);
            ResourceLocation fontId = ResourceLocation.m_135820_(draft.font);
            if (fontId == null)
            {
                // Falls back to minecraft:default when the font text does not parse, so the
                // preview can still be drawn.
                fontId = ResourceLocation.fromNamespaceAndPath("minecraft", "default");
            }
            // Draws a sample day of 10 at full alpha; the returned bounds are kept for hit-testing
            // presses and drags until the next frame replaces them.
            previewBounds = HudRenderer.draw(graphics, f_96543_, f_96544_, draft.prefix, 10L,
                    draft.x, draft.y, (float) draft.scale, 1F, color, fontId, draft.shadow);
            super.m_88315_(graphics, mouseX, mouseY, partialTick);
        }

        @Override
        public boolean m_6375_(double mouseX, double mouseY, int button)
        {
            // Only a button-0 press inside the last drawn preview starts a drag; anything else is
            // passed to super.
            if (button == 0 && previewBounds != null && previewBounds.contains(mouseX, mouseY))
            {
                dragging = true;
                // Keeps the grab point relative to the preview centre so the preview does not jump
                // under the cursor when dragging starts.
                dragOffsetX = mouseX - previewBounds.centerX();
                dragOffsetY = mouseY - previewBounds.centerY();
                return true;
            }
            return super.m_6375_(mouseX, mouseY, button);
        }

        @Override
        public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY)
        {
            if (dragging && button == 0 && previewBounds != null)
            {
                // Turns the dragged centre point into the draft's normalized coordinate per axis,
                // using the screen size and the preview's own size.
                draft.x = HudRenderer.normalizedPosition(mouseX - dragOffsetX, f_96543_, previewBounds.width());
                draft.y = HudRenderer.normalizedPosition(mouseY - dragOffsetY, f_96544_, previewBounds.height());
                return true;
            }
            return super.m_7979_(mouseX, mouseY, button, dragX, dragY);
        }

        @Override
        public boolean m_6348_(double mouseX, double mouseY, int button)
        {
            // Cleared on any release, so a new drag needs a fresh press on the preview.
            dragging = false;
            return super.m_6348_(mouseX, mouseY, button);
        }

        @Override
        public boolean m_6050_(double mouseX, double mouseY, double delta)
        {
            // Scroll works anywhere on this screen: 0.1 per unit of delta, clamped to 0.5..3.0
            // like the slider, so 2.95 plus one step gives 3.05, clamped to 3.0.
            draft.scale = Math.max(0.5D, Math.min(3D, draft.scale + delta * 0.1D));
            return true;
        }

        @Override
        public void m_7379_()
        {
            // Returns to the same ConfigScreen instance, which still holds the shared draft.
            f_96541_.m_91152_(parent);
        }

        @Override
        public boolean m_7043_()
        {
            return false;
        }
    }
}
