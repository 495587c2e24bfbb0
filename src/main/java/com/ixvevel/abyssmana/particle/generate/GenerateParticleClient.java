/*
 * Client-side particle effects, one per enum constant, each drawing from a start point and
 * sometimes an end point. Every doRenderParticle builds one or more ModParticle objects, each
 * configured by an anonymous IParticleData (motion, scale, lifetime, colour, collision, alpha and
 * sometimes gravity), and passes each to func_78873_a on field_71452_i of the Minecraft instance.
 * Effects that travel between two points compute a step count dis from the whole-block distance
 * times a factor. That same dis feeds both Pos.getMovePos and getMaxAge, so motion and lifetime
 * are derived together. A static block numbers the constants in declaration order into two maps
 * for id-to-effect and effect-to-id look-up. doParticle is the entry point that checks its
 * arguments and picks the world to draw in.
 */
package com.ixvevel.abyssmana.particle.generate;

import com.ixvevel.abyssmana.particle.IParticleData;
import com.ixvevel.abyssmana.particle.ModParticle;
import com.ixvevel.abyssmana.util.pos.Pos;

import java.util.HashMap;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Client-only because every constant reaches into the Minecraft client instance; server-side code
 * must not load or reference this enum.
 */
@SideOnly(Side.CLIENT)
public enum  GenerateParticleClient implements IGenerateParticle {
    /**
     * One small cyan particle that travels from start toward end; both points are raised by 0.75
     * first and the step count is three per whole block of distance.
     */
    TRANSMIT() {
        @Override
        public void doRenderParticle(World world, Pos start, Pos end) {
            // Raising both points by the same 0.75 keeps the path parallel to the one between the
            // raw points; addY is called directly on the start and end objects the caller passed
            // in.
            start.addY(0.75);
            end.addY(0.75);
            // The cast binds before the multiply, so the distance is truncated first: a distance
            // of 4.7 gives (int)4.7 = 4, then 4 * 3 = 12, and any distance below 1 gives 0. dis
            // and direction are final because the anonymous IParticleData below captures them.
            final int dis = (int) start.getDistance(end) * 3;
            // dis is passed here and also returned by getMaxAge, so changing the factor 3 above
            // alters both the direction handed to the particle and its lifetime.
            final Pos direction = Pos.getMovePos(start, end, dis);
            // The particle is placed at the raised start, with zero for the three numbers after
            // the position; its motion is supplied through getMove of the IParticleData instead.
            Minecraft.func_71410_x().field_71452_i.func_78873_a(new ModParticle(world, start.getX(), start.getY(), start.getZ(), 0, 0, 0, new IParticleData() {
                @Override
                public Pos getMove() {
                    return direction;
                }

                @Override
                public float getMaxScale() {
                    return 0.25f;
                }

                @Override
                public int getMaxAge() {
                    // Lifetime equals the step count, for example 12 for a distance of 4.7 and 0
                    // when start and end are less than one block apart.
                    return dis;
                }

                @Override
                public int getBrightnessForRender(float partialTick) {
                    return 0;
                }

                @Override
                public Pos getRGB() {
                    return CYAN;
                }

                @Override
                public boolean getCanCollide() {
                    return false;
                }

                @Override
                public boolean getChangeAlpha() {
                    return false;
                }

                @Override
                public float getMaxAlpha() {
                    return 1;
                }
            }));
        }
    },
    /**
     * Like TRANSMIT, but only start is raised, and end is shifted by Pos.getRandomPos() instead,
     * so repeated calls scatter around the target rather than hitting one point.
     */
    DIFFUSE() {
        @Override
        public void doRenderParticle(World world, Pos start, Pos end) {
            start.addY(0.75);
            // end is shifted before dis is computed, so both the distance and the direction use
            // the shifted point; the shift is applied to the caller's end object itself.
            end.move(Pos.getRandomPos());
            // Same truncate-then-multiply rule as TRANSMIT: a shifted distance of 2.6 gives 2 * 3
            // = 6 for both lifetime and step count.
            final int dis = (int) start.getDistance(end) * 3;
            final Pos direction = Pos.getMovePos(start, end, dis);
            Minecraft.func_71410_x().field_71452_i.func_78873_a(new ModParticle(world, start.getX(), start.getY(), start.getZ(), 0, 0, 0, new IParticleData() {
                @Override
                public Pos getMove() {
                    return direction;
                }

                @Override
                public float getMaxScale() {
                    return 0.25f;
                }

                @Override
                public int getMaxAge() {
                    return dis;
                }

                @Override
                public int getBrightnessForRender(float partialTick) {
                    return 0;
                }

                @Override
                public Pos getRGB() {
                    return CYAN;
                }

                @Override
                public boolean getCanCollide() {
                    return false;
                }

                @Override
                public boolean getChangeAlpha() {
                    return false;
                }

                @Override
                public float getMaxAlpha() {
                    return 1;
                }
            }));
        }
    },
    /**
     * A single cyan particle at start with fixed scale 0.75 and lifetime 65; end plays no part,
     * and the motion is the shared ORIGIN_POS value rather than a computed direction.
     */
    ORIGIN() {
        @Override
        public void doRenderParticle(World world, Pos start, Pos end) {
            Minecraft.func_71410_x().field_71452_i.func_78873_a(new ModParticle(world, start.getX(), start.getY(), start.getZ(), 0, 0, 0, new IParticleData() {
                @Override
                public Pos getMove() {
                    return ORIGIN_POS;
                }

                @Override
                public float getMaxScale() {
                    return 0.75f;
                }

                @Override
                public int getMaxAge() {
                    return 65;
                }

                @Override
                public int getBrightnessForRender(float partialTick) {
                    return 0;
                }

                @Override
                public Pos getRGB() {
                    return CYAN;
                }

                @Override
                public boolean getCanCollide() {
                    return false;
                }

                @Override
                public boolean getChangeAlpha() {
                    return false;
                }

                @Override
                public float getMaxAlpha() {
                    return 1;
                }
            }));
        }
    },
    /**
     * A burst of 20 colliding cyan particles at start; motion, size, lifetime and gravity are
     * drawn at random inside each getter. end plays no part.
     */
    BLAST() {
        @Override
        public void doRenderParticle(World world, Pos start, Pos end) {
            for (int i = 0; i < 20; i++) {
                Minecraft.func_71410_x().field_71452_i.func_78873_a(new ModParticle(world, start.getX(), start.getY(), start.getZ(), 0, 0, 0, new IParticleData() {
                    // A fresh random motion is drawn every time getMove is called, not once per
                    // particle.
                    @Override
                    public Pos getMove() {
                        Pos pos = Pos.getRandomPos(0.2, 0.3, 0.2);
                        // A negative Y is negated, so the vertical part is never below zero, while
                        // X and Z keep their sign; a drawn Y of -0.12 becomes 0.12.
                        return new Pos(pos.getX(), pos.getY() < 0 ? -pos.getY() : pos.getY(), pos.getZ());
                    }

                    @Override
                    public float getMaxScale() {
                        // With nextFloat() in [0, 1), the scale lies between 1.75 and just under
                        // 2.75, and each call can return a different value.
                        return 1.75f + rand.nextFloat();
                    }

                    @Override
                    public int getMaxAge() {
                        // nextInt(15) yields 0 to 14, so the lifetime lies between 20 and 34
                        // ticks.
                        return 20 + rand.nextInt(15);
                    }

                    @Override
                    public int getBrightnessForRender(float partialTick) {
                        return 0;
                    }

                    @Override
                    public Pos getRGB() {
                        return CYAN;
                    }

                    @Override
                    public boolean getCanCollide() {
                        // These burst particles collide, unlike the travelling effects above,
                        // which all return false here.
                        return true;
                    }

                    @Override
                    public boolean getChangeAlpha() {
                        return false;
                    }

                    @Override
                    public float getMaxAlpha() {
                        return 1;
                    }

                    @Override
                    public float getGravity() {
                        // Gravity lies between 0.23 and just under 0.48; this override is what
                        // separates the burst from effects that leave getGravity to IParticleData.
                        return 0.23F + rand.nextFloat() * 0.25f;
                    }
                }));
            }
        }
    },
    /**
     * 25 cyan particles appear at random points around start and each one converges back onto
     * start; end plays no part.
     */
    GATHER() {
        @Override
        public void doRenderParticle(World world, Pos start, Pos end) {
            for (int i = 0; i < 25; i++) {
                // The offset is drawn with bounds 6, 6, 6 and then added to start coordinate by
                // coordinate to give the spawn point.
                Pos p = Pos.getRandomPos(6, 6, 6);
                final Pos pos = new Pos(p.getX() + start.getX(), p.getY() + start.getY(), p.getZ() + start.getZ());
                // The factor here is 6 rather than 3: a spawn point 5.5 away gives (int)5.5 * 6 =
                // 30, used both as the lifetime and as the step count for getMovePos.
                final int dis = (int) start.getDistance(pos) * 6;
                // The argument order is pos then start, the reverse of TRANSMIT, so the direction
                // points from the spawn point inward to start.
                final Pos direction = Pos.getMovePos(pos, start, dis);
                // Unlike TRANSMIT, the particle is placed at the scattered pos, not at start.
                Minecraft.func_71410_x().field_71452_i.func_78873_a(new ModParticle(world, pos.getX(), pos.getY(), pos.getZ(), 0, 0, 0, new IParticleData() {
                    @Override
                    public Pos getMove() {
                        return direction;
                    }

                    @Override
                    public float getMaxScale() {
                        return 0.75f;
                    }

                    @Override
                    public int getMaxAge() {
                        return dis;
                    }

                    @Override
                    public int getBrightnessForRender(float partialTick) {
                        return 0;
                    }

                    @Override
                    public Pos getRGB() {
                        return CYAN;
                    }

                    @Override
                    public boolean getCanCollide() {
                        return false;
                    }

                    @Override
                    public boolean getChangeAlpha() {
                        return false;
                    }

                    @Override
                    public float getMaxAlpha() {
                        return 1;
                    }
                }));
            }
        }
    },
    /**
     * 15 red particles spawn around end and each travels back to start, the reverse of DIFFUSE,
     * which travels outward to a shifted end.
     */
    DRAW() {
        @Override
        public void doRenderParticle(World world, Pos start, Pos end) {
            for (int i = 0; i < 15; i++) {
                Pos r = Pos.getRandomPos();
                // e is built as new Pos(end), and only e is passed to setPos, so each loop pass
                // shifts its own point rather than the end object itself.
                final Pos e = new Pos(end);
                e.setPos(e.getX() + r.getX(), e.getY() + r.getY(), e.getZ() + r.getZ());
                // The distance is measured from start to the shifted e, so each of the 15
                // particles gets its own lifetime and step count.
                final int dis = (int) start.getDistance(e) * 3;
                // e then start: the direction points from the scattered point toward start.
                final Pos direction = Pos.getMovePos(e, start, dis);
                Minecraft.func_71410_x().field_71452_i.func_78873_a(new ModParticle(world, e.getX(), e.getY(), e.getZ(), 0, 0, 0, new IParticleData() {
                    @Override
                    public Pos getMove() {
                        return direction;
                    }

                    @Override
                    public float getMaxScale() {
                        return 0.25f;
                    }

                    @Override
                    public int getMaxAge() {
                        return dis;
                    }

                    @Override
                    public int getBrightnessForRender(float partialTick) {
                        return 0;
                    }

                    @Override
                    public Pos getRGB() {
                        return RED;
                    }

                    @Override
                    public boolean getCanCollide() {
                        return false;
                    }

                    @Override
                    public boolean getChangeAlpha() {
                        return false;
                    }

                    @Override
                    public float getMaxAlpha() {
                        return 1;
                    }
                }));
            }
        }
    },
    /**
     * One large green particle (scale 1.5) travels from start to end, followed by 15 small green
     * ones aimed at points scattered around end, all leaving from the same raised start.
     */
    TRANSMIT_ITEM() {
        @Override
        public void doRenderParticle(World world, Pos start, Pos end) {
            // Both points are raised before anything else, so the 15 scatter targets below are
            // built around the raised end, and every particle starts from the raised start.
            start.addY(0.75);
            end.addY(0.75);
            // Factor 6 here, twice the TRANSMIT factor: a distance of 3.2 gives 3 * 6 = 18.
            final int dis = (int) start.getDistance(end) * 6;
            final Pos direction = Pos.getMovePos(start, end, dis);
            Minecraft.func_71410_x().field_71452_i.func_78873_a(new ModParticle(world, start.getX(), start.getY(), start.getZ(), 0, 0, 0, new IParticleData() {
                @Override
                public Pos getMove() {
                    return direction;
                }

                @Override
                public float getMaxScale() {
                    return 1.5f;
                }

                @Override
                public int getMaxAge() {
                    return dis;
                }

                @Override
                public int getBrightnessForRender(float partialTick) {
                    return 0;
                }

                @Override
                public Pos getRGB() {
                    return GREEN;
                }

                @Override
                public boolean getCanCollide() {
                    return false;
                }

                @Override
                public boolean getChangeAlpha() {
                    return false;
                }

                @Override
                public float getMaxAlpha() {
                    return 1;
                }
            }));
            // Each trail particle needs its own dis1 and direction1 because its target e differs;
            // the separate names leave the values already captured by the main particle untouched.
            for (int i = 0; i < 15; i++) {
                // Scatter bounds are 1.5 on each axis, and the offset is added to the raised end
                // coordinate by coordinate.
                Pos p = Pos.getRandomPos(1.5, 1.5, 1.5);
                final Pos e = new Pos(p.getX() + end.getX(), p.getY() + end.getY(), p.getZ() + end.getZ());
                // The distance runs from start to each scattered target, so trail lifetimes differ
                // from the main particle's whenever e lies nearer or farther than end.
                final int dis1 = (int) start.getDistance(e) * 6;
                final Pos direction1 = Pos.getMovePos(start, e, dis1);
                Minecraft.func_71410_x().field_71452_i.func_78873_a(new ModParticle(world, start.getX(), start.getY(), start.getZ(), 0, 0, 0, new IParticleData() {
                    @Override
                    public Pos getMove() {
                        return direction1;
                    }

                    @Override
                    public float getMaxScale() {
                        return 0.25f;
                    }

                    @Override
                    public int getMaxAge() {
                        return dis1;
                    }

                    @Override
                    public int getBrightnessForRender(float partialTick) {
                        return 0;
                    }

                    @Override
                    public Pos getRGB() {
                        return GREEN;
                    }

                    @Override
                    public boolean getCanCollide() {
                        return false;
                    }

                    @Override
                    public boolean getChangeAlpha() {
                        return false;
                    }

                    @Override
                    public float getMaxAlpha() {
                        return 1;
                    }
                }));
            }
        }
    },
    /**
     * A single violet particle from start, raised by 0.75, toward end shifted by a random offset
     * with bounds 1.5; lifetime and step count use factor 3.
     */
    SHIELD() {
        @Override
        public void doRenderParticle(World world, Pos start, Pos end) {
            start.addY(0.75);
            // The random shift is applied to the caller's end object before the distance is
            // measured, as in DIFFUSE but with explicit bounds.
            end.move(Pos.getRandomPos(1.5,1.5,1.5));
            final int dis = (int) start.getDistance(end) * 3;
            final Pos direction = Pos.getMovePos(start, end, dis);
            Minecraft.func_71410_x().field_71452_i.func_78873_a(new ModParticle(world, start.getX(), start.getY(), start.getZ(), 0, 0, 0, new IParticleData() {
                @Override
                public Pos getMove() {
                    return direction;
                }

                @Override
                public float getMaxScale() {
                    return 0.25f;
                }

                @Override
                public int getMaxAge() {
                    return dis;
                }

                @Override
                public int getBrightnessForRender(float partialTick) {
                    return 0;
                }

                @Override
                public Pos getRGB() {
                    return VIOLET;
                }

                @Override
                public boolean getCanCollide() {
                    return false;
                }

                @Override
                public boolean getChangeAlpha() {
                    return false;
                }

                @Override
                public float getMaxAlpha() {
                    return 1;
                }
            }));
        }
    },
    /**
     * The same steps and settings as SHIELD; the two constants differ only in name and in the id
     * each receives from the static block.
     */
    SHIELD_TO_PLAYER() {
        @Override
        public void doRenderParticle(World world, Pos start, Pos end) {
            start.addY(0.75);
            end.move(Pos.getRandomPos(1.5,1.5,1.5));
            final int dis = (int) start.getDistance(end) * 3;
            final Pos direction = Pos.getMovePos(start, end, dis);
            Minecraft.func_71410_x().field_71452_i.func_78873_a(new ModParticle(world, start.getX(), start.getY(), start.getZ(), 0, 0, 0, new IParticleData() {
                @Override
                public Pos getMove() {
                    return direction;
                }

                @Override
                public float getMaxScale() {
                    return 0.25f;
                }

                @Override
                public int getMaxAge() {
                    return dis;
                }

                @Override
                public int getBrightnessForRender(float partialTick) {
                    return 0;
                }

                @Override
                public Pos getRGB() {
                    return VIOLET;
                }

                @Override
                public boolean getCanCollide() {
                    return false;
                }

                @Override
                public boolean getChangeAlpha() {
                    return false;
                }

                @Override
                public float getMaxAlpha() {
                    return 1;
                }
            }));
        }
    },
    /**
     * Five violet colliding particles at start, with random motion pushed upward, random size,
     * lifetime and gravity; end plays no part.
     */
    SHIELD_TRIGGER() {
        @Override
        public void doRenderParticle(World world, Pos start, Pos end) {
            for (int i = 0; i < 5; i++) {
                Minecraft.func_71410_x().field_71452_i.func_78873_a(new ModParticle(world, start.getX(), start.getY(), start.getZ(), 0, 0, 0, new IParticleData() {
                    @Override
                    public Pos getMove() {
                        Pos pos = Pos.getRandomPos(0.25, 0.25, 0.25);
                        // nextDouble() in [0, 1) is added to the random Y, so the vertical motion
                        // is raised by up to 1 on each call, while X and Z stay as drawn.
                        return new Pos(pos.getX(), pos.getY() + rand.nextDouble(), pos.getZ());
                    }

                    @Override
                    public float getMaxScale() {
                        // The scale lies between 0.75 and just under 2.4.
                        return 0.75f + rand.nextFloat() * 1.65f;
                    }

                    @Override
                    public int getMaxAge() {
                        // nextInt(75) yields 0 to 74, so the lifetime lies between 45 and 119.
                        return 45 + rand.nextInt(75);
                    }

                    @Override
                    public int getBrightnessForRender(float partialTick) {
                        return 0;
                    }

                    @Override
                    public Pos getRGB() {
                        return VIOLET;
                    }

                    @Override
                    public boolean getCanCollide() {
                        return true;
                    }

                    @Override
                    public boolean getChangeAlpha() {
                        return false;
                    }

                    @Override
                    public float getMaxAlpha() {
                        return 1;
                    }

                    @Override
                    public float getGravity() {
                        // Gravity lies between 0.23 and just under 1.98, a much wider spread than
                        // BLAST's.
                        return 0.23f + rand.nextFloat() * 1.75f;
                    }
                }));
            }
        }
    },
    /**
     * A line of violet particles from start toward end, built from many placed particles, one per
     * step, instead of one moving particle.
     */
    BIND() {
        @Override
        public void doRenderParticle(World world, Pos start, Pos end) {
            // Five particles per whole block: a distance of 2.4 gives 2 * 5 = 10 particles.
            final int dis = (int) start.getDistance(end) * 5;
            final Pos direction = Pos.getMovePos(start, end, dis);
            // Particle i sits at start + direction * i, so i runs from 0 to dis - 1, and a
            // distance below 1 makes dis 0, so no particles are placed.
            for (int i = 0; i < dis; i++) {
                Minecraft.func_71410_x().field_71452_i.func_78873_a(new ModParticle(world, start.getX() + direction.getX() * i, start.getY() + direction.getY() * i, start.getZ() + direction.getZ() * i, 0, 0, 0, new IParticleData() {
                    @Override
                    public float getMaxScale() {
                        return 0.25f;
                    }

                    @Override
                    public Pos getMove() {
                        // Motion is the shared POS value, the same for every particle of the line.
                        return POS;
                    }

                    @Override
                    public int getMaxAge() {
                        // Every particle of the line has the same fixed lifetime of 60,
                        // independent of the distance.
                        return 60;
                    }

                    @Override
                    public Pos getRGB() {
                        return VIOLET;
                    }

                    @Override
                    public boolean getCanCollide() {
                        return false;
                    }

                    @Override
                    public boolean getChangeAlpha() {
                        return false;
                    }

                    @Override
                    public float getMaxAlpha() {
                        return 1;
                    }
                }));
            }
        }
    },
    /**
     * Three cyan colliding particles at start with small random motion using bounds 0.05 on each
     * axis.
     */
    DAMAGE_BLOOD() {
        @Override
        public void doRenderParticle(World world, Pos start, Pos end) {
            for (int i = 0; i < 3; i++) {
                Minecraft.func_71410_x().field_71452_i.func_78873_a(new ModParticle(world, start.getX(), start.getY(), start.getZ(), 0, 0, 0, new IParticleData() {
                    @Override
                    public Pos getMove() {
                        // getRandomPos is called on each getMove call, so repeated calls for the
                        // same particle can return different motions.
                        return Pos.getRandomPos(0.05, 0.05, 0.05);
                    }

                    @Override
                    public float getMaxScale() {
                        return 0.45f;
                    }

                    @Override
                    public int getMaxAge() {
                        return 25;
                    }

                    @Override
                    public int getBrightnessForRender(float partialTick) {
                        return 0;
                    }

                    @Override
                    public Pos getRGB() {
                        return CYAN;
                    }

                    @Override
                    public boolean getCanCollide() {
                        return true;
                    }

                    @Override
                    public boolean getChangeAlpha() {
                        return false;
                    }

                    @Override
                    public float getMaxAlpha() {
                        return 1;
                    }
                }));
            }
        }
    },
    /**
     * Four yellow colliding particles at start; the motion bounds are 0.1, twice those of
     * DAMAGE_BLOOD.
     */
    DAMAGE_BLOOD_YELLOW() {
        @Override
        public void doRenderParticle(World world, Pos start, Pos end) {
            for (int i = 0; i < 4; i++) {
                Minecraft.func_71410_x().field_71452_i.func_78873_a(new ModParticle(world, start.getX(), start.getY(), start.getZ(), 0, 0, 0, new IParticleData() {
                    @Override
                    public Pos getMove() {
                        return Pos.getRandomPos(0.1, 0.1, 0.1);
                    }

                    @Override
                    public float getMaxScale() {
                        return 0.45f;
                    }

                    @Override
                    public int getMaxAge() {
                        return 25;
                    }

                    @Override
                    public int getBrightnessForRender(float partialTick) {
                        return 0;
                    }

                    @Override
                    public Pos getRGB() {
                        return YELLOW;
                    }

                    @Override
                    public boolean getCanCollide() {
                        return true;
                    }

                    @Override
                    public boolean getChangeAlpha() {
                        return false;
                    }

                    @Override
                    public float getMaxAlpha() {
                        return 1;
                    }
                }));
            }
        }
    },
    /**
     * Four colliding particles in the VOID colour at start, with motion bounds 0.1, matching
     * DAMAGE_BLOOD_YELLOW apart from the colour.
     */
    DAMAGE_BLOOD_VOID() {
        @Override
        public void doRenderParticle(World world, Pos start, Pos end) {
            for (int i = 0; i < 4; i++) {
                Minecraft.func_71410_x().field_71452_i.func_78873_a(new ModParticle(world, start.getX(), start.getY(), start.getZ(), 0, 0, 0, new IParticleData() {
                    @Override
                    public Pos getMove() {
                        return Pos.getRandomPos(0.1, 0.1, 0.1);
                    }

                    @Override
                    public float getMaxScale() {
                        return 0.45f;
                    }

                    @Override
                    public int getMaxAge() {
                        return 25;
                    }

                    @Override
                    public int getBrightnessForRender(float partialTick) {
                        return 0;
                    }

                    @Override
                    public Pos getRGB() {
                        return VOID;
                    }

                    @Override
                    public boolean getCanCollide() {
                        return true;
                    }

                    @Override
                    public boolean getChangeAlpha() {
                        return false;
                    }

                    @Override
                    public float getMaxAlpha() {
                        return 1;
                    }
                }));
            }
        }
    },
    /**
     * Three violet colliding particles at start with motion bounds 0.05, matching DAMAGE_BLOOD
     * apart from the colour.
     */
    DAMAGE_BLOOD_VIOLET() {
        @Override
        public void doRenderParticle(World world, Pos start, Pos end) {
            for (int i = 0; i < 3; i++) {
                Minecraft.func_71410_x().field_71452_i.func_78873_a(new ModParticle(world, start.getX(), start.getY(), start.getZ(), 0, 0, 0, new IParticleData() {
                    @Override
                    public Pos getMove() {
                        return Pos.getRandomPos(0.05, 0.05, 0.05);
                    }

                    @Override
                    public float getMaxScale() {
                        return 0.45f;
                    }

                    @Override
                    public int getMaxAge() {
                        return 25;
                    }

                    @Override
                    public int getBrightnessForRender(float partialTick) {
                        return 0;
                    }

                    @Override
                    public Pos getRGB() {
                        return VIOLET;
                    }

                    @Override
                    public boolean getCanCollide() {
                        return true;
                    }

                    @Override
                    public boolean getChangeAlpha() {
                        return false;
                    }

                    @Override
                    public float getMaxAlpha() {
                        return 1;
                    }
                }));
            }
        }
    },
    /**
     * A single cyan particle at start, with the shared POS motion, scale 0.25 and lifetime 30; end
     * plays no part.
     */
    DISPLAYE() {
        @Override
        public void doRenderParticle(World world, Pos start, Pos end) {
            Minecraft.func_71410_x().field_71452_i.func_78873_a(new ModParticle(world, start.getX(), start.getY(), start.getZ(), 0, 0, 0, new IParticleData() {
                @Override
                public Pos getMove() {
                    return POS;
                }

                @Override
                public float getMaxScale() {
                    return 0.25f;
                }

                @Override
                public int getMaxAge() {
                    return 30;
                }

                @Override
                public int getBrightnessForRender(float partialTick) {
                    return 0;
                }

                @Override
                public Pos getRGB() {
                    return CYAN;
                }

                @Override
                public boolean getCanCollide() {
                    return false;
                }

                @Override
                public boolean getChangeAlpha() {
                    return false;
                }

                @Override
                public float getMaxAlpha() {
                    return 1;
                }
            }));
        }
    },
    /**
     * The yellow counterpart of DISPLAYE with half its lifetime, 15.
     */
    DISPLAYE_YELLOW() {
        @Override
        public void doRenderParticle(World world, Pos start, Pos end) {
            Minecraft.func_71410_x().field_71452_i.func_78873_a(new ModParticle(world, start.getX(), start.getY(), start.getZ(), 0, 0, 0, new IParticleData() {
                @Override
                public Pos getMove() {
                    return POS;
                }

                @Override
                public float getMaxScale() {
                    return 0.25f;
                }

                @Override
                public int getMaxAge() {
                    return 15;
                }

                @Override
                public int getBrightnessForRender(float partialTick) {
                    return 0;
                }

                @Override
                public Pos getRGB() {
                    return YELLOW;
                }

                @Override
                public boolean getCanCollide() {
                    return false;
                }

                @Override
                public boolean getChangeAlpha() {
                    return false;
                }

                @Override
                public float getMaxAlpha() {
                    return 1;
                }
            }));
        }
    },
    /**
     * The VOID-coloured counterpart of DISPLAYE, also with lifetime 15.
     */
    DISPLAYE_VOID() {
        @Override
        public void doRenderParticle(World world, Pos start, Pos end) {
            Minecraft.func_71410_x().field_71452_i.func_78873_a(new ModParticle(world, start.getX(), start.getY(), start.getZ(), 0, 0, 0, new IParticleData() {
                @Override
                public Pos getMove() {
                    return POS;
                }

                @Override
                public float getMaxScale() {
                    return 0.25f;
                }

                @Override
                public int getMaxAge() {
                    return 15;
                }

                @Override
                public int getBrightnessForRender(float partialTick) {
                    return 0;
                }

                @Override
                public Pos getRGB() {
                    return VOID;
                }

                @Override
                public boolean getCanCollide() {
                    return false;
                }

                @Override
                public boolean getChangeAlpha() {
                    return false;
                }

                @Override
                public float getMaxAlpha() {
                    return 1;
                }
            }));
        }
    },
    /**
     * The same line-building scheme as BIND with four particles per whole block instead of five: a
     * distance of 3.9 gives 3 * 4 = 12 particles, placed at start + direction * i for i from 0 to
     * 11.
     */
    LASER() {
        @Override
        public void doRenderParticle(World world, Pos start, Pos end) {
            final int dis = (int) start.getDistance(end) * 4;
            final Pos direction = Pos.getMovePos(start, end, dis);
            for (int i = 0; i < dis; i++) {
                Minecraft.func_71410_x().field_71452_i.func_78873_a(new ModParticle(world, start.getX() + direction.getX() * i, start.getY() + direction.getY() * i, start.getZ() + direction.getZ() * i, 0, 0, 0, new IParticleData() {
                    @Override
                    public float getMaxScale() {
                        return 0.25f;
                    }

                    @Override
                    public Pos getMove() {
                        return POS;
                    }

                    @Override
                    public int getMaxAge() {
                        return 60;
                    }

                    @Override
                    public Pos getRGB() {
                        return VIOLET;
                    }

                    @Override
                    public boolean getCanCollide() {
                        return false;
                    }

                    @Override
                    public boolean getChangeAlpha() {
                        return false;
                    }

                    @Override
                    public float getMaxAlpha() {
                        return 1;
                    }
                }));
            }

        }
    },
    DAMAGE_BLOOD_SMALL() {
        //   伤害血液
        @Override
        public void doRenderParticle(World world, Pos start, Pos end) {
            // A single cyan particle at start with scale 1.25 and lifetime 100, the longest fixed
            // lifetime in this enum; end plays no part.
            Minecraft.func_71410_x().field_71452_i.func_78873_a(new ModParticle(world, start.getX(), start.getY(), start.getZ(), 0, 0, 0, new IParticleData() {
                @Override
                public Pos getMove() {
                    // A new Pos() is returned on every call instead of a shared constant such as
                    // POS.
                    return new Pos();
                }

                @Override
                public float getMaxScale() {
                    return 1.25f;
                }

                @Override
                public int getMaxAge() {
                    return 100;
                }

                @Override
                public int getBrightnessForRender(float partialTick) {
                    return 0;
                }

                @Override
                public Pos getRGB() {
                    return CYAN;
                }

                @Override
                public boolean getCanCollide() {
                    return false;
                }

                @Override
                public boolean getChangeAlpha() {
                    return false;
                }

                @Override
                public float getMaxAlpha() {
                    return 1;
                }
            }));
        }
    },
    /**
     * A single green colliding particle at start with fixed gravity 0.35; end plays no part.
     */
    FALL() {
        //    掉落血滴
        @Override
        public void doRenderParticle(World world, Pos start, Pos end) {
            Minecraft.func_71410_x().field_71452_i.func_78873_a(new ModParticle(world, start.getX(), start.getY(), start.getZ(), 0, 0, 0, new IParticleData() {
                @Override
                public Pos getMove() {
                    // The Y bound is 0.0 while X and Z get 0.05, so only the X and Z bounds of the
                    // random motion are non-zero.
                    return Pos.getRandomPos(0.05, 0.0, 0.05);
                }

                @Override
                public float getMaxScale() {
                    return 0.45f;
                }

                @Override
                public int getMaxAge() {
                    return 25;
                }

                @Override
                public int getBrightnessForRender(float partialTick) {
                    return 0;
                }

                @Override
                public Pos getRGB() {
                    return GREEN;
                }

                @Override
                public boolean getCanCollide() {
                    return true;
                }

                @Override
                public boolean getChangeAlpha() {
                    return false;
                }

                @Override
                public float getMaxAlpha() {
                    return 1;
                }

                @Override
                public float getGravity() {
                    return 0.35F;
                }
            }));
        }
    },
    /**
     * 15 green colliding particles at start, each with a random motion lifted by 0.75, random
     * size, lifetime 75 and gravity 0.45.
     */
    FALL_BLAST() {
        @Override
        public void doRenderParticle(World world, Pos start, Pos end) {
            for (int i = 0; i < 15; i++) {
                Minecraft.func_71410_x().field_71452_i.func_78873_a(new ModParticle(world, start.getX(), start.getY(), start.getZ(), 0, 0, 0, new IParticleData() {
                    @Override
                    public Pos getMove() {
                        // addY acts on the freshly drawn Pos and its result is returned, so the
                        // +0.75 lift applies to each new motion and never to a shared value.
                        return Pos.getRandomPos(0.35, 0.35, 0.35).addY(0.75);
                    }

                    @Override
                    public float getMaxScale() {
                        // The scale lies between 1.75 and just under 2.5.
                        return 1.75f + rand.nextFloat() * 0.75f;
                    }

                    @Override
                    public int getMaxAge() {
                        return 75;
                    }

                    @Override
                    public int getBrightnessForRender(float partialTick) {
                        return 0;
                    }

                    @Override
                    public Pos getRGB() {
                        return GREEN;
                    }

                    @Override
                    public boolean getCanCollide() {
                        return true;
                    }

                    @Override
                    public boolean getChangeAlpha() {
                        return false;
                    }

                    @Override
                    public float getMaxAlpha() {
                        return 1;
                    }

                    @Override
                    public float getGravity() {
                        return 0.45f;
                    }
                }));
            }
        }
    },
    /**
     * The same converging pattern as GATHER: 25 particles spawn within bounds 6 of start and head
     * inward with factor 6. Only the VOID colour differs.
     */
    GATHER_VOID() {
        @Override
        public void doRenderParticle(World world, Pos start, Pos end) {
            for (int i = 0; i < 25; i++) {
                Pos p = Pos.getRandomPos(6, 6, 6);
                final Pos pos = new Pos(p.getX() + start.getX(), p.getY() + start.getY(), p.getZ() + start.getZ());
                final int dis = (int) start.getDistance(pos) * 6;
                final Pos direction = Pos.getMovePos(pos, start, dis);
                Minecraft.func_71410_x().field_71452_i.func_78873_a(new ModParticle(world, pos.getX(), pos.getY(), pos.getZ(), 0, 0, 0, new IParticleData() {
                    @Override
                    public Pos getMove() {
                        return direction;
                    }

                    @Override
                    public float getMaxScale() {
                        return 0.75f;
                    }

                    @Override
                    public int getMaxAge() {
                        return dis;
                    }

                    @Override
                    public int getBrightnessForRender(float partialTick) {
                        return 0;
                    }

                    @Override
                    public Pos getRGB() {
                        return VOID;
                    }

                    @Override
                    public boolean getCanCollide() {
                        return false;
                    }

                    @Override
                    public boolean getChangeAlpha() {
                        return false;
                    }

                    @Override
                    public float getMaxAlpha() {
                        return 1;
                    }
                }));
            }
        }
    },
    /**
     * One VOID-coloured particle per call, spawned at a random point around start with bounds 10
     * and sent back toward start; end plays no part.
     */
    BLOCK_HOLE() {
        @Override
        public void doRenderParticle(World world, Pos start, Pos end) {
            // e is built from new Pos(start) and only e is moved, so start can still serve as the
            // target below.
            final Pos e = new Pos(start).move(Pos.getRandomPos(10,10,10));
            // A spawn point 7.3 away gives (int)7.3 * 6 = 42 for both lifetime and step count.
            final int dis = (int) e.getDistance(start) * 6;
            final Pos direction = Pos.getMovePos(e, start, dis);
            // The particle is placed at the scattered e and moves toward start.
            Minecraft.func_71410_x().field_71452_i.func_78873_a(new ModParticle(world, e.getX(), e.getY(), e.getZ(), 0, 0, 0, new IParticleData() {
                @Override
                public Pos getMove() {
                    return direction;
                }

                @Override
                public float getMaxScale() {
                    return 0.75f;
                }

                @Override
                public int getMaxAge() {
                    return dis;
                }

                @Override
                public int getBrightnessForRender(float partialTick) {
                    return 0;
                }

                @Override
                public Pos getRGB() {
                    return VOID;
                }

                @Override
                public boolean getCanCollide() {
                    return false;
                }

                @Override
                public boolean getChangeAlpha() {
                    return false;
                }

                @Override
                public float getMaxAlpha() {
                    return 1;
                }
            }));
        }
    };

    /**
     * Look-up from a numeric id to its effect, filled once by the static block below.
     */
    public static final HashMap<Integer, IGenerateParticle> INT_IGEN = new HashMap<>();
    /**
     * Reverse look-up from an effect to its numeric id; it holds the same pairs as INT_IGEN,
     * swapped.
     */
    public static final HashMap<IGenerateParticle, Integer> IGEN_INT = new HashMap<>();
    /**
     * Lists of ParticleData grouped per World, keyed through World's own equals and hashCode.
     */
    public static final HashMap<World, List<ParticleData>> HASH_MAP = new HashMap<>();

    static {
        // Numeric ids follow declaration order
        int i = 0;
        // values() yields the constants in the order declared above, so TRANSMIT gets 0, DIFFUSE 1
        // and BLOCK_HOLE, the 24th constant, 23. Inserting or reordering a constant shifts the ids
        // of every constant after it in both maps.
        for (GenerateParticleClient value : values()) {
            INT_IGEN.put(i, value);
            IGEN_INT.put(value, i);
            i++;
        }
    }

    /**
     * Entry point for any IGenerateParticle: it returns without drawing when start, end or the
     * effect is null, and otherwise runs the effect in the given world or, when world is null, in
     * the client player's world.
     */
    public static void doParticle(World world, Pos start, Pos end, IGenerateParticle iGenerateParticle) {
        if (start == null || end == null || iGenerateParticle == null) {
            return;
        }
        // A non-null world is used exactly as passed, with no check against the player's world.
        if (world != null) {
            iGenerateParticle.doRenderParticle(world, start, end);

        } else {
            // With no world passed, the world is taken from the player held in field_71439_g; when
            // there is no player the call ends without drawing.
            EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
            if (player == null) {
                return;
            }
            World playerWorld = player.field_70170_p;
            // A null field_70170_p on the player also ends the call without drawing.
            if (playerWorld != null) {
                iGenerateParticle.doRenderParticle(playerWorld, start, end);
            }
        }
    }

}
