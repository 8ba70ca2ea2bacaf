/*
 * Declares every type that can be obtained through the definitions built in ModuleDefinitions. c
 * takes the scope object and appends twelve l.a.d.b.b entries to its a_4 list. Each entry pairs a
 * Kotlin class with the provider that builds a value of that class. The first seven are marked
 * Single and the last five Factory. Providers built with moduleScope keep it, and when they run
 * they look their own dependencies up through it by class. AdsRepository therefore relies on the
 * MediaContext, Preferences, AdsDao, FirebaseAnalytics and j.f.d.v.g entries, and AdsDao in turn
 * relies on DataDb.
 */
package app.status.di;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanvedor.status.saver.database.DataDb;

import app.core.Preferences;
import app.ads.settings.dao.AdsDao;
import app.ads.settings.AdsRepository;
import app.ads.settings.MediaContext;
import app.statusmodel.StatusViewModel;
import app.statussaver.dashboard.DashBoardViewModel;
import app.deleted.media.MediaRecoveryViewModel;
import app.messages.PackageViewModel;
import app.messages.list.ListViewModel;

import r.q.a.l_2;
import kotlin.jvm.internal.Intrinsics;
import r.q.b.h;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

/**
 * Registers the app's singletons and view model factories in the module.
 */
public final class ModuleDefinitionsInit extends h implements l_2  {
    /**
     * One stateless shared object, used by ModuleDefinitions as its definition argument.
     */
    public static final ModuleDefinitionsInit instance = new ModuleDefinitionsInit();

    public ModuleDefinitionsInit() {
        super(1);
    }

    @Override
    public Object c(Object o) {
        // A non-scope argument fails the cast with ClassCastException before the null check runs.
        l.a.d.a.a moduleScope = (l.a.d.a.a) o;
        Intrinsics.checkNotNullParameter(moduleScope, "$receiver");


        // Every entry has the same shape: an empty string, two null slots, both flags false and
        // 140 last. Only the class, the Single or Factory marker and the provider vary.
        l.a.d.b.b beanDefinition = new l.a.d.b.b("", Reflection.getOrCreateKotlinClass(MediaContext.class), null, null, l.a.d.b.c.Single, false, false, null, new ProvideContextFactory(moduleScope), 140);
        moduleScope.a_4.add(beanDefinition);

        l.a.d.b.b beanDefinition2 = new l.a.d.b.b("", Reflection.getOrCreateKotlinClass(Preferences.class), null, null, l.a.d.b.c.Single, false, false, null, new ProvideCacheSingleton(moduleScope), 140);
        moduleScope.a_4.add(beanDefinition2);

        // ProvideRemoteConfig holds no scope, so its shared instance is reused instead of a new
        // object.
        l.a.d.b.b beanDefinition3 = new l.a.d.b.b("", Reflection.getOrCreateKotlinClass(j.f.d.v.g.class), null, null, l.a.d.b.c.Single, false, false, null, ProvideRemoteConfig.instance, 140);
        moduleScope.a_4.add(beanDefinition3);

        l.a.d.b.b beanDefinition4 = new l.a.d.b.b("", Reflection.getOrCreateKotlinClass(DataDb.class), null, null, l.a.d.b.c.Single, false, false, null, new ProvideDatabase(moduleScope), 140);
        moduleScope.a_4.add(beanDefinition4);

        l.a.d.b.b beanDefinition5 = new l.a.d.b.b("", Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null, l.a.d.b.c.Single, false, false, null, new ProvideAnalytics(moduleScope), 140);
        moduleScope.a_4.add(beanDefinition5);

        // Filled by ProvideDataDao from the DataDb entry, so that entry must be resolvable.
        l.a.d.b.b beanDefinition6 = new l.a.d.b.b("", Reflection.getOrCreateKotlinClass(AdsDao.class), null, null, l.a.d.b.c.Single, false, false, null, new ProvideDataDao(moduleScope), 140);
        moduleScope.a_4.add(beanDefinition6);

        // ProvideRepository resolves six values, five of them registered just above, plus Context.
        l.a.d.b.b beanDefinition7 = new l.a.d.b.b("", Reflection.getOrCreateKotlinClass(AdsRepository.class), null, null, l.a.d.b.c.Single, false, false, null, new ProvideRepository(moduleScope), 140);
        moduleScope.a_4.add(beanDefinition7);

        // From here on the entries are marked Factory. Each of their providers returns a newly
        // constructed view model on every call.
        l.a.d.b.b beanDefinition8 = new l.a.d.b.b("", Reflection.getOrCreateKotlinClass(StatusViewModel.class), null, null, l.a.d.b.c.Factory, false, false, null, new ProvideUseCase(moduleScope), 140);
        moduleScope.a_4.add(beanDefinition8);

        l.a.d.b.b beanDefinition09 = new l.a.d.b.b("", Reflection.getOrCreateKotlinClass(PackageViewModel.class), null, null, l.a.d.b.c.Factory, false, false, null, new ProvideStatusModel(moduleScope), 140);
        moduleScope.a_4.add(beanDefinition09);

        l.a.d.b.b beanDefinition010 = new l.a.d.b.b("", Reflection.getOrCreateKotlinClass(MediaRecoveryViewModel.class), null, null, l.a.d.b.c.Factory, false, false, null, new ProvideLinkedModel(moduleScope), 140);
        moduleScope.a_4.add(beanDefinition010);

        l.a.d.b.b beanDefinition011 = new l.a.d.b.b("", Reflection.getOrCreateKotlinClass(ListViewModel.class), null, null, l.a.d.b.c.Factory, false, false, null, new ProvideOtherModel(moduleScope), 140);
        moduleScope.a_4.add(beanDefinition011);

        // DashBoardViewModel is the only view model here that takes Preferences as well as
        // AdsRepository.
        l.a.d.b.b beanDefinition012 = new l.a.d.b.b("", Reflection.getOrCreateKotlinClass(DashBoardViewModel.class), null, null, l.a.d.b.c.Factory, false, false, null, new ProvideCombinedModel(moduleScope), 140);
        moduleScope.a_4.add(beanDefinition012);

        // Returning Unit.INSTANCE is the only result; all effects are the additions to a_4.
        return Unit.INSTANCE;
    }
}
