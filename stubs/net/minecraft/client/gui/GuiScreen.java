package net.minecraft.client.gui;

import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * Stand-in for the game's GuiScreen: its size and font, and an input step (func_146269_k)
 * that drains the Mouse and Keyboard queues into mouse input and typed keys, in screen
 * coordinates, as the game does each tick. Escape closes the screen.
 */
public class GuiScreen extends Gui {
    protected Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    protected FontRenderer field_146289_q;

    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146289_q = mc.field_71466_p;
        field_146294_l = width;
        field_146295_m = height;
        func_73866_w_();
    }

    public void func_73866_w_() {
    }

    public void func_146281_b() {
    }

    public boolean func_73868_f() {
        return true;
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    /** Draws a tooltip beside the mouse, as for an item under it: panel, border, then lines. */
    protected void func_146283_a(List<String> lines, int mouseX, int mouseY) {
        int w = 0;
        for (String line : lines) w = Math.max(w, field_146289_q.func_78256_a(line));
        int x = mouseX + 12;
        int y = mouseY - 12;
        // The game adds a 2-pixel gap after the first line and keeps the box on screen; this stub
        // does neither.
        int h = lines.size() * 10 - 2;
        int fill = 0xF0100010;
        int light = 0x505000FF;
        int dark = 0x5028007F;
        func_73733_a(x - 4, y - 4, x + w + 4, y + h + 4, fill, fill);
        func_73733_a(x - 3, y - 3, x - 2, y + h + 3, light, dark);
        func_73733_a(x + w + 2, y - 3, x + w + 3, y + h + 3, light, dark);
        func_73733_a(x - 3, y - 3, x + w + 3, y - 2, light, light);
        func_73733_a(x - 3, y + h + 2, x + w + 3, y + h + 3, dark, dark);
        for (int i = 0; i < lines.size(); i++) field_146289_q.func_78261_a(lines.get(i), x, y + i * 10, -1);
    }

    protected void func_73869_a(char typedChar, int keyCode) {
        if (keyCode == Keyboard.KEY_ESCAPE) field_146297_k.func_147108_a(null);
    }

    protected void func_73864_a(int mouseX, int mouseY, int button) {
    }

    public void func_146269_k() {
        while (Mouse.next()) func_146274_d();
        while (Keyboard.next()) {
            if (Keyboard.getEventKeyState()) func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
        }
    }

    public void func_146274_d() {
        int x = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
        int y = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;
        if (Mouse.getEventButtonState()) func_73864_a(x, y, Mouse.getEventButton());
    }
}
