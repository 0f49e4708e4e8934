/*
 * Holds one ScanCallback as its rollouts client, set once at construction.
 */
package remoteconfig;

public final class RolloutsStateHolder {
    public final scanning.ScanCallback rolloutsClient;

    public RolloutsStateHolder(scanning.ScanCallback rolloutsClient) {
        this.rolloutsClient = rolloutsClient;
    }
}
