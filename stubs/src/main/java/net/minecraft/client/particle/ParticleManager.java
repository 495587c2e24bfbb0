// Stand-in for the host (Minecraft 1.12.2 / Forge): keeps the client's particles, updates them each client tick and renders them.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import org.lwjgl.opengl.GL11;

public class ParticleManager {
    private final List<Particle> particles = new ArrayList<>();
    private final List<Particle> added = new ArrayList<>(); // spawned while updating

    /** addEffect */
    public void func_78873_a(Particle effect) {
        if (effect != null) added.add(effect);
    }

    /** Stand-in helper (updateEffects): takes in new particles, updates each, drops the dead. */
    public void update() {
        particles.addAll(added);
        added.clear();
        for (Particle p : new ArrayList<>(particles)) p.func_189213_a();
        particles.removeIf(p -> !p.func_187113_k());
    }

    /** Stand-in helper (renderParticles): every live particle into one quad buffer, seen from the view entity. */
    public void render(Entity view, float partialTicks) {
        if (view == null) return;
        float yaw = view.field_70177_z * (float) Math.PI / 180F, pitch = view.field_70125_A * (float) Math.PI / 180F;
        float rotationX = (float) Math.cos(yaw), rotationZ = (float) Math.sin(yaw);
        float rotationYZ = -rotationZ * (float) Math.sin(pitch), rotationXY = rotationX * (float) Math.sin(pitch);
        float rotationXZ = (float) Math.cos(pitch);
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181704_d);
        for (Particle p : particles)
            if (p.func_187113_k()) p.func_180434_a(buffer, view, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
        tessellator.func_78381_a();
    }

    /** Stand-in helper: the live particles (those spawned since the last update included). */
    public List<Particle> getParticles() {
        List<Particle> all = new ArrayList<>(particles);
        all.addAll(added);
        return Collections.unmodifiableList(all);
    }

    /** Stand-in helper (clearEffects): drops every particle, as when the client world changes. */
    public void clear() {
        particles.clear();
        added.clear();
    }
}
