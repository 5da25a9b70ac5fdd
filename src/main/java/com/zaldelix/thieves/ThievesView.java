/*
 * Game view that installs a ThievesRenderer and registers the products on sale. The constructor
 * hands the base view's jniManager to the renderer, installs the renderer, and stores it in
 * jniManager under the key renderer. registerProducts adds ten products to billingService, each
 * keyed by its own product id.
 */
package com.zaldelix.thieves;

import android.support.v4.app.FragmentActivity;
import android.widget.RelativeLayout;

import com.app.bridge.ZView;
import com.zf.billing.Product;

public class ThievesView extends ZView {

	public ThievesView(FragmentActivity p_activity, RelativeLayout p_relativeLayout) {
		super(p_activity, p_relativeLayout);
		renderer = new ThievesRenderer();
		// The renderer is given the shared jniManager before it is installed or published, so it
		// already holds it when either step runs.
		renderer.jniManager = jniManager;
		setRenderer(renderer);
		jniManager.put("renderer", renderer);
	}

    @Override
    protected void registerProducts() {
        // For gems1 to gems6, the third Product argument rises from 100 to 5000 as the displayed
        // price rises from $1.99 to $99.99; the offer products carry 1 there.
        billingService.addProduct("com.zaldelix.thieves.gems1",new Product("com.zaldelix.thieves.gems1", "$ 1.99", 100, "1.99", "USD"));
        billingService.addProduct("com.zaldelix.thieves.gems2",new Product("com.zaldelix.thieves.gems2", "$ 4.99", 250, "4.99", "USD"));
        billingService.addProduct("com.zaldelix.thieves.gems3",new Product("com.zaldelix.thieves.gems3", "$ 9.99", 500, "9.99", "USD"));
        billingService.addProduct("com.zaldelix.thieves.gems4",new Product("com.zaldelix.thieves.gems4", "$ 19.99", 1000, "19.99", "USD"));
        billingService.addProduct("com.zaldelix.thieves.gems5",new Product("com.zaldelix.thieves.gems5", "$ 49.99", 2500, "49.99", "USD"));
        billingService.addProduct("com.zaldelix.thieves.gems6",new Product("com.zaldelix.thieves.gems6", "$ 99.99", 5000, "99.99", "USD"));
        billingService.addProduct("com.zaldelix.thieves.offer1",new Product("com.zaldelix.thieves.offer1", "$ 4.99", 1, "4.99", "USD"));
        billingService.addProduct("com.zaldelix.thieves.offer2",new Product("com.zaldelix.thieves.offer2", "$ 9.99", 1, "4.99", "USD"));
        billingService.addProduct("com.zaldelix.thieves.offer3",new Product("com.zaldelix.thieves.offer3", "$ 14.99", 1, "4.99", "USD"));
        billingService.addProduct("com.zaldelix.thieves.offer4",new Product("com.zaldelix.thieves.offer4", "$ 24.99", 1, "4.99", "USD"));
    }
}
