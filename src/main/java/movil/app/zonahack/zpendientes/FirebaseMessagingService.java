/*
 * Turns incoming Firebase Cloud Messaging messages that carry a notification block into a system
 * notification. Tapping the notification opens a screen chosen by the notification's click action.
 * onMessageReceived passes the title, body and click action, plus the data fields url, id, imagen
 * and nombre, to sendNotification. sendNotification builds the target intent, wraps it in a
 * PendingIntent and posts it on a channel that is created on Oreo and later. Refreshed tokens are
 * logged and handed to sendRegistrationToServer.
 */
package movil.app.zonahack.zpendientes;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;

import movil.app.zonahack.R;
import movil.app.zonahack.futbol.FutbolenVivo;
import movil.app.zonahack.menuprincipal.MenuPrincipal;
import movil.app.zonahack.navegadores.NavegadorEspecial;
import movil.app.zonahack.navegadores.NavegadorKotlin;
import movil.app.zonahack.peliculas.DetallePeliculaKotlin;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {
    private static final String TAG = "d";


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Data-only messages are not shown. For notification messages, this callback runs only
        // while the app is in the foreground, and otherwise the system tray shows them.
        if (remoteMessage.getNotification() != null) {

            // Data keys missing from the message come back as null and are passed on as null
            // extras.
            sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(),
                    remoteMessage.getData().get("url"), remoteMessage.getData().get("id"),remoteMessage.getData().get("imagen"),  remoteMessage.getData().get("nombre") ,remoteMessage.getNotification().getClickAction());
            Log.e(TAG, "Message Notification Body3: " +  remoteMessage.getData());
        }
    }


    @Override
    public void onNewToken(String token) {
        // Logs the new token and forwards it.
        Log.d(TAG, "Refreshed token: " + token);

        sendRegistrationToServer(token);
    }

    private void scheduleJob() {
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(MyWorker.class)
                .build();
        WorkManager.getInstance().beginWith(work).enqueue();
    }

    private void handleNow() {
        Log.e(TAG, "Short lived task is done.");


    }

    private void sendRegistrationToServer(String token) {
    }

    /**
     * Builds the tap intent for the click action, wraps it in a PendingIntent and posts a
     * notification with the default notification sound that dismisses itself when tapped.
     */
    private void sendNotification(String messageTitle, String messageBody,  String url, String id,String imagen, String nombre, String clickAction) {

        Log.e("asdasdas",String.valueOf(clickAction));

        // A null click action is turned into an empty string before the switch, because switching
        // on a null String throws. It then falls to the default case.
        Intent intent = new Intent();

        // The click action picks the screen the notification opens
        switch (clickAction == null ? "" : clickAction) {
            // The browser screens get url and id, the detail screens get nombre, imagen and id,
            // and the football screen gets no extras.
            case ".Navegador":
                intent = new Intent(FirebaseMessagingService.this, NavegadorKotlin.class);
                intent.putExtra("url", url);
                intent.putExtra("id", id);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case ".NavegadorEspecial":
                intent = new Intent(FirebaseMessagingService.this, NavegadorEspecial.class);
                intent.putExtra("url", url);
                intent.putExtra("id", id);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case ".DetalleSerieN":
                intent = new Intent(FirebaseMessagingService.this, DetalleSerieKotlin.class);
                intent.putExtra("nombre", nombre);
                intent.putExtra("imagen", imagen);
                intent.putExtra("id", id);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case ".FutbolPrincipal":
                intent = new Intent(FirebaseMessagingService.this, FutbolenVivo.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case ".DetallePeliculaN":
                intent = new Intent(FirebaseMessagingService.this, DetallePeliculaKotlin.class);
                intent.putExtra("nombre", nombre);
                intent.putExtra("imagen", imagen);
                intent.putExtra("id", id);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                break;
            case ".DetalleAnime":
                intent = new Intent(FirebaseMessagingService.this, DetalleAnimeKotlin.class);
                intent.putExtra("nombre", nombre);
                intent.putExtra("imagen", imagen);
                intent.putExtra("id", id);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            // An unknown or empty click action opens the main menu.
            default:
                intent = new Intent(FirebaseMessagingService.this, MenuPrincipal.class);
                break;
        }

        // NEW_TASK is needed to start an activity from a service. CLEAR_TOP with SINGLE_TOP reuses
        // a running instance of the target through onNewIntent instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_SINGLE_TOP);


        // Request code 0 is shared by every notification. A pending intent for the same target
        // class matches an existing one, and FLAG_UPDATE_CURRENT gives it this message's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // Must match the id of the channel created below, or the notification has no channel on
        // Oreo and later.
        String channelId = "12345";
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.logozonareal)
                        .setContentTitle(messageTitle)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not reset the importance it has.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "NOTIFICACION MENSAJE",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // With the fixed id 0, each new notification replaces the one still showing instead of
        // adding another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
