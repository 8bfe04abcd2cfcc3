package cyvetro.stranky.referentcast;

/**
 * Login form for the referent section, with no page logic here.
 */
public class LoginForm extends AbstrReferentStranka 
{

}
