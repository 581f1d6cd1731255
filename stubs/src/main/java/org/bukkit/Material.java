// Stand-in for Bukkit 1.8.8's Material: the names FeatureCore uses, each block marked solid or not.
package org.bukkit;

/**
 * Only the names listed here exist, and solidity is a fixed flag per constant, whereas Bukkit's
 * Material covers every block and item.
 */
public enum Material {
    AIR, STONE(true), GRASS(true), DIRT(true), COBBLESTONE(true), BEDROCK(true), SAND(true), GRAVEL(true), SPONGE(true),
    OBSIDIAN(true), TNT(true), CHEST(true), TRAPPED_CHEST(true), ENDER_CHEST(true), BREWING_STAND(true),
    ENCHANTMENT_TABLE(true), CACTUS(true), BED_BLOCK(true), SOUL_SAND(true), COCOA(true), SUGAR_CANE_BLOCK, ENDER_STONE(true),
    NETHERRACK(true), ENDER_PORTAL_FRAME(true), STAINED_GLASS_PANE(true), REDSTONE_TORCH_ON, ANVIL(true), HOPPER(true),
    IRON_BLOCK(true), GOLD_BLOCK(true), DIAMOND_BLOCK(true), EMERALD_BLOCK(true), REDSTONE_BLOCK(true), COAL_BLOCK(true),
    IRON_INGOT, GOLD_INGOT, DIAMOND, EMERALD, REDSTONE, COAL, SUGAR_CANE, STICK, BLAZE_ROD, ENDER_PEARL, GOLDEN_APPLE,
    APPLE, ROTTEN_FLESH, BONE, DIAMOND_PICKAXE, DIAMOND_SPADE, DIAMOND_AXE, DIAMOND_HOE, GOLD_PICKAXE;

    private final boolean solid;
    Material() { this(false); }
    Material(boolean solid) { this.solid = solid; }
    public boolean isSolid() { return solid; }
}
