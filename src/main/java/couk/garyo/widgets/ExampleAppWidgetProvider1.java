/*
 * Passes each widget update broadcast on to UpdateWidgetService1, carrying the ids of the widgets
 * to refresh.
 */
package couk.garyo.widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

public class ExampleAppWidgetProvider1 extends AppWidgetProvider {

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		Intent intent = new Intent(context, UpdateWidgetService1.class);
		// Only the ids in this broadcast are passed, not every bound widget, so the service is
		// told exactly which widgets need updating.
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
		context.startService(intent);
	}
}
