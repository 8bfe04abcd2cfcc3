package org.brilatra.elements;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.brilatra.Messages;
import org.brilatra.SmpException;
import org.brilatra.conf.Configuration;
import org.brilatra.pages.Page;
import org.jdom2.Attribute;
import org.jdom2.Comment;
import org.jdom2.Content;
import org.jdom2.Element;
import org.jdom2.Text;

/**
 * Prints an element of the page as HTML: its attributes and its children, each child element
 * through the renderer the configuration gives for it. ${name} in text and attribute values prints
 * the page's item of that name.
 */
public class ElementRenderer
{
	private static ElementRenderer instance;

	/** HTML elements that have no end tag. */
	private static final Set<String> VOID_ELEMENTS = new HashSet<>(Arrays.asList(
			"area", "base", "br", "col", "embed", "hr", "img", "input", "link", "meta", "source", "wbr"));

	public static synchronized ElementRenderer getInstance()
	{
		if (instance == null)
		{
			instance = new ElementRenderer();
		}
		return instance;
	}

	public void printElement(Page page, Element element, Appendable out) throws IOException, SmpException
	{
		String name = element.getQualifiedName();
		out.append('<').append(name);
		for (Attribute attribute : element.getAttributes())
		{
			printAttribute(page, attribute.getQualifiedName(), attribute.getValue(), out);
		}
		out.append('>');
		if (element.getContentSize() == 0 && VOID_ELEMENTS.contains(name))
		{
			return;
		}
		printContent(page, element, out);
		out.append("</").append(name).append('>');
	}

	protected void printAttribute(Page page, String name, String value, Appendable out) throws IOException, SmpException
	{
		out.append(' ').append(name).append("=\"").append(substitute(page, value)).append('"');
	}

	/**
	 * Prints the children of the element: text with its ${} items, elements through their renderers.
	 */
	public void printContent(Page page, Element element, Appendable out) throws IOException, SmpException
	{
		for (Content content : element.getContent())
		{
			if (content instanceof Element)
			{
				Element child = (Element) content;
				Configuration.getDefault().elementRenderer(child.getName(), child.getNamespaceURI()).printElement(page, child, out);
			}
			else if (content instanceof Text)
			{
				out.append(substitute(page, ((Text) content).getText()));
			}
			else if (!(content instanceof Comment))
			{
				throw new SmpException(Messages.Unexpected_node_in_page.createMessage(content.getCType(), page.getPath()));
			}
		}
	}

	/**
	 * Escapes the text and replaces each ${name} by the page's item, escaped; null prints nothing.
	 */
	public static String substitute(Page page, String text) throws SmpException
	{
		StringBuilder result = new StringBuilder();
		int from = 0;
		int start;
		while ((start = text.indexOf("${", from)) >= 0)
		{
			int end = text.indexOf('}', start);
			if (end < 0)
			{
				throw new SmpException(Messages.Missing_close_brace.createMessage(text, page.getPath()));
			}
			result.append(escape(text.substring(from, start)));
			Object value = page.getItem(text.substring(start + 2, end).trim());
			if (value != null)
			{
				result.append(escape(value.toString()));
			}
			from = end + 1;
		}
		return result.append(escape(text.substring(from))).toString();
	}

	public static String escape(String text)
	{
		StringBuilder result = new StringBuilder(text.length());
		for (char c : text.toCharArray())
		{
			switch (c)
			{
				case '<':
					result.append("&lt;");
					break;
				case '>':
					result.append("&gt;");
					break;
				case '&':
					result.append("&amp;");
					break;
				case '"':
					result.append("&quot;");
					break;
				default:
					result.append(c);
			}
		}
		return result.toString();
	}
}
