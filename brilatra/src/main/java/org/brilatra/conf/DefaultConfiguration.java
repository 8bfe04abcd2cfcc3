/*
 * Built-in settings: UTF-8, pages package pages, bundle org.brilatra.Bundle, debug off, and an
 * access check that accepts everything. Element renderers are looked up by local name plus
 * namespace, with the SMP control elements and the XHTML html element mapped to dedicated
 * renderers and every other element falling back to the generic ElementRenderer.
 */
package org.brilatra.conf;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.brilatra.SmpException;
import org.brilatra.elements.ElementRenderer;
import org.brilatra.elements.HtmlElementRenderer;
import org.brilatra.elements.IfElementRenderer;
import org.brilatra.elements.IncludeElementRenderer;
import org.brilatra.elements.LoopElementRenderer;
import org.brilatra.elements.OptionElementRenderer;

public class DefaultConfiguration extends Configuration
{
	private static DefaultConfiguration instance;
	/**
	 * Keys have the form localName:namespaceURI, matching the lookup in elementRenderer.
	 */
	private Map<String, ElementRenderer> elements = new HashMap<>();

	
	public DefaultConfiguration()
	{
		//default elements defined by SMP
		elements.put("if:" + SMP_NS, IfElementRenderer.getInstance());
		// else shares the if renderer instance.
		elements.put("else:" + SMP_NS, IfElementRenderer.getInstance());
		elements.put("loop:" + SMP_NS, LoopElementRenderer.getInstance());
		elements.put("include:" + SMP_NS, IncludeElementRenderer.getInstance());
		elements.put("option:" + SMP_NS, OptionElementRenderer.getInstance());

		//the XHTML html element has its own renderer
		elements.put("html:" + XHTML_NS, HtmlElementRenderer.getInstance());
	}
	
	/**
	 * Separate lazy singleton; Configuration.getDefault creates its own instance and does not go
	 * through here.
	 */
	public static DefaultConfiguration getInstance()
	{
		if (instance == null)
		{
			instance = new DefaultConfiguration();
		}
		return instance;
	}

	@Override
	public String pagesPackage()
	{
		return "pages";
	}

	@Override
	public String charSet()
	{
		return "utf-8";
	}
        
    @Override
    public String getResourceBundleName()
    {
        return "org.brilatra.Bundle";
    }

	@Override
	public ElementRenderer elementRenderer(String elementName, String elementNamespaceURI)
	{
		ElementRenderer e = elements.get(elementName + ":" + elementNamespaceURI);
		if (e == null)
		{
			return ElementRenderer.getInstance();
		}
		return e;
	}

	@Override
	public boolean isDebug()
	{
		return false;
	}

	/**
	 * Never throws, whatever the resource or request.
	 */
	@Override
	public void isAllowed(String resource, HttpServletRequest request) throws SmpException
	{
		
	}

}
