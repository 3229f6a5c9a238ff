package unnamed;

/**
 * Error side of the installation query in RegisterFragment.bindInstallation; onQueryError has an
 * empty body.
 */
class QueryErrorCallback implements ActionCallback {

    final RegisterFragment owner;

    QueryErrorCallback(RegisterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object arg) {
        this.onQueryError((Throwable) arg);
    }

    public void onQueryError(Throwable e) {
    }
}
