package cyvetro;

public class JettyWrapper {

}
