/*
 * Reports a cooldown check on the item class_1802.field_8255. renderShieldStatus fills a 10 px
 * square with opaque red while the target player's tracker reports that item and opaque green
 * otherwise. isMyShieldReady returns the inverse of that check for the client's own player.
 */
package com.github.cyverio.shieldsatus.client;

import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class ShieldStatusRenderer {
    private final class_310 mc;

    public ShieldStatusRenderer() {
        this.mc = class_310.method_1551();
    }

    public void renderShieldStatus(class_332 graphics, class_1657 targetPlayer, int x, int y) {
        if (targetPlayer == null || graphics == null) {
            return;
        }

        boolean isShieldCooldown = targetPlayer.method_7357().method_7904(class_1802.field_8255);
        int statusColor = isShieldCooldown ? 0xFFFF0000 : 0xFF00FF00;

        graphics.method_25294(x, y, x + 10, y + 10, statusColor);
    }

    public boolean isMyShieldReady() {
        // With no client player there is no tracker to query, so this reports not ready.
        if (mc.field_1724 == null) {
            return false;
        }
        return !mc.field_1724.method_7357().method_7904(class_1802.field_8255);
    }
}
