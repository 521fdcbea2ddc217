/*
 * Refreshes home-screen widgets when started with an intent that carries widget ids, then stops
 * itself. For each id it builds a fresh view from the widget layout and makes a tap on it open the
 * BackupManager screen. It then pushes that view to the widget manager.
 */
package couk.garyo.widgets;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import com.tigamedev.supereasyfile.R;

import couk.garyo.filebrowser.BackupManager;

public class UpdateWidgetService1 extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported, so the service only runs when started.
		return null;
	}

	
	@Override
    public void onStart(Intent intent, int startId) {
		Log.i(LOG,"Called");
        // Build the widget update
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());

		// Only the ids carried in the starting intent, if any, are updated.
		int[] widgetIds  = intent == null ? null : intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
		// A missing extra becomes an empty array, so the length logs below still work and no
		// widget is updated.
		if (widgetIds == null) widgetIds = new int[0];
		ComponentName thisWidget = new ComponentName(getApplicationContext(), ExampleAppWidgetProvider1.class);
		// The ids registered for the provider are fetched only to log their count next to the
		// count from the intent.
		int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
		Log.w(LOG, "From Intent" + String.valueOf(widgetIds.length));
		Log.w(LOG, "Direct" + String.valueOf(allWidgetIds.length));
  
		for (int widgetId : widgetIds) {
			RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.widget_layout2);
            // Register an onClickListener
            Intent clickIntent = new Intent(getApplicationContext(), ExampleAppWidgetProvider1.class);
            // Opens the BackupManager activity
            Intent clickIntentFB = new Intent(getApplicationContext(), BackupManager.class);

            clickIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            clickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,widgetIds);

            PendingIntent.getBroadcast(getApplicationContext(),
                    0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // Request code 0 and no flags for every widget, so all of them share the same activity
            // intent.
            PendingIntent pendingIntentFB = PendingIntent.getActivity(getApplicationContext(),
            		0,clickIntentFB, 0);
            remoteViews.setOnClickPendingIntent(R.id.appManagerWidget,pendingIntentFB);

            appWidgetManager.updateAppWidget(widgetId, remoteViews);
		}
		// One pass per start, after which the service ends.
		stopSelf();

		super.onStart(intent, startId);
	}
	/**
	 * Tag used by every log call in this class.
	 */
	private static final String LOG="couk.garyo.filebrowser";
}
