// Stand-in for Fabric Loader and the game's start: applies the mods' mixins with the real Mixin engine, calls their entrypoints, then plays the scripted ride in the file its argument names, or on standard input.
package standin;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonArray;
import blue.endless.jankson.JsonElement;
import blue.endless.jankson.JsonObject;
import blue.endless.jankson.JsonPrimitive;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Host {
	static IMixinTransformer transformer;
	static boolean transforming;
	static final Jankson JSON = Jankson.builder().build();
	static final List<JsonObject> MODS = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		boot();
		Session session = new Session();
		BufferedReader script = args.length > 0 ? Files.newBufferedReader(Path.of(args[0])) : new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = script.readLine()) != null; ) {
			session.command(line);
		}
	}

	public static synchronized void boot() throws Exception {
		if (!MODS.isEmpty()) {
			return;
		}
		MixinBootstrap.init();
		for (URL url : Collections.list(HostMixinService.LOADER.getResources("fabric.mod.json"))) {
			try (InputStream in = url.openStream()) {
				MODS.add(JSON.load(in));
			}
		}
		for (String config : values("mixins")) {
			Mixins.addConfiguration(config);
		}
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (loader != HostMixinService.LOADER || redefined != null || transforming) {
					return null;
				}
				transforming = true;
				try {
					return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
				} catch (Throwable e) {
					e.printStackTrace();
					return null;
				} finally {
					transforming = false;
				}
			}
		});
		for (String main : values("entrypoints.main")) {
			((ModInitializer) create(main)).onInitialize();
		}
		for (String client : values("entrypoints.client")) {
			((ClientModInitializer) create(client)).onInitializeClient();
		}
		Session.start(values("id"));
	}

	static List<String> values(String path) {
		List<String> values = new ArrayList<>();
		for (JsonObject mod : MODS) {
			JsonElement element = mod.recursiveGet(JsonElement.class, path);
			if (element instanceof JsonArray array) {
				// Each item is read as a plain string; Fabric Loader also accepts objects in
				// mixins and entrypoints lists, which this cast rejects.
				array.forEach(value -> values.add(((JsonPrimitive) value).asString()));
			} else if (element instanceof JsonPrimitive value) {
				values.add(value.asString());
			}
		}
		return values;
	}

	static Object create(String name) throws Exception {
		// Only a class with a no-argument constructor works; Fabric Loader also accepts
		// Class::member references.
		return Class.forName(name, true, HostMixinService.LOADER).getDeclaredConstructor().newInstance();
	}
}
