/*
 * Exposes one boolean flag created once when the class loads, from a flag builder for the
 * measurement package, a flag name and false; isClickIdentifierControlEnabled returns the flag's
 * current value.
 */
package unnamed;

public final class ClickIdentifierFlags implements ClickIdentifierConfig {

    public static final FlagValue<Boolean> clickIdentifierControl;

    static {
        FlagBuilder builder = new FlagBuilder(FlagUris.forPackage("com.google.android.gms.measurement"));
        clickIdentifierControl = builder.createBoolean("measurement.service.click_identifier_control", false);
    }

    @Override
    public final boolean isClickIdentifierControlEnabled() {
        return clickIdentifierControl.get().booleanValue();
    }
}
