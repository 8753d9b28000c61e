package common;

/**
 * Enum for prompt responses
 */
public enum Response {
    /**
     * NA stands for a prompt answer that does not apply.
     */
    YES, NO, CANCEL, NA
}
