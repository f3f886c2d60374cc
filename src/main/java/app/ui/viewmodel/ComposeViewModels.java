package app.ui.viewmodel;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import extras.CreationExtras;

import functions.ValueCallback;

import reflect.KClass;

/**
 * Entry points for the Compose viewModel() overloads, delegating to the implementation classes.
 */
public abstract class ComposeViewModels {

    /**
     * Each call goes through the implementation class, so this facade keeps no state and adds no
     * behaviour of its own.
     */
    public static final ViewModel createViewModel(ViewModelStoreOwner owner, KClass modelClass, String key, ViewModelProvider.Factory factory, CreationExtras extras) {
        return ComposeViewModelImpl.createViewModel(owner, modelClass, key, factory, extras);
    }

    /**
     * The mask and handler are passed on unchanged; the mask bits choose which trailing arguments
     * take their default values in the implementation.
     */
    public static ViewModel createViewModel$default(ViewModelStoreOwner owner, KClass modelClass, String key, ViewModelProvider.Factory factory, CreationExtras extras, int mask, Object handler) {
        return ComposeViewModelImpl.createViewModel$default(owner, modelClass, key, factory, extras, mask, handler);
    }

    /**
     * Deprecated overload without CreationExtras; it is served by the factory class rather than
     * the implementation class.
     */
    @core.Deprecated
    @Composable
    public static final <VM extends ViewModel> VM viewModel(ViewModelStoreOwner owner, String key, ViewModelProvider.Factory factory, Composer composer, int changed, int defaults) {
        return ComposeViewModelFactory.viewModel(owner, key, factory, composer, changed, defaults);
    }

    /**
     * The changed and defaults ints are Compose bookkeeping and must be passed through exactly as
     * the caller received them.
     */
    @Composable
    public static final <VM extends ViewModel> VM viewModel(ViewModelStoreOwner owner, String key, ViewModelProvider.Factory factory, CreationExtras extras, Composer composer, int changed, int defaults) {
        return ComposeViewModelImpl.viewModel(owner, key, factory, extras, composer, changed, defaults);
    }

    /**
     * Overload that builds the model from an initializer callback instead of a factory.
     */
    @Composable
    public static final <VM extends ViewModel> VM viewModel(ViewModelStoreOwner owner, String key, ValueCallback initializer, Composer composer, int changed, int defaults) {
        return ComposeViewModelImpl.viewModel(owner, key, initializer, composer, changed, defaults);
    }

    /**
     * Deprecated raw-Class overload, kept for callers that still pass a Java Class without extras.
     */
    @core.Deprecated
    @Composable
    public static final ViewModel viewModel(Class modelClass, ViewModelStoreOwner owner, String key, ViewModelProvider.Factory factory, Composer composer, int changed, int defaults) {
        return ComposeViewModelFactory.viewModel(modelClass, owner, key, factory, composer, changed, defaults);
    }

    @Composable
    public static final <VM extends ViewModel> VM viewModel(Class<VM> modelClass, ViewModelStoreOwner owner, String key, ViewModelProvider.Factory factory, CreationExtras extras, Composer composer, int changed, int defaults) {
        return ComposeViewModelFactory.viewModel(modelClass, owner, key, factory, extras, composer, changed, defaults);
    }

    /**
     * The KClass overload goes to the implementation class, while the Class overloads above go to
     * the factory class.
     */
    @Composable
    public static final <VM extends ViewModel> VM viewModel(KClass modelClass, ViewModelStoreOwner owner, String key, ViewModelProvider.Factory factory, CreationExtras extras, Composer composer, int changed, int defaults) {
        return ComposeViewModelImpl.viewModel(modelClass, owner, key, factory, extras, composer, changed, defaults);
    }
}
