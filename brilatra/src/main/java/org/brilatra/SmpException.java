/*
 * Checked exception that the shown code throws for lookup and reflection failures, optionally
 * wrapping a cause.
 */
package org.brilatra;

public class SmpException extends Exception
{

	public SmpException(Throwable cause)
	{
		super(cause);
	}

	public SmpException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public SmpException(String message)
	{
		super(message);
	}



}
