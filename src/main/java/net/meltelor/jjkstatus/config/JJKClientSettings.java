/*
 * Holds the client options as static Setting objects, reads them from a properties file with load
 * and writes every one of them back whenever any single one changes. Each Setting keeps its key
 * and current value. load copies matching keys from the shared Properties object into the values,
 * and save copies all values into that same object and stores it to disk. allSettings is the list
 * both methods walk, so a new Setting is read and written only if it is also added there. The
 * screens read values through get and change them through set, which saves at once.
 */
package net.meltelor.jjkstatus.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;
import java.util.function.Supplier;

public class JJKClientSettings {
    /**
     * A relative path, so it resolves against the process working directory.
     */
    private static final File CONFIG_FILE = new File("config/jjkstatus-client.properties");
    /**
     * Shared by load and save, so keys read from the file that no Setting uses stay in it and are
     * written back on the next save.
     */
    private static final Properties props = new Properties();

    // --- 設定項目定義 ---
    public static class Setting<T> implements Supplier<T> {
        private String key;
        /**
         * load replaces this directly without going through set, so loading never triggers a save.
         */
        private T value;
        public Setting(String key, T defaultValue) {
            this.key = key;
            this.value = defaultValue;
        }
        @Override
        public T get() { return value; }
        /**
         * Every call rewrites the whole file, so a drag on the HUD position screen writes it once
         * for each drag event.
         */
        public void set(T newValue) { 
            this.value = newValue;
            save(); // 値が変わったら即保存
        }
    }

    // 表示設定
    public static final Setting<Boolean> showOverlay = new Setting<>("showOverlay", true);
    public static final Setting<Boolean> showHealthBar = new Setting<>("showHealthBar", true);
    public static final Setting<Boolean> showBlackFlashProb = new Setting<>("showBlackFlashProb", true);
    public static final Setting<Boolean> showTargetInfo = new Setting<>("showTargetInfo", true);      // 対象情報(名前)表示
    public static final Setting<Boolean> showEhp = new Setting<>("showEhp", true);                    // EHP表示
    public static final Setting<Boolean> showBuffStatus = new Setting<>("showBuffStatus", true);      // バフ/デバフ表示
    public static final Setting<Boolean> showTechniqueStatus = new Setting<>("showTechniqueStatus", true); // 術式名表示
    public static final Setting<Boolean> showSelectedTechnique = new Setting<>("showSelectedTechnique", true); // 選択術式表示
    public static final Setting<Boolean> showCursedEnergyEstimate = new Setting<>("showCursedEnergyEstimate", true); // 残り呪力表示

    // 自動化設定
    public static final Setting<Boolean> autoGuard = new Setting<>("autoGuard", false);
    public static final Setting<Boolean> autoDomainAmp = new Setting<>("autoDomainAmp", false);
    public static final Setting<Boolean> autoReverseCursed = new Setting<>("autoReverseCursed", false);

    // 詳細パラメータ
    public static final Setting<Integer> autoGuardRadius = new Setting<>("autoGuardRadius", 10);
    public static final Setting<Integer> autoDomainAmpRadius = new Setting<>("autoDomainAmpRadius", 10);
    public static final Setting<Integer> autoRctStartHp = new Setting<>("autoRctStartHp", 70);
    public static final Setting<Integer> autoRctStopHp = new Setting<>("autoRctStopHp", 99);

    // HUD位置
    public static final Setting<Integer> hudX = new Setting<>("hudX", 10);
    public static final Setting<Integer> hudY = new Setting<>("hudY", 10);

    // ロード・保存対象の全設定リスト
    private static final Setting<?>[] allSettings = {
        showOverlay, showHealthBar, showBlackFlashProb, showTargetInfo, showEhp, showBuffStatus, showTechniqueStatus, showSelectedTechnique, showCursedEnergyEstimate,
        autoGuard, autoDomainAmp, autoReverseCursed,
        autoGuardRadius, autoDomainAmpRadius, autoRctStartHp, autoRctStopHp,
        hudX, hudY
    };

    public static void load() {
        // On first run the defaults are written out, so the file then exists with every key.
        if (!CONFIG_FILE.exists()) {
            save(); // デフォルトファイルを作成
            return;
        }

        try (FileInputStream in = new FileInputStream(CONFIG_FILE)) {
            props.load(in);
            
            // 各設定項目にロードした値を反映
            for (Setting<?> setting : allSettings) {
                String val = props.getProperty(setting.key);
                if (val != null) {
                    // The type of the current value (at first the default) picks the parser, so
                    // each key's type is fixed by its default; Boolean.parseBoolean never throws
                    // and turns anything but a case-insensitive "true" into false.
                    if (setting.value instanceof Boolean) {
                        ((Setting<Boolean>) setting).value = Boolean.parseBoolean(val);
                    } else if (setting.value instanceof Integer) {
                        ((Setting<Integer>) setting).value = Integer.parseInt(val);
                    }
                }
            }
        } catch (Exception e) {
            // A value that Integer.parseInt rejects, or any read error, ends the loop here, so
            // settings later in allSettings keep their current values while earlier ones already
            // hold loaded ones.
            e.printStackTrace();
        }
    }

    public static void save() {
        try {
            // The parent here is the config directory, which is created on the first save.
            if (!CONFIG_FILE.getParentFile().exists()) {
                CONFIG_FILE.getParentFile().mkdirs();
            }

            // 各設定項目をPropertiesにセット
            for (Setting<?> setting : allSettings) {
                props.setProperty(setting.key, String.valueOf(setting.value));
            }

            try (FileOutputStream out = new FileOutputStream(CONFIG_FILE)) {
                // store writes the given text as a comment header together with a timestamp line.
                props.store(out, "JJK Status Client Config");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
