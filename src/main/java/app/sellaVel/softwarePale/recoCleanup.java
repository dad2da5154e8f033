/*
 * A static helper that holds one activity-bound state for every caller. init records the target
 * activity and host bridge, and on the first call or on an activity change it passes audio
 * properties to native code and creates the music player, asset manager and vibrator. The settings
 * accessors resolve a store name from local config when it is blank, then read or write through
 * PrefsStore, returning the caller's default when no store exists. Music calls use the player
 * built in init; effect and sensor calls use objects built lazily on first use, and onStart and
 * onStop consult two flags to re-register sensors. init must run before any method that uses
 * audioPlayer, host, packageName or assetManager, since only init assigns them.
 */
package app.sellaVel.softwarePale;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowInsets;
import android.view.WindowManager;

import vellaVia.deBracketExp.igadg9n3.config.PrefsStore;
import vellaVia.deBracketExp.igadg9n3.config.SettingsStore;
import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.deBracketExp.common.util.StringUtils;
import vellaVia.functorCaRaw.daSuspend.AppProfile;
import vellaVia.functorCaRaw.daSuspend.initializeFieldLink;

import app.resources.Strings;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public class recoCleanup {
	/**
	 * Codes returned by chainAtomicEnti; any connection type other than mobile or wifi maps to
	 * NETWORK_NONE.
	 */
	public static final int NETWORK_NONE = 0;
	public static final int NETWORK_WIFI = 1;
	public static final int NETWORK_MOBILE = 2;
	/**
	 * Only used by init to detect an activity change; getActivity reads the activity from
	 * initializeFieldLink instead.
	 */
	private static Activity activity;
	private static HostBridge host;
	private static HelperCallback callback;
	private static AssetManager assetManager;
	private static final String LOG_TAG = recoCleanup.class.getSimpleName();
	private static AudioPlayer audioPlayer;
	private static String packageName;
	/**
	 * Stays null until init runs; registerGetter checks for null before vibrating.
	 */
	private static Vibrator vibrator = null;
	/**
	 * Insertion-ordered and duplicate-free; the getter hands out this live set, not a copy.
	 */
	private static Set<PreferenceManager.OnActivityResultListener> activityResultListeners = new LinkedHashSet<>();

	private static final int UNUSED_FIVE = 5;
	private static imagEqual sensors;
	private static boolean resumed;
	/**
	 * These two flags record what was requested, so onStart can re-register after onStop without
	 * callers asking again.
	 */
	private static boolean sensorsEnabled;
	private static boolean magneticFieldEnabled;
	private static SoundEffectPlayer soundEffects;
	/**
	 * Empty means not yet resolved; immutabilityEf fills it once and then returns the cached
	 * value.
	 */
	private static String apkPath = "";
	/**
	 * Created eagerly so that registering, unregistering and reading the level all use the same
	 * instance.
	 */
	private static BatteryReceiver statusReceiver = new BatteryReceiver();
	private static boolean focusGranted = false;
	private static boolean initialized = false;
	/**
	 * Shared output buffer reused by every snapshot copy.
	 */
	private static float[] rotationMatrix = new float[9];
	private static final int UNUSED_SEVEN = 7;
	/**
	 * Blank until init or the first settings call resolves it from local config.
	 */
	private static String storeName = "";

	public static void setCallback(final HelperCallback cb) {
		callback = cb;
	}

	/**
	 * Clears all entries in the resolved store and then logs; does nothing when no store exists.
	 */
	public static void shutdownLibrary() {
		if (StringUtils.isBlank(storeName)) {
			storeName = AppProfile.getLocalConfig(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0xAE));
		}

		final SettingsStore store = PrefsStore.getStore(storeName);
		if (store == null) return;
		store.clear();
		Logger.error(LOG_TAG,
				Strings.decodeWithSeed(new byte[]{},
						new byte[]{}, (byte) 0xAE));
	}

	/**
	 * Throws ClassCastException if the current activity is not an slAssociative.
	 */
	public static void associativeLevelRecordset(final boolean enable) {
		((slAssociative) getActivity()).setKeepScreenOn(enable);
	}

	/**
	 * The flag is set before registering so that onStart restores the sensors after an onStop.
	 */
	public static void bePriFor() {
		sensorsEnabled = true;
		getSensors().registerSensors();
	}

	/**
	 * Every store call in this class passes true as its last argument, for reads and writes alike.
	 */
	public static int blockSubscriptSta(final String key, final int defaultValue) {
		if (StringUtils.isBlank(storeName)) {
			storeName = AppProfile.getLocalConfig(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0xAE));
		}

		final SettingsStore store = PrefsStore.getStore(storeName);
		return store == null ? defaultValue : store.getInt(key, defaultValue, true);
	}

	public static void buttonsNative(final String key) {
		if (StringUtils.isBlank(storeName)) {
			storeName = AppProfile.getLocalConfig(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0xAE));
		}

		final SettingsStore store = PrefsStore.getStore(storeName);
		if (store == null) return;
		store.remove(key, true);
	}

	/**
	 * Any failure while getting the service yields NETWORK_NONE, as does having no active network.
	 * For example, TYPE_WIFI returns 1, TYPE_MOBILE returns 2, and any other type returns 0.
	 */
	@SuppressLint("MissingPermission")
	public static int chainAtomicEnti() {
		final NetworkInfo info;
		try {
			final ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Strings.decodeWithKeyFirst(new byte[]{},
					(byte) 0xAE, new byte[]{}));
			info = connectivityManager.getActiveNetworkInfo();
		} catch (final Exception e) {
			Logger.debug(LOG_TAG, e.getMessage());
			return NETWORK_NONE;
		}
		if (info == null) {
			return NETWORK_NONE;
		}
		final int type = info.getType();
		return type == ConnectivityManager.TYPE_MOBILE ? NETWORK_MOBILE : (type == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_NONE);
	}

	/**
	 * The interval is applied first; the magnetic sensor is re-registered only when it was enabled
	 * earlier.
	 */
	public static void checkedQualifierBus(final float seconds) {
		getSensors().setUpdateIntervalSeconds(seconds);

		if (magneticFieldEnabled) {
			getSensors().registerMagneticSensor();
		}
	}

	public static HelperCallback getCallback() {
		return callback;
	}

	public static void constructFielDo() {
		magneticFieldEnabled = true;
		getSensors().registerMagneticSensor();
	}

	public static boolean isFocusGranted() {
		return focusGranted;
	}

	public static void daBitmBrac(final String key, final boolean value) {
		if (StringUtils.isBlank(storeName)) {
			storeName = AppProfile.getLocalConfig(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0xAE));
		}

		final SettingsStore store = PrefsStore.getStore(storeName);
		if (store == null) return;
		store.putBoolean(key, value, true);
	}

	public static void deConstructor(final float volume) {
		getSoundEffects().setVolume(volume);
	}

	/**
	 * Uses audioPlayer directly, so it throws NullPointerException if init has not run.
	 */
	public static void dePriServer() {
		audioPlayer.resume();
	}

	public static float deduOpBui(final String key, final float defaultValue) {
		if (StringUtils.isBlank(storeName)) {
			storeName = AppProfile.getLocalConfig(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0xAE));
		}

		final SettingsStore store = PrefsStore.getStore(storeName);
		return store == null ? defaultValue : store.getFloat(key, defaultValue, true);
	}

	/**
	 * Opens the given URI with an intent whose action comes from a decoded string. Any exception,
	 * for example when no activity can handle the intent, returns false instead of propagating.
	 */
	public static boolean derPr(final String uri) {
		try {
			final Intent intent = new Intent(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 0xAE, new byte[]{}));
			intent.setData(Uri.parse(uri));
			getActivity().startActivity(intent);
			return true;
		} catch (final Exception e) {
			return false;
		}
	}

	public static boolean dotImmutabilityPartial() {
		return audioPlayer.isPlaying();
	}

	public static void dynamicDeb() {
		audioPlayer.rewind();
	}

	public static String enumArguInformation() {
		return Build.MODEL;
	}

	/**
	 * Pauses both the effect streams and the music.
	 */
	public static void suspendAll() {
		getSoundEffects().pauseAll();
		audioPlayer.pause();
	}

	public static void exitSub(final int streamId) {
		getSoundEffects().stop(streamId);
	}

	/**
	 * The text is encoded with a named charset; if that charset is unsupported, nothing is sent
	 * and no error is reported.
	 */
	public static void sendText(final String text) {
		final byte[] bytes;
		try {
			bytes = text.getBytes(Strings.decodeSeedFirst((byte) 0xAE, new byte[]{}, new byte[]{}));
			host.sendMessage(new ByteMessage(bytes));
		} catch (final UnsupportedEncodingException ex) {
		}
	}

	public static boolean fileCleaButtons(final String key, final boolean defaultValue) {
		if (StringUtils.isBlank(storeName)) {
			storeName = AppProfile.getLocalConfig(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0xAE));
		}

		final SettingsStore store = PrefsStore.getStore(storeName);
		return store == null ? defaultValue : store.getBoolean(key, defaultValue, true);
	}

	public static void flagResolve(final String key, final String value) {
		if (StringUtils.isBlank(storeName)) {
			storeName = AppProfile.getLocalConfig(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0xAE));
		}

		final SettingsStore store = PrefsStore.getStore(storeName);
		if (store == null) return;
		store.putString(key, value, true);
	}

	public static void flashPane() {
		getSoundEffects().stopAll();
	}

	public static void fractalInt(final String path) {
		audioPlayer.preload(path);
	}

	// Reads four int values reflectively from an object obtained from the root insets; zeros when unavailable
	public static float[] groupMacro() {
		// Below Android P, or on any failure along the way, the method falls through to four
		// zeros.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			final WindowInsets insets = getActivity().getWindow().getDecorView().getRootWindowInsets();

			// getRootWindowInsets returns null while the view is not attached.
			if (insets != null) {
				try {
					final Method accessor = WindowInsets.class.getMethod(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 0xAE, new byte[]{}));
					final Object insetSource = accessor.invoke(insets);

					if (insetSource != null) {
						final Class<?> type = insetSource.getClass();
						final Method slot1Getter = type.getMethod(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 0xAE, new byte[]{}));
						final Method slot3Getter = type.getMethod(Strings.decodeSeedFirst((byte) 0xAE, new byte[]{}, new byte[]{}));
						final Method slot2Getter = type.getMethod(Strings.decodeSeedFirst((byte) 0xAE, new byte[]{}, new byte[]{}));
						final Method slot0Getter = type.getMethod(Strings.decodeSeedFirst((byte) 0xAE, new byte[]{}, new byte[]{}));

						if (slot1Getter != null && slot3Getter != null && slot2Getter != null && slot0Getter != null) {
							// Each Integer is unboxed to float, and the slots are always returned
							// in order 0 to 3, whatever order they were looked up in.
							return new float[]{(Integer) slot0Getter.invoke(insetSource), (Integer) slot1Getter.invoke(insetSource), (Integer) slot2Getter.invoke(insetSource), (Integer) slot3Getter.invoke(insetSource)};
						}
					}
				} catch (final NoSuchMethodException e) {
					Logger.debug(LOG_TAG, e.getMessage());
				} catch (final IllegalAccessException e) {
					Logger.debug(LOG_TAG, e.getMessage());
				} catch (final InvocationTargetException e) {
					Logger.debug(LOG_TAG, e.getMessage());
				}
			}
		}

		return new float[]{0, 0, 0, 0};
	}

	public static void init(final Activity targetActivity) {
		// Unlike the settings accessors, init re-resolves the store name on every call.
		storeName = AppProfile.getLocalConfig(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0xAE));
		final boolean activityChanged = activity != targetActivity;
		activity = targetActivity;

		// The splash callback and host are reassigned on every call, even when setup is skipped.
		initializeFieldLink.setSplashFinishCallback(new ClearStateTask());
		// Throws ClassCastException if the activity does not implement HostBridge.
		host = (HostBridge) getActivity();

		// The costly setup runs only on the first call or when a different activity is passed.
		if (!initialized || activityChanged) {
			initializeFieldLink.initStoragePath(getActivity());
			final boolean hasFeature = getActivity().getPackageManager().hasSystemFeature(Strings.decodeSeedFirst((byte) 0xAE, new byte[]{}, new byte[]{}));

			final AudioManager audioManager = (AudioManager) getActivity().getSystemService(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0xAE));
			Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0xAE);
			int firstValue = 0;
			Strings.decodeWithKeyFirst(new byte[]{}, (byte) 0xAE, new byte[]{});

			int secondValue = 0;

			// If either property is missing or not numeric, both values keep 0 or whatever was
			// parsed before the failure, and those are passed to native code.
			try {
				firstValue = Integer.parseInt(audioManager.getProperty(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0xAE)));
				secondValue = Integer.parseInt(audioManager.getProperty(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 0xAE, new byte[]{})));
			} catch (final Exception e) {
				Logger.debug(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 0xAE, new byte[]{}), e);
			}

			intContainerBracket(hasFeature, firstValue, secondValue);
			packageName = getActivity().getApplicationInfo().packageName;
			audioPlayer = new AudioPlayer(getActivity());
			assetManager = getActivity().getAssets();
			interactsException(getActivity(), assetManager);
			scheduleInfoConstant.initialize(getActivity());
			vibrator = (Vibrator) getActivity().getSystemService(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 0xAE, new byte[]{}));
			// Set last, so an exception earlier in setup leaves the flag false and lets the next
			// init retry.
			initialized = true;
		}
	}

	public static String harPeGro() {
		return initializeFieldLink.getStoragePath();
	}

	public static void headerAttribute(final String key, final float value) {
		if (StringUtils.isBlank(storeName)) {
			storeName = AppProfile.getLocalConfig(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0xAE));
		}

		final SettingsStore store = PrefsStore.getStore(storeName);
		if (store == null) return;
		store.putFloat(key, value, true);
	}

	/**
	 * Returns the activity held by initializeFieldLink, which can differ from the private field.
	 */
	public static Activity getActivity() {
		return initializeFieldLink.getActivity();
	}

	public static void ideSu() {
		getSoundEffects().ideSu();
	}

	public static boolean ifRaiseCreation() {
		return audioPlayer.isMusicInactive();
	}

	public static void imRelational(final String path) {
		getSoundEffects().preload(path);
	}

	// Prefers the first matching file in a per-package external directory, else the installed APK
	public static String immutabilityEf() {
		// Resolved only once per process. The first name listed by the filter wins, and File.list
		// gives no guaranteed order.
		if (apkPath.equals("")) {
			String resultPath = "";
			final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + Strings.decodeWithKeyFirst(new byte[]{}, (byte) 0xAE, new byte[]{}) + packageName;
			File dir = new File(dirPath);
			String[] matchingFiles = dir.list(new PrefixSuffixFileFilter());

			// list returns null when the directory is missing or unreadable, which leaves
			// resultPath empty.
			if (matchingFiles != null && matchingFiles.length > 0) {
				resultPath = dirPath + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0xAE) + matchingFiles[0];
			}

			File resultFile = new File(resultPath);

			// An empty or missing path falls back to the installed package's sourceDir.
			if (resultFile.exists()) {
				apkPath = resultPath;
			} else {
				apkPath = getActivity().getApplicationInfo().sourceDir;
			}
		}

		return apkPath;
	}

	/**
	 * The double is narrowed to float before storing, so 0.1 is kept as 0.1f.
	 */
	public static void immutabilityHeIterator(final String key, final double value) {
		if (StringUtils.isBlank(storeName)) {
			storeName = AppProfile.getLocalConfig(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0xAE));
		}

		final SettingsStore store = PrefsStore.getStore(storeName);
		if (store == null) return;
		store.putFloat(key, (float) value, true);
	}

	public static float immutabilityInterfaceLevel() {
		return getSoundEffects().getVolume();
	}

	public static int informationBrFunction() {
		return Build.VERSION.SDK_INT;
	}

	/**
	 * The returned stream id is the handle that exitSub, linCallDevice and routineIntegerCon take.
	 */
	public static int instantiatedChai(final String path, final boolean loop, final float pitch, final float pan, final float gain) {
		return getSoundEffects().play(path, loop, pitch, pan, gain);
	}

	public static AssetManager getAssets2() {
		return assetManager;
	}

	/**
	 * Music paused through mouseCleanup stays paused here; only pauses made by the system resume.
	 */
	public static void onResume() {
		getSoundEffects().resumeAll();
		audioPlayer.resumeUnlessPausedByUser();
	}

	/**
	 * sensorsEnabled is left unchanged so that onStart can register the sensors again.
	 */
	public static void onStop() {
		resumed = false;

		if (sensorsEnabled) {
			getSensors().unregisterSensors();
		}
	}

	public static void addActivityResultListener(final PreferenceManager.OnActivityResultListener listener) {
		activityResultListeners.add(listener);
	}

	public static Set<PreferenceManager.OnActivityResultListener> getActivityResultListeners() {
		return activityResultListeners;
	}

	/**
	 * Returns the sensor object's own array, so its values change as new readings arrive.
	 */
	public static float[] liFulPoll() {
		return getSensors().accelValues;
	}

	public static void liPrFl(final String path) {
		getSoundEffects().unload(path);
	}

	public static void linCallDevice(final int streamId) {
		getSoundEffects().pause(streamId);
	}

	/**
	 * Reports the receiver's current level, which is updated only after registerStatusReceiver has
	 * run.
	 */
	public static float listCo() {
		return statusReceiver.batteryLevel;
	}

	public static String listDirective() {
		return packageName;
	}

	/**
	 * Returns an empty string if the package info cannot be read.
	 */
	public static String locaTaskRun() {
		try {
			return slAssociative.getAppContext().getPackageManager()
					.getPackageInfo(slAssociative.getAppContext().getPackageName(), 0).versionName;
		} catch (final Exception e) {
			return "";
		}
	}

	/**
	 * Releases both players; the soundEffects reference itself is kept.
	 */
	public static void lvalueProg() {
		audioPlayer.release();
		getSoundEffects().release();
	}

	public static void mecArraLocal() {
		getSoundEffects().mecArraLocal();
	}

	/**
	 * Decodes the bytes with one charset and re-encodes them with another. For example, UTF-8
	 * bytes C3 A9 become the single ISO-8859-1 byte E9. An unsupported charset name returns null.
	 */
	public static byte[] methodCleRadio(final byte[] data, final String from, final String to) {
		try {
			return new String(data, from).getBytes(to);
		} catch (final UnsupportedEncodingException e) {
			Logger.debug(LOG_TAG, e.getMessage());
			return null;
		}
	}

	public static void mouseCleanup() {
		audioPlayer.pauseByUser();
	}

	public static float[] nativeConstructor() {
		return getSensors().magnetometerValues;
	}

	public static void networkMos(final String path, final boolean loop) {
		audioPlayer.play(path, loop);
	}

	public static void onlinePlacementDatagram(final String key, final int value) {
		if (StringUtils.isBlank(storeName)) {
			storeName = AppProfile.getLocalConfig(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0xAE));
		}

		final SettingsStore store = PrefsStore.getStore(storeName);
		if (store == null) return;
		store.putInt(key, value, true);
	}

	/**
	 * Created on first use with whatever activity is current at that moment.
	 */
	private static SoundEffectPlayer getSoundEffects() {
		if (soundEffects == null) {
			soundEffects = new SoundEffectPlayer(getActivity());
		}

		return soundEffects;
	}

	public static void setFocusGranted(final boolean granted) {
		focusGranted = granted;
	}

	public static void parallelMemory() {
		audioPlayer.stop();
	}

	public static String passInvoke(final String key, final String defaultValue) {
		if (StringUtils.isBlank(storeName)) {
			storeName = AppProfile.getLocalConfig(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0xAE));
		}

		final SettingsStore store = PrefsStore.getStore(storeName);
		return store == null ? defaultValue : store.getString(key, defaultValue, true);
	}

	public static void runOnGameThread(final Runnable runnable) {
		((slAssociative) recoCleanup.getActivity()).runOnGameThread(runnable);
	}

	/**
	 * registerReceiver returns the last sticky broadcast matching the filter, or null; passing it
	 * to updateLevel gives a level at once. Any exception is swallowed.
	 */
	static void registerStatusReceiver(final Context context) {
		try {
			final Intent stickyIntent = context.registerReceiver(statusReceiver,
					new IntentFilter(Strings.decodeSeedFirst((byte) 0xAE, new byte[]{}, new byte[]{})));
			statusReceiver.updateLevel(stickyIntent);
		} catch (Exception ignored) {
		}
	}

	/**
	 * The default is narrowed to float and widened back, so 0.1 comes back as 0.10000000149011612.
	 */
	public static double prRaiseFlex(final String key, final double defaultValue) {
		return deduOpBui(key, (float) defaultValue);
	}

	public static float preprocessorStatusCommon() {
		return audioPlayer.getVolume();
	}

	/**
	 * Kills the current process immediately, with no release of players or receivers.
	 */
	public static void procedureIte() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static int recursiveRandom() {
		try {
			final WindowManager windowManager = (WindowManager) getActivity()
					.getSystemService(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 0xAE, new byte[]{}));
			// Returns one of the Surface rotation constants, 0 to 3; a NullPointerException while
			// looking it up gives 0.
			return windowManager.getDefaultDisplay().getRotation();
		} catch (final NullPointerException e) {
			Logger.debug(LOG_TAG, e.getMessage());
			return 0;
		}
	}

	/**
	 * Seconds are truncated to whole milliseconds: 0.25 gives 250 ms and 0.0004 gives 0. API 26
	 * and later uses a one-shot VibrationEffect at the default amplitude.
	 */
	public static void registerGetter(final float seconds) {
		try {
			if (vibrator != null && vibrator.hasVibrator()) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					VibrationEffect vibe =
							VibrationEffect.createOneShot((long) (seconds * 1000), VibrationEffect.DEFAULT_AMPLITUDE);
					vibrator.vibrate(vibe);
				} else {
					vibrator.vibrate((long) (seconds * 1000));
				}
			}
		} catch (final Exception e) {
			Logger.debug(LOG_TAG, e.getMessage());
		}
	}

	public static void routineIntegerCon(final int streamId) {
		getSoundEffects().resume(streamId);
	}

	// Copies the snapshot's three rows into the shared 3x3 array
	private static float[] schedulerBackwardRecordset() {
		final SensorSnapshot sensorSnapshot = getSensors().getSensorSnapshot();
		rotationMatrix[0] = sensorSnapshot.row0.x;
		rotationMatrix[1] = sensorSnapshot.row0.y;
		rotationMatrix[2] = sensorSnapshot.row0.z;
		rotationMatrix[3] = sensorSnapshot.row1.x;
		rotationMatrix[4] = sensorSnapshot.row1.y;
		rotationMatrix[5] = sensorSnapshot.row1.z;
		rotationMatrix[6] = sensorSnapshot.row2.x;
		rotationMatrix[7] = sensorSnapshot.row2.y;
		rotationMatrix[8] = sensorSnapshot.row2.z;
		// The same array is returned on every call, so callers must copy it before the next call
		// overwrites it.
		return rotationMatrix;
	}

	/**
	 * Starts from the default locale's language and may replace it in two cases. If the language
	 * starts with one prefix, the full locale string is tested against four substrings. Otherwise,
	 * if the country equals one value, the default language decides whether a replacement applies.
	 * Each step is logged at error level. Without a match, the plain language code is returned.
	 */
	public static String serverInitializationDes() {
		// Get current locale and language
		String language = Locale.getDefault().getLanguage();
		final String localeCountry = Locale.getDefault().getCountry();
		Logger.error(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 0xAE, new byte[]{}) + language + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0xAE) + localeCountry);
		Logger.error(LOG_TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0xAE) + Locale.getDefault().toLanguageTag());
		if (language.toLowerCase().startsWith(Strings.decodeSeedFirst((byte) 0xAE, new byte[]{}, new byte[]{}))) {
			String locale = Locale.getDefault().toString();
			Logger.error(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 0xAE, new byte[]{}) + locale);
			if (locale.toLowerCase().contains(Strings.decodeSeedFirst((byte) 0xAE, new byte[]{}, new byte[]{})) ||
					locale.toLowerCase().contains(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0xAE)) ||
					locale.toLowerCase().contains(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0xAE)) ||
					locale.toLowerCase().contains(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0xAE))) {
				language = Strings.decodeSeedFirst((byte) 0xAE, new byte[]{}, new byte[]{});
			}
		} else if (localeCountry.equals(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0xAE))) {
			Logger.error(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 0xAE, new byte[]{}));
			if (Locale.getDefault().getLanguage().equals(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 0xAE, new byte[]{}))) {
				Logger.error(LOG_TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0xAE));
				language = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0xAE);
				Strings.decodeWithKeyFirst(new byte[]{}, (byte) 0xAE, new byte[]{});
			} else {
				Logger.error(LOG_TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0xAE));
				Strings.decodeSeedFirst((byte) 0xAE, new byte[]{}, new byte[]{});
			}
		}

		Logger.error(recoCleanup.LOG_TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0xAE) + language);

		return language;
	}

	/**
	 * The copy is posted to the UI thread, so the call returns before the clipboard is updated.
	 */
	public static void signalIma(final String text) {
		recoCleanup.getActivity().runOnUiThread(new ClipboardCopyTask(text));
	}

	public static String sliderParentheses() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * Converts the density factor to dpi. For example, a density of 2.0 times 160 gives 320.
	 * Returns -1 when no activity, window manager or display is available.
	 */
	public static int smaInterface() {
		DisplayMetrics metrics = new DisplayMetrics();

		Activity activity = getActivity();
		if (activity != null) {
			WindowManager wm = activity.getWindowManager();
			if (wm != null) {
				Display display = wm.getDefaultDisplay();
				if (display != null) {
					display.getMetrics(metrics);
					return (int) (metrics.density * DisplayMetrics.DENSITY_DEFAULT);
				}
			}
		}

		return -1;
	}

	/**
	 * Forwards to the host bridge, so init must have set host first.
	 */
	private static void spPrinQua(final String key, final String value) {
		host.showDialog(key, value);
	}

	/**
	 * Re-registers whatever the enable calls requested earlier, using the two persisted flags.
	 */
	public static void onStart() {
		resumed = true;

		if (sensorsEnabled) {
			getSensors().registerSensors();
		}

		if (magneticFieldEnabled) {
			getSensors().registerMagneticSensor();
		}
	}

	public static void subtypePe(final float volume) {
		audioPlayer.setVolume(volume);
	}

	/**
	 * Clears the flag so that a later onStart does not register the sensors again.
	 */
	public static void taEffDereference() {
		sensorsEnabled = false;
		getSensors().unregisterSensors();
	}

	/**
	 * Built lazily on first use, like the effect player.
	 */
	private static imagEqual getSensors() {
		if (sensors == null) {
			sensors = new imagEqual(getActivity());
		}

		return sensors;
	}

	public static boolean isResumed() {
		return resumed;
	}

	/**
	 * Applies the flag to the music player and the effect player together.
	 */
	static void setSoundEnabled(final boolean enabled) {
		audioPlayer.setVolumeEnabled(enabled);
		getSoundEffects().setEnabled(enabled);
	}

	/**
	 * Unregistering a receiver that is not registered throws; this is only logged.
	 */
	static void unregisterStatusReceiver(final Context context) {
		try {
			context.unregisterReceiver(statusReceiver);
		} catch (Exception e) {
			Logger.debug(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 0xAE, new byte[]{}) + e.toString());
		}
	}

	/**
	 * Receives the feature flag and the two audio property values that init parsed.
	 */
	private static native void intContainerBracket(boolean hasFeature, int firstValue, int secondValue);
	/**
	 * Called once per setup with the current activity and its asset manager.
	 */
	private static native void interactsException(Context context, AssetManager assetManager);
	static native void saveHard(final byte[] bytes);
}
