package org.brilatra;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.brilatra.conf.Configuration;

public enum Messages
{

	Action_class_must_extend_AbstractWebAction,
	Invalid_path_must_have_sufix_PageName_xhtml,
	Missing_action_class,
	Page_bean_class_must_be_public_concrete_class_with_public_paramless_constructor,
	Page_bean_class_must_extend_class_Page,
	Template_bean_class_must_extend_class_Template,
	Unexpected_node_in_page, xhtml_parse_error_at_page,Invalid_action_path, Template_bean_class_must_be_defined_for_path,Missing_close_brace, Property_in_page_is_either_missing_or_has_null_value,
	Missing_attribut_condition_of_element_if_at_page, Property_at_page_must_be_of_type_Boolean_Collection_or_String,
	 Missing_attribut_iterable_of_element_loop_at_page, Property_at_page_must_be_iterable;
/**
     * Create message by formatting the bundle pattern stored under this key with up to three arguments.
     * If the key or bundle is missing, the key name with spaces and the argument list is returned.
     * @return assembled message, or null for more than three arguments
     */
    public String  createMessage(Object ... args) {
        String bundleName = Configuration.getDefault().getResourceBundleName();
        try {
            ResourceBundle bundle = ResourceBundle.getBundle(bundleName);            
            String template = bundle.getString(toString());
            switch (args.length) {
                case 0:
                    return MessageFormat.format(template, "");
                case 1:
                    return MessageFormat.format(template, args[0]);
                case 2:
                    return MessageFormat.format(template, args[0], args[1]);
                case 3:
                    return MessageFormat.format(template, args[0], args[1], args[2]);
            }
            return null;
        } catch (MissingResourceException ex) {
            Logger.getLogger(Messages.class.getName()).log(Level.WARNING, "missing key: {0} in bundle: {1}", new Object[]{this, bundleName});
            return toString().replaceAll("_", " ") + ": " + Arrays.toString(args);
        }
    }
	
}
