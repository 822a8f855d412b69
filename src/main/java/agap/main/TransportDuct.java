/*
 * Defines a duct block whose SEGMENT value (0 to 4) records how it joins the duct blocks on its
 * six sides, and lets a player travel through ducts by using them. Placement counts duct
 * neighbours, picks a shape for the new block and calls checkBlockState on each neighbour so they
 * reshape as if the new block were already there. Replacing a duct with a different block reruns
 * checkBlockState on the neighbours with no side forced. Using a duct on the server either moves
 * the player between a planet dimension and its subsurface dimension along a column of
 * AgapeMod.TRANSPORT_CORE_COLUMN blocks, or, from an endpoint, walks the connected ducts and puts
 * the player beside the far end. NBR holds the six neighbour offsets that these loops share.
 */
package agap.main;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Random;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2464;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3614;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.apache.logging.log4j.Level;

public class TransportDuct extends class_2248 {
	private final static String id = "transport_duct";
	
	/**
	 * Shape code shared by placement and checkBlockState: 1 joins the ±x neighbours in a straight
	 * run, 0 the ±z neighbours and 2 the ±y neighbours. 4 is an end with exactly one duct
	 * neighbour, and 3 covers no neighbours, a bend, or three or more.
	 */
	public static class_2758 SEGMENT = class_2758.method_11867("seg", 0, 4);
	
	protected TransportDuct(class_4970.class_2251 settings) {
		super(settings);
	}
	public static final TransportDuct THIS_BLOCK = new TransportDuct(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(1.0F, 1.0F)
					);
	
	/**
	 * Registers THIS_BLOCK, and a class_1747 item wrapping it, under the same
	 * agape_space:transport_duct identifier in two registries; the item goes in
	 * AgapeMod.SPACE_ITEM_GROUP.
	 */
	public static void init() {
		class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", TransportDuct.id), THIS_BLOCK);
		class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", TransportDuct.id),
				new class_1747(THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
	}
	
	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> stateManager) {
		// SEGMENT has to be declared here, or the method_11657(SEGMENT, ...) calls below would not
		// be valid on this block's states.
		stateManager.method_11667(new class_2769<?>[] {SEGMENT});
	}

	@Override
	public class_2680 method_9605(class_1750 context) {
		class_1937 world = context.method_8045();
		class_2338 pos = context.method_8037();
		// R and L are the ±x neighbours, F and N the ±z neighbours, and U and D the ±y neighbours;
		// each is true only if that neighbour is a duct.
		boolean R = world.method_8320(pos.method_10069(1,0,0)).method_26204() == THIS_BLOCK;
		boolean L = world.method_8320(pos.method_10069(-1,0,0)).method_26204() == THIS_BLOCK;
		boolean F = world.method_8320(pos.method_10069(0,0,1)).method_26204() == THIS_BLOCK;
		boolean N = world.method_8320(pos.method_10069(0,0,-1)).method_26204() == THIS_BLOCK;
		boolean U = world.method_8320(pos.method_10069(0,1,0)).method_26204() == THIS_BLOCK;
		boolean D = world.method_8320(pos.method_10069(0,-1,0)).method_26204() == THIS_BLOCK;
		
		int nbr = 0;
		if(R)nbr++;
		if(L)nbr++;
		if(F)nbr++;
		if(N)nbr++;
		if(U)nbr++;
		if(D)nbr++;
		
		// Each neighbour is reshaped with the side facing back to pos forced to connected, because
		// the block being placed is not in the world yet. For example, the +x neighbour gets index
		// 1 (its L side) set. Indices run R, L, F, N, U, D, as in checkBlockState.
		checkBlockState(world, pos.method_10069(1,0,0), new boolean[] {false,true,false,false,false,false});
		checkBlockState(world, pos.method_10069(-1,0,0), new boolean[] {true,false,false,false,false,false});
		checkBlockState(world, pos.method_10069(0,0,1), new boolean[] {false,false,false,true,false,false});
		checkBlockState(world, pos.method_10069(0,0,-1), new boolean[] {false,false,true,false,false,false});
		checkBlockState(world, pos.method_10069(0,1,0), new boolean[] {false,false,false,false,false,true});
		checkBlockState(world, pos.method_10069(0,-1,0), new boolean[] {false,false,false,false,true,false});
		
		class_2680 bs;
		// Example: ducts at +x and -x give nbr 2 with L and R set, so SEGMENT is 1. Ducts at +x
		// and +z also give nbr 2 but no opposite pair, so SEGMENT is 3.
		if(nbr> 2 || nbr == 0) {
			bs = this.method_9564().method_11657(SEGMENT, 3);
		}
		else if(nbr == 1) {
			bs = this.method_9564().method_11657(SEGMENT, 4);
		}
		else if(nbr == 2) {
			if(L && R)bs = this.method_9564().method_11657(SEGMENT, 1);
			else if(F && N) bs = this.method_9564().method_11657(SEGMENT, 0);
			else if(U && D) bs = this.method_9564().method_11657(SEGMENT, 2);
			else bs = this.method_9564().method_11657(SEGMENT, 3);
		}
		else
			bs = this.method_9564().method_11657(SEGMENT, 3);
		return bs;
	}
	
	/**
	 * Only an endpoint state like this one starts the duct walk in the use handler.
	 */
	public static class_2680 getEndcapState(TransportDuct duct) {
		return duct.method_9564().method_11657(SEGMENT, 4);
	}
	
	/**
	 * Recomputes and writes the SEGMENT of the duct at pos from its six neighbours, and returns at
	 * once if pos holds no duct. A true entry in fromSides counts that side as connected whatever
	 * is there, which lets placement count a block not yet set. An all-false array, as used on
	 * removal, reads only the world. In the two-neighbour case the default 3 is overwritten by
	 * whichever opposite pair is present; at most one pair can match when the count is 2.
	 */
	public static void checkBlockState(class_1937 world, class_2338 pos, boolean[] fromSides) {
		if(world.method_8320(pos).method_26204()!= THIS_BLOCK)return;
		boolean R = fromSides[0] || world.method_8320(pos.method_10069(1,0,0)).method_26204() == THIS_BLOCK;
		boolean L = fromSides[1] || world.method_8320(pos.method_10069(-1,0,0)).method_26204() == THIS_BLOCK;
		boolean F = fromSides[2] || world.method_8320(pos.method_10069(0,0,1)).method_26204() == THIS_BLOCK;
		boolean N = fromSides[3] || world.method_8320(pos.method_10069(0,0,-1)).method_26204() == THIS_BLOCK;
		boolean U = fromSides[4] || world.method_8320(pos.method_10069(0,1,0)).method_26204() == THIS_BLOCK;
		boolean D = fromSides[5] || world.method_8320(pos.method_10069(0,-1,0)).method_26204() == THIS_BLOCK;
		
		int nbr = 0;
		if(R)nbr++;
		if(L)nbr++;
		if(F)nbr++;
		if(N)nbr++;
		if(D)nbr++;
		if(U)nbr++;
		
		class_2680 to = null;
		
		if(nbr> 2 || nbr == 0) {
			to = THIS_BLOCK.method_9564().method_11657(SEGMENT, 3);
		}
		else if(nbr == 1) {
			to = THIS_BLOCK.method_9564().method_11657(SEGMENT, 4);
		}
		else if(nbr == 2) {
			to = THIS_BLOCK.method_9564().method_11657(SEGMENT, 3);

			if(L && R)to = THIS_BLOCK.method_9564().method_11657(SEGMENT, 1);
			if(F && N)to = THIS_BLOCK.method_9564().method_11657(SEGMENT, 0);
			if(U && D)to = THIS_BLOCK.method_9564().method_11657(SEGMENT, 2);
		}
		else
			to = THIS_BLOCK.method_9564().method_11657(SEGMENT, 3);
		if(to!=null)
			world.method_8501(pos, to);
		return;
	}

	/**
	 * A duct replaced by another block leaves its duct neighbours to reshape without it.
	 */
	@Override
	public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
		// Runs only when the new state is not a duct. A SEGMENT rewrite from checkBlockState keeps
		// the block a duct, so it does not start another round of neighbour updates.
		if(newState.method_26204() != THIS_BLOCK)
			for(int n=0;n<NBR.length;n+=3) checkBlockState(world, pos.method_10069(NBR[n+0], NBR[n+1], NBR[n+2]), new boolean[6]);
		super.method_9536(state, world, pos, newState, moved);
	}

	public class_2464 method_9604(class_2680 state) {
		return class_2464.field_11458;
	}
	
	/**
	 * Six neighbour offsets stored as flat x,y,z triples in the order +x, -x, +z, -z, +y, -y,
	 * which matches the fromSides index order; loops step through it three at a time.
	 */
	static int[] NBR = new int[] {1,0,0, -1,0,0, 0,0,1, 0,0,-1, 0,1,0, 0,-1,0};
	
	@Override
	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand,
			class_3965 hit) {
		// All travel logic runs only when field_9236 is false; otherwise the method just returns
		// field_5812.
		if (!world.field_9236) {

			class_2248 bunder =  world.method_8320(pos.method_10069(0,-1,0)).method_26204();
			class_2248 babove = world.method_8320(pos.method_10069(0,1,0)).method_26204();
			
			// A column below means the player travels down. The loop walks straight down from pos
			// and must pass only column blocks until it reaches class_2246.field_9987 below y 16;
			// any other block ends the use.
			if(bunder == AgapeMod.TRANSPORT_CORE_COLUMN) {
				PlanetConfigs.PlanetDef thisp = PlanetConfigs.planet_id_map.get(world.method_27983());
				// A planet without a subsurface dimension skips the descent and falls through to
				// the endpoint check below.
				if(thisp.subsurface_dim.length()>0 ) {
				class_2338 bc = pos.method_10069(0,0,0);
					while(bc.method_10264()>0) {
						bc = bc.method_10069(0,-1,0);
						class_2248 thisb = world.method_8320(bc).method_26204();
						if(thisb == class_2246.field_9987 && bc.method_10264() <16) {
							// Reached bedrock below the column: move to the subsurface dimension
							// and build a duct end with a column above it there
							RocketShip.DimensionTeleport(thisp.subsurface_dim, player, pos.method_10263(), 114, pos.method_10260(), true);
							// The player arrives at x,114,z. Then y 115 and 116 are set to
							// class_2246.field_10124 and the player is put at y 115, centred on
							// the block. A duct goes at y 117, and column blocks fill y 118 to
							// 126, because buildp is raised before each placement until it reaches
							// 126.
							player.field_6002.method_8501(new class_2338(pos.method_10263(),116,pos.method_10260()),class_2246.field_10124.method_9564());
							player.field_6002.method_8501(new class_2338(pos.method_10263(),115,pos.method_10260()),class_2246.field_10124.method_9564());
							player.method_20620(pos.method_10263()+.5, 115, pos.method_10260()+.5);
							class_2338 buildp = new class_2338(pos.method_10263(),117,pos.method_10260());
							player.field_6002.method_8501(buildp,THIS_BLOCK.method_9564());
							while(buildp.method_10264()<126) {
								buildp = buildp.method_10069(0,1,0);
								player.field_6002.method_8501(buildp,AgapeMod.TRANSPORT_CORE_COLUMN.method_9564());
							}
							
							return class_1269.field_5812; 
						}
						if(thisb != AgapeMod.TRANSPORT_CORE_COLUMN) {
							return class_1269.field_5812; // ? exited bottom block of column somehow
						}
					}
				}
			}
			else if(babove == AgapeMod.TRANSPORT_CORE_COLUMN) {
				// Below a transport column: head back up to the parent dimension
				for(int i=0;i<PlanetConfigs.planet_id_list.size();i++) {
					PlanetConfigs.PlanetDef ot = PlanetConfigs.planet_id_map.get(PlanetConfigs.planet_id_list.get(i));
					// A planet matches when the key of its subsurface dimension equals the current
					// world's key. The loop then walks up from pos and must pass only column
					// blocks until it meets field_9987 above y 72, which sends the player to that
					// planet's dim_id_path at height 128.
					if(ot.subsurface_dim.length() > 0 && PlanetConfigs.DimKey(ot.subsurface_dim) == world.method_27983()) {
						AgapeMod.log(Level.WARN, "found previous dim");
						// the current dimension is the subsurface of this planet
						class_2338 bc = pos.method_10069(0,0,0);
						while(bc.method_10264()<128) {
							bc = bc.method_10069(0,1,0);
							class_2248 thisb = world.method_8320(bc).method_26204();
							if(thisb == class_2246.field_9987 && bc.method_10264() > 72) {
								
								RocketShip.DimensionTeleport(ot.dim_id_path, player, pos.method_10263(), 128, pos.method_10260(), false);
								// Place the player on the first non-air block below
								class_2338 searchp = new class_2338(pos.method_10263(),125,pos.method_10260());
								// searchp starts at 125 and is lowered before each check, so y 124
								// is the first block tested. The player lands one above the first
								// block that is neither field_10124 nor field_10243; if none is
								// found down to y 0, the player stays at the arrival height.
								while(searchp.method_10264() > 0) {
									searchp = searchp.method_10069(0,-1,0);
									class_2248 sb = player.field_6002.method_8320(searchp).method_26204();
									if(sb != class_2246.field_10124 && sb != class_2246.field_10243) {
										player.method_20620((float)searchp.method_10263()+.5, (float)(searchp.method_10264()+1), (float)searchp.method_10260()+.5);
										break;
									}
								}
								return class_1269.field_5812;
							}
							if(thisb != AgapeMod.TRANSPORT_CORE_COLUMN) {
								AgapeMod.log(Level.WARN, "notfound="+ thisb.method_9539());
								return class_1269.field_5812; // ? exited top block of column somehow
							}
						}
					}
				}
			}
			
			// Walk the duct from this endpoint to its other end
			if(state.method_11654(SEGMENT) != 4)return class_1269.field_5812;
			// this is an endpoint
			Random rnd = new Random();
			// checked starts with pos, and each duct is marked when it is first seen as a
			// neighbour, not when it is entered. A branch that was seen but not chosen is never
			// revisited, so the walk follows one path and stops at the first block with no unseen
			// duct neighbour.
			HashSet<class_2338> checked = new HashSet<>();
			checked.add(pos);
			class_2338 cur = pos;
			// The walk is capped at 255 steps; a run longer than that ends the use without moving
			// the player.
			for(int i=0;i<255;i++) {
				LinkedList<class_2338> avail = new LinkedList<class_2338>();
				for(int n=0;n<NBR.length;n+=3) {
					class_2338 np = cur.method_10069(NBR[n+0], NBR[n+1], NBR[n+2]);
					if(checked.contains(np))continue;
					if(world.method_8320(np).method_26204() == THIS_BLOCK) {
						avail.add(np);
						checked.add(np);
					}
				}
				// At the end of the run, the first neighbour in NBR order for which method_22347
				// is true receives the player, with a sound. If no neighbour qualifies, later
				// iterations find the same empty avail, and the loop runs out without moving the
				// player.
				if(avail.size() == 0) {
					// dead end
					// teleport player to a free spot
					for(int n=0;n<NBR.length;n+=3) {
						class_2338 np = cur.method_10069(NBR[n+0], NBR[n+1], NBR[n+2]);
						if(world.method_22347(np)) {
							player.method_17356(class_3417.field_14890, class_3419.field_15248, 1.0f, 1.0f);
							player.method_20620(np.method_10263()+.5, np.method_10264(), np.method_10260()+.5);
							return class_1269.field_5812;
						}
					}
				}else {
					// At a junction the next block is chosen at random; for example, two unseen
					// branches each have a 50% chance, and the branch not taken stays marked as
					// checked.
					cur = avail.get(rnd.nextInt(avail.size()));
				}
			}
		}
		
		return class_1269.field_5812;
	}

}
