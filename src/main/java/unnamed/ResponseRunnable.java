package unnamed;

/**
 * Hands a fetched text, or the failure, to a ResponseHandler on the main thread.
 */
class ResponseRunnable implements Runnable {

    final ResponseHandler handler;
    final String body;
    final Exception error;

    ResponseRunnable(ResponseHandler handler, String body, Exception error) {
        this.handler = handler;
        this.body = body;
        this.error = error;
    }

    @Override
    public void run() {
        if (error == null) {
            handler.onResponse(body);
        } else {
            handler.onError(error);
        }
    }
}
