/*
 * Base class for request handlers that ActionController creates anew for each request, setting
 * request, response and servlet context before calling execute. Subclasses copy request parameters
 * onto their own bean setters, validate typed values through a static validate(String) method, and
 * finish by forwarding to a page bean or redirecting. Every helper reads the stored request or
 * response, so none works before those setters have run.
 */
package org.brilatra.actions;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.brilatra.SmpException;
import org.brilatra.pages.Page;

public abstract class AbstractWebAction
{
    /**
     * Lower-cases the first letter of the simple class name, so EmailAddress gives emailAddress;
     * an anonymous class has an empty simple name and charAt throws.
     */
    public static <T> String propertyName(Class<T> clazz) {
        String className = clazz.getSimpleName();
        return Character.toLowerCase(className.charAt(0)) + className.substring(1);
    }

    public abstract void execute() throws ServletException, IOException, SmpException;
    static final Logger logger = Logger.getLogger(AbstractWebAction.class.getName());
	private HttpServletRequest request;
	private HttpServletResponse response;
	private ServletContext servletContext;

    /**
     * Builds the page bean from this action's request and response, so both must be set first.
     */
    public  Page createPageBean(String path) throws SmpException
    {
        return Page.createPageBean(request, response, path);
    }

	

	

	public void setPropertiesFromRequestParams(Map<String, Object> paramsMap) throws SmpException
	{
		//for all params
		for (Map.Entry<String, Object> entry : paramsMap.entrySet())
		{
			//create capitalized property name used in the setter name
			StringBuilder paramName = new StringBuilder(entry.getKey());
			// Only the first character is capitalized, so key firstName matches setFirstName; an
			// empty key makes substring throw StringIndexOutOfBoundsException.
			paramName.replace(0, 1, paramName.substring(0, 1).toUpperCase());
			try
			{
				//find properties with given name and call setter on them
				BeanInfo bi = Introspector.getBeanInfo(getClass(), Object.class);
				// Introspection stops below Object, so getClass is not treated as a property; the
				// bean info is rebuilt for each entry, and keys with no matching setter are
				// skipped.
				PropertyDescriptor[] pds = bi.getPropertyDescriptors();
				for (PropertyDescriptor pd : pds)
				{
					Method setter = pd.getWriteMethod();
					if ( setter != null && setter.getName().equals("set" + paramName))
					{
						// Values from requestParamsToMap are Strings, so a setter taking another
						// type raises IllegalArgumentException, which is wrapped in SmpException.
						setter.invoke(this, entry.getValue());
					}		
				}
			}
			catch (IntrospectionException | IllegalAccessException | InvocationTargetException | IllegalArgumentException | SecurityException ex)
			{
				throw new SmpException(ex);
			}

		}

	}

	public  void forward(String path) throws ServletException, IOException, SmpException {
        Page p = createPageBean(path);        
        forward(p);
    }
    
    public void forward(Page p) throws ServletException, IOException, SmpException 
    {
	    p.createResponse();
    }
    
     public void redirect(String path) throws ServletException, IOException 
    {
        // The context path is prepended: with context /shop and path /cart.xhtml the target is
        // /shop/cart.xhtml; encodeRedirectURL may append a session id for clients without cookies.
        String url = request.getContextPath() + path; 
        response.sendRedirect(response.encodeRedirectURL(url));
    }
	
    public HttpServletRequest getRequest()
    {
        return request;
    }

    public void setRequest(HttpServletRequest request)
    {
        this.request = request;
    }

    public HttpServletResponse getResponse()
    {
        return response;
    }

    public void setResponse(HttpServletResponse response)
    {
        this.response = response;
    }

    protected void requestParamsToMap(Map<String,Object> paramsMap)
    {
        Enumeration<String> e = request.getParameterNames();
        while (e.hasMoreElements()) {
            String parName = e.nextElement();
            // getParameter keeps only the first value of a multi-valued parameter, and an existing
            // map key is overwritten.
            String paramValue = request.getParameter(parName);
            paramsMap.put(parName, paramValue);
        }
    }
    
    protected Map<String, Object> requestParamsToMap()
    {
        Map<String, Object> paramsMap = new HashMap<>();
        requestParamsToMap(paramsMap);
        return paramsMap;
    }

    public ServletContext getServletContext()
    {
        return servletContext;
    }

    public void setServletContext(ServletContext servletContext)
    {
        this.servletContext = servletContext;
    }
        
    protected <T> T validateItem(Class<T> clazz,Map<String, Object> propertyMap) 
    {
	// Uses the derived property name, so class Email reads request parameter email.
	return validateItem(clazz, propertyMap, propertyName(clazz));
    }
	protected <T> T validateItem(Class<T> clazz,Map<String, Object> propertyMap,String propertyName) 
    {
		
        String propertyValue = getParameter(propertyName);
        if (propertyValue == null) {
            logger.log(Level.SEVERE,"property: {0} has null value",propertyName);
        }        
        try {
                Method m = clazz.getMethod("validate",String.class);
                // Invoked with a null target, so validate must be static; an instance method
                // causes NullPointerException, which is only logged. A missing parameter still
                // reaches validate as null.
                return  (T) m.invoke(null, propertyValue);
            
        } 
        catch (IllegalAccessException | IllegalArgumentException | NoSuchMethodException | SecurityException | NullPointerException ex) 
        {
            logger.log(Level.SEVERE, "Class: " + clazz + " must have method: public static validate(String)" , ex);        
        } 
		catch (InvocationTargetException ex) {
            // A throw from validate is reported, not propagated: its message is stored under error
            // plus the capitalized name, for example errorEmail for email, and null is returned.
            propertyMap.put("error"+Character.toUpperCase(propertyName.charAt(0))+propertyName.substring(1), ex.getCause().getMessage());
        }
        return null;
    }
	
	protected int getIntParameter(String parameter)
	{
		// A missing or non-numeric parameter makes parseInt throw NumberFormatException.
		return Integer.parseInt(getParameter(parameter));
	}
	
	protected String getParameter(String parameter)
	{
		return getRequest().getParameter(parameter);
	}
}
