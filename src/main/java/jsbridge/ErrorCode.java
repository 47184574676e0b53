/*
 * Holds only NONE_ERROR, so the ordinal sent is always 0.
 */
package jsbridge;

/**
 * Outcome of a bridge request; its ordinal is what JavaScript receives as "error".
 */
public enum ErrorCode {
    NONE_ERROR
}
