package TorbeNex;

/**
 * An error reported by an outside service, with the service's details beside the code and message.
 */
public class ServiceException extends ProviderException {
  private final String details;

  /**
   * The details are kept apart from the code and message and are returned only by getDetails.
   */
  public ServiceException(String code, String message, String details) {
    super(code, message);
    this.details = details;
  }

  public String getDetails() {
    return details;
  }
}
