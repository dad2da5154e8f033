/*
 * Manages a keyed set of banner plugins stored in MediationHub.banners, and passes activity
 * lifecycle calls (pause, resume, refresh, stop) on to each of them. attachActivity stores the
 * current activity, runs one-time initialization, reloads the plugins for that activity and resets
 * them; its later steps run only after onStarted has set the started flag. Priority application,
 * registration and state updates are queued through MediationHub.runTask as task objects instead
 * of running inline. launch either reports a state through AppState, starts AdManager, or falls
 * back to verifyAndNotify. All state is static and shared by every caller.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.filePointerPro.preSignalLi.signalStatementLiteral;
import vellaVia.functorCaRaw.daSuspend.StringPairCallback;
import vellaVia.functorCaRaw.daSuspend.compileMe.AppState;
import vellaVia.functorCaRaw.daSuspend.AppProfile;
import vellaVia.functorCaRaw.daSuspend.identifierHa.OrientationManager;
import vellaVia.functorCaRaw.daSuspend.constants.NetworkMonitor;
import vellaVia.functorCaRaw.daSuspend.schemeDemRaw.ConfigManager;

import app.resources.Strings;

import java.util.Map;

import app.ads.banner.BannerAdBase;

/**
 * All members are static, so these flags and the MediationHub fields are shared process-wide
 * rather than held per instance.
 */
public class Reporter extends MediationHub {
   private static String logTag = "vellaVia.deBracketExp.interactsClConfiguration.foConOv";
   private static final long timeoutMillis = 5000L;
   /**
    * Guards initOnce so that MediationHub.initialize runs at most once while this class stays
    * loaded.
    */
   private static boolean initDone;
   static boolean active;
   /**
    * Set only by onStarted; while it is false, attachActivity returns right after applying the
    * activity.
    */
   public static boolean started;
   /**
    * One shared instance is added to AppProfile in attachActivity and removed in onStarted, so the
    * removal targets the same object that was added.
    */
   private static final StringPairCallback listener = new StringPairForwarder();

   /**
    * Produces one of four outcomes. If AdManager is not set up, it only reports a state. If the
    * banner is blocked or the interval has not elapsed, it reports and stops. Otherwise it
    * dispatches an event and then either starts AdManager or reports and runs verifyAndNotify.
    */
   public static void launch(Context context) {
      if (AdManager.isSetUp()) {
         Logger.error(
            logTag, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-58)
         );
         // Blocking is checked before the interval, so a blocked banner takes this branch even
         // after the interval has elapsed.
         if (BannerAdBase.isBlocked()) {
            Logger.verbose(logTag, Strings.decodeSeedFirst((byte)-58, new byte[]{}, new byte[]{}));
            AppState.getInstance()
               .sendWithContext(
                  context,
                  Strings.decodeSeedFirst((byte)-58, new byte[]{}, new byte[]{}),
                  Strings.decodeWithKeyFirst(new byte[]{}, (byte)-58, new byte[]{})
               );
         } else if (!AdManager.isIntervalElapsed()) {
            Logger.verbose(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte)-58, new byte[]{}));
            AppState.getInstance()
               .sendWithContext(
                  context,
                  Strings.decodeSeedFirst((byte)-58, new byte[]{}, new byte[]{}),
                  Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-58)
               );
         } else {
            // The event label depends only on whether orientation is locked.
            String label = OrientationManager.isOrientationLocked()
               ? Strings.decodeSeedFirst((byte)-58, new byte[]{}, new byte[]{})
               : Strings.decodeWithKeyFirst(new byte[]{}, (byte)-58, new byte[]{});
            signalStatementLiteral.dispatchEvent(
               Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-58),
               label
            );
            // AdManager is started only when an ad is available; otherwise the fallback path below
            // runs instead.
            if (AdManager.isAdAvailable()) {
               Logger.error(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte)-58, new byte[]{}));
               AdManager.start();
            } else {
               AppState.getInstance()
                  .sendWithContext(
                     context,
                     Strings.decodeSeedFirst((byte)-58, new byte[]{}, new byte[]{}),
                     Strings.decodeSeedFirst((byte)-58, new byte[]{}, new byte[]{})
                  );
               signalStatementLiteral.dispatchEvent(
                  Strings.decodeWithKeyFirst(new byte[]{}, (byte)-58, new byte[]{}), ""
               );
               Logger.error(logTag, Strings.decodeSeedFirst((byte)-58, new byte[]{}, new byte[]{}));
               verifyAndNotify(context);
            }
         }
      } else {
         Logger.error(
            logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte)-58, new byte[]{})
         );
         AppState.getInstance()
            .sendWithContext(
               context,
               Strings.decodeSeedFirst((byte)-58, new byte[]{}, new byte[]{}),
               Strings.decodeSeedFirst((byte)-58, new byte[]{}, new byte[]{})
            );
      }
   }

   public static void attachActivity(@NonNull Activity activity) {
      // Checked explicitly because @NonNull is not enforced at runtime for callers.
      if (activity == null)
         throw new NullPointerException(
            Strings.decodeSeedFirst((byte)-58, new byte[]{}, new byte[]{}));
      AppProfile.addListener(listener);
      // Must be set before reloadEntries, which loads banners for MediationHub.currentActivity.
      MediationHub.currentActivity = activity;
      Logger.error(
         logTag,
         Strings.decodeWithKeyFirst(new byte[]{}, (byte)-58, new byte[]{}) + MediationHub.currentActivity);
      // Runs before reloadEntries so the hub is initialized before any banners are loaded into it.
      initOnce();
      reloadEntries();
      Logger.error(
         Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-58),
         Strings.decodeSeedFirst((byte)-58, new byte[]{}, new byte[]{}));
      ConfigManager.setLoadListener(new ConfigLoadedListener());
      // Each plugin just loaded by reloadEntries is reset before the activity is applied to the
      // hub.
      if (MediationHub.banners != null) {
         Logger.error(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte)-58, new byte[]{}));

         for(BannerAdBase plugin : MediationHub.banners.values()) {
            plugin.reset();
         }
      } else {
         Logger.error(logTag, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-58));
      }

      MediationHub.applyActivity(activity);
      // Until onStarted has run, attaching stops here, which skips the refresh, the enabled tasks
      // and the pending actions.
      if (!started) {
         return;
      }

      propertyHas.refresh();
      AdDisplayManager.runEnabledTasks();
      Logger.error(
         Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-58),
         Strings.decodeWithKeyFirst(new byte[]{}, (byte)-58, new byte[]{})
      );
      // Pending actions are applied last, after the refresh and the enabled tasks have run.
      deriAtomic.applyPendingActions();
   }

   /**
    * Cancels pending hub work and calls regChImmu on three collaborators before setting started,
    * so any later attachActivity call runs its full path; the listener is then unregistered.
    */
   public static void onStarted() {
      MediationHub.cancelPending();
      propertyHas.regChImmu();
      AdDisplayManager.regChImmu();
      deriAtomic.regChImmu();
      started = true;
      AppProfile.removeListener(listener);
   }

   @SuppressLint({"NamingConventionWarning"})
   public static void demApplicationOperating(boolean debugMode, int limit) {
      Logger.error(
         logTag,
         Strings.decodeSeedFirst((byte)-58, new byte[]{}, new byte[]{})
            + debugMode
            + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-58)
            + limit
      );
      // The two arguments are captured in a task and run by the hub rather than on the calling
      // thread's current step.
      MediationHub.runTask(new StateUpdateTask(debugMode, limit));
   }

   /**
    * Replaces the map's contents with banners loaded for the current activity. If loadBanners
    * throws, the map stays empty. If protocolOpt throws, the loaded entries remain. In both cases
    * the exception message is only logged at debug level.
    */
   private static void reloadEntries() {
      MediationHub.banners.clear();

      try {
         MediationHub.banners.putAll(MediationHub.loadBanners(MediationHub.currentActivity));
         propertyHas.protocolOpt();
      } catch (Exception e) {
         Logger.debug(
            Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-58), e.getMessage()
         );
      }
   }

   /**
    * Cancels pending hub work and clears the resumed flag before pausing every plugin.
    */
   public static void pause() {
      MediationHub.cancelPending();
      Logger.error(
         logTag,
         Strings.decodeWithKeyFirst(new byte[]{}, (byte)-58, new byte[]{}) + MediationHub.currentActivity
      );
      MediationHub.resumed = false;

      for(BannerAdBase plugin : MediationHub.banners.values()) {
         plugin.pause();
      }
   }

   /**
    * Only hides each plugin; none of them is paused or stopped.
    */
   public static void deactivateAll() {
      for(BannerAdBase plugin : MediationHub.banners.values()) {
         plugin.setVisible(false);
      }
   }

   public static void refresh() {
      Logger.error(
         logTag,
         Strings.decodeWithKeyFirst(new byte[]{}, (byte)-58, new byte[]{}) + MediationHub.currentActivity
      );

      for(BannerAdBase plugin : MediationHub.banners.values()) {
         plugin.refresh();
      }
   }

   /**
    * Queues the hiding as a DeactivateAllTask instead of calling deactivateAll directly.
    */
   static void dispatchInit() {
      MediationHub.runTask(new DeactivateAllTask());
   }

   public static void stop() {
      Logger.error(
         logTag,
         Strings.decodeSeedFirst((byte)-58, new byte[]{}, new byte[]{})
            + MediationHub.currentActivity
      );

      for(BannerAdBase plugin : MediationHub.banners.values()) {
         plugin.stop();
      }
   }

   @SuppressLint({"NamingConventionWarning"})
   public static void paCleOperation(String functionKey, int value) {
      // Queues a RegistrationTask that holds the key and value.
      MediationHub.runTask(new RegistrationTask(functionKey, value));
   }

   @SuppressLint({"NamingConventionWarning"})
   public static void prefixOnli() {
      // Queues an ApplyPrioritiesTask instead of applying priorities here.
      MediationHub.runTask(new ApplyPrioritiesTask());
   }

   // Shows every entry with a positive priority and marks the one with the lowest priority.
   static void activateByPriority(Map<String, Integer> priorities) {
      // A null or empty map only logs and changes no plugin.
      if (priorities != null && priorities.size() != 0) {
         int lowestPriority = Integer.MAX_VALUE;
         BannerAdBase topBanner = null;

         for(String name : priorities.keySet()) {
            // Each value must be non-null, because this unboxing sits outside the per-entry try
            // block.
            int priority = priorities.get(name).intValue();

            // A failure on one entry is logged, and the loop moves on to the next name.
            try {
               PriorityListener priorityListener = MediationHub.priorityListener;
               // The listener is told every name and priority, including names that have no loaded
               // plugin.
               if (priorityListener != null) {
                  priorityListener.onPriority(name, priority);
               }

               BannerAdBase plugin = MediationHub.banners.get(name);
               if (plugin != null) {
                  // A priority of zero or below hides the plugin.
                  if (priority <= 0) {
                     Logger.error(
                        logTag,
                        Strings.decodeSeedFirst((byte)-58, new byte[]{}, new byte[]{})
                           + plugin.getName()
                     );
                     plugin.setVisible(false);
                  } else {
                     Logger.error(
                        logTag,
                        Strings.decodeWithKeyFirst(new byte[]{}, (byte)-58, new byte[]{})
                           + plugin.getName()
                     );
                     // The full setup sequence, from attaching through tracking, runs only for
                     // plugins that are not yet initialized; initialized ones skip straight to the
                     // lowest-priority check.
                     if (!plugin.isInitialized()) {
                        plugin.setVisible(true);
                        MediationHub.applyActivity(MediationHub.currentActivity);
                        propertyHas.joinOverlay(plugin);
                        plugin.attachToActivity(MediationHub.currentActivity);
                        plugin.createContainer(MediationHub.currentActivity);
                        plugin.applyLayout(MediationHub.currentActivity);
                        plugin.applyGravity(MediationHub.currentActivity);
                        plugin.applyMargins(MediationHub.currentActivity);
                        plugin.applyBackground(MediationHub.currentActivity);
                        plugin.createAdView(MediationHub.currentActivity);
                        plugin.registerCallbacks(MediationHub.currentActivity);
                        plugin.loadAd(MediationHub.currentActivity);
                        plugin.startRefresh(MediationHub.currentActivity);
                        plugin.showView(MediationHub.currentActivity);
                        plugin.trackShown(MediationHub.currentActivity);
                     }

                     // Strict less-than keeps the first plugin seen on ties, so map iteration
                     // order decides them. Example with iteration order a:3, b:1, c:2: a is marked
                     // (lowest 3), then b is marked and a is unmarked (lowest 1), and c is left
                     // unmarked because 2 is not below 1.
                     if (priority < lowestPriority) {
                        if (topBanner != null) {
                           topBanner.setFinished(false);
                        }

                        plugin.setFinished(true);
                        topBanner = plugin;
                        lowestPriority = priority;
                        Logger.error(
                           Strings.decodeWithKeyFirst(new byte[]{}, (byte)-58, new byte[]{}),
                           Strings.decodeSeedFirst((byte)-58, new byte[]{}, new byte[]{})
                              + plugin.getName()
                        );
                     }
                  }
               }
            } catch (Exception e) {
               Logger.debug(
                  Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-58),
                  e.getMessage()
               );
            }
         }
      } else {
         Logger.error(logTag, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-58));
      }
   }

   /**
    * Sets the resumed flag before resuming every plugin, which mirrors pause.
    */
   public static void resume() {
      Logger.error(
         logTag,
         Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-58)
            + MediationHub.currentActivity
      );
      MediationHub.resumed = true;

      for(BannerAdBase plugin : MediationHub.banners.values()) {
         plugin.resume();
      }
   }

   public static void initOnce() {
      // The flag is set before initialize runs, so if initialize throws, later calls do not retry
      // it.
      if (!initDone) {
         initDone = true;
         Logger.error(
            Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-58),
            Strings.decodeSeedFirst((byte)-58, new byte[]{}, new byte[]{})
         );
         MediationHub.initialize();
      }
   }

   static String getLogTag() {
      return logTag;
   }

   /**
    * Shows the BannerPresenter only when the value read from NetworkMonitor equals the expected
    * string; otherwise it does nothing.
    */
   public static void verifyAndNotify(Context context) {
      String blacklistString = NetworkMonitor.secondaryAllowList(
         Strings.decodeWithKeyFirst(new byte[]{}, (byte)-58, new byte[]{}),
         Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-58)
      );
      // The constant is the receiver of equals, so a null result from NetworkMonitor compares
      // false instead of throwing.
      if (Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-58).equals(blacklistString)) {
         Logger.error(
            logTag, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-58)
         );
         BannerPresenter.getInstance().show(context, true, true);
      }
   }
}
