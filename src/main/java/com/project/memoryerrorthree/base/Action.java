/*
 * A serializable single-method command; callers supply the work in execute().
 */
package com.project.memoryerrorthree.base;

import java.io.Serializable;

public interface Action extends Serializable {
	
	public void execute();
}
