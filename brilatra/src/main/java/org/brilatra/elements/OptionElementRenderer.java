package org.brilatra.elements;

import java.io.IOException;

import org.brilatra.SmpException;
import org.brilatra.pages.Page;
import org.jdom2.Element;

/**
 * smp:option prints an HTML option with the given value, selected when the item named by selected
 * is true; its text is the element's content or else the top bean.
 */
public class OptionElementRenderer extends ElementRenderer
{
	private static OptionElementRenderer instance;

	public static synchronized OptionElementRenderer getInstance()
	{
		if (instance == null)
		{
			instance = new OptionElementRenderer();
		}
		return instance;
	}

	@Override
	public void printElement(Page page, Element element, Appendable out) throws IOException, SmpException
	{
		out.append("<option");
		String value = element.getAttributeValue("value");
		if (value != null)
		{
			printAttribute(page, "value", value, out);
		}
		String selected = element.getAttributeValue("selected");
		if (selected != null && Boolean.TRUE.equals(page.getItem(selected)))
		{
			out.append(" selected=\"selected\"");
		}
		out.append('>');
		if (element.getContentSize() > 0)
		{
			printContent(page, element, out);
		}
		else if (page.topBean() != null)
		{
			out.append(escape(page.topBean().toString()));
		}
		out.append("</option>");
	}
}
