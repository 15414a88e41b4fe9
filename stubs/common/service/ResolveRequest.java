// Stand-in for the library's resolve request: a code and its list of items.
package common.service;

import java.util.List;

public final class ResolveRequest {
    private final int code;
    private final List<ListItem> items;

    public ResolveRequest(int code, List<ListItem> items) {
        this.code = code;
        this.items = items;
    }

    public int getCode() {
        return code;
    }

    public List<ListItem> getItems() {
        return items;
    }
}
