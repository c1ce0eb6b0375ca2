/*
 * Client screen for choosing Ultimate Shenlong wishes: the eleven NAMES form a curved vertical
 * carousel on the left, and a panel on the right shows the selected entry's description and the
 * session status. Mouse wheel, arrow keys and clicks move selected, and each frame visualSelected
 * eases toward it and sets the bar positions. Activating sends the selected index to the server
 * and sets waitingForGrant. That flag holds until handleServerState passes the reply to
 * applyServerState, which updates the remaining count and dismisses the screen when the session
 * ends. The render and click methods repeat the same bar geometry, so the two must change
 * together.
 */
package com.example.examplemod.client.gui;

import com.example.examplemod.network.HexFracNet;
import com.example.examplemod.network.PacketUltimateShenronWishSelect;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public final class GuiUltimateShenronWish extends GuiScreen {

    private static final ResourceLocation BAR_NORMAL = new ResourceLocation("hexcolortext", "textures/gui/bt3/button_normal.png");
    private static final ResourceLocation BAR_SELECTED = new ResourceLocation("hexcolortext", "textures/gui/bt3/button_selected.png");
    private static final ResourceLocation CURSOR_SOUND = new ResourceLocation("hexcolortext", "main_hub_cursor");

    /**
     * The position of each wish here is the index sent in PacketUltimateShenronWishSelect, and
     * DESCRIPTIONS is read at that same index, so both arrays must keep the same length and order.
     */
    private static final String[] NAMES = { "Supreme Mastery", "Transcendent Training", "Divine Might", "Dragon's Hoard", "Ultimate Blessing", "Unlock Item Sockets", "Make My Item Stronger", "Upgrade Origin Rank", "Fortify Item Durability", "I Want a Weapon", "Expand Extra Storage" };
    private static final String[] DESCRIPTIONS = {
        "Massively increases Haki mastery and Sword Style experience.",
        "Grants a huge amount of JRMC Training Points.",
        "Temporarily raises your core combat attributes far beyond Porunga's blessing.",
        "A mixed cache of mastery experience and Training Points.",
        "The strongest progression blessing in Ultimate Shenlong's current pool.",
        "Choose an eligible weapon or accessory and unlock up to 3 sockets instantly.",
        "Choose combat gear. Existing rolled stats are strengthened when present, melee weapons gain real attack power, and wish 5 unlocks Origin I.",
        "Choose a fully strengthened Origin I-IV item and advance it by one Origin rank, up to Origin V.",
        "Choose damageable gear and increase its real max durability by +40%. This can stack up to five times on one item.",
        "Roll a fresh selection of weapons across up to three pages, choose one, and receive it with +100% real melee Attack Damage.",
        "Unlocks permanent Extra Storage. Capacity, later increments, and wish limits follow the HexColorText config."
    };

    private final int token;
    private int selected;
    /**
     * A fractional carousel position that trails selected, so the bars slide instead of jumping.
     */
    private float visualSelected;
    /**
     * Counts the wishes left in this session, kept within 0..2 by applyServerState; it starts at 2
     * until the server reports otherwise.
     */
    private int remaining = 2;
    /**
     * serverReady goes false once the server reports the session finished or no wishes left;
     * waitingForGrant blocks further activation between sending a selection and the next server
     * reply.
     */
    private boolean serverReady = true;
    private boolean waitingForGrant;

    public GuiUltimateShenronWish(int token) {
        this.token = token;
        this.selected = 0;
        this.visualSelected = 0f;
    }

    @Override
    public void func_73866_w_() {
        // Key repeat lets a held arrow key keep stepping; func_146281_b switches it back off so
        // the setting does not outlast this screen.
        Keyboard.enableRepeatEvents(true);
    }

    @Override
    public void func_146281_b() {
        Keyboard.enableRepeatEvents(false);
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }

    public void applyServerState(int nextRemaining, boolean finished) {
        // Clamping turns a reported 5 into 2 and a -1 into 0.
        remaining = Math.max(0, Math.min(2, nextRemaining));
        serverReady = !finished && remaining > 0;
        waitingForGrant = false;
        if (finished || remaining <= 0) {
            Minecraft mc = Minecraft.func_71410_x();
            // func_147108_a(null) is only reached while field_71462_r still refers to this
            // instance, so a late reply leaves any other value of that field untouched.
            if (mc != null && mc.field_71462_r == this) mc.func_147108_a(null);
        }
    }

    public static void handleServerState(int remaining, boolean finished) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null) return;
        // A reply is dropped when field_71462_r does not hold a GuiUltimateShenronWish.
        if (mc.field_71462_r instanceof GuiUltimateShenronWish) {
            ((GuiUltimateShenronWish) mc.field_71462_r).applyServerState(remaining, finished);
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Each frame closes 24% of the gap: moving from 2 toward 3, the position goes 2.24, 2.42,
        // 2.56 and snaps once it is within 0.002, so the easing follows frame count, not time.
        visualSelected += (selected - visualSelected) * 0.24f;
        if (Math.abs(selected - visualSelected) < 0.002f) visualSelected = selected;

        func_73733_a(0, 0, field_146294_l, field_146295_m, 0xf20a0508, 0xf2170207);
        func_73733_a(0, field_146295_m / 2, field_146294_l, field_146295_m, 0x00110008, 0xc0400614);

        int titleY = Math.max(12, field_146295_m / 18);
        func_73732_a(field_146289_q, "\u00a74\u00a7lULTIMATE SHENLONG", field_146294_l / 2, titleY, 0xffffff);
        String remainingLabel = "\u00a76Wishes Remaining: \u00a7f" + remaining;
        func_73732_a(field_146289_q, remainingLabel, field_146294_l / 2, titleY + 14, 0xffffff);

        // The carousel center is the screen middle plus 4, clamped to 88..height-86; for a height
        // of 240 it is min(154, 124) = 124.
        int centerY = Math.max(88, Math.min(field_146295_m - 86, field_146295_m / 2 + 4));
        int frontX = Math.max(18, field_146294_l / 18);
        for (int i = 0; i < NAMES.length; i++) {
            float rel = i - visualSelected;
            // Only bars within 2.65 slots of the eased position are drawn, which is five or six at
            // a time.
            if (rel < -2.65f || rel > 2.65f) continue;
            float abs = Math.abs(rel);
            float front = Math.max(0f, 1f - abs);
            // Bars move right and shrink with distance: at abs 0 a bar is 236×30 at frontX, and at
            // abs 1 it is 177×21, shifted 31 pixels right and 35 pixels up or down.
            int y = centerY + Math.round(rel * 35f);
            int x = frontX + Math.round((abs * abs * 24f) + (abs * 7f));
            int w = Math.round(188f + front * 48f - Math.min(1.6f, abs) * 11f);
            int h = Math.round(23f + front * 7f - Math.min(1.5f, abs) * 2f);
            boolean focused = i == selected;
            boolean hover = mouseX >= x && mouseX <= x + w && mouseY >= y - h / 2 && mouseY <= y + h / 2;
            // Every visible bar gets the normal texture; the selected bar gets the selected
            // texture on top at 0.96 alpha, and a hovered bar gets it at 0.25.
            drawBar(BAR_NORMAL, x, y - h / 2, w, h, 0.88f);
            if (focused) drawBar(BAR_SELECTED, x, y - h / 2, w, h, 0.96f);
            else if (hover) drawBar(BAR_SELECTED, x, y - h / 2, w, h, 0.25f);
            int color = focused ? 0xfff7d36a : 0xffe8f7ff;
            field_146289_q.func_85187_a((focused ? "\u00a7l" : "") + NAMES[i], x + 30, y - 4, color, true);
        }

        // The panel starts at the larger of mid-width + 22 and 300, and is skipped unless it would
        // be over 90 pixels wide: at width 427 it spans 300..405, and at width 400 it is not
        // drawn.
        int panelLeft = Math.max(field_146294_l / 2 + 22, 300);
        int panelRight = field_146294_l - 22;
        if (panelRight > panelLeft + 90) {
            func_73734_a(panelLeft, centerY - 58, panelRight, centerY + 58, 0x58160610);
            func_73734_a(panelLeft, centerY - 58, panelLeft + 2, centerY + 58, 0xb8d22945);
            field_146289_q.func_85187_a("\u00a7c\u00a7l" + NAMES[selected], panelLeft + 12, centerY - 40, 0xffffff, true);
            drawWrapped(DESCRIPTIONS[selected], panelLeft + 12, centerY - 20, panelRight - panelLeft - 24, 0xffe3edf7);
            // Status text goes by priority: not synchronized first, then waiting, then the prompt.
            String state = !serverReady ? "\u00a77Synchronizing wish session..." : waitingForGrant ? "\u00a76Granting wish..." : "\u00a7fClick/Enter again to grant selected wish";
            drawWrapped(state, panelLeft + 12, centerY + 30, panelRight - panelLeft - 24, 0xffffff);
        }

        func_73732_a(field_146289_q, "\u00a77Mouse Wheel / Arrow Keys  \u00a78\u2022  \u00a7fEnter to Wish", field_146294_l / 2, field_146295_m - 18, 0xffffff);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    public void func_146274_d() {
        super.func_146274_d();
        // Scrolling up, a positive wheel delta, moves to the previous wish.
        int wheel = Mouse.getEventDWheel();
        if (wheel > 0) moveSelection(-1);
        else if (wheel < 0) moveSelection(1);
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        if (keyCode == Keyboard.KEY_UP || keyCode == Keyboard.KEY_LEFT) {
            moveSelection(-1);
        } else if (keyCode == Keyboard.KEY_DOWN || keyCode == Keyboard.KEY_RIGHT) {
            moveSelection(1);
        } else if (keyCode == Keyboard.KEY_RETURN || keyCode == Keyboard.KEY_NUMPADENTER || keyCode == Keyboard.KEY_SPACE) {
            activate();
        } else if (keyCode == Keyboard.KEY_ESCAPE && serverReady && remaining > 0) {
            // Escape cannot close the screen while wishes are still pending.
            return;
        } else {
            // Any other key, and Escape once serverReady is false or no wishes remain, falls
            // through to the default handling.
            super.func_73869_a(typedChar, keyCode);
        }
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int button) {
        // Only button 0 is handled.
        if (button != 0) return;
        // Hit boxes use the same formulas and visualSelected as func_73863_a, so a click lands on
        // a bar where it is drawn right now, even mid-slide.
        int centerY = Math.max(88, Math.min(field_146295_m - 86, field_146295_m / 2 + 4));
        int frontX = Math.max(18, field_146294_l / 18);
        for (int i = 0; i < NAMES.length; i++) {
            float rel = i - visualSelected;
            if (rel < -2.65f || rel > 2.65f) continue;
            float abs = Math.abs(rel);
            float front = Math.max(0f, 1f - abs);
            int y = centerY + Math.round(rel * 35f);
            int x = frontX + Math.round((abs * abs * 24f) + (abs * 7f));
            int w = Math.round(188f + front * 48f - Math.min(1.6f, abs) * 11f);
            int h = Math.round(23f + front * 7f - Math.min(1.5f, abs) * 2f);
            if (mouseX >= x && mouseX <= x + w && mouseY >= y - h / 2 && mouseY <= y + h / 2) {
                // A first click on a bar selects it, and clicking the bar that is already selected
                // grants it; the loop stops at the first hit.
                if (selected != i) { selected = i; playCursor(); } else activate();
                return;
            }
        }
    }

    /**
     * Moves by delta without wrapping; a step past either end is clamped, leaves selected
     * unchanged and plays no sound.
     */
    private void moveSelection(int delta) {
        int next = selected + delta;
        if (next < 0) next = 0;
        if (next >= NAMES.length) next = NAMES.length - 1;
        if (next == selected) return;
        selected = next;
        playCursor();
    }

    private void activate() {
        // waitingForGrant stops a second packet before the server answers, and only
        // applyServerState clears it.
        if (waitingForGrant || remaining <= 0) return;
        waitingForGrant = true;
        HexFracNet.requireChannel().sendToServer(new PacketUltimateShenronWishSelect(selected));
    }

    private void playCursor() {
        // Sound errors are swallowed so a failed cursor sound never interrupts navigation.
        try {
            if (field_146297_k != null && field_146297_k.func_147118_V() != null) {
                field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(CURSOR_SOUND, 1f));
            }
        } catch (Throwable ignored) {
        }
    }

    private void drawBar(ResourceLocation texture, int x, int y, int w, int h, float alpha) {
        if (field_146297_k == null || texture == null) return;
        // Only the enable and color-buffer bits are pushed, and the current color is not among
        // them, which is why finally resets it to opaque white before popping.
        GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_COLOR_BUFFER_BIT);
        try {
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            GL11.glColor4f(1f, 1f, 1f, Math.max(0f, Math.min(1f, alpha)));
            field_146297_k.func_110434_K().func_110577_a(texture);
            Tessellator t = Tessellator.field_78398_a;
            t.func_78382_b();
            t.func_78374_a(x, y + h, 0.0D, 0.0D, 1.0D);
            t.func_78374_a(x + w, y + h, 0.0D, 1.0D, 1.0D);
            t.func_78374_a(x + w, y, 0.0D, 1.0D, 0.0D);
            t.func_78374_a(x, y, 0.0D, 0.0D, 0.0D);
            t.func_78381_a();
        } finally {
            GL11.glColor4f(1f, 1f, 1f, 1f);
            GL11.glPopAttrib();
        }
    }

    private void drawWrapped(String text, int x, int y, int maxWidth, int color) {
        // Nothing is drawn for null text or for widths of 8 pixels or less.
        if (text == null || maxWidth <= 8) return;
        List<?> lines = field_146289_q.func_78271_c(text, maxWidth);
        for (int i = 0; i < lines.size(); i++) {
            // Entries of the returned list are drawn one per row, 11 pixels apart.
            field_146289_q.func_85187_a(String.valueOf(lines.get(i)), x, y + i * 11, color, false);
        }
    }
}
