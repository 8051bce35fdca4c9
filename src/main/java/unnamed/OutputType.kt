/*
 * Bundles many unrelated single-method implementations into one class, and its byte tag picks the
 * behaviour where methods differ: toString, evaluate and acceptsArgumentCount switch on the tag,
 * while the other overrides ignore it. The companion holds shared instances that serve as identity
 * tokens. It also has a factory that builds a camera OutputConfiguration from a surface or a size,
 * applying optional stream settings according to API level. A last helper shares a spreadsheet
 * through a chooser. The remaining members adapt values for callers: string to bytes, recognized
 * text, evenly spaced rows and columns, byte slices, module version choice, and a developer-mode
 * hook that installs crash handling and uploads stored reports.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.hardware.camera2.params.OutputConfiguration
import android.media.MediaCodec
import android.media.MediaRecorder
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.util.Size
import android.view.Surface
import android.view.SurfaceHolder
import androidx.core.content.FileProvider
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import com.example.hxhapp.R
import com.google.android.gms.internal.mlkit_vision_text_common.zzvj
import com.google.firebase.iid.FirebaseInstanceId
import java.io.File
import java.nio.charset.Charset
import java.util.Arrays
import org.json.JSONException
import org.json.JSONObject

open class OutputType(
  @JvmField val tag: Byte,
) : StringBytesFunction,
  TextElementConverter,
  HorizontalArrangement,
  VerticalArrangement,
  MathFunction,
  InstanceIdFactory,
  FeatureCheckCallback,
  PreferenceSummaryProvider,
  ByteSlicer,
  MessageHandler,
  ModuleVersionPolicy {

  /**
   * The argument is ignored and the tag is always 23, which falls to the default branch of every
   * tag switch below.
   */
  constructor(source: SourceMarker) : this(23)

  companion object {
    // Settable from outside; no member of this class reads it.
    @JvmField var instance: OutputType? = null

    @JvmField val FIRST_VARIANT = OutputType(1)
    @JvmField val SECOND_VARIANT = OutputType(2)
    @JvmField val THIRD_VARIANT = OutputType(3)
    @JvmField val FOURTH_VARIANT = OutputType(4)
    // Six constants share tag 5 but are separate objects. Since equals is not overridden, create
    // compares them by identity, so the tag alone does not tell them apart.
    @JvmField val SURFACE = OutputType(5)
    @JvmField val SURFACE_HOLDER = OutputType(5)
    @JvmField val SURFACE_TEXTURE = OutputType(5)
    @JvmField val IMAGE_FORMAT = OutputType(5)
    @JvmField val MEDIA_CODEC = OutputType(5)
    @JvmField val MEDIA_RECORDER = OutputType(5)
    @JvmField val SIXTH_VARIANT = OutputType(6)
    @JvmField val SEVENTH_VARIANT = OutputType(7)
    @JvmField val EIGHTH_VARIANT = OutputType(8)

    // When a precondition fails, this reports through StateChecks, TypeChecks or ApiChecks and
    // returns null; otherwise it returns the configured instance inside a wrapper.
    @JvmStatic
    fun create(
      surface: Surface?,
      surfaceGroupId: Int? = null,
      type: OutputType = SURFACE,
      mirrorMode: MirrorModeValue?,
      timestampBase: TimestampBaseValue?,
      dynamicRangeProfile: DynamicRangeValue?,
      streamUseCase: StreamUseCaseValue?,
      sensorPixelModeUsed: List<*>,
      size: Size?,
      enableSurfaceSharing: Boolean = false,
      deferredSurfaceType: Int = -1,
      physicalCameraId: String?,
    ): OutputConfigurationWrapper? {
      // There are three paths. SURFACE wraps a real surface. IMAGE_FORMAT on API 35 or later uses
      // the group id and size. Every other case builds a deferred configuration from a size and a
      // surface class. For example, IMAGE_FORMAT on API 34 enters the first branch, is not
      // SURFACE, matches no when arm and is reported as unsupported.
      val outputConfiguration: OutputConfiguration =
        if (type != IMAGE_FORMAT || Build.VERSION.SDK_INT < 35) {
          if (type != SURFACE) {
            if (size == null) {
              StateChecks.fail("Size must defined when creating a deferred OutputConfiguration.")
              return null
            }

            // MEDIA_CODEC and MEDIA_RECORDER are accepted only on API 35 and later; on older
            // releases the call reports the problem and returns null.
            val surfaceClass =
              when (type) {
                SURFACE_TEXTURE -> SurfaceTexture::class.java
                SURFACE_HOLDER -> SurfaceHolder::class.java
                MEDIA_CODEC ->
                  if (Build.VERSION.SDK_INT >= 35) {
                    MediaCodec::class.java
                  } else {
                    StateChecks.fail("OutputType.MEDIA_CODEC requires API 35 or higher.")
                    return null
                  }

                MEDIA_RECORDER ->
                  if (Build.VERSION.SDK_INT >= 35) {
                    MediaRecorder::class.java
                  } else {
                    StateChecks.fail("OutputType.MEDIA_RECORDER requires API 35 or higher.")
                    return null
                  }

                else -> {
                  TypeChecks.unsupported(type, "Unsupported OutputType: ")
                  return null
                }
              }

            OutputConfiguration(size, surfaceClass)
          } else {
            if (surface == null) {
              StateChecks.fail("non-null surface!")
              return null
            }
            // Any throwable from the platform constructor is logged and turned into a null result
            // instead of propagating.
            try {
              // A value of -1 is the default and means no surface type was given, so the
              // single-argument constructor is used.
              if (deferredSurfaceType != -1) {
                OutputConfiguration(deferredSurfaceType, surface)
              } else {
                OutputConfiguration(surface)
              }
            } catch (
              e: Throwable,
            ) {
              Log.w("CXCP", "Failed to create an OutputConfiguration for $surface!", e)
              return null
            }
          }
        } else {
          if (surfaceGroupId == null) {
            StateChecks.fail("Required value was null.")
            return null
          }

          if (size == null) {
            StateChecks.fail("Required value was null.")
            return null
          }

          OutputConfigurationsApi35.create(surfaceGroupId, size)
        }

      // Every later step mutates this same instance, so sharing is already on when the remaining
      // settings are applied.
      if (enableSurfaceSharing) {
        outputConfiguration.enableSurfaceSharing()
      }

      // A physical camera id below API 28 makes the whole call return null, even though the
      // configuration was already built.
      physicalCameraId?.let {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
          outputConfiguration.setPhysicalCameraId(it)
        } else {
          ApiChecks.reject("physicalCameraId is not supported on API ${android.os.Build.VERSION.SDK_INT} (requires API 28)")
          return null
        }
      }

      // On API 33 and later the value is applied. Below that, only a request other than 0 is
      // logged, and 0 passes silently.
      if (mirrorMode != null) {
        if (android.os.Build.VERSION.SDK_INT >= 33)
          outputConfiguration.mirrorMode = mirrorMode.value
        else if (mirrorMode.value != 0)
          Log.w(
            "CXCP",
            "Cannot set mirrorMode to a non-default value on API ${android.os.Build.VERSION.SDK_INT}. This may result in unexpected behavior. Requested ${MirrorModeValue.describe(mirrorMode.value)}",
          )
      }
      if (timestampBase != null) {
        if (android.os.Build.VERSION.SDK_INT >= 33)
          outputConfiguration.timestampBase = timestampBase.value
        else if (timestampBase.value != 0)
          TimestampBaseValue.describe(timestampBase.value)
      }
      // The default compared against here is 1L, not 0, so a profile value of 1 on API 32 produces
      // no warning while 2 does.
      if (dynamicRangeProfile != null) {
        if (android.os.Build.VERSION.SDK_INT >= 33)
          outputConfiguration.dynamicRangeProfile = dynamicRangeProfile.value
        else if (dynamicRangeProfile.value != 1L)
          Log.w(
            "CXCP",
            "Cannot set dynamicRangeProfile to a non-default value on API ${android.os.Build.VERSION.SDK_INT}. This may result in unexpected behavior. Requested ${DynamicRangeValue.describe(dynamicRangeProfile.value)}",
          )
      }
      // Below API 33 the stream use case is dropped without any log.
      if (streamUseCase != null && android.os.Build.VERSION.SDK_INT >= 33)
        outputConfiguration.streamUseCase = streamUseCase.value

      // An empty list skips this block entirely; below API 31 a non-empty list only produces a
      // warning.
      if (sensorPixelModeUsed.isNotEmpty()) {
        if (android.os.Build.VERSION.SDK_INT >= 31) {
          for (mode in sensorPixelModeUsed) {
            outputConfiguration.addSensorPixelModeUsed(mode as Int)
          }
        } else
          Log.w(
            "CXCP",
            "Cannot add sensorPixelModeUsed value on API ${android.os.Build.VERSION.SDK_INT}. This may result in unexpected behavior. Requested $sensorPixelModeUsed",
          )
      }

      if (android.os.Build.VERSION.SDK_INT >= 28) outputConfiguration.maxSharedSurfaceCount

      // Reaching this line means every precondition held.
      return OutputConfigurationWrapper(outputConfiguration)
    }

    // The authority passed along is the package name followed by ".provider". Any exception is
    // logged under ExcelExportHelper and then rethrown, so callers still see the failure.
    @JvmStatic
    fun shareExcelFile(context: Context, file: File) {
      val shareTitle = context.getString(R.string.excel_share_title)

      try {
        val uri =
          FileProvider.c(context, file, "${context.packageName}.provider")

        val shareIntent =
          Intent(Intent.ACTION_SEND).apply {
            type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" // MIME type for .xlsx
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_SUBJECT, shareTitle)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            // 在分享的 Intent 中设置 ClipData，以确保接收应用能获得临时访问权限
            clipData = android.content.ClipData.newRawUri("", uri)
          }

        // NEW_TASK is needed because the context may not be an activity, and starting an activity
        // from a non-activity context requires this flag.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(Intent.createChooser(shareIntent, shareTitle))
      } catch (e: Exception) {
        Log.e("ExcelExportHelper", "\u5206\u4eab\u6587\u4ef6\u5931\u8d25", e)
        throw e
      }
    }
  }

  /**
   * No fixed gap is added between items; positions come from EvenSpacing alone.
   */
  override fun spacing(): Float {
    return 0F
  }

  /**
   * Non-string input throws ClassCastException. Encoding uses the platform default charset, which
   * is UTF-8 on Android.
   */
  override fun apply(value: Any?): Any? {
    return (value as String).toByteArray(Charset.defaultCharset())
  }

  override fun arrangeHorizontally(
    density: LayoutDensity,
    totalSize: Int,
    sizes: IntArray,
    layoutDirection: LayoutDirectionValue,
    outPositions: IntArray,
  ) {
    // The final argument is true for every direction other than Ltr, so EvenSpacing is told when
    // to use the reversed placement.
    if (layoutDirection == LayoutDirectionValue.Ltr) EvenSpacing.place(totalSize, sizes, outPositions, false)
    else EvenSpacing.place(totalSize, sizes, outPositions, true)
  }

  /**
   * Casts the input to zzvj and copies its first three fields into RecognizedText, with an empty
   * string as the fourth argument.
   */
  override fun convert(value: Any?): Any? {
    val element = value as zzvj
    return RecognizedText(element.a, element.b, element.c, "")
  }

  override fun handle(
    output: String,
    inputJson: JsonPayload,
  ) {
    MessageRouter.route(output, inputJson)
  }

  /**
   * Each dependency is looked up by class and cast, so a null or mismatched entry in the container
   * fails here when the cast is made.
   */
  override fun build(container: ComponentLookup): Any {
    return FirebaseInstanceId(
      container.get(AppHandle::class.java) as AppHandle,
      container.get(MetadataSource::class.java) as MetadataSource,
      container.get(AgentPublisher::class.java) as AgentPublisher,
      container.get(HeartbeatSource::class.java) as HeartbeatSource,
      container.get(InstallationsSource::class.java) as InstallationsSource,
    )
  }

  /**
   * The range is half-open: offset 2 with length 3 copies indices 2, 3 and 4. An end past the
   * array pads with zero bytes, and a negative length throws.
   */
  override fun slice(offset: Int, length: Int, bytes: ByteArray): ByteArray {
    return Arrays.copyOfRange(bytes, offset, offset + length)
  }

  /**
   * The remote version wins. Any non-zero remote version selects 1 without querying the local one.
   * Otherwise a non-zero local version selects -1. When both are zero, selection keeps the default
   * from ModuleSelection.
   */
  override fun selectModule(context: Context, libName: String, libraryLoader: ModuleVersions): ModuleSelection {
    val result = ModuleSelection()
    result.remoteVersion = libraryLoader.remoteVersion(context, libName, true)
    if (result.remoteVersion != 0) {
      result.selection = 1
      return result
    }
    result.localVersion = libraryLoader.localVersion(context, libName)
    if (result.localVersion != 0) result.selection = -1

    return result
  }

  /**
   * Messages are discarded.
   */
  override fun log(message: String) {}

  // The function variants check how many arguments they take.
  override fun acceptsArgumentCount(key: Int): Boolean {
    // Tag 17, the lg variant, takes one argument; every other tag, including 18 for mod, expects
    // two.
    return when (tag.toInt()) {
      17 -> key == 1
      else -> key == 2
    }
  }

  override fun provideSummary(preference: Preference): CharSequence? {
    val editTextPreference: Preference = preference as EditTextPreference

    return if (TextUtils.isEmpty((editTextPreference as EditTextPreference).text)) editTextPreference.a.getString(R.string.not_set)
    else editTextPreference.text
  }

  override fun evaluate(value: DoubleArray, key: Int): Double {
    return when (tag.toInt()) {
      // Tag 17 computes the base-2 logarithm by change of base, so 8 gives ln 8 / ln 2 = 3. Other
      // tags return the remainder of the first two values, so 7.5 and 2 give 1.5.
      17 -> Math.log(value[0]) / Math.log(2.0)
      else -> value[0] % value[1]
    }
  }

  override fun arrangeVertically(density: LayoutDensity, totalSize: Int, sizes: IntArray, outPositions: IntArray) {
    // Columns always use the non-reversed placement, since no layout direction is passed in.
    EvenSpacing.place(totalSize, sizes, outPositions, false)
  }

  // Runs the task on the IO dispatcher and unwraps its outcome.
  suspend fun runInBackground(context: Context, accountId: List<*>, status: String): Any? {
    // Waits for BackgroundTask on the IO dispatcher; the result must be an Outcome or the cast
    // throws.
    val result = ContextSwitch.run(IoDispatcher.INSTANCE, BackgroundTask(context, status, accountId, null, 0))
    return (result as Outcome).value
  }

  fun isMarker(): Boolean {
    return this is MarkerType
  }

  /**
   * Nothing happens unless developer mode is on. The handler install is synchronized on the
   * UncaughtCrashHandler class, so two concurrent calls cannot both install one. The previous
   * default handler is passed to the new one.
   */
  override fun onCompleted(isInDeveloperMode: Boolean) {
    if (isInDeveloperMode) {
      synchronized(UncaughtCrashHandler::class.java) {
        SdkConfig.behaviors
        if (InstrumentGate.isEnabled()) {
          UncaughtCrashHandler.sendStoredReports()
        }
        // A second call only logs, and the first handler stays in place.
        if (UncaughtCrashHandler.instance != null) {
          Log.w("w22", "Already enabled!")
        } else {
          val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
          UncaughtCrashHandler.instance = UncaughtCrashHandler(defaultUncaughtExceptionHandler)
          Thread.setDefaultUncaughtExceptionHandler(UncaughtCrashHandler.instance)
        }
      }
      if (FeatureGate.isEnabled(FeatureFlag.CrashShield)) {
        CrashShieldState.enabled = true
        if (InstrumentGate.isEnabled()) {
          // A null directory and a failed listing both yield an empty array, so no requests are
          // built.
          val directory = InstrumentFiles.directory()
          val files: Array<File> =
            if (directory == null) arrayOf()
            else directory.listFiles(ReportFileFilter(3)) ?: arrayOf()
          val requests = ArrayList<Any?>()
          for (file in files) {
            val report = InstrumentReports.load(file)
            if (report.isValid()) {
              val payload = JSONObject()
              // A JSONException skips only that report; the others still join the batch.
              try {
                payload.put("crash_shield", report.toString())
                SdkChecks.ensureInitialized()
                requests.add(
                  ApiRequests.newPost(null, SdkConfig.applicationId + "/instruments", payload, ReportCallback(report, 1)),
                )
              } catch (e: JSONException) {
                // A report that cannot be serialized is skipped.
              }
            }
          }
          // All valid reports go out in one batch, and nothing is sent when none was valid.
          if (requests.isNotEmpty()) {
            ApiRequests.executeBatch(RequestBatch(requests))
          }
        }
        // Set after the upload is queued, whether or not any report existed.
        ErrorReports.enabled = true
      }
      if (FeatureGate.isEnabled(FeatureFlag.ThreadCheck)) {
        ThreadCheckState.enabled = true
      }
    }
  }

  fun emitPoint(pivotX: Float, fontSize: Float, rtlLineCount: Float, verticalScaleFactor: PointSink) {
    // Only pivotX is used: the point is always added with y 0, and the other arguments are
    // ignored.
    verticalScaleFactor.add(pivotX, 0F)
  }

  override fun toString(): String {
    // Tags 10, 17, 18 and 21 get fixed labels. Tag 21 embeds the hash code in hex, so 255 becomes
    // ff. Any other tag falls back to the default toString.
    return when (tag.toInt()) {
      10 -> "Arrangement#SpaceEvenly"
      17 -> "lg(x)"
      18 -> "mod(x, y)"
      21 -> {
        val counter = this.hashCode()
        "CreationExtras.Key@${counter.toString(16)}<${ClassNames.of(ExtrasValue::class.java).name()}>"
      }

      else -> super.toString()
    }
  }
}
