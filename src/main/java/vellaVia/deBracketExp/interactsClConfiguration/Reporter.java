package vellaVia.deBracketExp.interactsClConfiguration;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.filePointerPro.preSignalLi.signalStatementLiteral;
import vellaVia.functorCaRaw.daSuspend.StringPairCallback;
import vellaVia.functorCaRaw.daSuspend.compileMe.AppState;
import vellaVia.functorCaRaw.daSuspend.concurrentPortProfile;
import vellaVia.functorCaRaw.daSuspend.identifierHa.OrientationManager;
import vellaVia.functorCaRaw.daSuspend.constants.NetworkMonitor;
import vellaVia.functorCaRaw.daSuspend.schemeDemRaw.ConfigManager;

import app.resources.Strings;

import java.util.Map;

import app.ads.banner.BannerAdBase;

public class Reporter extends MediationHub {
   private static String logTag = "vellaVia.deBracketExp.interactsClConfiguration.foConOv";
   private static final long timeoutMillis = 5000L;
   private static boolean initDone;
   static boolean active;
   public static boolean started;
   private static final StringPairCallback listener = new StringPairForwarder();

   public static void launch(Context context) {
      if (AdManager.isReady7()) {
         Logger.error(
            logTag, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-58)
         );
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
            String label = OrientationManager.isOrientationLocked()
               ? Strings.decodeSeedFirst((byte)-58, new byte[]{}, new byte[]{})
               : Strings.decodeWithKeyFirst(new byte[]{}, (byte)-58, new byte[]{});
            signalStatementLiteral.dispatchEvent(
               Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-58),
               label
            );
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
      if (activity == null)
         throw new NullPointerException(
            Strings.decodeSeedFirst((byte)-58, new byte[]{}, new byte[]{}));
      concurrentPortProfile.addListener(listener);
      MediationHub.currentActivity = activity;
      Logger.error(
         logTag,
         Strings.decodeWithKeyFirst(new byte[]{}, (byte)-58, new byte[]{}) + MediationHub.currentActivity);
      initOnce();
      reloadEntries();
      Logger.error(
         Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-58),
         Strings.decodeSeedFirst((byte)-58, new byte[]{}, new byte[]{}));
      ConfigManager.setLoadListener(new ConfigLoadedListener());
      if (MediationHub.banners != null) {
         Logger.error(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte)-58, new byte[]{}));

         for(BannerAdBase drable : MediationHub.banners.values()) {
            drable.reset();
         }
      } else {
         Logger.error(logTag, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-58));
      }

      MediationHub.applyActivity(activity);
      if (!started) {
         return;
      }

      propertyHas.refresh();
      AdDisplayManager.runEnabledTasks();
      Logger.error(
         Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-58),
         Strings.decodeWithKeyFirst(new byte[]{}, (byte)-58, new byte[]{})
      );
      deriAtomic.applyPendingActions();
   }

   public static void onStarted() {
      MediationHub.cancelPending();
      propertyHas.regChImmu();
      AdDisplayManager.regChImmu();
      deriAtomic.regChImmu();
      started = true;
      concurrentPortProfile.removeListener(listener);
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
      MediationHub.runTask(new StateUpdateTask(debugMode, limit));
   }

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

   public static void pause() {
      MediationHub.cancelPending();
      Logger.error(
         logTag,
         Strings.decodeWithKeyFirst(new byte[]{}, (byte)-58, new byte[]{}) + MediationHub.currentActivity
      );
      MediationHub.resumed = false;

      for(BannerAdBase drable : MediationHub.banners.values()) {
         drable.pause();
      }
   }

   public static void deactivateAll() {
      for(BannerAdBase drable : MediationHub.banners.values()) {
         drable.setVisible(false);
      }
   }

   public static void refresh() {
      Logger.error(
         logTag,
         Strings.decodeWithKeyFirst(new byte[]{}, (byte)-58, new byte[]{}) + MediationHub.currentActivity
      );

      for(BannerAdBase drable : MediationHub.banners.values()) {
         drable.refresh();
      }
   }

   static void dispatchInit() {
      MediationHub.runTask(new DeactivateAllTask());
   }

   public static void stop() {
      Logger.error(
         logTag,
         Strings.decodeSeedFirst((byte)-58, new byte[]{}, new byte[]{})
            + MediationHub.currentActivity
      );

      for(BannerAdBase drable : MediationHub.banners.values()) {
         drable.stop();
      }
   }

   @SuppressLint({"NamingConventionWarning"})
   public static void paCleOperation(String functionKey, int value) {
      MediationHub.runTask(new RegistrationTask(functionKey, value));
   }

   @SuppressLint({"NamingConventionWarning"})
   public static void prefixOnli() {
      MediationHub.runTask(new ApplyPrioritiesTask());
   }

   // Shows every entry with a positive priority and marks the one with the lowest priority.
   static void activateByPriority(Map<String, Integer> oopArr) {
      if (oopArr != null && oopArr.size() != 0) {
         int lowestPriority = Integer.MAX_VALUE;
         BannerAdBase topBanner = null;

         for(String nit : oopArr.keySet()) {
            int priority = oopArr.get(nit).intValue();

            try {
               PriorityListener priorityListener = MediationHub.priorityListener;
               if (priorityListener != null) {
                  priorityListener.onPriority(nit, priority);
               }

               BannerAdBase stringNit = MediationHub.banners.get(nit);
               if (stringNit != null) {
                  if (priority <= 0) {
                     Logger.error(
                        logTag,
                        Strings.decodeSeedFirst((byte)-58, new byte[]{}, new byte[]{})
                           + stringNit.getName()
                     );
                     stringNit.setVisible(false);
                  } else {
                     Logger.error(
                        logTag,
                        Strings.decodeWithKeyFirst(new byte[]{}, (byte)-58, new byte[]{})
                           + stringNit.getName()
                     );
                     if (!stringNit.isInitialized()) {
                        stringNit.setVisible(true);
                        MediationHub.applyActivity(MediationHub.currentActivity);
                        propertyHas.clipboardClassModifier(stringNit);
                        stringNit.attachToActivity(MediationHub.currentActivity);
                        stringNit.createContainer(MediationHub.currentActivity);
                        stringNit.applyLayout(MediationHub.currentActivity);
                        stringNit.applyGravity(MediationHub.currentActivity);
                        stringNit.applyMargins(MediationHub.currentActivity);
                        stringNit.applyBackground(MediationHub.currentActivity);
                        stringNit.createAdView(MediationHub.currentActivity);
                        stringNit.registerCallbacks(MediationHub.currentActivity);
                        stringNit.loadAd(MediationHub.currentActivity);
                        stringNit.startRefresh(MediationHub.currentActivity);
                        stringNit.showView(MediationHub.currentActivity);
                        stringNit.trackShown(MediationHub.currentActivity);
                     }

                     if (priority < lowestPriority) {
                        if (topBanner != null) {
                           topBanner.setFinished(false);
                        }

                        stringNit.setFinished(true);
                        topBanner = stringNit;
                        lowestPriority = priority;
                        Logger.error(
                           Strings.decodeWithKeyFirst(new byte[]{}, (byte)-58, new byte[]{}),
                           Strings.decodeSeedFirst((byte)-58, new byte[]{}, new byte[]{})
                              + stringNit.getName()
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

   public static void resume() {
      Logger.error(
         logTag,
         Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-58)
            + MediationHub.currentActivity
      );
      MediationHub.resumed = true;

      for(BannerAdBase drable : MediationHub.banners.values()) {
         drable.resume();
      }
   }

   public static void initOnce() {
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

   public static void verifyAndNotify(Context context) {
      String blacklistString = NetworkMonitor.secondaryAllowList(
         Strings.decodeWithKeyFirst(new byte[]{}, (byte)-58, new byte[]{}),
         Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-58)
      );
      if (Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-58).equals(blacklistString)) {
         Logger.error(
            logTag, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-58)
         );
         BannerPresenter.getInstance().show(context, true, true);
      }
   }
}
