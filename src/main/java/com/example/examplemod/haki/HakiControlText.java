/*
 * Gives Haki control hint text without linking directly to the client-only keybind class. Each
 * public method looks up that class by name and calls a static method on it by reflection. The
 * method's result is used only when it is a non-blank String. In every other case, including when
 * the class or method is missing or throws, a fixed fallback string is returned.
 */
package com.example.examplemod.haki;

import java.lang.reflect.Method;

/**
 * Resolves Haki control descriptions from the client keybind class by
 * reflection, falling back to default text when it is absent.
 */
public final class HakiControlText {
    private static final String CLIENT_CLASS =
            "com.example.examplemod.client.haki.HakiKeybinds";

    private HakiControlText() {
    }

    /**
     * Calls the keybind class's no-argument method of the same name, or returns the fixed default
     * description.
     */
    public static String coatingActivationDescription() {
        return invokeNoArgs("coatingActivationDescription",
                "double-tap 2nd Fn, or 2nd Fn + RCtrl");
    }

    /**
     * Works like invokeNoArgs but passes the technique id. For example, "sword_slash" returns the
     * client's text if the class gives a non-blank string, and "Hold RMB (Mastered+: tap to dash)"
     * otherwise.
     */
    public static String comboForTechnique(String id) {
        // The fallback is computed before the reflective call, so it is ready on every failure
        // path.
        String fallback = fallbackCombo(id);
        try {
            Class<?> cls = Class.forName(CLIENT_CLASS);
            Method method = cls.getMethod("comboForTechnique", String.class);
            // The null receiver is for a static method; an instance method would throw here, and
            // the catch would return the fallback.
            Object value = method.invoke(null, id);
            // A whitespace-only or non-String result counts as unusable, so the fallback is
            // returned.
            if (value instanceof String
                    && ((String) value).trim().length() > 0) {
                return (String) value;
            }
        } catch (Throwable ignored) {
        }
        return fallback;
    }

    /**
     * Any Throwable, such as ClassNotFoundException when the class is absent or errors raised
     * inside the target method, is swallowed and the fallback is returned.
     */
    private static String invokeNoArgs(String methodName, String fallback) {
        try {
            Class<?> cls = Class.forName(CLIENT_CLASS);
            Method method = cls.getMethod(methodName);
            Object value = method.invoke(null);
            if (value instanceof String
                    && ((String) value).trim().length() > 0) {
                return (String) value;
            }
        } catch (Throwable ignored) {
        }
        return fallback;
    }
    /**
     * Matches ids exactly and is case-sensitive. A null id matches no branch, because equals on a
     * literal with null is false, so it gets "Unassigned", as does any unknown id.
     */
    private static String fallbackCombo(String id) {
        if ("conqueror_haki".equals(id)) {
            return "Hold 2nd Fn / Haki Activator + double-tap RMB";
        }
        if ("sword_slash".equals(id)) {
            return "Hold RMB (Mastered+: tap to dash)";
        }
        if ("multi_slash".equals(id)) {
            return "Sneak + hold RMB (Mastered+: tap to dash)";
        }
        if ("phoenix_rend".equals(id)) {
            return "2nd Fn + hold RMB";
        }
        if ("pound_phoenix".equals(id)) {
            return "Caps + 2nd Fn + hold RMB";
        }
        if ("dragon_rising".equals(id)) {
            return "LAlt + hold RMB";
        }
        if ("tiger_hunt".equals(id)) {
            return "2nd Fn + LAlt + hold RMB";
        }
        if ("dragon_twister".equals(id)) {
            return "Caps + hold RMB";
        }
        if ("riftbreaker_crescent".equals(id)) {
            return "RShift + hold RMB";
        }
        if ("earthsplitter_descent".equals(id)) {
            return "RShift + RCtrl + hold RMB";
        }
        if ("conquerors_slash".equals(id)) {
            return "RCtrl + hold RMB, release to dash";
        }
        if ("sword_rush".equals(id)) {
            return "RShift + RCtrl + tap RMB";
        }
        if ("phantom_cascade".equals(id)) {
            return "RAlt + RCtrl + tap RMB";
        }
        if ("lions_requiem".equals(id)) {
            return "LAlt + LShift + hold RMB";
        }
        if ("six_paths_severance".equals(id)) {
            return "2nd Fn + LShift + hold RMB";
        }
        if ("trichiliocosm".equals(id)) {
            return "Sneak + 2nd Fn + LAlt + RMB";
        }
        if ("asura_mode".equals(id)) {
            return "Double-tap 2nd Fn + LAlt";
        }
        if ("asura_silver_mist".equals(id)) {
            return "Asura + Caps + 2nd Fn + LAlt + RMB";
        }
        if ("asura_dead_mans_game".equals(id)) {
            return "Asura + Caps + LAlt + RMB";
        }
        // Default for ids that have no fixed combo text.
        return "Unassigned";
    }
}
