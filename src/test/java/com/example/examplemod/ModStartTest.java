/*
 * Runs under InGame, so each test starts from freshly loaded classes. The tests check that
 * starting the game registers the wish item under WISH_ITEM_ID and appends 13 wishes to each
 * dragon's list only once. They also check that lists still empty at post-init get their wishes at
 * server start instead.
 */
package com.example.examplemod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.example.examplemod.compat.DbcHakiWishIntegration;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.GameRegistry;

import java.nio.file.Files;

import JinRyuu.DragonBC.common.DBCH;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(InGame.class)
public class ModStartTest {
    private static final String ITEM = DbcHakiWishIntegration.WISH_ITEM_ID;

    @Test
    public void postInitRegistersTheItemAndAddsTheWishesOnce() throws Exception {
        // Each list first gets one existing entry, so the wishes must go after it and each size
        // grows from 1 to 14.
        DBCH.wishS.add("dbc:senzu;+;1;+;0");
        DBCH.wishP.add("dbc:senzu;+;1;+;0");
        Loader.startGame(Files.createTempDirectory("game").toFile());

        String[] id = ITEM.split(":");
        assertNotNull(ExampleMod.HAKI_SWORD_EXP_WISH);
        assertSame(ExampleMod.HAKI_SWORD_EXP_WISH, GameRegistry.findItem(id[0], id[1]));
        assertEquals(14, DBCH.wishS.size());
        assertEquals(14, DBCH.wishP.size());
        // The 26 metas are split between the dragons: Shenron gets the even ones and Porunga the
        // odd ones. For example, at i = 2 Shenron's entry 3 ends in meta 4 and Porunga's entry 3
        // in meta 5.
        for (int i = 0; i < 13; i++) {
            assertEquals(ITEM + ";+;1;+;" + (2 * i), DBCH.wishS.get(i + 1));
            assertEquals(ITEM + ";+;1;+;" + (2 * i + 1), DBCH.wishP.get(i + 1));
        }
        // A second call reports true yet leaves both lists at 14 entries, so the wishes are not
        // added twice.
        assertTrue(DbcHakiWishIntegration.ensureRegistered());
        assertEquals(14, DBCH.wishS.size());
        assertEquals(14, DBCH.wishP.size());
    }

    @Test
    public void emptyListsWaitForTheServerStart() throws Exception {
        Loader.startGame(Files.createTempDirectory("game").toFile());
        // With empty lists the call returns false and adds nothing, which leaves the retry to
        // serverStarting.
        assertFalse(DbcHakiWishIntegration.ensureRegistered());
        assertTrue(DBCH.wishS.isEmpty());
        assertTrue(DBCH.wishP.isEmpty());

        DBCH.wishS.add("dbc:senzu;+;1;+;0");
        DBCH.wishP.add("dbc:senzu;+;1;+;0");
        Loader.startServer();
        assertEquals(14, DBCH.wishS.size());
        assertEquals(14, DBCH.wishP.size());
    }
}
