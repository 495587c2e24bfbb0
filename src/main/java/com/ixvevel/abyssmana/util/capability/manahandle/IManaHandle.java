package com.ixvevel.abyssmana.util.capability.manahandle;

import com.ixvevel.abyssmana.mana.IManaHandleType;
import com.ixvevel.abyssmana.util.capability.INBT;
import com.ixvevel.abyssmana.util.capability.IThis;
import com.ixvevel.abyssmana.util.capability.bind.IBind;

/**
 * 魔力存储
 */
public interface IManaHandle extends INBT, IThis<IBind> {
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
		// Never negative: with max 100 and mana 120 this returns 0, so addMana adds nothing rather
		// than going below zero.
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
	 * 获得魔力类型
	 *
	 * @return
	 */
	IManaHandleType getManaHandleType();

	/**
	 * 代表该接口执行了应有的功能
	 *
	 * @return 是否可以执行
	 */
	boolean consume();

	/**
	 * 获得该接口消耗的能量值
	 *
	 */
	int getConsumeMana();
}
