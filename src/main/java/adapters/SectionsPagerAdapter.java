/*
 * Gives ViewPager2 one TtsFragment per section, created with that section's id. Item ids are the
 * section ids, and containsItem checks them against the current list, so after updateSections the
 * pager can keep fragments for sections still present and remove the rest.
 */
package adapters;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;

import app.speech.TtsFragment;

import com.example.inovativetranslator.models.entities.phraseModels.sections;

import java.util.List;

public final class SectionsPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    private List sections;

    public SectionsPagerAdapter(Fragment fragment, List sections) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(sections, "sections");
        this.sections = sections;
    }

    @Override
    public Fragment createFragment(int position) {
        sections section = (sections) sections.get(position);
        return TtsFragment.Companion.newInstance(section.getSection_id());
    }

    public final void updateSections(List newSections) {
        Intrinsics.checkNotNullParameter(newSections, "newSections");
        // Swaps in the given list by reference, so later changes to newSections show through, then
        // calls notifyDataSetChanged().
        this.sections = newSections;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public long getItemId(int position) {
        sections section = (sections) sections.get(position);
        // Ids come from sections rather than positions, so a section that moves keeps its
        // fragment.
        return section.getSection_id();
    }

    @Override
    public boolean containsItem(long itemId) {
        // A linear scan over the current list, so an empty list contains no id.
        for (Object item : sections) {
            if (((sections) item).getSection_id() == itemId) {
                return true;
            }
        }
        return false;
    }
}
