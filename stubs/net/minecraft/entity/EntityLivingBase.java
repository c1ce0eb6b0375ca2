package net.minecraft.entity;

/** Stand-in for the game's EntityLivingBase: a living entity. */
public class EntityLivingBase extends Entity {
}
