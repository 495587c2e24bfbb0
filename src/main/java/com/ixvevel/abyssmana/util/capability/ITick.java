package com.ixvevel.abyssmana.util.capability;

import com.ixvevel.abyssmana.util.capability.control.IControl;

/**
 * 由于多既继承以及复用tick能力，Capability中的实现将面临多继承:<br>
 * {@link net.minecraftforge.common.capabilities.Capability.IStorage}的读取写入动作将面临对类的多实现，更将导致（一实现，多继承）重复工作量。所以将单一tick事件继承整合
 */
public interface ITick {
    /**
     * 每tick执行的回调<br>
     * @param iControl 控制器，用来判断该问题是否出现了缺失结构方面的问题
     * @param canUse 控制面板被运行额内容
     * @param unUse 在makeUse运行前判断时，所要执行后事项用于避免重复判断
     * @param makeUse 在拥有交互许可后运行的内容
     */
    void onTick(IControl iControl, Runnable canUse, Runnable unUse, Runnable makeUse);
}
