package cyvetro.stranky.referentcast.doprovod;

import cyvetro.stranky.referentcast.AbstrReferentStranka;

/**
 * Page for adding a Doprovod, with no content-building logic here.
 */
public class AddDoprovod extends AbstrReferentStranka 
{

}
