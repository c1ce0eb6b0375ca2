package net.minecraft.entity;

/** Stand-in for the game's Entity: an id, and its position now and at the last tick. */
public class Entity {
    private static int nextId;
    private final int id = nextId++;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70142_S;
    public double field_70137_T;
    public double field_70136_U;

    public int func_145782_y() {
        return id;
    }
}
