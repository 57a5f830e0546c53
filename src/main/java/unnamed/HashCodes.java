package unnamed;

public final class HashCodes {
    public static int initMarker;
}
