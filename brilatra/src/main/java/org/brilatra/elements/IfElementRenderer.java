/*
 * Decides whether to print an element's children from a page item. An if element tests its own
 * condition attribute. An else element tests the condition of the if element directly before it
 * and prints on the opposite result, so for an else the item is looked up a second time. Only the
 * children are printed, never the if or else tags themselves.
 */
package org.brilatra.elements;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

import org.brilatra.Messages;
import org.brilatra.SmpException;
import org.brilatra.conf.Configuration;
import org.brilatra.pages.Page;
import org.jdom2.Element;

/**
 * smp:if prints its content when the item named by condition is true, a non-empty collection or a
 * non-empty string; smp:else right after it prints its content when that condition is false.
 */
public class IfElementRenderer extends ElementRenderer
{
	private static IfElementRenderer instance;

	public static synchronized IfElementRenderer getInstance()
	{
		if (instance == null)
		{
			instance = new IfElementRenderer();
		}
		return instance;
	}

	@Override
	public void printElement(Page page, Element element, Appendable out) throws IOException, SmpException
	{
		boolean print;
		// Any element whose local name is not else is treated as an if, whatever its namespace.
		if ("else".equals(element.getName()))
		{
			Element ifElement = previousElement(element);
			// An else with no if directly before it prints nothing.
			print = ifElement != null && !condition(page, ifElement);
		}
		else
		{
			print = condition(page, element);
		}
		if (print)
		{
			printContent(page, element, out);
		}
	}

	private static Element previousElement(Element element)
	{
		// getChildren lists only elements, so text between if and else, such as a space, does not
		// separate them.
		List<Element> siblings = element.getParentElement().getChildren();
		int index = siblings.indexOf(element);
		// Index 0 means the else is the first child element, so there is nothing before it to pair
		// with.
		if (index <= 0)
		{
			return null;
		}
		Element previous = siblings.get(index - 1);
		// The preceding sibling must be if in the smp namespace; any other element leaves the else
		// unpaired.
		return "if".equals(previous.getName()) && Configuration.SMP_NS.equals(previous.getNamespaceURI()) ? previous : null;
	}

	private static boolean condition(Page page, Element element) throws SmpException
	{
		String name = element.getAttributeValue("condition");
		if (name == null)
		{
			throw new SmpException(Messages.Missing_attribut_condition_of_element_if_at_page.createMessage(page.getPath()));
		}
		Object value = page.getItem(name);
		// A missing item and a null value both count as false rather than an error.
		if (value == null)
		{
			return false;
		}
		if (value instanceof Boolean)
		{
			return (Boolean) value;
		}
		if (value instanceof Collection)
		{
			return !((Collection<?>) value).isEmpty();
		}
		if (value instanceof String)
		{
			return !((String) value).isEmpty();
		}
		// Other types, for example an Integer, are rejected instead of being given a truth value.
		throw new SmpException(Messages.Property_at_page_must_be_of_type_Boolean_Collection_or_String.createMessage(name, page.getPath()));
	}
}
