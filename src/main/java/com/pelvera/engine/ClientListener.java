/*
 * Declares an empty interface with no methods for implementers to supply.
 */
package com.pelvera.engine;

public interface ClientListener {
}
