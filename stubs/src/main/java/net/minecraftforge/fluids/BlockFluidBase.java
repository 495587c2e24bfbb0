// Stand-in for the host (Minecraft 1.12.2 / Forge): base of Forge's fluid blocks (none exist in the stand-in).
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public abstract class BlockFluidBase extends Block {
    public BlockFluidBase(Material material) {
        super(material);
    }
}
