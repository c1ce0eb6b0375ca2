package JinRyuu.DragonBC.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the other mod's class that holds its dragons' wish lists, which
 * DbcHakiWishIntegration finds by name: Shenron's (wishS) and Porunga's (wishP) entries.
 */
public final class DBCH {
    public static List<String> wishS = new ArrayList<String>();
    public static List<String> wishP = new ArrayList<String>();

    private DBCH() {
    }
}
