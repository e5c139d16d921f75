/*
 * Receives each emitted list and passes it, cast unchecked to List, to the GroupSections it was
 * given.
 */
package f.h.a.l.ui;

import com.lannera.workoutupperbody.ui.customViews.GroupSections;

import java.util.List;

public final class SectionsConsumer implements io.reactivex.functions.Consumer {
    public final GroupSections sections;

    public SectionsConsumer(GroupSections groupSections) {
        this.sections = groupSections;
    }

    @Override
    public final void accept(Object obj) {
        this.sections.setSections((List) obj);
    }
}
