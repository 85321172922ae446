/*
 * Shows phrase categories as RecyclerView rows with an icon, a name and a count that the view
 * model keeps up to date. onCreateViewHolder inflates a row, and CategoryViewHolder finds its four
 * views once. onBindViewHolder fills them from the category at that position, then observes that
 * category's count LiveData after detaching whatever the holder observed before. The language
 * string stored in the TinyDB settings picks both the field read by reflection for the name and
 * the locale used to format the count. Tapping a row passes the category id to onClick.
 */
package adapters;

import app.core.AiDialogs;
import app.core.TinyDB;
import app.media.ViewUtilsKt;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringResources;
import app.translation.viewmodel.DorbeNoViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.example.inovativetranslator.models.entities.phraseModels.categories;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class CategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements org.koin.core.component.KoinComponent {
    private final Context context;
    /**
     * Held by reference, so getItemCount and every bind read the caller's current list, and
     * positions index straight into it.
     */
    private final List categories;
    private final DorbeNoViewModel phrasesViewModel;
    private final LifecycleOwner viewLifecycleOwner;
    private final Function1<Integer, Unit> onClick;
    /**
     * Holds the lazily resolved TinyDB, which getSettings unwraps; the Koin lookup runs on first
     * access only.
     */
    private final kotlin.Lazy settings;

    public CategoriesAdapter(Context activity, List categoriesList,
                             DorbeNoViewModel phrasesViewModel,
                             LifecycleOwner viewLifecycleOwner,
                             Function1<Integer, Unit> onClick) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(categoriesList, "categoriesList");
        Intrinsics.checkNotNullParameter(phrasesViewModel, "phrasesViewModel");
        Intrinsics.checkNotNullParameter(viewLifecycleOwner, "viewLifecycleOwner");
        Intrinsics.checkNotNullParameter(onClick, "onClick");

        this.context = activity;
        this.categories = categoriesList;
        this.phrasesViewModel = phrasesViewModel;
        this.viewLifecycleOwner = viewLifecycleOwner;
        this.onClick = onClick;

        // Settings store, resolved lazily on first use
        this.settings = kotlin.LazyKt.lazy(org.koin.mp.KoinPlatformTools.INSTANCE.defaultLazyMode(), new SettingsLazyInitializer(this, null, null));
    }

    // ----- ViewHolder -----
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iconView;
        private final ConstraintLayout container;
        private final TextView nameView;
        private final TextView countView;
        /**
         * The LiveData and observer from this holder's last bind, kept so that a rebind can detach
         * them before observing another category.
         */
        private androidx.lifecycle.LiveData boundCount;
        private LambdaObserver boundObserver;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");

            View findViewById = itemView.findViewById(ResourceIds.categoryIcon);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            iconView = (ImageView) findViewById;

            View findViewById2 = itemView.findViewById(ResourceIds.categoryName);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            nameView = (TextView) findViewById2;

            View findViewById3 = itemView.findViewById(ResourceIds.categoryContainer);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
            container = (ConstraintLayout) findViewById3;

            View findViewById4 = itemView.findViewById(ResourceIds.categoryCount);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
            countView = (TextView) findViewById4;
        }

        public final ImageView getIconView() { return iconView; }
        public final ConstraintLayout getContainer() { return container; }
        public final TextView getNameView() { return nameView; }
        public final TextView getCountView() { return countView; }
    }

    // ----- Adapter overrides -----
    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(LayoutIds.categoryItem, parent, false);
        Intrinsics.checkNotNull(view);
        return new CategoryViewHolder(view);
    }

    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        try {
            Intrinsics.checkNotNullParameter(holder, "holder");

            final categories category = (categories) categories.get(position);

            // Icon
            String icon = ((categories) categories.get(position)).getIcon();
            // The icon name is looked up in the category label map, and a name with no entry falls
            // back to DrawableIds.DEFAULT_ICON.
            Integer resId = (Integer) AiDialogs.INSTANCE.getCategoryLabels().get(icon);
            int drawableRes = resId != null ? resId.intValue() : DrawableIds.DEFAULT_ICON;
            holder.getIconView().setImageResource(drawableRes);

            // Name from the model field whose name is the stored "inputText" setting
            String inputText = this.getSettings().getString("inputText", "en_US");
            Object value;
            if (inputText != null) {
                // getDeclaredField only sees fields declared on the runtime class itself. A name
                // with no matching field throws NoSuchFieldException, which the catch below
                // rethrows unchecked.
                Field field = category.getClass().getDeclaredField(inputText);
                field.setAccessible(true);
                value = field.get(category);
            } else {
                value = null;
            }
            // A null field value leaves the name view's text unchanged.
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
            DorbeNoViewModel vm = this.phrasesViewModel;
            Integer catId = category.getCategory_id();
            androidx.lifecycle.LiveData countLive =
                    vm.getCategoryLiveData(catId != null ? catId.intValue() : 0);
            // Holders are recycled, so without this detach the old LiveData would keep writing
            // another category's count into this row.
            if (holder.boundCount != null) {
                holder.boundCount.removeObserver(holder.boundObserver);
            }
            // Observing with viewLifecycleOwner lets LiveData drop the observer when that owner is
            // destroyed.
            countLive.observe(this.viewLifecycleOwner, observer);
            holder.boundCount = countLive;
            holder.boundObserver = observer;
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates CategoryViewHolder.
        onBindViewHolder((CategoryViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    // ----- Event helpers -----
    private static void onCategoryClick(CategoriesAdapter adapter, int position, View view) {
        Function1<Integer, Unit> action = adapter.onClick;
        categories cat = (categories) adapter.categories.get(position);
        Integer id = cat.getCategory_id();
        // A null id is reported as 0.
        int catId = id != null ? id.intValue() : 0;
        action.invoke(catId);
    }

    private static Unit formatCount(String lang, CategoriesAdapter adapter,
                                   CategoryViewHolder holder, Integer count) {
        // Runs for each count the LiveData emits. The label is read from a context that
        // createLocaleContext builds for the parsed language, so a count of 12 shows as 12, a
        // space, then that label.
        Locale locale = ViewUtilsKt.parseLocale(lang);
        Context localized = ViewUtilsKt.createLocaleContext(adapter.context, locale);

        TextView countView = holder.getCountView();
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String label = localized.getString(StringResources.countLabel);
        // The count and label are joined into the format string itself, and no arguments are
        // passed.
        String str = String.format(locale, count + " " + label, Arrays.copyOf(new Object[0], 0));
        Intrinsics.checkNotNullExpressionValue(str, "format(...)");
        countView.setText(str);
        return Unit.INSTANCE;
    }

    // ----- Settings -----
    private TinyDB getSettings() {
        // The first call runs SettingsLazyInitializer, and later calls return the same TinyDB.
        return (TinyDB) this.settings.getValue();
    }

    @Override
    public org.koin.core.Koin getKoin() {
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
