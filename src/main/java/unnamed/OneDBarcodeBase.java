package unnamed;

public abstract class OneDBarcodeBase extends com.google.zxing.oned.f {

    /**
     * Always returns 9, overriding the superclass.
     */
    @Override
    public int d()
    {
        return 9;
    }
}
