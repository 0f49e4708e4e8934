/*
 * Remote config exception that carries an int errorCode alongside its message.
 */
package remoteconfig;

public final class RemoteConfigErrorException extends RemoteConfigException {
    /**
     * Holds -1 when the exception is built from a message alone, and otherwise the first int
     * given.
     */
    public final int errorCode;

    public RemoteConfigErrorException(int code, String message) {
        super(message);
        this.errorCode = code;
    }

    /**
     * The cause is typed as RemoteConfigErrorException, so only this type can be chained here.
     */
    public RemoteConfigErrorException(int code, String message, RemoteConfigErrorException cause) {
        super(message, cause);
        this.errorCode = code;
    }

    // The second code is accepted but not stored.
    public RemoteConfigErrorException(int code, int secondaryCode, String message) {
        super(message);
        this.errorCode = code;
    }

    public RemoteConfigErrorException(String message) {
        super(message);
        this.errorCode = -1;
    }
}
