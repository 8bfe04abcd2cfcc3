package org.brilatra.pages;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.brilatra.Messages;
import org.brilatra.SmpException;
import org.brilatra.Utils;
import org.brilatra.conf.Configuration;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;

/**
 * Page bean: holds the request, the items and beans that the page's XHTML reads by ${name}, and
 * prints the page, framed by its template when it has one.
 */
public class Page
{
	/** Returned by the lookups when they do not know a name. */
	protected static final Object NOT_FOUND = new Object();

	private HttpServletRequest request;
	private HttpServletResponse response;
	private String path;
	private Document document;
	private final List<Object> beans = new ArrayList<>();
	private final Map<String, Object> items = new HashMap<>();

	public static Page createPageBean(HttpServletRequest request, HttpServletResponse response, String path) throws SmpException
	{
		if (path == null || !path.endsWith(".xhtml"))
		{
			throw new SmpException(Messages.Invalid_path_must_have_sufix_PageName_xhtml.createMessage(path));
		}
		Object bean = Utils.createInstance(beanClassName(path));
		if (bean == null)
		{
			bean = new Page();
		}
		if (!(bean instanceof Page))
		{
			throw new SmpException(Messages.Page_bean_class_must_extend_class_Page.createMessage(bean.getClass().getName()));
		}
		Page page = (Page) bean;
		page.init(request, response, path);
		return page;
	}

	static String beanClassName(String path)
	{
		String name = path.substring(0, path.length() - ".xhtml".length()).replace('/', '.');
		return Configuration.getDefault().pagesPackage() + (name.startsWith(".") ? "" : ".") + name;
	}

	void init(HttpServletRequest request, HttpServletResponse response, String path)
	{
		this.request = request;
		this.response = response;
		this.path = path;
	}

	/**
	 * Prepares the page's data; called by createResponse before the XHTML is printed.
	 */
	public void createContent() throws SmpException
	{
	}

	public void createResponse() throws IOException, SmpException
	{
		response.setContentType("text/html; charset=" + Configuration.getDefault().charSet());
		int pushedBefore = beans.size();
		createContent();
		// what an action pushed before forwarding (its error map with the sent values) stays on top
		List<Object> sent = new ArrayList<>(beans.subList(0, pushedBefore));
		beans.subList(0, pushedBefore).clear();
		beans.addAll(sent);
		Page context = this;
		Element root = getDocument().getRootElement();
		if (getTemplatePath() != null)
		{
			Template template = Template.createTemplateBean(this, getTemplatePath());
			template.createContent();
			context = template;
			root = template.getDocument().getRootElement();
		}
		StringBuilder out = new StringBuilder();
		Configuration.getDefault().elementRenderer(root.getName(), root.getNamespaceURI()).printElement(context, root, out);
		response.getWriter().append(out);
	}

	/**
	 * The page's XHTML, parsed on first use.
	 */
	public Document getDocument() throws SmpException
	{
		if (document == null)
		{
			try (InputStream in = request.getServletContext().getResourceAsStream(path))
			{
				if (in == null)
				{
					throw new SmpException(Messages.xhtml_parse_error_at_page.createMessage(path, "missing"));
				}
				document = new SAXBuilder().build(in);
			}
			catch (JDOMException | IOException ex)
			{
				throw new SmpException(Messages.xhtml_parse_error_at_page.createMessage(path, ex.getMessage()), ex);
			}
		}
		return document;
	}

	public void putItem(String name, Object value)
	{
		items.put(name, value);
	}

	public void pushBean(Object bean)
	{
		beans.add(bean);
	}

	public Object popBean()
	{
		return beans.remove(beans.size() - 1);
	}

	public Object topBean()
	{
		return beans.isEmpty() ? null : beans.get(beans.size() - 1);
	}

	/**
	 * Value of ${name}: the pushed beans from the top, then the put items, then the page's own
	 * getters; null when none of them knows the name.
	 */
	public Object getItem(String name) throws SmpException
	{
		Object value = findInBeansAndItems(name);
		if (value == NOT_FOUND)
		{
			value = getProperty(this, name);
		}
		return value == NOT_FOUND ? null : value;
	}

	protected Object findInBeansAndItems(String name) throws SmpException
	{
		for (int i = beans.size() - 1; i >= 0; i--)
		{
			Object bean = beans.get(i);
			if (bean instanceof Map)
			{
				if (((Map<?, ?>) bean).containsKey(name))
				{
					return ((Map<?, ?>) bean).get(name);
				}
			}
			else if (bean != null)
			{
				Object value = getProperty(bean, name);
				if (value != NOT_FOUND)
				{
					return value;
				}
			}
		}
		return items.containsKey(name) ? items.get(name) : NOT_FOUND;
	}

	/**
	 * Calls the public getter getName or isName of the bean, or returns NOT_FOUND.
	 */
	protected static Object getProperty(Object bean, String name) throws SmpException
	{
		if (name.isEmpty())
		{
			return NOT_FOUND;
		}
		String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
		for (String prefix : new String[] {"get", "is"})
		{
			Method getter;
			try
			{
				getter = bean.getClass().getMethod(prefix + cap);
			}
			catch (NoSuchMethodException ex)
			{
				continue;
			}
			try
			{
				getter.trySetAccessible();
				return getter.invoke(bean);
			}
			catch (InvocationTargetException ex)
			{
				if (ex.getCause() instanceof SmpException)
				{
					throw (SmpException) ex.getCause();
				}
				throw new SmpException(ex.getCause());
			}
			catch (IllegalAccessException | RuntimeException ex)
			{
				throw new SmpException(ex);
			}
		}
		return NOT_FOUND;
	}

	public String getParameter(String name)
	{
		return request.getParameter(name);
	}

	public int getIntParameter(String name)
	{
		return Integer.parseInt(getParameter(name));
	}

	public HttpServletRequest getRequest()
	{
		return request;
	}

	public HttpServletResponse getResponse()
	{
		return response;
	}

	public String getPath()
	{
		return path;
	}

	/**
	 * Path of the template that frames this page; null prints the page alone.
	 */
	public String getTemplatePath()
	{
		return null;
	}
}
