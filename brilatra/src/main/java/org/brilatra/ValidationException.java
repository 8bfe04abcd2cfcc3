package org.brilatra;

/**
 * Thrown by the validate methods of the model classes; its message is shown beside the form field.
 */
public class ValidationException extends RuntimeException
{

	public ValidationException(String message)
	{
		super(message);
	}

}
