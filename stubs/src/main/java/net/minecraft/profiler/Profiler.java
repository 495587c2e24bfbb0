// Stand-in for the host (Minecraft 1.12.2 / Forge): the profiler's section stack (no timing is kept).
package net.minecraft.profiler;

import java.util.ArrayDeque;
import java.util.Deque;

public class Profiler {
    private final Deque<String> sections = new ArrayDeque<>();

    public void func_76320_a(String name) {
        sections.push(name);
    }

    public void func_76319_b() {
        sections.poll();
    }

    public void func_76318_c(String name) {
        func_76319_b();
        func_76320_a(name);
    }

}
