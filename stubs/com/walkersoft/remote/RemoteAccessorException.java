// Stand-in for the walkersoft remote library: the server could not be reached or answered nothing readable.
package com.walkersoft.remote;

public class RemoteAccessorException extends Exception {
    public RemoteAccessorException(String message, Throwable cause) {
        super(message, cause);
    }
}
