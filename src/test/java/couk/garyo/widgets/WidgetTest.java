/*
 * Runs the widget flow under Robolectric: an update broadcast reaches the provider, and the
 * service it starts is then run by hand. The test checks that the service stops itself, only the
 * broadcast's widget gets a view, and tapping it opens BackupManager.
 */
package couk.garyo.widgets;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import couk.garyo.filebrowser.BackupManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

	@Test
	public void updateThenTapOpensBackupManager() {
		var app = RuntimeEnvironment.getApplication();
		ComponentName provider = new ComponentName(app, ExampleAppWidgetProvider1.class);
		var launcher = shadowOf(AppWidgetManager.getInstance(app));
		launcher.bindAppWidgetId(1, provider);
		// Widget 2 is bound but left out of the broadcast, so it must stay without a view.
		launcher.bindAppWidgetId(2, provider);
		app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {1}));
		// Delivers the queued broadcast so onUpdate has started the service before it is fetched.
		shadowOf(Looper.getMainLooper()).idle();
		// The started service is only recorded, so it is built and run here with the recorded
		// intent.
		var service = Robolectric.buildService(UpdateWidgetService1.class,
				shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
		assertTrue(shadowOf(service).isStoppedBySelf());
		assertNull(launcher.getViewFor(2));
		launcher.getViewFor(1).performClick();
		assertEquals(BackupManager.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
