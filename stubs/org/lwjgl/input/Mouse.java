package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Stand-in for LWJGL's Mouse: a queue of mouse events that a test or the example fills in the
 * user's place, read with next() and getEvent…; positions are in display pixels from the
 * bottom left, as LWJGL gives them.
 */
public final class Mouse {
    private static final Queue<int[]> EVENTS = new ArrayDeque<int[]>();
    /** x, y, button (-1 for none), 1 when pressed, wheel delta. */
    private static int[] event = { 0, 0, -1, 0, 0 };

    private Mouse() {
    }

    public static void queueEvent(int x, int y, int button, boolean pressed, int wheel) {
        EVENTS.add(new int[] { x, y, button, pressed ? 1 : 0, wheel });
    }

    public static boolean next() {
        int[] next = EVENTS.poll();
        if (next == null) return false;
        event = next;
        return true;
    }

    public static int getEventX() {
        return event[0];
    }

    public static int getEventY() {
        return event[1];
    }

    public static int getEventButton() {
        return event[2];
    }

    public static boolean getEventButtonState() {
        return event[3] != 0;
    }

    public static int getEventDWheel() {
        return event[4];
    }

    /**
     * Position of the last event read here; LWJGL gives the position from the last poll.
     */
    public static int getX() {
        return event[0];
    }

    public static int getY() {
        return event[1];
    }
}
