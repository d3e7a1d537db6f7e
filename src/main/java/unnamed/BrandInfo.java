package unnamed;

/**
 * Card brand lookup result posted by UserManager.fetchBrandInfo: the brand name, and whether the
 * card number was accepted.
 */
public class BrandInfo {
    private String brand;
    private boolean valid;

    public String getBrand() {
        return brand;
    }

    public boolean isValid() {
        return valid;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
