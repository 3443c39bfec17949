/*
 * Holds a fixed set of lowercase device brand names for membership checks.
 */
package app.platform;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class OemBrands {
    public static final Set OEM_BRANDS = SetsKt.setOf(new String[]{"infinix", "tecno", "itel", "honor", "transsion"});
}
