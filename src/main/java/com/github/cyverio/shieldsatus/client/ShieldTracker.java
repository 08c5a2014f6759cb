package com.github.cyverio.shieldsatus.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

/**
 * Tracks recently-disabled shields across all players (used for other players).
 *
 * <p>Nothing here changes the real disable window; it only estimates when a
 * disable ends so a matching bar can be drawn. The estimated window is
 * {@link #DISABLE_TICKS} long.
 */
public final class ShieldTracker {

    public static final int DISABLE_TICKS = 100; // 5 seconds

    /** entity id -> world tick when the disable is estimated to end. */
    private static final Map<Integer, Long> END = new HashMap<>();

    private ShieldTracker() {}

    /** Called when a living entity receives the shield-disabled status (event 30). */
    public static void onShieldDisabled(class_1309 entity) {
        if (!(entity instanceof class_1657)) return; // only players block
        class_1937 level = entity.method_37908();
        if (!level.field_9236) return;               // client side only
        long now = level.method_8510();
        // Drops expired entries on every new disable so the map does not keep ids of players never
        // rendered again.
        END.entrySet().removeIf(e -> e.getValue() < now);
        // A repeat disable overwrites the entry, restarting the window from now.
        END.put(entity.method_5628(), now + DISABLE_TICKS);
    }

    /**
     * Progress for another entity's shield bar: 0.0 = just broken, 1.0 = ready.
     * Returns 1 (full) if we never saw a disable or it has already ended.
     */
    public static float progress(class_1297 entity, float partialTick) {
        Long end = END.get(entity.method_5628());
        if (end == null) return 1f;
        float remaining = end - entity.method_37908().method_8510() - partialTick;
        // An end further ahead than one full window cannot match the current clock, so it is
        // dropped like an expired one.
        if (remaining <= 0 || remaining > DISABLE_TICKS + 1) { END.remove(entity.method_5628()); return 1f; }
        // Example: 25 ticks remaining gives 1 - 25/100 = 0.75.
        return 1f - remaining / DISABLE_TICKS;
    }
}
