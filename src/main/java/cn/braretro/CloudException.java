/*
 * Exception type built on BaseException; each constructor forwards either an ErrorInfo or a cause
 * to it.
 */
package cn.braretro;

public class CloudException extends BaseException
{
  public CloudException()
  {
  }

  public CloudException(ErrorInfo errorInfo)
  {
    super(errorInfo);
  }

  public CloudException(Throwable cause)
  {
    super(cause);
  }
}
