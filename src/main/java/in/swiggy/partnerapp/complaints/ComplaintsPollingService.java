/*
 * Runs a foreground Android service that polls a GraphQL endpoint for complaints and ratings on
 * the partner's restaurants, keeps them in a local SQLite database and raises notifications for
 * new entries. onCreate reads the access token, builds the HTTP client and starts the foreground
 * notification. onStartCommand starts a timer on the main-thread handler that calls makeApiCall
 * and then reposts itself every minute. Each response arrives on an OkHttp worker thread and goes
 * to saveToDB, which diffs complaints against the table and passes ratings to saveRatingsToDb only
 * when the complaint list is empty or unchanged. Notification taps and dismissals open
 * NotificationActionHandlerActivity, and onTaskRemoved schedules an alarm that starts the service
 * again.
 */
package in.swiggy.partnerapp.complaints;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import in.swiggy.partnerapp.MainActivity;
import in.swiggy.partnerapp.MainApplication;
import in.swiggy.partnerapp.R;
import in.swiggy.partnerapp.asyncStorage.AsyncStorageUtils;
import in.swiggy.partnerapp.authorisation.Authorisation;
import in.swiggy.partnerapp.authorisation.AuthorisationCallback;
import in.swiggy.partnerapp.complaints.db.ComplaintsDBHelper;
import in.swiggy.partnerapp.complaints.entities.Complaint;
import in.swiggy.partnerapp.complaints.entities.FetchComplaintsGraphQlResponse;
import in.swiggy.partnerapp.complaints.entities.FetchComplaintsResponse;
import in.swiggy.partnerapp.complaints.entities.PollComplaintOrdersResponse;
import in.swiggy.partnerapp.complaints.entities.RatingsInfo;
import in.swiggy.partnerapp.logger.AnalyticsUtils;
import in.swiggy.partnerapp.logger.Log;
import in.swiggy.partnerapp.notifications.PushNotificationUtils;
import in.swiggy.partnerapp.receivers.NotificationActionHandlerActivity;
import in.swiggy.partnerapp.util.FirebaseAnalyticsUtils;
import in.swiggy.partnerapp.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Started-only service: onBind returns null, so nothing binds to it. The poll loop lives only as
 * long as the service, because onDestroy removes the pending tick.
 */
@Instrumented
public class ComplaintsPollingService extends Service {
  private final static String TAG = ComplaintsPollingService.class.getSimpleName();

  /**
   * Built once in onCreate and reused by every poll. It has 30 s connect and write timeouts and a
   * 60 s read timeout.
   */
  private OkHttpClient client;

  /**
   * Read from storage once in onCreate and sent with every poll. A token stored later is not
   * picked up until the service is created again.
   */
  private String accessToken;

  /**
   * Created during construction on the main thread, so timerTic runs on the main looper. The
   * network call itself is enqueued and does not block that thread.
   */
  private final Handler handler = new Handler();

  /**
   * 2 * 60 * 1000 = 120000 ms. A complaint first stored less than this long ago is counted again
   * in the next complaint notification.
   */
  private long NEW_COMPLAINTS_PERSISTENT_TIME = 2 * 60 * 1000;

  /**
   * 60 * 1000 = 60000 ms between the end of one tick and the start of the next.
   */
  private long COMPLAINT_POLLING_INTERVAL = 60 * 1000;

  /**
   * Self-rescheduling poll step. The reposting sits after the try/catch, so an exception thrown
   * while building or enqueuing the request is reported but does not stop the loop.
   */
  private final Runnable timerTic = new Runnable() {
    @Override
    public void run() {

      // Try catch for safety
      double tic = COMPLAINT_POLLING_INTERVAL;
      // tic is only the interval converted to a double for this log line, e.g. 60000.0.
      Log.d(TAG, "Complaint Lookup Timer tick " + tic + " ticks");
      try {
        makeApiCall();
      } catch(Exception e) {
        Log.d(TAG, "exception making api call: " + e);
        // Same failure event as the network and response paths use, with the exception text as the
        // reason.
        instrumentComplaintsPollFail(e.toString());
        AnalyticsUtils.getInstance().newRelicHandledException("complaintsTimerTic", e);
      }

      // Re-run after repeat delay
      handler.postDelayed(this, COMPLAINT_POLLING_INTERVAL);
    }
  };

  /**
   * Builds the pollComplaintOrders query and posts it asynchronously. The method returns before
   * any response arrives, and results are handled in the callback on an OkHttp thread.
   */
  public void makeApiCall() {
    String query = "";
    // Relies on a toString that wraps items in square brackets and separates them with ", ". For
    // example, [101, 202] becomes 101, 202 after the substring, and that is pasted into the
    // query's restaurantIds list.
    String tempList = AsyncStorageUtils.getInstance().getRestaurantIDs().toString();
    String rids = tempList.substring(1, tempList.length()-1);
    query = "{\n" +
            "  pollComplaintOrders(restaurantIds : [" + rids + "]) {\n" +
            "    complaints {\n" +
            "      complaintId\n" +
            "      orderId\n" +
            "      restaurantId\n" +
            "    }\n" +
            "    ratings {\n" +
            "      complaintId\n" +
            "      orderId\n" +
            "      restaurantId\n" +
            "      latestRating\n" +
            "      latestRatingEpoch\n" +
            "      oldestRating\n" +
            "      oldestRatingEpoch\n" +
            "      customerName\n" +
            "    }\n" +
            "  }\n" +
            "}\n";

    // The query text is wrapped in an object so Gson serialises it as the JSON body a GraphQL
    // endpoint expects.
    GraphqlQuery gqlQuery = new GraphqlQuery(); // create graphql query to alert us of complaint queue
    gqlQuery.setQuery(query);
    Gson gson = new Gson();
    String requestBody = GsonInstrumentation.toJson(gson, gqlQuery);
    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBody);
    String complaintsApiUrl = AsyncStorageUtils.getInstance().getGraphqlApiUrl();
    // Uses the stored GraphQL URL and falls back to a fixed endpoint when the stored value is null
    // or empty. The token goes in an access_token header rather than a bearer Authorization
    // header.
    Request.Builder request = new Request.Builder().url(TextUtils.isEmpty(complaintsApiUrl) ? "https://graphql.example/query" : complaintsApiUrl)
            .post(body)
            .addHeader("access_token", accessToken);
    Call call = OkHttp3Instrumentation.newCall(client, OkHttp3Instrumentation.build(request));
    call.enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        // Only reports the failure. The next timer tick retries on schedule.
        e.printStackTrace();
        instrumentComplaintsPollFail(e.toString());
      }

      @Override
      public void onResponse(Call call, Response response) {
              // try-with-resources closes the response body on every exit, including the
              // exceptions thrown below.
              try (ResponseBody responseBody = response.body()) {

                // A non-2xx HTTP status is turned into an exception so it takes the same reporting
                // path as parse and database errors.
                if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);

                Headers responseHeaders = response.headers();
                for (int i = 0, size = responseHeaders.size(); i < size; i++) {
                  System.out.println(responseHeaders.name(i) + ": " + responseHeaders.value(i));
                }
                if (responseBody != null) {
                  // string() reads the whole body once, so responseStr is the only copy used for
                  // both parsing and error reporting.
                  String responseStr = responseBody.string();

                  Gson gson = new Gson();
                  FetchComplaintsResponse fetchComplaintsResponse = GsonInstrumentation.fromJson(gson,responseStr, FetchComplaintsResponse.class);
                  if (fetchComplaintsResponse != null) {
                    FetchComplaintsGraphQlResponse graphQlResponse = fetchComplaintsResponse.getData();
                    // A present data object is treated as success, and its contents go straight
                    // into the complaint diff.
                    if (graphQlResponse != null) {
                      PollComplaintOrdersResponse complaintOrders = graphQlResponse.getPollComplaintOrdersResponse();
                      saveToDB(complaintOrders);
                    } else {
                      // error case
                      GraphQlErrorExtensions extensions = fetchComplaintsResponse.getError()[0].extensions;
                      // Anything other than a 401 in the first error's extensions is only
                      // reported. This includes missing extensions, and the service keeps polling
                      // with the same token.
                      if(extensions == null || extensions.StatusCode.intValue() != 401) {
                        instrumentComplaintsPollFail("Invalid Session error on complaint polling err:" + responseStr);
                      } else {
                        // session expired: log out silently and relaunch the app
                        instrumentComplaintsPollFail("errorBody extensions: Status code 401");
                        // A 401 means the stored token is no longer accepted. The app logs out
                        // with a session-invalid reason, and only once that logout completes is
                        // the app relaunched.
                        Authorisation.getInstance().LogoutSilent(FirebaseAnalyticsUtils.LogoutReasons.SESSION_INVALID_IN_COMPLAINTS_POLL, new AuthorisationCallback() {
                          @Override
                          public void onPostSilentLogout() {
                            super.onPostSilentLogout();
                            Log.e(TAG, "access token expired from complaint polling");
                            MainApplication.reLaunchApp();
                          }
                        });
                      }
                    }
                  }
                }
                else {
                  instrumentComplaintsPollFail("Complaints poll empty responseBody");
                }
              } catch (Exception e) {
                // Parse, database and notification errors from this callback all end here and are
                // reported to analytics and New Relic.
                String exception = e.toString();
                Log.e(TAG, exception);
                instrumentComplaintsPollFail(exception);
                AnalyticsUtils.getInstance().newRelicHandledException(TAG, e);

              }

      }
    });

  }


  /**
   * Sends one complaints_poll_failed analytics event. field3 carries the free-text reason, such as
   * an exception string or the raw response.
   */
  private void instrumentComplaintsPollFail(String reason) {
    Log.d(TAG, "post complaints:fail. Reason: " + reason);
    // Log poll fail
    Bundle bundle = new Bundle();
    bundle.putString("field1", "complaints_poll_failed");
    bundle.putString("field2", "custom-client-event");
    bundle.putString("field3", reason);
    AnalyticsUtils.getInstance().logGTMEventFromNative("complaints_poll_failed", bundle);
  }

  /**
   * Reports a poll that found new complaints, with the new-complaint count as a string in field3.
   */
  private void instrumentComplaintsPollNonEmptySuccess(Integer complaintCount) {
    Log.d(TAG, "post poll complaints:success. count: " + complaintCount);
    // Log poll success
    Bundle bundle = new Bundle();
    bundle.putString("field1", "complaints_poll_non_empty_success");
    bundle.putString("field2", "custom-client-event");
    bundle.putString("field3", "" + complaintCount);
    AnalyticsUtils.getInstance().logGTMEventFromNative("complaints_poll_non_empty_success", bundle);
  }

  /**
   * Diffs the polled complaints against the complaints table, upserts them, deletes rows the
   * server no longer returns, then refreshes the UI and notifies. Ratings are handled only if the
   * complaint list is empty or nothing was added or deleted. A null or empty complaint list leaves
   * the stored complaints untouched.
   */
  private void saveToDB(PollComplaintOrdersResponse pollComplaintOrdersResponse) {
    Complaint[] complaints  = pollComplaintOrdersResponse.getRestaurantComplaints();
      if (complaints != null && complaints.length > 0) {
        // create database if it doesn't exist already
        Context mContext = MainApplication.getmContext();
        // The helper is a shared instance obtained from the application context, not the service
        // context.
        ComplaintsDBHelper dbHelper = ComplaintsDBHelper.getInstance(mContext);

        // use a SQL query so we can compare newly fetched complaints with old ones in the DB
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String[] projection = {
                "complaintId",
                "complaintPolledTime"
        };
        Cursor curs;
        if (!(db instanceof SQLiteDatabase)) {
          curs = db.query("complaints", projection, null, null, null, null, null);
        } else {
          curs = SQLiteInstrumentation.query(db, "complaints", projection, null, null, null, null, null);
        }

        // Ids of every complaint already stored before this poll. Ids still in this set after the
        // loop belong to complaints the server dropped.
        Set<String> oldCIds = new HashSet<>();

        while (curs.moveToNext()) {
          oldCIds.add(curs.getString(curs.getColumnIndexOrThrow("complaintId")));
        }
        curs.close();

        Set<String> newCIds = new HashSet<>();

        // also for every response, purge DB of remaining old complaints (complaints not returned)

        int newComplaintCount = 0;
        // Order and complaint ids to report with the notification. They include new complaints
        // plus stored ones that are still inside the 2-minute window.
        List<String> addedCIds = new ArrayList<>();
        List<String> addedOIds = new ArrayList<>();
        int oldComplaintsCount = 0;
        int deletedComplaintsCount = 0;

        // push to db - iterate through array
        for (Complaint complaint : complaints) {
          complaint.setRid(complaint.getRid());
          // Poll time in the same units as the stored complaintPolledTime. It is assumed to be
          // milliseconds to match NEW_COMPLAINTS_PERSISTENT_TIME.
          Long complaintPolledTime = Utils.getCurrentTimeStamp();
          if (!oldCIds.contains(complaint.getComplaintId())) {
            // new complaint - store and notify
            newComplaintCount++;
            addedCIds.add(complaint.getComplaintId());
            addedOIds.add(complaint.getOrderId());
            // New complaints keep the current time as their first-poll time, and that time is
            // written to the row below.
            complaint.setComplaintPolledTime(complaintPolledTime);
          } else {
            // already exists, therefore old
            // If polledTime - DB fetchedTime < 2 min, notify again.
            // Get the time when the complaint was first polled.
            Long oldComplaintPolledTime = null;
            // The stored row is read again by id to get the time this complaint was first polled.
            String[] selectionArgs = {complaint.getComplaintId()};
            if (!(db instanceof SQLiteDatabase)) {
              curs = db.query("complaints", projection, "complaintId=?", selectionArgs, null, null, null);
            } else {
              curs = SQLiteInstrumentation.query(db, "complaints", projection, "complaintId=?", selectionArgs, null, null, null);
            }
            while (curs.moveToNext()) {
              int complaintNumIndex = curs.getColumnIndexOrThrow("complaintPolledTime");
              oldComplaintPolledTime = curs.getLong(complaintNumIndex);
            }
            curs.close();

            // Example: a complaint first stored at time T and seen again at T + 60000 gives 60000
            // < 120000, so it is counted again. At T + 120000 it is not. A missing stored time
            // skips the check.
            if (oldComplaintPolledTime != null && (complaintPolledTime - oldComplaintPolledTime) < NEW_COMPLAINTS_PERSISTENT_TIME) {
              oldComplaintsCount++;
              addedCIds.add(complaint.getComplaintId());
              addedOIds.add(complaint.getOrderId());
            }
            // The stored first-poll time is written back unchanged, so the 2-minute window is
            // always measured from the first poll, not from the latest one.
            complaintPolledTime = oldComplaintPolledTime;
          }
          newCIds.add(complaint.getComplaintId());

          // add/update this complaint into the database
          // Create a new map of values, where column names are the keys
          ContentValues values = new ContentValues();
          values.put("complaintId", complaint.getComplaintId());
          values.put("orderid", complaint.getOrderId());
          values.put("rid", complaint.getRid());
          values.put("complaintPolledTime", complaintPolledTime);

          if (!(db instanceof SQLiteDatabase)) {
            db.insertWithOnConflict("complaints", null, values, SQLiteDatabase.CONFLICT_REPLACE); // replace the row if it already exists
          } else {
            SQLiteInstrumentation.insertWithOnConflict(db, "complaints", null, values, SQLiteDatabase.CONFLICT_REPLACE); // replace the row if it already exists
          }

        }

        // now delete those old entries remaining in the DB set
        for (String cId: newCIds) {
          // Removing every returned id leaves only stored complaints that are missing from this
          // response.
          oldCIds.remove(cId);
        }

        if (oldCIds.size() > 0) {
          deletedComplaintsCount = oldCIds.size();
          for (String cId: oldCIds) {
            // Define 'where' part of query.
            String selection = "complaintId=?";
            // Specify arguments in placeholder order.
            String[] selectionArgs = {cId};
            // Issue SQL statement.
            if (!(db instanceof SQLiteDatabase)) {
              db.delete("complaints", selection, selectionArgs);
            } else {
              SQLiteInstrumentation.delete(db, "complaints", selection, selectionArgs);
            }
          }
        }

        // Only new complaints trigger a notification. Complaints re-included by the 2-minute
        // window just add to the count. For example, 1 new and 1 recent gives "2 New Customer
        // Complaints", while 0 new gives no notification at all.
        if (newComplaintCount > 0) {
          // if there are new complaints, emit refresh event to UI
          fireRefreshEventToUI();
          // if there are new complaints, also notify
          instrumentComplaintsPollNonEmptySuccess(newComplaintCount);
          // Copies are passed, so the receiver gets its own lists of the order and complaint ids
          // being notified.
          Utils.instrumentComplaintsNotification(new ArrayList<>(addedOIds), new ArrayList<>(addedCIds));
          if (newComplaintCount+oldComplaintsCount > 1) {
            postNotificationIfNewComplaints(newComplaintCount+oldComplaintsCount + " New Customer Complaints");
          } else {
            postNotificationIfNewComplaints(newComplaintCount+oldComplaintsCount + " New Customer Complaint");
          }
        } else if (deletedComplaintsCount > 0) {
          // if complaints were removed, emit refresh event to UI
          fireRefreshEventToUI();
        } else {

          // check for ratings
          saveRatingsToDb(pollComplaintOrdersResponse.getRatingsInfo());
        }


      } else { // check for ratings when complaint length = 0 now
        // A null or empty complaint list skips the complaint diff entirely and goes straight to
        // ratings.
        saveRatingsToDb(pollComplaintOrdersResponse.getRatingsInfo());
      }

    }


  /**
   * Diffs polled ratings against the ratings table by complaintId. A rating counts if its id is
   * unknown, or if its latestRatingEpoch is greater than the stored one; only those rows are
   * written and logged. Rows whose ids are not in the response are deleted, then a single
   * notification sums up the changes. A null or empty array does nothing, including no deletions.
   */
  private void saveRatingsToDb(RatingsInfo[] ratingsArray) {
      if (ratingsArray != null && ratingsArray.length > 0) {
          // pull up references DB if exists - if not create
          Context mContext = MainApplication.getmContext();
          ComplaintsDBHelper dbHelper = ComplaintsDBHelper.getInstance(mContext);

          // use a SQL query so we can compare newly fetched ratings with old ones in the DB
          SQLiteDatabase db = dbHelper.getWritableDatabase();
          String[] projection = {
                  "complaintId",
                  "latestRatingEpoch"
          };

          Cursor curs;
          if (!(db instanceof SQLiteDatabase)) {
          curs = db.query("ratings", projection, null, null, null, null, null);
          } else {
              curs = SQLiteInstrumentation.query(db, "ratings", projection, null, null, null, null, null);
          }

          // get key value map of complaintIDs and latest rating epoch

          Map<String, Long> oldRatings = new HashMap<String, Long>();

          while (curs.moveToNext()) {
              String cmId = curs.getString(curs.getColumnIndexOrThrow("complaintId"));
              Long ratingEpoch = curs.getLong(curs.getColumnIndexOrThrow("latestRatingEpoch"));
              oldRatings.put(cmId, ratingEpoch);
          }
          curs.close();

          // iterate through ratingsArray, compare each epoch with the stored one

          int newRatingCount = 0;
          // firstRating is the first changed rating in array order and decides isRevised and the
          // tap target. title and text are overwritten by each changed rating, so they describe
          // the last one.
          RatingsInfo firstRating = null;
          String title = "";
          String text = "";
          Boolean isRevised = false;


          for (RatingsInfo rating: ratingsArray) {
              // insert new data
              if (oldRatings.containsKey(rating.getComplaintId())) {
                  // An equal or older epoch means nothing changed. That rating is neither written
                  // nor counted, and its row stays because its id is removed from oldRatings
                  // below.
                  if (rating.getLatestRatingEpoch() > oldRatings.get(rating.getComplaintId())) {
                      newRatingCount++;
                      if (firstRating == null) {
                          // trigger event only on first rating
                          isRevised = true;
                          firstRating = rating;
                      }

                      // The title shows only the last five characters of the order id. For
                      // example, order 1234567890 appears as #67890, while the body text uses the
                      // full id.
                      title = "Rating changed to " + rating.getLatestRating().toString() + "* by "
                              + rating.getCustomerName() + " on #"
                              + rating.getOrderId().subSequence(rating.getOrderId().length() - 5, rating.getOrderId().length());
                      text = rating.getCustomerName() + " just changed their rating from " + rating.getPastRating().toString() + "* to "
                              + rating.getLatestRating().toString() + "* on the complaint for order ID #" + rating.getOrderId();

                      ContentValues values = new ContentValues();
                      values.put("complaintId", rating.getComplaintId());
                      values.put("orderid", rating.getOrderId());


                      values.put("rid", rating.getRid());
                      values.put("latestRating", rating.getLatestRating());
                      values.put("latestRatingEpoch", rating.getLatestRatingEpoch());
                      values.put("pastRating", rating.getPastRating());
                      values.put("customerName", rating.getCustomerName());


                      if (!(db instanceof SQLiteDatabase)) {
                          db.insertWithOnConflict("ratings", null, values, SQLiteDatabase.CONFLICT_REPLACE); // replace the row if it already exists
                      } else {
                          SQLiteInstrumentation.insertWithOnConflict(db, "ratings", null, values, SQLiteDatabase.CONFLICT_REPLACE); // replace the row if it already exists
                      }

                      // instrument
                      Bundle bundle = new Bundle();
                      // Revised ratings log the same object name that the tap intent carries, so
                      // impression and tap events can be matched.
                      bundle.putString("object_name", "nudge_cta_press_revised_rating");
                      bundle.putString("object_value", rating.getComplaintId());
                      bundle.putString("context", rating.getRid());
                      bundle.putString("event", "impression");
                      bundle.putString("field1", "old_rating: " + rating.getPastRating().toString() + ", revised_rating: " + rating.getLatestRating().toString());
                      AnalyticsUtils.getInstance().logGTMEventFromNative("outlets_overview", bundle);
                  }
              } else {
                  // insert to database
                  newRatingCount++;
                  if (firstRating == null) {
                      // trigger event only on first rating
                      isRevised = false;
                      firstRating = rating;
                  }
                  title = "New " + rating.getLatestRating().toString() + "* Rating from "
                          + rating.getCustomerName() + " on #"
                          + rating.getOrderId().subSequence(rating.getOrderId().length() - 5, rating.getOrderId().length());
                  text = rating.getCustomerName() + " just gave a " + rating.getLatestRating().toString() + "* rating on the complaint for order ID #" + rating.getOrderId();

                  ContentValues values = new ContentValues();
                  values.put("complaintId", rating.getComplaintId());
                  values.put("orderid", rating.getOrderId());
                  values.put("rid", rating.getRid());
                  values.put("latestRating", rating.getLatestRating());
                  values.put("latestRatingEpoch", rating.getLatestRatingEpoch());
                  values.put("pastRating", rating.getPastRating());
                  values.put("customerName", rating.getCustomerName());

                  if (!(db instanceof SQLiteDatabase)) {
                      db.insertWithOnConflict("ratings", null, values, SQLiteDatabase.CONFLICT_REPLACE); // replace the row if it already exists
                  } else {
                      SQLiteInstrumentation.insertWithOnConflict(db, "ratings", null, values, SQLiteDatabase.CONFLICT_REPLACE); // replace the row if it already exists
                  }

                  // instrument
                  Bundle bundle = new Bundle();
                  bundle.putString("object_name", "nudge_cta_press_new_rating");
                  bundle.putString("object_value", rating.getComplaintId());
                  bundle.putString("context", rating.getRid());
                  bundle.putString("event", "impression");
                  bundle.putString("field1", rating.getLatestRating().toString());
                  AnalyticsUtils.getInstance().logGTMEventFromNative("outlets_overview", bundle);
              }


          }

          // Delete stored ratings that are no longer in the response

          for (RatingsInfo rating: ratingsArray) {
              // Removes every id present in the response, whether or not its rating changed, so
              // only ratings the server stopped returning are left to delete.
              oldRatings.remove(rating.getComplaintId());
          }

          if (oldRatings.size() > 0) {
              // Delete all remaining in db that do not exist in reviews array

              for (String cmIdKey: oldRatings.keySet()) {
                  // Define 'where' part of query.
                  String selection = "complaintId=?";
                  // Specify arguments in placeholder order.
                  String[] selectionArgs = {cmIdKey};
                  // Issue SQL statement.
                  if (!(db instanceof SQLiteDatabase)) {
                      db.delete("ratings", selection, selectionArgs);
                  } else {
                      SQLiteInstrumentation.delete(db, "ratings", selection, selectionArgs);
                  }
              }
          }

          // Several changes become one notification. For example, 3 changes give the generic title
          // and the last rating's text plus " & 2 more ratings", while the tap target stays the
          // first changed rating.
          if (newRatingCount > 1) {
              String supplement = (newRatingCount - 1) + " more ratings";
              text = text + " & " + supplement;
              Log.d(TAG, firstRating.getComplaintId()+firstRating.getRid());
              postNotificationForRatings("New Customer Ratings", text, firstRating, isRevised);

          } else if (newRatingCount > 0) {
              // With exactly one change, the title and text describe that rating, which is also
              // firstRating.
              postNotificationForRatings(title, text, firstRating, isRevised);
          }

      }
  }


  /**
   * Sends an implicit broadcast through the application context. Any receiver registered for this
   * action can reload the complaints list.
   */
  private void fireRefreshEventToUI () {
      Intent intent = new Intent();
      intent.setAction("notify_complaints_list_change");
      MainApplication.getmContext().sendBroadcast(intent);
  }

  /**
   * Posts the new-complaints alert on the channel for id 14. It always uses notify id 14, so each
   * post replaces the previous complaint alert instead of stacking.
   */
  private void postNotificationIfNewComplaints (String contentString) {

    // Ensures the channel exists before the builder references its id. Creating an existing
    // channel is expected to be harmless on Android.
    PushNotificationUtils.getInstance().createNotificationChannel(14,"Complaint Notifications");

    // Setup Android Push Notification
    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder( this,
            PushNotificationUtils.getInstance().getChannelIdByNotificationId(14));

    Bitmap notificationImage = BitmapFactoryInstrumentation.decodeResource(getResources(), R.mipmap.ic_launcher);
    // The vibrate pattern alternates 1000 ms waits and 1000 ms buzzes. Together with the insistent
    // flag below, this keeps the alert noisy until the user acts on it.
    notificationBuilder.setContentTitle("Partner App")
            .setLargeIcon(notificationImage)
            .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
                1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
                1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
                1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
                1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
                1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
                1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
                1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
                1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
                1000, 1000, 1000, 1000})
            .setAutoCancel(true)
            .setSound(PushNotificationUtils.getInstance().getRingtoneByNotificationID(14))
            .setSmallIcon(R.drawable.notification_icon)
            .setPriority(Notification.PRIORITY_HIGH)
            .setStyle(new NotificationCompat.BigTextStyle().bigText(""))
            .setContentText(contentString);
    // Public visibility shows the full content on the lock screen.
    notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

    // Add delete Pending Intent
    PendingIntent deletePendingIntent = createPendingIntent(15 );
    notificationBuilder.setDeleteIntent(deletePendingIntent);

    // Add Content Pending Intent
    PendingIntent contentPendingIntent = createPendingIntent(16);
    notificationBuilder.setContentIntent(contentPendingIntent);

    Notification notification = notificationBuilder.build();

    // Default lights, repeat the sound until the notification is handled
    notification.defaults = Notification.DEFAULT_LIGHTS;
    // The flag is ORed in so the flags set by the builder, such as auto-cancel, are kept.
    notification.flags |= Notification.FLAG_INSISTENT;


    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
    notificationManager.notify(14, notification);
  }

  /**
   * Posts the rating alert. For a revision, the notification id and channel come from the rating
   * change. For example, latest 4 and past 2 give ratingDiff 2, passed to
   * getNotificationIdByRatingValue. New ratings use a diff of 0.
   */
  private void postNotificationForRatings (String title, String text, RatingsInfo rating, Boolean isRevised) {

    Integer ratingDiff = 0;
    if (isRevised) {
      ratingDiff = rating.getLatestRating() - rating.getPastRating();
    }
    Integer ratingsNotificationReferenceID = PushNotificationUtils.getInstance().getNotificationIdByRatingValue(16, ratingDiff);

    PushNotificationUtils.getInstance().createNotificationChannel(16,isRevised ? ratingDiff.toString() : "0");

    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,
            PushNotificationUtils.getInstance().getChannelIdByNotificationId(ratingsNotificationReferenceID));
    Log.d(TAG,"rating flow triggered - in postNotificationForRatings   " + title + "  " + text);

    Bitmap notificationImage = BitmapFactoryInstrumentation.decodeResource(getResources(), R.mipmap.ic_launcher);

    // Setup notification content
    notificationBuilder.setContentTitle(title)
            .setLargeIcon(notificationImage)
            .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
              1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
              1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
              1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
              1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
              1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
              1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
              1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
              1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
              1000, 1000, 1000, 1000})
            .setAutoCancel(true)
            .setSound(PushNotificationUtils.getInstance().getRingtoneByNotificationID(ratingsNotificationReferenceID))
            .setSmallIcon(R.drawable.notification_icon)
            .setPriority(Notification.PRIORITY_HIGH)
            .setStyle(new NotificationCompat.BigTextStyle().bigText(""))
            .setContentText(text);
    notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

    // Add delete Pending Intent
    PendingIntent deletePendingIntent = createPendingRatingIntent(19,  rating, isRevised );
    notificationBuilder.setDeleteIntent(deletePendingIntent);

    // Add Content Pending Intent
    PendingIntent contentPendingIntent = createPendingRatingIntent(20, rating, isRevised);
    notificationBuilder.setContentIntent(contentPendingIntent);

    Notification notification = notificationBuilder.build();

    // Default lights, repeat the sound until the notification is handled
    notification.defaults = Notification.DEFAULT_LIGHTS;
    notification.flags |= Notification.FLAG_INSISTENT;


    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
    // Ratings with the same derived id replace each other's notification, while different
    // differences can show side by side.
    notificationManager.notify(ratingsNotificationReferenceID, notification);
  }

  /**
   * Builds the intent that NotificationActionHandlerActivity receives. The notification id is both
   * the extra and the request code, and only the tap intent (16) adds the complaints landing
   * route.
   */
  private PendingIntent createPendingIntent(int notificationID) {
    Intent intent = new Intent(this, NotificationActionHandlerActivity.class);
    intent.putExtra("notification_arg", notificationID);
    if (notificationID == 16) {
      intent.putExtra("landingActivity", "partner:/complaints//");
    }
    return PendingIntent.getActivity(
            this,
            notificationID,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
  }

  /**
   * Like createPendingIntent, but the tap intent (20) also carries a route to the specific
   * complaint and the analytics fields. For example, complaint C1 at restaurant 55 gives
   * partner:/complaints/C1/55.
   */
  private PendingIntent createPendingRatingIntent(int notificationID, RatingsInfo rating, Boolean isRevised) {
    Intent intent = new Intent(this, NotificationActionHandlerActivity.class);
    intent.putExtra("notification_arg", notificationID);
    if (notificationID == 20) {
      intent.putExtra("landingActivity", "partner:/complaints/"+rating.getComplaintId()+"/"+rating.getRid());
      intent.putExtra("ratingComplaintId",rating.getComplaintId());
      intent.putExtra("ratingRid",rating.getRid());
      if (isRevised) {
        intent.putExtra("ratingObjectName", "nudge_cta_press_revised_rating");
        // These two extras repeat the impression event's object name and value, so the tap can be
        // logged in the same format.
        intent.putExtra("ratingValue", "old_rating: " + rating.getPastRating().toString() + ", revised_rating: " + rating.getLatestRating().toString());
      } else {
        intent.putExtra("ratingObjectName", "nudge_cta_press_new_rating");
        intent.putExtra("ratingValue", rating.getLatestRating().toString());
      }
    }
    return PendingIntent.getActivity(
            this,
            notificationID,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
  }

  // Service start methods:


  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public void onCreate() {
    super.onCreate();

    // Token and client are prepared before the first tick. onCreate runs before onStartCommand, so
    // makeApiCall always has them.
    accessToken = AsyncStorageUtils.getInstance().getAccessToken();
    OkHttpClient.Builder builder = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS);

    // Stetho is added as a network interceptor only when network debugging is on.
    if (Utils.debugNetwork()) {
      builder.addNetworkInterceptor(new StethoInterceptor());
    }

    client = builder.build();

    // Create the notification channel for the foreground notification
    PushNotificationUtils.getInstance().createNotificationChannel(13, "Complaint Lookup Service");

    Bitmap icon = BitmapFactoryInstrumentation.decodeResource(getResources(),
            R.mipmap.ic_launcher);
    // Tapping the ongoing notification just opens MainActivity.
    Intent notificationIntent = new Intent(this, MainActivity.class);

    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
            notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

    Notification notification = new NotificationCompat.Builder(this, PushNotificationUtils.getInstance().getChannelIdByNotificationId(13))
            .setLargeIcon(icon)
            .setSmallIcon(R.drawable.notification_icon)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.looking_for_complaints))
            .setContentIntent(pendingIntent)
            .build();
    try {
      // From Android Q, startForeground also takes the service types declared in the manifest.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        startForeground(13, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);
      } else {
        startForeground(13, notification);
      }
    } catch (Exception e) {
      // A refused foreground start is only reported. The service goes on and onStartCommand still
      // starts polling.
      Utils.logStartForegroundServiceNewRelicEvent(this, "ComplaintsPollingService", e.getMessage());
    }

  }

  @Override
  // this is called when starting service each time
  public int onStartCommand(Intent intent, int flags, int startId) {
    Log.d(TAG, "intent = " + intent + " startId = " + startId);
    // forceFetch wipes the complaints table first, so the next diff treats every returned
    // complaint as new and notifies again.
    if(intent != null && intent.getBooleanExtra("forceFetch", false)){
      clearDbRows();
    }
    // initial kickoff
    handler.removeCallbacks(timerTic);
    timerTic.run();

    return START_REDELIVER_INTENT; // restart service unless explicitly stopped
  }

  /**
   * Deletes every complaint row on a new background thread, leaving the ratings table as it is.
   * The call returns before the delete finishes.
   */
  private void clearDbRows(){
    Thread t = new Thread(new Runnable() {
      @Override
      public void run() {
        Context mContext = MainApplication.getmContext();
        ComplaintsDBHelper dbHelper = ComplaintsDBHelper.getInstance(mContext);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (!(db instanceof SQLiteDatabase)) {
          db.execSQL("DELETE FROM complaints");
        } else {
          SQLiteInstrumentation.execSQL(db, "DELETE FROM complaints");
        }
      }
    });
    t.start();
  }




  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops future ticks. A request already enqueued can still call back after this.
    handler.removeCallbacks(timerTic);
  }

  @Override
  public void onTaskRemoved(Intent rootIntent) {
    Log.d(TAG, "onTaskRemoved rootIntent = " + rootIntent);
    super.onTaskRemoved(rootIntent);
    Context mContext = MainApplication.getmContext();
    AlarmManager alarmService = (AlarmManager)mContext.getSystemService(Context.ALARM_SERVICE);
    // From Android S, the method returns without scheduling a restart when exact alarms are not
    // allowed, and it logs that case.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmService.canScheduleExactAlarms()) {
      Utils.logNoAlarmPermissionNewRelicEvent("ComplaintsPollingService");
      return;
    }

    Intent restartServiceIntent = new Intent(mContext, ComplaintsPollingService.class);
    restartServiceIntent.setPackage("in.swiggy.partnerapp");
    restartServiceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // Request code 1 and FLAG_ONE_SHOT make the PendingIntent usable for a single start.
    PendingIntent restartServicePendingIntent = PendingIntent.getService(mContext, 1,
            restartServiceIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_ONE_SHOT);

    if (alarmService != null) {
      // ELAPSED_REALTIME counts from boot and does not wake the device, so a sleeping device
      // starts the service on its next wake.
      alarmService.set(AlarmManager.ELAPSED_REALTIME,
              SystemClock.elapsedRealtime() + 3000, restartServicePendingIntent);
    } else {
      Log.e(TAG, "Could not restart service");
    }
  }

}
