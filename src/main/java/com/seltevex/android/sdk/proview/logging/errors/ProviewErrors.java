/*
 * Defines the integer error codes the SDK reports, grouped by area: connectivity and internal
 * failures, preflight and input, microphone, storage and camera, uploading, and the session
 * lifecycle. The codes are plain int constants that callers read through static access.
 */
package com.seltevex.android.sdk.proview.logging.errors;

import androidx.annotation.Keep;

/**
 * Error codes reported by the SDK.
 */
@Keep
public final class ProviewErrors {
  /**
   * Private, so outside code cannot create instances; the only instance is INSTANCE, declared at
   * the end of the class.
   */
  private ProviewErrors() {
  }

  // Connectivity problems
  public static final int TOKEN_NOT_VALID = 101;
  public static final int NETWORK_UNAVAILABLE = 102;
  public static final int UNABLE_TO_CONNECT_TO_SERVERS = 103;

  public static final int UNKNOWN_INTERNAL_ERROR = 104;

  // SDK Exceptions
  public static final int PREFLIGHT_CANCELLED = 105;
  public static final int PREFLIGHT_FAILED = 106;
  public static final int NOT_ENOUGH_INPUT_PROVIDED = 107;

  // Mic Error
  public static final int UNABLE_TO_ACCESS_MIC = 108;
  public static final int MIC_ALREADY_IN_USE = 109;
  public static final int MICROPHONE_NOT_SUPPORTED = 110;

  // Camera and Image Errors
  public static final int STORAGE_NOT_AVAILABLE = 113;
  public static final int STORAGE_NOT_ACCESSIBLE = 114;
  public static final int UNABLE_TO_OPEN_IMAGE_FILE = 115;

  public static final int CAMERA_NOT_SUPPORTED = 116;
  public static final int CAMERA_NOT_ACCESSIBLE = 117;
  public static final int UNABLE_TO_LOCK_CAMERA = 118;
  public static final int ILLEGAL_CAMERA_STATE = 119;
  public static final int FAILED_TO_RECORDING = 120;

  // uploading error
  public static final int NOT_ABLE_TO_UPLOAD_VIDEO_FILES = 121;
  public static final int NOT_ABLE_TO_END_SESSION = 122;

  // Session error
  public static final int ERROR_WHILE_INITIALISE_SDK = 123;
  public static final int PROCTOR_SESSION_NOT_INITIALIZED = 124;
  public static final int UNABLE_TO_START_SESSION = 125;
  public static final int UNABLE_TO_STOP_SESSION = 126;
  public static final int UNABLE_TO_ABORT_SESSION = 127;

  /**
   * Created inside the class, which the private constructor allows; it carries no state, because
   * every field is a static constant.
   */
  public static final ProviewErrors INSTANCE = new ProviewErrors();
}
