/*
 * Defines a store whose contents are cleared, read or replaced whole as a raw, untyped Map.
 */
package org.talbetia;

import java.util.Map;

public interface ValueStore {
	public void clear();
	
	public Map getValues();
	
	public void setValues(Map map);
	
}
