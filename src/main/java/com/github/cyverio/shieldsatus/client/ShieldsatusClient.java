package com.github.cyverio.shieldsatus.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

/**
 * Entry point. Client-only: the whole mod hooks rendering.
 */
public class ShieldsatusClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Loads the enabled and showOthers flags the render mixin reads.
        ShieldConfig.load();  // editable via ModMenu (see ShieldsatusModMenu.java)
        HudRenderCallback.EVENT.register(ShieldTimerHud::render);
    }
}
