package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;

/** Stand-in for the game's EntityPlayerMP: a player on the server. */
public class EntityPlayerMP extends EntityLivingBase {
}
