/*
 * Servlet for every *.do request that maps the last path segment to an action class name, checks
 * that the class extends AbstractWebAction, instantiates it afresh, injects request, response and
 * servlet context, and runs execute. Any SmpException raised on the way, including from execute,
 * becomes a logged 500 response, while ServletException and IOException propagate to the
 * container. GET and POST are handled identically.
 */
package org.brilatra.actions;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.brilatra.Messages;
import org.brilatra.SmpException;
import org.brilatra.Utils;
import org.brilatra.conf.Configuration;

@WebServlet(urlPatterns = {"*.do"})
public class ActionController extends HttpServlet {
    protected void processRequest(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        try {
            // Set before any parameter is read, since the servlet API ignores the encoding once
            // parameters are parsed; an encoding sent by the client is kept.
            if (request.getCharacterEncoding() == null) {
                request.setCharacterEncoding(Configuration.getDefault().charSet());
            }
            String servletPath = request.getServletPath();
            int slashIndex = servletPath.lastIndexOf('/');
            int dotIndex = servletPath.lastIndexOf('.');
            if (slashIndex < 0 || dotIndex < 0) {
                throw new SmpException(Messages.Invalid_action_path.createMessage(servletPath));
            }
            // The text between the last slash and the last dot is the fully qualified class name:
            // /x/com.shop.Save.do yields com.shop.Save.
            String actionClassName = servletPath.substring(slashIndex + 1, dotIndex);
            Class<?> actionClass;
            try {
                // Loads without running static initializers, so the type check below happens
                // before any of the class's code runs.
                actionClass = Class.forName(actionClassName, false, Utils.class.getClassLoader());
            } catch (ClassNotFoundException ex) {
                throw new SmpException(Messages.Missing_action_class.createMessage(actionClassName));
            }
            if (!AbstractWebAction.class.isAssignableFrom(actionClass)) {
                throw new SmpException(Messages.Action_class_must_extend_AbstractWebAction.createMessage(actionClassName));
            }
            // Loads the class again and calls its public no-arg constructor; reflection problems
            // arrive here as SmpException.
            Object actionObject = Utils.createInstance(actionClassName);
            if (actionObject == null) {
                throw new SmpException(Messages.Missing_action_class.createMessage(actionClassName));
            }
            if (!(actionObject instanceof AbstractWebAction)) {
                throw new SmpException(Messages.Action_class_must_extend_AbstractWebAction.createMessage(actionClassName));
            }
            AbstractWebAction action = (AbstractWebAction) actionObject;
            action.setRequest(request);
            action.setResponse(response);
            action.setServletContext(getServletContext());


            action.execute();
        } catch (SmpException ex) {
            // Only reached for SmpException; if execute already committed the response, the error
            // is just logged.
            Utils.error500(response, ex);
        }
    }
 
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        processRequest(request, response);
    }

    /**
     * Handles the HTTP <code>POST</code> method.
     *
     * @param request servlet request
     * @param response servlet response
     * @throws ServletException if a servlet-specific error occurs
     * @throws IOException if an I/O error occurs
     */
    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        processRequest(request, response);
    }

    /**
     * Returns a short description of the servlet.
     *
     * @return a String containing servlet description
     */
    @Override
    public String getServletInfo() {
        return "Short description";
    }
}
