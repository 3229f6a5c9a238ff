/*
 * Holds a reply's status code and message text, filled in from the parsed response.
 */
package unnamed;

public class ReplyInfo
{
    private int code;
    private String message;

    public void setCode(int code)
    {
        this.code = code;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }
}
