// Stand-in for the store's billing service (it can't be had here): nothing is ever bought, so
// every product is unpaid and a purchase changes nothing. Only code among the tests sets
// sOwned.
package billing;

import android.app.Activity;
import android.util.Log;

public class BillingY {
    public static final String SKU_REMOVE_ADS = "remove_ads";

    static boolean sOwned;

    public boolean fIsOwned(String sku) {
        return sOwned;
    }

    /**
     * Returns whether the product is owned once the purchase ends.
     */
    public boolean fPurchase(Activity activity, String sku) {
        Log.i("BillingY", "purchase of " + sku + " is not available");
        return fIsOwned(sku);
    }
}
