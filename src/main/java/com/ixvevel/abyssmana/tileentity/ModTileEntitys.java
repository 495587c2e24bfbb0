/*
 * Holds only a shared mutable list of tile entity classes, empty at class load, and a constructor
 * that does no work.
 */
package com.ixvevel.abyssmana.tileentity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.tileentity.TileEntity;

/**
 * 注册TileEntity类
 * 在写TileEntity方块前请将对应TileEntity类先注册
 */
public class ModTileEntitys {
    public static final List<Class<? extends TileEntity>> CLASS_LIST = new ArrayList<>();
    public ModTileEntitys(){}
}
