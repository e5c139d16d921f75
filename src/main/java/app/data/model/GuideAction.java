/*
 * A titled group of sections for the home lists: type 0 lists the sections whose ids are given,
 * type 1 lists all favorite sections (ids is null then).
 */
package app.data.model;

import java.util.List;

public class GuideAction {
    public final int type;
    public final String title;
    public final List<String> ids;

    public GuideAction(int type, String title, List<String> ids) {
        this.type = type;
        this.title = title;
        this.ids = ids;
    }
}
