/*
 * Stand-in for the Bmob SDK's error (cn.bmob.v3.exception), which no registry serves: a code
 * and a message from the local backend.
 */
package cn.bmob.v3.exception;

public class BmobException extends Exception {

    private final int errorCode;

    public BmobException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "BmobException " + errorCode + ": " + getMessage();
    }
}
