// Stand-in for Fabric API's VillagerProfessionBuilder (not served here).
package net.fabricmc.fabric.api.object.builder.v1.villager;

import java.util.function.Predicate;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3852;
import net.minecraft.class_4158;

public final class VillagerProfessionBuilder {
	private class_2960 id;
	private Predicate<class_4158> workstation = poi -> false;
	private class_3414 workSound;

	private VillagerProfessionBuilder() {}

	public static VillagerProfessionBuilder create() { return new VillagerProfessionBuilder(); }

	public VillagerProfessionBuilder id(class_2960 id) {
		this.id = id;
		return this;
	}

	public VillagerProfessionBuilder workstation(class_4158 type) {
		this.workstation = poi -> poi == type;
		return this;
	}

	public VillagerProfessionBuilder workSound(class_3414 sound) {
		this.workSound = sound;
		return this;
	}

	public class_3852 build() { return new class_3852(id.method_12832(), workstation, workstation, workSound); }
}
