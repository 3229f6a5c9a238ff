package unnamed;

/**
 * One request of RequestManager: fetches the URL, then hands the text or the failure to the handler
 * unless the request was cancelled meanwhile.
 */
class FetchTask implements Runnable {

    final RequestManager manager;
    final String url;
    final ResponseHandler handler;

    FetchTask(RequestManager manager, String url, ResponseHandler handler) {
        this.manager = manager;
        this.url = url;
        this.handler = handler;
    }

    @Override
    public void run() {
        Runnable result;
        try {
            result = new ResponseRunnable(handler, RequestManager.fetch(url), null);
        } catch (Exception e) {
            result = new ResponseRunnable(handler, null, e);
        }
        if (!Thread.currentThread().isInterrupted()) {
            manager.deliver(result);
        }
    }
}
