/*
 * Draws client-side feedback: a toggleable text and item-icon overlay for the synced control
 * network state, and a per-frame hand-off to the mod particle renderer. The single instance, made
 * by getInstance, registers itself on the Forge event bus in its constructor, and through the
 * superclass constructor it also becomes the server-handler singleton. The K key flips a static
 * flag. Each overlay pass pulls the latest Control and skill ItemStack list from the AllNBT sync
 * channels and draws nothing unless both are present, the control is actual and the flag is on.
 */
package com.ixvevel.abyssmana.event;

import com.ixvevel.abyssmana.particle.ParticleRenderDispatcher;
import com.ixvevel.abyssmana.util.ModKey;
import com.ixvevel.abyssmana.util.capability.control.Control;
import com.ixvevel.abyssmana.util.data.AllNBT;

import java.text.DecimalFormat;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

public class AllEventClient extends AllEventServer {
    public static final Random rend = new Random();
    public static final ResourceLocation RESOURCE_LOCATION_GUI = new ResourceLocation("abyssmana", "textures/gui/fazhen_4.png");
    /**
     * Starts false, so the overlay is hidden until the K binding is first triggered. It is static,
     * so the toggle state does not depend on which instance handles the event.
     */
    private static boolean showOverlay = false;
    private static AllEventClient ALL_EVENT_CLIENT = null;

    /**
     * Lazily creates the one client handler. Creating it is what registers the handlers below.
     * Because the superclass constructor stores the same object, AllEventServer.getInstance
     * afterwards returns this instance.
     */
    public static AllEventClient getInstance() {
        if (ALL_EVENT_CLIENT == null)
            ALL_EVENT_CLIENT = new AllEventClient();
        return ALL_EVENT_CLIENT;
    }

    protected AllEventClient() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onRenderGameOverlay(RenderGameOverlayEvent event) {
        // Draw only once per frame, on the non-cancelable ALL pass
        if (event.isCancelable() || event.getType() != RenderGameOverlayEvent.ElementType.ALL) {
            return;
        }
        if (Minecraft.func_71410_x().field_71439_g == null) {
            return;
        }
        // Both values arrive through AllNBT sync channels, and receiveData returns Object. A null
        // or wrong-typed value fails the instanceof checks below and ends drawing for this frame.
        Object controlData = AllNBT.ICONTROL_DATA_UP.receiveData();
        Object skillStacksData = AllNBT.skillItemStackUp.receiveData();
        if (!(controlData instanceof Control) || !(skillStacksData instanceof NonNullList)) return;
        Control control = ((Control) controlData);
        // Only the list type is checked at runtime, not its elements; the icon loop assumes every
        // element is an ItemStack.
        NonNullList<ItemStack> itemStacks = (NonNullList<ItemStack>) skillStacksData;
        // Returns before the overlay flag is even read when the control is not actual, so a hidden
        // or shown overlay makes no difference then.
        if (!control.isActual())
            return;
        if (showOverlay) {
            final int x = event.getResolution().func_78326_a();
            // The left margin is one sixteenth of the resolution's first value, for example 480
            // gives 30. Every text line and the icon row start there.
            final int ix = x / 16;
            event.getResolution().func_78328_b();
            // The text lines sit 10 apart, from y 30 down to y 120, and all use the same colour
            // argument.
            Minecraft.func_71410_x().field_71466_p.func_78276_b("绑定玩家:" + control.getPlayerName(), ix, 30, 0xffffff00);
            Minecraft.func_71410_x().field_71466_p.func_78276_b("控制器位置:" + control.getBlockPos().toString(), ix, 40, 0xffffff00);
            Minecraft.func_71410_x().field_71466_p.func_78276_b("网络灵气:" + control.getMana() + "/" + control.getMaxMana(), ix, 50, 0xffffff00);
            Minecraft.func_71410_x().field_71466_p.func_78276_b("灵气缓冲:" + control.getManaBuffer() + "/" + control.getMaxManaBuffer(), ix, 60, 0xffffff00);
            Minecraft.func_71410_x().field_71466_p.func_78276_b("网络算力:" + control.getOperation() + "/" + control.getMaxOperation(), ix, 70, 0xffffff00);
            Minecraft.func_71410_x().field_71466_p.func_78276_b("暂存物品:" + control.getTemporaryItem(), ix, 80, 0xffffff00);
            Minecraft.func_71410_x().field_71466_p.func_78276_b("网络负载:" + control.getBindNumber(), ix, 90, 0xffffff00);
            Minecraft.func_71410_x().field_71466_p.func_78276_b("供给护盾:" + control.getShield() + "/" + control.getMaxShield() + ":" + control.getMaxShieldBuffer(), ix, 100, 0xffffff00);
            // The percent pattern multiplies by 100, so a multiple of 1.5 is shown as 150.00%.
            Minecraft.func_71410_x().field_71466_p.func_78276_b("伤害倍数:" + new DecimalFormat("0.00%").format(control.getAttackMultiple()), ix, 110, 0xffffff00);
            Minecraft.func_71410_x().field_71466_p.func_78276_b("虚空之力:" + control.getVoidN(), ix, 120, 0xffffff00);
            RenderItem ir = Minecraft.func_71410_x().func_175599_af();
            // i is the icon's position in the row: each stack is drawn 20 to the right of the
            // previous one at y 130, so the third stack (i = 2) lands at margin + 40.
            int i = 0;
            for (ItemStack itemStack : itemStacks) {
                // The same state calls run before every icon, and one runs again after it, so each
                // stack is drawn from the same state sequence whatever the previous draw left
                // behind.
                GlStateManager.func_179140_f();
                GlStateManager.func_179124_c(1.0F, 1.0F, 1.0F);
                GlStateManager.func_179147_l();
                GlStateManager.func_179145_e();
                GlStateManager.func_179091_B();
                ir.func_180450_b(itemStack, ix + i * 20, 130);
                // This call uses the same coordinates as the one above, so what it draws lands on
                // the same slot.
                ir.func_175030_a(Minecraft.func_71410_x().field_71466_p, itemStack, ix + i * 20, 130);
                GlStateManager.func_179140_f();
                i++;
            }
        }
    }

    @SubscribeEvent
    public void doingKey(InputEvent.KeyInputEvent event) {
        // Runs on every key input event; the overlay flag flips each time the K binding's check
        // returns true.
        if (ModKey.key_K.func_151468_f()) {
            showOverlay = !showOverlay;
        }
    }

    @SubscribeEvent
    public void onRenderWorldLast(RenderWorldLastEvent event) {
        // Runs after the world is rendered each frame and passes particle drawing to
        // ParticleRenderDispatcher.
        Minecraft.func_71410_x().field_71424_I.func_76320_a("modParticles");
        ParticleRenderDispatcher.dispatch();
    }
}
