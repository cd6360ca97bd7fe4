/*
 * Bundles a context, a value store and a string key behind one accessor interface.
 */
package org.talbetia;

import org.app.Context;

public interface StoreHolder {

	public Context getContext();
	
	public ValueStore getStore();
	
	public String getKey();
}
