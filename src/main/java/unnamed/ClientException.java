/*
 * Exception type with no members of its own; each constructor hands its argument straight to
 * BaseClientException.
 */
package unnamed;

public class ClientException extends BaseClientException {

    public ClientException() {
    }

    public ClientException(NetworkResponse clientException) {
        super(clientException);
    }

    public ClientException(Throwable throwable) {
        super(throwable);
    }
}
