// Stand-in for a library's value holder.
package common;

public class ValueHolder {
    public Object value;
}
