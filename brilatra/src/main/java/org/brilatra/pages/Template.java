package org.brilatra.pages;

import org.brilatra.Messages;
import org.brilatra.SmpException;
import org.brilatra.Utils;

/**
 * Page that frames another page: its XHTML prints the framed page's body at smp:include.
 */
public class Template extends Page
{
	private Page page;

	static Template createTemplateBean(Page page, String path) throws SmpException
	{
		String className = beanClassName(path);
		Object bean = Utils.createInstance(className);
		if (bean == null)
		{
			throw new SmpException(Messages.Template_bean_class_must_be_defined_for_path.createMessage(path));
		}
		if (!(bean instanceof Template))
		{
			throw new SmpException(Messages.Template_bean_class_must_extend_class_Template.createMessage(className));
		}
		Template template = (Template) bean;
		template.init(page.getRequest(), page.getResponse(), path);
		template.page = page;
		return template;
	}

	/**
	 * The framed page.
	 */
	public Page getPage()
	{
		return page;
	}

	/**
	 * The template's own beans and items first, then the framed page, then the template's getters.
	 */
	@Override
	public Object getItem(String name) throws SmpException
	{
		Object value = findInBeansAndItems(name);
		if (value != NOT_FOUND)
		{
			return value;
		}
		value = page.getItem(name);
		if (value == null)
		{
			value = getProperty(this, name);
		}
		return value == NOT_FOUND ? null : value;
	}
}
