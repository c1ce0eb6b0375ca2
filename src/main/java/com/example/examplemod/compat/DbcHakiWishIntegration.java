package com.example.examplemod.compat;

import com.example.examplemod.ExampleMod;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Adds the Haki wishes to DBC's Shenron and Porunga wish lists
 * ({@code DBCH.wishS} / {@code DBCH.wishP}), looked up by reflection, and
 * appends each entry when it is missing.
 */
public final class DbcHakiWishIntegration {

    /** Registry id string used inside DBC wish entries. */
    public static final String WISH_ITEM_ID = "hexcolortext:haki_sword_exp_wish";

    // DBC wish entry format: "item;+;1;+;META"
    private static final String[] SHENRON_ENTRIES = {
            entry(0), entry(2), entry(4), entry(6), entry(8),
            entry(10), entry(12), entry(14), entry(16), entry(18), entry(20),
            entry(22), entry(24)
    };
    /**
     * Shenron gets the even metas 0 to 24 and Porunga the odd metas 1 to 25, 13 entries each.
     */
    private static final String[] PORUNGA_ENTRIES = {
            entry(1), entry(3), entry(5), entry(7), entry(9),
            entry(11), entry(13), entry(15), entry(17), entry(19), entry(21),
            entry(23), entry(25)
    };

    /**
     * Limits the success message to the first time both lists are filled.
     */
    private static boolean logged;

    private DbcHakiWishIntegration() {
    }

    /**
     * Append the Haki wishes to DBC's live Shenron/Porunga lists. Safe to call
     * repeatedly; returns true when both lists were found and filled.
     */
    public static boolean ensureRegistered() {
        // Without the wish item there is nothing to offer, so no list is touched.
        if (ExampleMod.HAKI_SWORD_EXP_WISH == null) {
            return false;
        }
        // Any failure, including DBC being absent, returns false so callers can simply try again
        // later.
        try {
            Class<?> dbch = Class.forName("JinRyuu.DragonBC.common.DBCH");
            boolean shenron = appendWishes(dbch, "wishS", SHENRON_ENTRIES);
            boolean porunga = appendWishes(dbch, "wishP", PORUNGA_ENTRIES);
            // Both calls run before this check, so one list may be filled even when the result is
            // false.
            boolean ready = shenron && porunga;
            if (ready && !logged) {
                logged = true;
                System.out.println("[HexColorText] Added Haki EXP, stat, TP, gem, Black Coffin, Grapple, Dragon Fist, Socket Unlock, Weapon Stronger, Origin Upgrade, Durability, Weapon Gift, and Extra Storage wishes to Shenron and Porunga (Super excluded).");
            }
            return ready;
        } catch (Throwable t) {
            return false;
        }
    }

    private static boolean appendWishes(Class<?> dbch, String fieldName,
            String[] entries) throws Exception {
        Field field = dbch.getField(fieldName);
        Object raw = field.get(null);
        // A missing field makes getField throw, which ensureRegistered catches; a non-list value
        // returns false.
        if (!(raw instanceof List)) {
            return false;
        }
        @SuppressWarnings("unchecked")
        List<Object> list = (List<Object>) raw;
        if (list.isEmpty()) {
            // Nothing loaded yet; nothing to append to.
            return false;
        }
        // Entries already present, compared by their string form, are skipped, so repeated calls
        // do not add duplicates.
        for (int e = 0; e < entries.length; e++) {
            final String entry = entries[e];
            boolean present = false;
            for (int i = 0; i < list.size(); i++) {
                Object value = list.get(i);
                if (value != null && entry.equals(String.valueOf(value))) {
                    present = true;
                    break;
                }
            }
            if (!present) {
                list.add(entry);
            }
        }
        return true;
    }

    private static String entry(int meta) {
        return WISH_ITEM_ID + ";+;1;+;" + meta;
    }
}
