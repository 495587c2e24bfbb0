/*
 * Holds the mana transfer strategies used between a control's handle and another handle. NO does
 * nothing, ADD pushes mana to the other handle, EXTRACT pulls it back, and CONTAINER keeps the
 * control's handle close to half full. Each strategy passes the value returned by addMana on one
 * side into extractMana on the other. Any nonzero amount then goes to generate, which may draw a
 * particle from the giving handle toward the receiving one.
 */
package com.ixvevel.abyssmana.mana;

import com.ixvevel.abyssmana.particle.generate.GenerateParticle;
import com.ixvevel.abyssmana.util.capability.control.IControl;
import com.ixvevel.abyssmana.util.capability.manahandle.IManaHandle;
import com.ixvevel.abyssmana.util.pos.Pos;

import java.util.Random;

import net.minecraft.world.World;

public enum ManaHandleType implements IManaHandleType {
    NO() {
        public void doing(IControl iControl, IManaHandle iManaHandleFromControl, IManaHandle iManaHandle) {
        }
    }, CONTAINER() {
        public void doing(IControl iControl, IManaHandle iManaHandleFromControl, IManaHandle iManaHandle) {
            // Example with max 1000: the half mark is 500, so a control holding 800 offers
            // min(300, target room), and a control holding 300 asks for up to 200.
            int ControlHalfMana = iManaHandleFromControl.getMaxMana() / 2;
            // At exactly half the else branch runs, and Math.max turns the request into 0.
            if (iManaHandleFromControl.getMana() > ControlHalfMana) {
                int i = iManaHandleFromControl.extractMana(
                        iManaHandle.addMana(
                                Math.min(
                                        iManaHandleFromControl.getMana() - ControlHalfMana
                                        ,
                                        iManaHandle.getRemainMana()
                                )
                        )
                );
                // Particles are drawn only when mana actually moved, from control to target, in
                // the control's world.
                if (i > 0)
                    ManaHandleType.generate(iManaHandleFromControl.getThis().getThis().func_145831_w(), iManaHandleFromControl, iManaHandle, i);
            } else {
                int i = iManaHandleFromControl.addMana(
                        iManaHandle.extractMana(
                                Math.min(
                                        Math.max(ControlHalfMana - iManaHandleFromControl.getMana(), 0)
                                        ,
                                        iManaHandle.getMana()
                                )
                        )
                );
                // Here the target gave the mana, so the world and the particle start are taken
                // from the target.
                if (i > 0)
                    ManaHandleType.generate(iManaHandle.getThis().getThis().func_145831_w(), iManaHandle, iManaHandleFromControl, i);
            }
        }
    }, ADD() {
        public void doing(IControl iControl, IManaHandle iManaHandleFromControl, IManaHandle iManaHandle) {
            // The request is capped by the target's free room and the control's current mana, so
            // neither side goes past its limits.
            int i = iManaHandleFromControl.extractMana(
                    iManaHandle.addMana(
                            Math.min(iManaHandle.getRemainMana(), iManaHandleFromControl.getMana())
                    )
            );
            if (i > 0)
                ManaHandleType.generate(iManaHandleFromControl.getThis().getThis().func_145831_w(), iManaHandleFromControl, iManaHandle, i);
        }
    }, EXTRACT() {
        public void doing(IControl iControl, IManaHandle iManaHandleFromControl, IManaHandle iManaHandle) {
            // Mirror of ADD: capped by the target's mana and the control's free room, with the
            // particle running from target to control.
            int i = iManaHandleFromControl.addMana(
                    iManaHandle.extractMana(
                            Math.min(iManaHandle.getMana(), iManaHandleFromControl.getRemainMana())
                    )
            );
            if (i > 0)
                ManaHandleType.generate(iManaHandleFromControl.getThis().getThis().func_145831_w(), iManaHandle, iManaHandleFromControl, i);
        }
    };
public static final Random rand = new Random();
    /**
     * The chance of a particle is mana/50: moving 10 mana draws one 20% of the time, and 50 or
     * more always draws one.
     */
    public static void generate(World world, IManaHandle from, IManaHandle to,double mana){
        if(rand.nextDouble()>mana / 50d){
            return;
        }
        Pos start =  new Pos(from.getThis().getThis().func_174877_v());
        Pos end =  new Pos(to.getThis().getThis().func_174877_v());
        GenerateParticle.DIFFUSE.doRenderParticle(world,start,end);
    }
}
