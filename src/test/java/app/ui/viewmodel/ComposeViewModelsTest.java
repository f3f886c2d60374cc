/*
 * Checks the Compose view model facade from Java. Inside setContent it asks
 * ComposeViewModels.viewModel for a model, which the factory builds from the creation extras. A
 * later direct createViewModel call with the same owner and key must then return that same
 * instance.
 */
package app.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import com.prirelia.AppTestBase;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Java, as the facade's callers are: Kotlin would treat its @Composable methods as Kotlin composables. */
public class ComposeViewModelsTest extends AppTestBase {
    public static class TitleModel extends ViewModel {
        final String title;

        TitleModel(String title) {
            this.title = title;
        }
    }

    /**
     * An anonymous key, so only this instance finds the title in the extras.
     */
    private static final CreationExtras.Key<String> TITLE = new CreationExtras.Key<String>() { };

    private final ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(KClass<T> modelClass, CreationExtras extras) {
            // Takes the title from the extras; with extras that lack TITLE, the model would get
            // null.
            return (T) new TitleModel(extras.get(TITLE));
        }
    };

    @Test
    public void viewModelIsMadeByTheFactoryFromTheExtrasAndKeptByTheOwner() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        KClass<TitleModel> modelClass = JvmClassMappingKt.getKotlinClass(TitleModel.class);
        MutableCreationExtras extras = new MutableCreationExtras();
        extras.set(TITLE, "Day one");
        List<TitleModel> made = new ArrayList<>();

        ComponentActivityKt.setContent(activity, null, (composer, changed) -> {
            // The activity is the owner, and "title" is the key under which its store keeps the
            // model.
            made.add(ComposeViewModels.viewModel(modelClass, activity, "title", factory, extras, composer, 0, 0));
            return Unit.INSTANCE;
        });
        // Runs the main looper's pending work so that the composition, and with it the factory
        // call, has happened before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Day one", made.get(0).title);
        // The owner's store already holds a model under "title", so the empty extras here must not
        // reach the factory. A new model would carry a null title and fail assertSame.
        assertSame(made.get(0), ComposeViewModels.createViewModel(activity, modelClass, "title", factory, new MutableCreationExtras()));
    }
}
