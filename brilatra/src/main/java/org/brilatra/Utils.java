/*
 * Static helpers for error responses and reflective instantiation. httpError logs the throwable
 * and, unless the response is already committed, sends an error status whose body carries a stack
 * trace only in debug mode; error500 fixes the status at 500. createInstance turns a class name
 * into an object, returning null for an unknown class and wrapping other reflection failures in
 * SmpException.
 */
package org.brilatra;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletResponse;

import org.brilatra.conf.Configuration;
import org.brilatra.pages.PageController;

public class Utils {
    
    
    public static void httpError(HttpServletResponse response, Throwable ex, int statusCode) {
        Logger.getLogger(PageController.class.getName()).log(Level.SEVERE, ex.getMessage(), ex);
        // Once the response is committed, headers are already sent and sendError would throw
        // IllegalStateException, so only the log entry is kept.
        if (response.isCommitted()) {
            return;
        }
        try {
            if (Configuration.getDefault().isDebug()) {
                StringWriter sw = new StringWriter();
                ex.printStackTrace(new PrintWriter(sw));
                response.sendError(statusCode, sw.toString());
            } else {
                response.sendError(statusCode);
            }
        } catch (IOException e) {
        }
        
    }
    
    public static void error500(HttpServletResponse response,Throwable ex) {
        httpError(response, ex, HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
    }
    
    
        /**
     * Create new instance of Class from full name.
     *
     * @param className package + "." + simple name of class
     * @return new instance created by the public parameterless constructor, or null if the class is not found
     */
    public static Object createInstance(String className) throws SmpException {
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException ex) {
            return null;
        }
        try {
            // Needs a public no-arg constructor; abstract classes, interfaces and non-public
            // constructors end up in the catch below.
            return clazz.getConstructor().newInstance();
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException | IllegalArgumentException | SecurityException ex) {
            throw new SmpException(Messages.Page_bean_class_must_be_public_concrete_class_with_public_paramless_constructor.createMessage(className), ex);
        } catch (InvocationTargetException ex) {
            // The constructor itself threw, so its cause rather than the reflection wrapper
            // becomes the SmpException cause.
            Logger.getLogger(Utils.class.getName()).log(Level.SEVERE, "", ex);
            throw new SmpException(ex.getCause());
        }
    }
}
