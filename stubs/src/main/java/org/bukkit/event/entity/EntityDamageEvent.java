// Stand-in for Bukkit's EntityDamageEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityDamageEvent extends EntityEvent implements Cancellable {
    public enum DamageCause { ENTITY_ATTACK, PROJECTILE, FALL, BLOCK_EXPLOSION, ENTITY_EXPLOSION, LAVA, VOID }

    private final DamageCause cause;
    private boolean cancel;
    /**
     * The damage is dropped; Bukkit's event keeps it for getDamage.
     */
    public EntityDamageEvent(Entity damagee, DamageCause cause, double damage) { super(damagee); this.cause = cause; }
    public DamageCause getCause() { return cause; }
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
}
