/*
 * Remote config exception subtype built from a message only; it adds no state.
 */
package remoteconfig;

public final class RemoteConfigNotActivatedException extends RemoteConfigException {
    public RemoteConfigNotActivatedException(String message) {
        super(message);
    }
}
