package unnamed;

/**
 * A ZXing one-dimensional barcode writer base whose default margin is 9.
 */
public abstract class OneDBarcodeBase extends com.google.zxing.oned.OneDimensionalCodeWriter {

    @Override
    public int getDefaultMargin()
    {
        return 9;
    }
}
