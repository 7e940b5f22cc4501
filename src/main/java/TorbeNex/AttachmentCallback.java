package TorbeNex;

/**
 * Marker for receivers of attachment callbacks; AttachmentWriter declares the callbacks.
 */
public interface AttachmentCallback
{
}
