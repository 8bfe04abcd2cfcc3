package cyvetro.stranky.referentcast;

import cyvetro.stranky.AbstractCyvetroTemplate;

/**
 * Referent section template; every behaviour is inherited from the shared template base.
 */
public class ReferentTemplate extends AbstractCyvetroTemplate
{

}
