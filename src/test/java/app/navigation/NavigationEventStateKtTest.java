/*
 * Composes rememberNavigationEventState directly from Java inside a Robolectric activity, passing
 * the composer and the changed and default bit masks by hand. It checks that the remembered state
 * stays one object across recompositions and takes each newly passed current info. Each
 * composition appends the state it got to a list, so the list's length counts compositions and its
 * elements show whether the same object came back.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.navigationevent.NavigationEventInfo;
import androidx.navigationevent.compose.NavigationEventState;
import com.prirelia.AppTestBase;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Java, as the copy is: Kotlin would treat its @Composable method as a Kotlin composable. */
public class NavigationEventStateKtTest extends AppTestBase {
    /**
     * Instances are compared by identity with assertSame, so the checks never read the name.
     */
    static final class Page extends NavigationEventInfo {
        final String name;

        Page(String name) {
            this.name = name;
        }
    }

    @Test
    public void rememberedStateTakesTheLatestInfos() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        Page home = new Page("home");
        Page welcome = new Page("welcome");
        Page entry = new Page("entry");
        // This is snapshot state read inside the content lambda, so setting it schedules a
        // recomposition.
        MutableState<Page> current = SnapshotStateKt.mutableStateOf(home, SnapshotStateKt.structuralEqualityPolicy());
        List<NavigationEventState<Page>> states = new ArrayList<>();

        // defaults bit 4: forwardInfo omitted
        ComponentActivityKt.setContent(activity, null, (composer, changed) -> {
            states.add(NavigationEventStateKt.rememberNavigationEventState(current.getValue(), Collections.singletonList(welcome), null, composer, 0, 4));
            return Unit.INSTANCE;
        });
        // Drains the main looper so that the first composition has run before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(home, states.get(0).getCurrentInfo());
        assertEquals(Collections.singletonList(welcome), states.get(0).getBackInfo());

        current.setValue(entry);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, states.size());
        // Both compositions returned the same remembered object, which was updated rather than
        // replaced.
        assertSame(states.get(0), states.get(1));
        assertSame(entry, states.get(1).getCurrentInfo());
        assertEquals(Collections.emptyList(), states.get(1).getForwardInfo());
    }
}
