package app.ui.viewmodel;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;

import kotlin.reflect.KClass;

/**
 * Entry points for the Compose viewModel() overloads, delegating to the implementation classes.
 */
public abstract class ComposeViewModels {
    // What a reified VM becomes outside an inlined Kotlin call, as in the library's own bytecode;
    // the factory or initializer decides the model actually made.
    private static final KClass<ViewModel> VIEW_MODEL = JvmClassMappingKt.getKotlinClass(ViewModel.class);

    /**
     * Each call goes through the implementation class, so this facade keeps no state and adds no
     * behaviour of its own.
     */
    public static final ViewModel createViewModel(ViewModelStoreOwner owner, KClass modelClass, String key, ViewModelProvider.Factory factory, CreationExtras extras) {
        return ViewModelKt.get(owner, modelClass, key, factory, extras);
    }

    /**
     * The mask bits choose which trailing arguments take their default values, as in the
     * implementation's own bridge; the handler is not used.
     */
    public static ViewModel createViewModel$default(ViewModelStoreOwner owner, KClass modelClass, String key, ViewModelProvider.Factory factory, CreationExtras extras, int mask, Object handler) {
        if ((mask & 2) != 0) key = null;
        if ((mask & 4) != 0) factory = null;
        if ((mask & 8) != 0) extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        return ViewModelKt.get(owner, modelClass, key, factory, extras);
    }

    /**
     * Deprecated overload without CreationExtras; it is served by the factory class rather than
     * the implementation class.
     */
    @Deprecated
    @Composable
    public static final <VM extends ViewModel> VM viewModel(ViewModelStoreOwner owner, String key, ViewModelProvider.Factory factory, Composer composer, int changed, int defaults) {
        return (VM) ViewModelKt.viewModel(VIEW_MODEL, owner, key, factory, CreationExtras.Empty.INSTANCE, composer, (changed << 3) & 0xFFF0, (defaults << 1) | 16);
    }

    /**
     * The changed and defaults ints are Compose bookkeeping and must be passed through as the caller
     * received them, each parameter's bits moved to its place in the KClass overload.
     */
    @Composable
    public static final <VM extends ViewModel> VM viewModel(ViewModelStoreOwner owner, String key, ViewModelProvider.Factory factory, CreationExtras extras, Composer composer, int changed, int defaults) {
        return (VM) ViewModelKt.viewModel(VIEW_MODEL, owner, key, factory, extras, composer, (changed << 3) & 0xFFF0, defaults << 1);
    }

    /**
     * Overload that builds the model from an initializer callback instead of a factory.
     */
    @Composable
    public static final <VM extends ViewModel> VM viewModel(ViewModelStoreOwner owner, String key, Function1<CreationExtras, VM> initializer, Composer composer, int changed, int defaults) {
        InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
        builder.addInitializer(VIEW_MODEL, initializer);
        return (VM) ViewModelKt.viewModel(VIEW_MODEL, owner, key, builder.build(), CreationExtras.Empty.INSTANCE, composer, (changed << 3) & 0xFFF0, (defaults << 1) | 16);
    }

    /**
     * Deprecated raw-Class overload, kept for callers that still pass a Java Class without extras.
     */
    @Deprecated
    @Composable
    public static final ViewModel viewModel(Class modelClass, ViewModelStoreOwner owner, String key, ViewModelProvider.Factory factory, Composer composer, int changed, int defaults) {
        return ViewModelKt.viewModel(modelClass, owner, key, factory, CreationExtras.Empty.INSTANCE, composer, changed, defaults | 16);
    }

    @Composable
    public static final <VM extends ViewModel> VM viewModel(Class<VM> modelClass, ViewModelStoreOwner owner, String key, ViewModelProvider.Factory factory, CreationExtras extras, Composer composer, int changed, int defaults) {
        return ViewModelKt.viewModel(modelClass, owner, key, factory, extras, composer, changed, defaults);
    }

    /**
     * The KClass overload goes to the implementation class, while the Class overloads above go to
     * the factory class.
     */
    @Composable
    public static final <VM extends ViewModel> VM viewModel(KClass<VM> modelClass, ViewModelStoreOwner owner, String key, ViewModelProvider.Factory factory, CreationExtras extras, Composer composer, int changed, int defaults) {
        return ViewModelKt.viewModel(modelClass, owner, key, factory, extras, composer, changed, defaults);
    }
}
