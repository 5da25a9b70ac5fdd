/*
 * Builds the activity and reads the billing client's product map from the service under
 * BILLING_KEY.
 */
package com.zf.billing;

import static org.junit.Assert.assertEquals;

import com.app.bridge.*;
import com.zaldelix.thieves.ThievesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
	@Test
	public void viewRegistersItsProducts() {
		ThievesActivity a = Robolectric.buildActivity(ThievesActivity.class).setup().get();
		Map<String, Product> p = Services.client(Services.get(a, ZView.BILLING_KEY)).products;
		Product g = p.get("com.zaldelix.thieves.gems6");
		// Expects 10 products, with gems6 priced "$ 99.99" for an amount of 5000.
		assertEquals("10 $ 99.99 5000", p.size() + " " + g.priceText + " " + g.amount);
	}
}
