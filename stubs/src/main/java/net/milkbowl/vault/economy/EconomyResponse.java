// Stand-in for Vault's EconomyResponse: what a transaction moved and whether it went through.
package net.milkbowl.vault.economy;

public class EconomyResponse {
    public enum ResponseType { SUCCESS, FAILURE }

    public final double amount;
    public final ResponseType type;

    public EconomyResponse(double amount, double balance, ResponseType type, String errorMessage) {
        this.amount = amount; this.type = type;
    }
    public boolean transactionSuccess() { return type == ResponseType.SUCCESS; }
}
