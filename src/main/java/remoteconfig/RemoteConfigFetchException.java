/*
 * Remote config exception subtype with message-only and message-plus-cause constructors; it adds
 * no state.
 */
package remoteconfig;

public final class RemoteConfigFetchException extends RemoteConfigException {
    public RemoteConfigFetchException(String message) {
        super(message);
    }

    public RemoteConfigFetchException(String message, Throwable cause) {
        super(message, cause);
    }
}
