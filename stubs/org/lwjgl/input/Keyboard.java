package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Stand-in for LWJGL's Keyboard: the key codes, and a queue of key events that a test or the
 * example fills in the user's place, read with next() and getEvent….
 */
public final class Keyboard {
    public static final int KEY_ESCAPE = 1;
    public static final int KEY_RETURN = 28;
    public static final int KEY_SPACE = 57;
    public static final int KEY_NUMPADENTER = 156;
    public static final int KEY_UP = 200;
    public static final int KEY_LEFT = 203;
    public static final int KEY_RIGHT = 205;
    public static final int KEY_DOWN = 208;

    private static final Queue<Object[]> EVENTS = new ArrayDeque<Object[]>();
    private static Object[] event = { 0, '\0', false };

    private Keyboard() {
    }

    /** Queues a key going down (pressed) or up, with the character that it types. */
    public static void queueEvent(int key, char character, boolean pressed) {
        EVENTS.add(new Object[] { key, character, pressed });
    }

    public static boolean next() {
        Object[] next = EVENTS.poll();
        if (next == null) return false;
        event = next;
        return true;
    }

    public static int getEventKey() {
        return (Integer) event[0];
    }

    public static char getEventCharacter() {
        return (Character) event[1];
    }

    public static boolean getEventKeyState() {
        return (Boolean) event[2];
    }

    /**
     * Ignored here, so a held key never repeats, unlike LWJGL with repeats enabled.
     */
    public static void enableRepeatEvents(boolean enable) {
    }
}
