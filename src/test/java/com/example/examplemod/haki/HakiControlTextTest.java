package com.example.examplemod.haki;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The client keybind class is not in this source, so the texts come from the fallback. */
public class HakiControlTextTest {
    @Test
    public void textsComeFromTheFallback() {
        assertEquals("LAlt + hold RMB", HakiControlText.comboForTechnique("dragon_rising"));
        assertEquals("Unassigned", HakiControlText.comboForTechnique("no_such_technique"));
        // Null gives the same fallback as an unknown technique.
        assertEquals("Unassigned", HakiControlText.comboForTechnique(null));
        assertEquals("double-tap 2nd Fn, or 2nd Fn + RCtrl", HakiControlText.coatingActivationDescription());
    }
}
