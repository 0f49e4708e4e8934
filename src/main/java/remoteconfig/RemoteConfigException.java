/*
 * Base exception for the remote config classes, built from a message with or without a cause.
 */
package remoteconfig;

public class RemoteConfigException extends shared.BaseException {
    public RemoteConfigException(String message) {
        super(message);
    }

    public RemoteConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
