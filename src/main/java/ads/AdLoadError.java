package ads;

/**
 * Why a banner failed to load, with the network's own error code.
 */
public class AdLoadError {

    public String message;
    public int errorCode;

    /**
     * errorCode is the network's own code, checked against that network's constants.
     */
    public AdLoadError(String message, int errorCode) {
        this.message = message;
        this.errorCode = errorCode;
    }
}
