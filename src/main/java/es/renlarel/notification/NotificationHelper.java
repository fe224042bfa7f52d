/*
 * Posts and cancels system notifications for a context, leaving the small icon and the tap target
 * to subclasses through setSmallIcon and getIntent. Each show method builds a PendingIntent and,
 * on Android O and later, creates the channel named by its id. It then builds a NotificationCompat
 * notification on that channel, lets the subclass set the icon, and posts it under the given id,
 * so posting again with the same id replaces the earlier notification and hideNotification removes
 * it. The three show variants differ in channel importance, sound, text style and target intent.
 * Errors are caught and printed rather than thrown.
 */
package es.renlarel.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public abstract class NotificationHelper {

	/**
	 * Held for the object's lifetime and used both to reach NotificationManager and to create
	 * PendingIntents.
	 */
	private Context context;

	/**
	 * Called on every builder just before build. The platform rejects a notification that has no
	 * small icon, so implementations have to set one.
	 */
	public abstract void setSmallIcon(NotificationCompat.Builder builder);

	/**
	 * Supplies the Activity intent that is opened when the user taps a notification from
	 * showNotification or showNotificationSimple.
	 */
	public abstract Intent getIntent(Context context);

	public NotificationHelper(Context context) {
		this.context = context;
	}

	/**
	 * Cancelling an id that is not showing has no effect, and any exception is swallowed.
	 */
	public void hideNotification(int notificationId) {
		try {
			NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			if (manager != null) {
				manager.cancel(notificationId);
			}
		} catch (Exception ignoreOptional) {
		}
	}

	/**
	 * Shows an expandable notification at default importance, with the body shown through
	 * BigTextStyle.
	 */
	public void showNotification(int notificationId, String title, String body, String channelId, String channelName) {
		try {

			Intent intentService = getIntent(context);

			PendingIntent pendingIntent;
			// From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
			// is passed there, while older versions pass no flags. The request code is the current
			// time cast to int, which gives successive notifications distinct PendingIntents
			// instead of one shared one.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intentService, PendingIntent.FLAG_IMMUTABLE);
			} else {
				pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intentService, 0);
			}

			NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			if (manager != null) {
				// Channels exist from Android O. When a channel with this id already exists, its
				// importance and light and vibration settings stay as they were first created, so
				// changing these lines does not affect an existing id.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);

					notificationChannel.enableLights(false);
					notificationChannel.enableVibration(false);
					notificationChannel.setShowBadge(false);
					notificationChannel.setLightColor(0xff00ff00);
					notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
					manager.createNotificationChannel(notificationChannel);
				}
				// setAutoCancel removes the notification when it is tapped, and setWhen stamps it
				// with the current time.
				NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId)
						.setStyle(new NotificationCompat.BigTextStyle().bigText(body))
						.setContentTitle(title)
						.setAutoCancel(true)
						.setContentIntent(pendingIntent)
						.setWhen(System.currentTimeMillis());

				setSmallIcon(mBuilder);

				Notification notification = mBuilder.build();
				manager.notify(notificationId, notification);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Silent variant: the channel is created with LOW importance, and the content intent wraps an
	 * empty Intent instead of the one from getIntent.
	 */
	public void showNotificationSilent(int idNotification, String Titulo, String textoNotificacion, String Canal_id, String channelName) {
		try {
			Intent in = new Intent();
			PendingIntent pintent;
			// Unlike the other variants, this one applies FLAG_IMMUTABLE from Android M rather
			// than from S.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				pintent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), in, PendingIntent.FLAG_IMMUTABLE);
			} else {
				pintent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), in, 0);
			}

			NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			if (notificationManager != null) {
				// If Canal_id names a channel already created by another show method, that channel
				// keeps its earlier importance, so LOW only takes effect for a new id.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					NotificationChannel notificationChannel = new NotificationChannel(Canal_id, channelName, NotificationManager.IMPORTANCE_LOW);

					notificationChannel.enableLights(false);
					notificationChannel.enableVibration(false);
					notificationChannel.setShowBadge(false);
					notificationChannel.setLightColor(0xff00ff00);
					notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
					notificationManager.createNotificationChannel(notificationChannel);
				}
				NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, Canal_id)
						.setStyle(new NotificationCompat.BigTextStyle().bigText(textoNotificacion))
						.setContentTitle(Titulo)
						.setAutoCancel(true)
						.setContentIntent(pintent)
						.setWhen(System.currentTimeMillis());

				setSmallIcon(mBuilder);
				Notification notification = mBuilder.build();

				notificationManager.notify(idNotification, notification);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Plain variant: the body is a single content-text line instead of BigTextStyle, and the
	 * channel is created without sound.
	 */
	public void showNotificationSimple(int notificationId, String title, String body, String channelId, String channelName) {
		try {
			Intent intentService = getIntent(context);

			PendingIntent pendingIntent;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intentService, PendingIntent.FLAG_IMMUTABLE);
			} else {
				pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intentService, 0);
			}

			NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			if (manager != null) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);

					notificationChannel.enableLights(false);
					notificationChannel.enableVibration(false);
					notificationChannel.setShowBadge(false);
					notificationChannel.setLightColor(0xff00ff00);
					// A null sound removes the channel's default sound. Like the other settings,
					// it is only applied when channelId is created for the first time.
					notificationChannel.setSound(null, null);
					notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
					manager.createNotificationChannel(notificationChannel);
				}
				NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId)
						.setContentTitle(title)
						.setContentText(body)
						.setAutoCancel(true)
						.setContentIntent(pendingIntent)
						.setWhen(System.currentTimeMillis());

				setSmallIcon(mBuilder);

				Notification notification = mBuilder.build();
				manager.notify(notificationId, notification);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
