/*
 * An empty package-private class with no fields or methods.
 */
package com.norsalix.mon.mod;

class EmptyPlaceholder {
}
