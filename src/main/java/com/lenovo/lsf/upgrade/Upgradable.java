/*
 * Marker interface with no members, so implementing it adds nothing.
 */
package com.lenovo.lsf.upgrade;

public interface Upgradable {
}
