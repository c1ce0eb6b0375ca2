package net.minecraft.client.entity;

import net.minecraft.entity.EntityLivingBase;

/** Stand-in for the game's EntityClientPlayerMP: the local player. */
public class EntityClientPlayerMP extends EntityLivingBase {
}
