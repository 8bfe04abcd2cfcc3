package cyvetro;

import java.util.EnumSet;

import javax.servlet.DispatcherType;

import org.apache.derby.jdbc.EmbeddedDataSource;
import org.brilatra.actions.ActionController;
import org.brilatra.pages.PageController;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlets.QoSFilter;
import org.eclipse.jetty.util.resource.Resource;

/**
 * Spusti aplikaci ve vestavenem Jetty: akce (*.do), stranky (*.xhtml) a Derby DataSource v JNDI.
 * Argumenty (nepovinne): port (8080) a databaze Derby (cyvetro-db, napr. memory:test).
 */
public class JettyWrapper {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String database = args.length > 1 ? args[1] : "cyvetro-db";
        start(port, database).join();
    }

    /**
     * Zaregistruje DataSource pod JNDIName z Parametry a spusti server; port 0 vybere volny port.
     */
    public static Server start(int port, String database) throws Exception {
        EmbeddedDataSource ds = new EmbeddedDataSource();
        ds.setDatabaseName(database);
        ds.setCreateDatabase("create");
        new org.eclipse.jetty.plus.jndi.Resource(Parametry.getInstance().getParameter("JNDIName"), ds);

        ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
        context.setContextPath("/");
        context.setBaseResource(Resource.newClassPathResource("/webapp"));
        // The one Facade's DAOs serve one thread at a time: one request runs, the others wait their turn.
        context.addFilter(QoSFilter.class, "/*", EnumSet.of(DispatcherType.REQUEST, DispatcherType.ASYNC))
                .setInitParameter("maxRequests", "1");
        context.addServlet(ActionController.class, "*.do");
        context.addServlet(PageController.class, "*.xhtml");

        Server server = new Server(port);
        server.setHandler(context);
        server.start();
        return server;
    }
}
