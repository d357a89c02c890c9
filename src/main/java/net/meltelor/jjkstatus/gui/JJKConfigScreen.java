/*
 * Builds an options screen with a row of three tab buttons, the widgets for the selected tab and a
 * button back to the parent screen. Switching tabs stores the choice in currentTab and runs
 * m_7856_ again, so every widget is recreated from the current setting values instead of being
 * updated in place. Each toggle, cycle list and slider writes straight into its JJKClientSettings
 * entry, which saves the file on every change. The UI tab opens JJKHudPositionScreen with this
 * screen as its parent.
 */
package net.meltelor.jjkstatus.gui;

import net.meltelor.jjkstatus.config.JJKClientSettings;
import net.meltelor.jjkstatus.util.JJKLang;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class JJKConfigScreen extends Screen {
    private final Screen parent;
    /**
     * A field, so it survives the rebuild on each tab switch; every new screen object starts on
     * DISPLAY.
     */
    private Tab currentTab = Tab.DISPLAY;

    public JJKConfigScreen(Screen parent) {
        super(Component.m_237113_(JJKLang.get("config.title")));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        int centerX = this.f_96543_ / 2;
        int startY = 60;

        int tabWidth = 100;
        int tabGap = 5;
        // Three buttons and two gaps: 3*100 + 2*5 = 310. With centerX 200 the row starts at 45 and
        // the tabs sit at x 45, 150 and 255, each 105 apart. The 3 matches the three Tab
        // constants.
        int totalTabWidth = tabWidth * 3 + tabGap * 2;
        int tabStartX = centerX - totalTabWidth / 2;

        // タブ切り替えボタン
        for (Tab tab : Tab.values()) {
            int i = tab.ordinal();
            // The callback records the clicked tab and then lays the whole screen out again for
            // it.
            Button.Builder btnBuilder = Button.m_253074_(Component.m_237113_(tab.getLabel()), b -> {
                currentTab = tab;
                m_169413_();
                m_7856_();
            });
            // 選択中を目立たせる処理
            if (currentTab == tab) btnBuilder = Button.m_253074_(Component.m_237113_("> " + tab.getLabel() + " <"), b -> {});

            // For the selected tab, the builder was replaced by one with a marked label and an
            // empty action, so clicking the active tab does nothing.
            m_142416_(btnBuilder.m_252987_(tabStartX + i * (tabWidth + tabGap), 30, tabWidth, 20).m_253136_());
        }

        // タブごとのコンテンツ
        switch (currentTab) {
            case DISPLAY -> addDisplaySettings(centerX, startY);
            case AUTO_FUNC -> addAutoFunctions(centerX, startY);
            case UI_ADJUST -> addUIAdjustments(centerX, startY);
        }

        // Doneボタン
        m_142416_(Button.m_253074_(Component.m_237113_(JJKLang.get("config.done")), button -> {
            // No save is called on this path, because every setting change has already written the
            // file through Setting.set.
            this.f_96541_.m_91152_(parent);
        }).m_252987_(centerX - 100, this.f_96544_ - 40, 200, 20).m_253136_());
    }

    /**
     * Writes the current values to disk once more before delegating to super.
     */
    @Override
    public void m_7379_() {
        // 画面を閉じる時にも一応保存
        JJKClientSettings.save();
        super.m_7379_();
    }
    
    // --- Display Settings ---
    private void addDisplaySettings(int centerX, int startY) {
        // Two 120-wide columns: the left spans centerX-130 to centerX-10 and the right centerX+10
        // to centerX+130, leaving 20 across the centre.
        int left = centerX - 130;
        int right = centerX + 10;
        int width = 120;
        // Rows are 25 apart and buttons 20 tall, leaving 5 between rows. The left column holds
        // five toggles and the right one four.
        int gap = 25;

        m_142416_(CycleButton.m_168916_(JJKClientSettings.showOverlay.get())
                .m_168936_(left, startY, width, 20, Component.m_237113_(JJKLang.get("config.overlay")), (b, v) -> JJKClientSettings.showOverlay.set(v)));

        m_142416_(CycleButton.m_168916_(JJKClientSettings.showHealthBar.get())
                .m_168936_(left, startY + gap, width, 20, Component.m_237113_(JJKLang.get("config.health_bar")), (b, v) -> JJKClientSettings.showHealthBar.set(v)));

        m_142416_(CycleButton.m_168916_(JJKClientSettings.showBlackFlashProb.get())
                .m_168936_(left, startY + gap * 2, width, 20, Component.m_237113_(JJKLang.get("config.black_flash")), (b, v) -> JJKClientSettings.showBlackFlashProb.set(v)));

        m_142416_(CycleButton.m_168916_(JJKClientSettings.showTargetInfo.get())
                .m_168936_(left, startY + gap * 3, width, 20, Component.m_237113_(JJKLang.get("config.target")), (b, v) -> JJKClientSettings.showTargetInfo.set(v)));

        // This label is a fixed string and is not looked up through JJKLang.
        m_142416_(CycleButton.m_168916_(JJKClientSettings.showEhp.get())
                .m_168936_(left, startY + gap * 4, width, 20, Component.m_237113_("EHP"), (b, v) -> JJKClientSettings.showEhp.set(v)));

        m_142416_(CycleButton.m_168916_(JJKClientSettings.showBuffStatus.get())
                .m_168936_(right, startY, width, 20, Component.m_237113_(JJKLang.get("config.buff_status")), (b, v) -> JJKClientSettings.showBuffStatus.set(v)));

        m_142416_(CycleButton.m_168916_(JJKClientSettings.showTechniqueStatus.get())
                .m_168936_(right, startY + gap, width, 20, Component.m_237113_(JJKLang.get("config.technique_info")), (b, v) -> JJKClientSettings.showTechniqueStatus.set(v)));

        m_142416_(CycleButton.m_168916_(JJKClientSettings.showSelectedTechnique.get())
                .m_168936_(right, startY + gap * 2, width, 20, Component.m_237113_(JJKLang.get("config.selected_technique")), (b, v) -> JJKClientSettings.showSelectedTechnique.set(v)));
        
        m_142416_(CycleButton.m_168916_(JJKClientSettings.showCursedEnergyEstimate.get())
                .m_168936_(right, startY + gap * 3, width, 20, Component.m_237113_(JJKLang.get("config.cursed_energy_est")), (b, v) -> JJKClientSettings.showCursedEnergyEstimate.set(v)));
    }

    // --- Auto Functions ---
    private void addAutoFunctions(int centerX, int startY) {
        // 自動ガード
        m_142416_(CycleButton.m_168916_(JJKClientSettings.autoGuard.get())
                .m_168936_(centerX - 130, startY, 120, 20, Component.m_237113_(JJKLang.get("config.auto_guard")), (b, v) -> JJKClientSettings.autoGuard.set(v)));
        
        // Cycles through a fixed list of radii starting from the stored radius, and the label is
        // the number followed by the translated suffix, for example 10 plus the blocks suffix.
        m_142416_(CycleButton.<Integer>m_168894_(val -> Component.m_237113_(val + JJKLang.get("config.blocks_suffix")))
                .m_168961_(3, 5, 10, 15, 20, 30)
                .m_168948_(JJKClientSettings.autoGuardRadius.get())
                .m_168936_(centerX + 10, startY, 120, 20, Component.m_237113_(JJKLang.get("config.detection_range")), (b, v) -> JJKClientSettings.autoGuardRadius.set(v)));

        // 領域展延
        m_142416_(CycleButton.m_168916_(JJKClientSettings.autoDomainAmp.get())
                .m_168936_(centerX - 130, startY + 25, 120, 20, Component.m_237113_(JJKLang.get("config.auto_domain_amp")), (b, v) -> JJKClientSettings.autoDomainAmp.set(v)));

        // Uses the same radius list as auto guard, one row lower at startY+25, but writes its own
        // setting.
        m_142416_(CycleButton.<Integer>m_168894_(val -> Component.m_237113_(val + JJKLang.get("config.blocks_suffix")))
                .m_168961_(3, 5, 10, 15, 20, 30)
                .m_168948_(JJKClientSettings.autoDomainAmpRadius.get())
                .m_168936_(centerX + 10, startY + 25, 120, 20, Component.m_237113_(JJKLang.get("config.detection_range")), (b, v) -> JJKClientSettings.autoDomainAmpRadius.set(v)));

        // 反転術式
        m_142416_(CycleButton.m_168916_(JJKClientSettings.autoReverseCursed.get())
                .m_168936_(centerX - 130, startY + 50, 120, 20, Component.m_237113_(JJKLang.get("config.auto_rct")), (b, v) -> JJKClientSettings.autoReverseCursed.set(v)));
        
        // RCT 詳細設定
        // 開始 HP スライダー
        m_142416_(new JJKSlider(centerX + 10, startY + 50, 120, 20, JJKLang.get("config.rct_start"), "%", 1, 100, 
                JJKClientSettings.autoRctStartHp.get(), val -> JJKClientSettings.autoRctStartHp.set(val.intValue())));

        // 終了 HP スライダー
        m_142416_(new JJKSlider(centerX + 10, startY + 75, 120, 20, JJKLang.get("config.rct_stop"), "%", 1, 100, 
                JJKClientSettings.autoRctStopHp.get(), val -> JJKClientSettings.autoRctStopHp.set(val.intValue())));
    }

    // --- UI Adjustments ---
    private void addUIAdjustments(int centerX, int startY) {
        // Opens the drag screen with this same object as its parent, whose currentTab is still
        // UI_ADJUST.
        m_142416_(Button.m_253074_(Component.m_237113_(JJKLang.get("config.hud_position")), button -> {
            this.f_96541_.m_91152_(new JJKHudPositionScreen(this));
        }).m_252987_(centerX - 100, startY, 200, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Background first, then the title in white at y 10 centred on half of f_96543_, then
        // super, so the inherited drawing comes last.
        this.m_280273_(guiGraphics);
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 10, 0xFFFFFF);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }
    
    @Override
    public boolean m_7043_() { return true; }

    private enum Tab {
        DISPLAY, AUTO_FUNC, UI_ADJUST;
        /**
         * The default branch is there only because the compiler needs a return on every path of a
         * switch statement; all three constants have their own case.
         */
        String getLabel() {
            switch (this) {
                case DISPLAY: return JJKLang.get("config.tab.display");
                case AUTO_FUNC: return JJKLang.get("config.tab.auto");
                case UI_ADJUST: return JJKLang.get("config.tab.ui");
                default: return "";
            }
        }
    }
}
