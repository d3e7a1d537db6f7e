package unnamed

/**
 * The largest preview the face detection camera asks for: 1080p.
 */
object SizeDefaults {
    val defaultSize = PreviewSize(1920, 1080)
}
