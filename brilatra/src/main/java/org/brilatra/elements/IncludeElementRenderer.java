/*
 * Prints the children of the framed page's body in place of the include element, with their ${}
 * items looked up on the framed page rather than the template. On a page that is not a Template it
 * fails.
 */
package org.brilatra.elements;

import java.io.IOException;

import org.brilatra.Messages;
import org.brilatra.SmpException;
import org.brilatra.pages.Page;
import org.brilatra.pages.Template;
import org.jdom2.Element;

/**
 * smp:include in a template prints the content of the framed page's body, with that page as the
 * context.
 */
public class IncludeElementRenderer extends ElementRenderer
{
	private static IncludeElementRenderer instance;

	public static synchronized IncludeElementRenderer getInstance()
	{
		if (instance == null)
		{
			instance = new IncludeElementRenderer();
		}
		return instance;
	}

	@Override
	public void printElement(Page page, Element element, Appendable out) throws IOException, SmpException
	{
		if (!(page instanceof Template))
		{
			// Only a Template knows the page it frames, so include on a plain page is reported as
			// an unexpected node.
			throw new SmpException(Messages.Unexpected_node_in_page.createMessage(element.getQualifiedName(), page.getPath()));
		}
		Page framed = ((Template) page).getPage();
		Element root = framed.getDocument().getRootElement();
		Element body = root.getChild("body", root.getNamespace());
		if (body == null)
		{
			// When the root has no body child in its own namespace, the root's children are
			// printed instead.
			body = root;
		}
		printContent(framed, body, out);
	}
}
