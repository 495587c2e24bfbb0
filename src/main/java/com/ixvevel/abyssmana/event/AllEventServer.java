/*
 * Handles server-side Forge events for the mod: ticking special entities, registering a villager
 * profession with its trades, a random item drop on deaths, and client sync of player skill stacks
 * and queued particle data. Special entities join through the public LATER list and enter the
 * ticked list only at the end of a server tick, after dead ones are removed. Player skill stacks
 * are pushed on every living update. Particle batches from GenerateParticle.HASH_MAP are sent per
 * world and then dropped, feeding the client overlay and particle code. One shared instance
 * registers itself on the event bus when constructed.
 */
package com.ixvevel.abyssmana.event;

import com.ixvevel.abyssmana.block.ModBlocks;
import com.ixvevel.abyssmana.item.ModItems;
import com.ixvevel.abyssmana.particle.generate.GenerateParticle;
import com.ixvevel.abyssmana.particle.generate.ParticleData;
import com.ixvevel.abyssmana.specialentity.SpecialEntityBasics;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.playermana.IPlayerMana;
import com.ixvevel.abyssmana.util.data.AllNBT;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

public class AllEventServer {
    private static AllEventServer ALL_EVENT_SERVER = null;
    /**
     * Ticked once per server tick. It is only changed after the loop finishes, so the ArrayList is
     * never modified while it is being iterated.
     */
    private static final List<SpecialEntityBasics> SPECIAL_ENTITY_BASICS = new ArrayList<>();
    /**
     * Other code queues new special entities here. An entity queued in tick N is moved into the
     * ticked list at the end of tick N and gets its first onTick in tick N + 1.
     */
    public static final List<SpecialEntityBasics> LATER = new ArrayList<>();
    public static final Random rand = new Random();

    /**
     * The constructor also assigns the field, so if a subclass instance was built first, this
     * returns that instance instead of making a new one.
     */
    public static AllEventServer getInstance() {
        if (ALL_EVENT_SERVER == null)
            ALL_EVENT_SERVER = new AllEventServer();
        return ALL_EVENT_SERVER;
    }

    protected AllEventServer() {
        // The client's AllEventClient is this shared instance too, so its server handlers run once.
        ALL_EVENT_SERVER = this;
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void doServerTickEvent(TickEvent.ServerTickEvent event) {
        // Once per tick, at the end phase.
        if (event.phase != TickEvent.Phase.END) return;
        // Dead entries are gathered and removed after the loop rather than inside it. An entry
        // whose isDie is set is dropped in that same tick and never ticked again.
        List<SpecialEntityBasics> remove = new ArrayList<>();
        for (SpecialEntityBasics specialEntityBasic : SPECIAL_ENTITY_BASICS) {
            if (specialEntityBasic.isDie) {
                remove.add(specialEntityBasic);
            } else
                specialEntityBasic.onTick();
        }
        SPECIAL_ENTITY_BASICS.removeAll(remove);
        // Adding must come before clearing, or the queued entries would be lost. The loop has
        // already finished, so entries added to LATER during onTick calls are also picked up.
        SPECIAL_ENTITY_BASICS.addAll(LATER);
        LATER.clear();
    }

    @SubscribeEvent
    public void onVillagerProfessionRegistration(final RegistryEvent.Register<VillagerRegistry.VillagerProfession> event) {

        event.getRegistry().registerAll(

                new VillagerRegistry.VillagerProfession(
                        "abyssmana:crystal_profession",
                        "abyssmana:textures/entity/villagers/crystal_profession.png",
                        "abyssmana:textures/entity/zombie_villagers/crystal_profession_zombie.png")
        );
        // Fetches the profession back from the registry by the id just registered, so the career
        // is attached to the registered object.
        VillagerRegistry.VillagerProfession profession = event.getRegistry().getValue(new ResourceLocation("abyssmana", "crystal_profession"));
        assert profession != null;
        // Every trade below is added at level 1, so all four join the career's first trade tier.
        VillagerRegistry.VillagerCareer newCareer = new VillagerRegistry.VillagerCareer(profession, "crystal");
        // The villager sells one crystal ore block for emeralds, with the price picked from the 6
        // to 18 range.
        newCareer.addTrade(1 // the required trade level
                , new EntityVillager.ITradeList[] {
                        new EntityVillager.ListItemForEmeralds(new ItemStack(ModBlocks.getItemForBlock(ModBlocks.CRYSTAL_ORE_BLOCK)), new EntityVillager.PriceInfo(6, 18))
                }
        );
        // Same kind of sale for the IIMIT_RECIPE item, priced in the 8 to 24 emerald range.
        newCareer.addTrade(1 // the required trade level
                , new EntityVillager.ITradeList[] {
                        new EntityVillager.ListItemForEmeralds(new ItemStack(ModItems.IIMIT_RECIPE), new EntityVillager.PriceInfo(8, 24))
                }
        );
        // Both price ranges are fixed: the player gives exactly 64 crystal ore blocks plus an
        // emerald and gets exactly one enrichment crystal ore block.
        newCareer.addTrade(1 // the required trade level
                // first one gets sold to the villager
                // second one gets bought from the villager
                , new EntityVillager.ITradeList[] {
                        new EntityVillager.ItemAndEmeraldToItem(ModBlocks.getItemForBlock(ModBlocks.CRYSTAL_ORE_BLOCK), new EntityVillager.PriceInfo(64, 64),
                                ModBlocks.getItemForBlock(ModBlocks.EnrichmentCrystalOreBlock), new EntityVillager.PriceInfo(1, 1))

                }
        );
        // Same fixed 64 to 1 exchange, for the big crystal ore block and its enrichment form.
        newCareer.addTrade(1 // the required trade level
                // first one gets sold to the villager
                // second one gets bought from the villager
                , new EntityVillager.ITradeList[] {
                        new EntityVillager.ItemAndEmeraldToItem(ModBlocks.getItemForBlock(ModBlocks.BIG_CRYSTAL_ORE_BLOCK), new EntityVillager.PriceInfo(64, 64),
                            ModBlocks.getItemForBlock(ModBlocks.EnrichmentBigCrystalOreBlock), new EntityVillager.PriceInfo(1, 1))
                }
        );
    }

    @SubscribeEvent
    public void doLivingDeathEvent(LivingDeathEvent event) {
        Entity e = event.getEntity();
        // The drop needs the world flag to be false and the entity to be living.
        if (!e.field_70170_p.field_72995_K && e instanceof EntityLivingBase) {
            // nextDouble is below 0.15 in about 15 of every 100 deaths. The item spawns at the
            // entity's coordinates, with the vertical value truncated after half of another entity
            // value is added, e.g. 64.9 plus 3 / 2 gives 66.
            if (rand.nextDouble() < 0.15)
                e.field_70170_p.func_72838_d(new EntityItem(e.field_70170_p, e.field_70165_t, (int) (e.field_70163_u + e.func_82143_as() / 2), e.field_70161_v, new ItemStack(ModItems.IIMIT_RECIPE)));
        }
    }

    @SubscribeEvent
    public void doLivingUpdateEvent(LivingEvent.LivingUpdateEvent event) {
        Entity entity = event.getEntity();
        // Fires for every living entity each tick, but only server players pass, so each player's
        // skill stacks are resent to that player's client on every update. That is the list the
        // client overlay reads.
        if (entity instanceof EntityPlayerMP) {
            IPlayerMana iPlayerMana = entity.getCapability(AllCapability.I_PLAYER_MANA, null);
            if (iPlayerMana != null) {
                AllNBT.skillItemStackUp.upDataToPlayerCLIENT(iPlayerMana.getAllItemStack(), (EntityPlayerMP) entity);
            }
        }
    }

    @SubscribeEvent
    public void doWorldTickEvent(TickEvent.WorldTickEvent event) {
        // There is no phase check, so this may run more than once per world tick. Each batch is
        // removed after sending, so it goes out only once.
        if (!event.world.field_72995_K) {
            List<World> removeworld = new ArrayList<>();
            for (Map.Entry<World, List<ParticleData>> worldListEntry : GenerateParticle.HASH_MAP.entrySet()) {
                // Keys are compared by identity with the ticking world, so only the batch queued
                // for this world object is sent.
                if (worldListEntry.getKey() == event.world) {
                    AllNBT.particleDataUp.upDataToWorldPlayerCLIENT(worldListEntry.getValue(), event.world.field_73011_w.getDimension());
                    removeworld.add(worldListEntry.getKey());
                }
            }
            // Removal happens after the entry loop so the map is not changed while it is being
            // iterated.
            for (World world : removeworld) {
                GenerateParticle.HASH_MAP.remove(world);
            }
        }
    }

    @SubscribeEvent
    public void reSyncDataOnPlayerDeath(PlayerEvent.Clone event) {
        EntityPlayer newplayer = event.getEntityPlayer();
        // Copies the whole mana capability from the old player to the new one by serializing it
        // and deserializing the result. This happens on the server only and only when both players
        // have the capability.
        if (!newplayer.field_70170_p.field_72995_K)
        {
            IPlayerMana old = event.getOriginal().getCapability(AllCapability.I_PLAYER_MANA, null);
            IPlayerMana newIPlayerMana = newplayer.getCapability(AllCapability.I_PLAYER_MANA, null);
            if (old != null && newIPlayerMana != null) {
                newIPlayerMana.deserializeNBT(old.serializeNBT());
            }
        }
    }
}
