/*
 * Reads private DNS state from the link properties of the active network and reports it in a new
 * three-key map. The map also says whether the device's brand or manufacturer, lowercased, is in
 * OemBrands.OEM_BRANDS. Each decode call queries the connectivity service again, so the map
 * reflects the network at that moment.
 */
package app.collections;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.os.Build;

import app.platform.OemBrands;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Reads the device's DNS state from the link properties of the active network, and whether the
 * device is of a brand in OemBrands.
 */
public final class DnsCodec {
    public final Context context;

    public DnsCodec(Context context) {
        this.context = context;
    }

    public final Map decode() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null connectivity service makes this call throw; MainActivityTest expects that failure
        // to come back as a null reply.
        Network network = connectivityManager.getActiveNetwork();
        // No active network, or none with link properties, reads as private DNS off.
        LinkProperties linkProperties = network != null ? connectivityManager.getLinkProperties(network) : null;
        Map map = new HashMap();
        map.put("privateDnsActive", Boolean.valueOf(linkProperties != null && linkProperties.isPrivateDnsActive()));
        // The server key is always put, with null when there are no link properties, so callers
        // find the key present either way.
        map.put("privateDnsServer", linkProperties != null ? linkProperties.getPrivateDnsServerName() : null);
        map.put("oemBrand", Boolean.valueOf(OemBrands.OEM_BRANDS.contains(Build.BRAND.toLowerCase(Locale.ROOT))
                || OemBrands.OEM_BRANDS.contains(Build.MANUFACTURER.toLowerCase(Locale.ROOT))));
        return map;
    }
}
