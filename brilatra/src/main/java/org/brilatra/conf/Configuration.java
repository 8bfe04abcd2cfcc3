/*
 * Abstract source of framework settings: character set, pages package, resource bundle, debug
 * flag, element renderers and access checks. getDefault picks the first implementation registered
 * for ServiceLoader, otherwise falls back to DefaultConfiguration, and caches the choice in a
 * static field.
 */
package org.brilatra.conf;

import java.util.Iterator;
import java.util.ServiceLoader;

import javax.servlet.http.HttpServletRequest;

import org.brilatra.SmpException;
import org.brilatra.elements.ElementRenderer;

public abstract class Configuration
{

	public static final String XHTML_NS = "http://www.w3.org/1999/xhtml";
	public static final String SMP_NS = "http://www.brilatra.org";
	private static Configuration configuration;

	public static Configuration getDefault()
	{
		if (configuration == null)
		{
			// Only the first provider found is used; any later ones are ignored.
			ServiceLoader<Configuration> sl = ServiceLoader.load(Configuration.class);
			Iterator<Configuration> it = sl.iterator();
			if (it.hasNext())
			{
				configuration = it.next();
			}
			if (configuration == null)
			{
				configuration = new DefaultConfiguration();
			}
		}
		return configuration;
	}

	public abstract String charSet();

	public abstract String pagesPackage();

	public abstract ElementRenderer elementRenderer(String elementName, String elementNamespaceURI);
        
    public abstract String getResourceBundleName();

	public abstract boolean isDebug();
        
        public abstract void isAllowed(String resource, HttpServletRequest request) throws SmpException;
}
