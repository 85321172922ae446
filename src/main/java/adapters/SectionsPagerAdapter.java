package adapters;

import H6.t_2;

import androidx.fragment.app.Fragment;

import app.speech.TtsFragment;

import com.example.inovativetranslator.models.entities.phraseModels.sections;

import java.util.List;

public final class SectionsPagerAdapter extends P0.a_2 {
    private List sections;

    public SectionsPagerAdapter(Fragment fragment, List sections) {
        super(fragment);
        t_2.g(fragment, "fragment");
        t_2.g(sections, "sections");
        this.sections = sections;
    }

    @Override
    public Fragment D(int position) {
        sections section = (sections) sections.get(position);
        // Each page gets a new TtsFragment built from its section's id.
        return TtsFragment.factory.newInstance(section.getSection_id());
    }

    public final void updateSections(List newSections) {
        t_2.g(newSections, "newSections");
        // Swaps in the given list by reference, so later changes to newSections show through, then
        // calls j().
        this.sections = newSections;
        j();
    }

    @Override
    public int e() {
        return sections.size();
    }
}
