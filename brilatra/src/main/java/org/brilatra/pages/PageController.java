/*
 * Servlet that handles GET and POST for paths ending in .xhtml. It sets the configured charset
 * when the request names none, calls the configuration's access check on the servlet path, then
 * builds the page bean for that path and has it write the response. An SmpException thrown
 * anywhere on that path becomes an error response through Utils.error500.
 */
package org.brilatra.pages;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.brilatra.SmpException;
import org.brilatra.Utils;
import org.brilatra.conf.Configuration;

@WebServlet(urlPatterns = {"*.xhtml"})
public class PageController extends HttpServlet {
    protected void processRequest(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        try {
            // The encoding has to be set before any parameter is read, so that parameters are
            // decoded with the configured charset.
            if (request.getCharacterEncoding() == null) {
                request.setCharacterEncoding(Configuration.getDefault().charSet());
            }
            String path = request.getServletPath();
            // The return value is not read, so the request continues unless this call throws.
            Configuration.getDefault().isAllowed(path, request);
            Page.createPageBean(request, response, path).createResponse();
        } catch (SmpException ex) {
            Utils.error500(response, ex);
        }
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        processRequest(request, response);
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        processRequest(request, response);
    }
}
