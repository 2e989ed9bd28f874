// Stands in for the HTTP logging interceptor of the storefront client under the name logging.LoggingInterceptor (level 4 logs bodies).
package logging;

/** Logs the requests of a client at its level. */
public class LoggingInterceptor {
    public int level;
}
