package com.terraformersmc.modmenu.api;

/** Stand-in for ModMenu's entrypoint type. */
public interface ModMenuApi {
   ConfigScreenFactory<?> getModConfigScreenFactory();
}
