package net.minecraft.item;

/** Stand-in for the game's Item: whether it has subtypes, its name and its texture. */
public class Item {
    private boolean hasSubtypes;
    private String unlocalizedName;
    private String textureName;

    public Item func_77627_a(boolean subtypes) {
        hasSubtypes = subtypes;
        return this;
    }

    public Item func_77655_b(String name) {
        unlocalizedName = name;
        return this;
    }

    public Item func_111206_d(String name) {
        textureName = name;
        return this;
    }
}
