package sdk.core;

/**
 * A value that writes itself as JSON text.
 */
public interface JsonAware {

    /**
     * Must return complete JSON. JsonValue inserts it unchanged.
     */
    String toJsonString();
}
