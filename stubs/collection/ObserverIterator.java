// Stand-in for androidx's safe iterable map iterator.
package collection;

import java.util.Iterator;

public abstract class ObserverIterator implements Iterator {
}
