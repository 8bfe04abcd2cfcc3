/*
 * Client section template; every behaviour is inherited from the shared template base.
 */
package cyvetro.stranky.klientcast;

import cyvetro.stranky.AbstractCyvetroTemplate;

public class KlientTemplate extends AbstractCyvetroTemplate
{

}
