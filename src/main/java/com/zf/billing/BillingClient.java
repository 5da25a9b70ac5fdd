package com.zf.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * The product catalogue, keyed by product id. Nothing buys, so it only holds what is added.
 */
public class BillingClient {
	final Map<String, Product> products = new HashMap<String, Product>();

	public void addProduct(String id, Product product) {
		products.put(id, product);
	}
}
