package adapters;

import app.core.AiDialogs;
import app.core.TinyDB;
import app.media.ViewUtilsKt;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringResources;
import app.translation.viewmodel.PhrasesViewModel;

import G6.l_2;

import H6.P_2;
import H6.t_2;

import t6.G_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.w_2;
import androidx.recyclerview.widget.RecyclerView;

import com.example.inovativetranslator.models.entities.phraseModels.categories;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Shows one row per category with an icon, a name picked by the stored "inputText" setting, and a
 * count that is observed from the view model. The list is kept as the caller's reference, not a
 * copy, so the caller's later changes show through.
 */
public final class CategoriesAdapter extends RecyclerView.g_2 implements Q8.a_2 {
    private final Context context;
    private final List categories;
    private final PhrasesViewModel phrasesViewModel;
    private final w_2 viewLifecycleOwner;
    private final l_2 onClick;
    private final t6.i_2 settings;

    public CategoriesAdapter(Context activity, List categoriesList,
                             PhrasesViewModel phrasesViewModel,
                             w_2 viewLifecycleOwner,
                             l_2 onClick) {
        t_2.g(activity, "activity");
        t_2.g(categoriesList, "categoriesList");
        t_2.g(phrasesViewModel, "phrasesViewModel");
        t_2.g(viewLifecycleOwner, "viewLifecycleOwner");
        t_2.g(onClick, "onClick");

        this.context = activity;
        this.categories = categoriesList;
        this.phrasesViewModel = phrasesViewModel;
        this.viewLifecycleOwner = viewLifecycleOwner;
        this.onClick = onClick;

        // Settings store, resolved lazily on first use
        this.settings = t6.j_2.b(e9.b_2.a.b(), new SettingsLazyInitializer(this, null, null));
    }

    // ----- ViewHolder -----
    public final class CategoryViewHolder extends RecyclerView.C_2 {
        private final ImageView iconView;
        private final ConstraintLayout container;
        private final TextView nameView;
        private final TextView countView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            t_2.g(itemView, "itemView");

            View findViewById = itemView.findViewById(ResourceIds.categoryIcon);
            t_2.f(findViewById, "findViewById(...)");
            iconView = (ImageView) findViewById;

            View findViewById2 = itemView.findViewById(ResourceIds.categoryName);
            t_2.f(findViewById2, "findViewById(...)");
            nameView = (TextView) findViewById2;

            View findViewById3 = itemView.findViewById(ResourceIds.categoryContainer);
            t_2.f(findViewById3, "findViewById(...)");
            container = (ConstraintLayout) findViewById3;

            View findViewById4 = itemView.findViewById(ResourceIds.categoryCount);
            t_2.f(findViewById4, "findViewById(...)");
            countView = (TextView) findViewById4;
        }

        public final ImageView getIconView() { return iconView; }
        public final ConstraintLayout getContainer() { return container; }
        public final TextView getNameView() { return nameView; }
        public final TextView getCountView() { return countView; }
    }

    // ----- Adapter overrides -----
    @Override
    public CategoryViewHolder r(ViewGroup parent, int viewType) {
        t_2.g(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(LayoutIds.categoryItem, parent, false);
        t_2.d(view);
        return new CategoryViewHolder(view);
    }

    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        try {
            t_2.g(holder, "holder");

            final categories category = (categories) categories.get(position);

            // Icon
            String icon = ((categories) categories.get(position)).getIcon();
            // Icons are looked up by the category's icon key. A key with no entry falls back to
            // DrawableIds.DEFAULT_ICON.
            Integer resId = (Integer) AiDialogs.INSTANCE.getCategoryLabels().get(icon);
            int drawableRes = resId != null ? resId.intValue() : DrawableIds.DEFAULT_ICON;
            holder.getIconView().setImageResource(drawableRes);

            // Name from the model field whose name is the stored "inputText" setting
            String inputText = this.getSettings().getString("inputText", "en_US");
            Object value;
            if (inputText != null) {
                // getDeclaredField sees only fields declared on the category class itself, not
                // inherited ones. An unknown name throws NoSuchFieldException, which the catch
                // below rethrows.
                Field field = category.getClass().getDeclaredField(inputText);
                // Needed to read a private field; without it, field.get throws
                // IllegalAccessException.
                field.setAccessible(true);
                value = field.get(category);
            } else {
                value = null;
            }
            // On a null value the name view keeps whatever text it already had.
            if (value != null) {
                holder.getNameView().setText(value.toString());
            }

            // Click
            holder.getContainer().setOnClickListener((v) ->
                    onCategoryClick(this, position, v)
            );

            // Count, observed from the view model
            LambdaObserver observer = new LambdaObserver(
                    (count) -> formatCount(inputText, this, holder, (Integer) count)
            );
            // A null category id is looked up as 0, matching what a click reports.
            PhrasesViewModel vm = this.phrasesViewModel;
            Integer catId = category.getCategory_id();
            androidx.lifecycle.D_2 countLive =
                    vm.getCategoryLiveData(catId != null ? catId.intValue() : 0);
            countLive.g(this.viewLifecycleOwner, observer);
        } catch (Throwable error) {
            // Rethrows any Throwable unchanged, including checked reflection exceptions.
            // rethrowUnchecked never returns; the throw keyword only satisfies the compiler.
            throw rethrowUnchecked(error);
        }
    }

    @Override
    public void p(RecyclerView.C_2 holder, int position) {
        // The cast holds because r only creates CategoryViewHolder instances.
        onBindViewHolder((CategoryViewHolder) holder, position);
    }

    @Override
    public int e() {
        return categories.size();
    }

    // ----- Event helpers -----
    private static void onCategoryClick(CategoriesAdapter adapter, int position, View view) {
        l_2 action = adapter.onClick;
        categories cat = (categories) adapter.categories.get(position);
        Integer id = cat.getCategory_id();
        int catId = id != null ? id.intValue() : 0;
        action.invoke(catId);
    }

    private static G_2 formatCount(String lang, CategoriesAdapter adapter,
                                   CategoryViewHolder holder, Integer count) {
        // The count and the label are joined into the format pattern, and no arguments are passed.
        // For example, a count of 12 and a label of "phrases" gives "12 phrases". The label is
        // read from a context built for the setting's locale.
        Locale locale = ViewUtilsKt.parseLocale(lang);
        Context localized = ViewUtilsKt.createLocaleContext(adapter.context, locale);

        TextView countView = holder.getCountView();
        P_2 stringCompanion = P_2.a;
        String label = localized.getString(StringResources.countLabel);
        String str = String.format(locale, count + " " + label, Arrays.copyOf(new Object[0], 0));
        t_2.f(str, "format(...)");
        countView.setText(str);
        return G_2.a;
    }

    // ----- Settings -----
    private TinyDB getSettings() {
        // The settings store is resolved on the first call and reused after that.
        return (TinyDB) this.settings.getValue();
    }

    @Override
    public P8.a_2 x() {
        return Q8.a_2.a_3.a(this);
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked exceptions pass without
        // being declared. After erasure the cast does nothing at runtime.
        throw (T) thrown;
    }
}
