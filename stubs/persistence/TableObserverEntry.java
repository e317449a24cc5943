// Stand-in for androidx room's table observer entry.
package persistence;

public class TableObserverEntry {
}
