/*
 * Rewrites Minecraft's Gui class as it is loaded so that gradient rectangles can be drawn by a
 * static hook. The launch wrapper passes class bytes to transform. Only Gui, matched by its plain
 * or transformed name, is parsed with the ASM tree API. The code looks for the first concrete
 * instance method named drawGradientRect or func_73733_a with six int parameters and a void
 * return. It puts a hook call at the start of that method and returns at once when the hook
 * reports true. If nothing matches, or any step throws, the unchanged bytes are returned.
 */
package com.example.examplemod.core.gui;

import java.util.Iterator;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

/**
 * Installs one shared entry hook in Gui.drawGradientRect. When the hook
 * returns true, the original gradient drawing is skipped.
 */
public final class OctoberTooltipPanelTransformer implements IClassTransformer {
    private static final String GUI = "net.minecraft.client.gui.Gui";
    private static final String HOOK =
            "com/example/examplemod/client/OctoberTooltipPanelRenderer";
    private static final String DESC = "(IIIIII)V";
    private static final String HOOK_DESC = "(IIIIII)Z";

    @Override
    public byte[] transform(String name, String transformedName, byte[] bytes) {
        // Null bytes mean the class has no class file, so there is nothing to patch.
        if (bytes == null
                || (!GUI.equals(name) && !GUI.equals(transformedName))) {
            return bytes;
        }

        try {
            ClassNode cn = new ClassNode();
            new ClassReader(bytes).accept(cn, 0);
            Iterator<MethodNode> iterator = cn.methods.iterator();
            while (iterator.hasNext()) {
                MethodNode mn = iterator.next();
                // Static, native and abstract methods are skipped: native and abstract ones have
                // no body, and the injected ILOAD 1..6 assumes slot 0 is this.
                if (!DESC.equals(mn.desc)
                        || (!"drawGradientRect".equals(mn.name)
                            && !"func_73733_a".equals(mn.name))
                        || (mn.access & (Opcodes.ACC_STATIC
                            | Opcodes.ACC_NATIVE
                            | Opcodes.ACC_ABSTRACT)) != 0) {
                    continue;
                }

                InsnList il = new InsnList();
                // Slot 0 is this, so slots 1 to 6 are the six int arguments, passed to the hook in
                // order.
                for (int local = 1; local <= 6; local++) {
                    il.add(new VarInsnNode(Opcodes.ILOAD, local));
                }
                il.add(new MethodInsnNode(Opcodes.INVOKESTATIC, HOOK,
                        "tryDrawVanillaTooltipGradient", HOOK_DESC, false));
                LabelNode fallback = new LabelNode();
                // IFEQ jumps when the hook returns false (0) and falls through to the original
                // body, which is kept intact after the label.
                il.add(new JumpInsnNode(Opcodes.IFEQ, fallback));
                il.add(new InsnNode(Opcodes.RETURN));
                il.add(fallback);
                // insert with no anchor puts the list before the first instruction, so the hook
                // runs before any original code.
                mn.instructions.insert(il);

                // COMPUTE_FRAMES rebuilds the stack map frames, which the new branch target needs
                // before the class can pass verification.
                ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS
                        | ClassWriter.COMPUTE_FRAMES);
                cn.accept(writer);
                System.out.println("[HexHalloween] Installed shared "
                        + "Gui.drawGradientRect tooltip palette hook ("
                        + mn.name + ")");
                // Returns after the first matching method, so at most one hook is installed per
                // load of the class.
                return writer.toByteArray();
            }

            System.out.println("[HexHalloween] Shared Gui.drawGradientRect "
                    + "method not found; vanilla graphics unchanged");
            return bytes;
        } catch (Throwable t) {
            System.err.println("[HexHalloween] Shared tooltip palette hook "
                    + "failed: " + t);
            return bytes;
        }
    }
}
