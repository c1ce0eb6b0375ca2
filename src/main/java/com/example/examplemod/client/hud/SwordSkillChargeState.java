/*
 * Holds the charge progress of the one sword skill being charged on the client, so HUD code can
 * draw it. The state is a set of static fields shared by every caller. update overwrites all of
 * them at once and clamps the tick thresholds. clear and clearAll reset them. snapshot copies them
 * into an immutable Snapshot, so a reader gets one consistent set of values.
 */
package com.example.examplemod.client.hud;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

/**
 * Client-side charge metadata for skill-specific HUD presentation.
 */
@SideOnly(Side.CLIENT)
public final class SwordSkillChargeState {
    /**
     * Skill type ids stored in type and compared only by equality. TYPE_NONE means no charge is
     * active.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_SWORD_SLASH = 1;
    public static final int TYPE_MULTI_SLASH = 2;
    public static final int TYPE_PHOENIX_REND = 3;
    public static final int TYPE_POUND_PHOENIX = 4;
    public static final int TYPE_DRAGON_RISING = 5;
    public static final int TYPE_TIGER_HUNT = 6;
    public static final int TYPE_LIONS_REQUIEM = 7;
    public static final int TYPE_SIX_PATHS = 8;
    public static final int TYPE_TRICHILIOCOSM = 9;
    public static final int TYPE_ASURA_SILVER_MIST = 10;
    public static final int TYPE_ASURA_DEAD_MANS_GAME = 11;
    public static final int TYPE_DRAGON_TWISTER = 12;

    public static final int TYPE_RIFTBREAKER_CRESCENT = 25;
    public static final int TYPE_CONQUERORS_SLASH = 27;

    /**
     * Defaults match clearAll, so state read before any update looks inactive.
     */
    private static int type = TYPE_NONE;
    private static int ticks;
    private static int maxTicks = 1;
    private static int readyTicks = 1;
    private static int fullTicks = 1;
    private static int color = 0xFFFFFF;
    private static String label = "";
    private static String forcedStatus = "";

    private SwordSkillChargeState() {
    }

    /**
     * Same as the full update but with no forced status; it passes an empty string rather than
     * null.
     */
    public static void update(int skillType, int chargeTicks, int maximumTicks,
            int readyAt, int fullAt, int rgb, String skillLabel) {
        update(skillType, chargeTicks, maximumTicks, readyAt, fullAt, rgb,
                skillLabel, "");
    }

    public static void update(int skillType, int chargeTicks, int maximumTicks,
            int readyAt, int fullAt, int rgb, String skillLabel,
            String status) {
        type = skillType;
        // The clamps keep 0 <= ticks, 1 <= readyTicks <= maxTicks and readyTicks <= fullTicks <=
        // maxTicks. For example, maximumTicks 20, readyAt 30 and fullAt 10 give maxTicks 20,
        // readyTicks 20 and fullTicks 20, while maximumTicks 0 gives maxTicks 1.
        ticks = Math.max(0, chargeTicks);
        maxTicks = Math.max(1, maximumTicks);
        readyTicks = Math.max(1, Math.min(readyAt, maxTicks));
        fullTicks = Math.max(readyTicks, Math.min(fullAt, maxTicks));
        // Keeps only the low 24 RGB bits, so 0xFF00FF00 becomes 0x00FF00.
        color = rgb & 0xFFFFFF;
        // Null labels and statuses are stored as empty strings, so readers never get null from a
        // snapshot.
        label = skillLabel == null ? "" : skillLabel;
        forcedStatus = status == null ? "" : status;
    }

    /**
     * Resets only when the given type is the one currently shown, so clearing a different skill
     * leaves the active charge untouched.
     */
    public static void clear(int skillType) {
        if (type == skillType) {
            clearAll();
        }
    }

    public static void clearAll() {
        type = TYPE_NONE;
        ticks = 0;
        maxTicks = 1;
        readyTicks = 1;
        fullTicks = 1;
        color = 0xFFFFFF;
        label = "";
        forcedStatus = "";
    }

    public static Snapshot snapshot() {
        return new Snapshot(type, ticks, maxTicks, readyTicks, fullTicks,
                color, label, forcedStatus);
    }

    public static final class Snapshot {
        public final int type;
        public final int ticks;
        public final int maxTicks;
        public final int readyTicks;
        public final int fullTicks;
        public final int color;
        public final String label;
        public final String forcedStatus;

        private Snapshot(int type, int ticks, int maxTicks, int readyTicks,
                int fullTicks, int color, String label,
                String forcedStatus) {
            this.type = type;
            this.ticks = ticks;
            this.maxTicks = maxTicks;
            this.readyTicks = readyTicks;
            this.fullTicks = fullTicks;
            this.color = color;
            this.label = label;
            this.forcedStatus = forcedStatus;
        }

        /**
         * True for any type other than TYPE_NONE, including ids with no named constant.
         */
        public boolean isActive() {
            return type != TYPE_NONE;
        }
    }
}
