// Stand-in for Minecraft 1.19.2 text.TranslatableTextContent (not served here): resolved from the en_us lang files on the classpath.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public class class_2588 {
	private static Map<String, String> language;
	private final String key;
	private final Object[] args;

	public class_2588(String key, Object... args) {
		this.key = key;
		this.args = args;
	}

	/**
	 * Reads only the mod's en_us files on the classpath, once; keys they lack, such as
	 * container.chest, stay as the key, where Minecraft has its own text.
	 */
	static synchronized Map<String, String> language() {
		if (language == null) {
			language = new HashMap<>();
			try {
				Enumeration<URL> files = class_2588.class.getClassLoader().getResources("assets/agape_space/lang/en_us.json");
				while (files.hasMoreElements())
					try (InputStreamReader r = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
						language.putAll(new Gson().fromJson(r, new TypeToken<Map<String, String>>() {}.getType()));
					}
			} catch (Exception e) {
				throw new IllegalStateException("Cannot read the language file", e);
			}
		}
		return language;
	}

	String translate() {
		String pattern = language().getOrDefault(key, key);
		Object[] plain = new Object[args.length];
		for (int i = 0; i < args.length; i++) plain[i] = args[i] instanceof class_2561 t ? t.getString() : args[i];
		try {
			return String.format(pattern, plain);
		} catch (RuntimeException e) {
			return pattern;
		}
	}
}
