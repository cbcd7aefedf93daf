package o.a.a;

/**
 * EasyPermissions' string resources under their renamed build name.
 */
public class e {
    public static final int rationale_ask_again = pub.devrel.easypermissions.R.string.rationale_ask_again;
    public static final int title_settings_dialog = pub.devrel.easypermissions.R.string.title_settings_dialog;
}
