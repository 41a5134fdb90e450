/*
 * Declares an empty final holder class with no members.
 */
package com.lenovo.resource;

public final class ResourceHolder {
}
