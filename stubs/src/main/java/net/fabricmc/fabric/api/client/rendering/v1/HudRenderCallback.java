package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_332;

/** Stand-in for Fabric API's HUD callback: the game calls it each frame after the HUD. */
public interface HudRenderCallback {
   Event<HudRenderCallback> EVENT = new Event<>(listeners -> (g, tickDelta) -> {
      for (HudRenderCallback listener : listeners) listener.onHudRender(g, tickDelta);
   });

   void onHudRender(class_332 drawContext, float tickDelta);
}
