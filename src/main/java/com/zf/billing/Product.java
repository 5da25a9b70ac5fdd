package com.zf.billing;

/**
 * One catalogue entry: id, display price, amount granted, price and currency code.
 */
public class Product {
	public final String id;
	public final String priceText;
	public final int amount;
	public final String price;
	public final String currency;

	public Product(String id, String priceText, int amount, String price, String currency) {
		this.id = id;
		this.priceText = priceText;
		this.amount = amount;
		this.price = price;
		this.currency = currency;
	}
}
