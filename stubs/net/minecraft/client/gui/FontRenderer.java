package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's FontRenderer: keeps each drawn string with its position and colour
 * in {@link #drawn}; every character is 6 wide but for the two of a § formatting code.
 */
public class FontRenderer {
    public static final class Drawn {
        public final String text;
        public final int x;
        public final int y;
        public final int colour;

        Drawn(String text, int x, int y, int colour) {
            this.text = text;
            this.x = x;
            this.y = y;
            this.colour = colour;
        }
    }

    public final List<Drawn> drawn = new ArrayList<Drawn>();

    public int func_85187_a(String text, int x, int y, int colour, boolean shadow) {
        drawn.add(new Drawn(text, x, y, colour));
        return x + func_78256_a(text) + (shadow ? 1 : 0);
    }

    public int func_78261_a(String text, int x, int y, int colour) {
        return func_85187_a(text, x, y, colour, true);
    }

    public int func_78256_a(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7') i++;
            else width += 6;
        }
        return width;
    }

    /** Splits the text at spaces into lines no wider than the width, where words allow. */
    public List<String> func_78271_c(String text, int width) {
        List<String> lines = new ArrayList<String>();
        String line = "";
        // A word wider than the width stays whole in this stub; the game breaks such a word and
        // also splits at newlines.
        for (String word : text.split(" ")) {
            if (!line.isEmpty() && func_78256_a(line + " " + word) > width) {
                lines.add(line);
                line = word;
            } else {
                line = line.isEmpty() ? word : line + " " + word;
            }
        }
        lines.add(line);
        return lines;
    }
}
