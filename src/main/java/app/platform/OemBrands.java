package app.platform;

import java.util.Set;

import sets.SetFactory;

public abstract class OemBrands {
    /**
     * Names are lowercase, so compare against lowercased input.
     */
    public static final Set OEM_BRANDS = SetFactory.setOf(new String[]{"infinix", "tecno", "itel", "honor", "transsion"});
}
