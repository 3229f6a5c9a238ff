/*
 * ActionCallback that casts its argument to Throwable and passes it to handleError, whose body is
 * empty. Any non-Throwable argument throws ClassCastException.
 */
package unnamed;

class ErrorCallback implements ActionCallback {
    final LoginFragment owner;
    /*错误回调*/
    ErrorCallback(LoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object param) {
        handleError((Throwable)param);
    }

    public void handleError(Throwable e){
    }

}
