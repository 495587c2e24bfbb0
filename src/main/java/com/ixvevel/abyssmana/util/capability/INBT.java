package com.ixvevel.abyssmana.util.capability;

import com.ixvevel.abyssmana.util.data.IGS;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * NBT物品接口。
 */
public interface INBT  extends INBTSerializable<NBTTagCompound> {
    /**
     * 用于对该NBT物品实现在后续序列化方法中序列化之前一些事件操做等方法。(类似于“提交事务，再行落定”的思想).改返回对象用于保存一些序列化信息<br>
     * @return 用于保存序列化信息的对象
     */
    IGS<NBTBase> getNBTBase();

    /**
     * 该方法为要求设定本实例是否执行了NBT数据执行两次。 <br>
     * 重写时请检查改方法内部标记是否有对数据执行两遍，若是第二遍则不执行，若为执行完成清除标记<br>
     * @param needDeserialize 是否该实例执行过第二遍
     */
    void setTwoDeserialize(boolean needDeserialize);

    /**
     * 用于配合设置成需要反序列化两边，在第二遍被执行时将调用该方法
     */
    void onDeserialize();
}
