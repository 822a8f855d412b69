/*
 * Places a world-generation marker block whose block entity, on its first server tick, overwrites
 * its own position with features chosen by dimension and by random rolls. On the mercury and
 * moon_surface dimensions it clears itself to air and sometimes stamps a StructurePod template.
 * Elsewhere it grows stalks, jelly caps, fire weed or coral and may spawn a fish or squid. init
 * registers the block and block entity type, then fills the static templates that tick reads, so
 * it must run before any of these entities tick. Control goes from the block's ticker into
 * ThisBlockEntity.tick, which writes blocks straight into the world and then clears its active
 * flag.
 */
package agap.main.worldgen;

import agap.main.AgapeMod;
import agap.main.FieldBlock;
import agap.main.Machines.BatteryBlock;
import agap.main.PlanetConfigs;
import agap.main.PoweredLamp;
import agap.main.TransportDuct;
import agap.main.mobs.EuropaFish;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5776;

import org.jetbrains.annotations.Nullable;

public class TriggerBlock extends class_2237
{
	/**
	 * Shared path for both registry entries in init, so the block and its block entity type have
	 * the same identifier under the agape_space namespace.
	 */
	private static final String id="trigger_block";
	public static final TriggerBlock THIS_BLOCK=new TriggerBlock(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(1.0f,1.0f).method_22488());
	
	/**
	 * The type lists only THIS_BLOCK, so only that block can host this entity. Because it is built
	 * during static initialisation, THIS_BLOCK above must already exist.
	 */
	public static class_2591<ThisBlockEntity> THIS_ENTITY=FabricBlockEntityTypeBuilder.create(ThisBlockEntity::new,new class_2248[] {THIS_BLOCK}).build(null);
	
	/**
	 * Registration comes first, then the five gen_ calls. Until these run, the STRUCTURE_ fields
	 * are null, and any mercury or moon roll that reaches spawn_structure_pod would call Generate
	 * on null.
	 */
	public static void init()
	{
		class_2378.method_10230(class_2378.field_11146,new class_2960("agape_space",id),THIS_BLOCK);
		class_2378.method_10230(class_2378.field_11137,new class_2960("agape_space",id),THIS_ENTITY);
		ThisBlockEntity.gen_structure_pirate_pod();
		ThisBlockEntity.gen_crater_pod();
		ThisBlockEntity.gen_structure_pirate_tower();
		ThisBlockEntity.gen_debris_a();
		ThisBlockEntity.gen_debris_b();
	}
	
	protected TriggerBlock(class_4970.class_2251 settings)
	{
		super(settings);
	}
	
	@Override
	public class_2586 method_10123(class_2338 pos,class_2680 state)
	{
		return new ThisBlockEntity(THIS_ENTITY,pos,state);
	}
	
	@Override
	@Nullable
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world,class_2680 state,class_2591<T> type)
	{
		// method_31618 hands back the ticker only when the requested type is THIS_ENTITY, and null
		// for any other type. Each tick is therefore forwarded only to this block's entity.
		return method_31618(type,THIS_ENTITY,(lambdaWorld,lambdaPos,lambdaState,blockEntity)->ThisBlockEntity.ticker(lambdaWorld,lambdaPos,lambdaState,blockEntity));
	}

	public static class ThisBlockEntity extends class_2586
	{
		public ThisBlockEntity(class_2338 pos,class_2680 state)
		{
			super(THIS_ENTITY,pos,state);
		}
		
		public ThisBlockEntity(class_2591<?> blockEntityType,class_2338 pos,class_2680 state)
		{
			super(blockEntityType,pos,state);
		}
		
		public static <T extends class_2586> void ticker(class_1937 world,class_2338 blockPos,class_2680 blockState,ThisBlockEntity be)
		{
			be.tick();
		}
		/**
		 * Starts true for every new instance. Nothing in this class writes it to save data, so a
		 * reloaded entity would be active again. Every branch of tick overwrites the trigger's own
		 * position, though, so the block check in tick then stops it.
		 */
		boolean active=true;//do this if world is generating/world just generated
		//INIT
		static StructurePod STRUCTURE_DEBRIS_A,STRUCTURE_DEBRIS_B,STRUCTURE_CRATER_POD,STRUCTURE_PIRATE_TOWER,STRUCTURE_PIRATE_POD;
		//END INIT
		
		//SET
		void tick()
		{
			// World generation edits and entity spawns happen only on the logical server. The
			// client copy returns without touching the flag.
			if(field_11863.field_9236)//only run on the server
			{
				return;
			}
			if(!active)//already ran
			{
				return;
			}
			// If something already replaced the trigger block, this entity has nothing to act on.
			// It disables itself without rolling.
			if(field_11863.method_8320(field_11867).method_26204()!=THIS_BLOCK)
			{
				active=false;
				return;
			}
			int i=0;
			// rare is in 0..999 and sub in 0..99. Both are drawn on every run, even in branches
			// that never read them.
			int rare=field_11863.field_9229.method_43048(1000);
			int sub=field_11863.field_9229.method_43048(100);
			
			if(field_11863.method_27983()==PlanetConfigs.DimKey("agape:mercury"))
			{
				// The trigger is turned to air before the roll, so it disappears even when no
				// structure is placed.
				field_11863.method_8501(field_11867,class_2246.field_10124.method_9564());
				// Only rare values 971..999 pass, which is 29 in 1000.
				if(rare>970)
				{
					// sub 91..99 (9 in 100) picks debris B at the trigger's height. The other 91
					// values place debris A one block lower.
					if(sub>90)
					{
						spawn_structure_pod(field_11867,STRUCTURE_DEBRIS_B,0);
					}
					else
					{
						spawn_structure_pod(field_11867,STRUCTURE_DEBRIS_A,-1);
					}
				}
			}
			else if(field_11863.method_27983()==PlanetConfigs.DimKey("agape:moon_surface"))
			{
				field_11863.method_8501(field_11867,class_2246.field_10124.method_9564());
				// Only rare 986..999 pass, which is 14 in 1000.
				if(rare>985)
				{
					// Only sub 99 gives the tower, which is 1 in 100.
					if(sub>98)
					{
						spawn_structure_pod(field_11867,STRUCTURE_PIRATE_TOWER,0);
					}
					else if(sub>97)
					{
						// Reached only for sub 98, another 1 in 100.
						spawn_structure_pod(field_11867,STRUCTURE_PIRATE_POD,-1);
					}
					else
					{
						// The remaining 98 sub values give the crater, sunk four blocks so its
						// open layers sit at the surface.
						spawn_structure_pod(field_11867,STRUCTURE_CRATER_POD,-4);
					}
				}
			}
			else if(rare>985)
			{
				// The bound is re-rolled on every check, so the stalk is at least 8 blocks tall
				// and at most 19. For example, rolls of 3,0,11,... stop once i reaches a bound.
				// The final i is the stalk height, which the cap below uses, and the stalk
				// replaces the trigger at offset 0.
				for(i=0;i<field_11863.field_9229.method_43048(12)+8;i++)
				{
					field_11863.method_8501(field_11867.method_10069(0,i,0),AgapeMod.EUROPA_STALK.method_9564());
				}
				// A 7x7 cap centred on the stalk.
				for(int x=-3;x<4;x++)
				{
					for(int z=-3;z<4;z++)
					{
						// The 24 outer ring cells sit one block lower, at i-1, beside the stalk's
						// top block. This makes the cap droop at its edge.
						if(x==-3||x==3||z==-3||z==3)
						{
							field_11863.method_8501(field_11867.method_10069(x,i-1,z),AgapeMod.EUROPA_SQUID_JELLY.method_9564());
							continue;
						}
						// The 5x5 interior sits at height i, directly on top of the stalk.
						field_11863.method_8501(field_11867.method_10069(x,i,z),AgapeMod.EUROPA_SQUID_JELLY.method_9564());
					}
				}
			}
			else
			{
				// sel is in 0..10. Values 0-2 give fire weed (3 in 11), 3 gem coral, 4-5 coral, 6
				// a sediment patch, and 7-10 the branching stalk in default (4 in 11).
				int sel=field_11863.field_9229.method_43048(11);
				switch(sel)
				{
					case 0:
					case 1:
					case 2:
						// The squid is tried from the block above the trigger. spawnsquid checks
						// only that block for water.
						spawnsquid(field_11867.method_10084());
						// The re-rolled bound random(12)+1 is always at least 1, so at least one
						// weed block is placed, starting on the trigger's own position.
						for(i=0;i<field_11863.field_9229.method_43048(12)+1;i++)
						{
							field_11863.method_8501(field_11867.method_10069(0,i,0),EuropaKelp.FIRE_WEED.method_9564());
						}
						// i is one past the last weed block, so the stem caps the column.
						field_11863.method_8501(field_11867.method_10069(0,i,0),EuropaKelpStem.FIRE_WEED_STEM.method_9564());
						break;
					case 3:
						// The trigger becomes gem coral. A fish is attempted 8 blocks above, only
						// if that block is water.
						field_11863.method_8501(field_11867.method_10069(0,0,0),EuropaLife.EUROPA_GEMCORAL.method_9564());
						spawnmob(field_11867.method_10069(0,8,0));
						// The re-rolled bound is at least 4, so at least four scatter attempts
						// run.
						for(i=0;i<field_11863.field_9229.method_43048(8)+4;i++)
						{
							// random(14)-7 yields -7..6, so the scatter square is 14 blocks wide
							// and one block off-centre toward negative x and z.
							int dx=field_11863.field_9229.method_43048(14)-7;
							int dz=field_11863.field_9229.method_43048(14)-7;
							class_2248 block=field_11863.method_8320(field_11867.method_10069(dx,0,dz)).method_26204();
							class_2248 blockBelow=field_11863.method_8320(field_11867.method_10069(dx,-1,dz)).method_26204();
							// A spot qualifies only when it holds water directly over Europa
							// sediment. Attempts on any other spot, or repeats of a spot, place
							// nothing new.
							if(block==class_2246.field_10382&&blockBelow==AgapeMod.EUROPA_SEDIMENT)
							{
								field_11863.method_8501(field_11867.method_10069(dx,0,dz),EuropaLife.EUROPA_GEMCORAL.method_9564());
							}
						}
						break;
					case 4:
					case 5:
						// Same as case 3, but with plain Europa coral in the centre and in the
						// scatter.
						field_11863.method_8501(field_11867.method_10069(0,0,0),EuropaLife.EUROPA_CORAL.method_9564());
						spawnmob(field_11867.method_10069(0,8,0));
						for(i=0;i<field_11863.field_9229.method_43048(8)+4;i++)
						{
							int dx=field_11863.field_9229.method_43048(14)-7;
							int dz=field_11863.field_9229.method_43048(14)-7;
							class_2248 block=field_11863.method_8320(field_11867.method_10069(dx,0,dz)).method_26204();
							class_2248 blockBelow=field_11863.method_8320(field_11867.method_10069(dx,-1,dz)).method_26204();
							if(block==class_2246.field_10382&&blockBelow==AgapeMod.EUROPA_SEDIMENT)
							{
								field_11863.method_8501(field_11867.method_10069(dx,0,dz),EuropaLife.EUROPA_CORAL.method_9564());
							}
						}
						break;
					case 6:
						// The trigger becomes water, so it has no marker left and the scatter has
						// no centre feature.
						field_11863.method_8501(field_11867.method_10069(0,0,0),class_2246.field_10382.method_9564());
						// At least 12 attempts, since the re-rolled bound random(20)+12 never
						// drops below 12.
						for(i=0;i<field_11863.field_9229.method_43048(20)+12;i++)
						{
							int dx=field_11863.field_9229.method_43048(14)-7;
							int dz=field_11863.field_9229.method_43048(14)-7;
							class_2248 block=field_11863.method_8320(field_11867.method_10069(dx,0,dz)).method_26204();
							class_2248 blockBelow=field_11863.method_8320(field_11867.method_10069(dx,-1,dz)).method_26204();
							if(block==class_2246.field_10382&&blockBelow==AgapeMod.EUROPA_SEDIMENT)
							{
								// For each qualifying spot, there is an even chance of either
								// replacing the sediment beneath it or growing a weed column
								// there.
								if(field_11863.field_9229.method_43048(2)==0)
								{
									// Writes at dy -1, replacing the sediment that made the spot
									// qualify.
									field_11863.method_8501(field_11867.method_10069(dx,-1,dz),class_2246.field_10092.method_9564());
								}
								else
								{
									int j;
									// Same growth as cases 0-2, with j left one past the last weed
									// so the stem lands on top.
									for(j=0;j<field_11863.field_9229.method_43048(12)+1;j++)
									{
										field_11863.method_8501(field_11867.method_10069(dx,j,dz),EuropaKelp.FIRE_WEED.method_9564());
									}
									field_11863.method_8501(field_11867.method_10069(dx,j,dz),EuropaKelpStem.FIRE_WEED_STEM.method_9564());
								}
							}
						}
						break;
					default:
						// The stalk is 1 to about 4 blocks tall, because its bound random(4)+1 is
						// re-rolled on each check.
						for(i=0;i<field_11863.field_9229.method_43048(4)+1;i++)
						{
							field_11863.method_8501(field_11867.method_10069(0,i,0),AgapeMod.EUROPA_STALK.method_9564());
							if(i>0)
							{
								// The base block never branches. Above it, random(8) values 0-3
								// add one side stalk in a single horizontal direction, and 4-7 add
								// none, so each level branches with a chance of one half.
								switch(field_11863.field_9229.method_43048(8))
								{
									case 0:
										field_11863.method_8501(field_11867.method_10069(1,i,0),AgapeMod.EUROPA_STALK.method_9564());
										break;
									case 1:
										field_11863.method_8501(field_11867.method_10069(-1,i,0),AgapeMod.EUROPA_STALK.method_9564());
										break;
									case 2:
										field_11863.method_8501(field_11867.method_10069(0,i,1),AgapeMod.EUROPA_STALK.method_9564());
										break;
									case 3:
										field_11863.method_8501(field_11867.method_10069(0,i,-1),AgapeMod.EUROPA_STALK.method_9564());
										break;
								}
							}
						}
						// i equals the stalk height, so the coral sits just above its top block.
						field_11863.method_8501(field_11867.method_10069(0,i,0),EuropaLife.EUROPA_CORAL.method_9564());
						break;
				}
			}
			// Reached on every path past the guards, so the generation runs only once per entity
			// instance.
			active=false;
		}
		//END SET
		
		//HELPER FUNCS
		void spawnmob(class_2338 pos)
		{
			// The fish spawns only if the target block is water. It stays where it is created.
			if(field_11863.method_8320(pos).method_26204()==class_2246.field_10382)
			{
				EuropaFish fish=EuropaFish.THIS_ENTITY_TYPE.method_5883(field_11863);
				// Uses the integer block coordinates, so the fish spawns at the block's corner
				// with zero yaw and pitch.
				fish.method_5808(pos.method_10263(),pos.method_10264(),pos.method_10260(),0,0);
				field_11863.method_8649(fish);
			}
		}
		void spawnsquid(class_2338 pos)
		{
			if(field_11863.method_8320(pos).method_26204()==class_2246.field_10382)
			{
				class_5776 squid=class_1299.field_28402.method_5883(field_11863);
				// Only the centre block was checked for water. The actual spawn point is shifted
				// by -6..5 on x and z and by 12..139 upward.
				squid.method_5808(pos.method_10263()+field_11863.field_9229.method_43048(12)-6,pos.method_10264()+field_11863.field_9229.method_43048(128)+12,pos.method_10260()+field_11863.field_9229.method_43048(12)-6,0,0);
				field_11863.method_8649(squid);
			}
		}
		void spawn_structure_pod(class_2338 pos,StructurePod pod,int y)
		{
			// y shifts the template vertically, so negative values bury its lower layers.
			pod.Generate(field_11863,pos.method_10069(0,y,0));
		}
		static void gen_debris_a()
		{
			// Here and in the other gen_ methods, the first argument equals the side length of
			// each square level array and the second equals the number of AddLevel calls. For
			// example, 5 by 5 gives 25 chars per level, and there are 4 levels.
			StructurePod pod=new StructurePod(5,4);
			
			pod.AddBlockKey('s',new class_2680[] {AgapeMod.SCORCHED_SOIL.method_9564()});
			pod.AddBlockKey('f',new class_2680[] {AgapeMod.METAL_FRAME.method_9564()});
			// Keys with several states list some states more than once. For example, scorched soil
			// appears twice among the five entries for T.
			pod.AddBlockKey('T',new class_2680[] {AgapeMod.SCORCHED_SOIL.method_9564(),AgapeMod.SCORCHED_SOIL.method_9564(),AgapeMod.METAL_FRAME.method_9564(),AgapeMod.SPACE_DEBRIS.method_9564(),AgapeMod.METAL_FRAME.method_9564()});
			pod.AddLevel(new char[] {' ','T','T','T',' '
								,'T','s','s','s','T'
								,'T','s','f','s','T'
								,'T','s','s','s','T'
								,' ','T','T','T',' '});
			pod.AddLevel(new char[] {' ',' ','T',' ',' '
								,' ','T','T','T',' '
								,'T','T','f','T','T'
								,' ','T','T','T',' '
								,' ',' ','T',' ',' '});
			// Characters with no key in this method, such as ' ', are passed as they stand. Only
			// s, f and T are keyed here.
			pod.AddLevel(new char[] {' ',' ',' ',' ',' '
								,' ','f',' ',' ',' '
								,' ',' ',' ',' ',' '
								,' ',' ','f',' ',' '
								,' ',' ',' ',' ',' '});
			pod.AddLevel(new char[] {' ',' ',' ',' ',' '
								,' ','f',' ',' ',' '
								,' ',' ',' ',' ',' '
								,' ',' ',' ',' ',' '
								,' ',' ',' ',' ',' '});
			STRUCTURE_DEBRIS_A=pod;
		}
		static void gen_debris_b()
		{
			StructurePod pod=new StructurePod(5,7);
			
			pod.AddBlockKey('s',new class_2680[] {AgapeMod.SCORCHED_SOIL.method_9564()});
			pod.AddBlockKey('f',new class_2680[] {AgapeMod.METAL_FRAME.method_9564()});
			pod.AddBlockKey('T',new class_2680[] {AgapeMod.SCORCHED_SOIL.method_9564(),AgapeMod.SCORCHED_SOIL.method_9564(),AgapeMod.METAL_FRAME.method_9564(),AgapeMod.SPACE_DEBRIS.method_9564(),AgapeMod.METAL_FRAME.method_9564()});
			// Unlike the other keys, F includes air among its six states.
			pod.AddBlockKey('F',new class_2680[] {AgapeMod.METAL_BLOCK.method_9564(),AgapeMod.METAL_COLUMN.method_9564(),class_2246.field_10124.method_9564(),AgapeMod.METAL_FRAME.method_9564(),AgapeMod.METAL_FRAME.method_9564(),AgapeMod.METAL_FRAME.method_9564()});
			pod.AddLevel(new char[] {' ','T','T','T',' '
								,'T','s','s','s','T'
								,'T','s','f','s','T'
								,'T','s','s','s','T'
								,' ','T','T','T',' '});
			// The same cross of frame and F cells repeats for six levels above the base layer.
			pod.AddLevel(new char[] {' ',' ','F',' ',' '
								,' ',' ','f',' ',' '
								,'F','f','f','f','F'
								,' ',' ','f',' ',' '
								,' ',' ','F',' ',' '});
			pod.AddLevel(new char[] {' ',' ','F',' ',' '
								,' ',' ','f',' ',' '
								,'F','f','f','f','F'
								,' ',' ','f',' ',' '
								,' ',' ','F',' ',' '});
			pod.AddLevel(new char[] {' ',' ','F',' ',' '
								,' ',' ','f',' ',' '
								,'F','f','f','f','F'
								,' ',' ','f',' ',' '
								,' ',' ','F',' ',' '});
			pod.AddLevel(new char[] {' ',' ','F',' ',' '
								,' ',' ','f',' ',' '
								,'F','f','f','f','F'
								,' ',' ','f',' ',' '
								,' ',' ','F',' ',' '});
			pod.AddLevel(new char[] {' ',' ','F',' ',' '
								,' ',' ','f',' ',' '
								,'F','f','f','f','F'
								,' ',' ','f',' ',' '
								,' ',' ','F',' ',' '});
			pod.AddLevel(new char[] {' ',' ','F',' ',' '
								,' ',' ','f',' ',' '
								,'F','f','f','f','F'
								,' ',' ','f',' ',' '
								,' ',' ','F',' ',' '});
			STRUCTURE_DEBRIS_B=pod;
		}
		static void gen_crater_pod()
		{
			StructurePod pod=new StructurePod(9,4);
			
			pod.AddBlockKey('m',new class_2680[] {AgapeMod.MOON_SOIL.method_9564()});
			pod.AddBlockKey('d',new class_2680[] {AgapeMod.DARK_SOIL.method_9564()});
			// T mixes soil with the two ore entries. It appears only in the centre plus-shape of
			// the first level.
			pod.AddBlockKey('T',new class_2680[] {class_2246.field_10092.method_9564(),AgapeMod.DARK_SOIL.method_9564(),AgapeMod.DARK_SOIL.method_9564(),AgapeMod.MOON_SOIL.method_9564(),AgapeMod.ELEMENT_POWER.method_9564(),AgapeMod.ALUMINUM_ORE.method_9564()});
			pod.AddLevel(new char[] {' ',' ',' ',' ',' ',' ',' ',' ',' '
								,' ',' ','m','m','m','m','m',' ',' '
								,' ','m','m','d','d','d','m','m',' '
								,' ','m','d','d','T','d','d','m',' '
								,' ','m','d','T','T','T','d','m',' '
								,' ','m','d','d','T','d','d','m',' '
								,' ','m','m','d','d','d','m','m',' '
								,' ',' ','m','m','m','m','m',' ',' '
								,' ',' ',' ',' ',' ',' ',' ',' ',' '});
			// '_' has no key in this template, so its handling is left to StructurePod.
			pod.AddLevel(new char[] {' ',' ','m','m','m','m','m',' ',' '
								,' ','m','m','m','m','m','m','m',' '
								,'m','m','m','d','d','d','m','m','m'
								,'m','m','d','d','_','d','d','m','m'
								,'m','m','d','_','_','_','d','m','m'
								,'m','m','d','d','_','d','d','m','m'
								,'m','m','m','d','d','d','m','m','m'
								,' ',' ','m','m','m','m','m','m',' '
								,' ',' ','m','m','m','m','m',' ',' '});
			pod.AddLevel(new char[] {' ',' ',' ','m','m','m',' ',' ',' '
								,' ',' ','m','m','m','m','m',' ',' '
								,' ','m','m','_','_','_','m','m',' '
								,'m','m','_','_','_','_','_','m','m'
								,'m','m','_','_','_','_','_','m','m'
								,'m','m','_','_','_','_','_','m','m'
								,' ','m','m','_','_','_','m','m',' '
								,' ',' ','m','m','m','m','m',' ',' '
								,' ',' ',' ','m','m','m',' ',' ',' '});
			pod.AddLevel(new char[] {' ',' ',' ','m','m','m',' ',' ',' '
								,' ',' ','m','_','_','_','m',' ',' '
								,' ','m','_','_','_','_','_','m',' '
								,'m','_','_','_','_','_','_','_','m'
								,'m','_','_','_','_','_','_','_','m'
								,'m','_','_','_','_','_','_','_','m'
								,' ','m','_','_','_','_','_','m',' '
								,' ',' ','m','_','_','_','m',' ',' '
								,' ',' ',' ','m','m','m',' ',' ',' '});
			STRUCTURE_CRATER_POD=pod;
		}
		static void gen_structure_pirate_tower()
		{
			// 14 levels: 1 duct level with an endcap, 8 duct shaft levels, a floor, a rack level,
			// 2 open levels and a solid top.
			StructurePod pod=new StructurePod(7,14);
			
			pod.AddBlockKey('w',new class_2680[] {AgapeMod.PANEL_DARK.method_9564()});
			pod.AddBlockKey('f',new class_2680[] {AgapeMod.METAL_PIRATE.method_9564()});
			pod.AddBlockKey('+',new class_2680[] {AgapeMod.METAL_FRAME.method_9564()});
			pod.AddBlockKey('g',new class_2680[] {AgapeMod.SEALED_GLASS.method_9564()});
			pod.AddBlockKey('V',new class_2680[] {TransportDuct.THIS_BLOCK.method_9564()});
			pod.AddBlockKey('X',new class_2680[] {TransportDuct.getEndcapState(TransportDuct.THIS_BLOCK)});
			// Three of the nine d entries are air, so rack cells may be empty among lamps, field,
			// battery and aluminum blocks.
			pod.AddBlockKey('d',new class_2680[] {class_2246.field_10124.method_9564(),class_2246.field_10124.method_9564(),class_2246.field_10124.method_9564(),PoweredLamp.BLUE_LAMP.method_9564(),PoweredLamp.RED_LAMP.method_9564(),PoweredLamp.GREEN_LAMP.method_9564(),FieldBlock.THIS_BLOCK.method_9564(),BatteryBlock.THIS_BLOCK.method_9564(),AgapeMod.ALUMINUM_BLOCK.method_9564()});
			
			// Two named entity spawns are registered with the template at fixed offsets inside the
			// tower outline.
			pod.AddSpawn(2,11,3,"agape_space:space_pirate_commander");
			pod.AddSpawn(4,11,3,"agape_space:space_pirate");
			//AIR w tech ducts
			pod.AddLevel(new char[] {' ',' ',' ',' ',' ',' ',' '
								,' ',' ',' ',' ',' ',' ',' '
								,' ',' ',' ','+',' ',' ',' '
								,' ',' ','+','V','+',' ',' '
								,' ',' ',' ','X',' ',' ',' '
								,' ',' ',' ',' ',' ',' ',' '
								,' ',' ',' ',' ',' ',' ',' '});
			// Eight identical duct levels make up the shaft.
			for(int i=0;i<8;i++)
			{
				pod.AddLevel(new char[] {' ',' ',' ',' ',' ',' ',' '
									,' ',' ',' ',' ',' ',' ',' '
									,' ',' ',' ','+',' ',' ',' '
									,' ',' ','+','V','+',' ',' '
									,' ',' ',' ','+',' ',' ',' '
									,' ',' ',' ',' ',' ',' ',' '
									,' ',' ',' ',' ',' ',' ',' '});
			}
			//AIR w floor in front of racks
			pod.AddLevel(new char[] {' ',' ','f','f','f',' ',' '
								,' ','f','w','w','w','f',' '
								,'f','w','w','w','w','w','f'
								,'f','w','w','X','w','w','f'
								,'f','w','w','w','w','w','f'
								,' ','f','w','w','w','f',' '
								,' ',' ','f','f','f',' ',' '});
			pod.AddLevel(new char[] {' ',' ','f','f','f',' ',' '
								,' ','f','d','d',' ','f',' '
								,'f',' ',' ',' ',' ',' ','f'
								,'f','d',' ',' ',' ','d','f'
								,'f',' ',' ',' ',' ',' ','f'
								,' ','f',' ','d','d','f',' '
								,' ',' ','f','f','f',' ',' '});
			// Two identical hollow ring levels above the rack level.
			for(int i=0;i<2;i++)
			{
				pod.AddLevel(new char[] {' ',' ','f','f','f',' ',' '
									,' ','f',' ',' ',' ','f',' '
									,'f',' ',' ',' ',' ',' ','f'
									,'f',' ',' ',' ',' ',' ','f'
									,'f',' ',' ',' ',' ',' ','f'
									,' ','f',' ',' ',' ','f',' '
									,' ',' ','f','f','f',' ',' '});
			}
			pod.AddLevel(new char[] {' ',' ','f','f','f',' ',' '
								,' ','f','f','f','f','f',' '
								,'f','f','f','f','f','f','f'
								,'f','f','f','f','f','f','f'
								,'f','f','f','f','f','f','f'
								,' ','f','f','f','f','f',' '
								,' ',' ','f','f','f',' ',' '});
			STRUCTURE_PIRATE_TOWER=pod;
		}
		
		static void gen_structure_pirate_pod()
		{
			// 9x9 levels, six of them.
			StructurePod pod=new StructurePod(9,6);
			
			pod.AddBlockKey('f',new class_2680[] {AgapeMod.PANEL_DARK.method_9564()});
			pod.AddBlockKey('w',new class_2680[] {AgapeMod.METAL_PIRATE.method_9564()});
			pod.AddBlockKey('W',new class_2680[] {class_2246.field_10601.method_9564()});
			pod.AddBlockKey('g',new class_2680[] {AgapeMod.SEALED_GLASS.method_9564()});
			pod.AddBlockKey('#',new class_2680[] {AgapeMod.METAL_FRAME.method_9564()});
			// The same weighted rack mix as the tower's d key.
			pod.AddBlockKey('d',new class_2680[] {class_2246.field_10124.method_9564(),class_2246.field_10124.method_9564(),class_2246.field_10124.method_9564(),PoweredLamp.BLUE_LAMP.method_9564(),PoweredLamp.RED_LAMP.method_9564(),PoweredLamp.GREEN_LAMP.method_9564(),FieldBlock.THIS_BLOCK.method_9564(),BatteryBlock.THIS_BLOCK.method_9564(),AgapeMod.ALUMINUM_BLOCK.method_9564()});
			
			// One pirate spawn, centred on the x and z axes of the 9x9 grid.
			pod.AddSpawn(4,3,4,"agape_space:space_pirate");
			
			pod.AddLevel(new char[] {' ',' ',' ',' ',' ',' ',' ',' ',' '
								,' ',' ',' ','#',' ','#',' ',' ',' '
								,' ',' ','#',' ',' ',' ','#',' ',' '
								,' ','#',' ',' ',' ',' ',' ','#',' '
								,' ',' ',' ',' ',' ',' ',' ',' ',' '
								,' ','#',' ',' ',' ',' ',' ','#',' '
								,' ',' ','#',' ',' ',' ','#',' ',' '
								,' ',' ',' ','#',' ','#',' ',' ',' '
								,' ',' ',' ',' ',' ',' ',' ',' ',' '});
			pod.AddLevel(new char[] {' ',' ',' ',' ',' ',' ',' ',' ',' '
								,' ',' ',' ','w','w','w',' ',' ',' '
								,' ',' ','w','f','f','f','w',' ',' '
								,' ','w','f','f','f','f','f','w',' '
								,' ','w','f','f','f','f','f','w',' '
								,' ','w','f','f','f','f','f','w',' '
								,' ',' ','w','f','f','f','w',' ',' '
								,' ',' ',' ','w','w','w',' ',' ',' '
								,' ',' ',' ',' ',' ',' ',' ',' ',' '});
			pod.AddLevel(new char[] {' ',' ',' ',' ',' ',' ',' ',' ',' '
								,' ',' ',' ','w','w','w',' ',' ',' '
								,' ',' ','w','d','_','d','w',' ',' '
								,' ','w','d','d','_','d','d','w',' '
								,' ','w','_','_','_','_','_','w',' '
								,' ','w','_','_','_','_','_','w',' '
								,' ',' ','w','_','_','_','w',' ',' '
								,' ',' ',' ','w','_','w',' ',' ',' '
								,' ',' ',' ',' ',' ',' ',' ',' ',' '});
			pod.AddLevel(new char[] {' ',' ',' ',' ',' ',' ',' ',' ',' '
								,' ',' ',' ','w','g','w',' ',' ',' '
								,' ',' ','w','_','_','_','w',' ',' '
								,' ','w','_','_','_','_','_','w',' '
								,' ','g','_','_','_','_','_','g',' '
								,' ','w','_','_','_','_','_','w',' '
								,' ',' ','w','_','_','_','w',' ',' '
								,' ',' ',' ','w','_','w',' ',' ',' '
								,' ',' ',' ',' ',' ',' ',' ',' ',' '});
			pod.AddLevel(new char[] {' ',' ',' ',' ',' ',' ',' ',' ',' '
								,' ',' ',' ','w','w','w',' ',' ',' '
								,' ',' ','w','_','_','_','w',' ',' '
								,' ','w','_','_','_','_','_','w',' '
								,' ','w','_','_','_','_','_','w',' '
								,' ','w','_','_','_','_','_','w',' '
								,' ',' ','w','_','_','_','w',' ',' '
								,' ',' ',' ','w','w','w',' ',' ',' '
								,' ',' ',' ',' ',' ',' ',' ',' ',' '});
			// The last level uses W for its rim and a glass cross in the panel fill.
			pod.AddLevel(new char[] {' ',' ',' ',' ',' ',' ',' ',' ',' '
								,' ',' ',' ','W','W','W',' ',' ',' '
								,' ',' ','W','f','f','f','W',' ',' '
								,' ','W','f','f','g','f','f','W',' '
								,' ','W','f','g','g','g','f','W',' '
								,' ','W','f','f','g','f','f','W',' '
								,' ',' ','W','f','f','f','W',' ',' '
								,' ',' ',' ','W','W','W',' ',' ',' '
								,' ',' ',' ',' ',' ',' ',' ',' ',' '});
			STRUCTURE_PIRATE_POD=pod;
		}
		//END HELPER FUNCS
	}

}
