/*
 * Client-only looping sound tied to an entity. Each sound tick, it ends once the entity is removed
 * or has no passengers; otherwise it moves to the entity's current position.
 */
package agap.main.Vehicles;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1106;
import net.minecraft.class_1297;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

@Environment(EnvType.CLIENT)
public class VehicleSound extends class_1106{


	class_1297 vEntity;
	
	public VehicleSound(class_3414 sound, class_3419 category, float volume, float pitch, class_1297 entity, long seed) {
		super(sound, category, volume, pitch, entity, seed);
		// The repeat flag keeps the sound looping until method_24876 ends it.
		this.field_5446 = true;
		vEntity = entity;
	}

	@Override
	public void method_16896() {
		if (this.vEntity.method_31481())
		{
            this.method_24876();
		}
		else
		{
			if(!this.vEntity.method_5782()){
	            this.method_24876();
	        }
	        else
	        {
	            this.field_5439 = (float)this.vEntity.method_23317();
	            this.field_5450 = (float)this.vEntity.method_23318();
	            this.field_5449 = (float)this.vEntity.method_23321();
	        }
		}
	}

}
