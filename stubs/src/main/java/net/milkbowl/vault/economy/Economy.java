// Stand-in for Vault's Economy: a balance kept for each player.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.OfflinePlayer;

/**
 * Vault's Economy is an interface that an economy plug-in implements; this stub is a class keeping
 * balances in memory by player name.
 */
public class Economy {
    private final Map<String, Double> balances = new HashMap<>();

    public double getBalance(OfflinePlayer player) { return balances.getOrDefault(player.getName(), 0.0); }
    public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
        if (amount < 0) return new EconomyResponse(0, getBalance(player), EconomyResponse.ResponseType.FAILURE, "Cannot deposit negative funds");
        balances.put(player.getName(), getBalance(player) + amount);
        return new EconomyResponse(amount, getBalance(player), EconomyResponse.ResponseType.SUCCESS, null);
    }
}
