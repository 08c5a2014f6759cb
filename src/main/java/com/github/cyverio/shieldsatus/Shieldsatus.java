/*
 * Fabric mod entry point; its common-side initialization hook does nothing.
 */
package com.github.cyverio.shieldsatus;

import net.fabricmc.api.ModInitializer;

public class Shieldsatus implements ModInitializer {

    @Override
    public void onInitialize() {
    }
}
