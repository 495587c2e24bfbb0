package com.ixvevel.abyssmana.util.capability.entityrmana;

import com.ixvevel.abyssmana.util.capability.IThis;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * Deprecated: mana and shield held by an entity.
 */
@Deprecated
@SuppressWarnings({"unused"})
/**
 * Entity中的魔力
 */
public interface IEntityMana extends IThis<Entity>, INBTSerializable<NBTTagCompound> {
	/**
	 * 获得最大魔力
	 *
	 */
	int getMaxMana();

	/**
	 * 已存储的魔力数量
	 *
	 * @return
	 */
	int getMana();

	/**
	 * 剩余储存魔力容量
	 *
	 * @return
	 */
	default int getRemainMana() {
		// Clamped at zero, so a store holding more than its maximum reports no room rather than a
		// negative amount. Max 100 with mana 120 gives 0.
		return Math.max(getMaxMana() - getMana(), 0);
	}

	/**
	 * 获得接口最大传输
	 *
	 */
	int getMaxRate();

	/**
	 * 增加魔力
	 *
	 * @param mana
	 * @return
	 */
	int addMana(int mana);

	/**
	 * 提取魔力
	 *
	 * @param demand
	 * @return
	 */
	int extractMana(int demand);

	/**
	 * 获得生物护盾容量
	 *
	 * @return
	 */
	int getShield();

	/**
	 * 消耗生物护盾
	 *
	 * @param i
	 * @return 消耗成功返回true, 护盾不足返回false
	 */
	boolean consumeShield(int i);

	/**
	 * 获取最大护盾上限
	 *
	 * @return
	 */
	int getMaxShield();

	/**
	 * 增加护盾容量
	 *
	 * @param i
	 */
	void addShield(int i);

	/**
	 * 获得品级
	 *
	 * @return
	 */
	int getGrade();
}
