/*
 * Mutable holder for one raw List reference; it starts as null and does no copying or checks.
 */
package app.main;

import java.util.List;

public final class ListHolder {
    public List items;
}
