/*
 * Builds the Koin module that wires the app's databases, preferences, repositories and view models
 * into one dependency graph. createModule hands a definition block to the Koin module DSL, and
 * that block runs registerDefinitions, which registers one definition per class. Singletons (the
 * two Room databases, TinyDB, the DAOs, repositories, AppSettings and FirebaseRemoteConfig) are
 * built lazily on first lookup and then shared. View models are factories, rebuilt on every
 * lookup. Each private helper is the builder for one definition and pulls its own dependencies
 * back out of the same scope, so the order of registration does not matter; only lookup order
 * does.
 */
package app.di;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.definition.Kind;
import org.koin.dsl.ModuleDSLKt;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

import app.core.InAppReviewHelper;
import app.core.TinyDB;

import app.history.AiConversationRepository;
import app.history.ConversationRepository;
import app.history.HistoryRepository;

import app.language.AppSettings;
import app.language.LanguageRepository;

import app.phrase.PhraseRepository;

import app.translation.viewmodel.AdViewModel;
import app.translation.viewmodel.AiChatViewModel;
import app.translation.viewmodel.ConversationViewModel;
import app.translation.viewmodel.HistoryViewModel;
import app.translation.viewmodel.LanguageViewModel;
import app.translation.viewmodel.DorbeNoViewModel;
import app.translation.viewmodel.SettingsViewModel;
import app.translation.viewmodel.TranslationViewModel;
import app.translation.viewmodel.TranslationViewModel2;
import app.translation.viewmodel.TranslatorHistoryViewModel;

import viewmodels.DictionaryViewModel;

import androidx.room.Room;

import com.example.inovativetranslator.database.mainDb.MainDbInstance;
import com.example.inovativetranslator.database.mainDb.dao.AiConversationDao;
import com.example.inovativetranslator.database.mainDb.dao.ConversationDao;
import com.example.inovativetranslator.database.mainDb.dao.HistoryDao;
import com.example.inovativetranslator.database.phraseDb.PhrasesDbInstance;
import com.example.inovativetranslator.database.phraseDb.dao.DorbeNoDoa;
import com.example.inovativetranslator.database.phraseDb.dao.phrasesCategoryDao;
import com.example.inovativetranslator.di.TranslatorApplicationClass;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Holds no state of its own; callers reach it through INSTANCE and call createModule once, passing
 * the result to Koin at startup.
 */
public final class AppModule {

    /**
     * The single shared instance, the Java form of a Kotlin object declaration.
     */
    public static final AppModule INSTANCE = new AppModule();

    /**
     * Private so INSTANCE stays the only instance.
     */
    private AppModule() {}

    /**
     * Runs inside the module DSL block and registers every definition on the given module, then
     * returns Unit as the block's result. Each entry follows the same four steps: wrap a helper in
     * a builder lambda, describe it with a BeanDefinition, wrap that in an instance factory, and
     * index it under its class. applicationClass is captured only by the TranslationViewModel2
     * builder, because that value is passed in rather than looked up in Koin.
     */
    private static final Unit registerDefinitions(final TranslatorApplicationClass applicationClass, Module $this$module) {
        // Fails fast if the DSL hands over no module, before any definition is touched.
        Intrinsics.checkNotNullParameter($this$module, "$this$module");

        // The lambda is stored, not run; Koin calls it with the resolving scope and any call-site
        // parameters on the first request for PhrasesDbInstance.
        Function2<Scope, ParametersHolder, PhrasesDbInstance> phrasesDbDefinitionBuilder = (scope, it) -> createPhrasesDb(scope, it);
        // Every definition below uses the root scope qualifier with a null qualifier of its own,
        // so each type is found by its class alone and from any scope that falls back to root.
        ScopeRegistry.Companion reg = ScopeRegistry.Companion;
        // This is a Kind.Singleton with a SingleInstanceFactory holder, so the database below is built at
        // most once per container. Both phrase DAOs read from that one instance.
        BeanDefinition phrasesDbDefinition = new BeanDefinition(
                reg.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(PhrasesDbInstance.class),
                null,
                phrasesDbDefinitionBuilder,
                Kind.Singleton,
                CollectionsKt.emptyList()
        );
        // SingleInstanceFactory caches the first value its builder returns and hands that same
        // object to later lookups.
        SingleInstanceFactory phrasesDbInstance = new SingleInstanceFactory(phrasesDbDefinition);
        // Indexes the factory under its primary class; without this step a lookup for
        // PhrasesDbInstance would find no definition.
        $this$module.indexPrimaryType(phrasesDbInstance);
        // createModule builds the module with createdAtStart set to false, so this branch is
        // skipped and the database is opened lazily on first lookup rather than during Koin
        // startup.
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(phrasesDbInstance);
        }
        // The secondary-type list is empty and nothing more is bound, so each definition answers
        // only to its exact primary class, not to a supertype or interface.
        new KoinDefinition($this$module, phrasesDbInstance);

        // Second Room database, the one behind the history and conversation DAOs; it is registered
        // the same way as the phrases database.
        Function2<Scope, ParametersHolder, MainDbInstance> mainDbDefinitionBuilder = (scope, it) -> createMainDb(scope, it);
        BeanDefinition mainDbDefinition = new BeanDefinition(
                reg.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(MainDbInstance.class),
                null,
                mainDbDefinitionBuilder,
                Kind.Singleton,
                CollectionsKt.emptyList()
        );
        // Singleton, so all three DAOs drawn from it share one open database.
        SingleInstanceFactory mainDbInstance = new SingleInstanceFactory(mainDbDefinition);
        $this$module.indexPrimaryType(mainDbInstance);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(mainDbInstance);
        }
        new KoinDefinition($this$module, mainDbInstance);

        // TinyDB is the most shared dependency here: InAppReviewHelper, LanguageRepository,
        // AppSettings and three view models all receive this same instance.
        Function2<Scope, ParametersHolder, TinyDB> preferencesDefinitionBuilder = (scope, it) -> createPreferences(scope, it);
        BeanDefinition preferencesDefinition = new BeanDefinition(
                reg.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(TinyDB.class),
                null,
                preferencesDefinitionBuilder,
                Kind.Singleton,
                CollectionsKt.emptyList()
        );
        SingleInstanceFactory preferencesInstance = new SingleInstanceFactory(preferencesDefinition);
        $this$module.indexPrimaryType(preferencesInstance);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(preferencesInstance);
        }
        new KoinDefinition($this$module, preferencesInstance);

        // Registered as InAppReviewHelper even though its helper is named createFileStore; lookups
        // must use InAppReviewHelper.
        Function2<Scope, ParametersHolder, InAppReviewHelper> fileStoreDefinitionBuilder = (scope, it) -> createFileStore(scope, it);
        BeanDefinition fileStoreDefinition = new BeanDefinition(
                reg.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(InAppReviewHelper.class),
                null,
                fileStoreDefinitionBuilder,
                Kind.Singleton,
                CollectionsKt.emptyList()
        );
        SingleInstanceFactory fileStoreInstance = new SingleInstanceFactory(fileStoreDefinition);
        $this$module.indexPrimaryType(fileStoreInstance);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(fileStoreInstance);
        }
        new KoinDefinition($this$module, fileStoreInstance);

        // This DAO and phrasesCategoryDao below both come from the phrases database singleton, so
        // resolving either one first forces that database to be built.
        Function2<Scope, ParametersHolder, DorbeNoDoa> provideDorbeNoDaoDefinitionBuilder = (scope, it) -> provideDorbeNoDao(scope, it);
        BeanDefinition provideDorbeNoDaoDefinition = new BeanDefinition(
                reg.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(DorbeNoDoa.class),
                null,
                provideDorbeNoDaoDefinitionBuilder,
                Kind.Singleton,
                CollectionsKt.emptyList()
        );
        SingleInstanceFactory provideDorbeNoDaoInstance = new SingleInstanceFactory(provideDorbeNoDaoDefinition);
        $this$module.indexPrimaryType(provideDorbeNoDaoInstance);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(provideDorbeNoDaoInstance);
        }
        new KoinDefinition($this$module, provideDorbeNoDaoInstance);

        // The class name is lower-case as declared; Reflection keys the definition on exactly that
        // class.
        Function2<Scope, ParametersHolder, phrasesCategoryDao> providePhraseCategoryDaoDefinitionBuilder = (scope, it) -> providePhraseCategoryDao(scope, it);
        BeanDefinition providePhraseCategoryDaoDefinition = new BeanDefinition(
                reg.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(phrasesCategoryDao.class),
                null,
                providePhraseCategoryDaoDefinitionBuilder,
                Kind.Singleton,
                CollectionsKt.emptyList()
        );
        SingleInstanceFactory providePhraseCategoryDaoInstance = new SingleInstanceFactory(providePhraseCategoryDaoDefinition);
        $this$module.indexPrimaryType(providePhraseCategoryDaoInstance);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(providePhraseCategoryDaoInstance);
        }
        new KoinDefinition($this$module, providePhraseCategoryDaoInstance);

        // AiConversationDao, ConversationDao and HistoryDao all come from the main database
        // singleton.
        Function2<Scope, ParametersHolder, AiConversationDao> provideAiConversationDaoDefinitionBuilder = (scope, it) -> provideAiConversationDao(scope, it);
        BeanDefinition provideAiConversationDaoDefinition = new BeanDefinition(
                reg.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(AiConversationDao.class),
                null,
                provideAiConversationDaoDefinitionBuilder,
                Kind.Singleton,
                CollectionsKt.emptyList()
        );
        SingleInstanceFactory provideAiConversationDaoInstance = new SingleInstanceFactory(provideAiConversationDaoDefinition);
        $this$module.indexPrimaryType(provideAiConversationDaoInstance);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(provideAiConversationDaoInstance);
        }
        new KoinDefinition($this$module, provideAiConversationDaoInstance);

        // Feeds ConversationRepository, which in turn feeds ConversationViewModel.
        Function2<Scope, ParametersHolder, ConversationDao> provideConversationDaoDefinitionBuilder = (scope, it) -> provideConversationDao(scope, it);
        BeanDefinition provideConversationDaoDefinition = new BeanDefinition(
                reg.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(ConversationDao.class),
                null,
                provideConversationDaoDefinitionBuilder,
                Kind.Singleton,
                CollectionsKt.emptyList()
        );
        SingleInstanceFactory provideConversationDaoInstance = new SingleInstanceFactory(provideConversationDaoDefinition);
        $this$module.indexPrimaryType(provideConversationDaoInstance);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(provideConversationDaoInstance);
        }
        new KoinDefinition($this$module, provideConversationDaoInstance);

        // Feeds HistoryRepository, the one repository read by four view models.
        Function2<Scope, ParametersHolder, HistoryDao> provideHistoryDaoDefinitionBuilder = (scope, it) -> provideHistoryDao(scope, it);
        BeanDefinition provideHistoryDaoDefinition = new BeanDefinition(
                reg.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(HistoryDao.class),
                null,
                provideHistoryDaoDefinitionBuilder,
                Kind.Singleton,
                CollectionsKt.emptyList()
        );
        SingleInstanceFactory provideHistoryDaoInstance = new SingleInstanceFactory(provideHistoryDaoDefinition);
        $this$module.indexPrimaryType(provideHistoryDaoInstance);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(provideHistoryDaoInstance);
        }
        new KoinDefinition($this$module, provideHistoryDaoInstance);

        // Singleton, so TranslatorHistoryViewModel, HistoryViewModel, TranslationViewModel and
        // TranslationViewModel2 all work against the same HistoryRepository instance.
        Function2<Scope, ParametersHolder, HistoryRepository> historyRepoDefinitionBuilder = (scope, it) -> createHistoryRepository(scope, it);
        BeanDefinition historyRepoDefinition = new BeanDefinition(
                reg.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(HistoryRepository.class),
                null,
                historyRepoDefinitionBuilder,
                Kind.Singleton,
                CollectionsKt.emptyList()
        );
        SingleInstanceFactory historyRepoInstance = new SingleInstanceFactory(historyRepoDefinition);
        $this$module.indexPrimaryType(historyRepoInstance);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(historyRepoInstance);
        }
        new KoinDefinition($this$module, historyRepoInstance);

        // Combines both phrase DAOs; DorbeNoViewModel is its only consumer in this module.
        Function2<Scope, ParametersHolder, PhraseRepository> phraseRepoDefinitionBuilder = (scope, it) -> createPhraseRepository(scope, it);
        BeanDefinition phraseRepoDefinition = new BeanDefinition(
                reg.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(PhraseRepository.class),
                null,
                phraseRepoDefinitionBuilder,
                Kind.Singleton,
                CollectionsKt.emptyList()
        );
        SingleInstanceFactory phraseRepoInstance = new SingleInstanceFactory(phraseRepoDefinition);
        $this$module.indexPrimaryType(phraseRepoInstance);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(phraseRepoInstance);
        }
        new KoinDefinition($this$module, phraseRepoInstance);

        // Registered as LanguageRepository through the helper named createPreferenceHolder; its
        // only input is TinyDB.
        Function2<Scope, ParametersHolder, LanguageRepository> languageRepoDefinitionBuilder = (scope, it) -> createPreferenceHolder(scope, it);
        BeanDefinition languageRepoDefinition = new BeanDefinition(
                reg.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(LanguageRepository.class),
                null,
                languageRepoDefinitionBuilder,
                Kind.Singleton,
                CollectionsKt.emptyList()
        );
        SingleInstanceFactory languageRepoInstance = new SingleInstanceFactory(languageRepoDefinition);
        $this$module.indexPrimaryType(languageRepoInstance);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(languageRepoInstance);
        }
        new KoinDefinition($this$module, languageRepoInstance);

        // Wraps ConversationDao for ConversationViewModel.
        Function2<Scope, ParametersHolder, ConversationRepository> conversationRepoDefinitionBuilder = (scope, it) -> createConversationRepository(scope, it);
        BeanDefinition conversationRepoDefinition = new BeanDefinition(
                reg.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(ConversationRepository.class),
                null,
                conversationRepoDefinitionBuilder,
                Kind.Singleton,
                CollectionsKt.emptyList()
        );
        SingleInstanceFactory conversationRepoInstance = new SingleInstanceFactory(conversationRepoDefinition);
        $this$module.indexPrimaryType(conversationRepoInstance);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(conversationRepoInstance);
        }
        new KoinDefinition($this$module, conversationRepoInstance);

        // Wraps AiConversationDao for AiChatViewModel.
        Function2<Scope, ParametersHolder, AiConversationRepository> aiConversationRepoDefinitionBuilder = (scope, it) -> createAiConversationRepository(scope, it);
        BeanDefinition aiConversationRepoDefinition = new BeanDefinition(
                reg.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(AiConversationRepository.class),
                null,
                aiConversationRepoDefinitionBuilder,
                Kind.Singleton,
                CollectionsKt.emptyList()
        );
        SingleInstanceFactory aiConversationRepoInstance = new SingleInstanceFactory(aiConversationRepoDefinition);
        $this$module.indexPrimaryType(aiConversationRepoInstance);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(aiConversationRepoInstance);
        }
        new KoinDefinition($this$module, aiConversationRepoInstance);

        // AppSettings needs both the Android context and TinyDB; AdViewModel is its consumer here.
        Function2<Scope, ParametersHolder, AppSettings> preferenceManagerDefinitionBuilder = (scope, it) -> createPreferenceManager(scope, it);
        BeanDefinition preferenceManagerDefinition = new BeanDefinition(
                reg.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(AppSettings.class),
                null,
                preferenceManagerDefinitionBuilder,
                Kind.Singleton,
                CollectionsKt.emptyList()
        );
        SingleInstanceFactory preferenceManagerInstance = new SingleInstanceFactory(preferenceManagerDefinition);
        $this$module.indexPrimaryType(preferenceManagerInstance);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(preferenceManagerInstance);
        }
        new KoinDefinition($this$module, preferenceManagerInstance);

        // Registered as a singleton, so the settings inside createRemoteConfig are applied only on
        // the first lookup.
        Function2<Scope, ParametersHolder, FirebaseRemoteConfig> remoteConfigDefinitionBuilder = (scope, it) -> createRemoteConfig(scope, it);
        BeanDefinition remoteConfigDefinition = new BeanDefinition(
                reg.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(FirebaseRemoteConfig.class),
                null,
                remoteConfigDefinitionBuilder,
                Kind.Singleton,
                CollectionsKt.emptyList()
        );
        SingleInstanceFactory remoteConfigInstance = new SingleInstanceFactory(remoteConfigDefinition);
        $this$module.indexPrimaryType(remoteConfigInstance);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(remoteConfigInstance);
        }
        new KoinDefinition($this$module, remoteConfigInstance);

        // The first factory definition: Kind.Factory means a fresh AdViewModel on every lookup,
        // while its AppSettings dependency stays the shared singleton.
        Function2<Scope, ParametersHolder, AdViewModel> mainViewModelDefinitionBuilder = (scope, it) -> createMainViewModel(scope, it);
        BeanDefinition mainViewModelDefinition = new BeanDefinition(
                reg.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(AdViewModel.class),
                null,
                mainViewModelDefinitionBuilder,
                Kind.Factory,
                CollectionsKt.emptyList()
        );
        // FactoryInstanceFactory keeps no value, and factories get no created-at-start step
        // because there is nothing to cache ahead of time.
        FactoryInstanceFactory mainViewModelInstance = new FactoryInstanceFactory(mainViewModelDefinition);
        $this$module.indexPrimaryType(mainViewModelInstance);
        new KoinDefinition($this$module, mainViewModelInstance);

        // DorbeNoViewModel is built by createAiViewModel and depends on the PhraseRepository
        // singleton.
        Function2<Scope, ParametersHolder, DorbeNoViewModel> aiViewModelDefinitionBuilder = (scope, it) -> createAiViewModel(scope, it);
        BeanDefinition aiViewModelDefinition = new BeanDefinition(
                reg.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(DorbeNoViewModel.class),
                null,
                aiViewModelDefinitionBuilder,
                Kind.Factory,
                CollectionsKt.emptyList()
        );
        FactoryInstanceFactory aiViewModelInstance = new FactoryInstanceFactory(aiViewModelDefinition);
        $this$module.indexPrimaryType(aiViewModelInstance);
        new KoinDefinition($this$module, aiViewModelInstance);

        // Each lookup gives a new ConversationViewModel over the shared ConversationRepository.
        Function2<Scope, ParametersHolder, ConversationViewModel> conversationViewModelDefinitionBuilder = (scope, it) -> createConversationViewModel(scope, it);
        BeanDefinition conversationViewModelDefinition = new BeanDefinition(
                reg.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(ConversationViewModel.class),
                null,
                conversationViewModelDefinitionBuilder,
                Kind.Factory,
                CollectionsKt.emptyList()
        );
        FactoryInstanceFactory conversationViewModelInstance = new FactoryInstanceFactory(conversationViewModelDefinition);
        $this$module.indexPrimaryType(conversationViewModelInstance);
        new KoinDefinition($this$module, conversationViewModelInstance);

        // Registered as TranslatorHistoryViewModel through the helper named createModelViewModel.
        Function2<Scope, ParametersHolder, TranslatorHistoryViewModel> modelViewModelDefinitionBuilder = (scope, it) -> createModelViewModel(scope, it);
        BeanDefinition modelViewModelDefinition = new BeanDefinition(
                reg.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(TranslatorHistoryViewModel.class),
                null,
                modelViewModelDefinitionBuilder,
                Kind.Factory,
                CollectionsKt.emptyList()
        );
        FactoryInstanceFactory modelViewModelInstance = new FactoryInstanceFactory(modelViewModelDefinition);
        $this$module.indexPrimaryType(modelViewModelInstance);
        new KoinDefinition($this$module, modelViewModelInstance);

        // Same HistoryRepository as the other history-based view models, so changes made through
        // one repository are visible to all of them.
        Function2<Scope, ParametersHolder, HistoryViewModel> historyViewModelDefinitionBuilder = (scope, it) -> createHistoryViewModel(scope, it);
        BeanDefinition historyViewModelDefinition = new BeanDefinition(
                reg.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(HistoryViewModel.class),
                null,
                historyViewModelDefinitionBuilder,
                Kind.Factory,
                CollectionsKt.emptyList()
        );
        FactoryInstanceFactory historyViewModelInstance = new FactoryInstanceFactory(historyViewModelDefinition);
        $this$module.indexPrimaryType(historyViewModelInstance);
        new KoinDefinition($this$module, historyViewModelInstance);

        // A new TranslationViewModel per lookup, built on the shared HistoryRepository.
        Function2<Scope, ParametersHolder, TranslationViewModel> translationViewModelDefinitionBuilder = (scope, it) -> createTranslationViewModel(scope, it);
        BeanDefinition translationViewModelDefinition = new BeanDefinition(
                reg.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(TranslationViewModel.class),
                null,
                translationViewModelDefinitionBuilder,
                Kind.Factory,
                CollectionsKt.emptyList()
        );
        FactoryInstanceFactory translationViewModelInstance = new FactoryInstanceFactory(translationViewModelDefinition);
        $this$module.indexPrimaryType(translationViewModelInstance);
        new KoinDefinition($this$module, translationViewModelInstance);

        // The dictionary screen's meanings; its Definitions tab reads the same activity-scoped one.
        Function2<Scope, ParametersHolder, DictionaryViewModel> dictionaryViewModelDefinitionBuilder = (scope, it) -> new DictionaryViewModel();
        // Unlike the other entries, the builder is an inline lambda that ignores scope and
        // parameters and takes no dependencies.
        BeanDefinition dictionaryViewModelDefinition = new BeanDefinition(
                reg.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(DictionaryViewModel.class),
                null,
                dictionaryViewModelDefinitionBuilder,
                Kind.Factory,
                CollectionsKt.emptyList()
        );
        FactoryInstanceFactory dictionaryViewModelInstance = new FactoryInstanceFactory(dictionaryViewModelDefinition);
        $this$module.indexPrimaryType(dictionaryViewModelInstance);
        new KoinDefinition($this$module, dictionaryViewModelInstance);

        // The only builder that uses applicationClass, captured from createModule's argument;
        // every TranslationViewModel2 built here receives that same object.
        Function2<Scope, ParametersHolder, TranslationViewModel2> translatorViewModelDefinitionBuilder = (scope, it) -> createTranslatorViewModel(applicationClass, scope, it);
        BeanDefinition translatorViewModelDefinition = new BeanDefinition(
                reg.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(TranslationViewModel2.class),
                null,
                translatorViewModelDefinitionBuilder,
                Kind.Factory,
                CollectionsKt.emptyList()
        );
        FactoryInstanceFactory translatorViewModelInstance = new FactoryInstanceFactory(translatorViewModelDefinition);
        $this$module.indexPrimaryType(translatorViewModelInstance);
        new KoinDefinition($this$module, translatorViewModelInstance);

        // Registered as LanguageViewModel through the helper named createPhraseListViewModel; it
        // depends only on LanguageRepository.
        Function2<Scope, ParametersHolder, LanguageViewModel> phraseListViewModelDefinitionBuilder = (scope, it) -> createPhraseListViewModel(scope, it);
        BeanDefinition phraseListViewModelDefinition = new BeanDefinition(
                reg.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(LanguageViewModel.class),
                null,
                phraseListViewModelDefinitionBuilder,
                Kind.Factory,
                CollectionsKt.emptyList()
        );
        FactoryInstanceFactory phraseListViewModelInstance = new FactoryInstanceFactory(phraseListViewModelDefinition);
        $this$module.indexPrimaryType(phraseListViewModelInstance);
        new KoinDefinition($this$module, phraseListViewModelInstance);

        // A new SettingsViewModel per lookup, reading and writing through the shared TinyDB.
        Function2<Scope, ParametersHolder, SettingsViewModel> settingsViewModelDefinitionBuilder = (scope, it) -> createSettingsViewModel(scope, it);
        BeanDefinition settingsViewModelDefinition = new BeanDefinition(
                reg.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
                null,
                settingsViewModelDefinitionBuilder,
                Kind.Factory,
                CollectionsKt.emptyList()
        );
        FactoryInstanceFactory settingsViewModelInstance = new FactoryInstanceFactory(settingsViewModelDefinition);
        $this$module.indexPrimaryType(settingsViewModelInstance);
        new KoinDefinition($this$module, settingsViewModelInstance);

        // AiChatViewModel is built by createDorbeNoViewModel and needs both TinyDB and
        // AiConversationRepository.
        Function2<Scope, ParametersHolder, AiChatViewModel> dorbeNoViewModelDefinitionBuilder = (scope, it) -> createDorbeNoViewModel(scope, it);
        BeanDefinition dorbeNoViewModelDefinition = new BeanDefinition(
                reg.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(AiChatViewModel.class),
                null,
                dorbeNoViewModelDefinitionBuilder,
                Kind.Factory,
                CollectionsKt.emptyList()
        );
        FactoryInstanceFactory dorbeNoViewModelInstance = new FactoryInstanceFactory(dorbeNoViewModelDefinition);
        $this$module.indexPrimaryType(dorbeNoViewModelInstance);
        new KoinDefinition($this$module, dorbeNoViewModelInstance);

        // Unit is the return value the Kotlin DSL block expects; the module itself was changed in
        // place.
        return Unit.INSTANCE;
    }

    // =====================
    // Definition helpers
    // =====================

    private static final PhrasesDbInstance createPhrasesDb(Scope $this$single, ParametersHolder it) {
        // Opens the phrases database under a fixed file name. On Room's first creation of that
        // file, createFromAsset copies the bundled asset database in as its starting contents, so
        // the app ships with its data. Needs the Android context to have been registered when Koin
        // was started, otherwise androidContext cannot resolve it.
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Room uses the given name as the database file name inside the app context. Changing it
        // makes the app open a different, empty file instead of the existing dorbeno data.
        return Room.databaseBuilder(
                ModuleExtKt.androidContext($this$single),
                PhrasesDbInstance.class,
                "LogiDorbenoDB"
        ).createFromAsset("LogiDorbenoDB.db").fallbackToDestructiveMigration(false).build();
    }

    /**
     * Builds the main database, which starts empty and has no bundled asset.
     */
    private static final MainDbInstance createMainDb(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // fallbackToDestructiveMigration lets Room drop and recreate the tables when no migration
        // covers a schema version change, instead of failing to open; stored history and
        // conversations are lost in that case.
        return Room.databaseBuilder(
                ModuleExtKt.androidContext($this$single),
                MainDbInstance.class,
                "LogiMainDB"
        ).fallbackToDestructiveMigration().build();
    }

    /**
     * Uses TinyDB's own getOrCreate rather than a constructor; Koin caches the result again as a
     * singleton.
     */
    private static final TinyDB createPreferences(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolving the Android context here requires it to have been registered when Koin was
        // started.
        return TinyDB.Companion.getOrCreate(ModuleExtKt.androidContext($this$single));
    }

    /**
     * Builds the in-app review helper from the context and the shared TinyDB.
     */
    private static final InAppReviewHelper createFileStore(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Looking up TinyDB here may trigger createPreferences on first use; later calls return
        // the cached one.
        return new InAppReviewHelper(ModuleExtKt.androidContext($this$single), (TinyDB) $this$single.get(Reflection.getOrCreateKotlinClass(TinyDB.class), null, null));
    }

    /**
     * Asks the phrases database for its dorbeNo DAO; the DAO comes from the database object, not
     * from a separate connection.
     */
    private static final DorbeNoDoa provideDorbeNoDao(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // With null qualifier and parameters, get resolves the one unnamed PhrasesDbInstance
        // definition, building the database if this is the first request.
        return ((PhrasesDbInstance) $this$single.get(Reflection.getOrCreateKotlinClass(PhrasesDbInstance.class), null, null)).dorbeNoDao();
    }

    /**
     * Same pattern as provideDorbeNoDao, for the category DAO.
     */
    private static final phrasesCategoryDao providePhraseCategoryDao(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return ((PhrasesDbInstance) $this$single.get(Reflection.getOrCreateKotlinClass(PhrasesDbInstance.class), null, null)).phrasesCategoryDao();
    }

    /**
     * Obtains the AI conversation DAO from the main database singleton.
     */
    private static final AiConversationDao provideAiConversationDao(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return ((MainDbInstance) $this$single.get(Reflection.getOrCreateKotlinClass(MainDbInstance.class), null, null)).aiConversationDao();
    }

    /**
     * Obtains the conversation DAO from the main database singleton.
     */
    private static final ConversationDao provideConversationDao(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return ((MainDbInstance) $this$single.get(Reflection.getOrCreateKotlinClass(MainDbInstance.class), null, null)).conversationDao();
    }

    /**
     * Obtains the history DAO from the main database singleton.
     */
    private static final HistoryDao provideHistoryDao(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return ((MainDbInstance) $this$single.get(Reflection.getOrCreateKotlinClass(MainDbInstance.class), null, null)).historyDao();
    }

    /**
     * Resolves HistoryDao, which in turn resolves MainDbInstance; so the first request for any
     * history-based view model opens the main database.
     */
    private static final HistoryRepository createHistoryRepository(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new HistoryRepository((HistoryDao) $this$single.get(Reflection.getOrCreateKotlinClass(HistoryDao.class), null, null));
    }

    /**
     * Builds the phrase repository from both phrase DAOs.
     */
    private static final PhraseRepository createPhraseRepository(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both gets resolve against the same PhrasesDbInstance, so the two DAOs share one
        // database.
        return new PhraseRepository(
                (DorbeNoDoa) $this$single.get(Reflection.getOrCreateKotlinClass(DorbeNoDoa.class), null, null),
                (phrasesCategoryDao) $this$single.get(Reflection.getOrCreateKotlinClass(phrasesCategoryDao.class), null, null)
        );
    }

    /**
     * Builds the language repository on top of the shared TinyDB.
     */
    private static final LanguageRepository createPreferenceHolder(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new LanguageRepository((TinyDB) $this$single.get(Reflection.getOrCreateKotlinClass(TinyDB.class), null, null));
    }

    /**
     * Builds the conversation repository from its DAO.
     */
    private static final ConversationRepository createConversationRepository(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ConversationRepository((ConversationDao) $this$single.get(Reflection.getOrCreateKotlinClass(ConversationDao.class), null, null));
    }

    /**
     * Builds the AI conversation repository from its DAO.
     */
    private static final AiConversationRepository createAiConversationRepository(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new AiConversationRepository((AiConversationDao) $this$single.get(Reflection.getOrCreateKotlinClass(AiConversationDao.class), null, null));
    }

    /**
     * Builds AppSettings from the Android context and the shared TinyDB.
     */
    private static final AppSettings createPreferenceManager(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The context and TinyDB come from the same scope, so this AppSettings shares TinyDB with
        // the other TinyDB consumers.
        return new AppSettings(
                ModuleExtKt.androidContext($this$single),
                (TinyDB) $this$single.get(Reflection.getOrCreateKotlinClass(TinyDB.class), null, null)
        );
    }

    /**
     * Takes the default FirebaseRemoteConfig instance and sets its fetch interval before handing
     * it out.
     */
    private static final FirebaseRemoteConfig createRemoteConfig(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // getInstance returns the default Firebase app's remote config; the result is checked for
        // null because it comes from Java.
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance(...)");
        // A minimum fetch interval of 0 seconds means fetches are not throttled by a cached
        // result: each fetch requests fresh values from the server.
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build();
        Intrinsics.checkNotNullExpressionValue(settings, "build(...)");
        // The returned Task is not awaited, so applying these settings finishes in the background
        // after this method returns.
        remoteConfig.setConfigSettingsAsync(settings);
        // Because the definition is a singleton, this same configured instance is returned to
        // every later lookup.
        return remoteConfig;
    }

    /**
     * Builds the ad view model from AppSettings; as a factory builder this runs on every lookup.
     */
    private static final AdViewModel createMainViewModel(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The first call here can cascade: AppSettings resolves TinyDB, which is created on its
        // first request.
        return new AdViewModel((AppSettings) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null));
    }

    /**
     * Runs on every lookup, but the PhraseRepository it receives is the shared singleton.
     */
    private static final DorbeNoViewModel createAiViewModel(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // First use opens the phrases database through PhraseRepository, then the two DAOs, then
        // the database itself.
        return new DorbeNoViewModel((PhraseRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(PhraseRepository.class), null, null));
    }

    /**
     * Builds ConversationViewModel from the shared ConversationRepository.
     */
    private static final ConversationViewModel createConversationViewModel(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ConversationViewModel((ConversationRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ConversationRepository.class), null, null));
    }

    /**
     * Builds TranslatorHistoryViewModel from the shared HistoryRepository.
     */
    private static final TranslatorHistoryViewModel createModelViewModel(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new TranslatorHistoryViewModel((HistoryRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(HistoryRepository.class), null, null));
    }

    /**
     * Builds HistoryViewModel from the shared HistoryRepository.
     */
    private static final HistoryViewModel createHistoryViewModel(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new HistoryViewModel((HistoryRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(HistoryRepository.class), null, null));
    }

    /**
     * Builds TranslationViewModel from the shared HistoryRepository.
     */
    private static final TranslationViewModel createTranslationViewModel(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new TranslationViewModel((HistoryRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(HistoryRepository.class), null, null));
    }

    /**
     * Takes applicationClass as an extra first argument because the lambda in registerDefinitions
     * passes it through from createModule, not from Koin.
     */
    private static final TranslationViewModel2 createTranslatorViewModel(final TranslatorApplicationClass applicationClass, Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The argument order is application object, HistoryRepository, TinyDB, InAppReviewHelper;
        // InAppReviewHelper resolves TinyDB again, which returns the same cached instance.
        return new TranslationViewModel2(
                applicationClass,
                (HistoryRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(HistoryRepository.class), null, null),
                (TinyDB) $this$viewModel.get(Reflection.getOrCreateKotlinClass(TinyDB.class), null, null),
                (InAppReviewHelper) $this$viewModel.get(Reflection.getOrCreateKotlinClass(InAppReviewHelper.class), null, null)
        );
    }

    /**
     * Builds LanguageViewModel from the shared LanguageRepository.
     */
    private static final LanguageViewModel createPhraseListViewModel(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new LanguageViewModel((LanguageRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(LanguageRepository.class), null, null));
    }

    /**
     * Builds SettingsViewModel directly on TinyDB, with no repository in between.
     */
    private static final SettingsViewModel createSettingsViewModel(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new SettingsViewModel((TinyDB) $this$viewModel.get(Reflection.getOrCreateKotlinClass(TinyDB.class), null, null));
    }

    /**
     * Builds AiChatViewModel; for example, the first lookup creates TinyDB, then
     * AiConversationRepository, AiConversationDao and MainDbInstance, while a second lookup makes
     * only a new view model over those same singletons.
     */
    private static final AiChatViewModel createDorbeNoViewModel(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new AiChatViewModel(
                (TinyDB) $this$viewModel.get(Reflection.getOrCreateKotlinClass(TinyDB.class), null, null),
                (AiConversationRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AiConversationRepository.class), null, null)
        );
    }

    // =====================
    // Entry
    // =====================

    public final Module createModule(final TranslatorApplicationClass applicationClass) {
        // Rejects a null application object up front; otherwise the failure would only appear
        // later, when a TranslationViewModel2 is first requested.
        Intrinsics.checkNotNullParameter(applicationClass, "applicationClass");
        // The false argument is createdAtStart, which is why no definition in this module is built
        // eagerly; the block runs registerDefinitions to fill the new module.
        return ModuleDSLKt.module(false, module -> registerDefinitions(applicationClass, module));
    }
}
