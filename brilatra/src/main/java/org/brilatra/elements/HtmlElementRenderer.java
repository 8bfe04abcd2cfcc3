/*
 * Prints an element exactly as the base renderer does, but writes the doctype line first; one
 * instance is created lazily and shared.
 */
package org.brilatra.elements;

import java.io.IOException;

import org.brilatra.SmpException;
import org.brilatra.pages.Page;
import org.jdom2.Element;

/**
 * Prints the html root element, with the HTML doctype before it.
 */
public class HtmlElementRenderer extends ElementRenderer
{
	private static HtmlElementRenderer instance;

	public static synchronized HtmlElementRenderer getInstance()
	{
		if (instance == null)
		{
			instance = new HtmlElementRenderer();
		}
		return instance;
	}

	@Override
	public void printElement(Page page, Element element, Appendable out) throws IOException, SmpException
	{
		// Written before calling super.printElement, so the doctype comes ahead of the opening
		// tag.
		out.append("<!DOCTYPE html>\n");
		super.printElement(page, element, out);
	}
}
