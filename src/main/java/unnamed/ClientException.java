package unnamed;

public class ClientException extends BaseClientException {

    public ClientException() {
    }

    public ClientException(NetworkResponse clientException) {
        super((NetworkResponse) null);
    }

    public ClientException(Throwable throwable) {
        super(throwable);
    }
}
