package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

/** Stand-in for the game's WorldClient: the world as the client sees it. */
public class WorldClient extends World {
}
