/*
 * Page for adding a client, with no content-building logic here.
 */
package cyvetro.stranky.referentcast.klient;

import cyvetro.stranky.referentcast.AbstrReferentStranka;

public class AddKlient extends AbstrReferentStranka 
{

}
