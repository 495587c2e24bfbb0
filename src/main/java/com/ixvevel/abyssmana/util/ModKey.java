/*
 * Handles client key input for the mod. Thirteen key bindings are declared under the key.abyssmana
 * category, and the static block maps the nine numpad bindings 1 to 9 to slot indices 0 to 8.
 * Constructing ModKey registers the bindings with ClientRegistry and subscribes doingKey to the
 * Forge event bus. On each key input event, doingKey turns key_L into a doingUp upload and the
 * numpad keys into SkillUp messages, both sent through AllNBT.
 */
package com.ixvevel.abyssmana.util;

import com.ixvevel.abyssmana.util.data.AllNBT;
import com.ixvevel.abyssmana.util.data.message.doingup.SkillUp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

import org.lwjgl.input.Keyboard;

/**
 * 按键类
 */
public class ModKey {
    /**
     * 用于管理魂玉的按键类，并赋予两个功能，第一个当处于魂玉页面神宝核对应技能中为升级物品，第二为选中技能并为技能类型判定物品
     */
    public static final KeyBinding key_L = new KeyBinding("key.doingup.l", Keyboard.KEY_L, "key.abyssmana");
    public static final KeyBinding key_K = new KeyBinding("key.doingup.k", Keyboard.KEY_K, "key.abyssmana");
    public static final KeyBinding key_J = new KeyBinding("key.doingup.j", Keyboard.KEY_J, "key.abyssmana");

    public static final KeyBinding key_1 = new KeyBinding("key.doingup.skill.1", Keyboard.KEY_NUMPAD1, "key.abyssmana");
    public static final KeyBinding key_2 = new KeyBinding("key.doingup.skill.2", Keyboard.KEY_NUMPAD2, "key.abyssmana");
    public static final KeyBinding key_3 = new KeyBinding("key.doingup.skill.3", Keyboard.KEY_NUMPAD3, "key.abyssmana");
    public static final KeyBinding key_4 = new KeyBinding("key.doingup.skill.4", Keyboard.KEY_NUMPAD4, "key.abyssmana");
    public static final KeyBinding key_5 = new KeyBinding("key.doingup.skill.5", Keyboard.KEY_NUMPAD5, "key.abyssmana");
    public static final KeyBinding key_6 = new KeyBinding("key.doingup.skill.6", Keyboard.KEY_NUMPAD6, "key.abyssmana");
    public static final KeyBinding key_7 = new KeyBinding("key.doingup.skill.7", Keyboard.KEY_NUMPAD7, "key.abyssmana");
    public static final KeyBinding key_8 = new KeyBinding("key.doingup.skill.8", Keyboard.KEY_NUMPAD8, "key.abyssmana");
    public static final KeyBinding key_9 = new KeyBinding("key.doingup.skill.9", Keyboard.KEY_NUMPAD9, "key.abyssmana");
    public static final KeyBinding key_0 = new KeyBinding("key.doingup.skill.0", Keyboard.KEY_NUMPAD0, "key.abyssmana");

    /**
     * Holds the numpad 1 to 9 bindings in order; the static block fills it, and key_0 is kept out
     * of it.
     */
    public static final List<KeyBinding> KEY_SKILL_BINDINGS = new ArrayList<>();
    /**
     * Maps each of those nine bindings to its slot index, from key_1 to 0 up to key_9 to 8.
     */
    public static final HashMap<KeyBinding, Integer> KEY_SKILL_BINDING_INTEGER_HASH_MAP = new HashMap<>();
    /**
     * Holds the slot indices 0 to 8, which are sent as a whole when key_0 fires.
     */
    public static final List<Integer> INTEGER_LIST = new ArrayList<>();
    /**
     * 用于在回调中用户管理玩家所按下的按键，且根据“技能物品”按键判断技能给于执行，讲执行信息传至SERVER
     * @see com.ixvevel.abyssmana.util.data.message.doingup.SkillUp
     */
    @SubscribeEvent
    public void doingKey(InputEvent.KeyInputEvent event){
        // key_L sends a doingUp upload with a null payload.
        if(key_L.func_151468_f()){
            AllNBT.doingUp.upDataToSERVER(null);
        }
        int i=0;
        List<Integer> integers = new ArrayList<>();
        // Collects, in list order, the slot index of every numpad key that reports true in this
        // event; for example, key_3 and key_5 together give [2, 4].
        for (KeyBinding keySkillBinding : KEY_SKILL_BINDINGS) {
            if(keySkillBinding.func_151468_f()){
                integers.add(KEY_SKILL_BINDING_INTEGER_HASH_MAP.get(keySkillBinding));
            }
        }
        // Nothing is sent when no slot key fired, so a SkillUp message never carries an empty list
        // from this path.
        if(integers.size()>0){
            // The second argument is what key_J.func_151470_d() returns at the moment of this
            // event.
            AllNBT.skillUp.upDataToSERVER(new SkillUp.SkillUpData(integers, key_J.func_151470_d()));
        }
        // key_0 is not in KEY_SKILL_BINDINGS, so it is checked on its own and sends all nine slots
        // with false as the flag.
        if(key_0.func_151468_f()){
            AllNBT.skillUp.upDataToSERVER(new SkillUp.SkillUpData(INTEGER_LIST, false));
        }
    }

    /**
     * 初始化该类
     */
    public ModKey(){
        ClientRegistry.registerKeyBinding(key_L);
        ClientRegistry.registerKeyBinding(key_K);
        ClientRegistry.registerKeyBinding(key_J);
        ClientRegistry.registerKeyBinding(key_0);
        // Class initialisation runs the static block before any instance is built, so by now this
        // loop registers all nine numpad bindings.
        for(KeyBinding keySkillBinding:KEY_SKILL_BINDINGS){
            ClientRegistry.registerKeyBinding(keySkillBinding);
        }
        // Subscribes this instance so that doingKey receives key input events.
        MinecraftForge.EVENT_BUS.register(this);
    }

    static {
        // The order of these adds fixes the slot index each key gets in the loop below.
        KEY_SKILL_BINDINGS.add(key_1);
        KEY_SKILL_BINDINGS.add(key_2);
        KEY_SKILL_BINDINGS.add(key_3);
        KEY_SKILL_BINDINGS.add(key_4);
        KEY_SKILL_BINDINGS.add(key_5);
        KEY_SKILL_BINDINGS.add(key_6);
        KEY_SKILL_BINDINGS.add(key_7);
        KEY_SKILL_BINDINGS.add(key_8);
        KEY_SKILL_BINDINGS.add(key_9);
        int i=0;
        for(KeyBinding keySkillBinding:KEY_SKILL_BINDINGS){
            // The index is stored in the map and the list before i is incremented, so both hold
            // the slots 0 to 8.
            KEY_SKILL_BINDING_INTEGER_HASH_MAP.put(keySkillBinding,i);
            INTEGER_LIST.add(i);
            i++;
        }
    }
}
