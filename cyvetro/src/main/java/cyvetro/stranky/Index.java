/*
 * Page with no members of its own; all behaviour comes from AbstrCyvetroStranka.
 */
package cyvetro.stranky;

public class Index extends AbstrCyvetroStranka {

}
