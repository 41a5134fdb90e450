/*
 * Two priority levels stored with a request.
 */
package com.pelvera.engine;

enum Priority {
	LOW,
	HIGH
}
