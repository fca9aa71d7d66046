package app.billing;

public class VGBillingUtil {
}
