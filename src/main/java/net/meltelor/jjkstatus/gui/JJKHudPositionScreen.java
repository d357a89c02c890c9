/*
 * Lets the player place the HUD by dragging a 100 by 50 preview box drawn at the stored hudX and
 * hudY. A press inside the box records where in the box it was grabbed. Each drag event then moves
 * the box by writing new coordinates through Setting.set, which saves the file every time, and the
 * release ends the drag. Closing hands control back to the parent screen.
 */
package net.meltelor.jjkstatus.gui;

import net.meltelor.jjkstatus.config.JJKClientSettings;
import net.meltelor.jjkstatus.util.JJKLang;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class JJKHudPositionScreen extends Screen {
    private final Screen parent;
    /**
     * Cursor position relative to the box's top-left corner at press time, kept so the box does
     * not jump to the cursor.
     */
    private int dragOffsetX, dragOffsetY;
    private boolean isDragging = false;

    public JJKHudPositionScreen(Screen parent) {
        super(Component.m_237113_(JJKLang.get("hud_pos.title")));
        this.parent = parent;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        
        // プレビュー用の仮のHUDを表示
        int x = JJKClientSettings.hudX.get();
        int y = JJKClientSettings.hudY.get();
        
        // HUDガイドライン
        guiGraphics.m_280509_(x, y, x + 100, y + 50, 0x88FFFFFF); // 半透明の白
        guiGraphics.m_280488_(this.f_96547_, "HUD Placeholder", x + 5, y + 5, 0xFF0000);

        guiGraphics.m_280137_(this.f_96547_, JJKLang.get("hud_pos.instruction"), this.f_96543_ / 2, this.f_96544_ / 2, 0xAAAAAA);
        
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        int x = JJKClientSettings.hudX.get();
        int y = JJKClientSettings.hudY.get();
        // The edges count as inside.
        if (mouseX >= x && mouseX <= x + 100 && mouseY >= y && mouseY <= y + 50) {
            isDragging = true;
            dragOffsetX = (int) mouseX - x;
            dragOffsetY = (int) mouseY - y;
            return true;
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        isDragging = false;
        return true;
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (isDragging) {
            // A press at (40,25) on a box at (10,10) gives the offset (30,15); dragging to
            // (100,60) then stores (70,45).
            JJKClientSettings.hudX.set((int) mouseX - dragOffsetX);
            JJKClientSettings.hudY.set((int) mouseY - dragOffsetY);
            return true;
        }
        return super.m_7979_(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public void m_7379_() {
        this.f_96541_.m_91152_(parent);
    }
}
