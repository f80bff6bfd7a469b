/*
 * One Robolectric test that starts whatever app the packaged manifest declares and prints what it
 * finds to standard output. It asks the package manager for the launch intent of the app's own
 * package. It loads the class that intent names as an Activity and takes it through setup to
 * resumed. It then prints the application class, whether the activity resumed, each captured log
 * line, and the view tree under the content view.
 */
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app of the manifest that this surefire execution packaged: its Application, then its
 * launcher activity to resumed; prints the log and the views on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// This is null when the manifest declares no launcher activity, and the next line then
		// throws.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Class.forName throws if the class isn't on the class path, and asSubclass throws
		// ClassCastException if the class isn't an Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("application: " + context.getClass().getName());
		System.out.println("activity: " + activity.getClass().getName() + (activity.isResumed() ? " resumed" : " not resumed"));
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			System.out.println("log: " + item.tag + ": " + item.msg);
		}
		print(activity.findViewById(android.R.id.content), "");
	}

	private static void print(View view, String indent) {
		// Views without an id print no id part; a view whose id has no resource entry would make
		// getResourceEntryName throw.
		String id = view.getId() == View.NO_ID ? "" : " id=" + view.getResources().getResourceEntryName(view.getId());
		String text = view instanceof TextView ? " text=" + ((TextView) view).getText() : "";
		System.out.println("view: " + indent + view.getClass().getName() + id + text);
		// The tree is walked depth first, adding two spaces of indent per level.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
