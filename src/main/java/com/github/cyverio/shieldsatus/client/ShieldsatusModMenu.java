/*
 * Hands ModMenu a factory for the config screen, so the options read by the shield renderer can be
 * edited.
 */
package com.github.cyverio.shieldsatus.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/**
 * ModMenu integration: opens the config screen.
 */
public class ShieldsatusModMenu implements ModMenuApi {
	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		return ShieldConfigScreen::new;
	}
}
