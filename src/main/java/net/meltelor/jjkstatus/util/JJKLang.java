/*
 * Supplies display strings in English or Japanese for the HUD, the config screen and the HUD
 * position editor. A static initializer fills two key-to-text maps once. On each call, get asks
 * isJapanese, which reads the client's current language code, and then looks the key up in the
 * matching map, falling back to English and then to the key itself. Some values are format
 * patterns with placeholders that callers fill in.
 */
package net.meltelor.jjkstatus.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;

/**
 * JJK Status MOD 翻訳ヘルパー
 * プレイヤーの言語設定（en_us / ja_jp）を自動判定してテキストを返す。
 */
public class JJKLang {

    /**
     * English table, also used as the fallback for Japanese lookups; keys are dotted ids grouped
     * under the hud, config and hud_pos prefixes.
     */
    private static final Map<String, String> EN = new HashMap<>();
    private static final Map<String, String> JA = new HashMap<>();

    static {
        // ---- 汎用 ----
        EN.put("hud.target", "Target: ");
        JA.put("hud.target", "ターゲット: ");

        // Both languages use the same pattern with two %.1f slots, so formatting 12.34 and 20
        // gives " (HP: 12.3/20.0)", and the leading space lets it follow a name directly.
        EN.put("hud.target.hp", " (HP: %.1f/%.1f)");
        JA.put("hud.target.hp", " (HP: %.1f/%.1f)");

        EN.put("hud.black_flash_prob", "Black Flash: ");
        JA.put("hud.black_flash_prob", "黒閃確率: ");

        EN.put("hud.domain_amp", "Domain Amp");
        JA.put("hud.domain_amp", "領域展延");

        EN.put("hud.simple_domain", "Simple Domain");
        JA.put("hud.simple_domain", "簡易領域");

        EN.put("hud.guard", "Guard");
        JA.put("hud.guard", "ガード");

        EN.put("hud.effect.active", "有効");
        JA.put("hud.effect.active", "有効");

        EN.put("hud.effect.active", "Active");
        EN.put("hud.effect.inactive", "Inactive");

        JA.put("hud.effect.inactive", "無効");

        // Each form takes one numeric argument shown with one decimal; the Japanese one places its
        // unit text after the number, e.g. 2.5 gives "2.5s" in English.
        EN.put("hud.effect.cooldown", "%.1fs");
        JA.put("hud.effect.cooldown", "%.1f秒後");

        EN.put("hud.technique.label", "Technique: ");
        JA.put("hud.technique.label", "術式使用: ");

        EN.put("hud.technique.unavailable", "Unavailable");
        JA.put("hud.technique.unavailable", "不可能");

        EN.put("hud.technique.available", "Available");
        JA.put("hud.technique.available", "可能");

        EN.put("hud.selected_technique", "Technique: ");
        JA.put("hud.selected_technique", "術式: ");

        EN.put("hud.selected_technique.none", "None");
        JA.put("hud.selected_technique.none", "なし");

        EN.put("hud.cursed_energy.full", "CE: Full");
        JA.put("hud.cursed_energy.full", "呪力: 満タン");

        EN.put("hud.cursed_energy.recovering", "CE: Recovering...");
        JA.put("hud.cursed_energy.recovering", "呪力: 回復中...");

        // %.0f rounds to a whole number, so 12.6 seconds shows as "CE: 13s to full".
        EN.put("hud.cursed_energy.estimate", "CE: %.0fs to full");
        JA.put("hud.cursed_energy.estimate", "呪力: %.0f秒で回復");

        EN.put("hud.cursed_energy.draining", "CE: Draining");
        JA.put("hud.cursed_energy.draining", "呪力: 消費中");

        EN.put("hud.cursed_energy.stopped", "CE: Stopped");
        JA.put("hud.cursed_energy.stopped", "呪力: 停止中");

        // ================================================================
        // Config 画面
        // ================================================================

        EN.put("config.title",   "JJK Status Settings");
        JA.put("config.title",   "JJK Status 設定");

        EN.put("config.tab.display", "Display");
        JA.put("config.tab.display", "表示設定");

        EN.put("config.tab.auto",    "Automation");
        JA.put("config.tab.auto",    "自動機能");

        EN.put("config.tab.ui",      "UI Adjust");
        JA.put("config.tab.ui",      "位置調整");

        EN.put("config.done",        "Done");
        JA.put("config.done",        "完了");

        // Display タブ
        EN.put("config.overlay",          "Overlay");
        JA.put("config.overlay",          "オーバーレイ");

        EN.put("config.health_bar",       "Health Bar");
        JA.put("config.health_bar",       "ヘルスバー");

        EN.put("config.black_flash",      "Black Flash %");
        JA.put("config.black_flash",      "黒閃確率");

        EN.put("config.target",           "Target");
        JA.put("config.target",           "ターゲット");

        EN.put("config.buff_status",      "Buff Status");
        JA.put("config.buff_status",      "バフ状態");

        EN.put("config.technique_info",   "Technique Info");
        JA.put("config.technique_info",   "術式使用情報");

        EN.put("config.selected_technique", "Selected Tech");
        JA.put("config.selected_technique", "選択中の技名");

        EN.put("config.cursed_energy_est",  "CE Estimate");
        JA.put("config.cursed_energy_est",  "呪力回復予測");

        // 自動機能タブ
        EN.put("config.auto_guard",         "Auto Guard");
        JA.put("config.auto_guard",         "自動ガード");

        EN.put("config.detection_range",    "Detection Range");
        JA.put("config.detection_range",    "検知範囲");

        // The leading space lets the suffix follow a number directly, e.g. 8 becomes "8 blocks".
        EN.put("config.blocks_suffix",      " blocks");
        JA.put("config.blocks_suffix",      " ブロック");

        EN.put("config.auto_domain_amp",   "Auto Domain Amp");
        JA.put("config.auto_domain_amp",   "自動領域展延");

        EN.put("config.auto_rct",          "Auto RCT");
        JA.put("config.auto_rct",          "自動反転術式");

        EN.put("config.rct_start",        "Start: ");
        JA.put("config.rct_start",        "発動: ");

        EN.put("config.rct_stop",         "Stop: ");
        JA.put("config.rct_stop",         "停止: ");

        EN.put("config.hud_position",     "Change HUD Position");
        JA.put("config.hud_position",     "HUD 位置の変更");

        // ================================================================
        // HUD位置エディター画面
        // ================================================================

        EN.put("hud_pos.title",       "JJK HUD Position");
        JA.put("hud_pos.title",       "JJK HUD 位置の変更");

        EN.put("hud_pos.instruction", "Drag to move [ESC] to save");
        JA.put("hud_pos.instruction", "ドラッグして移動 [ESC]で保存");
    }

    /**
     * 現在クライアントが日本語設定かどうかを返す
     */
    public static boolean isJapanese() {
        // Any exception while reading the language is caught and treated as not Japanese, so get
        // falls back to English instead of failing.
        try {
            Minecraft mc = Minecraft.m_91087_();
            // Covers calls made before the client or its m_91102_ object exists; both cases count
            // as English.
            if (mc == null || mc.m_91102_() == null) return false;
            String lang = mc.m_91102_().m_264236_();
            // Only the exact code ja_jp selects Japanese. Putting the constant first also makes a
            // null language code return false.
            return "ja_jp".equals(lang);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 言語に応じた文字列を返す。key未登録の場合はkeyをそのまま返す。
     */
    public static String get(String key) {
        // The language is checked on every call, so a change in the client's setting takes effect
        // on the next lookup without rebuilding the maps.
        if (isJapanese()) {
            // The fallback chain is Japanese text, then English text, then the key itself, so a
            // key missing only from JA still shows its English text.
            return JA.getOrDefault(key, EN.getOrDefault(key, key));
        }
        // Unknown keys come back unchanged, e.g. get("hud.unknown") returns "hud.unknown", which
        // leaves a missing entry visible on screen.
        return EN.getOrDefault(key, key);
    }
}
