/*
 * Lists the particle effect kinds, and every constant's doRenderParticle does the same thing: it
 * queues a ParticleData for that world in HASH_MAP and draws nothing itself. Two static maps
 * number the constants in declaration order and map numbers back, so an effect can be carried as
 * an int. No code here reads or clears HASH_MAP, so the per-world lists only grow in this file.
 */
package com.ixvevel.abyssmana.particle.generate;

import com.ixvevel.abyssmana.util.pos.Pos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.world.World;

public enum  GenerateParticle implements IGenerateParticle
{

	/**
	 * The constant bodies are identical, so the queued constant itself is what tells effects
	 * apart. Its number is its declaration position: TRANSMIT is 0 and BLOCK_HOLE is 23. Inserting
	 * or reordering constants shifts the number of every constant after the change.
	 */
	TRANSMIT {
		@Override
		public void doRenderParticle(World world, Pos start, Pos end) {
			addParticle(world, start, end, this);
		}
	},// 传递 药水法术
	DIFFUSE {
		@Override
		public void doRenderParticle(World world, Pos start, Pos end) {
			addParticle(world, start, end, this);
		}
	},// 扩散 元素法术
	ORIGIN {
		@Override
		public void doRenderParticle(World world, Pos start, Pos end) {
			addParticle(world, start, end, this);
		}
	}, // 中心 心轮生成
	BLAST {
		@Override
		public void doRenderParticle(World world, Pos start, Pos end) {
			addParticle(world, start, end, this);
		}
	}, // 爆炸 灵力
	GATHER {
		@Override
		public void doRenderParticle(World world, Pos start, Pos end) {
			addParticle(world, start, end, this);
		}
	}, // 凝聚 
	DRAW {
		@Override
		public void doRenderParticle(World world, Pos start, Pos end) {
			addParticle(world, start, end, this);
		}
	},  //拉起 空间灵力
	TRANSMIT_ITEM {
		@Override
		public void doRenderParticle(World world, Pos start, Pos end) {
			addParticle(world, start, end, this);
		}
	}, //物品传送
	
	SHIELD {
		@Override
		public void doRenderParticle(World world, Pos start, Pos end) {
			addParticle(world, start, end, this);
		}
	}, //护盾产生器
	SHIELD_TO_PLAYER {
		@Override
		public void doRenderParticle(World world, Pos start, Pos end) {
			addParticle(world, start, end, this);
		}
	}, //护盾生成器
	SHIELD_TRIGGER {
		@Override
		public void doRenderParticle(World world, Pos start, Pos end) {
			addParticle(world, start, end, this);
		}
	}, //护盾生成器
	BIND {
		@Override
		public void doRenderParticle(World world, Pos start, Pos end) {
			addParticle(world, start, end, this);
		}
	},// 绑定
	
	DAMAGE_BLOOD {
		@Override
		public void doRenderParticle(World world, Pos start, Pos end) {
			addParticle(world, start, end, this);
		}
	},//敌人伤害(红色)
	DAMAGE_BLOOD_YELLOW {
		@Override
		public void doRenderParticle(World world, Pos start, Pos end) {
			addParticle(world, start, end, this);
		}
	},//敌人伤害(黄色)
	DAMAGE_BLOOD_VOID {
		@Override
		public void doRenderParticle(World world, Pos start, Pos end) {
			addParticle(world, start, end, this);
		}
	}, //敌人伤害(虚无)
	DAMAGE_BLOOD_VIOLET {
		@Override
		public void doRenderParticle(World world, Pos start, Pos end) {
			addParticle(world, start, end, this);
		}
	}, //敌人伤害(紫色)
	
	DISPLAYE {
		@Override
		public void doRenderParticle(World world, Pos start, Pos end) {
			addParticle(world, start, end, this);
		}
	},//扰乱(粒子)
	DISPLAYE_YELLOW {
		@Override
		public void doRenderParticle(World world, Pos start, Pos end) {
			addParticle(world, start, end, this);
		}
	},//扰乱(粒子)
	DISPLAYE_VOID {
		@Override
		public void doRenderParticle(World world, Pos start, Pos end) {
			addParticle(world, start, end, this);
		}
	},//扰乱(虚无)
	LASER {
		@Override
		public void doRenderParticle(World world, Pos start, Pos end) {
			addParticle(world, start, end, this);
		}
	}, // 激光效果
	DAMAGE_BLOOD_SMALL {
		@Override
		public void doRenderParticle(World world, Pos start, Pos end) {
			addParticle(world, start, end, this);
		}
	}, //敌人伤害(小)(红色)
	FALL {
		@Override
		public void doRenderParticle(World world, Pos start, Pos end) {
			addParticle(world, start, end, this);
		}
	},//下落
	FALL_BLAST {
		@Override
		public void doRenderParticle(World world, Pos start, Pos end) {
			addParticle(world, start, end, this);
		}
	}, //下落
	GATHER_VOID {
		@Override
		public void doRenderParticle(World world, Pos start, Pos end) {
			addParticle(world, start, end, this);
		}
	},//虚空凝聚
	BLOCK_HOLE {
		@Override
		public void doRenderParticle(World world, Pos start, Pos end) {
			addParticle(world, start, end, this);
		}
	}, // 黑洞

	;
	/**
	 * Filled once in the static block below, so both maps hold all 24 constants before any caller
	 * can use them; each is the inverse of the other.
	 */
	public static final HashMap<Integer, IGenerateParticle> INT_IGEN = new HashMap<Integer, IGenerateParticle>();
	public static final HashMap<IGenerateParticle, Integer> IGEN_INT = new HashMap<IGenerateParticle, Integer>();
	/**
	 * One list of queued effects per World, keyed by the World object itself; a list is created on
	 * the first effect queued for that world.
	 */
	public static final HashMap<World,List<ParticleData>> HASH_MAP = new HashMap<>();
	static {
		// The counter matches each constant's ordinal because values() returns constants in
		// declaration order.
		int i = 0;
		for(GenerateParticle generateParticle : GenerateParticle.values()) {
			INT_IGEN.put(i, generateParticle);
			IGEN_INT.put(generateParticle, i);
			i++;
		}
	}
	/**
	 * A null start or end is not rejected here; the ParticleData constructor swaps it for its
	 * shared POS.
	 */
	public static void addParticle(World world, Pos start, Pos end,IGenerateParticle iGenerateParticle){
		HASH_MAP.computeIfAbsent(world,k -> new ArrayList<>()).add(new ParticleData(world,start,end,iGenerateParticle));
	}
}
