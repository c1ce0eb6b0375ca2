package net.minecraft.client;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Mouse;

/**
 * Stand-in for the game client: its screen, world, player, font, textures, sounds and
 * settings, and a game loop step (func_71411_J) that runs one tick and draws one frame.
 */
public class Minecraft {
    private static Minecraft field_71432_P;

    public GuiScreen field_71462_r;
    public WorldClient field_71441_e;
    public EntityClientPlayerMP field_71439_g;
    public EntityLivingBase field_71451_h;
    public int field_71443_c;
    public int field_71440_d;
    public FontRenderer field_71466_p = new FontRenderer();
    public GameSettings field_71474_y = new GameSettings();
    private final TextureManager textures = new TextureManager();
    private final SoundHandler sounds = new SoundHandler();

    public Minecraft(int displayWidth, int displayHeight) {
        field_71443_c = displayWidth;
        field_71440_d = displayHeight;
        field_71432_P = this;
    }

    public static Minecraft func_71410_x() {
        return field_71432_P;
    }

    public TextureManager func_110434_K() {
        return textures;
    }

    public SoundHandler func_147118_V() {
        return sounds;
    }

    /** Shows a screen, or none: the old one is closed, the new one sized and initialised. */
    public void func_147108_a(GuiScreen screen) {
        // A null screen stays null in this stub; the game shows its main menu when no world is
        // loaded.
        if (field_71462_r != null) field_71462_r.func_146281_b();
        field_71462_r = screen;
        if (screen != null) {
            ScaledResolution res = new ScaledResolution(this, field_71443_c, field_71440_d);
            screen.func_146280_a(this, res.func_78326_a(), res.func_78328_b());
        }
    }

    /**
     * One tick (the screen takes the queued input) and one frame: the world, the HUD, then the
     * screen. What the frame draws replaces what the previous one drew.
     */
    public void func_71411_J() {
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (field_71462_r != null) field_71462_r.func_146269_k();
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        Tessellator.field_78398_a.quads.clear();
        field_71466_p.drawn.clear();
        if (field_71441_e != null) {
            // Partial ticks are always 0 in this stub; the game passes the fraction of a tick that
            // has elapsed.
            MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(0.0F));
            MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(RenderGameOverlayEvent.ElementType.ALL));
        }
        if (field_71462_r != null) {
            GuiScreen screen = field_71462_r;
            int x = Mouse.getX() * screen.field_146294_l / field_71443_c;
            int y = screen.field_146295_m - Mouse.getY() * screen.field_146295_m / field_71440_d - 1;
            screen.func_73863_a(x, y, 0.0F);
        }
    }
}
