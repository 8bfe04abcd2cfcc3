/*
 * Repeats the loop element's children once for each element of a named page item. Each element is
 * pushed on the page's bean stack, so ${} lookups inside the loop try its getters or map keys
 * first, and it is popped again after its pass.
 */
package org.brilatra.elements;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;

import org.brilatra.Messages;
import org.brilatra.SetPage;
import org.brilatra.SmpException;
import org.brilatra.pages.Page;
import org.jdom2.Element;

/**
 * smp:loop prints its content once for each element of the collection or array named by iterable,
 * with that element as the page's top bean.
 */
public class LoopElementRenderer extends ElementRenderer
{
	private static LoopElementRenderer instance;

	public static synchronized LoopElementRenderer getInstance()
	{
		if (instance == null)
		{
			instance = new LoopElementRenderer();
		}
		return instance;
	}

	@Override
	public void printElement(Page page, Element element, Appendable out) throws IOException, SmpException
	{
		String name = element.getAttributeValue("iterable");
		if (name == null)
		{
			throw new SmpException(Messages.Missing_attribut_iterable_of_element_loop_at_page.createMessage(page.getPath()));
		}
		Object value = page.getItem(name);
		if (value == null)
		{
			throw new SmpException(Messages.Property_in_page_is_either_missing_or_has_null_value.createMessage(name, page.getPath()));
		}
		Collection<?> elements;
		if (value instanceof Collection)
		{
			elements = (Collection<?>) value;
		}
		else if (value instanceof Object[])
		{
			// Only object arrays are wrapped; a primitive array such as int[] is not an Object[]
			// and falls to the error below.
			elements = Arrays.asList((Object[]) value);
		}
		else
		{
			throw new SmpException(Messages.Property_at_page_must_be_iterable.createMessage(name, page.getPath()));
		}
		for (Object bean : elements)
		{
			// The page is handed over before the push, so the element's getters can read request
			// parameters during its pass.
			if (bean instanceof SetPage)
			{
				((SetPage) bean).setPage(page);
			}
			page.pushBean(bean);
			try
			{
				printContent(page, element, out);
			}
			finally
			{
				// Popped in finally, so a failure inside the content does not leave the element on
				// the stack for later lookups.
				page.popBean();
			}
		}
	}
}
