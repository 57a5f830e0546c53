// Stand-in for the client settings of the logging service's client library (outside code); the
// defaults are all the app uses, so it holds nothing.
package unnamed;

public final class ClientSettings {
}
