// Stand-in for the upload policies of the logging service's client library (outside code).
package unnamed;

public enum EventLoggerPolicies {
    STANDARD
}
