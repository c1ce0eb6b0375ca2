/*
 * Checks the charge that SwordSkillChargeState stores. update clamps the tick values, strips the
 * colour's alpha and turns a null label into an empty one. clear(type) keeps a newer skill's
 * charge, and clearAll resets the state to idle defaults.
 */
package com.example.examplemod.client.hud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class SwordSkillChargeStateTest {
    @Test
    public void updateClampsTheChargeAndDropsTheAlpha() {
        // Ticks of -5 become 0. With 40 as the third argument, the next two, 60 and 10, both come
        // out as 40. 0x80FF0000 loses its alpha byte and becomes 0xFF0000, and the null label
        // becomes empty.
        SwordSkillChargeState.update(SwordSkillChargeState.TYPE_PHOENIX_REND, -5, 40, 60, 10,
                0x80FF0000, null);
        SwordSkillChargeState.Snapshot charge = SwordSkillChargeState.snapshot();
        assertEquals(0, charge.ticks);
        assertEquals(40, charge.readyTicks);
        assertEquals(40, charge.fullTicks);
        assertEquals(0xFF0000, charge.color);
        assertEquals("", charge.label);

        // A third argument of 0 becomes a maxTicks of 1, and ready and full ticks follow it to 1.
        SwordSkillChargeState.update(SwordSkillChargeState.TYPE_SWORD_SLASH, 5, 0, 0, 0, 0, "Slash");
        charge = SwordSkillChargeState.snapshot();
        assertEquals(1, charge.maxTicks);
        assertEquals(1, charge.readyTicks);
        assertEquals(1, charge.fullTicks);
    }

    @Test
    public void clearLeavesANewerSkillsCharge() {
        SwordSkillChargeState.update(SwordSkillChargeState.TYPE_SWORD_SLASH, 5, 20, 5, 10, 0xFF00, "Slash");
        SwordSkillChargeState.update(SwordSkillChargeState.TYPE_DRAGON_RISING, 3, 20, 5, 10, 0xFF, "Rising");
        // The rising charge replaced the slash charge, so clearing the slash type leaves the
        // rising charge in place.
        SwordSkillChargeState.clear(SwordSkillChargeState.TYPE_SWORD_SLASH);
        assertEquals(SwordSkillChargeState.TYPE_DRAGON_RISING, SwordSkillChargeState.snapshot().type);

        SwordSkillChargeState.clearAll();
        SwordSkillChargeState.Snapshot charge = SwordSkillChargeState.snapshot();
        assertFalse(charge.isActive());
        assertEquals(0, charge.ticks);
        // After clearAll the charge is inactive, with maxTicks 1, white colour and an empty label.
        assertEquals(1, charge.maxTicks);
        assertEquals(0xFFFFFF, charge.color);
        assertEquals("", charge.label);
    }
}
