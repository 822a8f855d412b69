// Stand-in for Minecraft 1.19.2 village.TradeOfferList (not served here).
package net.minecraft;

import java.util.ArrayList;

public class class_1916 extends ArrayList<class_1914> {
}
