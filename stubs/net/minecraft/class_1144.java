// Stand-in for Minecraft 1.19.2 client.sound.SoundManager (not served here): plays nothing, keeps the sounds it was asked to play.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1144 {
	public final List<class_1113> played = new ArrayList<>();

	public void method_4873(class_1113 sound) { played.add(sound); }
}
